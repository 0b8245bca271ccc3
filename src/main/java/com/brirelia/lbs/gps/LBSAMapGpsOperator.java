/*
 * Feeds AMap location fixes into the inherited GPS operator. startGps lazily creates one client,
 * configures it and starts repeated updates with this object as listener, and stopGps destroys the
 * client. Successful fixes go to updateCurLocation and failed ones are dropped. The two fields are
 * null exactly when no session is running.
 */
package com.brirelia.lbs.gps;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.beldevik.lbs.gps.AbstractLBSGpsOperator;

public class LBSAMapGpsOperator extends AbstractLBSGpsOperator 
	implements AMapLocationListener {
	
	private AMapLocationClient  _locationClient = null;
	private AMapLocationClientOption _locationOption = null;
	
    /**
     * 激活定位
     * */
    private void activate() {
        // A second startGps while a client exists does nothing, so only one client and listener
        // are registered.
        if (_locationClient == null) {
            _locationClient = new AMapLocationClient(_cocosActivity.getApplicationContext());
            _locationOption = new AMapLocationClientOption();
            
            // initOption writes into _locationOption, so it must run after the option exists and
            // before setLocationOption hands it over.
            initOption();
            
            _locationClient.setLocationOption(_locationOption);
            // 设置定位监听
            _locationClient.setLocationListener(this);
            /**
             * 开始定位
             */
            _locationClient.startLocation();
        }
    }

    /**
     * 初始化定位
     */
    private void initOption() {
    	_locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
    	
    	// 不需要位置信息
    	_locationOption.setNeedAddress(false);
    	_locationOption.setGpsFirst(false);
    	// 10000 ms, so with setOnceLocation(false) a fix comes roughly every 10 seconds.
    	_locationOption.setInterval(10000L);
    	_locationOption.setOnceLocation(false);
    }
    
    /**
     * 停止定位
     */
    private void deactivate() {
        if (_locationClient != null) {
            _locationClient.onDestroy();
            // Clearing both fields lets the next activate build a fresh client.
            _locationClient = null;
            _locationOption = null;
        }
    }
	@Override
	public void startGps() {
		activate();
	}

	@Override
	public void stopGps() {
		deactivate();
	}
    

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// A failed attempt has a non-zero error code and no position.
		if (amapLocation.getErrorCode() == 0) {
			updateCurLocation(amapLocation.getLatitude(), amapLocation.getLongitude(), true);
		}
	}
}
