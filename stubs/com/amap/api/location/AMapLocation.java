/* Stand-in for AMap's location SDK (com.amap.api.location): a fix, copied from an android.location.Location, or a
   failed attempt with a non-zero error code and no position. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The attempt failed because location is switched off or not permitted. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;

    public AMapLocation(Location location) {
        super(location);
        errorCode = 0;
    }

    public AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    /** 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }
}
