/*
 * Shows a map with live traffic and incident markers, plus a city search box backed by a local
 * province and city database. onCreate loads every city into cityArray, and the text watcher
 * filters it into tempCityArray for the list. Picking a city runs a POI search whose first hit
 * recenters the map. onResume creates the map once and, when GPS is enabled, turns traffic on and
 * queries incidents; after that, each finished camera move reprojects the screen corners and
 * reloads incidents, redrawing all markers. Marker bitmaps are collected in a static list so they
 * can be recycled before each redraw and on destroy, and the MapView gets the lifecycle calls it
 * needs.
 */
package com.garvimex.mobile.activity.assistant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.garvimex.mobile.activity.sub.LoginActivity;
import com.garvimex.mobile.activity.sub.MyInfoDriver;
import com.garvimex.mobile.application.AppManager;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.application.sub.GarvimexApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.db.DBManager;
import com.garvimex.mobile.entiy.Address;
import com.garvimex.mobile.highspeedroad.adapter.PoiCityAdapter;
import com.garvimex.mobile.highspeedroad.data.GetData;
import com.garvimex.mobile.highspeedroad.entiy.CityProvinceObj;
import com.garvimex.mobile.highspeedroad.entiy.ObjIncident;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.interf.CallBackParent;
import com.garvimex.mobile.interf.HttpData;
import com.garvimex.mobile.lib.exception.HttpException;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.Common;
import com.garvimex.mobile.utils.Constants;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.SharePreferenceUtils;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.utils.sub.Function;
import com.garvimex.mobile.widget.CustomPhotoDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.UnsupportedEncodingException;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * * 实时路况地图页面
 *
 */
public class RoadMainActivity extends ParentActivity implements AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {
    private MapView mapView;
    private AMap aMap;
    /**
     * Tracks whether the traffic layer is on, so the roadImage button can toggle it and swap its
     * icon.
     */
    private boolean isTrafficShow;
    private DBManager dbm;
    private final List<Address> provinceArray = new ArrayList<Address>();
    /**
     * Every searchable city, filled once by queryProvince; the search box filters it into
     * tempCityArray, which is the list the adapter shows.
     */
    private final ArrayList<CityProvinceObj> cityArray = new ArrayList<CityProvinceObj>();
    private final ArrayList<CityProvinceObj> tempCityArray = new ArrayList<CityProvinceObj>();
    private ListView addressList;
    private PoiCityAdapter poiCityAdapter;
    private LinearLayout progress_layout;
    private AutoCompleteTextView editContentCity;
    private FrameLayout whereGoBtn;
    private SQLiteDatabase db;

    private ImageView roadImage;
    /**
     * True after a city was picked from the search list; the back key and the left button use it
     * to restore search mode instead of exiting.
     */
    private boolean isCityDetail;
    private TextView warningTips;
    private List<ObjIncident> incidents = new ArrayList<ObjIncident>();

    /**
     * Map bounds sent with the incident query: X is longitude and Y is latitude, with start at the
     * top-left screen corner and end at the bottom-right one, as set by getCurrentCoordinate and
     * clamped by validCurrentArea.
     */
    private double startX, startY, endX, endY;
    /**
     * Custom marker view for the current position, inflated again on every showPosition call.
     */
    private View customMarketView;
    /** The current-position marker, which stands for no incident. */
    private Marker positionMarker;
    private static final String TAG = "garvimex";

    /**
     * Column read as a GBK-encoded blob for both province and city names.
     */
    private static final int BLOB_COLUMN_INDEX = 2;
    /**
     * Delay used for the profile button, the first position marker and camera moves after a
     * search.
     */
    private static final int DELAY_MILLISECOND = 500;
    /**
     * POI search page size; only the first page (FIRSTPOINT) is requested and only its first item
     * is used.
     */
    private static final int PAGENUM = 10;

    /**
     * Zero, used as a page number, a list index and the top-left screen point.
     */
    private static final int FIRSTPOINT = 0;
    /**
     * Dialog size factors, both applied to screen width: on a 1080 px wide screen the dialog is
     * 864 by 540.
     */
    private static final double ZOOM_HEIGHT = 0.5;
    private static final double ZOOM_WEIGHT = 0.8;

    /**
     * Selects how convertViewToBitmap lays out the view: measured size for the position marker, a
     * fixed square for incident icons.
     */
    private static final int MARKERIMAGETYPE = 0;
    private static final int INCIDINTIMAGETYPE = 1;

    /**
     * Icon side is screen width divided by this value, e.g. 1080 / 10.8 gives 100 px.
     */
    private static final float RESOLUTIONRATIO = 10.8f;//缩放后的比例
    /**
     * A marker's period is its incident index plus this offset, so onMarkerClick can map the
     * marker back to incidents; e.g. the third incident (index 2) gets period 3.
     */
    private static final int INDEX_DIFF = 1;
    /**
     * Static, so it is shared by every instance of the activity; holds each bitmap made by
     * convertViewToBitmap until queryIncident or onDestroy recycles it.
     */
    private static List<Bitmap> bitmapMainList = new ArrayList<Bitmap>();
    /**
     * Time of the last back press that only showed the exit toast; used for the double-press exit.
     */
    private long mMillis = 0;

    /**
     * Icon per incident type, indexed directly by the type value; setImgWithType falls back to
     * index 0 for any type outside the array.
     */
    private int[] incidintImageType = new int[]{R.drawable.dl_ditu_qita_ico, R.drawable.dl_ditu_shigu_ico, R.drawable.dl_ditu_huozai_ico, R.drawable.dl_ditu_luzhang_ico, R.drawable.dl_shigong_ico, R.drawable.dl_shigong_ico, R.drawable.dl_ditu_huodong_ico, R.drawable.dl_ditu_tianqi_ico, R.drawable.dl_ditu_zaihai_ico, R.drawable.dl_ditu_shigu_ico, R.drawable.dl_ditu_qita_ico};

    /**
     * Shared click handler for the traffic toggle and the header back button, built by
     * setViewOnClickListener before it is attached.
     */
    private View.OnClickListener viewOnClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.road_main);
        super.onCreate(savedInstanceState);
        setInitHeadStatus(true, false, true, "实时路况", com.garvimex.mobile.roadmain.R.color.my_color_1, 0, 0, 1);

        mapView = (MapView) findViewById(R.id.map);
        editContentCity = (AutoCompleteTextView) findViewById(R.id.edit_content_city);
        addressList = (ListView) findViewById(R.id.addresslist);
        progress_layout = (LinearLayout) findViewById(R.id.progressLayout);
        whereGoBtn = (FrameLayout) findViewById(R.id.whereGoBtn);
        roadImage = (ImageView) findViewById(R.id.roadImage);
        warningTips = (TextView) findViewById(R.id.warningtips);

        // The MapView must get onCreate with the saved state before its map is used; init obtains
        // the map later, in onResume.
        mapView.onCreate(savedInstanceState);
        // Fills cityArray synchronously from the local database before the adapter is created over
        // tempCityArray.
        queryProvince();
        poiCityAdapter = new PoiCityAdapter(tempCityArray, this);
        addressList.setAdapter(poiCityAdapter);
        // The login flag defaults to false when the preference was never written, which sends the
        // profile button to the login screen.
        BaseApplication.is_Login = SharePreferenceUtils.getInstance(this).readBolConfig("is_login", false);

        // Must run before the listener is attached to btn_back and roadImage below, or they would
        // be given null.
        setViewOnClickListener();
        // 搜索框输入文字监听
        editChangeListener();

        btn_back.setVisibility(View.GONE);
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setImageResource(R.drawable.dj_gerenz_btn);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen opens after the delay; login is started for a result with
                // Constants.RequstLOGINCODE, the profile screen without one.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!BaseApplication.is_Login) {
                            startActivityForResult(new Intent(this_context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), Constants.RequstLOGINCODE);
                        } else {
                            startActivity(new Intent(this_context, MyInfoDriver.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                    }
                }, DELAY_MILLISECOND);
            }
        });

        // Sends device info for a version check; the response is handled in the callback.
        iniApp();
        btn_back.setOnClickListener(viewOnClickListener);
        roadImage.setOnClickListener(viewOnClickListener);
        whereGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whereGoClick();
            }
        });
    }

    private void setViewOnClickListener() {
        viewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**路况图标*/
                if (view.getId() == R.id.roadImage) {
                    /**检查GPS是否开启***/
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    // Traffic can only be toggled when GPS is enabled; otherwise the settings
                    // prompt is shown and the state is unchanged.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        showDialog();
                    } else {
                        if (!isTrafficShow) {
                            isTrafficShow = true;
                            aMap.setTrafficEnabled(true);
                            roadImage.setImageResource(R.drawable.dl_ditulight_ico);
                        } else {
                            isTrafficShow = false;
                            aMap.setTrafficEnabled(false);
                            roadImage.setImageResource(R.drawable.dl_ditulightclose_ico);
                        }
                    }
                    /**返回**/
                } else if (view.getId() == com.garvimex.mobile.roadmain.R.id.left_btn) {
                    // Leaves city-detail mode by showing the search box, hiding the warning tips
                    // and restoring the main title; does nothing when already in search mode.
                    if (isCityDetail) {
                        editContentCity.setVisibility(View.VISIBLE);
                        warningTips.setVisibility(View.GONE);
                        isCityDetail = false;
                        setInitHeadStatus(true, true, true, "实时路况", com.garvimex.mobile.roadmain.R.color.my_color_1, 0, 0, 1);
                        btn_right.setImageResource(R.drawable.dj_gerenz_btn);
                    }
                }

            }
        };
    }

    /**
     * Opens RoadPositionActivity and finishes this one only when GPS is enabled; otherwise only
     * the settings prompt appears.
     */
    public void whereGoClick() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showDialog();
        } else {
            Intent intent = new Intent(this, RoadPositionActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Appends every city whose pcode matches to cityArray, tagging each with the given province
     * name. A failing row stops the loop and the error is reported, but the cities read so far are
     * kept.
     */
    private void initSpinner(String pcode, String province) {
        dbm = new DBManager(this, "");
        dbm.openDatabase(19);
        db = dbm.getDatabase();
        try {
            String sql = "select * from city where pcode=" + "'" + pcode + "'";
            Cursor cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                byte[] decodeByte = cursor.getBlob(BLOB_COLUMN_INDEX);
                // Names are stored as GBK bytes, so they are decoded explicitly rather than read
                // with getString.
                String curCity = new String(decodeByte, "gbk");
                CityProvinceObj city = new CityProvinceObj();
                city.setCurrentCity(curCity);
                city.setCurrentProvince(province);
                cityArray.add(city);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            MobclickAgent.reportError(this_context, e);
        }
        dbm.closeDatabase();
        db.close();
    }

    /**
     * * 查询省份
     */

    private void queryProvince() {
        // Reads all provinces, sorts them by locale collation, then builds cityArray from them, so
        // the cities end up grouped in province order.
        dbm = new DBManager(this, "");
        dbm.openDatabase(19);
        db = dbm.getDatabase();
        String sql = "select * from province";
        String[] selectionArgs = null;
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            try {
                // A province whose name cannot be decoded is reported and skipped, and the loop
                // moves on to the next row.
                String pcode = cursor.getString(cursor.getColumnIndex("code"));
                byte[] decodeByte = cursor.getBlob(BLOB_COLUMN_INDEX);
                String curProvince = new String(decodeByte, "gbk");
                Address provinceAddress = new Address();
                provinceAddress.setName(curProvince);
                provinceAddress.setPcode(pcode);
                provinceArray.add(provinceAddress);
            } catch (UnsupportedEncodingException e) {
                MobclickAgent.reportError(this_context, e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        dbm.closeDatabase();
        db.close();
        // Uses the default-locale Collator, so names compare by collation rules rather than by raw
        // char values.
        Collections.sort(provinceArray, new CollatorComparator());
        //解析城市成集合
        for (int i = 0; i < provinceArray.size(); i++) {
            // Two provinces, matched by the first three characters of their names, are added as a
            // single entry with the same string for city and province instead of having their
            // cities read from the city table.
            if ("\u4e0a\u6d77\u5e02".equals(provinceArray.get(i).getName().substring(0, 3))) {
                CityProvinceObj city = new CityProvinceObj();
                city.setCurrentCity("\u4e0a\u6d77\u5e02");
                city.setCurrentProvince("\u4e0a\u6d77\u5e02");
                cityArray.add(city);
            } else if ("\u91cd\u5e86\u5e02".equals(provinceArray.get(i).getName().substring(0, 3))) {
                CityProvinceObj city = new CityProvinceObj();
                city.setCurrentCity("\u91cd\u5e86\u5e02");
                city.setCurrentProvince("\u91cd\u5e86\u5e02");
                cityArray.add(city);
            } else {
                // Every other province opens the database again and loads its cities by pcode.
                initSpinner(provinceArray.get(i).getPcode(), provinceArray.get(i).getName());
            }
        }
    }


    /**
     * Raw Comparator that casts both arguments to Address and compares the collation keys of their
     * names.
     */
    class CollatorComparator implements Comparator {
        Collator collator = Collator.getInstance();

        @Override
        public int compare(Object o1, Object o2) {
            CollationKey key1 = collator.getCollationKey(((Address) o1).getName());
            CollationKey key2 = collator.getCollationKey(((Address) o2).getName());
            return key1.compareTo(key2);
        }

    }

    /***
     * * 搜索框输入文字监听
     */

    private void editChangeListener() {
        // Filters on every edit: cities whose name contains the trimmed text go into
        // tempCityArray, which the adapter already holds. An empty text matches every city, but
        // afterTextChanged, which runs after this, then hides the list again.
        editContentCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                tempCityArray.clear();
                String newText = chars.toString().trim();
                for (int i = 0; i < cityArray.size(); i++) {
                    CityProvinceObj address = cityArray.get(i);
                    if (address.getCurrentCity().contains(newText)) {
                        tempCityArray.add(cityArray.get(i));
                    }
                }
                // When nothing matches, the list is hidden and a toast shown, on every keystroke
                // that still matches nothing.
                if (tempCityArray.size() == 0) {
                    addressList.setVisibility(View.GONE);
                    ToastManager.getInstance().showToast(this_context, "\u8bf7\u8f93\u5165\u57ce\u5e02\u540d\u79f0");
                } else {
                    addressList.setVisibility(View.VISIBLE);
                    poiCityAdapter.setDatalist(tempCityArray);
                    poiCityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence chars, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the exact empty string hides the list; whitespace-only text was trimmed to
                // empty in onTextChanged and so shows every city.
                if ("".equals(editable.toString())) {
                    addressList.setVisibility(View.GONE);
                }
            }
        });
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /*** 检查GPS是否开启**/
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    editContentCity.setText("");
                    addressList.setVisibility(View.GONE);
                    showDialog();
                } else {
                    // The city name is read before setText("") below, because clearing the text
                    // fires the watcher and refills tempCityArray with every city, which would
                    // change what position points to.
                    doSearchQuery(tempCityArray.get(position).getCurrentCity());
                    addressList.setVisibility(View.GONE);
                    editContentCity.setText("");
                    editContentCity.setVisibility(View.GONE);
                    warningTips.setVisibility(View.VISIBLE);
                    //设置头部title
                    isCityDetail = true;
                    // Switches into city-detail mode; the back press and the left button undo it.
                    setInitHeadStatus(true, true, true, "城市路况", com.garvimex.mobile.roadmain.R.color.my_color_1, 0, 0, 1);
                    btn_right.setImageResource(R.drawable.dj_gerenz_btn);
                }
            }
        });
    }

    /**
     * Location prompt sized from screen width; its center button opens settings and its right
     * button closes it.
     */
    private void showDialog() {
        CustomPhotoDialog customPhotoDialog = new CustomPhotoDialog(this, new String[]{"\u8bf7\u5728\u7cfb\u7edf\u4e2d\u8bbe\u7f6e\u6253\u5f00\u5b9a\u4f4d\u529f\u80fd\uff0c\u5141\u8bb8\u786e\u5b9a\u60a8\u7684\u4f4d\u7f6e!", "", "确定", "取消"}, (int) (BaseApplication.ScreenWidth * (ZOOM_WEIGHT)), (int) (BaseApplication.ScreenWidth * ZOOM_HEIGHT), false);
        showSelectPic(customPhotoDialog);
    }

    private void showSelectPic(final CustomPhotoDialog customPhotoDialog) {
        // The left button is hidden unless the dialog is in preview mode.
        if (!customPhotoDialog.isPreview) {
            customPhotoDialog.leftButton.setVisibility(View.GONE);
        }
        customPhotoDialog.centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // When no activity handles the location settings screen, the same intent is
                    // retried with general settings; a second failure is only reported.
                    intent.setAction(Settings.ACTION_SETTINGS);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        MobclickAgent.reportError(this_context, e);
                    }
                }

                // Dismissed whether or not a settings screen opened.
                customPhotoDialog.dismiss();
            }

        });

        customPhotoDialog.rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                customPhotoDialog.dismiss();
            }
        });
        customPhotoDialog.show();

    }

    /**** 查询请求********/
    protected void doSearchQuery(final String keyWord) {
        // Stays visible until onPoiSearched runs, which hides it for every result code.
        progress_layout.setVisibility(View.VISIBLE);
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", "");
        query.setPageSize(PAGENUM);// 设置每页最多返回多少条poiitem
        query.setPageNum(FIRSTPOINT);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemDetailSearched(PoiItemDetail poiItem, int rCode) {

            }

            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Only result code 0 with a non-empty list moves the map; the first POI's
                // coordinates are used and the rest of the page is ignored. Other codes only hide
                // the progress.
                if (rCode == 0) {
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        if (!result.getPois().isEmpty()) {
                            PoiItem poiItem = result.getPois().get(FIRSTPOINT);
                            // The camera move triggers onCameraChangeFinish, which reloads
                            // incidents for the new area.
                            moveCameraTo(keyWord, poiItem.getCityName(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                            hideKeyboard();
                        } else {
                            Common.showToast(this_context, "\u8bf7\u91cd\u65b0\u8f93\u5165\u5730\u5740");
                        }

                    }
                }
                progress_layout.setVisibility(View.GONE);
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Pans the camera to lat/lnt after the delay, keeping the current zoom.
     */
    private void moveCameraTo(String lsContent, String c_name, final double lat, final double lnt) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                LatLng currentPosition = new LatLng(lat, lnt);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentPosition));
            }
        }, DELAY_MILLISECOND);
    }

    /**
     * Runs on every onResume but sets the map up only once, while aMap is still null; onResume
     * relies on it having run before it calls aMap.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMarkerClickListener(this);
            aMap.setOnCameraChangeListener(this);
            // Starting zoom level 8; the position marker and its centering follow after the delay.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(8));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showPosition(true);
                }
            }, DELAY_MILLISECOND);
        }
    }

    /**
     * Adds a marker for the stored location only when its X is positive. X is used as latitude and
     * Y as longitude here, while highspeedobj gets the swapped pair, with its begin X holding the
     * longitude. With isfirst the camera is also centered there; the marker is always kept in
     * positionMarker.
     */
    private void showPosition(boolean isfirst) {
        if (BaseApplication.myinfoobj.getX() > 0) {
            LatLng currentPosition = new LatLng(BaseApplication.myinfoobj.getX(), BaseApplication.myinfoobj.getY());
            GarvimexApplication.highspeedobj.setBeginX(BaseApplication.myinfoobj.getY() + "");
            GarvimexApplication.highspeedobj.setBeginY(BaseApplication.myinfoobj.getX() + "");
            if (isfirst) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentPosition));
            }
            customMarketView = LayoutInflater.from(this).inflate(R.layout.custommarker, null);
            TextView currentRoad = (TextView) customMarketView.findViewById(R.id.currentRoad);
            currentRoad.setText(BaseApplication.myinfoobj.getStreet());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(currentPosition);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(customMarketView, MARKERIMAGETYPE)));
            positionMarker = aMap.addMarker(markerOptions);
        }
    }

    /**
     * Clamps the stored bounds, then queries incidents inside them. On success every old bitmap is
     * recycled and the map cleared, then the position marker is re-added, followed by one marker
     * per incident. A failure leaves the current markers in place.
     */
    private void queryIncident() {
        validCurrentArea();
        /**拿到4个点的经纬度 查询当前的路况信息**/
        GetData.getInstance().queryIncident(this_context, null, startX, startY, endX, endY, new HttpData() {
            @Override
            public void onSuccess(Object datalist) {
                // Replaces the list that onMarkerClick indexes, so marker periods and incidents
                // stay in step.
                incidents = (List<ObjIncident>) datalist;
                if (aMap != null) {
                    for (int i = 0; i < bitmapMainList.size(); i++) {
                        bitmapMainList.get(i).recycle();
                    }
                    bitmapMainList.clear();
                    aMap.clear();
                }
                /**当前位置标点**/
                showPosition(false);
                for (int i = 0; i < incidents.size(); i++) {
                    ObjIncident objIncident = incidents.get(i);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(objIncident.getLatitude(), objIncident.getLongitude()));
                    /*** 根据类型设置图标*/
                    setImgWithType(markerOptions, objIncident.getType());
                    markerOptions.period(i + INDEX_DIFF);
                    aMap.addMarker(markerOptions);
                }
            }

            @Override
            public void onFailed(String code) {
            }
        });

    }

    /**
     * 根据类型设置图标
     */
    private void setImgWithType(MarkerOptions markerOptions, int type) {

        // The icon is drawn through a temporary ImageView so it can be turned into a bitmap at a
        // size scaled to the screen.
        ImageView imageView = new ImageView(this);
        int imageIndex = (type >= 0 && type < incidintImageType.length) ? type : 0;
        imageView.setImageResource(incidintImageType[imageIndex]);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(imageView, INCIDINTIMAGETYPE)));

    }


    /**
     * Renders a view through its drawing cache after measuring it unconstrained. The position
     * marker keeps its measured size, while incident icons are laid out as a square of ScreenWidth
     * / RESOLUTIONRATIO pixels.
     */
    public static Bitmap convertViewToBitmap(View view, int imageType) {
        /**事件图标边长按屏幕宽度缩放**/
        int ImageLength = (int) (BaseApplication.ScreenWidth / RESOLUTIONRATIO);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (imageType == MARKERIMAGETYPE) {
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else if (imageType == INCIDINTIMAGETYPE) {
            view.layout(0, 0, ImageLength, ImageLength);
        }
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // Tracked so that queryIncident and onDestroy can recycle it once its markers are cleared.
        bitmapMainList.add(bitmap);
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init must come first, because the GPS branch below uses aMap.
        init();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without GPS, only the prompt appears and no incidents are loaded. With GPS, the traffic
        // layer is switched on at each resume, whatever the toggle was before.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showDialog();
        } else {
            isTrafficShow = true;
            aMap.setTrafficEnabled(true);
            roadImage.setImageResource(R.drawable.dl_ditulight_ico);
            UiSettings uiSetting = aMap.getUiSettings();
            uiSetting.setCompassEnabled(true);
            // On the first resume the bounds are still zero, so validCurrentArea replaces all four
            // with its defaults.
            queryIncident();
        }
        // Forwarded on every resume, with or without GPS, as MapView requires.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /****回收截图*****/
        for (int i = 0; i < bitmapMainList.size(); i++) {
            bitmapMainList.get(i).recycle();
        }
        bitmapMainList.clear();
        System.gc();
        if (aMap != null) {
            aMap.clear();
        }
        mapView.onDestroy();
    }

    /**
     * The current-position marker is ignored. Any other marker opens RoadDetail with the incident
     * at its period minus one. Returning false leaves the map's default marker click handling in
     * place.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker == positionMarker) {
            return false;
        }
        Intent intent = new Intent(this, RoadDetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("incident", incidents.get(marker.getPeriod() - INDEX_DIFF));
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        return false;
    }

    //获取当前一屏内的经纬度坐标
    private void getCurrentCoordinate() {
        // Projects the top-left (0,0) corner and the bottom-right corner of the screen to
        // coordinates, so start holds the top-left bound and end the bottom-right one.
        Point point1 = new Point(FIRSTPOINT, FIRSTPOINT);
        LatLng latLng1 = aMap.getProjection().fromScreenLocation(point1);
        Point point2 = new Point(BaseApplication.ScreenWidth, BaseApplication.ScreenHeight);
        LatLng latLng2 = aMap.getProjection().fromScreenLocation(point2);
        startX = latLng1.longitude;
        startY = latLng1.latitude;
        endX = latLng2.longitude;
        endY = latLng2.latitude;
    }

    /**
     * 验证当前屏幕经纬度是否合法, 不合法时使用默认范围
     */
    private void validCurrentArea() {
        // Each bound outside its range is replaced on its own. Start defaults to the minimum
        // longitude and maximum latitude, end to the maximum longitude and minimum latitude,
        // matching the two corners. E.g. all four at zero become 67.155319, 55.203953, 138.164063
        // and 16.720385, while a startX of 150 becomes 67.155319 and a valid endX is kept.
        if (!(67.155319 < startX && startX < 138.164063))
            startX = 67.155319;
        if (!(16.720385 < startY && startY < 55.203953))
            startY = 55.203953;
        if (!(67.155319 < endX && endX < 138.164063))
            endX = 138.164063;
        if (!(16.720385 < endY && endY < 55.203953))
            endY = 16.720385;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        Log.i(TAG, "This is a must method" + position.target);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Every finished pan or zoom, including those from init and a city search, reprojects the
        // screen and reloads incidents.
        getCurrentCoordinate();
        queryIncident();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In city-detail mode, back returns to search mode. Otherwise, the first press records the
        // time and shows a toast, and a second press within 2000 ms finishes all activities and
        // kills the process. E.g. presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms
        // only show the toast again. isAction is true only on the exiting press.
        boolean isAction = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCityDetail) {
                editContentCity.setVisibility(View.VISIBLE);
                warningTips.setVisibility(View.GONE);
                isCityDetail = false;
                setInitHeadStatus(true, true, true, "实时路况", com.garvimex.mobile.roadmain.R.color.my_color_1, 0, 0, 1);
                btn_right.setImageResource(R.drawable.dj_gerenz_btn);
            } else {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (System.currentTimeMillis() - mMillis > 2000L) {
                            mMillis = System.currentTimeMillis();
                            Toast.makeText(this_context, "\u518d\u6b21\u70b9\u51fb\u8fd4\u56de\u952e\uff0c\u5c06\u9000\u51fa\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
                        } else {
                            // 根据两次按下back键的时间差，如果小于两秒钟，则退出应用程序
                            isAction = true;
                            try {
                                AppManager.getAppManager().finishAllActivity(null);
                                // Lets the analytics agent save its data before the process is
                                // killed.
                                MobclickAgent.onKillProcess(this);
                                android.os.Process.killProcess(android.os.Process.myPid());
                            } catch (Exception e) {
                                MobclickAgent.reportError(this, e);
                            }
                        }
                        break;
                }
            }
        }
        return isAction;
    }

    private void iniApp() {
        try {
            // Device details sent for the version check.
            JSONObject jObj = new JSONObject();
            jObj.put("currentVersion", Function.myfunction.getVersionCode(this));
            jObj.put("deviceMac", ParentFunction.myfunction.getDeviceInfo(this));
            jObj.put("deviceType", Build.MODEL);
            jObj.put("deviceSystem", Build.VERSION.SDK_INT + "&" + Build.VERSION.RELEASE);
            jObj.put("deviceCpuType", Build.CPU_ABI);
            HttpsUtils.sendHttpData(this, jObj.toString(), "http://api.roadapp.example/baseWeb/app/version/query", new CallBackParent(this, null) {
                @Override
                public void Get_Result(String result) {
                    try {
                        JSONObject jObj = new JSONObject(result).getJSONObject("body");
                        // newVersion is parsed as an int into newVersionCode, and the versionCode
                        // key is stored as newVersionName.
                        BaseApplication.newVersionCode = Integer.valueOf(Function.myfunction.getString(jObj, "newVersion"));
                        BaseApplication.newVersionName = Function.myfunction.getString(jObj, "versionCode");
                        // When update is true, the auto popup is turned off and a listener shows
                        // the app's own update dialog for status 0; otherwise forceUpdate runs
                        // with the agent's default behaviour.
                        if (Function.myfunction.getBoolean(jObj, "update")) {
                            UmengUpdateAgent.forceUpdate(this_context);
                            UmengUpdateAgent.setUpdateAutoPopup(false);
                            UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                                @Override
                                public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                                    if (updateStatus == 0) {
                                        ((Function) Function.myfunction).showUpdate(this_context, updateInfo);
                                    }
                                }

                            });
                        } else {
                            UmengUpdateAgent.forceUpdate(this_context);
                        }
                    } catch (JSONException e) {
                        MobclickAgent.reportError(this_context, e);
                    }
                    System.out.println(result);
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // The parent's failure handling runs first, then the message is logged.
                    super.onFailure(error, msg);

                    Log.i(TAG, msg);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(this, e);
        }
    }
}
