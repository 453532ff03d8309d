/*
 * Android login screen. It shows phone and password fields in a scroll view and fills the phone
 * field from the SIM when a number can be read. The login button is enabled only while both fields
 * hold text. On login, both fields are checked, then sent as request parameters to the login
 * endpoint, with a CallBackLogin that leads to RoadMainActivity. initView uses the views that
 * iniView looks up, so iniView must have run before it. The register and recover-password links
 * both open RegFirst and differ only in the "style" extra.
 */
package com.garvimex.mobile.activity.sub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvimex.mobile.activity.assistant.RoadMainActivity;
import com.garvimex.mobile.application.AppManager;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.interf.CallBackLogin;
import com.garvimex.mobile.roadmain.R;
import com.garvimex.mobile.utils.SIMCardInfo;
import com.garvimex.mobile.widget.CustEditTextLRTB;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends ParentActivity implements View.OnClickListener {
    /*输入框字体大小*/
    private static final int TEXTSIZE = 16;
    private CustEditTextLRTB editPhone;
    private CustEditTextLRTB editPwd;
    private Button loginBtn;
    /*注册*/
    private TextView register;
    /*找回密码*/
    private TextView rePassword;
    /**
     * Both are overwritten from the fields on every click, even clicks on the register or
     * recover-password links.
     */
    private String username;
    private String password;

    private SIMCardInfo simInfo;
    private String phoneNumber;
    private ScrollView scrollView1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly and consumes the key, so the parent's handling is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.login);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

        // initView calls methods on editPhone, editPwd and loginBtn, so it throws a
        // NullPointerException if iniView has not assigned them yet.
        initView();

        // When the finger lifts, the scroll to the bottom and the refocus wait 200 ms so the soft
        // keyboard has time to open first.
        editPhone.getcontent().setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            scrollView1.fullScroll(View.FOCUS_DOWN);
                            editPhone.setFocusable(true);
                            editPhone.requestFocus();
                        }
                    }, 200);
                }
                // Returning false lets the inner edit text still handle the touch itself, so the
                // cursor and keyboard behave normally.
                return false;
            }
        });

        // Same delayed scroll and refocus as the phone field, applied to the password field.
        editPwd.getcontent().setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            scrollView1.fullScroll(View.FOCUS_DOWN);
                            editPwd.setFocusable(true);
                            editPwd.requestFocus();
                        }
                    }, 200);
                }
                return false;
            }
        });

    }

    @Override
    protected void iniView() {
        super.iniView();
        editPhone = (CustEditTextLRTB) findViewById(R.id.edit_phone);
        editPwd = (CustEditTextLRTB) findViewById(R.id.edit_pwd);
        loginBtn = (Button) findViewById(R.id.login_btn);
        scrollView1 = (ScrollView) findViewById(R.id.scrollView1);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i("garvimex", "changed+++++++++++++");
        // Focus goes to the phone field as soon as the window is attached; the scroll below waits
        // 1000 ms.
        editPhone.setFocusable(true);
        editPhone.requestFocus();

        /*控件等待弹出虚拟键盘获取焦点*/
        scrollView1.postDelayed(new Runnable() {
            public void run() {
                scrollView1.fullScroll(View.FOCUS_DOWN);
            }
        }, 1000L);
    }

    private void initView() {
        editPhone.updateTextsize(TEXTSIZE);
        editPwd.updateTextsize(TEXTSIZE);

        register = (TextView) findViewById(R.id.register);
        rePassword = (TextView) findViewById(R.id.re_password);

        // Any exception while reading the SIM number is reported to analytics and leaves the phone
        // field as it was.
        try {
            simInfo = new SIMCardInfo(getApplicationContext());
            phoneNumber = simInfo.getNativePhoneNumber();
            // The field is filled, and its delete control shown, only when a non-empty number was
            // read.
            if (phoneNumber != null && !"".equals(phoneNumber)) {
                editPhone.setChildText(phoneNumber);
                editPhone.setVisibleDelete(true);

            }
        } catch (Exception e) {
            MobclickAgent.reportError(this_context, e);
        }

        loginBtn.setOnClickListener(this);
        register.setOnClickListener(this);
        rePassword.setOnClickListener(this);

        // The button starts disabled, and each listener re-checks both fields on every change.
        // Only the other field is trimmed, so typing one space as the password enables the button
        // if the phone field has digits.
        loginBtn.setEnabled(false);
        editPhone.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {

            @Override
            public void OnTextChange(CharSequence s) {
                if (s.length() > 0
                        && editPwd.getText().toString().trim().length() > 0) {
                    loginBtn.setEnabled(true);

                } else {
                    loginBtn.setEnabled(false);
                }
            }
        });
        editPwd.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {

            @Override
            public void OnTextChange(CharSequence s) {
                if (s.length() > 0
                        && editPhone.getText().toString().trim().length() > 0) {
                    loginBtn.setEnabled(true);

                } else {
                    loginBtn.setEnabled(false);
                }

            }
        });

    }

    public void onClick(View v) {
        username = editPhone.getText().toString();
        password = editPwd.getText().toString();
        if (v == loginBtn) {
            hideKeyboard();
            // If either check fails, no request is sent from this method.
            if (isMobileNO(username) && checkPwd(password)) {
                try {
                    // Builds the request body from the pairs loginName and passWord.
                    String param = BusinessUtis.requestParams(
                            new String[][]{{"loginName", username},
                                    {"passWord", password}}).toString();
                    // The callback receives the progress layout, the entered credentials, the
                    // number 3 and RoadMainActivity as its target screen.
                    HttpsUtils.sendHttpData(getApplicationContext(), param,
                            "https://api.example/baseWeb/login", new CallBackLogin(this, progress_layout,
                                    username, password, 3,
                                    RoadMainActivity.class));

                } catch (Exception e) {
                    MobclickAgent.reportError(this_context, e);
                }
            }

        } else if (v == rePassword) {/*找回密码*/
            // style 1 opens RegFirst for password recovery; the register link below passes 0.
            Intent intent = new Intent(this, RegFirst.class).putExtra("style",
                    1);
            startActivity(intent);
        } else if (v == register) {
            Intent intent = new Intent(this, RegFirst.class).putExtra("style",
                    0);
            startActivity(intent);
        }

    }
}
