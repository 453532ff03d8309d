/*
 * Second step of the SMS flow. It shows the target number, runs a countdown on the resend label
 * and submits a six-character code to the verify endpoint chosen by style. The phone number, style
 * and invite code arrive as intent extras from RegFirst and are passed to CallBackCheckMsgCode.
 * The countdown length comes from the shared Constants.MESSAGE_TIME; a resend resets that value to
 * 120 and replaces the timer. onDestroy cancels whichever timer is current.
 */
package com.garvimex.mobile.activity.sub;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvimex.mobile.application.AppManager;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.interf.CallBackCheckMsgCode;
import com.garvimex.mobile.interf.CallBackGetCode;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.roadmain.R;
import com.garvimex.mobile.utils.Constants;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.widget.CustEditTextLRTB;
import com.umeng.analytics.MobclickAgent;

public class RegSencond extends ParentActivity implements View.OnClickListener {
    // #########################################基础变量区##########################################
    // UI变量
    private TextView txtPhone;
    /**
     * The code input; in this layout it is the view with id edit_phone.
     */
    private CustEditTextLRTB editCode;
    private TextView iphoneYzm;
    private TextView txtKefu;
    private Button submitNext;
    /**
     * The current countdown, replaced on each resend and cancelled in onDestroy.
     */
    private TimeCount time;
    // 1：忘记密码 0：注册
    int style = 0;
    // 业务变量
    private String recommendCode = "";
    private String phoneNumber;

    private static final int TEXT_SIZE = 16;

    // ########################################系统方法重写区########################################
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_reg_next);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setInitHeadStatus(true, false, true, "手机快速注册",
                R.color.my_color_1, 0, 0, 1);
        // Called explicitly after super.onCreate, so the views exist before the extras and
        // listeners below use them.
        initView();
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        recommendCode = getIntent().getStringExtra("recommendCode");
        style = getIntent().getIntExtra("style", 0);
        switch (style) {
            case 0:
                head_title.setText("手机快速注册");
                break;
            case 1:
                head_title.setText("找回密码");
                break;
            default:
                break;

        }

        // Enabled as soon as any text is present. The exact length is checked only on click.
        submitNext.setEnabled(false);
        editCode.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
            @Override
            public void OnTextChange(CharSequence s) {
                if (s.length() > 0) {
                    submitNext.setEnabled(true);
                } else {
                    submitNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * 基本控件初始化控制区
     */
    private void initView() {
        submitNext = (Button) findViewById(R.id.sumbit);
        iphoneYzm = (TextView) findViewById(R.id.iphone_yzm);
        txtKefu = (TextView) findViewById(R.id.txt_kefu);
        txtPhone = (TextView) findViewById(R.id.textView1);
        editCode = (CustEditTextLRTB) findViewById(R.id.edit_phone);
        editCode.updateTextsize(TEXT_SIZE);
        // Read here because the prompt below embeds the number as bold, coloured HTML.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        String promptHtml = "请输入手机号为" + "<font" + " color=" + "'#41b880'>" + "<b>"
                + phoneNumber + "</b></font>" + "收到的短信验证码";
        txtPhone.setText(Html.fromHtml(promptHtml));
        // The duration is whatever MESSAGE_TIME holds on entry; 120 gives 120000 ms ticking every
        // 1000 ms. The timer starts even when RegFirst skipped sending because the cooldown was
        // running.
        time = new TimeCount(Constants.MESSAGE_TIME * 1000L, 1000L);
        txtKefu.setOnClickListener(this);
        iphoneYzm.setOnClickListener(this);
        iphoneYzm.setSelected(true);
        submitNext.setOnClickListener(this);
        time.start();
    }

    @Override
    public void onClick(View v) {
        if (v == txtKefu) {
            ParentFunction.myfunction.Call_kefu(this_context);
        } else if (v == submitNext) {
            String yzmStr = editCode.getText().toString().trim();
            // Only a code of exactly six characters after trimming is sent. For example, "12345"
            // or an empty field gets the invalid-code toast.
            if (!"".equals(yzmStr) && yzmStr != null && yzmStr.length() == 6) {
                try {
                    String jsonStr = BusinessUtis.requestParams(new String[][]{
                            {"phone", phoneNumber}, {"msgCode", yzmStr}}).toString();
                    String localUrl = "";
                    switch (style) {
                        case 0:
                            localUrl = "https://api.example/baseWeb/app/usercenter/individual/registration/message/verify";
                            break;
                        case 1:
                            localUrl = "https://api.example/baseWeb/app/usercenter/individual/retrieve/message/verify";
                            break;
                    }
                    HttpsUtils.sendHttpData(getApplicationContext(), jsonStr, localUrl,
                            new CallBackCheckMsgCode(this, progress_layout, phoneNumber,
                                    style, recommendCode));
                } catch (Exception e) {
                    MobclickAgent.reportError(this_context, e);
                }
            } else {
                ToastManager.getInstance().showToast(this, "验证码不合法");
            }
        } else if (v == iphoneYzm) {
            try {
                String jsonStr = BusinessUtis.requestParams(new String[][]{
                        {"phone", phoneNumber}}).toString();
                String localUrl = "";
                switch (style) {
                    case 0:
                        localUrl = "https://api.example/baseWeb/app/usercenter/individual/registration/message/send";
                        break;
                    case 1:
                        localUrl = "https://api.example/baseWeb/app/usercenter/individual/retrieve/message/send";
                        break;
                }
                // Resets the shared cooldown before the request, so RegFirst will skip sending
                // until the value is set back to 1. It also builds a fresh 120 s timer that the
                // callback receives as well.
                Constants.MESSAGE_TIME = 120;
                time = new TimeCount(Constants.MESSAGE_TIME * 1000L, 1000L);
                HttpsUtils.sendHttpData(getApplicationContext(), jsonStr, localUrl,
                        new CallBackGetCode(this, progress_layout,
                                phoneNumber, style, time, recommendCode));
            } catch (Exception e) {
                MobclickAgent.reportError(this_context, e);
                // Returning skips time.start, so the label stays clickable for another try.
                return;
            }
            // Started as soon as sendHttpData returns without throwing.
            time.start();
        }
    }

    /**
     * Drives the resend label: unclickable and showing the remaining seconds while running,
     * clickable again with its request text when finished.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            iphoneYzm.setClickable(true);
            iphoneYzm.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            iphoneYzm.setClickable(false);
            // Integer division floors the value, so 119999 ms shows 119.
            iphoneYzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the views of a destroyed screen.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
