/*
 * Map view that lets the map take each touch first, then hands the same event to LBSDelegate,
 * returning the map's own result.
 */
package com.brirelia.lbs;

import android.content.Context;
import android.view.MotionEvent;

import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;
import com.beldevik.lbs.LBSDelegate;

public class LBSAMapView extends MapView {

	public LBSAMapView(Context context, AMapOptions options) {
		super(context, options);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean mapTouchResult = super.dispatchTouchEvent(ev);
		LBSDelegate.getInstance().checkTouchFromMap(ev);
		return mapTouchResult;
	}

}
