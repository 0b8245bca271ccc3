/*
 * Stand-in for the game's C++ side behind MainManager's natives (a Robolectric shadow): records
 * each call in the engine record.
 */
package org.cocos2dx.lib.jni;

import com.beldevik.MainManager;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MainManager.class)
public class ShadowMainManager {

    @Implementation
    protected static void onNativeNetworkChanged(int networkType) {
        Cocos2dxHelper.record("onNativeNetworkChanged", networkType);
    }

    @Implementation
    protected static void onNativeHttpProgress(int cacheId, int curSize, int totalSize) {
        Cocos2dxHelper.record("onNativeHttpProgress", cacheId, curSize, totalSize);
    }
}
