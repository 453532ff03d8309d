/*
 * Shows saved common addresses as a list of two-cell rows, where each row is a map whose "left"
 * and "right" entries fill the two text cells with their city. Tapping a cell posts a Message with
 * what = Constants.COMMON_ADDRESS and that cell's HistoryAddressInfo as obj to the handler given
 * to the constructor, so the owner of that handler acts on the choice.
 */
package com.garvimex.mobile.adapter.sub;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvimex.mobile.entiy.HistoryAddressInfo;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.sub.Constants;

import java.util.List;
import java.util.Map;

public class CommonAddressAdapter extends BaseAdapter {

	private Activity activity;
	private List<Map<String, HistoryAddressInfo>> dataList;
	private Handler mHandler;

	/**
	 * The list is held, not copied, so getCount and getView always read its current contents.
	 */
	public CommonAddressAdapter(List<Map<String, HistoryAddressInfo>> dataList, Activity activity, Handler mHandler) {
		this.activity = activity;
		this.dataList = dataList;
		this.mHandler = mHandler;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView myholder = null;
		// A row is inflated only when there is no view to recycle; the holder kept in the tag
		// caches both TextViews so recycled rows skip findViewById.
		if (convertView == null) {
			myholder = new HolderView();
			convertView = LayoutInflater.from(activity).inflate(R.layout.commonlist_item, null);
			myholder.addressLeft = (TextView) convertView.findViewById(R.id.addressLeft);
			myholder.addressRight = (TextView) convertView.findViewById(R.id.addressRight);
			convertView.setTag(myholder);
		} else {
			myholder = (HolderView) convertView.getTag();
		}

		// Both branches set the text so a recycled row never keeps the previous row's city; a
		// missing key clears the cell.
		if (dataList.get(position).get("left") != null && !"".equals(dataList.get(position).get("left"))) {
			myholder.addressLeft.setText(dataList.get(position).get("left").getCommonCity());
		} else {
			myholder.addressLeft.setText("");
		}
		if (dataList.get(position).get("right") != null && !"".equals(dataList.get(position).get("right"))) {
			myholder.addressRight.setText(dataList.get(position).get("right").getCommonCity());
		} else {
			myholder.addressRight.setText("");
		}
		// Listeners are attached again on every bind so they capture this call's position, not the
		// one the recycled view was first built for. The left cell posts whatever is stored, which
		// is null when the row has no "left" entry.
		myholder.addressLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Message msg = new Message();
				msg.what = Constants.COMMON_ADDRESS;
				msg.obj = dataList.get(position).get("left");
				mHandler.sendMessage(msg);
			}
		});
		myholder.addressRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The right cell posts only when the entry and its city are both non-null, so taps
				// on an empty right cell do nothing.
				if (dataList.get(position).get("right") != null && dataList.get(position).get("right").getCommonCity() != null) {
					Message msg = new Message();
					msg.what = Constants.COMMON_ADDRESS;
					msg.obj = dataList.get(position).get("right");
					mHandler.sendMessage(msg);
				}

			}
		});
		return convertView;
	}

	class HolderView {
		private TextView addressLeft;// 选择一个
		private TextView addressRight;// 选择一个
	}

}
