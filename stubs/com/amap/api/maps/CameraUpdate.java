/* Stand-in for AMap's map renderer (com.amap.api.maps): a camera change made by CameraUpdateFactory, applied by AMap
   against the view size at the moment it is applied. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Step {
        CameraPosition apply(CameraPosition from, int width, int height);
    }

    private final Step step;

    CameraUpdate(Step step) {
        this.step = step;
    }

    CameraPosition applyTo(CameraPosition from, int width, int height) {
        return step.apply(from, width, height);
    }
}
