/*
 * Final step. It sends the new password with the phone number, either to the account-creation
 * endpoint together with the invite code (style 0) or to the password-update endpoint (style 1),
 * and hands the reply to CallBackSetPwd. Registration shows one password field; recovery adds a
 * confirm field that must match. The static isSave flag, read in onDestroy, decides whether
 * HttpsUtils.clearHttp runs when the screen closes.
 */
package com.garvimex.mobile.activity.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garvimex.mobile.application.AppManager;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.interf.CallBackSetPwd;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.roadmain.R;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.widget.CustEditTextLRTB;
import com.umeng.analytics.MobclickAgent;

public class RegThird extends ParentActivity implements View.OnClickListener {

    private String phoneNumber;
    private String recommendCode = "";
    // 1：忘记密码 0：注册
    int style = 0;

    // UI
    private CustEditTextLRTB editPwd;
    private CustEditTextLRTB editRepwd;
    private Button sumbit;
    private String pwStr;
    private String rePwStr;

    /**
     * Public and static, so the flag is shared by every instance and can be set from other
     * classes. While it is false, destroying this screen calls clearHttp.
     */
    public static boolean isSave = false;

    private static final int TEXT_SIZE = 16;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isSave) {
            HttpsUtils.clearHttp();
        }
    }

    // ########################################系统方法重写区########################################
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_set_password);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setInitHeadStatus(true, false, true, "手机快速注册",
                R.color.my_color_1, 0, 0, 1);
        initView();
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
        sumbit.setEnabled(false);
        // In recovery both fields need text before submit is enabled; in registration the first
        // field alone decides.
        editPwd.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
            @Override
            public void OnTextChange(CharSequence s) {
                if (style == 1) {
                    if (s.length() > 0
                            && editRepwd.getText().toString().trim().length() > 0) {
                        sumbit.setEnabled(true);
                    } else {
                        sumbit.setEnabled(false);
                    }
                } else {
                    if (s.length() > 0) {
                        sumbit.setEnabled(true);
                    } else {
                        sumbit.setEnabled(false);
                    }
                }
            }
        });
        // Registration has no confirm field, and onClick compares the two fields only for style 1.
        if (style == 0) {
            editRepwd.setVisibility(View.GONE);
        }
        // Mirrors the rule above from the confirm field's side, so whichever field changes last
        // updates the button.
        editRepwd.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
            @Override
            public void OnTextChange(CharSequence s) {
                if (s.length() > 0
                        && editPwd.getText().toString().trim().length() > 0) {
                    sumbit.setEnabled(true);
                } else {
                    sumbit.setEnabled(false);
                }
            }
        });
    }

    // ########################################控件控制区########################################

    /**
     * 基本控件初始化控制区
     */
    private void initView() {
        editPwd = (CustEditTextLRTB) findViewById(R.id.edit_pwd);
        editRepwd = (CustEditTextLRTB) findViewById(R.id.edit_repwd);
        editPwd.updateTextsize(TEXT_SIZE);
        editRepwd.updateTextsize(TEXT_SIZE);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        sumbit = (Button) findViewById(R.id.sumbit);
        sumbit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sumbit:// 提交按钮
                pwStr = editPwd.getText().toString().trim();
                rePwStr = editRepwd.getText().toString().trim();
                // checkPwd is inherited and decides the accepted format. A rejected password ends
                // the click here without a request.
                if (checkPwd(pwStr)) {
                    // Only recovery compares the fields. For example, "abc123" against "abc124"
                    // shows the mismatch toast and nothing is sent.
                    if (style == 1 && !pwStr.equals(rePwStr)) {
                        ToastManager.getInstance()
                                .showToast(this, "两次输入密码不一致");
                        return;
                    } else {
                        try {
                            String jsonStr = null;
                            String localUrl = "";
                            switch (style) {
                                case 0:
                                    // Registration sends the invite code carried over from
                                    // RegFirst, which may be empty or null.
                                    jsonStr = BusinessUtis.requestParams(new String[][]{
                                            {"loginName", phoneNumber},
                                            {"passWord", pwStr},
                                            {"inviteCode", recommendCode}}).toString();
                                    localUrl = "https://api.example/baseWeb/app/usercenter/individual/add";
                                    break;
                                case 1:
                                    jsonStr = BusinessUtis.requestParams(new String[][]{
                                            {"loginName", phoneNumber},
                                            {"passWord", pwStr}}).toString();
                                    localUrl = "https://api.example/baseWeb/app/usercenter/password/update";
                                    break;
                            }
                            // The callback receives the phone number and password but not the
                            // style.
                            HttpsUtils.sendHttpData(getApplicationContext(), jsonStr,
                                    localUrl, new CallBackSetPwd(this,
                                            progress_layout, phoneNumber, pwStr));
                        } catch (Exception e) {
                            MobclickAgent.reportError(this_context, e);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
