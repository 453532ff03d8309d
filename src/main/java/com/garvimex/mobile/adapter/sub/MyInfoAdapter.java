/*
 * Builds a single-column menu whose rows come from parallel arrays indexed by position: the titles
 * set the row count and main text, and the optional icon, secondary-text and right-text arrays
 * fill the other views. The style passed to a constructor picks one of three row looks.
 * setMyCertification switches between a status icon and the right text in the SINGLE_TEXT_ADAPTER
 * style. A few rows are recognised by their exact title and get extra decoration. Errors while
 * binding the icon and title go to MobclickAgent.reportError rather than stopping the list.
 */
package com.garvimex.mobile.adapter.sub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvimex.mobile.road.R;
import com.umeng.analytics.MobclickAgent;

public class MyInfoAdapter extends BaseAdapter {
	private Context context;
	/**
	 * These are defaults used when a constructor gets null for titles or icons, and both arrays
	 * have five entries so each position has an icon.
	 */
	private String[] datalistTitle = { "我的订单", "我的钱包", "邀请好友", "积分商城", "更多设置" };
	private int[] datalistTitleIco = { R.drawable.myorder, R.drawable.myinfo_list_1, R.drawable.myinfo_list_2, R.drawable.myinfo_list_3, R.drawable.myinfo_list_4 };
	/**
	 * Both arrays are empty by default, which getView reads as hiding the secondary text and
	 * blanking the right text.
	 */
	private String[] datablistContent = new String[] {};
	private String[] datalistShip = new String[] {};
	private int myCertificationStatus = 0;
	/**
	 * These are the values for style, and any other value only clears the left icon.
	 */
	public static final int SINGLE_TEXT_ADAPTER_NORIGHT_ICO = 0x1;
	public static final int SINGLE_TEXT_ADAPTER_TEXTRIGHT_ICO = 0x2;
	public static final int SINGLE_TEXT_ADAPTER = 0x3;

	/**
	 * When the stored status equals this value, the SINGLE_TEXT_ADAPTER style shows the
	 * certification icon instead of the right text.
	 */
	private static final int CERTIFICATION_STATUS = 0X2;

	private int style;
	private String plateNo; // 用于传过来的车牌。

	/**
	 * The arrays are cloned so later writes by the caller do not change the rows, and a null
	 * argument keeps the default.
	 */
	public MyInfoAdapter(final String[] dataListTitle, final int[] dataListTitleIco, String[] dataListcontent, Context context, int style) {
		if (dataListTitle != null) {
			this.datalistTitle = dataListTitle.clone();
		}
		if (dataListTitleIco != null) {
			this.datalistTitleIco = dataListTitleIco.clone();
		}
		if (dataListcontent != null) {
			this.datablistContent = dataListcontent.clone();
		}

		this.style = style;
		this.context = context;
		myCertificationStatus = 0;
	}

	/**
	 * This also takes a plate number; the SINGLE_TEXT_ADAPTER_NORIGHT_ICO style marks the row
	 * whose title equals it.
	 */
	public MyInfoAdapter(final String[] dataListTitle, final int[] dataListTitleIco, String[] dataListcontent, Context context, int style, String plateNo) {
		if (dataListTitle != null) {
			this.datalistTitle = dataListTitle.clone();
		}
		if (dataListTitleIco != null) {
			this.datalistTitleIco = dataListTitleIco.clone();
		}
		if (dataListcontent != null) {
			this.datablistContent = dataListcontent.clone();
		}

		this.style = style;
		this.context = context;
		this.plateNo = plateNo;
		myCertificationStatus = 0;
	}

	/**
	 * Only this constructor and setdatalistShip fill the right-hand texts.
	 */
	public MyInfoAdapter(final String[] dataListTitle, final int[] dataListTitleIco, String[] dataListcontent, String[] dataListship, Context context, int style) {
		if (dataListTitle != null) {
			this.datalistTitle = dataListTitle.clone();
		}
		if (dataListTitleIco != null) {
			this.datalistTitleIco = dataListTitleIco.clone();
		}
		if (dataListcontent != null) {
			this.datablistContent = dataListcontent.clone();
		}
		if (dataListship != null) {
			this.datalistShip = dataListship.clone();
		}

		this.style = style;
		this.context = context;
		myCertificationStatus = 0;
	}

	/**
	 * A null array keeps the current right texts.
	 */
	public void setdatalistShip(final String[] dataListship) {
		if (dataListship != null) {
			this.datalistShip = dataListship.clone();
		}
	}

	/**
	 * The raw flag is stored, and only the value 2 changes what getView shows.
	 */
	public void setMyCertification(final int flag) {
		myCertificationStatus = flag;
	}

	@Override
	public int getCount() {
		return this.datalistTitle.length;
	}

	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		HolderView myholder = null;
		if (convertView == null) {
			myholder = new HolderView();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.sing_text_leftdrawble, null);
			myholder.imageIco = (ImageView) convertView.findViewById(com.garvimex.mobile.roadmain.R.id.image_ico);
			myholder.txt1 = (TextView) convertView.findViewById(com.garvimex.mobile.roadmain.R.id.txt_1);
			myholder.viewLine = convertView.findViewById(R.id.view_line);
			myholder.txt2 = (TextView) convertView.findViewById(com.garvimex.mobile.roadmain.R.id.txt_2);
			myholder.onlyblank = (TextView) convertView.findViewById(R.id.onlyblank);
			myholder.certificationStatus = (ImageView) convertView.findViewById(R.id.certificationStatus);
			myholder.txtShip = (TextView) convertView.findViewById(com.garvimex.mobile.roadmain.R.id.txt_ship);
			convertView.setTag(myholder);
		} else {
			myholder = (HolderView) convertView.getTag();
		}
		try {
			if (this.style == MyInfoAdapter.SINGLE_TEXT_ADAPTER) {
				// Icons are indexed by position, so the icon array must be at least as long as the
				// titles. Otherwise the exception is reported and the rest of this try block,
				// title text included, is skipped for that row.
				myholder.imageIco.setImageResource(this.datalistTitleIco[position]);

				if (CERTIFICATION_STATUS == this.myCertificationStatus) {// 已经认证成功了
					myholder.certificationStatus.setVisibility(View.VISIBLE);
					myholder.txtShip.setVisibility(View.GONE);
				} else {
					myholder.certificationStatus.setVisibility(View.GONE);
					myholder.txtShip.setVisibility(View.VISIBLE);
				}
			} else if (this.style == MyInfoAdapter.SINGLE_TEXT_ADAPTER_NORIGHT_ICO) {
				// This style hides the divider and icon and keeps the right text's space with
				// INVISIBLE, then shows it with a left drawable only on the row matching plateNo.
				// With a null plateNo, as the first constructor leaves it, equals returns false
				// and no row is marked.
				myholder.viewLine.setVisibility(View.GONE);
				myholder.imageIco.setVisibility(View.GONE);
				myholder.txtShip.setVisibility(View.INVISIBLE);

				if (this.datalistTitle[position].equals(this.plateNo)) { // 是否是我的车牌
					myholder.txtShip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gouhao, 0, 0, 0);
					myholder.txtShip.setVisibility(View.VISIBLE);
				}
			} else {
				// Resource id 0 clears any icon left over from a recycled row.
				myholder.imageIco.setImageResource(0);
			}
			// Each title-based branch has an else branch that resets the view, so recycled rows
			// drop the decoration of their previous title.
			if (this.datalistTitle[position].equals("银行卡支付")) {
				myholder.onlyblank.setVisibility(View.VISIBLE);
			} else {
				myholder.onlyblank.setVisibility(View.GONE);
			}
			myholder.txt1.setText(this.datalistTitle[position]);
			if (this.datalistTitle[position].equals("我的红包")) {
				myholder.txt1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dl_inform_ico, 0);
			} else {
				myholder.txt1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		} catch (Exception e) {
			MobclickAgent.reportError(context, e);
		}

		// The last row hides its divider. INVISIBLE keeps the row height unchanged. The no-right-icon
		// style keeps the divider hidden on every row.
		if (position == this.datalistTitle.length - 1) {
			myholder.viewLine.setVisibility(View.INVISIBLE);
		} else if (this.style != MyInfoAdapter.SINGLE_TEXT_ADAPTER_NORIGHT_ICO) {
			myholder.viewLine.setVisibility(View.VISIBLE);
		}
		// This runs outside the try block, so a non-empty content array shorter than the titles
		// throws here; for example, five titles with three contents fail at position 3. The same
		// length rule holds for datalistShip below.
		if (this.datablistContent.length > 0) {
			myholder.txt2.setVisibility(View.VISIBLE);
			myholder.txt2.setText(this.datablistContent[position]);
		} else {
			myholder.txt2.setVisibility(View.GONE);
		}
		if (this.datalistShip.length > 0) {
			myholder.txtShip.setText(this.datalistShip[position]);
		} else {
			// A reused row view still holds the text of its last row.
			myholder.txtShip.setText("");
		}
		// This runs after the right text is set, so a stored "2" becomes "2张", and the right text
		// is made visible whatever the style chose.
		if (this.datalistTitle[position].equals("我的银行卡")) {
			myholder.txtShip.setVisibility(View.VISIBLE);
			myholder.txtShip.append("张");
		}
		return convertView;
	}

	class HolderView {
		ImageView imageIco;
		TextView txt1;
		TextView txt2;
		View viewLine;// 分割线
		TextView onlyblank;
		ImageView certificationStatus; // 是否已经认证
		TextView txtShip;
	}

}
