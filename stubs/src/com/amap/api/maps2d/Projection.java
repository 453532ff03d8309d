package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.LatLng;

/**
 * Stand-in for AMap's map projection: turns screen points of the MapView into coordinates and
 * back from the camera target (at the view's centre), the zoom and the view size. Like a
 * Web-Mercator map at the equator, one pixel spans 360 / (256 * 2^zoom) degrees; here that holds
 * for latitude and longitude alike everywhere (a plain equirectangular map).
 */
public class Projection {
    private final LatLng target;
    private final float zoom;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
    }

    static double degreesPerPixel(float zoom) {
        return 360 / (256 * Math.pow(2, zoom));
    }

    /** The zoom at which the given degrees take the given pixels. */
    static double zoomToFit(double degrees, int pixels) {
        return Math.log(360 * pixels / (256 * degrees)) / Math.log(2);
    }

    public LatLng fromScreenLocation(Point point) {
        double degrees = degreesPerPixel(zoom);
        return new LatLng(target.latitude - (point.y - height / 2.0) * degrees,
                target.longitude + (point.x - width / 2.0) * degrees);
    }

    /**
     * Package-private here, while AMap's Projection offers toScreenLocation as a public method.
     */
    Point toScreenLocation(LatLng latLng) {
        double degrees = degreesPerPixel(zoom);
        return new Point((int) Math.round(width / 2.0 + (latLng.longitude - target.longitude) / degrees),
                (int) Math.round(height / 2.0 - (latLng.latitude - target.latitude) / degrees));
    }
}
