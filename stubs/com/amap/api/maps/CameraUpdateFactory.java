/* Stand-in for AMap's map renderer (com.amap.api.maps): makes CameraUpdates (move+zoom, zoom, bearing, tilt, fit bounds). */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate changeBearing(float bearing) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, from.zoom, from.tilt, bearing));
    }

    public static CameraUpdate changeTilt(float tilt) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, from.zoom, tilt, from.bearing));
    }

    /** Target is the Mercator centre of the bounds; zoom the largest at which they fit in the view minus padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, w, h) -> {
            double west = Projection.mercatorX(bounds.southwest.longitude);
            double east = Projection.mercatorX(bounds.northeast.longitude);
            double north = Projection.mercatorY(bounds.northeast.latitude);
            double south = Projection.mercatorY(bounds.southwest.latitude);
            LatLng target = new LatLng(Projection.latitude((north + south) / 2),
                    Projection.longitude((west + east) / 2));
            double zoomX = log2((w - 2.0 * padding) / (256.0 * Math.abs(east - west)));
            double zoomY = log2((h - 2.0 * padding) / (256.0 * Math.abs(south - north)));
            double zoom = Math.min(zoomX, zoomY);
            // A view with no room or an empty box gives no usable zoom: keep the current one.
            float newZoom = Double.isFinite(zoom) ? (float) zoom : from.zoom;
            return new CameraPosition(target, newZoom, from.tilt, from.bearing);
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
