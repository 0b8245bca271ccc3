/*
 * Bridges the Android side of a Cocos2d-x game to native code. It reports connectivity changes and
 * download progress through static native methods, reads manifest meta-data for callers, and
 * forwards exit requests to LuaSdksApi. A single instance is created on the first getInstance
 * call. setup must store the activity before startNetworkListener or getAndroidAppMetaValue run,
 * since both use it.
 */
package com.beldevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.beldevik.sdks.LuaSdksApi;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainManager {
    private Cocos2dxActivity _cocosActivity;

    private NetworkChangeReceive _networkChangeReceive;

    private static MainManager _instance = null;

    private MainManager() {

    }

    /**
     * Starts at 0, so the first progress call always passes the one-second gate.
     */
    private long _lastUpdateProgressTimeMs = 0;

    /**
     * Sends at most one native report per second. With the last report at 10000 ms, a call at
     * 10500 is dropped, and one at 11200 is forwarded and becomes the new mark. Dropped calls are
     * not queued.
     */
    public void onHttpProgress(int curDownloadSize, int totalSize, int cacheId) {
        long time = System.currentTimeMillis();
        if (time - _lastUpdateProgressTimeMs > 1000) {
            _lastUpdateProgressTimeMs = time;
            onNativeHttpProgress(cacheId, curDownloadSize, totalSize);
        }
    }

    public void startNetworkListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call creates a new receiver and overwrites the field.
        _networkChangeReceive = new NetworkChangeReceive();
        _cocosActivity.registerReceiver(_networkChangeReceive, intentFilter);
    }

    public void setup(Cocos2dxActivity mcActivity) {
        _cocosActivity = mcActivity;
    }

    public static MainManager getInstance() {
        if (_instance == null) {
            _instance = new MainManager();
        }
        return _instance;
    }

    /**
     * 网络状态发生改变时，会自动回调该通知
     */
    public static native void onNativeNetworkChanged(int networkType);

    public static native void onNativeHttpProgress(int cacheId, int curSize, int totalSize);

    private String _metaValueResult = "";
    private boolean _isLock4GetMetaValue = false;

    //同步获取Meta数据
    public String getAndroidAppMetaValue(String key) {
        // Blocks the calling thread until the UI thread has read the manifest value. While one
        // lookup is pending, a second caller gets "" at once instead of waiting.
        if (!_isLock4GetMetaValue) {
            _metaValueResult = "";
            _isLock4GetMetaValue = true;
            _cocosActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ApplicationInfo appInfo = _cocosActivity.getPackageManager().getApplicationInfo(_cocosActivity.getPackageName(), PackageManager.GET_META_DATA);
                        // Bundle.getString yields null for a missing key, so the result can be
                        // null. If metaData itself is absent, the exception is caught and the
                        // result stays "".
                        _metaValueResult = appInfo.metaData.getString(key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Clearing the flag and notifying under the same monitor the caller waits on
                    // means the wake-up cannot slip in between the caller's check and its wait.
                    synchronized (MainManager.this) {
                        _isLock4GetMetaValue = false;
                        MainManager.this.notify();
                    }

                }
            });

            synchronized (this) {
                // Looping on the flag guards against spurious wake-ups. An interrupt is logged and
                // the wait resumes.
                while (_isLock4GetMetaValue) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            return _metaValueResult;
        } else {
            return "";
        }
    }

    public void showPopUp2ExitGame() {
        LuaSdksApi.exit();
    }

    class NetworkChangeReceive extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            // 0 means no usable network, 1 means Wi-Fi and 2 means mobile. Any other connected
            // type, such as Ethernet, also stays 0.
            int netType = 0;


            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    netType = 2;
                }
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = 1;
                }
            } else {
                netType = 0;
            }

            Log.d("onNetworkChanged", "onNetworkChanged()" + netType);

            onNativeNetworkChanged(netType);
        }
    }
}
