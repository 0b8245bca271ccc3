package com.beldevik.lbs.gps;

import com.beldevik.lbs.LBSDelegate;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base for GPS providers. setup must run first so subclasses have the activity before startGps
 * reports anything.
 */
public abstract class AbstractLBSGpsOperator {
	protected Cocos2dxActivity _cocosActivity;
	
	public abstract void startGps();
	public abstract void stopGps();
	
	protected double _curLat = 0;
	protected double _curLng = 0;
	
	public void setup(Cocos2dxActivity cocosActivity) {
		_cocosActivity = cocosActivity;
	}

	/**
	 * Reports a fix when lat or lng moves more than 1e-7; a repeat of the same fix is dropped.
	 */
	protected void updateCurLocation(double lat, double lng, boolean isAMapGeo) {
		if (Math.abs(_curLat - lat) > 0.0000001 || Math.abs(_curLng - lng) > 0.0000001) {
			_curLat = lat;
			_curLng = lng;
			LBSDelegate.getInstance().updateMyLocation(lat, lng, isAMapGeo);
		}
	}

}
