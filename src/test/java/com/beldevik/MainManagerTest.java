/*
 * Robolectric tests for MainManager's device-facing work. Connectivity broadcasts must turn into
 * native network calls, download progress must be throttled, manifest meta-data must be readable,
 * and the exit dialog's negative button must leave the game running. Each test drives the shared
 * singleton and reads back, through engineCalls, what reached the engine.
 */
package com.beldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;

import org.cocos2dx.lua.GameTestCase;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class MainManagerTest extends GameTestCase {

    /**
     * Sets the shadow ConnectivityManager's active network, then sends the connectivity broadcast
     * so the manager's listener rereads it. Null stands for no network at all.
     */
    private void connect(NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static NetworkInfo network(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void connectivityChangesReachNativeSide() {
        connect(network(ConnectivityManager.TYPE_WIFI));
        connect(network(ConnectivityManager.TYPE_MOBILE));
        connect(null);
        // The expected codes show the mapping: Wi-Fi reports 1, mobile 2, and no active network 0.
        assertEquals(Arrays.asList("onNativeNetworkChanged(1)", "onNativeNetworkChanged(2)",
                "onNativeNetworkChanged(0)"), engineCalls("onNativeNetworkChanged"));
    }

    @Test
    public void downloadProgressIsThrottledToOneUpdateASecond() {
        MainManager manager = MainManager.getInstance();
        // Moves the clock past one second, so the first update below falls outside any window
        // opened by an earlier call.
        idleFor(1001);
        manager.onHttpProgress(10, 100, 7);
        // Arrives within the same second as the 10-byte update, so it is dropped; the 30-byte
        // update a second later goes through.
        manager.onHttpProgress(20, 100, 7);
        idleFor(1001);
        manager.onHttpProgress(30, 100, 7);
        // The native call puts the last argument first: onHttpProgress(10, 100, 7) reaches the
        // engine as (7, 10, 100).
        assertEquals(Arrays.asList("onNativeHttpProgress(7, 10, 100)", "onNativeHttpProgress(7, 30, 100)"),
                engineCalls("onNativeHttpProgress"));
    }

    @Test
    public void appMetaDataIsReadFromTheManifest() {
        MainManager manager = MainManager.getInstance();
        assertEquals("cocos2dlua", manager.getAndroidAppMetaValue("android.app.lib_name"));
        // A key absent from the manifest gives null rather than an exception.
        assertNull(manager.getAndroidAppMetaValue("no.such.key"));
    }

    @Test
    public void goingBackFromTheExitDialogKeepsTheGameRunning() {
        MainManager.getInstance().showPopUp2ExitGame();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
