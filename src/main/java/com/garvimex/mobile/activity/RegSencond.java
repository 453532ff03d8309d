/*
 * Runs the second step: it shows the phone number passed from RegFirst, runs a resend countdown
 * seeded from the shared Constants.MESSAGE_TIME, and checks the SMS code. Submit posts phone and
 * msgCode to the sign-up or recovery verify endpoint, picked by the "style" extra, and hands the
 * reply, with the invite code, to CallBackCheckMsgCode. Tapping the countdown label after it ends
 * asks for a new code, resets MESSAGE_TIME to 120 and starts a fresh timer. onDestroy cancels the
 * timer so its callbacks stop updating the label.
 */
package com.garvimex.mobile.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvimex.mobile.application.AppManager;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.interf.CallBackCheckMsgCode;
import com.garvimex.mobile.interf.CallBackGetCode;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.Constants;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.widget.CustEditTextLRTB;
import com.umeng.analytics.MobclickAgent;

/**
 * 快速注册第二步
 */
public class RegSencond extends ParentActivity  implements View.OnClickListener{
	private static final int TEXT_SIZE = 16;
	private Button submitNext;
	private TextView iphoneYzm;
	private TextView txtKefu;
	private CustEditTextLRTB editCode;
	private TextView txtPhone;

	private String phoneNumber;//手机号码
	/**
	 * Countdown that drives the resend label; it is replaced on each resend and cancelled in
	 * onDestroy.
	 */
	private TimeCount time;
	int style = 0;
	private String recommendCode = "";

	/**
	 * 初始化方法
	 */
	 
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_reg_next);
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		setInitHeadStatus(true,false, true, "手机快速注册", R.color.my_color_1,0,0,1);

		initView();
		// getStringExtra returns null when the extra is missing, so the "" default above does not
		// survive a missing "recommendCode".
		recommendCode = getIntent().getStringExtra("recommendCode");
		style = getIntent().getIntExtra("style", 0);
		switch (style) {
		case 0:
			head_title.setText("手机快速注册");
			break;
		case 1:
			head_title.setText("找回密码");
			break;
		}
		// Submit stays disabled until the code field has text; the exact length of six is only
		// checked on click.
		submitNext.setEnabled(false);

		editCode.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
			
			@Override
			public void OnTextChange(CharSequence ss) {
				if(ss.length()>0)
				{
					submitNext.setEnabled(true);
				}else{
					
					submitNext.setEnabled(false);
				}
			}
		});
	}

	/**
	 * 初始化时间控件
	 */
	 
	class TimeCount extends CountDownTimer {

		/**
		 * Both arguments are milliseconds; for example, (120000, 1000) ticks about once a second
		 * for two minutes.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		 
		/**
		 * Makes the label clickable again so onClick can request a new code.
		 */
		public void onFinish() {
			iphoneYzm.setClickable(true);
			iphoneYzm
			.setText("获取验证码");
		}

		 
		/**
		 * Integer division shows whole seconds, e.g. 119400 ms becomes "119秒"; the label stays
		 * unclickable while counting, which blocks resends.
		 */
		public void onTick(long millisUntilFinished) {
			iphoneYzm.setClickable(false);
			iphoneYzm.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		submitNext = (Button) this.findViewById(R.id.sumbit);
		iphoneYzm = (TextView) this.findViewById(R.id.iphone_yzm);
		txtKefu = (TextView) this.findViewById(R.id.txt_kefu);
		txtPhone = (TextView)this.findViewById(R.id.textView1);

		// In this layout the SMS code field uses the id edit_phone.
		editCode = (CustEditTextLRTB)this.findViewById(R.id.edit_phone);
		editCode.updateTextsize(TEXT_SIZE);
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		// Shows the phone number in bold green through Html.fromHtml.
		String promptHtml = "请输入手机号为<font color='#41b880'><b>"+phoneNumber+"</b></font>收到的短信验证码";
		txtPhone.setText(Html.fromHtml(promptHtml));
		// Seeded from whatever MESSAGE_TIME holds; right after a send in RegFirst that is 120,
		// giving 120000 ms.
		time = new TimeCount(Constants.MESSAGE_TIME*1000L, 1000L);
		txtKefu.setOnClickListener(this);
		iphoneYzm.setOnClickListener(this);
		iphoneYzm.setSelected(true);
		submitNext.setOnClickListener(this);
		// Started at once so the resend label is locked when the screen opens.
		time.start();
	}

	public void onClick(View v) {
		if(v==txtKefu)
		{
			ParentFunction.myfunction.Call_kefu(this_context);
		}else if(v==submitNext)
		{
			//验证码的正确性验证
			String yzmStr = editCode.getText().toString().trim();
			// Accepts exactly six characters after trimming; "12345" or an empty field only shows
			// a toast and sends nothing.
			if ("".equals(yzmStr) || yzmStr == null
					|| yzmStr.length() != 6) {
				ToastManager.getInstance().showToast(this,
						"验证码不合法");
			} else {
				// 向服务器进行验证的代码
				try 
				{
					String jsonStr = BusinessUtis.requestParams(new String[][] {
								{ "phone", phoneNumber },
								{ "msgCode", yzmStr }})
								.toString();
					String localUrl = "";
					switch(style)
					{
					case 0:
						localUrl = "https://service.example/baseWeb/app/usercenter/individual/registration/message/verify";
						break;
					case 1:
						localUrl = "https://service.example/baseWeb/app/usercenter/individual/retrieve/message/verify";
						break;
					}

					// CallBackCheckMsgCode receives the phone, style and invite code to carry the
					// flow on after the reply.
					HttpsUtils.sendHttpData(
							getApplicationContext(), jsonStr, localUrl, new CallBackCheckMsgCode(this,progress_layout,phoneNumber,style,recommendCode));

				} catch (Exception e) {
					MobclickAgent.reportError(this_context, e);
				}
			}
		}else  if(v==iphoneYzm)
		{
			
				try{
						String jsonStr = BusinessUtis.requestParams(new String[][] {
								{ "phone", phoneNumber } }).toString();
						String localUrl ="";
						switch(style)
						{
						case 0:
							localUrl = "https://service.example/baseWeb/app/usercenter/individual/registration/message/send";
							break;
						case 1:
							localUrl = "https://service.example/baseWeb/app/usercenter/individual/retrieve/message/send";
							break;
						}
						// Resets the shared countdown to 120; because that is not 1, a submit back
						// in RegFirst skips sending and goes straight to this screen.
						Constants.MESSAGE_TIME = 120;
						time = new TimeCount(Constants.MESSAGE_TIME*1000L, 1000L);
						// The new timer is passed to CallBackGetCode and started right after the
						// request is sent.
						HttpsUtils.sendHttpData(
								getApplicationContext(), jsonStr, localUrl,new CallBackGetCode(this,progress_layout,phoneNumber,style,time,recommendCode));
						time.start();
					} 
					catch (Exception e) {
						MobclickAgent.reportError(this_context, e);
					}
		}
	}

	/**
	 * Cancelling stops further ticks from touching the views after the activity is destroyed.
	 */
	protected void onDestroy() {
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}

}
