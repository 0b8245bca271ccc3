/*
 * Stand-in for the cocos2d-x engine's helper (org.cocos2dx.lib): activity-result listeners, the GL
 * thread, the engine's preferences ("Cocos2dxPrefsFile"), and the engine record: every call the
 * engine stand-in receives is logged under the tag RECORD_TAG as "name(arg, arg, ...)".
 */
package org.cocos2dx.lib;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxHelper {
    public static final String RECORD_TAG = "Cocos2dxEngine";
    private static final String PREFS_NAME = "Cocos2dxPrefsFile";

    private static Cocos2dxActivity sActivity;
    private static final List<PreferenceManager.OnActivityResultListener> sOnActivityResultListeners =
            new ArrayList<PreferenceManager.OnActivityResultListener>();

    /** A new activity starts the engine anew, with no listeners. */
    static void init(Cocos2dxActivity activity) {
        sActivity = activity;
        sOnActivityResultListeners.clear();
    }

    public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        sOnActivityResultListeners.add(listener);
    }

    static void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (PreferenceManager.OnActivityResultListener listener
                : new ArrayList<PreferenceManager.OnActivityResultListener>(sOnActivityResultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void runOnGLThread(Runnable runnable) {
        sActivity.runOnGLThread(runnable);
    }

    public static void setBoolForKey(String key, boolean value) {
        sActivity.getSharedPreferences(PREFS_NAME, 0).edit().putBoolean(key, value).apply();
    }

    public static void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? "" : ", ").append(args[i]);
        }
        Log.i(RECORD_TAG, call.append(')').toString());
    }
}
