/* Stand-in for AMap's map renderer (com.amap.api.maps): a snapshot Web Mercator projection (world = 256*2^zoom px,
   camera target at the view's centre); tilt and bearing are ignored. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public final class Projection {
    private static final double MAX_LAT = 85.05112878;

    private final double centerX;
    private final double centerY;
    private final double worldSize;
    private final int halfWidth;
    private final int halfHeight;

    Projection(LatLng target, float zoom, int width, int height) {
        centerX = mercatorX(target.longitude);
        centerY = mercatorY(target.latitude);
        worldSize = 256.0 * Math.pow(2, zoom);
        halfWidth = width / 2;
        halfHeight = height / 2;
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = (mercatorX(latLng.longitude) - centerX) * worldSize + halfWidth;
        double y = (mercatorY(latLng.latitude) - centerY) * worldSize + halfHeight;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double mx = centerX + (point.x - halfWidth) / worldSize;
        double my = centerY + (point.y - halfHeight) / worldSize;
        return new LatLng(latitude(my), longitude(mx));
    }

    // Mercator world coordinates in 0..1: x grows eastwards, y grows southwards.
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude)));
        return (1.0 - Math.log(Math.tan(lat) + 1.0 / Math.cos(lat)) / Math.PI) / 2.0;
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
    }
}
