/*
 * Places a map from the AMap library, inside a fragment, over the GL view, and bridges it both
 * ways: calls from the GL side are posted to the UI thread as camera, gesture and overlay changes,
 * and map events are posted back to the GL thread through LBSDelegate. cacheMapProjection stores
 * the projection and camera position that the getters and the coordinate conversions read, and it
 * is refreshed on every camera change. initMap must run before setMapView, which sizes the view
 * from the frame size initMap computes. Reverse-geocode queries and drawn polygons are kept in
 * maps keyed by the caller's id, so results and removals can be matched later.
 */
package com.brirelia.lbs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.beldevik.lbs.AbstractMapImp;
import com.beldevik.lbs.LBSDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

// 高德地图实现
public class LBSAMapImp extends AbstractMapImp implements AMap.OnCameraChangeListener,
AMap.OnMapClickListener, AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapScreenShotListener {

	// ---------- 字段-------------
	// 缓存查询的回调
	private Map<String, RegeocodeQuery> _regeoQuerysMap = new HashMap<String, RegeocodeQuery>();

	// 地图对象
	private LBSAMapView _mapView;
	/**
	 * Stays null until setMapView, so methods that guard on it do nothing before then.
	 */
	private AMap _map;
	/**
	 * Cached by cacheMapProjection; every screen/geo conversion reads this copy rather than asking
	 * the map.
	 */
	private Projection _projection;
	private CameraPosition _mapCameraPosition;

	// 已绘制的多边形覆盖物
	private Map<String, ArrayList<Polygon>> _mapOverlayers = new HashMap<String, ArrayList<Polygon>>();
	/**
	 * Set while the camera moves and cleared by the delayed completion task on the GL thread.
	 */
	private boolean _isChangingCamera = false;
	/**
	 * Pending 200 ms task that reports the end of a camera move; a newer camera event cancels it.
	 */
	private Timer _cameraMoveCompleteDelayTimer = null;

	/**
	 * Starts at 1 and is incremented before use, so the first id drawPolygon returns is 2.
	 */
	private int _mapOverlayerIndex = 1;
	/**
	 * Non-null once initMap has run; it keeps a second initMap from adding another fragment.
	 */
	private Fragment _mapFragment = null;

	// -----------接口实现--------------
	@Override
	public String getMapType() {
		return "AMap";
	}
	
	/**
	 * Returns 0 until a camera position has been cached.
	 */
	@Override
	public float getMapPitch() {
		return _mapCameraPosition != null?_mapCameraPosition.tilt:0f;
	}
	
	@Override
	public float getMapRotation() {
		return _mapCameraPosition != null?_mapCameraPosition.bearing:0f;
	}
	
	/**
	 * The bounds span half a delta on each side of the centre, with no padding: centre lng 120 and
	 * delta 2 give 119 to 121.
	 */
	@Override
	public void setMapRectBy(double centerLng, double centerLat,
			double deltaLng, double deltaLat, boolean animated) {
		if (_map != null) {
			CameraUpdate update = CameraUpdateFactory.newLatLngBounds(
					new LatLngBounds(new LatLng(centerLat - 0.5 * deltaLat, centerLng
							- 0.5 * deltaLng), new LatLng(
							centerLat + 0.5 * deltaLat, centerLng + 0.5
									* deltaLng)), 0);
			updateMapCamera(update, animated, 400);
		}
	}
	
	@Override
	public void moveMapTo(double longitude, double latitude, double zoomLevel, boolean animated, int durationMs4Android) {
		// 负数时长使用默认值
		if (durationMs4Android < 0) { durationMs4Android = 400; }
		CameraUpdate update;
		// A zoom of 0 or less keeps the cached zoom, which is itself 0 if no camera has been
		// cached yet.
		if (zoomLevel > 0) {
			update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), (float)zoomLevel);
		}else {
			update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), getMapZoom());
		}
		updateMapCamera(update,animated, durationMs4Android);
	}
	
	@Override
	public void setMapRotation(float rotation) {
		CameraUpdate update = CameraUpdateFactory.changeBearing(rotation);
		updateMapCamera(update, false);
	}
	
	@Override
	public void removeAllPolygon() {
		// On the UI thread, where drawPolygon adds its polygons, so a draw posted before is removed too.
		_cocosActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				for (ArrayList<Polygon> arr : _mapOverlayers.values()) {
					for (Polygon p : arr) {
						p.remove();
					}
				}
				_mapOverlayers.clear();
			}

		});
	}
	
	@Override
	public void setMapPitch(float pitch) {
		CameraUpdate update = CameraUpdateFactory.changeTilt(pitch);
		updateMapCamera(update, false);
	}
	
	@Override
	public int drawPolygon(final double[][] points, final float[] fillRgba, final float borderWidth, final float[] borderRgba, final double[][][] innerPoints) {
		// The id is reserved and returned at once, while the polygons are only stored under it
		// later, on the UI thread.
		_mapOverlayerIndex++;
		final int index = _mapOverlayerIndex;
		_cocosActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Colour channels are 0 to 1 floats scaled to 0 to 255 and truncated, so 0.5
				// becomes 127; alpha comes from index 3.
				int fillColor = Color.argb((int)(fillRgba[3] * 255f), (int)(fillRgba[0] * 255f), (int)(fillRgba[1] * 255f),(int) (fillRgba[2] * 255f));
				int strokeColor = Color.argb((int)(borderRgba[3] * 255f), (int)(borderRgba[0] * 255f), (int)(borderRgba[1] * 255f), (int)(borderRgba[2] * 255f));
				ArrayList<Polygon> polygons = new ArrayList<Polygon>();
				// Each ring of innerPoints becomes its own polygon with the same style, and all of
				// them are stored under one id.
				for (int i = 0; i < innerPoints.length; i++) {
					double[][] ring = innerPoints[i];
					PolygonOptions opts = new PolygonOptions();
					opts.fillColor(fillColor);
					opts.strokeWidth(borderWidth);
					opts.strokeColor(strokeColor);
					for (int j = 0; j < ring.length; j++) {
						// Point pairs are ordered longitude then latitude, so they are swapped for
						// LatLng.
						LatLng geo = new LatLng(ring[j][1], ring[j][0]);
						opts.add(geo);
					}
					Polygon polygon = _map.addPolygon(opts);
					polygons.add(polygon);
				}
				_mapOverlayers.put(String.valueOf(index), polygons);
			}

		});
		return _mapOverlayerIndex;
	}

	@Override
	public void setCanPitch(final boolean canPitch) {
		if (_map != null) {
			_cocosActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					_map.getUiSettings().setTiltGesturesEnabled(canPitch);
				}

			});
		}
	}
	
	/**
	 * The projection gives pixels inside the map view; adding the layout margins moves them into
	 * the frame that centres the view.
	 */
	private Point calGeo2RealScreen(LatLng geo) {
		Point temp = _projection.toScreenLocation(geo);
		temp.x += _layout.leftMargin;
		temp.y += _layout.topMargin;
		return temp;
	}
	
	// -------------回调事件-----------
	@Override
	public void onMapClick(final LatLng geo) {
		// Dividing by the scale converts frame pixels into the GL side's units; the tap is
		// forwarded only when checkTouchState returns -1.
		final Point screenPoint = calGeo2RealScreen(geo);
		final double scaler = _cocosScale;
		_cocosActivity.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				LBSDelegate delegate = LBSDelegate.getInstance();
				int touch = delegate.checkTouchState(screenPoint.x, screenPoint.y);
				if (touch == -1) {
					LBSDelegate.tapOnMap(screenPoint.x / scaler,screenPoint.y / scaler, 
						geo.latitude, geo.longitude);
				}
			}
			
		});
	}

	@Override
	public void setCanRotate(final boolean canRotate) {
		if (_map != null) {
			_cocosActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					_map.getUiSettings().setRotateGesturesEnabled(canRotate);
				}

			});
		}
	}

	/**
	 * The region-change notice waits 200 ms; any camera event within that time cancels it and a
	 * later finish schedules a new one, so it is sent once the camera rests.
	 */
	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		stopMoveCompleteTimer();
		cacheMapProjection();
		final Timer timer = new Timer();
		_cameraMoveCompleteDelayTimer = timer;
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				// The projection is refreshed again after the delay, on the timer's thread, before
				// the GL side is told.
				cacheMapProjection();
				_cocosActivity.runOnGLThread(new Runnable() {

					@Override
					public void run() {
						// The default-region notice is sent once, for the move that
						// showDefaultMapRegion started.
						if (_isSettingMapDefaultRegion) {
							_isSettingMapDefaultRegion = false;
							LBSDelegate.onMapDefaultRegionSet();
						}
						LBSDelegate.doOnMapRegionChanged(false,false);
						_isChangingCamera = false;
						// A newer change's timer is left to fire.
						if (_cameraMoveCompleteDelayTimer == timer) {
							stopMoveCompleteTimer();
						}
					}

				});

			}

		}, 200);
	}

	/**
	 * Cancelling also ends the Timer's thread; clearing the field lets the task's identity check
	 * see that no newer timer exists.
	 */
	private void stopMoveCompleteTimer() {
		if (_cameraMoveCompleteDelayTimer != null) {
			_cameraMoveCompleteDelayTimer.cancel();
			_cameraMoveCompleteDelayTimer = null;
		}
	}
	
	@Override
	public void onCameraChange(CameraPosition position) {
		stopMoveCompleteTimer();
		_isChangingCamera = true;
		cacheMapProjection();
	}

	/**
	 * Caches the camera first, so the getters hold values by the time onMapCreate runs on the GL
	 * thread.
	 */
	public void onMapReady(AMap map) {
		_map = map;
		cacheMapProjection();
		_cocosActivity.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				LBSDelegate.onMapCreate();
			}

		});
	}

	private void updateMapCamera(CameraUpdate update, boolean animated) {
		updateMapCamera(update, animated, 400);
	}
	
	/**
	 * Map calls are posted to the UI thread and checked for a null map there, because the map may
	 * not exist yet when they are queued.
	 */
	private void updateMapCamera(final CameraUpdate update,final boolean animated, final int durationInMs) {
		_cocosActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (_map != null) {
					if (!animated) {
						_map.moveCamera(update);
					} else {
						_map.animateCamera(update, durationInMs, null);
					}
				}
			}

		});
	}

	@Override
	public void onMapLoaded() {
		if (_map != null) {
			// The timer cancels itself after firing so its thread ends; onMapReady then runs on
			// that timer thread.
			final Timer tempTimer = new Timer();
			tempTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					tempTimer.cancel();
					onMapReady(_map);
				}
			}, 200);
		}
		
	}
	
	@Override
	public void showDefaultMapRegion(double centerLng, double centerLat, double deltaLng,
			double deltaLat, boolean animated) {
		if (_map != null) {
			LatLng westSouth = new LatLng(centerLat - 0.5 * deltaLat, centerLng - 0.5 * deltaLng);
			LatLng northEast = new LatLng(centerLat + 0.5 * deltaLat, centerLng + 0.5 * deltaLng);
			CameraUpdate update = CameraUpdateFactory.newLatLngBounds(
					new LatLngBounds(westSouth, northEast), 0);
			// The flag is cleared in onCameraChangeFinish's delayed task, which then sends
			// onMapDefaultRegionSet.
			_isSettingMapDefaultRegion = true;
			updateMapCamera(update, animated);
		}
	}

	@Override
	public void initMap(double cocosCurWidth, double cocosCurHeight) {
		if (_mapFragment == null) {
			// The smaller ratio makes the design size fit the GL view: 1080x1920 with 640x960
			// gives 1.6875 and 2.0, so the scale is 1.6875 and the frame is 1080x1620.
			float hScale = (float) (_cocosGlView.getWidth() / cocosCurWidth);
			float vScale = (float) (_cocosGlView.getHeight() / cocosCurHeight);
			_cocosScale = Math.min(hScale, vScale);
			_frameWidth = _cocosScale * cocosCurWidth;
			_frameHeight = _cocosScale * cocosCurHeight;
			FragmentManager fm = _cocosActivity.getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			_mapFragment = new LBSAMapFragment();
			// Guarded by the null check, so the fragment is added only once, into the map frame.
			transaction.add(LBSDelegate.MAIN_FRAME_LAYOUT_ID, _mapFragment);
			transaction.commit();
		}
	}
	
	@Override
	public void setMapView(Object o) {
		_mapView = (LBSAMapView) o;
		int winWidth = _cocosGlView.getWidth();
		int winHeight = _cocosGlView.getHeight();
		// Centres the frame: with a 1080x1620 frame in a 1080x1920 view the margins are 0 and 150.
		_layout = new FrameLayout.LayoutParams((int) _frameWidth, (int) _frameHeight);
		_layout.leftMargin = (winWidth - _layout.width) / 2;
		_layout.topMargin = (winHeight - _layout.height) / 2;
		_mapView.setLayoutParams(_layout);
		_map = _mapView.getMap();
		_map.setOnCameraChangeListener(this);
		_map.setOnMapClickListener(this);
		_map.setOnMapLoadedListener(this);
		// Zoom buttons are hidden and tilt gestures are off until setCanPitch turns them on.
		_map.getUiSettings().setZoomControlsEnabled(false);
		_map.getUiSettings().setTiltGesturesEnabled(false);
	}
	
	@Override
	public void setMapVisible(final boolean visible) {
		if (_mapView != null) {
			_cocosActivity.runOnUiThread(new Runnable() {
	
				@Override
				public void run() {
					_mapView.setVisibility(visible? View.VISIBLE : View.INVISIBLE);
				}
	
			});
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		// 此处暂不实现
	}

	/**
	 * Finds the callback id by a linear scan for the matching query and removes its entry, so each
	 * callback is answered at most once; an id of 0 can't be told apart from no match.
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Only code 1000 carries a result; a failed search has none to match.
		if (rCode != 1000) {
			return;
		}
		RegeocodeQuery query = result.getRegeocodeQuery();
		int callback = 0;
		for (Map.Entry<String, RegeocodeQuery> entry : _regeoQuerysMap.entrySet()) {
			if (query.equals(entry.getValue())) {
				callback = Integer.valueOf(entry.getKey());
				break;
			}
		}
		if (callback != 0) {
			_regeoQuerysMap.remove(String.valueOf(callback));
			final int luaCallback = callback;
			final RegeocodeAddress address = result.getRegeocodeAddress();
			_cocosActivity.runOnGLThread(new Runnable() {

				@Override
				public void run() {
					// The first two address fields are passed as empty strings.
					LBSDelegate.onSearchGeoCallback(luaCallback, "", "", 
							address.getProvince(), address.getCity(), 
							address.getDistrict(), address.getFormatAddress(), 
							address.getAdCode(), address.getTownship(),
							address.getNeighborhood(), address.getBuilding());
				}
				
			});
		}
	}

	@Override
	public void searchGeo(double lng, double lat, int callback) {
		// LatLonPoint takes latitude first; the search radius is 200 around the point. Reusing a
		// callback id replaces the earlier query, so that query's result finds no entry.
		GeocodeSearch search = new GeocodeSearch(_cocosActivity);
		search.setOnGeocodeSearchListener(this);
		LatLonPoint p = new LatLonPoint(lat, lng);
		RegeocodeQuery query = new RegeocodeQuery(p, 200, "autonavi");
		_regeoQuerysMap.put(String.valueOf(callback), query);
		search.getFromLocationAsyn(query);
	}

	@Override
	public void removeSearchGeoRequest(int callback) {
		// Without its entry, the result for that query finds no callback and is dropped.
		_regeoQuerysMap.remove(String.valueOf(callback));
	}

	@Override
	public void cacheMapProjection() {
		_projection = _map.getProjection();
		_mapCameraPosition = _map.getCameraPosition();
	}

	@Override
	public void stopMapMoveAnimation() {
		if (_cocosActivity != null) {
			_cocosActivity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					_map.stopAnimation();
				}
				
			});
		}
	}

	private LatLng _cacheLngLat1, _cacheLngLat2, _cacheLngLat3;
	{
		_cacheLngLat1 = new LatLng(21.943046, 112.50d);
		_cacheLngLat2 = new LatLng(21.943046, 123.75d);
		_cacheLngLat3 = new LatLng(39.908780, 116.397444d);
	}
	
	/**
	 * Rounds to six decimals, so 116.3974441 becomes 116.397444, and reuses a preset LatLng when
	 * the rounded pair equals one. The result is in map-view pixels, without the margins that
	 * calGeo2RealScreen adds.
	 */
	@Override
	public double[] calGeoToMapViewXY(double longitude, double latitude) {
		double d = Math.round(longitude * 1000000) / 1000000d;
		double d1 = Math.round(latitude * 1000000) / 1000000d;
		LatLng checkGeo;
		if (_cacheLngLat1.longitude == d && _cacheLngLat1.latitude == d1) {
			checkGeo = _cacheLngLat1;
		}else if (_cacheLngLat2.longitude == d && _cacheLngLat2.latitude == d1) {
			checkGeo = _cacheLngLat2;
		}else if (_cacheLngLat3.longitude == d && _cacheLngLat3.latitude == d1) {
			checkGeo = _cacheLngLat3;
		}else {
			checkGeo = new LatLng(d1,d);
		}
		
		Point pos = _projection.toScreenLocation(checkGeo);
		double[] result = new double[] {0, 0};
		result[0] = pos.x;
		result[1] = pos.y;
		return result;
	}

	@Override
	public double[] calCocosToGeo(double cocosX, double cocosY) {
		int[] pos = new int[2];
		_cocosGlView.getLocationOnScreen(pos);
		Point point = new Point();
		// Adds the GL view's screen offset and the scaled x, then takes off the left margin to
		// reach map-view pixels.
		point.x = (int) (pos[0] + _cocosScale * cocosX - _layout.leftMargin);
		// Cocos y grows upward, so it is flipped against the view's screen top, and the margins
		// that calMapViewXYToCocos adds are taken off. For example, top 0, top margin 60, height
		// 1920, scale 1.5 and cocosY 100 give y 1710.
		point.y = (int) (pos[1] + _cocosGlView.getHeight() - _cocosScale * cocosY - _layout.topMargin);
		LatLng geo = _projection.fromScreenLocation(point);
		double[] result = new double[] {0, 0};
		result[0] = geo.longitude;
		result[1] = geo.latitude;
		return result;
	}

	@Override
	public double[] getMapCenterGeo() {
		double[] result = new double[2];
		LatLng geo = _mapCameraPosition.target;
		result[0] = geo.longitude;
		result[1] = geo.latitude;
		return result;
	}

	@Override
	public void setCanScroll(final boolean canScroll) {
		_cocosActivity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				_map.getUiSettings().setScrollGesturesEnabled(canScroll);
			}
			
		});
	}
	
	@Override
	public float getMapZoom() {
		return _mapCameraPosition != null?_mapCameraPosition.zoom:0f;
	}

	@Override
	public void setMapZoom(float zoomLevel, boolean animated) {
		CameraUpdate update = CameraUpdateFactory.zoomTo(zoomLevel);
		updateMapCamera(update, animated);
	}

	@Override
	public void setCanZoom(final boolean canZoom) {
		_cocosActivity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				_map.getUiSettings().setZoomGesturesEnabled(canZoom);
			}
			
		});
	}

	@Override
	public void onMapScreenShot(Bitmap bitmap) {
		if (_mapCaptureLuaCallback == 0 || "".equals(_mapCaptureSaveUrl)) {
			return;
		}
		saveMyBitmap(bitmap, _mapCaptureSaveUrl);
		final int callback = _mapCaptureLuaCallback;
		_mapCaptureLuaCallback = 0;
		_cocosActivity.runOnGLThread(new Runnable(){

			@Override
			public void run() {
				LBSDelegate.onMapCaptureComplete(callback);
			}
			
		});
	}
	
	/**
	 * The base class handles the capture arguments first; the map then returns the image through
	 * onMapScreenShot.
	 */
	@Override
	public void captureMap(float x, float y, float width, float height, String url, int luacallback) {
		super.captureMap(x, y, width, height, url, luacallback);
		_map.getMapScreenShot(this);
	}

}
