/*
 * Runs the first screen of a phone-number flow. That flow serves sign-up (style 0) and password
 * recovery (style 1), chosen by the "style" intent extra. In sign-up, submit first sends the
 * optional invite code to the server for validation and then calls sendInfo. In recovery, the
 * invite-code, agreement and hint widgets are hidden and submit calls sendInfo directly. sendInfo
 * checks the shared Constants.MESSAGE_TIME countdown: it either requests an SMS code and hands the
 * reply to CallBackGetCode, or, when a code is still pending, opens RegSencond with the style,
 * phone and invite code as extras.
 */
package com.garvimex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garvimex.mobile.application.AppManager;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.interf.CallBackGetCode;
import com.garvimex.mobile.interf.CallBackParent;
import com.garvimex.mobile.road.R;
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

/**
 * 快速注册第一步
 */
public class RegFirst extends ParentActivity {
	/**
	 * Text size applied to the phone field through updateTextsize.
	 */
	private static final int TEXT_SIZE = 16;

	/**
	 * Both fields are bound in iniView, not in onCreate; editCode holds the optional invite code
	 * and is hidden in style 1.
	 */
	private CustEditTextLRTB editPhone,editCode;
	CheckBox checkBox1 ;
	Button btnSubmit;
	TextView txtKf,checkContent,txtCodeShip;
	SIMCardInfo siminfo;

	/**
	 * 0 means sign-up and 1 means password recovery; read from the "style" extra in onCreate, it
	 * picks both the submit action and the server endpoints.
	 */
	int style =0;


	View.OnClickListener myOnclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Sign-up goes through invite-code validation before any SMS request; recovery has no
			// invite code, so it goes straight to sendInfo.
			if (v == btnSubmit) {
				switch (style) {
				case 0:
					checkCode();
					break;
				case 1:
					sendInfo();
					break;
				}

			}else if(v==txtKf)
			{
				ParentFunction.myfunction.Call_kefu(this_context);
			}else if(v==checkContent)
			{
				Intent intentContent = new Intent(RegFirst.this,MyWebView.class);
				intentContent.putExtra("url", "http://service.example/baseWeb/static/assets/doc_1.html");
				intentContent.putExtra("title", "注册协议");
				startActivity(intentContent);
			}
		}
	};

	/**
	 * Trimmed phone number captured by sendInfo and forwarded to the SMS callback or to the next
	 * screen.
	 */
	private String phoneNumber;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so view lookups made during the parent's
		// creation, such as those in iniView, can find these views; editPhone is used two lines
		// later, so it must already be bound by then.
		setContentView(R.layout.layout_reg);
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		editPhone.updateTextsize(TEXT_SIZE);
		setInitHeadStatus(true,false, true, "手机快速注册", R.color.my_color_1,0,0,1);

		btnSubmit = (Button)findViewById(R.id.btn_submit);
		txtKf = (TextView)findViewById(R.id.txt_kf);
		checkBox1 = (CheckBox)findViewById(R.id.checkBox1);
		// The box starts checked, so in style 1, where it is hidden, the submit rule below reduces
		// to "phone field is not empty".
		checkBox1.setChecked(true);
		checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// This listener and the text listener below keep one rule: submit is enabled only
				// when the phone field has text and the box is checked; typing while the box is
				// unchecked leaves the button disabled.
				if (editPhone.getText().toString().length() > 0 && isChecked) {
					btnSubmit.setEnabled(true);
				} else {
					btnSubmit.setEnabled(false);
				}
			}
		});

		btnSubmit.setEnabled(false);
		editPhone.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
			
			@Override
			public void OnTextChange(CharSequence ss) {
				if(ss.length()>0&&checkBox1.isChecked())
				{
					btnSubmit.setEnabled(true);
				}else{
					btnSubmit.setEnabled(false);
				}
			}
		});

		checkContent = (TextView)this.findViewById(R.id.check_content);
		String lsTel = "";
		try
		{
			// Tries to prefill the phone from the SIM; any exception is reported to analytics, and
			// the field then gets the empty default held in lsTel.
			siminfo = new SIMCardInfo(getApplicationContext());
			lsTel = siminfo.getNativePhoneNumber();
			editPhone.setVisibleDelete(true);
		}
		catch (Exception e) {
			MobclickAgent.reportError(this_context, e);
		}
		editPhone.setChildText(lsTel);
		checkContent.setOnClickListener(myOnclick);
		txtKf.setOnClickListener(myOnclick);
		btnSubmit.setOnClickListener(myOnclick);

		// Style is read after the listeners are wired; this switch only sets the title and hides
		// the sign-up-only widgets.
		style = getIntent().getIntExtra("style", 0);
		switch (style) {
		case 0:
			head_title.setText("手机快速注册");

			break;
		case 1:
			head_title.setText("找回密码");
			checkBox1.setVisibility(View.GONE);
			checkContent.setVisibility(View.GONE);
			txtCodeShip.setVisibility(View.GONE);
			editCode.setVisibility(View.GONE);
			break;
		}


	}

	@Override
	protected void iniView() {
		super.iniView();
		editPhone = (CustEditTextLRTB) this.findViewById(R.id.edit_phone);
		editCode = (CustEditTextLRTB)findViewById(R.id.edit_code);
		txtCodeShip = (TextView)this.findViewById(R.id.txt_code_ship);
	}


	/**
	 * Does nothing further for a phone that fails isMobileNO, and shows a toast when the agreement
	 * is unchecked. Otherwise Constants.MESSAGE_TIME decides the path: a value other than 1 with
	 * IS_OFF false means a countdown is still running, so no new code is sent and the user goes on
	 * to RegSencond.
	 */
	private void sendInfo() {
		phoneNumber = editPhone.getText().toString().trim();
		if (!isMobileNO(phoneNumber)) {
		} else {
			if (checkBox1.isChecked()) 
			{
				// 可以进行下一步
				// 这里进行短信发送的程序

				if(Constants.MESSAGE_TIME==1||Constants.IS_OFF)//为1时，代表时间到或者为初次进行短信验证码的发送
				{
					//进行短信验证码的发送
					Constants.MESSAGE_TIME = 120;//时间的初始化
					// MESSAGE_TIME is set to 120 before the request so a countdown seeded from it
					// starts at 120 s; if the request throws, it is reset to 1 so the next tap
					// sends again instead of skipping ahead.
					try {

						String jsonStr = BusinessUtis.requestParams(new String[][] {
								{ "phone", phoneNumber } }).toString();
						String localUrl ="";
						// Style picks the registration or recovery send endpoint; both get the
						// same body holding only the phone.
						switch(style)
						{
						case 0:
							localUrl = "https://service.example/baseWeb/app/usercenter/individual/registration/message/send";
							break;
						case 1:
							localUrl = "https://service.example/baseWeb/app/usercenter/individual/retrieve/message/send";
							break;
						}

						// CallBackGetCode receives the phone, the style and the invite code; no
						// timer is passed (null), unlike the resend in RegSencond, which passes
						// its TimeCount.
						HttpsUtils.sendHttpData(
								getApplicationContext(), jsonStr, localUrl,new CallBackGetCode(this,progress_layout,phoneNumber,style,null,editCode.getText().toString()));
							
					} 
					catch (Exception e) {
						MobclickAgent.reportError(this_context, e);
						Constants.MESSAGE_TIME = 1;
					}
				}else{
					// When the runtime class is RegFirst, it opens RegSencond with CLEAR_TOP and
					// carries style, phone and invite code as extras, which RegSencond reads back;
					// the toast is shown on this path either way.
					String className = getClass().getSimpleName();
					if ("RegFirst".equals(className)) {
						Intent intent = new Intent(this, RegSencond.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("style", style);
						intent.putExtra("phoneNumber", phoneNumber); 
						intent.putExtra("recommendCode", editCode.getText().toString());
						startActivity(intent);
					} else if ("RegSencond".equals(className)) {
					}
					Common.showToast(this,"验证码已发送到您的手机，请注意查收!");
				}


			
			} else {
				ToastManager.getInstance().showToast(
						this, "请先同意畅途用户注册协议");
			}
		}
	}
	/**
	 * 验证邀请码
	 */
	private void checkCode() {
		// Posts the invite code, possibly empty, to the validate endpoint; only a "false" result
		// for a non-empty code stops the flow. Examples: an empty code with "false" goes to
		// sendInfo, a typed code with "false" opens the dialog, and any other result goes to
		// sendInfo.
		try {
			String jsonStr = BusinessUtis.requestParams(new String[][] {
					{ "inviteCode", editCode.getText().toString() } }).toString();
			String localUrl = "https://service.example/baseWeb/app/invite/invitecode/validate";
			HttpsUtils.sendHttpData(
					this_context, jsonStr, localUrl,
					new CallBackParent(this_context, progress_layout) {

						@Override
						public void Get_Result(String result) {
							try {
								JSONObject body = new JSONObject(result).getJSONObject("body");
								if(editCode.getText().toString().length()>0&&"false".equals(ParentFunction.myfunction.getString(body,"result")))
								{
									showInviteCodeDialog();
								}else{
									sendInfo();
								}
							} catch (JSONException e) {
								// A reply without a "body" object throws here and is only
								// reported, so sendInfo never runs and the user stays on this
								// screen.
								MobclickAgent.reportError(BaseApplication.mContext, e);
							}
						}

						@Override
						public void Get_Result_faile(JSONObject jo) {
							// A failed request is only logged; no SMS is requested.
							Log.i("roadapp", jo.toString());
						}
					});
		} catch (ClientProtocolException e) {
			// Protocol and IO errors are only reported, and nothing further happens.
			MobclickAgent.reportError(BaseApplication.mContext, e);
		} catch (IOException e) {
			MobclickAgent.reportError(BaseApplication.mContext, e);
		}
	}
	
	/**
	 * Asks the user what to do after a rejected invite code: "是" only closes the dialog so the
	 * code can be edited, and "否" continues with sendInfo using whatever code is in the field.
	 */
	private void showInviteCodeDialog()
	{
		final CustomDialog dialog = new CustomDialog(this);
		
		dialog.setlinecolor();
		dialog.setTitle("提示");
		dialog.setContentboolean(true);
		dialog.setDetial("邀请码输入错误，是否重新输入邀请码，点击“是”重新输入邀请码，点击“否”继续进行注册！");
		dialog.setLeftText("是");
		dialog.setRightText("否");
		dialog.setLeftOnClick(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
				
			}
		});
		dialog.setRightOnClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// sendInfo runs before the dismiss, so the dialog is closed even when sendInfo
				// starts RegSencond.
				sendInfo();
				dialog.dismiss();
				
			}
		});
		dialog.show();
	}

}
