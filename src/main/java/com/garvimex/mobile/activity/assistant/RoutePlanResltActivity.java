/*
 * Shows a driving route and road incidents on an AMap 2D map. onResume sets up the map once and
 * checks that GPS is on; if it is off, it offers the location settings dialog. Otherwise it turns
 * on live traffic, loads incidents for the visible area and, while no route is held, starts an
 * asynchronous drive-route search between points read from GarvimexApplication.highspeedobj. The
 * search listener draws the first returned path and, a second later, records the camera view that
 * BackSquareOne returns to. Each finished camera move re-queries incidents; markerList,
 * bitmapReslutList and incidents stay aligned by index, and onPause frees markers and bitmaps.
 */
package com.garvimex.mobile.activity.assistant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.garvimex.mobile.activity.LoginActivity;
import com.garvimex.mobile.activity.sub.MyInfoDriver;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.application.sub.GarvimexApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.highspeedroad.data.GetData;
import com.garvimex.mobile.highspeedroad.entiy.ObjIncident;
import com.garvimex.mobile.interf.HttpData;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.Constants;
import com.garvimex.mobile.utils.SharePreferenceUtils;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.widget.CustomPhotoDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanResltActivity extends ParentActivity implements
        AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {
    /**
     * Obtained once in init(), which onResume calls, so it is null until the first resume.
     */
    private AMap aMap;
    private MapView mapView;
    private RouteSearch routeSearch;
    /**
     * Set only on a successful drive search; while it stays null, each resume with the route flag
     * set searches again.
     */
    private DriveRouteResult driveRouteResult;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private LinearLayout progress_layout;
    private ImageView roadImage;

    /**
     * Mirrors the traffic layer state so the roadImage button can toggle it and pick the matching
     * icon.
     */
    private boolean isTrafficShow;



    /**
     * Compared against the rCode of a drive search; this branch and the next both just hide the
     * progress layout.
     */
    private static final int SERCHERROE = 27; // 搜索失败
    private static final int SERCHKEYERROR = 32; // key验证无效！
    /**
     * Marker periods start at 1, so subtracting this maps a clicked marker back to its index in
     * incidents.
     */
    private static final int INDEX_DIFF = 1;// 车辆出行列表定位值不一致差值

    /**
     * Divisor of the screen width for the square incident icon size, e.g. 1080 / 10.8 = 100 px.
     */
    private static final float RESOLUTIONRATIO = 10.8f;
    // 使用一个数组维持addmarker端点住
    private static List<Bitmap> bitmapReslutList = new ArrayList<Bitmap>();



    /**
     * Flag values for convertViewToBitmap that choose between the view's measured size and the
     * fixed square icon size.
     */
    private static final int MARKERIMAGETYPE = 0; // 添加Image类型--圆点通用Image
    private static final int INCIDINTIMAGETYPE = 1; // 添加Image--事故类型Image


    private View.OnClickListener viewOnClickListener;

    /**
     * Replaced by each successful incident query; its order must match the periods given to the
     * markers in markerList.
     */
    private List<ObjIncident> incidents = new ArrayList<ObjIncident>();

    /**
     * Bounding box of the visible map used for incident queries: X is longitude and Y is latitude,
     * with start at the top-left and end at the bottom-right.
     */
    private double startX;
    private double startY;
    private double endX;
    private double endY;
    private ImageView backSquareOne;
    /**
     * Ensures that the camera view is captured only once, after the first drawn route, so later
     * camera moves don't overwrite it.
     */
    private boolean isChangeLocation = false;
    private LatLng movePoint;
    private float originalZoom = 8f;





    /**
     * Indexed directly by an incident's type, so a type must be in the range 0 to 10 or
     * setImgWithType throws.
     */
    private int[] incidintImageType = {
            R.drawable.dl_ditu_qita_ico,
            R.drawable.dl_ditu_shigu_ico,
            R.drawable.dl_ditu_huozai_ico,
            R.drawable.dl_ditu_luzhang_ico,
            R.drawable.dl_shigong_ico,
            R.drawable.dl_shigong_ico,
            R.drawable.dl_ditu_huodong_ico,
            R.drawable.dl_ditu_tianqi_ico,
            R.drawable.dl_ditu_zaihai_ico,
            R.drawable.dl_ditu_shigu_ico,
            R.drawable.dl_ditu_qita_ico };



    /**
     * Delay before the right header button opens the login or profile screen.
     */
    private static final int DELAY_MILLISECOND = 500;

    /**
     * Dialog size as fractions of the screen width, e.g. 720 px gives a 576 by 360 dialog.
     */
    private static final double ZOOM_WEIGHT = 0.8;
    private static final double ZOOM_HEIGHT = 0.5;
    /**
     * Markers currently drawn for incidents, in the same order as incidents.
     */
    private List<Marker> markerList = new ArrayList<Marker>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because a window feature can't be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
        setContentView(R.layout.route_plan_result);
        super.onCreate(savedInstanceState);

        setInitHeadStatus(true, false, true, "线路详情", com.garvimex.mobile.roadmain.R.color.my_color_1, 0,
                0, 1);
        mapView = (MapView) findViewById(R.id.map);
        progress_layout = (LinearLayout) findViewById(R.id.progressLayout);
        backSquareOne = (ImageView) findViewById(R.id.BackSquareOne);

        roadImage = (ImageView) findViewById(R.id.roadImage);


        routeSearch = new RouteSearch(this);
        // MapView needs each lifecycle call forwarded to it, starting here with the saved state.
        mapView.onCreate(savedInstanceState);

        // Reloads the login flag from preferences so the right button picks the right screen.
        BaseApplication.is_Login = SharePreferenceUtils.getInstance(this)
                .readBolConfig("is_login", false);


        setViewOnClickListener();

        // The button is hidden, but its image and click handler are still set up.
        btn_right.setVisibility(View.GONE);
        btn_right.setImageResource(R.drawable.dj_gerenz_btn);       
        
        btn_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!BaseApplication.is_Login){
                            // Opened for a result with the login request code so a later result
                            // can be matched to it.
                            startActivityForResult(new Intent(this_context,LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),Constants.RequstLOGINCODE);
                        }else{
                            startActivity(new Intent(this_context,MyInfoDriver.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                    }
                }, DELAY_MILLISECOND);

                
            }
        });
        btn_back.setOnClickListener(viewOnClickListener);

        roadImage.setOnClickListener(viewOnClickListener);

        backSquareOne.setOnClickListener(viewOnClickListener);



        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
                Log.d("WalkRouteResult", String.valueOf(rCode));
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
                // A code of 0 counts as success; every branch, including an empty result, hides
                // the progress layout.
                if (rCode == 0) {
                    if (result != null && result.getPaths() != null
                            && !result.getPaths().isEmpty()) {
                        driveRouteResult = result;
                        // Only the first path is drawn; any other alternatives are ignored.
                        final DrivePath drivePath = driveRouteResult.getPaths()
                                .get(
                                        0);
                        RouteTool drivingRouteOverlay = new RouteTool(
                                RoutePlanResltActivity.this, aMap, drivePath,
                                driveRouteResult.getStartPos(),
                                driveRouteResult.getTargetPos());
                        // Line width depends on the exact screen width: 460 px gives 6, 720 px
                        // gives 8, and any other width, such as 1080, gives 12.
                        if (460 == BaseApplication.ScreenWidth) {
                            drivingRouteOverlay.setLineWidth(6);
                        } else if (720 == BaseApplication.ScreenWidth) {
                            drivingRouteOverlay.setLineWidth(8);
                        } else {
                            drivingRouteOverlay.setLineWidth(12);
                        }
                        drivingRouteOverlay.setNodeIconVisibility(false);
                        drivingRouteOverlay.addToMap();
                        // Zooming to the route triggers onCameraChangeFinish, which reloads
                        // incidents for the new view.
                        drivingRouteOverlay.zoomToSpan();

                        progress_layout.setVisibility(View.GONE);

                        // 延迟1s后记录
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // The one-second delay lets the zoom to span settle, so the
                                // recorded target and zoom are the ones that frame the route.
                                if(!isChangeLocation){
                                    if(aMap!=null){
                                        movePoint = aMap.getCameraPosition().target;
                                        isChangeLocation = true;
                                        originalZoom = aMap.getCameraPosition().zoom;
                                    }
                                }

                            }
                        }, 1000);



                        progress_layout.setVisibility(View.GONE);


                    } else {

                        progress_layout.setVisibility(View.GONE);
                    }
                } else if (rCode == SERCHERROE) {
                    progress_layout.setVisibility(View.GONE);
                } else if (rCode == SERCHKEYERROR) {
                    progress_layout.setVisibility(View.GONE);

                } else {

                    progress_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
                Log.d("onBusRouteSearched", String.valueOf(rCode));
            }
        });

    }

    /**
     * Builds one listener shared by the back button, the traffic toggle and the return-to-route
     * button, which it tells apart by view id.
     */
    private void setViewOnClickListener() {

        viewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.roadImage) {
                    LocationManager locationManager = (LocationManager) getSystemService(
                            Context.LOCATION_SERVICE);
                    // 判断GPS模块是否开启，未开启则提示
                    if (!locationManager
                            .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // Traffic can't be toggled while GPS is off; the settings dialog is shown
                        // instead.
                        showDialog();
                        return;
                    }


                    if (aMap != null) {
                        // Each click flips the traffic layer and swaps the icon to match.
                        if (!isTrafficShow) {
                            //开启实时路况
                            isTrafficShow = true;
                            aMap.setTrafficEnabled(isTrafficShow);
                            roadImage.setImageResource(R.drawable.dl_ditulight_ico);
                        } else {
                            isTrafficShow = false;
                            aMap.setTrafficEnabled(isTrafficShow);
                            roadImage.setImageResource(R.drawable.dl_ditulightclose_ico);
                        }
                    }
                } else if (v.getId() == com.garvimex.mobile.roadmain.R.id.left_btn) {
                    finish();
                }else if(v.getId()==R.id.BackSquareOne){
                    // Does nothing until a route has been drawn and its camera view recorded.
                    if(movePoint!=null){
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(movePoint));
                        // Moves the center first and then the zoom, which restores the view saved
                        // after the route was drawn.
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(originalZoom));
                    }
                }
            }
        };
    }

    /**
     * Needs all four route coordinates to be present; if any is null, a toast appears and no
     * search starts.
     */
    private void searchRoute() {

        if (GarvimexApplication.highspeedobj.getBeginY() != null
                && GarvimexApplication.highspeedobj.getBeginX() != null
                && GarvimexApplication.highspeedobj.getEndY() != null
                && GarvimexApplication.highspeedobj.getEndX() != null) {

            progress_layout.setVisibility(View.VISIBLE);
            // A begin latitude of the string "0.0" means there is no start point, so the user's
            // own position from myinfoobj is used instead.
            if ("0.0".equals(GarvimexApplication.highspeedobj.getBeginY())) {
                mStartPoint = new LatLonPoint(BaseApplication.myinfoobj.getX(),
                        BaseApplication.myinfoobj.getY());
            } else {
                // LatLonPoint takes latitude then longitude, so the Y strings go first; a value
                // that is not numeric makes parseDouble throw.
                mStartPoint = new LatLonPoint(Double
                        .parseDouble(GarvimexApplication.highspeedobj
                                .getBeginY()), Double
                        .parseDouble(GarvimexApplication.highspeedobj.getBeginX()));
            }

            mEndPoint = new LatLonPoint(Double
                    .parseDouble(GarvimexApplication.highspeedobj.getEndY()),
                    Double
                            .parseDouble(GarvimexApplication.highspeedobj
                                    .getEndX()));
            // Mode 0 is passed as the drive mode; the result arrives later in
            // onDriveRouteSearched.
            searchRouteResult(0);

        } else {
            // 未获取到起始和终止点位置信息
            ToastManager.getInstance().showToast(
                    RoutePlanResltActivity.this, "未获取到位置信息");

        }

    }


    /**
     * mStartPoint and mEndPoint must be set before this call; the search runs asynchronously and
     * reports back through the listener set in onCreate.
     */
    public void searchRouteResult(int driveMode) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, driveMode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query);

    }


    /**
     * 展示对话框
     */
    private void showDialog() {

        // 以屏幕宽度为基准设置对话框尺寸
        CustomPhotoDialog dialog = new CustomPhotoDialog(this,
                new String[]{"请在系统中设置打开定位功能，允许确定您的位置!", "", "确定", "取消"},
                (int) (BaseApplication.ScreenWidth * ZOOM_WEIGHT),
                (int) (BaseApplication.ScreenWidth * ZOOM_HEIGHT), false);
        // The dialog text array holds the message and then the labels, and the buttons are wired
        // before the dialog appears.
        showSelectPic(dialog);

    }

    /**
     * 设置对话框按钮事件并显示
     */
    private void showSelectPic(final CustomPhotoDialog dialog) {

        // The left button is hidden unless the dialog allows preview; this dialog is built with
        // preview off.
        if (!dialog.isPreview) { // 不可预览，隐藏预览按钮
            dialog.leftButton.setVisibility(View.GONE);
        }
        // 打开定位设置
        dialog.centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens the location source settings; if no activity handles that, it falls back
                // to the general settings screen.
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setAction(Settings.ACTION_SETTINGS);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        // If even the general settings can't open, the error is reported to
                        // analytics and not rethrown.
                        MobclickAgent.reportError(this_context, e);
                    }
                }

                // The dialog closes whether or not a settings screen opened.
                dialog.dismiss();

            }
        });

        // 取消
        dialog.rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * Runs on every resume but does its setup only once, so the listeners and the starting zoom of
     * 8 are applied a single time.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMarkerClickListener(this);//如果要监听对于marker的点击，这里需要给地图设置监听者
            aMap.setOnCameraChangeListener(this);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(8));
        }
    }


    /**
     * Clamps the current bounds first, so the query always gets a box inside the fixed region.
     */
    private void queryIncident() {

        validCurrentArea();
        GetData.getInstance().queryIncident(this_context, null, startX, startY, endX, endY, new HttpData() {

            @Override
            public void onSuccess(Object datalist) {
                // The response is cast to a list of ObjIncident; anything else fails here.
                incidents = (List<ObjIncident>) datalist;
                if (null != aMap) {
                    // Old markers are destroyed and their bitmaps recycled before new ones are
                    // added, so a query result replaces the previous one instead of adding to it.
                    for (int j = 0; j < markerList.size(); j++) {
                        markerList.get(j).destroy();
                    }
                    for (int m = 0; m < bitmapReslutList.size(); m++) {
                        bitmapReslutList.get(m).recycle();
                    }
                    markerList.clear();
                    bitmapReslutList.clear();
                    System.gc();
                }
                // Each incident becomes one marker whose period is its index plus 1, e.g. the
                // third incident gets period 3, which onMarkerClick turns back into index 2.
                for (int i = 0; i < incidents.size(); i++) {
                    ObjIncident incident = incidents.get(i);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(incident.getLatitude(), incident.getLongitude()));
                    setImgWithType(markerOptions, incident.getType());
                    markerOptions.period(i + INDEX_DIFF);
                    markerList.add(aMap.addMarker(markerOptions));


                }

            }

            @Override
            public void onFailed(String resp) {

            }
        });
    }


    /**
     * Renders the icon for the type through an ImageView into a square bitmap and sets it as the
     * marker icon when a descriptor can be made.
     */
    private void setImgWithType(MarkerOptions markerOptions, int eventType) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(incidintImageType[eventType]);
        Bitmap bitmap = convertViewToBitmap(imageView, INCIDINTIMAGETYPE);

        if (null != BitmapDescriptorFactory.fromBitmap(bitmap)) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }


    /**
     * Measures the view with no size limit, lays it out at its measured size or at the square
     * incident size, and returns its drawing cache.
     */
    public static Bitmap convertViewToBitmap(View view, int flagType) {
        // For example, a 720 px wide screen gives 720 / 10.8 = 66.67, truncated to 66 px.
        int incidentImgSize = (int) (BaseApplication.ScreenWidth / RESOLUTIONRATIO);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        if (flagType == MARKERIMAGETYPE) {  //Marker 的Icon Res
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else if (flagType == INCIDINTIMAGETYPE) {  //Marker 的Icon Res
            view.layout(0, 0, incidentImgSize, incidentImgSize);
        }
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // Recording every bitmap here lets onPause and the next incident query recycle them.
        bitmapReslutList.add(bitmap);
        return bitmap;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Must run before the GPS check, because the branch below uses aMap.
        init();
        LocationManager locationManager = (LocationManager) getSystemService(
                Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，未开启则提示
        if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // With GPS off, traffic, incidents and the route are all skipped until a later resume
            // finds GPS on.
            showDialog();
        } else {
            //默认开启实时路况
            isTrafficShow = true;
            aMap.setTrafficEnabled(isTrafficShow);
            roadImage.setImageResource(R.drawable.dl_ditulight_ico);

            UiSettings uiSetting = aMap.getUiSettings();
            uiSetting.setCompassEnabled(true);
            queryIncident();
            // A route is searched only when RoadPositionActivity.selectLocation is set, and only
            // until one has been found: a later resume keeps the route already drawn.
            if(RoadPositionActivity.selectLocation && driveRouteResult == null){
                searchRoute();
            }
        }
        // Always forwarded, whichever branch ran.
        mapView.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity; false is returned for every key, including back.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Markers and icon bitmaps are freed whenever the screen is left; the next resume rebuilds
        // them through queryIncident.
        for (int i = 0; i < markerList.size(); i++) {
            markerList.get(i).destroy();
        }
        for (int i = 0; i < bitmapReslutList.size(); i++) {
            bitmapReslutList.get(i).recycle();
        }

        markerList.clear();
        bitmapReslutList.clear();
        System.gc();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state in the same bundle it is given in onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(aMap!=null){
            // Removes all overlays, route and markers included, before the map view is destroyed.
            aMap.clear();
        }
        mapView.onDestroy();
    }


    @Override
    public boolean onMarkerClick(final Marker marker) {
        // The route's start and end markers stand for no incident.
        if (!markerList.contains(marker)) {
            return false;
        }
        Intent intent = new Intent(RoutePlanResltActivity.this, RoadDetail.class);
        Bundle bundle = new Bundle();
        // The period minus 1 picks the matching incident, e.g. period 1 gives incidents.get(0).
        bundle.putSerializable("incident", incidents.get(marker.getPeriod() - INDEX_DIFF));
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Returning false lets the map run its default marker handling as well as opening the
        // detail screen.
        return false;

    }


    /**
     * Projects the screen's top-left and bottom-right corners to map coordinates to get the
     * visible box; it uses the full screen size, not the size of the map view.
     */
    private void getCurrentCoordinate() {



        LatLng topLeft = aMap.getProjection().fromScreenLocation(
                new Point(0, 0));

        LatLng bottomRight = aMap.getProjection().fromScreenLocation(
                new Point(BaseApplication.ScreenWidth,
                        BaseApplication.ScreenHeight));

        startX = topLeft.longitude; // 左X
        startY = topLeft.latitude; // 顶Y
        endX = bottomRight.longitude; // 右X
        endY = bottomRight.latitude; // 底Y
    }

    /**
     * Each bound outside the range is reset to a fixed edge, e.g. startX = 60 becomes 67.155319;
     * startX = 150 also becomes 67.155319, because the left edge is used for any out-of-range
     * start.
     */
    private void validCurrentArea() {

        /*
         * 此处的数字为假设区域:(北方区域) left:67.155319 top:16.720385
		 *
		 * right:138.164063 bottom:55.203953
		 */

        if (!(67.155319 < startX) || !(startX < 138.164063)) {
            startX = 67.155319;
        }

        if (!(16.720385 < startY) || !(startY < 55.203953)) {
            // Start is the top, so an out-of-range start latitude takes the upper value 55.203953
            // and an out-of-range end latitude takes the lower value 16.720385.
            startY = 55.203953;
        }

        if (!(67.155319 < endX) || !(endX < 138.164063)) {
            endX = 138.164063;
        }

        if (!(16.720385 < endY) || !(endY < 55.203953)) {
            endY = 16.720385;
        }
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Every finished pan or zoom recomputes the bounds and reloads incidents, which replaces
        // all incident markers.
        getCurrentCoordinate();
        queryIncident();
    }
}
