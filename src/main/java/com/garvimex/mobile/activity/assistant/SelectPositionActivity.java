/*
 * Lets the user pick a place and hands it back to the calling activity as a result (extras "x",
 * "y", "content" and sometimes "city", with the caller's whichText as result code). There are
 * three ways to pick: tap a stored history entry, tap "my position", or type text. Typing asks
 * AMap input tips for suggestions, and tapping a suggestion runs a POI search. The first hit of
 * that search is saved to history through DataHelper and returned after a short delay. The history
 * list in dataList is shared by the adapter, the item click handler, the repeat check in close()
 * and the clear button.
 */
package com.garvimex.mobile.activity.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.garvimex.mobile.adapter.sub.StartPositionAdapter;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.application.sub.GarvimexApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.db.DataHelper;
import com.garvimex.mobile.entiy.HistoryAddressInfo;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.Common;
import com.garvimex.mobile.utils.sub.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * 选择地点
 * 
 */
public class SelectPositionActivity extends ParentActivity {
	/**
	 * City code of the user's current location, used to limit both the input tips and the POI
	 * search to that city.
	 */
	private String cityCode = "";
	private ListView selectPositionList;
	private TextView clearHistory;
	private DataHelper dataHelper;
	/**
	 * History entries as shown on screen; the adapter and the item click handler index the same
	 * list, so a row position maps straight to an entry.
	 */
	private List<HistoryAddressInfo> dataList = new ArrayList<HistoryAddressInfo>();
	private AutoCompleteTextView editContentAddress;
	private ListView addressList;
	private LinearLayout progress_layout;
	/**
	 * Names from the latest input-tip response, in the same order as the rows of addressList.
	 */
	private final List<String> arrayPosition = new ArrayList<String>();
	/**
	 * Passed in by the caller and sent back as the result code; END_CITY and ADD_CITY only change
	 * the hint text.
	 */
	private int whichText;
	private LinearLayout firstMyPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so it is already in place for anything the base
		// class does with views during creation.
		this.setContentView(R.layout.selectpostion);
		super.onCreate(savedInstanceState);
		this.setInitHeadStatus(true, false, true, "选择地点",
				com.garvimex.mobile.roadmain.R.color.my_color_1, 0, 0, 1);
	}

	@Override
	protected void iniView() {
		super.iniView();
		dataHelper = new DataHelper(this);
		selectPositionList = (ListView) findViewById(R.id.selectPositionList);
		clearHistory = (TextView) findViewById(R.id.clearHistory);
		editContentAddress = (AutoCompleteTextView) findViewById(R.id.edit_content_address);
		addressList = (ListView) findViewById(R.id.autoCompleteTextView);
		progress_layout = (LinearLayout) findViewById(R.id.progressLayout);
		firstMyPosition = (LinearLayout) findViewById(R.id.firstMyPosition);
		cityCode = GarvimexApplication.myinfoobj.getCityCode();
		whichText = getIntent().getIntExtra("whichText", 0);

		// The history rows and the clear button are hidden together when nothing is stored, and
		// shown together otherwise.
		dataList = dataHelper.GetSearchAddressList();
		if (dataList.isEmpty()) {
			selectPositionList.setVisibility(View.GONE);
			clearHistory.setVisibility(View.GONE);
		} else {
			selectPositionList.setVisibility(View.VISIBLE);
			clearHistory.setVisibility(View.VISIBLE);
		}

		switch (whichText) {
		case Constants.END_CITY:
			editContentAddress.setHint("选择终点");
			break;
		case Constants.ADD_CITY:
			editContentAddress.setHint("添加常用地址");
			break;

		default:
			break;
		}
		// Reversed in place, so the list shows rows in the opposite order to the one
		// GetSearchAddressList returns them.
		Collections.reverse(dataList);

		startPositionAdapter = new StartPositionAdapter(dataList,
				SelectPositionActivity.this);
		selectPositionList.setAdapter(startPositionAdapter);

		autoCompleteText();
		selectPositionClick();
		setOnClickListener();
	};

	private StartPositionAdapter startPositionAdapter;

	/**
	 * 历史地址点击事件
	 */
	private void selectPositionClick() {
		selectPositionList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// A history pick returns the stored text and coordinates without a "city"
						// extra and without writing to history again.
						editContentAddress.setText(dataList.get(position)
								.getSearchCity());
						Intent intent = new Intent();
						intent.putExtra("y", dataList.get(position).getSearchY());
						intent.putExtra("x", dataList.get(position).getSearchX());
						intent.putExtra("content",dataList.get(position).getSearchCity());

						SelectPositionActivity.this.setResult(whichText, intent);
						SelectPositionActivity.this.finish();
					}
				});
	}

	/*
	 * 联想自动匹配功能
	 */
	private void autoCompleteText() {
		editContentAddress.addTextChangedListener(new TextWatcher()
        {
			@Override
			public void onTextChanged(CharSequence chars, int start, int before, int count)
			{
				// Every edit sends a new tip request for the trimmed text within cityCode,
				// including edits made by setText elsewhere in this class.
				String newText = chars.toString().trim();
				//使用高德的API进行自动匹配
				Inputtips inputTips = new Inputtips(SelectPositionActivity.this, new Inputtips.InputtipsListener() {
					@Override
					public void onGetInputtips(List<Tip> tipList, int rCode) {
						// Only result code 0 fills the list; any other code hides it.
						if (rCode == 0) {// 正确返回
							if(!tipList.isEmpty())
							{
								addressList.setVisibility(View.VISIBLE);
							}else{
								addressList.setVisibility(View.GONE);
							}
							if (arrayPosition != null) {
								// The list is refilled and a fresh adapter is built on each
								// response, so rows always match the newest tips.
								arrayPosition.clear();
								for (int i = 0; i < tipList.size(); i++) {
									arrayPosition.add(tipList.get(i).getName());
								}
								ArrayAdapter<String> tipsAdapter = new ArrayAdapter<String>(
										getApplicationContext(),com.garvimex.mobile.roadmain.R.layout.single_text,
										com.garvimex.mobile.roadmain.R.id.txt_1, arrayPosition);
								addressList.setAdapter(tipsAdapter);
								tipsAdapter.notifyDataSetChanged();
							}
						}else{
							addressList.setVisibility(View.GONE);
						}
					}
				});
				try {
					inputTips.requestInputtips(newText, cityCode);
				} catch (AMapException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence chars, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable editable)
			{
				// Hides suggestions once the field is emptied; onTextChanged has still sent a
				// request for the empty text.
				if("".equals(editable.toString()))
				{
					addressList.setVisibility(View.GONE);
				}
			}
		});

		addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// setText fires onTextChanged again, so new tips are requested for the chosen name
				// while the POI search for it runs.
				editContentAddress.setText(arrayPosition.get(position));
				doSearchQuery(arrayPosition.get(position));
			}
		});
	}

	/**
	 * Saves the place to history unless an entry with the same text was loaded at creation (and
	 * not cleared since), then returns it to the caller. "x" carries the longitude and "y" the
	 * latitude.
	 */
	private void close(final String lsContent,final String city,final String longitude,final String latitude) {
		boolean isInHistory = false;
		HistoryAddressInfo info = new HistoryAddressInfo();
		info.setSearchCity(lsContent);
		info.setSearchX(longitude);
		info.setSearchY(latitude);
		// Entries are matched by text only, so the same name at other coordinates is not saved
		// again; the scan has no early exit.
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getSearchCity().equals(lsContent)) {
				isInHistory = true;
			}
		}
		if (!isInHistory) {
			dataHelper.insertSearchInfo(info);
		}
		// Handler() binds to the calling thread's looper. The result and finish() run 200 ms
		// later, after the history insert above has already completed.
		Handler handler = new Handler();
		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.putExtra("y", latitude);
				intent.putExtra("x", longitude);
				intent.putExtra("content", lsContent);
				intent.putExtra("city", city);
				SelectPositionActivity.this.setResult(whichText, intent);
				SelectPositionActivity.this.finish();
			}
		};
		handler.postDelayed(myRunnable, 200);
	}

	private View.OnClickListener mOnClickListener;

	private void setOnClickListener() {
		// One listener serves both the clear button and "my position", switching on the view id.
		mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				// The stored rows are deleted after 100 ms; the shown list, which close() checks
				// for repeats, is emptied at once.
				case R.id.clearHistory:
					dataList.clear();
					startPositionAdapter.notifyDataSetChanged();
					Handler handler = new Handler();
					Runnable myRunnable = new Runnable() {
						@Override
						public void run() {
							dataHelper.delectSearchInfo();
						}
					};
					handler.postDelayed(myRunnable, 100);
					selectPositionList.setVisibility(View.GONE);
					clearHistory.setVisibility(View.GONE);
					break;
				case R.id.firstMyPosition:
					// "My position" puts BaseApplication.myinfoobj.getX() into "y" and getY() into
					// "x". It adds no "city" extra and does not touch history.
					editContentAddress.setText("我的位置");
					Intent intent = new Intent();
					intent.putExtra("y", BaseApplication.myinfoobj.getX() + "");
					intent.putExtra("x", BaseApplication.myinfoobj.getY() + "");
					intent.putExtra("content", "我的位置");
					SelectPositionActivity.this.setResult(whichText, intent);
					SelectPositionActivity.this.finish();
					break;
				default:
					break;
				}
			}
		};
		firstMyPosition.setOnClickListener(mOnClickListener);
		clearHistory.setOnClickListener(mOnClickListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the DataHelper created in iniView.
		dataHelper.Close();
	}

	/**
	 * 搜索查询
	 */
	protected void doSearchQuery(final String keyWord) {
		progress_layout.setVisibility(View.VISIBLE);
		// The empty category means any kind of place matches the keyword within cityCode.
		PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityCode);// 第一个参数表示查询关键字，第二个参数表示查询类别，第三个参数表示城市区号
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		query.setPageNum(0);// 设置查第一页

		PoiSearch poiSearch = new PoiSearch(this, query);
		poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
			@Override
			public void onPoiSearched(PoiResult result, int rCode) {
				if (rCode == 0) {
					if (result != null && result.getQuery() != null) {
						// Only the first POI is used, and the tapped suggestion text, not the
						// POI's name, becomes "content".
						if (!result.getPois().isEmpty()) {
							PoiItem poiItem = result.getPois().get(0);
							close(keyWord
									,poiItem.getCityName()
									,poiItem
									.getLatLonPoint().getLongitude()
									+ "", poiItem.getLatLonPoint()
									.getLatitude()
									+ "");
						} else {
							Common.showToast(this_context, "请重新输入地址");
						}
					}
				}
				// The progress bar is hidden on every outcome, including a non-zero code or a null
				// result, which show nothing else.
				progress_layout.setVisibility(View.GONE);
			}

			@Override
			public void onPoiItemDetailSearched(PoiItemDetail item, int rCode) {
			}
		});
		poiSearch.searchPOIAsyn();
	}
}
