/* Stand-in for AMap's map renderer (com.amap.api.maps): SDK start-up hook; does nothing here. */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
