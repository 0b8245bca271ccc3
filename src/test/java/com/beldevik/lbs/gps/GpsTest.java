/*
 * Tests how LBSDelegate's location client reports fixes to the engine through doUpdateMyLocation.
 * The fix helper pushes a network-provider location through the shadow LocationManager, each
 * stamped 10 s after the last. The tests check that a repeated position is not re-sent and that
 * nothing is sent after stopLocation or while paused. They also check that a provider switched off
 * produces no position.
 */
package com.beldevik.lbs.gps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.beldevik.lbs.LBSDelegate;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lua.GameTestCase;
import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

public class GpsTest extends GameTestCase {
    private long nanos; // fixes 10 s apart, the interval the client asks for

    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setElapsedRealtimeNanos(nanos += 10_000_000_000L);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    @Test
    public void newFixesReachNativeSideUntilStopped() {
        LBSDelegate.getInstance().startLocation();
        fix(30.0, 120.0);
        // Identical to the previous fix, so it is expected to be dropped; 30.001 differs and is
        // reported.
        fix(30.0, 120.0);
        fix(30.001, 120.0);
        LBSDelegate.getInstance().stopLocation();
        fix(31.0, 121.0);
        assertEquals(Arrays.asList("doUpdateMyLocation(30.0, 120.0, true)", "doUpdateMyLocation(30.001, 120.0, true)"),
                engineCalls("doUpdateMyLocation"));
    }

    @Test
    public void aFailedAttemptIsNotReportedAsAPosition() {
        ShadowLocationManager locationManager =
                shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        LBSDelegate.getInstance().startLocation();
        fix(30.0, 120.0);
        // Turning the provider off is a failed attempt, so the only report stays the earlier fix.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        idle();
        assertEquals(Arrays.asList("doUpdateMyLocation(30.0, 120.0, true)"), engineCalls("doUpdateMyLocation"));
    }

    @Test
    public void pauseStopsAndResumeRestartsOnlyAStartedClient() {
        // Pause and resume before startLocation must not start the client, so the fix after them
        // reaches nothing.
        controller.pause().resume();
        fix(1.0, 1.0);
        assertEquals(Collections.emptyList(), engineCalls("doUpdateMyLocation"));
        LBSDelegate.getInstance().startLocation();
        controller.pause();
        fix(2.0, 2.0);
        assertEquals(Collections.emptyList(), engineCalls("doUpdateMyLocation"));
        // Resume restarts a client that was started; only the fix after resume is reported, not
        // the one taken while paused.
        controller.resume();
        fix(3.0, 3.0);
        assertEquals(Arrays.asList("doUpdateMyLocation(3.0, 3.0, true)"), engineCalls("doUpdateMyLocation"));
    }
}
