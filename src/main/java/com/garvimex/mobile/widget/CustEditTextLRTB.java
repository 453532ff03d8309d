/*
 * Builds the input row from its layout, applies the declared attributes, then wires two listeners:
 * the clear icon empties the field, and a text watcher passes every change to the optional
 * listener and refreshes the icon. All reads and writes go through the inner EditText, so text set
 * by code, through setChildText or getcontent, fires the same listener as typing does. The icon
 * can show only after setVisibleDelete(true) and only while the field holds text.
 */
package com.garvimex.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvimex.mobile.roadmain.R;

/**
 * An input row: a label, the text field and a clear icon (layout cust_edittext). The label,
 * hint, input type and maximum length come from its CustEditTextLRTB attributes.
 */
public class CustEditTextLRTB extends LinearLayout {
	private TextView txtLable;
	private EditText mytext;
	private ImageView imageDelete;
	private boolean visibleDelete;
	private OnTextChangeListener onTextChangeListener;

	/** Told of every change of the text. */
	public interface OnTextChangeListener {
		void OnTextChange(CharSequence s);
	}

	public CustEditTextLRTB(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with attachToRoot set to true makes the layout's views children of this row,
		// so the lookups below find them.
		LayoutInflater.from(context).inflate(R.layout.cust_edittext, this, true);
		txtLable = (TextView) findViewById(R.id.txt_lable);
		mytext = (EditText) findViewById(R.id.mytext);
		imageDelete = (ImageView) findViewById(R.id.image_delete);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustEditTextLRTB);
		txtLable.setText(a.getString(R.styleable.CustEditTextLRTB_lable_content));
		mytext.setHint(a.getString(R.styleable.CustEditTextLRTB_hint));
		// Without the attribute, the input type set in the layout stays.
		if (a.hasValue(R.styleable.CustEditTextLRTB_input_type)) {
			mytext.setInputType(a.getInt(R.styleable.CustEditTextLRTB_input_type, 0));
		}
		if (a.hasValue(R.styleable.CustEditTextLRTB_max_length)) {
			setMax(a.getInt(R.styleable.CustEditTextLRTB_max_length, 0));
		}
		// The styled attributes must be recycled once they have been read.
		a.recycle();

		imageDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing goes through the watcher, so the listener receives empty text and the
				// icon hides.
				mytext.setText("");
			}
		});
		mytext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The listener is optional; while none is set, changes only refresh the icon.
				if (onTextChangeListener != null) {
					onTextChangeListener.OnTextChange(s);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				showDelete();
			}
		});
	}

	private void setMax(int maxLength) {
		// Replaces every filter the field had with a single length cap; e.g. 11 stops input at 11
		// characters.
		mytext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

	/** The clear icon shows while the field holds text, if enabled. */
	private void showDelete() {
		// visibleDelete starts false, so until it is enabled any change leaves the icon hidden.
		imageDelete.setVisibility(visibleDelete && mytext.length() > 0 ? View.VISIBLE : View.GONE);
	}

	public Editable getText() {
		return mytext.getText();
	}

	public EditText getcontent() {
		return mytext;
	}

	public int length() {
		return mytext.length();
	}

	public void setChildText(String text) {
		mytext.setText(text);
	}

	public void setInputTypeAndMax(int inputType, int maxLength) {
		mytext.setInputType(inputType);
		setMax(maxLength);
	}

	public void setSelection(int index) {
		mytext.setSelection(index);
	}

	public void setVisibleDelete(boolean visible) {
		visibleDelete = visible;
		showDelete();
	}

	/** Sets the label and text size, in sp. */
	public void updateTextsize(int size) {
		// setTextSize with a plain number takes sp units.
		txtLable.setTextSize(size);
		mytext.setTextSize(size);
	}

	public void setOnTextChangeListener(OnTextChangeListener listener) {
		onTextChangeListener = listener;
	}
}
