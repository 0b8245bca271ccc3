/*
 * Hosts an AMap map view in a support Fragment. onCreateView initializes the map SDK and builds a
 * normal map that is not placed on top of the window. It then creates the view, hands it to the
 * LBSDelegate singleton and returns it. The other lifecycle callbacks pass through to that view.
 */
package com.brirelia.lbs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapsInitializer;
import com.beldevik.lbs.LBSDelegate;

public class LBSAMapFragment extends Fragment {

	private LBSAMapView _mapView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// A failure here is only logged, so the view is still created.
			MapsInitializer.initialize(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}

		AMapOptions opt = new AMapOptions();

		// 地图不置于窗口最顶层
		opt.zOrderOnTop(false);

		// 普通地图
		opt.mapType(1);

		// A view made before (the fragment's view is made anew) is destroyed first.
		if (_mapView != null) {
			_mapView.onDestroy();
		}
		_mapView = new LBSAMapView(getActivity(), opt);
		_mapView.onCreate(savedInstanceState);

		// The delegate is given the newest view each time the fragment's view is rebuilt.
		LBSDelegate.getInstance().setMapView(_mapView);

		return _mapView;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// The null checks cover callbacks that arrive before onCreateView has made a view.
		if (_mapView != null) {
			_mapView.onLowMemory();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (_mapView != null) {
			_mapView.onDestroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (_mapView != null) {
			_mapView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (_mapView != null) {
			_mapView.onResume();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (_mapView != null) {
			_mapView.onSaveInstanceState(outState);
		}
	}

}
