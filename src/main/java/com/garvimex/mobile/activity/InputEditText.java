/*
 * Single-field entry screen that another activity opens with a title and a starting value, and
 * that hands the edited value back in a "content" extra with RESULT_OK. The title string decides
 * everything. In onCreate it sets the input type and length limit. In save it sets how the text is
 * checked and built: a nickname check, a plate number prefixed by the left label, or three fields
 * joined with "*". Empty input never returns a result.
 */
package com.garvimex.mobile.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.widget.CustEditTextLRTB;
import com.umeng.analytics.MobclickAgent;

@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
public class InputEditText extends ParentActivity {
	// Title extra, shown in the header and compared with fixed strings in onCreate and save to
	// pick the field's behaviour.
	String lsTitle;
	private static final String CONTENT = "content";
	private CustEditTextLRTB editContent;
	private CustEditTextLRTB editContent2;
	private CustEditTextLRTB editContent1;
	private TextView txtLableRight;
	private LinearLayout layoutContent1;
	private LinearLayout layoutContent2;
	private TextView txtLableLeft;


	@Override
	protected void iniView() {
		super.iniView();
		editContent = (CustEditTextLRTB) findViewById(R.id.edit_content);
		txtLableRight = (TextView) findViewById(R.id.txt_lable_right);
		layoutContent1 = (LinearLayout) findViewById(R.id.layout_content1);
		layoutContent2 = (LinearLayout) findViewById(R.id.layout_content2);
		editContent1 = (CustEditTextLRTB) findViewById(R.id.edit_content1);
		editContent2 = (CustEditTextLRTB) findViewById(R.id.edit_content2);
		txtLableLeft = (TextView) findViewById(R.id.txt_lable_left);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views read below are assigned only in iniView yet used right after super.onCreate,
		// so the layout has to be set before that call.
		setContentView(R.layout.input_edittext);
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		lsTitle = intent.getStringExtra("title");
		head_title.setText(lsTitle);
		String lsContentSub = getIntent().getStringExtra(CONTENT);
		//判断是否修改昵称
		if ("昵称".equals(lsTitle)) {
			editContent.setInputTypeAndMax(InputType.TYPE_CLASS_TEXT, 10);
		}else if ("发票抬头".equals(lsTitle)) {
			editContent.setInputTypeAndMax(InputType.TYPE_CLASS_TEXT, 20);
		}else if ("ETC卡号".equals(lsTitle)) {
			// ETC card numbers are digits only, up to 24 of them, with both side labels hidden;
			// every edit is passed to formatTextNumer after the change lands.
			editContent.setInputTypeAndMax(InputType.TYPE_CLASS_NUMBER, 24);
			txtLableLeft.setVisibility(View.GONE);
			txtLableRight.setVisibility(View.GONE);
			editContent.getcontent().addTextChangedListener(new TextWatcher() {
				
				// Only logs; all reshaping of the text is left to afterTextChanged.
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					Log.i("garvimex", this_context.toString());
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					Log.i("garvimex", this_context.toString());
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					formatTextNumer(editContent.getcontent(), s);
				}
			});
		}
		// The plate number is never prefilled from the extra. save builds it from the left label
		// plus six typed characters, so only the typed part belongs in the field.
		if ("".equals(editContent.getText().toString())
				&& !"车牌号".equals(lsTitle)) {
			editContent.setChildText(lsContentSub);
		}
		// Puts the cursor after any prefilled text.
		editContent.setSelection(editContent.length());
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing without setResult returns RESULT_CANCELED to the caller.
				hideKeyboard();
				finish();
			}
		});
	}
	
	// Click handler for the save button. Each title branch builds its own result, sets RESULT_OK
	// and finishes. If a check fails, the screen stays open with the input intact.
	public void save(View view){
		Intent intent = new Intent();
		hideKeyboard();
		String lsContent = editContent.getText().toString();
		if (!"".equals(lsContent)) {
			
			if ("昵称".equals(lsTitle)) {
				// An invalid nickname leaves the activity open; no message is shown from here.
				if (isUsername(lsContent)) {
					intent.putExtra("content", lsContent);
					setResult(RESULT_OK, intent);
					finish();
				}
			}else if ("车牌号".equals(lsTitle)) {
				
				// Exactly six characters are required, e.g. "ABC123" passes and "ABC12" shows the
				// error toast.
				if (lsContent.length() != 6) {
					ToastManager.getInstance().showToast(this, "车牌号错误");
				}else{
					
					// With a left label "X" and input "ABC123", the returned value is "XABC123".
					lsContent = txtLableLeft.getText().toString() + lsContent;
					intent.putExtra("content", lsContent);
					setResult(RESULT_OK, intent);
					finish();
				}
			}else if ("车辆油耗".equals(lsTitle)) {
				
				lsContent = format_string(editContent.getText().toString());
				intent.putExtra("content", lsContent);
				setResult(RESULT_OK, intent);
				finish();
			}else if ("车辆规格".equals(lsTitle)) {
				
				try {
					// Fields "a", "b" and "c" give "a*b*c", each part passed through format_string
					// first.
					lsContent = format_string(editContent.getText().toString()) + "*" + format_string(editContent1.getText().toString()) + "*" + format_string(editContent2.getText().toString());
				} catch (Exception e) {
					// On failure lsContent keeps the raw text of the first field, and that is
					// still returned.
					MobclickAgent.reportError(this_context, e);
				}
				intent.putExtra("content", lsContent);
				setResult(RESULT_OK, intent);
				finish();
			}else if ("荷载重量".equals(lsTitle)) {
				lsContent = editContent.getText().toString();
				intent.putExtra("content", lsContent);
				setResult(RESULT_OK, intent);
				finish();
			}else{
				intent.putExtra("content", lsContent);
				setResult(RESULT_OK, intent);
				finish();
			}
		}else{
			// Empty text shows a prompt and returns nothing.
			ToastManager.getInstance().showToast(this,"请输入内容");
		}
	}
}
