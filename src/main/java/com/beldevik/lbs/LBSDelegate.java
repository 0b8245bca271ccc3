/*
 * Single entry point for the map and location features. A lazily created instance forwards nearly
 * every call to the AbstractMapImp and AbstractLBSGpsOperator given to setup, and it declares the
 * native methods through which map, touch, location and geocoding events reach the game. setup
 * must run first, because almost every method uses the map implementation or the GPS operator. GPS
 * is started by startLocation, stopped in onPause and restarted in onResume once it has been
 * started.
 */
package com.beldevik.lbs;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.beldevik.lbs.gps.AbstractLBSGpsOperator;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class LBSDelegate {
    private static LBSDelegate _instance = null;
    /**
     * The tag is the simple name of Cocos2dxActivity, not of this class.
     */
    private static final String TAG = Cocos2dxActivity.class.getSimpleName();

    private LBSDelegate(){

    }

    private FrameLayout _mapFrameLayout = null;
    private Cocos2dxGLSurfaceView _cocosGlView = null;
    private Cocos2dxActivity _cocosActivity = null;
    private AbstractLBSGpsOperator _gpsOperator = null;

    private AbstractMapImp _mapImp;

    private boolean _isDeployGps = false;

    public static LBSDelegate getInstance(){
        if(_instance == null){
            _instance = new LBSDelegate();
        }
        return _instance;
    }


    /**
     * The GPS operator is set up before the map implementation, and each receives the activity. A
     * null map implementation or GPS operator would throw here.
     */
    public void setup(Cocos2dxActivity mcActivity,AbstractMapImp mapImp,AbstractLBSGpsOperator gpsOperator){
        _cocosActivity = mcActivity;
        _gpsOperator = gpsOperator;
        _gpsOperator.setup(mcActivity);
        _mapImp = mapImp;
        _mapImp.setup(mcActivity);
    }

    public void show(double cocosCurWidth,double cocosCurHeight){
        _mapImp.initMap(cocosCurWidth,cocosCurHeight);
    }


    public void refresh(){

    }
    public void stopMapMoveAnimation(){
        _mapImp.stopMapMoveAnimation();
    }

    /**
     * Composes two steps: geo to map-view pixels through the map implementation, then map-view
     * pixels to Cocos units using the layout and the GL view.
     */
    public double[] calGeoToCocos(double longitude, double latitude) {
        double[] resultPoint = calGeoToMapViewXY(longitude,latitude);
        return calMapViewXYToCocos(resultPoint[0],resultPoint[1]);
    }

    //检测触点是否在地图上
    static public native int doCheckTouchState(float screenX, float screenY);

    /**
     * Assigned as the id of the map frame layout in setMapFrameLayout.
     */
    public final static int MAIN_FRAME_LAYOUT_ID = 101010;
    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that first calls getInstance. Any message it receives, whatever its content, makes the map
     * cache its projection.
     */
    Handler _checkProjectionHandler = new Handler(){
        public void handleMessage(Message msg) {
            _mapImp.cacheMapProjection();
        }
    };

    public void printLog(){
    }

    //---------------------坐标系变换相关--------------------
    public double[] calGeoToMapViewXY(double longitude,double latitude) {
        return _mapImp.calGeoToMapViewXY(longitude,latitude);
    }
    public double[] calCocosToGeo(double cocosX,double cocosY){
        return _mapImp.calCocosToGeo(cocosX,cocosY);
    }
    public double[] getMapCenterGeo(){
        return _mapImp.getMapCenterGeo();
    }
    public double[] getMapProperties() {
       return _mapImp.getMapProperties();
    }
    public double[] calMapViewXYToCocos(double x,double y) {
        return _mapImp.calMapViewXYToCocos(x,y);
    }


    //-----------------------缩放，移动，旋转，倾斜，兴趣点相关属性----------------------
    public float getMapPitch(){
        return _mapImp.getMapPitch();
    }
    public float getMapRotation(){
        return _mapImp.getMapRotation();
    }
    public float getMapZoom() {
        return _mapImp.getMapZoom();
    }
    public void setMapZoom(float value,boolean animated) {
        _mapImp.setMapZoom(value,animated);
    }
    public void setCanZoom(boolean canZoom){
        _mapImp.setCanZoom(canZoom);
    }
    public void captureMap(float centerX,float centerY,float xLen, float yLen,String saveUrl,int callbackFun){
        _mapImp.captureMap(centerX,centerY,xLen,yLen,saveUrl,callbackFun);
    }
    public void setCanScroll(boolean canScroll){
        _mapImp.setCanScroll(canScroll);
    }
    public void searchGeo(double lng, double lat,int callback){
        _mapImp.searchGeo(lng,lat, callback);
    }
    public void removeSearchGeoRequest(int callback){
        _mapImp.removeSearchGeoRequest(callback);
    }

    public void stopLocation(){
        _gpsOperator.stopGps();
    }
    public String getMapType(){
        return _mapImp.getMapType();
    }
    /**
     * Sets the flag that makes onResume restart GPS. stopLocation does not clear it, so GPS comes
     * back on resume after a pause.
     */
    public void startLocation(){
        _isDeployGps = true;
        _gpsOperator.startGps();
    }

    /**
     * Only stops GPS; _isDeployGps stays set.
     */
    public void destroy(){
        this.stopLocation();
    }

    //---------------------加入SurfaceView的事件监听，拦截部分事件-------
    public boolean isLock4TouchEventInMainThread = false;
    public boolean isSwallow4TouchCheckInGlThread = false;
    public void setMapFrameLayout(FrameLayout mFrameLayout) {
        _mapFrameLayout = mFrameLayout;
        _mapFrameLayout.setId(MAIN_FRAME_LAYOUT_ID);
    }
    /**
     * Also passes the view to the map implementation, whose coordinate conversion reads the view's
     * size and screen position, so setup must have run first.
     */
    public void setCocosGLView(Cocos2dxGLSurfaceView mGLSurfaceView) {
        _cocosGlView = mGLSurfaceView;
        _mapImp.setGLView(mGLSurfaceView);
    }
    public void checkTouchFromMap(MotionEvent pMotionEvent) {
        // Every action except ACTION_DOWN is passed on to the GL view, and nothing is forwarded
        // before setCocosGLView.
        int action = pMotionEvent.getAction() & MotionEvent.ACTION_MASK;
        // Masking drops the pointer-index bits, so a second finger's ACTION_POINTER_DOWN stays
        // distinct from ACTION_DOWN and is forwarded.
        if (_cocosGlView != null && action != MotionEvent.ACTION_DOWN) {
            _cocosGlView.onTouchEvent(pMotionEvent);
        }
    }

    public void setMapVisible(boolean b) {
        _mapImp.setMapVisible(b);
    }
    public void setMapView(Object mapView){
       this._mapImp.setMapView(mapView);
    }

    static public native void doUpdateMyLocation(double lat, double lng, boolean isAMapGeo);

    /**
     * Logs the fix, then runs the native update on the GL thread. The parameters are final so the
     * Runnable can capture them. The log shows longitude before latitude, while the native call
     * takes latitude first.
     */
    public void updateMyLocation(final double lat, final double lng, final boolean isAMapGeo){
        Log.v("geo","经纬度更新:"+lng+";"+lat);
        _cocosActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                doUpdateMyLocation(lat,lng,isAMapGeo);
            }
        });
    }
    static public native void tapOnMap(double lng,double lat,double screenX,double screenY);
    static public native void doOnMapRegionChanged(boolean map_moved,boolean withGesture);
    public void showDefaultMapRegion(double centerLng,double centerLat,double deltaLng,double deltaLat,boolean animated){
        _mapImp.showDefaultMapRegion(centerLng, centerLat, deltaLng, deltaLat,animated);
    }
    static public native void onMapDefaultRegionSet();
    static public native void onMapCreate();
    public int checkTouchState(final float pX,final float pY){
        return doCheckTouchState(pX,pY);
    }

    public void setCanRotate(boolean canRotate) {
        this._mapImp.setCanRotate(canRotate);
    }
    public void setCanPitch(boolean canPitch) {
        this._mapImp.setCanPitch(canPitch);
    }
    public void setMapRectBy(double centerLng,double centerLat,double deltaLng,double deltaLat,boolean animated){
        _mapImp.setMapRectBy(centerLng,centerLat,deltaLng,deltaLat,animated);
    }

    public void moveMapTo(double longitude, double latitude, double zoomLevel, boolean animated,int durationMs4Android) {
        _mapImp.moveMapTo(longitude,latitude,zoomLevel,animated,durationMs4Android);
    }
    public void setMapRotation(float mcRotation){
        _mapImp.setMapRotation(mcRotation);
    }
    public void setMapPitch(float pitch){
        _mapImp.setMapPitch(pitch);
    }

    static public native void onMapCaptureComplete(int luaCallback);
    private int _mapOverlayerIndex = 0;
    public void removeAllPolygon(){
        _mapImp.removeAllPolygon();
    }
    public int drawPolygon(double[][] points,float[] fillColor,float borderWidth,float[] borderColor,double[][][] innerPoints){
        return _mapImp.drawPolygon(points,fillColor,borderWidth,borderColor,innerPoints);
    }
    static public native void onSearchGeoCallback(int callback,String errorCode,String formatAddress,String province,String city,String cityCode,String distinct,String adCode,String streetName,String street,String neighborhood);
    /**
     * Stops GPS only if startLocation has been called at some point. The flag is left set so that
     * onResume can restart GPS.
     */
    public void onPause(){
        if(_isDeployGps){
            stopLocation();
        }
    }
    /**
     * Restarts GPS whenever it was started before, even if stopLocation has been called since.
     */
    public void onResume(){
        if(_isDeployGps){
            startLocation();
        }
    }
}
