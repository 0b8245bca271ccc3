/*
 * Stand-in for the game's C++ side behind RecDelegate's natives (a Robolectric shadow): records
 * each call in the engine record.
 */
package org.cocos2dx.lib.jni;

import com.beldevik.rec.RecDelegate;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RecDelegate.class)
public class ShadowRecDelegate {

    @Implementation
    protected static void onRecFinishCallbcak(int callback, int duration) {
        Cocos2dxHelper.record("onRecFinishCallbcak", callback, duration);
    }

    @Implementation
    protected static void onPlayFinishCallbcak(int callback) {
        Cocos2dxHelper.record("onPlayFinishCallbcak", callback);
    }
}
