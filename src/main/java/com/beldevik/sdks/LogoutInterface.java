/*
 * Asks the UC SDK to log the current user out; the listener-null exception it declares is caught
 * and ignored.
 */
package com.beldevik.sdks;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

public class LogoutInterface {

    private static LogoutInterface sInstance = null;
    private Activity mActivity;

    public static LogoutInterface getInstance() {
        if (null == sInstance) {
            sInstance = new LogoutInterface();
        }
        return sInstance;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    public void sdkLogout() {
        try {
            UCGameSDK.defaultSDK().logout();
        } catch (UCCallbackListenerNullException e) {
        }

    }
}
