/*
 * Collects a phone number and, when registering, an optional invite code. It then either requests
 * an SMS code or goes straight to RegSencond, passing on the style, phone number and invite text.
 * The style intent extra sets the mode: 0 registers and first checks the invite code through
 * checkCode, while 1 recovers a password and hides the agreement and invite-code widgets. Submit
 * is enabled only while the phone field has text and the agreement box is checked. The shared
 * Constants.MESSAGE_TIME value acts as a resend cooldown that decides whether a new SMS request is
 * sent at all.
 */
package com.garvimex.mobile.activity.sub;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garvimex.mobile.activity.MyWebView;
import com.garvimex.mobile.application.AppManager;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.interf.CallBackGetCode;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.interf.CallBackParent;
import com.garvimex.mobile.roadmain.R;
import com.garvimex.mobile.utils.Common;
import com.garvimex.mobile.utils.Constants;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.SIMCardInfo;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.widget.CustEditTextLRTB;
import com.garvimex.mobile.widget.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class RegFirst extends ParentActivity {
    Button btnSubmit;
    TextView txtKf;
    SIMCardInfo siminfo;
    private CustEditTextLRTB editPhone;
    private CustEditTextLRTB editCode;
    private TextView txtCodeShip;

    // 1：忘记密码 0：注册
    int style = 0;

    /**
     * Trimmed phone text, captured again on every sendInfo call and forwarded to the callback or
     * to the next screen.
     */
    private String phoneNumber;
    CheckBox checkBox1;
    TextView checkContent;

    private static final int TEXT_SIZE = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate. editPhone, editCode and txtCodeShip are
        // assigned only in iniView, which this class never calls itself, yet editPhone is used
        // right after super.onCreate, so a layout must exist by then for those lookups.
        setContentView(R.layout.layout_reg);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        editPhone.updateTextsize(TEXT_SIZE);
        setInitHeadStatus(true, false, true, "手机快速注册",
                R.color.my_color_1, 0, 0, 1);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        txtKf = (TextView) findViewById(R.id.txt_kf);
        checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        // The box starts checked, so in style 1, where it is hidden, the agreement gate in
        // sendInfo still passes.
        checkBox1.setChecked(true);
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // This listener and the text listener below apply the same rule from either side,
                // so whichever changes last decides. For example, unchecking the box with a filled
                // number disables submit.
                if (editPhone.getText().toString().length() > 0 && isChecked) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });
        // Submit stays disabled until one of the two listeners turns it on.
        btnSubmit.setEnabled(false);
        editPhone.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
            @Override
            public void OnTextChange(CharSequence s) {
                if (s.length() > 0 && checkBox1.isChecked()) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });
        checkContent = (TextView) findViewById(R.id.check_content);
        String lsTel = "";
        // lsTel stays empty if reading the SIM number throws. The error is reported and the field
        // is still filled with that empty string, without the delete control being made visible.
        try {
            siminfo = new SIMCardInfo(getApplicationContext());
            lsTel = siminfo.getNativePhoneNumber();
            editPhone.setVisibleDelete(true);
        } catch (Exception e) {
            MobclickAgent.reportError(this_context, e);
        }
        editPhone.setChildText(lsTel);
        checkContent.setOnClickListener(myOnclick);
        txtKf.setOnClickListener(myOnclick);
        btnSubmit.setOnClickListener(myOnclick);
        // A missing extra defaults to 0 (registration). Any value other than 0 or 1 keeps the
        // default title and all widgets, but a submit click then does nothing, because the click
        // switch has no default case.
        style = getIntent().getIntExtra("style", 0);
        switch (style) {
            case 0:
                head_title.setText("手机快速注册");
                break;
            case 1:
                head_title.setText("找回密码");
                checkBox1.setVisibility(View.GONE);
                checkContent.setVisibility(View.GONE);
                // Recovery hides the invite hint and input. editCode is still read later, but the
                // user cannot type into it.
                txtCodeShip.setVisibility(View.GONE);
                editCode.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    @Override
    protected void iniView() {
        super.iniView();
        editPhone = (CustEditTextLRTB) findViewById(R.id.edit_phone);
        editCode = (CustEditTextLRTB) findViewById(R.id.edit_code);
        txtCodeShip = (TextView) findViewById(R.id.txt_code_ship);
    }

    /**
     * One listener shared by the agreement link, the service text and the submit button,
     * dispatched by comparing view identity.
     */
    View.OnClickListener myOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnSubmit) {
                // Registration validates the invite code first and reaches sendInfo only from that
                // callback or from the dialog. Recovery sends directly.
                switch (style) {
                    case 0:
                        checkCode();
                        break;
                    case 1:
                        sendInfo();
                        break;
                }
            } else if (view == txtKf) {
                ParentFunction.myfunction.Call_kefu(this_context);
            } else if (view == checkContent) {
                Intent intentContent = new Intent(RegFirst.this,
                        MyWebView.class);
                intentContent
                        .putExtra("url",
                                "http://api.example/baseWeb/static/assets/doc_1.html");
                intentContent.putExtra("title", "注册协议");
                startActivity(intentContent);
            }
        }
    };

    /**
     * An invalid number, as judged by the inherited isMobileNO, ends the method without a message.
     * With the agreement accepted, it either requests a new code or, while the cooldown is
     * running, assumes the earlier code is still valid and opens RegSencond.
     */
    private void sendInfo() {
        phoneNumber = editPhone.getText().toString().trim();
        if (isMobileNO(phoneNumber)) {
            if (checkBox1.isChecked()) {
                // MESSAGE_TIME equal to 1, or IS_OFF set, means a new code may be requested. The
                // value is raised to 120 before the call; RegSencond turns it into a 120000 ms
                // countdown.
                if (Constants.MESSAGE_TIME == 1 || Constants.IS_OFF) {
                    Constants.MESSAGE_TIME = 120;
                    try {
                        String params[][] = {{"phone", phoneNumber}};
                        String jsonStr = BusinessUtis.requestParams(params).toString();
                        // localUrl stays empty for a style other than 0 or 1.
                        String localUrl = "";
                        switch (style) {
                            case 0:
                                localUrl = "https://api.example/baseWeb/app/usercenter/individual/registration/message/send";
                                break;
                            case 1:
                                localUrl = "https://api.example/baseWeb/app/usercenter/individual/retrieve/message/send";
                                break;
                        }
                        // This callback gets null where RegSencond passes its timer. It carries
                        // the phone, style and invite text, the same data the else branch puts
                        // into the intent.
                        HttpsUtils.sendHttpData(getApplicationContext(),
                                jsonStr, localUrl, new CallBackGetCode(this,
                                progress_layout, phoneNumber, style,
                                null, editCode.getText().toString()));
                    } catch (Exception e) {
                        MobclickAgent.reportError(this_context, e);
                        // Restores the value that allows sending, so a failed request does not
                        // block the next attempt.
                        Constants.MESSAGE_TIME = 1;
                    }
                } else {
                    String className = getClass().getSimpleName();
                    // Navigation happens only when the runtime class is exactly RegFirst, not a
                    // subclass. The toast below is shown either way.
                    if ("RegFirst".equals(className)) {
                        Intent intent = new Intent(RegFirst.this,
                                RegSencond.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("style", style);
                        intent.putExtra("phoneNumber", phoneNumber);
                        intent.putExtra("recommendCode", editCode.getText()
                                .toString());
                        startActivity(intent);
                    }
                    Common.showToast(this,
                            "验证码已发送到您的手机，请注意查收!");
                }
            } else {
                ToastManager.getInstance().showToast(this,
                        "请先同意高速路况用户注册协议");
            }
        }

    }

    /**
     * Asks the server to validate the invite code, sending it even when empty. The dialog appears
     * only when the body's result is the string false and the user typed a code. Any other reply
     * proceeds to sendInfo; for example, an empty code with result false still continues.
     */
    private void checkCode() {
        try {
            String params[][] = {{"inviteCode",
                    editCode.getText().toString()}};
            String jsonStr = BusinessUtis.requestParams(params).toString();
            HttpsUtils.sendHttpData(this_context, jsonStr,
                    "https://api.example/baseWeb/app/invite/invitecode/validate",
                    new CallBackParent(this_context, progress_layout) {

                        @Override
                        public void Get_Result(String Result_Str) {
                            try {
                                JSONObject jo = new JSONObject(Result_Str)
                                        .getJSONObject("body");
                                if (editCode.getText().toString().length() > 0
                                        && "false".equals(ParentFunction.myfunction
                                        .getString(jo, "result"))) {
                                    showInviteCodeDialog();
                                } else {
                                    sendInfo();
                                }
                            } catch (JSONException e) {
                                // A malformed reply, or one without a body, is only reported:
                                // nothing is sent and the user stays on this screen.
                                MobclickAgent.reportError(BaseApplication.mContext, e);
                            }
                        }

                        @Override
                        public void Get_Result_faile(JSONObject jo) {
                            // A failed validation is only logged, so the flow stops here with no
                            // message to the user.
                            Log.i("app", jo.toString());
                        }

                    });

        } catch (ClientProtocolException e) {
            MobclickAgent.reportError(BaseApplication.mContext, e);
        } catch (IOException e) {
            MobclickAgent.reportError(BaseApplication.mContext, e);
        }
    }

    /**
     * Lets the user pick between correcting the code, where the left button only dismisses, and
     * continuing anyway. The right button runs sendInfo, which still forwards the rejected
     * editCode text.
     */
    private void showInviteCodeDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setlinecolor();
        dialog.setTitle("提示");
        dialog.setContentboolean(true);
        dialog.setDetial("邀请码输入错误，是否重新输入邀请码，点击“是”重新输入邀请码，点击“否”继续进行注册！");
        dialog.setLeftText("是");
        dialog.setRightText("否");
        dialog.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                sendInfo();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
