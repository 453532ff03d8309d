/*
 * Reuses HistoryAddressAdapter's row recycling with its own row layout and text view id. Each row
 * shows the entry's search city instead of a start and end pair, and the constructor takes the
 * list before the context.
 */
package com.garvimex.mobile.adapter.sub;

import android.content.Context;

import com.garvimex.mobile.entiy.HistoryAddressInfo;
import com.garvimex.mobile.road.R;

import java.util.List;

/**
 * Each row shows one searched place by its saved name.
 */
public class StartPositionAdapter extends HistoryAddressAdapter {

	public StartPositionAdapter(List<HistoryAddressInfo> dataList, Context context) {
		super(context, dataList, R.layout.selectpostion_item, R.id.txt_1);
	}

	@Override
	protected String text(HistoryAddressInfo info) {
		return info.getSearchCity();
	}
}
