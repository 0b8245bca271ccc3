/*
 * Base for map backends shown beside the Cocos2d-x GL view. Subclasses supply the projection,
 * camera, gesture, polygon and reverse-geocoding operations, while this class holds shared layout
 * state and converts map-view pixels to Cocos coordinates. setup records the activity and screen
 * density. setGLView must supply the GL view before calMapViewXYToCocos or getMapProperties run,
 * because both read it together with _layout.
 */
package com.beldevik.lbs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

abstract public class AbstractMapImp {
    protected Cocos2dxActivity _cocosActivity;
    public void setup(Cocos2dxActivity mcActivity) {
        _cocosActivity = mcActivity;
        DisplayMetrics metric = mcActivity.getApplicationContext().getResources().getDisplayMetrics();
        // Screen density from DisplayMetrics, for example 3.0 on a 480 dpi screen. It is reported
        // by getMapProperties.
        _mapScaler = metric.density;
    }
    abstract public void initMap(double cocosCurWidth,double cocosCurHeight);

    protected Cocos2dxGLSurfaceView _cocosGlView = null;

    protected FrameLayout.LayoutParams _layout;
    protected double _frameWidth;
    protected double _frameHeight;


    protected int _mapCaptureLuaCallback = 0;
    protected String _mapCaptureSaveUrl = "";





    //-------------------------坐标系转换相关--------------------
    abstract public double[] calGeoToMapViewXY(double longitude, double latitude);
    abstract public double[] calCocosToGeo(double cocosX,double cocosY);
    abstract public double[] getMapCenterGeo();
    /**
     * Converts a map-view pixel to Cocos units. It adds the layout margins, subtracts the GL
     * view's on-screen origin and divides by _cocosScale, then flips y because Cocos counts up
     * from the bottom. With margins 0/100, the GL view at 0/0 and 1000 px tall, and scale 2, the
     * point (200, 300) becomes (100, (1000 − 400) / 2) = (100, 300).
     */
    public double[] calMapViewXYToCocos(double x,double y) {
        int[] location = new int[2];
        _cocosGlView.getLocationOnScreen(location);
        double[] resultPoint = {0,0};
        //在withMap的情况下还需要考虑同屏的UI
        resultPoint[0] = (_layout.leftMargin + x - location[0]) / _cocosScale;
        //变坐标系
        resultPoint[1] = (_cocosGlView.getHeight() - (_layout.topMargin + y - location[1])) / _cocosScale;
        return resultPoint;
    }
    /**
     * Returns ten values in a fixed order that callers index by position: layout width, height,
     * left margin and top margin, then _mapScaler and _cocosScale, then the GL view's screen x and
     * y, and finally its width and height.
     */
    public double[] getMapProperties() {
        double[] resultProps = new double[10];
        resultProps[0] = _layout.width;
        resultProps[1] = _layout.height;
        resultProps[2] = _layout.leftMargin;
        resultProps[3] = _layout.topMargin;
        resultProps[4] = _mapScaler;
        resultProps[5] = _cocosScale;
        int[] location = new int[2];
        this._cocosGlView.getLocationOnScreen(location);
        resultProps[6] = location[0];
        resultProps[7] = location[1];
        resultProps[8] = this._cocosGlView.getWidth();
        resultProps[9] = this._cocosGlView.getHeight();
        return resultProps;
    }

    //-----------------------缩放，移动，旋转，倾斜，兴趣点相关属性----------------------
    abstract public float getMapPitch();
    abstract public float getMapRotation();
    abstract public float getMapZoom();
    abstract public void setMapZoom(float mcZoom, boolean animated);
    abstract public void setCanZoom(boolean canZoom);
    abstract public void setCanPitch(boolean canPitch);
    /**
     * This version only stores the save path and callback id in fields. The centre and size
     * arguments are not used here.
     */
    public void captureMap(float centerX,float centerY,float xLen, float yLen,String saveUrl,int callbackFun){
        _mapCaptureSaveUrl = saveUrl;
        _mapCaptureLuaCallback = callbackFun;
    }
    /**
     * Scales the bitmap uniformly so its width becomes 300 px, keeping the aspect ratio: a
     * 1200×800 capture uses factor 0.25 and yields 300×200. It is written as JPEG at quality 50.
     * If the file cannot be opened, the method returns without writing. Flush and close failures
     * are logged separately, so close is still attempted after a failed flush.
     */
    public void saveMyBitmap(Bitmap mBitmap,String url) {
        Matrix matrix = new Matrix();
        float scaler = 300.0f/ mBitmap.getWidth();
        matrix.postScale(scaler,scaler);
        Bitmap thumbBmp = Bitmap.createBitmap(mBitmap,0,0,mBitmap.getWidth(),mBitmap.getHeight(),matrix,true);
        File f = new File(url);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fOut == null) {
            return;
        }
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    abstract public void setCanScroll(boolean canScroll);
    abstract public void setCanRotate(boolean canRotate);
    abstract public void setMapRotation(float mcRotation);
    abstract public void setMapPitch(float pitch);

    abstract public void setMapVisible(boolean visible);
    abstract public void setMapView(Object mapView);
    abstract public String getMapType();

    abstract public void showDefaultMapRegion(double centerLng,double centerLat,double deltaLng,double deltaLat,boolean animated);
    abstract public void setMapRectBy(double centerLng,double centerLat,double deltaLng,double deltaLat,boolean animated);
    abstract public void moveMapTo(double longitude, double latitude, double zoomLevel, boolean animated,int durationMs4Android);

    /**
     * Divisor from GL-view pixels to Cocos units in calMapViewXYToCocos; it stays 1 until changed.
     */
    protected float _cocosScale = 1;
    protected float _mapScaler = 1;

    protected boolean _isSettingMapDefaultRegion = false;
    protected boolean _isDeployGps = false;

    public void setGLView(Cocos2dxGLSurfaceView mGLSurfaceView){
        _cocosGlView = mGLSurfaceView;
    }

    abstract public void removeAllPolygon();
    abstract public int drawPolygon(double[][] points,float[] fillColor,float borderWidth,float[] borderColor,double[][][] innerPoints);
    abstract public void cacheMapProjection();
    abstract public void stopMapMoveAnimation();
    abstract public void searchGeo(double lng, double lat, int reqId);
    abstract public void removeSearchGeoRequest(int reqId);
}
