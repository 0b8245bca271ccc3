/* Stand-in for AMap's location SDK (com.amap.api.location): hands on to android.location.LocationManager and
   passes each fix to the listener as an AMapLocation. */
package com.amap.api.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private final LocationListener fixListener = fix -> {
        AMapLocationListener l = AMapLocationClient.this.listener;
        if (l != null) {
            l.onLocationChanged(new AMapLocation(fix));
        }
    };
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Device_Sensors uses GPS_PROVIDER, the other modes NETWORK_PROVIDER; minDistance 0, main looper. */
    public void startLocation() {
        String provider = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, fixListener, Looper.getMainLooper());
    }

    public void onDestroy() {
        locationManager.removeUpdates(fixListener);
    }
}
