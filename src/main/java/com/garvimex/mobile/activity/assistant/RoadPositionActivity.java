/*
 * Screen for choosing a route's start and end points before opening RoutePlanResltActivity.
 * onResume reloads two lists from DataHelper each time the screen shows: the saved common
 * addresses, laid out two per row in a grid, and the history of past start and end pairs. A point
 * can be picked in one of four ways: from SelectPositionActivity through onActivityResult, from a
 * tapped history row, from a common address delivered to mHandler, or by swapping the two fields.
 * Each of these writes the chosen coordinates into the shared GarvimexApplication.highspeedobj,
 * may store a new history row, and opens the route page after a short delay.
 */
package com.garvimex.mobile.activity.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvimex.mobile.adapter.sub.CommonAddressAdapter;
import com.garvimex.mobile.adapter.sub.HistoryAddressAdapter;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.application.sub.GarvimexApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.db.DataHelper;
import com.garvimex.mobile.entiy.HistoryAddressInfo;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.utils.sub.Constants;
import com.garvimex.mobile.widget.MyListViewFill;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Text fields show city names, while the matching coordinates live only in
 * GarvimexApplication.highspeedobj, so both must be updated together.
 */
public class RoadPositionActivity extends ParentActivity {
	private TextView editStartPoint;
	private TextView editEndPoint;
	private ImageView imageReserve;
	private TextView addAddressText;
	private MyListViewFill addressList;
	/**
	 * Holds the common addresses in display order; it is replaced, not refilled, by each reload
	 * from DataHelper.
	 */
	private List<HistoryAddressInfo> dataListCommon = new ArrayList<HistoryAddressInfo>();
	private List<HistoryAddressInfo> dataListHistory = new ArrayList<HistoryAddressInfo>();
	/**
	 * Grid rows for CommonAddressAdapter: each map has a "left" entry and a "right" entry, and an
	 * unused right slot holds a blank HistoryAddressInfo.
	 */
	private List<Map<String, HistoryAddressInfo>> dataList = new ArrayList<Map<String, HistoryAddressInfo>>();
	private CommonAddressAdapter commonAdapter;
	private MyListViewFill mylist;//历史列表
	private DataHelper dataHelper;
	private HistoryAddressAdapter historyAddressAdapter;
	private Button btn_Clear;//清空历史纪录
	private ImageView btn_Left;
	/**
	 * Static flag set to true just before each route-page launch from this screen; the shown code
	 * never resets it to false.
	 */
	public static boolean selectLocation = false;
	public static boolean isExitAddress = false;
	/**
	 * Guards the swap button: after one swap, further taps do nothing until onResume clears this
	 * again.
	 */
	private boolean is_Change = false;

	@Override
	protected void onCreate(Bundle arg0) {
		// Android only accepts window feature requests before content is added, so this must stay
		// ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.roadpostion);
		super.onCreate(arg0);

		//初始化头部
		setInitHeadStatus(true, false, true, "路线",
				com.garvimex.mobile.roadmain.R.color.my_color_1, 0, 0, 1);
	}

	@Override
	protected void iniView() {
		super.iniView();

		// The helper is created before the listeners are wired, because the click handlers and
		// onResume both read and write through it.
		dataHelper = new DataHelper(RoadPositionActivity.this);

		editStartPoint = (TextView)this.findViewById(R.id.editStartPoint);
		editEndPoint = (TextView)this.findViewById(R.id.editEndPoint);
		imageReserve = (ImageView)this.findViewById(R.id.image_reserve);
		addAddressText = (TextView)this.findViewById(R.id.addAddressText);
		addressList = (MyListViewFill)this.findViewById(R.id.addressList);
		mylist = (MyListViewFill)this.findViewById(com.garvimex.mobile.roadmain.R.id.mylist);
		btn_Clear = (Button)this.findViewById(R.id.btn_clear);
		btn_Left = (ImageView) findViewById(com.garvimex.mobile.roadmain.R.id.left_btn);
		
		// Listeners are attached only after every findViewById above, since both methods call
		// setOnClickListener or setOnItemClickListener on those views.
		statementClick();
		listOnItemClick();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables the swap button each time the screen returns to the foreground.
		is_Change = false;
		//延迟加载常用地址列表
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				dataList.clear();
				dataListCommon.clear();
				// The clear() above empties the old list, and this assignment then replaces it
				// with a fresh list from the database.
				dataListCommon = dataHelper.GetCommonAddressList();
				//常用地址倒序显示
				Collections.reverse(dataListCommon);

				// Pairs the reversed list into rows. With 1 address there is one row with a blank
				// right. With 5, the loop runs i=0 and 2, giving rows (0,1) and (2,3), then row
				// (4, blank), for 3 rows. With 4 there are rows (0,1) and (2,3). With 0 no row is
				// added and the adapter gets an empty list.
				if(dataListCommon.size() == 1) {
					Map<String, HistoryAddressInfo> map = new HashMap<String, HistoryAddressInfo>();
					map.put("left", dataListCommon.get(0));  
					map.put("right", new HistoryAddressInfo());  
					dataList.add(map);
				}
				else if(dataListCommon.size() > 1 && 1 == dataListCommon.size()%2) {
					// Stops at size-1 so that i+1 never reaches the unpaired last item, which is
					// added separately below.
					for (int i = 0; i < dataListCommon.size()-1; i += 2) {
						Map<String, HistoryAddressInfo> map = new HashMap<String, HistoryAddressInfo>();
						map.put("left", dataListCommon.get(i));  
						map.put("right", dataListCommon.get(i+1));  
						dataList.add(map);
					}
					Map<String, HistoryAddressInfo> map = new HashMap<String, HistoryAddressInfo>();
					map.put("left", dataListCommon.get(dataListCommon.size()-1));  
					map.put("right", new HistoryAddressInfo());  
					dataList.add(map);
				}
				else if(dataListCommon.size() > 1 && 0 == dataListCommon.size()%2) {
					for (int i = 0; i < dataListCommon.size(); i += 2) {
						Map<String, HistoryAddressInfo> map = new HashMap<String, HistoryAddressInfo>();
						map.put("left", dataListCommon.get(i));  
						map.put("right", dataListCommon.get(i+1));  
						dataList.add(map);
					}
				}
				// mHandler is passed to the adapter so that the grid can report a chosen common
				// address back through a COMMON_ADDRESS message.
				commonAdapter = new CommonAddressAdapter(dataList, RoadPositionActivity.this,mHandler);
				addressList.setAdapter(commonAdapter);
			}
		}, 200);
		
		//历史纪录
		dataListHistory = dataHelper.GetHistoryAddressList();
		// An empty history hides both the list and the clear button, so the clear button never
		// shows with nothing to clear.
		if(dataListHistory.size() == 0) {
			mylist.setVisibility(View.GONE);
			btn_Clear.setVisibility(View.GONE);
		}
		else {
			mylist.setVisibility(View.VISIBLE);
			btn_Clear.setVisibility(View.VISIBLE);
		}
		// The list is reversed from the order the database returns it, and the item-click handler
		// indexes this same reversed list, so each position matches the row shown.
		Collections.reverse(dataListHistory);
		historyAddressAdapter = new HistoryAddressAdapter(RoadPositionActivity.this, dataListHistory);
		mylist.setAdapter(historyAddressAdapter);
	}

	private View.OnClickListener mOnClickListener;  
	/**
	 * A COMMON_ADDRESS message carries the chosen HistoryAddressInfo in msg.obj. It sets only the
	 * end point and keeps the current start coordinates.
	 */
	private Handler mHandler =new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			case Constants.COMMON_ADDRESS:
				editEndPoint.setText(((HistoryAddressInfo)msg.obj).getCommonCity());
				GarvimexApplication.highspeedobj.setEndX(((HistoryAddressInfo)msg.obj).getCommonX());
				GarvimexApplication.highspeedobj.setEndY(((HistoryAddressInfo)msg.obj).getCommonY());
				GarvimexApplication.highspeedobj.setEndCity(((HistoryAddressInfo)msg.obj).getCommonCity());
				
				selectLocation = true;
				
				// The history row takes its start city from BaseApplication.myinfoobj, not from
				// the start field's text.
				boolean isInHistory = false;
				HistoryAddressInfo historyAddressInfo = new HistoryAddressInfo();
				historyAddressInfo.setEndCity(GarvimexApplication.highspeedobj.getEndCity());
				historyAddressInfo.setStartCity(BaseApplication.myinfoobj.getCity());
				historyAddressInfo.setStartX(GarvimexApplication.highspeedobj.getBeginX());
				historyAddressInfo.setStartY(GarvimexApplication.highspeedobj.getBeginY());
				historyAddressInfo.setEndX(GarvimexApplication.highspeedobj.getEndX());
				historyAddressInfo.setEndY(GarvimexApplication.highspeedobj.getEndY());
				// Scans the whole list without breaking early. Any entry with the same start and
				// end city names counts as a repeat, whatever its coordinates, so no second row is
				// inserted for it.
				for (int i = 0; i < dataListHistory.size(); i++) {
					if(TextUtils.equals(BaseApplication.myinfoobj.getCity(), dataListHistory.get(i).getStartCity()) && GarvimexApplication.highspeedobj.getEndCity().equals(dataListHistory.get(i).getEndCity())) {
						isInHistory = true;
					}
				}
				if(!isInHistory) {
					dataHelper.insertHistoryInfo(historyAddressInfo);
				}
				
				// The in-memory history list does not gain the new row here; it appears after
				// onResume reloads it from the database.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						startActivity(new Intent(RoadPositionActivity.this,RoutePlanResltActivity.class));
					}
				}, 500);
				break;

			default:
				break;
			}
		}
	};
	//各个控件点击事件
	private void statementClick() {
		// A single listener serves six views and dispatches on the view id.
		mOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				switch (v.getId()) {

				// The back arrow and the hardware back key both return explicitly to
				// RoadMainActivity and finish this screen.
				case com.garvimex.mobile.roadmain.R.id.left_btn:
					startActivity(new Intent(RoadPositionActivity.this,RoadMainActivity.class));
					finish();
					break;

				case R.id.image_reserve://反转
					// A swap needs both fields valid and different. For example, equal texts give
					// a toast and no change.
					if(isValit(editStartPoint) && isValit(editEndPoint)) {
						if(editStartPoint.getText().toString().equals(editEndPoint.getText().toString())){
							ToastManager.getInstance().showToast(RoadPositionActivity.this,"出发地和目的地不能相同");
							return;
						}
						if(!is_Change) {
							is_Change = true;
							// All four coordinates are read before any is written, so the start
							// and end values are exchanged without one overwriting the other.
							String beginCity = editStartPoint.getText().toString();
							String beginX = GarvimexApplication.highspeedobj.getBeginX();
							String beginY = GarvimexApplication.highspeedobj.getBeginY();
							String endCity = editEndPoint.getText().toString();
							String endX = GarvimexApplication.highspeedobj.getEndX();
							String endY = GarvimexApplication.highspeedobj.getEndY();
							//互换经纬度成员变量的值
							GarvimexApplication.highspeedobj.setBeginX(endX);
							GarvimexApplication.highspeedobj.setBeginY(endY);
							GarvimexApplication.highspeedobj.setEndX(beginX);
							GarvimexApplication.highspeedobj.setEndY(beginY);

							editStartPoint.setText(endCity);
							editEndPoint.setText(beginCity);
							Log.i("TAG",beginX+"LLL"+beginY+"LLL"+endX+"LLLL"+endY);

							// Unlike the other launch paths, a swap stores no history row.
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									selectLocation = true;//判断从哪个页面返回再跳到下个页面，true表示从该页面跳转到下个页面
									startActivity(new Intent(RoadPositionActivity.this,RoutePlanResltActivity.class));
								}
							}, 500);
						}
						
					}
					else {
						ToastManager.getInstance().showToast(RoadPositionActivity.this,"请选择出发地和目的地");
					}
					break;
				case R.id.btn_clear:
					// History is deleted from the database and from the list the repeat checks read.
					// The list and button stay hidden until onResume reloads the history.
					dataHelper.delectHistoryInfo();
					dataListHistory.clear();
					historyAddressAdapter.notifyDataSetChanged();
					mylist.setVisibility(View.GONE);
					btn_Clear.setVisibility(View.GONE);
					break;
				// The start, end and add-address taps all open SelectPositionActivity with the
				// same constant as both the "whichText" extra and the request code. The reply is
				// handled in onActivityResult.
				case R.id.editStartPoint://选择起始地址
					Intent intentStart = new Intent(RoadPositionActivity.this ,SelectPositionActivity.class);
					intentStart.putExtra("whichText", Constants.START_CITY);
					startActivityForResult(intentStart,Constants.START_CITY);
					break;
				case R.id.editEndPoint://选择结束地址
					Intent intentEnd = new Intent(RoadPositionActivity.this ,SelectPositionActivity.class);
					intentEnd.putExtra("whichText", Constants.END_CITY);
					startActivityForResult(intentEnd,Constants.END_CITY);
					break;
				case R.id.addAddressText://添加常用地址
					Intent addAddressStart = new Intent(RoadPositionActivity.this ,SelectPositionActivity.class);
					addAddressStart.putExtra("whichText", Constants.ADD_CITY);
					startActivityForResult(addAddressStart,Constants.ADD_CITY);
					break;
				default:
					break;
				}
			}
		};

		btn_Left.setOnClickListener(mOnClickListener);
		btn_Clear.setOnClickListener(mOnClickListener);
		addAddressText.setOnClickListener(mOnClickListener);
		imageReserve.setOnClickListener(mOnClickListener);
		editEndPoint.setOnClickListener(mOnClickListener);
		editStartPoint.setOnClickListener(mOnClickListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the helper that was created in iniView.
		dataHelper.Close();
	}

	/**
	 * 判断TextView中显示的起始点和终点是否有效
	 * @param textView
	 * @return  true表示有效，false无效
	 */
	private boolean isValit(TextView textView) {

		// For example, "  " trims to "" and gives false, and "终点" gives false. Any other text,
		// including "我的位置", counts as valid.
		if("终点".equals(textView.getText().toString().trim()) || "".equals(textView.getText().toString().trim())) {
			return false;
		}

		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key event is still passed on to super after finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, RoadMainActivity.class));
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	private AdapterView.OnItemClickListener mOnItemClickListener;  
	//历史纪录列表的点击事件
	private void listOnItemClick() {
		mOnItemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> Parent, View view, int position,
					long id) {
				// Copies both city names and all four coordinates from the tapped history row,
				// then opens the route page 500 ms later with no new history insert.
				editStartPoint.setText(dataListHistory.get(position).getStartCity());
				editEndPoint.setText(dataListHistory.get(position).getEndCity());
				GarvimexApplication.highspeedobj.setBeginX(dataListHistory.get(position).getStartX());
				GarvimexApplication.highspeedobj.setBeginY(dataListHistory.get(position).getStartY());
				GarvimexApplication.highspeedobj.setEndX(dataListHistory.get(position).getEndX());
				GarvimexApplication.highspeedobj.setEndY(dataListHistory.get(position).getEndY());
				
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						selectLocation = true;//判断从哪个页面返回再跳到下个页面，true表示从该页面跳转到下个页面
						startActivity(new Intent(RoadPositionActivity.this,RoutePlanResltActivity.class));
					}
				}, 500);
				
			}
		};
		mylist.setOnItemClickListener(mOnItemClickListener);  
	}
	protected void onActivityResult(int requestCode , int resultCode ,Intent data ){
		super.onActivityResult(requestCode, resultCode, data);

		// Dispatches on resultCode, compared against the same constants that are used as request
		// codes; requestCode is not read.
		if (resultCode == Constants.START_CITY) {
			if(data.getStringExtra("content").equals(editEndPoint.getText().toString())) {
				ToastManager.getInstance().showToast(RoadPositionActivity.this,"出发地和目的地不能相同");
				return;
			}
			
			boolean isInHistory = false;
			
			editStartPoint.setText(data.getStringExtra("content"));

			// The literal "我的位置" takes its coordinates from BaseApplication.myinfoobj instead of
			// the returned "x" and "y" extras.
			if (!"我的位置".equals(data.getStringExtra("content"))) {
				GarvimexApplication.highspeedobj.setBeginX(data.getStringExtra("x")+"");
				GarvimexApplication.highspeedobj.setBeginY(data.getStringExtra("y")+"");
			}
			else {
				GarvimexApplication.highspeedobj.setBeginX(BaseApplication.myinfoobj.getY()+"");
				GarvimexApplication.highspeedobj.setBeginY(BaseApplication.myinfoobj.getX()+"");
			}
			// The route page opens only once an end point has been chosen, that is, while the end
			// field no longer shows "终点". Otherwise only the start is set.
			if (!"终点".equals(editEndPoint.getText().toString())) {
				HistoryAddressInfo historyAddressInfo = new HistoryAddressInfo();
				if ("我的位置".equals(data.getStringExtra("content"))) {
					historyAddressInfo.setStartCity(BaseApplication.myinfoobj.getCity());
				}
				else {
					historyAddressInfo.setStartCity(editStartPoint.getText().toString());
				}
				historyAddressInfo.setEndCity(editEndPoint.getText().toString());
				historyAddressInfo.setStartX(GarvimexApplication.highspeedobj.getBeginX());
				historyAddressInfo.setStartY(GarvimexApplication.highspeedobj.getBeginY());
				historyAddressInfo.setEndX(GarvimexApplication.highspeedobj.getEndX());
				historyAddressInfo.setEndY(GarvimexApplication.highspeedobj.getEndY());
				// Uses the same city-name repeat check as the other paths; TextUtils.equals treats
				// two nulls as equal.
				for (int i = 0; i < dataListHistory.size(); i++) {
					if(TextUtils.equals(historyAddressInfo.getStartCity(), dataListHistory.get(i).getStartCity()) && TextUtils.equals(historyAddressInfo.getEndCity(), dataListHistory.get(i).getEndCity())) {
						isInHistory = true;
					}
				}
				if(!isInHistory) {
					dataHelper.insertHistoryInfo(historyAddressInfo);
				}
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						startActivity(new Intent(RoadPositionActivity.this,RoutePlanResltActivity.class));
					}
				}, 200);
			}

		}
		else if (resultCode == Constants.END_CITY) {//终点
			// End selection always sets the end coordinates from the extras, with no "我的位置"
			// special case for coordinates; only the stored city name is swapped, as below.
			if(data.getStringExtra("content").equals(editStartPoint.getText().toString())) {
				ToastManager.getInstance().showToast(RoadPositionActivity.this,"出发地和目的地不能相同");
				return;
			}
			
			editEndPoint.setText(data.getStringExtra("content"));

			GarvimexApplication.highspeedobj.setEndX(data.getStringExtra("x")+"");
			GarvimexApplication.highspeedobj.setEndY(data.getStringExtra("y")+"");

			selectLocation = true;//判断从哪个页面返回再跳到下个页面，true表示从该页面跳转到下个页面
			
			boolean isInHistory = false;
			HistoryAddressInfo historyAddressInfo = new HistoryAddressInfo();
			// In the history row, "我的位置" as the end is stored as the current city from
			// BaseApplication.myinfoobj, so the repeat check compares that city name.
			if ("我的位置".equals(editEndPoint.getText().toString())) {//将“我的位置”转换为对应的城市
				historyAddressInfo.setEndCity(BaseApplication.myinfoobj.getCity());
			}
			else {
				historyAddressInfo.setEndCity(editEndPoint.getText().toString());//如果不是“我的位置”，直接存入数据库
			}
			
			historyAddressInfo.setStartCity(editStartPoint.getText().toString());
			historyAddressInfo.setStartX(GarvimexApplication.highspeedobj.getBeginX());
			historyAddressInfo.setStartY(GarvimexApplication.highspeedobj.getBeginY());
			historyAddressInfo.setEndX(GarvimexApplication.highspeedobj.getEndX());
			historyAddressInfo.setEndY(GarvimexApplication.highspeedobj.getEndY());
			for (int i = 0; i < dataListHistory.size(); i++) {
				if(TextUtils.equals(historyAddressInfo.getStartCity(), dataListHistory.get(i).getStartCity()) && TextUtils.equals(historyAddressInfo.getEndCity(), dataListHistory.get(i).getEndCity())) {
					isInHistory = true;
				}
			}
			// An empty end is not stored.
			if(!isInHistory && !data.getStringExtra("content").equals("")) {
				dataHelper.insertHistoryInfo(historyAddressInfo);
			}
			//内容非空时跳转到路线规划页面
			if(!data.getStringExtra("content").equals("")) {
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						startActivity(new Intent(RoadPositionActivity.this, RoutePlanResltActivity.class));
					}
				}, 200);
			}
			
		}
		else if (resultCode == Constants.ADD_CITY) {
			// Adding a common address ignores "我的位置" and shows no message for it.
			if (!"我的位置".equals(data.getStringExtra("content"))) {
				boolean isExit = false;
				// The repeat check reads the database again instead of the displayed list. A match
				// on the city name alone rejects the new address with a toast.
				dataListCommon = dataHelper.GetCommonAddressList();
				for (int i = 0; i < dataListCommon.size(); i++) {
					if(dataListCommon.get(i).getCommonCity().equals(data.getStringExtra("content"))) {
						isExit = true;
					}
				}
				if(!isExit) {
					final HistoryAddressInfo historyAddressInfo = new HistoryAddressInfo();
					historyAddressInfo.setCommonCity(data.getStringExtra("content"));
					historyAddressInfo.setCommonX(data.getStringExtra("x"));
					historyAddressInfo.setCommonY(data.getStringExtra("y"));
					// The insert runs 200 ms later on the main thread; the grid shows it only
					// after onResume rebuilds the rows.
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							dataHelper.insertCommonInfo(historyAddressInfo);
						}
					}, 200);
				}
				else {
					ToastManager.getInstance().showToast(RoadPositionActivity.this,"您已添加此常用地址");
				}
				
			}
		}
	}
}
