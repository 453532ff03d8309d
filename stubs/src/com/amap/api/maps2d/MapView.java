/*
 * Draws from AMap's lists on each onDraw through a Projection of the current camera and size; a
 * touch becomes a drag once past the touch slop from the down point, else a tap hit-tested against
 * markers, newest first.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.Polyline;

/**
 * Stand-in for AMap's 2D map view, a plain View placed in the screens' layouts: it draws its AMap
 * on a plain background (no map tiles): the lines, then each marker's icon centred on its point
 * (a dot where a marker has no icon). A tap on a marker goes to the marker-click listener; a drag
 * moves the camera and, on release, calls onCameraChangeFinish. The screens forward their
 * lifecycle to it; with no tiles, threads or caches there is nothing for those calls to do.
 */
public class MapView extends View {
    private static final int BACKGROUND = Color.rgb(0xEE, 0xEB, 0xE3);
    private static final float DOT_RADIUS = 12;

    private final AMap map = new AMap(this);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setColor(Color.RED);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Called on layout; a fit AMap put off at width 0 is applied now and then dropped.
        if (map.boundsBeforeLayout != null) {
            map.moveCamera(map.boundsBeforeLayout);
            map.boundsBeforeLayout = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        Projection projection = map.getProjection();
        for (Polyline line : map.polylines) {
            Path path = new Path();
            for (LatLng latLng : line.getPoints()) {
                Point point = projection.toScreenLocation(latLng);
                if (path.isEmpty()) {
                    path.moveTo(point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            }
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, linePaint);
        }
        for (Marker marker : map.markers) {
            Point point = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = icon(marker);
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight() / 2f, null);
            } else {
                canvas.drawCircle(point.x, point.y, DOT_RADIUS, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with a 16 px slop, a move 10 px out is still a tap; past 16 px the
                // first drag step covers the whole distance, as lastX still equals downX.
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    map.dragBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.cameraChangeFinished();
                } else {
                    Marker marker = markerAt(event.getX(), event.getY());
                    if (marker != null && map.markerClickListener != null) {
                        map.markerClickListener.onMarkerClick(marker);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The topmost (last added) marker whose icon or dot covers the point, or null. */
    private Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            Point point = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = icon(marker);
            float halfWidth = icon != null ? icon.getWidth() / 2f : DOT_RADIUS;
            float halfHeight = icon != null ? icon.getHeight() / 2f : DOT_RADIUS;
            if (Math.abs(x - point.x) <= halfWidth && Math.abs(y - point.y) <= halfHeight) {
                return marker;
            }
        }
        return null;
    }

    private static Bitmap icon(Marker marker) {
        return marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
    }
}
