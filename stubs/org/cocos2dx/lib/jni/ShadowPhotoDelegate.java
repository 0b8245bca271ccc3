/*
 * Stand-in for the game's C++ side behind PhotoDelegate's native (a Robolectric shadow): records
 * each call in the engine record.
 */
package org.cocos2dx.lib.jni;

import com.beldevik.photo.PhotoDelegate;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PhotoDelegate.class)
public class ShadowPhotoDelegate {

    @Implementation
    protected static void onTakePhotoFinish(int callback) {
        Cocos2dxHelper.record("onTakePhotoFinish", callback);
    }
}
