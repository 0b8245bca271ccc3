/* Stand-in for AMap's map renderer (com.amap.api.maps): the map's view; owns an AMap, reports its first size
   (map loaded) and turns taps into map clicks. Lifecycle calls do nothing. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private static final float TAP_SLOP_PX = 10f;

    private final AMap map;
    private boolean tapPossible;
    private float downX;
    private float downY;

    public MapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(this);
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

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.maybeTellLoaded();
    }

    /** A DOWN then UP within 10 px of it is a tap: the map click listener gets the LatLng under the UP point. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tapPossible = true;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!withinSlop(event)) {
                    tapPossible = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tapPossible && withinSlop(event)) {
                    map.tapAt(Math.round(event.getX()), Math.round(event.getY()));
                }
                tapPossible = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                tapPossible = false;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean withinSlop(MotionEvent event) {
        return Math.abs(event.getX() - downX) <= TAP_SLOP_PX && Math.abs(event.getY() - downY) <= TAP_SLOP_PX;
    }
}
