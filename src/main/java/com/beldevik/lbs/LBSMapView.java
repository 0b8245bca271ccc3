package com.beldevik.lbs;

import android.content.Context;
import android.view.MotionEvent;

import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;

public class LBSMapView extends MapView {
    
    public LBSMapView(Context context, AMapOptions options) {
        super(context, options);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Let the map handle the touch first, then notify the delegate
        boolean result = super.dispatchTouchEvent(ev);
        LBSDelegate.getInstance().checkTouchFromMap(ev);
        // The map's own result is returned unchanged, so notifying the delegate never alters
        // whether the event counts as consumed.
        return result;
    }
    
}
