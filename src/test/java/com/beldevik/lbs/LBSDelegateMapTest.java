/*
 * Tests the map side of LBSDelegate against a live map view inside the test activity. showMap asks
 * the delegate for a map sized in design units and waits for the engine's onMapCreate call. It
 * then walks first children down from the delegate's frame to reach the LBSAMapView. The tests
 * check layout and scaling against the GL view, camera reads and region callbacks, and conversions
 * between geo, map-view and Cocos coordinates. They also cover gesture switches, polygons,
 * capture, reverse geocoding with shadowed Geocoders, touch routing and visibility.
 */
package com.beldevik.lbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.brirelia.lbs.LBSAMapFragment;
import com.brirelia.lbs.LBSAMapView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lua.GameTestCase;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class LBSDelegateMapTest extends GameTestCase {
    /**
     * Set by showMap; every test calls showMap before using it.
     */
    private LBSDelegate lbs;

    private LBSAMapView showMap(double width, double height) throws InterruptedException {
        lbs = LBSDelegate.getInstance();
        lbs.show(width, height);
        assertEquals(Arrays.asList("onMapCreate()"), awaitEngineCall("onMapCreate"));
        View view = activity.findViewById(LBSDelegate.MAIN_FRAME_LAYOUT_ID);
        // Descends through first children only, so the map view must be the first child at every
        // level below the frame.
        while (!(view instanceof LBSAMapView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (LBSAMapView) view;
    }

    private static int[] at(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Checks that a geo rectangle centred on lng/lat fills the view the way an aspect-fit would.
     * The pixel corners must sit symmetrically about the view's centre, so their sum equals the
     * width or height within 2 px. The larger of the two spans must equal the view's size within
     * 1%.
     */
    private void assertRegionFills(View view, double lng, double lat, double dLng, double dLat) {
        double[] sw = lbs.calGeoToMapViewXY(lng - dLng / 2, lat - dLat / 2);
        double[] ne = lbs.calGeoToMapViewXY(lng + dLng / 2, lat + dLat / 2);
        assertEquals(view.getWidth(), sw[0] + ne[0], 2);
        assertEquals(view.getHeight(), sw[1] + ne[1], 2);
        // The south-west y minus the north-east y, because screen y grows downward and the
        // southern corner has the larger y.
        assertEquals(1, Math.max((ne[0] - sw[0]) / view.getWidth(), (sw[1] - ne[1]) / view.getHeight()), 0.01);
    }

    @Test
    public void showAddsACentredFittedMapAndReportsItsCreation() throws Exception {
        View gl = activity.getGLSurfaceView();
        LBSAMapView view = showMap(720, 1280);
        // A second show with the same size must leave a single child in the frame with id 101010.
        lbs.show(720, 1280);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(101010) instanceof LBSAMapFragment);
        assertEquals(1, ((ViewGroup) activity.findViewById(101010)).getChildCount());
        // Aspect-fit scale. A 1080x1920 GL view gives min(1.5, 1.5) = 1.5 and a 1080x1920 map. A
        // 1080x1800 view gives min(1.5, 1.40625) = 1.40625, a 1012x1800 map and a (1080 - 1012) /
        // 2 = 34 px left margin.
        float scale = Math.min((float) (gl.getWidth() / 720.0), (float) (gl.getHeight() / 1280.0));
        int width = (int) (scale * 720.0);
        int height = (int) (scale * 1280.0);
        assertArrayEquals(new int[] {width, height, at(gl)[0] + (gl.getWidth() - width) / 2,
                at(gl)[1] + (gl.getHeight() - height) / 2},
                new int[] {view.getWidth(), view.getHeight(), at(view)[0], at(view)[1]});
        // Index 5 of getMapProperties carries this same scale.
        assertEquals(scale, lbs.getMapProperties()[5], 0);
    }

    @Test
    public void cameraChangesAreReadBackAndReportedOnceSettled() throws Exception {
        LBSAMapView view = showMap(720, 1280);
        lbs.moveMapTo(121.5, 31.2, 12, false, 0);
        lbs.setMapRotation(30);
        lbs.setMapPitch(20);
        lbs.setMapZoom(14, true);
        // After a 400 ms settle, the getters must return exactly the zoom, rotation and pitch that
        // were set, and the centre of the earlier instant move.
        idleFor(400);
        assertArrayEquals(new float[] {14, 30, 20}, new float[] {lbs.getMapZoom(), lbs.getMapRotation(),
                lbs.getMapPitch()}, 0);
        assertArrayEquals(new double[] {121.5, 31.2}, lbs.getMapCenterGeo(), 1e-9);
        // An animated move stopped straight away leaves the centre where it was, even after the
        // 1000 ms duration has passed.
        lbs.moveMapTo(100, 20, 5, true, 1000);
        lbs.stopMapMoveAnimation();
        idleFor(1000);
        assertArrayEquals(new double[] {121.5, 31.2}, lbs.getMapCenterGeo(), 1e-9);

        // Sets the default region and waits for the one onMapDefaultRegionSet call it produces.
        lbs.showDefaultMapRegion(116.4, 39.9, 0.2, 0.1, false);
        awaitEngineCall("onMapDefaultRegionSet");
        assertRegionFills(view, 116.4, 39.9, 0.2, 0.1);
        // Counts the region-change callbacks so far, so the checks below see only the ones caused
        // by later calls.
        int settled = engineCalls("doOnMapRegionChanged").size();
        // setMapRectBy must apply at once, since the fill is checked right after it. It must then
        // produce exactly one region change with both flags false and no second default-region
        // call.
        lbs.setMapRectBy(113.3, 23.1, 0.05, 0.3, false);
        assertRegionFills(view, 113.3, 23.1, 0.05, 0.3);
        List<String> changes = awaitEngineCalls("doOnMapRegionChanged", settled + 1);
        assertEquals(settled + 1, changes.size());
        assertEquals("doOnMapRegionChanged(false, false)", changes.get(settled));
        assertEquals(Arrays.asList("onMapDefaultRegionSet()"), engineCalls("onMapDefaultRegionSet"));

        lbs.moveMapTo(116.4, 39.9, 12, false, 0);
        Thread.sleep(300); // the first move's settle is posted to the GL thread
        lbs.moveMapTo(116.5, 39.9, 12, false, 0);
        // Two instant moves separated by the settle delay give two more region changes, three
        // since the count was taken.
        assertEquals(settled + 3, awaitEngineCalls("doOnMapRegionChanged", settled + 3).size());
    }

    @Test
    public void coordinatesFollowCameraAndLayout() throws Exception {
        View gl = activity.getGLSurfaceView();
        // A design size twice the GL view makes the fit scale 0.5, so the map covers the GL view
        // with zero margins.
        LBSAMapView view = showMap(gl.getWidth() * 2, gl.getHeight() * 2);
        lbs.moveMapTo(116.4, 39.9, 15, false, 0);
        int[] glAt = at(gl);
        // getMapProperties order as asserted here: map width and height, left and top margins,
        // display density, scale, the GL view's screen x and y, then GL width and height.
        assertArrayEquals(new double[] {view.getWidth(), view.getHeight(), 0, 0,
                activity.getResources().getDisplayMetrics().density, 0.5, glAt[0], glAt[1], gl.getWidth(),
                gl.getHeight()}, lbs.getMapProperties(), 0);
        // The test takes the world as 256 * 2^15 = 8,388,608 px wide at zoom 15. So 0.001 degree
        // east of the centre is 0.001/360 of that, about 23.3, rounded to 23 px right of the
        // view's centre; the same latitude keeps y at the centre.
        double x = view.getWidth() / 2 + Math.round(0.001 / 360 * 256 * Math.pow(2, 15));
        double y = view.getHeight() / 2;
        assertArrayEquals(new double[] {x, y}, lbs.calGeoToMapViewXY(116.401, 39.9), 0);
        // Cocos coordinates take the point relative to the GL view and flip y so it grows upward
        // from the view's bottom. They are then divided by the scale 0.5, hence the factor 2.
        assertArrayEquals(new double[] {2 * (x - glAt[0]), 2 * (gl.getHeight() - y + glAt[1])},
                lbs.calGeoToCocos(116.401, 39.9), 0);
        assertArrayEquals(new double[] {2 * (10 - glAt[0]), 2 * (gl.getHeight() - 20 + glAt[1])},
                lbs.calMapViewXYToCocos(10, 20), 0);
        double[] cocos = lbs.calGeoToCocos(116.403, 39.898);
        // Converting back to geo must agree with the input within 1e-4 degrees.
        assertArrayEquals(new double[] {116.403, 39.898}, lbs.calCocosToGeo(cocos[0], cocos[1]), 1e-4);
    }

    @Test
    public void cocosToGeoTakesOffTheMarginsOfACentredMap() throws Exception {
        showMap(1280, 720);
        // Index 3 is the top margin; this wide design size must leave one, and calCocosToGeo has
        // to subtract it for the round trip to hold.
        assertTrue(lbs.getMapProperties()[3] > 0);
        lbs.setMapRectBy(116.39, 39.91, 0.02, 0.02, false);
        double[] cocos = lbs.calGeoToCocos(116.395, 39.91);
        assertArrayEquals(new double[] {116.395, 39.91}, lbs.calCocosToGeo(cocos[0], cocos[1]), 1e-4);
    }

    @Test
    public void gestureSwitchesReachTheMap() throws Exception {
        // UiSettings is taken once, so every switch below must show up through this same object.
        UiSettings ui = showMap(720, 1280).getMap().getUiSettings();
        lbs.setCanZoom(false);
        lbs.setCanScroll(false);
        lbs.setCanRotate(false);
        lbs.setCanPitch(true);
        idle();
        assertFalse(ui.isZoomGesturesEnabled() || ui.isScrollGesturesEnabled() || ui.isRotateGesturesEnabled());
        assertTrue(ui.isTiltGesturesEnabled());
        lbs.setCanZoom(true);
        lbs.setCanScroll(true);
        lbs.setCanRotate(true);
        lbs.setCanPitch(false);
        idle();
        assertTrue(ui.isZoomGesturesEnabled() && ui.isScrollGesturesEnabled() && ui.isRotateGesturesEnabled());
        assertFalse(ui.isTiltGesturesEnabled());
    }

    @Test
    public void polygonsAreDrawnPerRingAndRemovedTogether() throws Exception {
        LBSAMapView view = showMap(720, 1280);
        float[] fill = {0.2f, 0.4f, 0.6f, 0.8f};
        float[] border = {1f, 0f, 0.2f, 1f};
        double[][] ring1 = {{116.0, 39.0}, {116.1, 39.0}, {116.1, 39.1}};
        double[][] ring2 = {{117.0, 40.0}, {117.2, 40.0}, {117.2, 40.2}};
        // Each ring in the last argument becomes its own map polygon. This call with two rings and
        // the next with one give three polygons, and the two calls return different ids.
        int first = lbs.drawPolygon(ring1, fill, 3f, border, new double[][][] {ring1, ring2});
        assertNotEquals(first, lbs.drawPolygon(ring1, fill, 1f, border, new double[][][] {ring1}));
        idle();
        List<Polygon> polygons = view.getMap().getPolygons();
        assertEquals(3, polygons.size());
        // Index 1 is the first call's second ring: points given as {lng, lat} must reach the map
        // as LatLng(lat, lng), in order.
        Polygon polygon = polygons.get(1);
        assertEquals(Arrays.asList(new LatLng(40.0, 117.0), new LatLng(40.0, 117.2), new LatLng(40.2, 117.2)),
                polygon.getPoints());
        // Colours are r, g, b, a floats in 0..1 scaled to 0..255: 0.2 gives 51, 0.4 gives 102, 0.6
        // gives 153 and alpha 0.8 gives 204.
        assertEquals(Color.argb(204, 51, 102, 153), polygon.getFillColor());
        assertEquals(Color.argb(255, 255, 0, 51), polygon.getStrokeColor());
        assertEquals(3f, polygon.getStrokeWidth(), 0);
        lbs.removeAllPolygon();
        // Checked without idling, so a removal called from the test thread must take effect before
        // it returns.
        assertEquals(Collections.emptyList(), view.getMap().getPolygons());

        // Draws and removes from another thread. After idling the map must hold no polygon, so a
        // removal queued behind a draw still clears it.
        Thread glThread = new Thread(() -> {
            lbs.drawPolygon(ring1, fill, 1f, border, new double[][][] {ring1});
            lbs.removeAllPolygon();
        });
        glThread.start();
        glThread.join();
        idle();
        assertEquals(Collections.emptyList(), view.getMap().getPolygons());
    }

    @Test
    public void captureWritesA300PxJpegThenCallsBack() throws Exception {
        showMap(720, 1280);
        String path = new File(activity.getCacheDir(), "map.jpg").getPath();
        // Captures a 100x100 region with callback id 7; the saved JPEG is expected to be 300 px
        // wide whatever the region's size.
        lbs.captureMap(0, 0, 100, 100, path, 7);
        assertEquals(Arrays.asList("onMapCaptureComplete(7)"), awaitEngineCall("onMapCaptureComplete"));
        assertEquals(300, BitmapFactory.decodeFile(path).getWidth());
    }

    @Implements(Geocoder.class)
    public static class ShadowPlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("Guangdong");
            address.setLocality("Guangzhou");
            address.setSubLocality("Tianhe");
            address.setAddressLine(0, lat + "," + lng);
            address.setPostalCode("440106");
            address.setSubAdminArea("Linhe");
            address.setThoroughfare("Tiyu Road");
            address.setFeatureName("Tower");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ShadowPlaceGeocoder.class)
    public void searchGeoCallsBackWithTheAddressUnlessRemoved() throws Exception {
        showMap(720, 1280);
        lbs.searchGeo(113.3, 23.1, 5);
        lbs.searchGeo(116.4, 39.9, 6);
        // Removing request 6 before it completes must drop its callback, so only request 5's
        // address arrives.
        lbs.removeSearchGeoRequest(6);
        // The expected string gives the callback's field order. It runs: id, two fields left empty
        // here, admin area, locality, sub-locality, the address line "23.1,113.3", postal code,
        // sub-admin area, thoroughfare and feature name.
        assertEquals(Arrays.asList("onSearchGeoCallback(5, , , Guangdong, Guangzhou, Tianhe, 23.1,113.3, 440106, "
                + "Linhe, Tiyu Road, Tower)"), awaitEngineCall("onSearchGeoCallback"));
    }

    @Implements(Geocoder.class)
    public static class ShadowOfflineGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) throws IOException {
            throw new IOException("network unreachable");
        }
    }

    @Test
    @Config(shadows = ShadowOfflineGeocoder.class)
    public void searchGeoThatFailsCallsNothingBack() throws Exception {
        showMap(720, 1280);
        lbs.searchGeo(113.3, 23.1, 5);
        idle();
        // A failed lookup must produce no callback at all, not an empty one.
        assertEquals(Collections.emptyList(), engineCalls("onSearchGeoCallback"));
    }

    /**
     * Builds a single-pointer MotionEvent at view-local x, y, with downTime and eventTime 0.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void clickTapsTheMapAndOtherTouchesReachTheGlView() throws Exception {
        LBSAMapView view = showMap(720, 1280);
        // A down and an up at the same point make a tap; the move afterwards does not.
        touch(view, MotionEvent.ACTION_DOWN, 100, 200);
        touch(view, MotionEvent.ACTION_UP, 100, 200);
        touch(view, MotionEvent.ACTION_MOVE, 150, 250);
        idle();
        double[] p = lbs.getMapProperties();
        LatLng geo = view.getMap().getProjection().fromScreenLocation(new Point(100, 200));
        // The tap is reported in design units: the view-local point plus the left/top margins,
        // divided by the scale. The latitude and longitude the map's projection gives for that
        // pixel follow.
        assertEquals(Arrays.asList("tapOnMap(" + (100 + p[2]) / p[5] + ", " + (200 + p[3]) / p[5] + ", "
                + geo.latitude + ", " + geo.longitude + ")"), engineCalls("tapOnMap"));
        // Only the up and the move reach the GL view (MotionEvent.ACTION_UP is 1, ACTION_MOVE is
        // 2); the down is not forwarded.
        assertEquals(Arrays.asList("onTouchEvent(1, 100.0, 200.0)", "onTouchEvent(2, 150.0, 250.0)"),
                engineCalls("onTouchEvent"));
    }

    @Test
    public void setMapVisibleHidesAndShowsTheMap() throws Exception {
        LBSAMapView view = showMap(720, 1280);
        lbs.setMapVisible(false);
        idle();
        // A hidden map is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, view.getVisibility());
        lbs.setMapVisible(true);
        idle();
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
