package com.garvimex.mobile.adapter.sub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvimex.mobile.entiy.HistoryAddressInfo;
import com.garvimex.mobile.road.R;

import java.util.List;

/**
 * Each row shows one searched place by its saved name.
 */
public class StartPositionAdapter extends BaseAdapter {
	private Context context;
	private List<HistoryAddressInfo> dataList;

	public StartPositionAdapter(List<HistoryAddressInfo> dataList, Context context) {
		this.dataList = dataList;
		this.context = context;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView myholder = null;
		if (convertView == null) {
			myholder = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.selectpostion_item, null);
			myholder.txt_1 = (TextView) convertView.findViewById(R.id.txt_1);
			convertView.setTag(myholder);
		} else {
			myholder = (HolderView) convertView.getTag();
		}
		myholder.txt_1.setText(dataList.get(position).getSearchCity());
		return convertView;
	}

	class HolderView {
		TextView txt_1;
	}
}
