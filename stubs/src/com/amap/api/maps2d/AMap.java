/*
 * Keeps the camera and overlay lists that MapView reads to draw and hit-test; each change
 * invalidates the view, and listeners hear of moves synchronously, a drag through onCameraChange
 * only until the finger lifts.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's 2D map, as the map screens use it: it keeps the camera (target and zoom),
 * the markers and lines put on the map, the UI settings and the marker-click and camera-change
 * listeners. Its MapView draws it and turns taps and drags into the listeners' calls. Zoom stays
 * within 3 to 19. The traffic switch is kept; there is no traffic layer to draw.
 */
public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 19;

    private final MapView view;
    private LatLng target = new LatLng(35.0, 105.0);
    private float zoom = 10;
    final List<Marker> markers = new ArrayList<Marker>();
    final List<Polyline> polylines = new ArrayList<Polyline>();
    private final UiSettings uiSettings = new UiSettings();
    boolean trafficEnabled;
    OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    /** A bounds update made before the view had its size; the view applies it once sized. */
    CameraUpdate boundsBeforeLayout;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, view, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Applies the update at once; a bounds update centres the bounds and takes the largest zoom
     * that fits them, less the padding, in the view (kept until the view has its size). Then the
     * camera-change listener hears of it.
     */
    public void moveCamera(CameraUpdate update) {
        // Only bounds need the size; target and zoom updates apply at width 0, and a later early
        // bounds update replaces an earlier one.
        if (update.bounds != null && view.getWidth() == 0) {
            boundsBeforeLayout = update;
            return;
        }
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            target = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            zoom = clamp(Math.min(
                    Projection.zoomToFit(bounds.northeast.longitude - bounds.southwest.longitude, view.getWidth() - 2 * update.padding),
                    Projection.zoomToFit(bounds.northeast.latitude - bounds.southwest.latitude, view.getHeight() - 2 * update.padding)));
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = clamp(update.zoom);
        }
        view.invalidate();
        cameraChanged();
        cameraChangeFinished();
    }

    /** A drag by (dx, dy) pixels moves the map with the finger, so the target the other way. */
    void dragBy(float dx, float dy) {
        double degrees = Projection.degreesPerPixel(zoom);
        target = new LatLng(target.latitude + dy * degrees, target.longitude - dx * degrees);
        view.invalidate();
        cameraChanged();
    }

    private void cameraChanged() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(getCameraPosition());
        }
    }

    void cameraChangeFinished() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(getCameraPosition());
        }
    }

    /** Too wide or empty a view (NaN) gives the widest zoom. */
    private static float clamp(double zoom) {
        // Example: 25 gives 19 and 2.5 gives 3; NaN fails both tests and so gives 3.
        return (float) (zoom > MAX_ZOOM ? MAX_ZOOM : zoom >= MIN_ZOOM ? zoom : MIN_ZOOM);
    }
}
