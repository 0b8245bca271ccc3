/* Stand-in for AMap's map renderer (com.amap.api.maps): the map behind a MapView; keeps the camera, polygons and
   UI switches, and tells listeners on the main looper. */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Polygon> polygons = new ArrayList<>();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.908780, 116.397444), 10f, 0f, 0f);

    private OnCameraChangeListener cameraListener;
    private OnMapClickListener clickListener;
    private OnMapLoadedListener loadedListener;
    private boolean loadedTold;

    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    AMap(MapView view) {
        this.view = view;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        maybeTellLoaded();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        CameraPosition c = camera;
        return new Projection(c.target, c.zoom, view.getWidth(), view.getHeight());
    }

    /** Applies the update at once (cancelling a pending animation), then tells onCameraChange and onCameraChangeFinish. */
    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        applyAndTell(update);
    }

    /** Tells onCameraChange now; applies the update after durationMs, then tells onCameraChange, onCameraChangeFinish, cb.onFinish. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback cb) {
        stopAnimation();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (pendingAnimation != this) {
                    return;
                }
                pendingAnimation = null;
                pendingCallback = null;
                applyAndTell(update);
                if (cb != null) {
                    cb.onFinish();
                }
            }
        };
        pendingAnimation = end;
        pendingCallback = cb;
        handler.postDelayed(end, durationMs);
    }

    private void applyAndTell(CameraUpdate update) {
        camera = update.applyTo(camera, view.getWidth(), view.getHeight());
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    /** Cancels a pending animation; the camera stays where it was and only cb.onCancel is told. */
    public void stopAnimation() {
        if (pendingAnimation == null) {
            return;
        }
        handler.removeCallbacks(pendingAnimation);
        CancelableCallback cb = pendingCallback;
        pendingAnimation = null;
        pendingCallback = null;
        if (cb != null) {
            cb.onCancel();
        }
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    /** For tests: the polygons currently on the map. */
    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** Posts l.onMapScreenShot with the view drawn into an ARGB_8888 bitmap of its size (at least 1x1). */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        handler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap);
        });
    }

    // Called by MapView when its size changes, and when the listener is set.
    void maybeTellLoaded() {
        if (loadedTold || loadedListener == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        handler.post(() -> {
            if (!loadedTold && loadedListener != null) {
                loadedTold = true;
                loadedListener.onMapLoaded();
            }
        });
    }

    // Called by MapView on a tap at view-local pixel (x, y).
    void tapAt(int x, int y) {
        if (clickListener != null) {
            clickListener.onMapClick(getProjection().fromScreenLocation(new Point(x, y)));
        }
    }
}
