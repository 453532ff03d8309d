/*
 * Collects every point of a driving route once, at construction: the start point, then each step's
 * polyline points in step order, then the end point. Both addToMap and zoomToSpan read that one
 * list, so the drawn line and the camera box always cover the same points. addToMap draws the list
 * as one polyline and pins icon markers on the start and end. The width is read only while
 * addToMap builds the line, so setLineWidth must come first; if it is never called, the width
 * stays 0.
 */
package com.garvimex.mobile.activity.assistant;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.garvimex.mobile.road.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：在地图上画出一条驾车路线（折线）及起点、终点标记；
 * zoomToSpan把镜头移到整条路线的范围。
 */
public class RouteTool {
    /**
     * Pixels of margin kept between the route's bounding box and the map view's edges when
     * zoomToSpan fits the camera.
     */
    private static final int SPAN_PADDING = 50;

    private Context context;
    private AMap aMap;
    private LatLng startPoint;
    private LatLng endPoint;
    /** 起点、各段路的点、终点，依次相连 */
    private List<LatLng> points = new ArrayList<LatLng>();
    private float lineWidth;

    /**
     * The start and end are added around the steps' points whatever the steps hold. A path with no
     * steps gives a two-point list, and the line then runs straight from start to end.
     */
    public RouteTool(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.aMap = aMap;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        points.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(toLatLng(point));
            }
        }
        points.add(endPoint);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * 图层不画各段路的节点标记（唯一的调用处把它们关掉），这里无事可做。
     */
    public void setNodeIconVisibility(boolean visible) {
    }

    public void addToMap() {
        // Points go in list order, so the line follows the route from the start through each step
        // to the end.
        PolylineOptions options = new PolylineOptions().width(lineWidth).color(Color.rgb(0x1E, 0x88, 0xE5));
        for (LatLng point : points) {
            options.add(point);
        }
        aMap.addPolyline(options);

        // Each call to addToMap adds a new polyline and two new markers; nothing here removes the
        // ones from an earlier call.
        aMap.addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.highspeed_start))));
        aMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.highspeed_end))));
    }

    public void zoomToSpan() {
        // The bounds grow to include every route point, so bends that leave the box around start
        // and end still stay on screen.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    /**
     * The route search results use LatLonPoint and the map uses LatLng; both are built latitude
     * first.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
