/* Stand-in for AMap's location SDK (com.amap.api.location): a fix, copied from an android.location.Location. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }
}
