/*
 * List adapter that turns each HistoryAddressInfo in the given list into one row holding a single
 * TextView. The constructor chooses the row layout and the text view id, and text() chooses the
 * string. A subclass can therefore supply its own layout and text while reusing the row recycling
 * in getView. The list is held, not copied, so changes to it show once the adapter is notified.
 */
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
 * Each row shows one stored route as "start——end". StartPositionAdapter shows searched places
 * through the same rows of one text view.
 */
public class HistoryAddressAdapter extends BaseAdapter {
	private Context context;
	private List<HistoryAddressInfo> dataList;
	private int rowLayout;
	private int textId;

	public HistoryAddressAdapter(Context context, List<HistoryAddressInfo> dataList) {
		this(context, dataList, R.layout.histotyaddress, R.id.historyAddress_Item);
	}

	/**
	 * Lets subclasses reuse getView with another row layout and text view id. textId must name a
	 * TextView inside rowLayout, or the cast in getView fails.
	 */
	protected HistoryAddressAdapter(Context context, List<HistoryAddressInfo> dataList, int rowLayout, int textId) {
		this.context = context;
		this.dataList = dataList;
		this.rowLayout = rowLayout;
		this.textId = textId;
	}

	/** The row's text. */
	protected String text(HistoryAddressInfo info) {
		// For start city A and end city B, the row reads "A——B"; a null field prints as the word
		// null.
		return info.getStartCity() + "——" + info.getEndCity();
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
		// A recycled row already carries its holder as its tag, so the text view is looked up only
		// when a new row is inflated.
		if (convertView == null) {
			myholder = new HolderView();
			convertView = LayoutInflater.from(context).inflate(rowLayout, null);
			myholder.historyAddress_Item = (TextView) convertView.findViewById(textId);
			convertView.setTag(myholder);
		} else {
			myholder = (HolderView) convertView.getTag();
		}
		// Text is set on every call, since a recycled row still shows the text of the position it
		// held before.
		myholder.historyAddress_Item.setText(text(dataList.get(position)));
		return convertView;
	}

	class HolderView {
		TextView historyAddress_Item;
	}
}
