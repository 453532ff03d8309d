/*
 * Lists route locations read from maps of strings, in one of three ways chosen by the style given
 * at construction. Style 0 shows the begin and end locations joined by a dash as one grey HTML
 * line. Constants.HIGHSPEEDSTART and Constants.HIGHSPEEDEND show only the begin or end location,
 * with an add icon on the right. Rows are recycled through a holder, and the last row hides its
 * separator.
 */
package com.garvimex.mobile.adapter.sub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PositionAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
	private int style;

	/**
	 * The list is kept by reference, so getCount and getView see later changes to it.
	 */
	public PositionAdapter(Context context, ArrayList<Map<String, String>> listdata, int style) {
		this.context = context;
		this.dataList = listdata;
		this.style = style;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView myholder = null;
		if (convertView == null) {
			myholder = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.highspeed_address_item, null);

			myholder.txt_1 = (TextView) convertView.findViewById(com.garvimex.mobile.roadmain.R.id.txt_1);
			myholder.txt_2 = (TextView) convertView.findViewById(com.garvimex.mobile.roadmain.R.id.txt_2);
			myholder.image_ico = (ImageView)convertView.findViewById(com.garvimex.mobile.roadmain.R.id.image_ico);
			myholder.line1 = convertView.findViewById(R.id.line1);
			convertView.setTag(myholder);
		} else {
			myholder = (HolderView) convertView.getTag();
		}
		// INVISIBLE rather than GONE keeps the last row at the same height, and every other row
		// sets VISIBLE so a recycled view gets its line back.
		if (position == dataList.size()-1) {
			myholder.line1.setVisibility(View.INVISIBLE);
		}else {
			myholder.line1.setVisibility(View.VISIBLE);
		}
		
		switch (style) {
		case 0:
			myholder.image_ico.setVisibility(View.VISIBLE);
	          // Missing keys concatenate as the text "null". For example, beginLocation A and
	          // endLocation B give <font color='#9c9c9c'>A——B</font>.
	          final String start ="<font color='#9c9c9c'>"+ dataList.get(position).get("beginLocation");
	          final String end ="——"+dataList.get(position).get("endLocation") + "</font>";
	          
			// imageGetter is passed so any img tag in the markup becomes a drawable, and no tag
			// handler is given.
			myholder.txt_1.setText(Html.fromHtml(start+end,imageGetter,null));
			break;

		case Constants.HIGHSPEEDSTART:
			// 已经输入了起点。
			myholder.txt_1.setText(dataList.get(position).get("beginLocation"));
			// The city is set but the view is then hidden, so only the location shows.
			myholder.txt_2.setText(dataList.get(position).get("startCity"));
			myholder.txt_1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.highspeed_add, 0);
			myholder.txt_2.setVisibility(View.GONE);
			break;

		case Constants.HIGHSPEEDEND:
			// 已经输入终点。
			myholder.txt_1.setText(dataList.get(position).get("endLocation"));
			myholder.txt_2.setText(dataList.get(position).get("endCity"));
			myholder.txt_1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.highspeed_add, 0);
			myholder.txt_2.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}

	class HolderView {
		TextView txt_1;
		TextView txt_2;
		ImageView  image_ico;
		View line1;
	}

	/**
	 * 使用Html.fromHtml 把img 标签的文字替换成为图片
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			// The img src must be a decimal resource id, since any other text makes parseInt throw
			// NumberFormatException.
			int rId = Integer.parseInt(source);
			Drawable drawable = context.getResources().getDrawable(rId);
			// Html needs explicit bounds to draw the image, and the intrinsic size shows it at its
			// natural size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		}
	};
}
