/* Stand-in for AMap's map renderer (com.amap.api.maps): options for a new MapView; stored only. */
package com.amap.api.maps;

public final class AMapOptions {
    private boolean zOrderOnTop;
    private int mapType = 1;

    public AMapOptions zOrderOnTop(boolean onTop) {
        zOrderOnTop = onTop;
        return this;
    }

    public AMapOptions mapType(int type) {
        mapType = type;
        return this;
    }
}
