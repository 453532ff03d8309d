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
 * Each row shows one stored route as "start——end".
 */
public class HistoryAddressAdapter extends BaseAdapter {
	private Context context;
	private List<HistoryAddressInfo> dataList;

	public HistoryAddressAdapter(Context context, List<HistoryAddressInfo> dataList) {
		this.context = context;
		this.dataList = dataList;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.histotyaddress, null);
			myholder.historyAddress_Item = (TextView) convertView.findViewById(R.id.historyAddress_Item);
			convertView.setTag(myholder);
		} else {
			myholder = (HolderView) convertView.getTag();
		}
		myholder.historyAddress_Item.setText(dataList.get(position).getStartCity() + "——"
				+ dataList.get(position).getEndCity());
		return convertView;
	}

	class HolderView {
		TextView historyAddress_Item;
	}
}
