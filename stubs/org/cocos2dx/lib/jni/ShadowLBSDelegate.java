/*
 * Stand-in for the game's C++ side behind LBSDelegate's natives (a Robolectric shadow): records
 * each call in the engine record; doCheckTouchState answers -1, no Cocos UI at that point.
 */
package org.cocos2dx.lib.jni;

import com.beldevik.lbs.LBSDelegate;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric these bodies run in place of LBSDelegate's own statics, so no touch, location,
 * map or geocode handling takes place; callers see only the record entries and a fixed -1 from
 * doCheckTouchState.
 */
@Implements(LBSDelegate.class)
public class ShadowLBSDelegate {

    @Implementation
    protected static int doCheckTouchState(float screenX, float screenY) {
        Cocos2dxHelper.record("doCheckTouchState", screenX, screenY);
        return -1;
    }

    @Implementation
    protected static void doUpdateMyLocation(double lat, double lng, boolean isAMapGeo) {
        Cocos2dxHelper.record("doUpdateMyLocation", lat, lng, isAMapGeo);
    }

    @Implementation
    protected static void tapOnMap(double lng, double lat, double screenX, double screenY) {
        Cocos2dxHelper.record("tapOnMap", lng, lat, screenX, screenY);
    }

    @Implementation
    protected static void doOnMapRegionChanged(boolean mapMoved, boolean withGesture) {
        Cocos2dxHelper.record("doOnMapRegionChanged", mapMoved, withGesture);
    }

    @Implementation
    protected static void onMapDefaultRegionSet() {
        Cocos2dxHelper.record("onMapDefaultRegionSet");
    }

    @Implementation
    protected static void onMapCreate() {
        Cocos2dxHelper.record("onMapCreate");
    }

    @Implementation
    protected static void onMapCaptureComplete(int luaCallback) {
        Cocos2dxHelper.record("onMapCaptureComplete", luaCallback);
    }

    @Implementation
    protected static void onSearchGeoCallback(int callback, String errorCode, String formatAddress,
            String province, String city, String cityCode, String distinct, String adCode,
            String streetName, String street, String neighborhood) {
        Cocos2dxHelper.record("onSearchGeoCallback", callback, errorCode, formatAddress, province, city,
                cityCode, distinct, adCode, streetName, street, neighborhood);
    }
}
