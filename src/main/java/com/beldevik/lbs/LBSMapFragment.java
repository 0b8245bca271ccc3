/*
 * Hosts an AMap map view in a support fragment: onCreateView initializes the map SDK, builds a new
 * LBSMapView with fixed options, registers it with the LBSDelegate singleton and returns it as the
 * fragment's view. The other lifecycle callbacks forward to that view once it exists.
 */
package com.beldevik.lbs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapsInitializer;

public class LBSMapFragment extends Fragment {
    
    /**
     * Null until the first onCreateView, so every forwarding callback checks it first.
     */
    private LBSMapView _mapView;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // A failed initialization is only logged, and the view is still built.
            MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        AMapOptions opt = new AMapOptions();
        opt.zOrderOnTop(false);
        opt.mapType(1);
        
        // A view made before (the fragment's view is made anew) is destroyed first.
        if (_mapView != null) {
            _mapView.onDestroy();
        }
        _mapView = new LBSMapView(getActivity(), opt);
        // Passing the saved bundle lets the map restore what onSaveInstanceState stored.
        _mapView.onCreate(savedInstanceState);
        
        // Registered each time a view is made, so the delegate is handed the newest one.
        LBSDelegate.getInstance().setMapView(_mapView);
        
        return _mapView;
    }
    
    @Override
    public void onLowMemory() {
        super.onLowMemory();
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
