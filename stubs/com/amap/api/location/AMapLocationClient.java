/* Stand-in for AMap's location SDK (com.amap.api.location): hands on to android.location.LocationManager and
   passes each fix, and each failed attempt (the provider off), to the listener as an AMapLocation. */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            tell(new AMapLocation(fix));
        }

        /** A provider that is off (or turned off) gives a failed attempt, as AMap reports one. */
        @Override
        public void onProviderDisabled(String provider) {
            tell(new AMapLocation(provider, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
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

    private void tell(AMapLocation location) {
        AMapLocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(location);
        }
    }

    public void onDestroy() {
        locationManager.removeUpdates(fixListener);
    }
}
