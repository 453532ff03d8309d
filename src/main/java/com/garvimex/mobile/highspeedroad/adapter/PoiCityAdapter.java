/*
 * Feeds a list of city and province entries to an Android list widget. Each row inflates the
 * poi_show layout. A ViewHolder stored as the row's tag caches the row's two TextViews, so
 * recycled rows skip the view lookups. The adapter keeps its own shallow copy of the list, so
 * changes to the caller's list appear only after setDatalist and a data-changed notice.
 */
package com.garvimex.mobile.highspeedroad.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvimex.mobile.highspeedroad.entiy.CityProvinceObj;
import com.garvimex.mobile.roadmian.R;

import java.util.ArrayList;

public class PoiCityAdapter extends BaseAdapter {

	private ArrayList<CityProvinceObj> dataList;

	private final Activity activity;

	public PoiCityAdapter(ArrayList<CityProvinceObj> dataList, Activity activity) {
		this.activity = activity;
		// clone copies the list but shares its entries, so later adds or removals on the caller's
		// list do not reach the adapter.
		this.dataList = (ArrayList<CityProvinceObj>) dataList.clone();
	}

	public void setDatalist(ArrayList<CityProvinceObj> dataList) {
		// Replaces the copy only; the caller must still call notifyDataSetChanged for the widget
		// to redraw.
		this.dataList = (ArrayList<CityProvinceObj>) dataList.clone();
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
		// The position doubles as the id, so an id changes whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View constomView = convertView;
		ViewHolder viewHolder = null;
		// A null convertView means there is no row to recycle, so the holder is built once here
		// and read back from the tag on reuse.
		if (constomView == null) {
			constomView = LayoutInflater.from(activity).inflate(R.layout.poi_show, null);
			viewHolder = new ViewHolder();
			viewHolder.currentCity = (TextView) constomView.findViewById(R.id.cityname);
			viewHolder.currentProvince = (TextView) constomView.findViewById(R.id.provincename);
			constomView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) constomView.getTag();
		}
		viewHolder.currentCity.setText(dataList.get(position).getCurrentCity());
		viewHolder.currentProvince.setText(dataList.get(position).getCurrentProvince());
		return constomView;
	}

	private static class ViewHolder {
		private TextView currentCity;
		private TextView currentProvince;
	}

}
