/*
 * Collects an optional contact and a required suggestion and posts them, with the user id, to the
 * feedback endpoint. A counter tracks the suggestion length, and submit is enabled only for 1 to
 * 500 characters. Success shows a thank-you toast and closes the screen; failure shows a retry
 * toast. Typing a set code into the contact field fills the suggestion box with channel, device
 * and version details.
 */
package com.garvimex.mobile.activity.sub;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.http.sub.BusinessUtis;
import com.garvimex.mobile.interf.CallBackParent;
import com.garvimex.mobile.lib.view.annotation.ViewInject;
import com.garvimex.mobile.lib.view.annotation.event.OnClick;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.Common;
import com.garvimex.mobile.utils.EnvironmentShare;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.sub.Function;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * @description: 意见反馈
 */

public class FeedBack extends ParentActivity {

	/**
	 * Upper bound on suggestion length; 0 or anything over 500 shows 0 in the counter and disables
	 * submit, while 120 shows 120 and enables it.
	 */
	private static final int CHAR_COUNT = 500;
	private static final String TAG = "garvimex";
	@ViewInject(R.id.tv_limit)
	private TextView tvLimit;
	@ViewInject(R.id.et_contact)
	private EditText etContact;
	@ViewInject(R.id.tv_suggestion)
	private EditText etSuggestion;
	@ViewInject(R.id.btn_sumbit)
	private Button btnSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_feedback);
		super.onCreate(savedInstanceState);
		setInitHeadStatus(true, false, true, "意见反馈", com.garvimex.mobile.roadmain.R.color.my_color_1, 0, 0, 1);
		initView();
	}

	public void initView() {

		etContact.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Typing this code into the contact field fills the suggestion box with diagnostic info
				final String debugCode = "*#*#4636#*#*";
				if (debugCode.equals(editable.toString())) {

					try {
						// The diagnostic text replaces whatever was in the suggestion box; if a
						// lookup throws, the trace is printed and the box keeps its old text.
						etSuggestion.setText("渠道ID:" + EnvironmentShare.getChannel(this_context) + "\n设备IMEI:"
								+ ParentFunction.myfunction.getDeviceInfo(this_context) + "\n当前版本号:"
								+ Function.myfunction.getVersionCode(this_context) + "\n编译日期:2016年5月4日\n");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Moves the cursor to the end, then clears the contact field; the clear fires
					// this watcher again with "", which does not match, so it does not repeat.
					etSuggestion.setSelection(etSuggestion.length());
					etContact.setText("");
				}
			}
		});
		etSuggestion.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				// Runs on every edit, including the diagnostic fill above, so the counter and
				// button state always follow the current text.
				int number = sequence.length();
				if (number == 0 || number > CHAR_COUNT) {
					tvLimit.setText(String.valueOf(0));
					btnSubmit.setEnabled(false);
				} else {
					tvLimit.setText(String.valueOf(number));
					btnSubmit.setEnabled(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
				Log.i(TAG, "This is a must method");
			}

			@Override
			public void afterTextChanged(Editable editable) {
				Log.i(TAG, "This is a must method");
			}
		});
	}

	@OnClick(R.id.btn_sumbit)
	public void onClick(View v) {
		// Only the empty case is checked here; text over 500 characters is kept out only by the
		// disabled button.
		if (etSuggestion.getText().length() != 0) {
			requestIntef();
		} else {
			Common.showToast(this, "请输入您的建议或意见！");
		}
	}

	private void requestIntef() {
		// Name/value pairs that BusinessUtis turns into the request body; userId comes from
		// BaseApplication as it stands at submit time.
		String[][] params = { { "contactInfo", etContact.getText().toString() },
				{ "comments", etSuggestion.getText().toString() }, { "userId", BaseApplication.userId } };
		String param = BusinessUtis.requestParams(params).toString();// 请求参数
		String url = "https://app-server.example/baseWeb/app/usercenter/feedback";
		try {
			// 反馈请求
			HttpsUtils.sendHttpData(FeedBack.this, param, url, new CallBackParent(FeedBack.this, progress_layout) {

				@Override
				public void Get_Result(String result) {
					Common.showToast(FeedBack.this_context, "反馈成功，感谢您的关注与支持！");
					// Closing the screen after a successful send also discards the typed text.
					FeedBack.this_context.finish();
				}

				@Override
				public void Get_Result_faile(JSONObject jo) {
					Common.showToast(FeedBack.this_context, "反馈失败，请重新提交！");
				}
			});
		} catch (Exception e) {
			// A failure to start the request is reported to analytics, and no toast is shown to
			// the user.
			MobclickAgent.reportError(this, e);
		}

	}

}
