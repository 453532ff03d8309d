/*
 * The detail screen for one road incident. It reads an ObjIncident from the "incident" extra,
 * fills the text fields, and after a short delay centres a 2D AMap on the incident and adds a
 * marker whose icon depends on its type. Two GetData calls run against the incident's id:
 * queryEventDetail sets isIncidentExit when the incident can no longer be found, and queryCare,
 * run on every resume, sets the follow state. While isIncidentExit is true, the expand and follow
 * actions only show a toast. Following needs a login, and the MapView receives each lifecycle
 * callback it requires from this activity.
 */
package com.garvimex.mobile.activity.assistant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.garvimex.mobile.activity.LoginActivity;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.highspeedroad.data.GetData;
import com.garvimex.mobile.highspeedroad.entiy.ObjIncident;
import com.garvimex.mobile.interf.HttpData;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.ToastManager;

/**
 * 事件详情
 */
public class RoadDetail extends ParentActivity implements AMap.OnMarkerClickListener{
	
	/**
	 * MapView must receive onCreate, onResume, onPause, onSaveInstanceState and onDestroy from
	 * this activity, as the overrides below do.
	 */
	private MapView mapView;
	private ImageView gestureImage;//手势图标
	
	/** 覆盖物图标*/
	private static BitmapDescriptor themBitmap = null;
	//地图
	private AMap aMap;
	private ImageView roadImage;//路况图标
	private FrameLayout mapfragment;
	//整体信息
	private TextView highspeedName;
	private TextView txtState;
	private TextView txtType;
	private TextView txtDirect;
	private TextView txtStime;
	private TextView txtEtime;
	private TextView txtDesc;
	private LinearLayout roaddetailLinear;
	
	private LinearLayout progressLayout;
	/** 是否显示路况*/
	private boolean isTrafficShow;
	/** 点击事件*/
	private View.OnClickListener viewOnClickListener;
	/**
	 * Indexed by incident type, giving types 0 to 10. Types 4 and 5, 1 and 9, and 0 and 10 share
	 * an icon.
	 */
	private int incidintImageType[] = {R.drawable.dl_ditu_qita_ico,
			R.drawable.dl_ditu_shigu_ico,
			R.drawable.dl_ditu_huozai_ico,
			R.drawable.dl_ditu_luzhang_ico,
			R.drawable.dl_shigong_ico,
			R.drawable.dl_shigong_ico,
			R.drawable.dl_ditu_huodong_ico,
			R.drawable.dl_ditu_tianqi_ico,
			R.drawable.dl_ditu_zaihai_ico,
			R.drawable.dl_ditu_shigu_ico,
			R.drawable.dl_ditu_qita_ico};
	/** 拖动手势*/
	private boolean isGuesture;
	/** 关注*/
	private ImageView roadCareImage;//关注
	private TextView roadCareText;//关注
	private boolean isCared;//是否已经关注
	/**
	 * Set to true when queryEventDetail returns null or fails, and never reset afterwards.
	 */
	private boolean isIncidentExit;//是否道路事件存在
	private LinearLayout roadIncidentLinear;
	
	private ObjIncident incident;//事件对象

	/**
	 * On a 1080 px wide screen, icons are 1080 / 10.8 = 100 px square.
	 */
	private static final float RESOLUTIONRATIO = 10.8f;// 覆盖物图标边长 = 屏幕宽度 / RESOLUTIONRATIO
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.road_detail);
		super.onCreate(savedInstanceState);
		setInitHeadStatus(true, false, true, "事件详情", com.garvimex.mobile.roadmain.R.color.my_color_1, 0, 0, 1);
		
		mapView = (MapView) findViewById(R.id.map);
		mapfragment=(FrameLayout) findViewById(R.id.mapfragment);
		gestureImage=(ImageView) findViewById(R.id.gestureImage);
		roadImage=(ImageView) findViewById(R.id.roadImage);
		roaddetailLinear=(LinearLayout) findViewById(R.id.roaddetailLinear);
		progressLayout = (LinearLayout)findViewById(R.id.progressLayout);
		roadIncidentLinear=(LinearLayout) findViewById(R.id.roadIncidentLinear);
		roadCareImage=(ImageView) findViewById(R.id.roadCareImage);
		
        // The MapView must get the saved state before init() calls getMap.
        mapView.onCreate(savedInstanceState);
        
        // The screen starts in the collapsed state, with the detail panel shown.
        setFragmentHeight();
        //初始化地图
        init();
        //设置监听
        setViewOnClickListener();
        setEditTouchListener();
		roaddetailLinear.setOnClickListener(viewOnClickListener);
		roadIncidentLinear.setOnClickListener(viewOnClickListener);
		roadImage.setOnClickListener(viewOnClickListener);
		gestureImage.setOnClickListener(viewOnClickListener);
		
		// The icon is first set to "closed", then to "lit" once traffic is turned on, so the
		// screen opens with traffic on and isTrafficShow true.
		roadImage.setImageResource(R.drawable.dl_ditulightclose_ico);
		UiSettings uiSetting = aMap.getUiSettings();
		uiSetting.setZoomControlsEnabled(false);
        isTrafficShow=true;
        aMap.setTrafficEnabled(true);
        roadImage.setImageResource(R.drawable.dl_ditulight_ico);
	}

	@Override
	protected void iniView() {
		super.iniView();
		highspeedName=(TextView) findViewById(R.id.highspeedName);
		txtState=(TextView) findViewById(R.id.txtState);
		txtType=(TextView) findViewById(R.id.txtType);
		roadCareText=(TextView) findViewById(R.id.roadCareText);
		txtDirect=(TextView) findViewById(R.id.txtDirect);
		txtStime=(TextView) findViewById(R.id.txtStime);
		txtEtime=(TextView) findViewById(R.id.txtEtime);
		txtDesc=(TextView) findViewById(R.id.txtDesc);
		
		//初始化数据
		Bundle bundle = getIntent().getExtras();
		// getExtras returns null when the intent has no extras, so callers must start this screen
		// with a bundle holding the incident.
		incident = (ObjIncident)bundle.getSerializable("incident");
		if(incident != null){
			//查询事件是否存在
			queryEventDetail();
			
			highspeedName.setText(incident.getName());
			// An empty state shows "其他". A null state fails the "".equals test and is passed to
			// setText unchanged.
			if("".equals(incident.getState())){
				txtState.setText("其他");
			}else{
				txtState.setText(incident.getState());
			}
			String roadEvent[] = getResources().getStringArray(R.array.roadEvent);
			// The type indexes the roadEvent string array and must be within its length.
			txtType.setText(roadEvent[incident.getType()]);
			roadCareText.setText("关注");//未关注
			txtDirect.setText(incident.getDirect());
			txtStime.setText(incident.getStime());
			txtEtime.setText(incident.getEtime());
			txtDesc.setText(incident.getDesc());
			
			//延迟移动地图并加载覆盖物
			Handler handler = new Handler();  
	        // The runnable reads incident and aMap only when it fires, 500 ms later.
	        handler.postDelayed(new Runnable(){  
	            public void run() {  
	            	LatLng latLng=new LatLng(incident.getLatitude(), incident.getLongitude());
	    			aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
					//加载覆盖物
					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.position(latLng);
					setImgWithType(markerOptions, incident.getType());
					aMap.addMarker(markerOptions);
	            }
	        }, 500);
		}	
	}	
	
	/**
	 * 设置图片
	 * 
	 * @param markerOptions
	 * @param type
	 */
	private void setImgWithType(MarkerOptions markerOptions, int type){
		// The icon comes from the type passed on the first call; later calls reuse it until
		// onDestroy clears themBitmap.
		ImageView markerImage = new ImageView(this);
		markerImage.setImageResource(incidintImageType[type]);
		if(themBitmap == null)
			themBitmap = BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerImage));
		markerOptions.icon(themBitmap);

	}
	
	/**
	 * 监听事件
	 */
	private void setViewOnClickListener(){
		// A single listener serves four views and branches on the view id.
		viewOnClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The same toggle as onMarkerClick: expanding hides the panel and swaps the icon,
				// and collapsing goes through setFragmentHeight.
				if(v.getId() == R.id.gestureImage){//手势
					if(!isIncidentExit){//存在
						if(!isGuesture){
							isGuesture = true;
							gestureImage.setImageResource(R.drawable.dl_ditusuoxiao);
							roaddetailLinear.setVisibility(View.GONE);
						}else{
							isGuesture = false;
							setFragmentHeight();
						}
					}else{
						ToastManager.getInstance().showToast(RoadDetail.this, "此路段已恢复通行");
					}
				}else if(v.getId() == R.id.roadImage){//路况
					if(!isTrafficShow){
						isTrafficShow=true;
						aMap.setTrafficEnabled(true);
						roadImage.setImageResource(R.drawable.dl_ditulight_ico);//地图灯显示
					}else{
						isTrafficShow=false;
						aMap.setTrafficEnabled(false);
						roadImage.setImageResource(R.drawable.dl_ditulightclose_ico);//地图灯关闭
					}
				}else if(v.getId() == R.id.roadIncidentLinear){//关注
					if(!isIncidentExit){//存在
						if(!BaseApplication.is_Login){//用户没有登录
							// CLEAR_TOP removes any activities above an existing LoginActivity. On
							// return, onResume calls queryCare, which refreshes the follow state.
							startActivity(new Intent(RoadDetail.this,LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
						}else{//用户登录了
							if(!isCared){//没关注，进行关注
								doAttention();
							}else{//已关注，取消关注
								cancelAttention();
							}
						}
					}else{
						ToastManager.getInstance().showToast(RoadDetail.this, "此路段已恢复通行");
					}
				}else if(v.getId()==R.id.roaddetailLinear){//弹出框
					
				}
			}
		};
	}
	
	/**
	 * 修改fragment高度
	 */
	private void setFragmentHeight(){
		// This restores the icon and the panel but does not touch isGuesture; callers reset that
		// flag themselves.
		gestureImage.setImageResource(R.drawable.dl_ditufangda);
		roaddetailLinear.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 初始化地图
	 */
	private void init() {
        // The null check keeps the listener from being attached twice if init runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMarkerClickListener(this);
        }
    }
	
	/**
	 * 解决地图和scrollView的滑动冲突
	 */
	private void setEditTouchListener(){
		mapfragment.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				// Asking the parent not to intercept, on every touch, stops an enclosing scroll
				// view from taking map drags. Returning false lets the map still handle the event.
				mapfragment.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
	}
	
	 public static Bitmap convertViewToBitmap(View view){
		// The view is measured with no constraints, then laid out as a square whose side is
		// ScreenWidth / RESOLUTIONRATIO. For 720 px that is 66.67, truncated to 66.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, (int)(BaseApplication.ScreenWidth/RESOLUTIONRATIO), (int)(BaseApplication.ScreenWidth/RESOLUTIONRATIO));
		view.buildDrawingCache();
		return view.getDrawingCache();
	}  
	
	
	/**
	 * 查询关注状态 
	 */
	private void queryCare(){
		// The callback expects a Boolean. onFailed does nothing, so the earlier follow state
		// stays.
		GetData.getInstance().isAttention(this, progressLayout, String.valueOf(incident.getEventId()), new HttpData() {
			
			@Override
			public void onSuccess(Object datalist) {
				if((Boolean)datalist){//关注
					roadCareImage.setImageResource(R.drawable.dj_guanzhu_icon_down);
					isCared = true;
					roadCareText.setText("已关注");
				}else{//未关注
					roadCareImage.setImageResource(R.drawable.dj_guanzhu_icon_up);
					isCared = false;
					roadCareText.setText("关注");
				}
			}
			
			@Override
			public void onFailed(String resp) {
				
			}
		});
	}
	
	/**
	 * 关注
	 */
	private void doAttention(){
		// Only a true result changes state; false leaves the screen as it was with no message.
		GetData.getInstance().doAttention(this, progressLayout, String.valueOf(incident.getEventId()), new HttpData() {
			
			@Override
			public void onSuccess(Object datalist) {
				if((Boolean)datalist){//关注成功
					isCared = true;
					roadCareImage.setImageResource(R.drawable.dj_guanzhu_icon_down);
					roadCareText.setText("已关注");
					ToastManager.getInstance().showToast(RoadDetail.this, "已关注");
				}
			}
			
			@Override
			public void onFailed(String resp) {
				ToastManager.getInstance().showToast(RoadDetail.this_context, resp);
			}
		});
	}
	
	/**
	 * 取消加关注
	 */
	private void cancelAttention(){
		// Mirrors doAttention, setting isCared back to false on a true result.
		GetData.getInstance().cancelAttention(this, progressLayout, String.valueOf(incident.getEventId()), new HttpData() {
			
			@Override
			public void onSuccess(Object datalist) {
				if((Boolean)datalist){//取消关注成功
					isCared = false;
					roadCareImage.setImageResource(R.drawable.dj_guanzhu_icon_up);
					roadCareText.setText("关注");
					ToastManager.getInstance().showToast(RoadDetail.this, "已取消关注");
				}
			}
			
			@Override
			public void onFailed(String resp) {
				ToastManager.getInstance().showToast(RoadDetail.this_context, resp);
			}
		});
	}
	
	
    /**
	 * 方法必须重写
	 */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Run on every resume, so returning from the login screen shows the current follow state.
        queryCare();
    }
    /**
	 * 方法必须重写
	 */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    
    /**
	 * 方法必须重写
	 */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
	 * 方法必须重写
	 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the next instance builds its icon from its own incident type.
        themBitmap = null;//清空覆盖物图标
        mapView.onDestroy();
    }

	@Override
	public boolean onMarkerClick(Marker arg0) {
		if(!isIncidentExit){//存在
			if(!isGuesture){
				isGuesture = true;
				gestureImage.setImageResource(R.drawable.dl_ditusuoxiao);
				roaddetailLinear.setVisibility(View.GONE);
			}else{
				isGuesture = false;
				setFragmentHeight();
			}
		}else{
			ToastManager.getInstance().showToast(RoadDetail.this, "此路段已恢复通行");
		}
		// Returning false lets the map carry out its default marker-click behaviour as well.
		return false;
	}
	
	/**
	 * 查询事件详情
	 */
	private void queryEventDetail(){
		GetData.getInstance().queryEventDetail(this, progressLayout, incident.getEventId(), new HttpData() {
			
			@Override
			public void onSuccess(Object datalist) {
				// A non-null result leaves isIncidentExit as it was.
				if(datalist == null){
					isIncidentExit = true;
					ToastManager.getInstance().showToast(RoadDetail.this, "此路段已恢复通行");
				}
			}
			
			@Override
			public void onFailed(String resp) {
				isIncidentExit = true;
				ToastManager.getInstance().showToast(RoadDetail.this, "此路段已恢复通行");
			}
		});
	}

	/**
	 * 重写返回键，关闭界面
	 * @param keyCode
	 * @param event
	 * @return
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the screen; false is returned for every key, including back.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.finish();
		}

		return false;
	}
}
