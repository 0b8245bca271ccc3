package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import cn.uc.gamesdk.UCGameSDK;

/**
 * Starts the game as Android does, each test in a fresh process state: the project's singletons
 * and the UC SDK are made anew, then AppActivity is launched.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
    private static final String[] SINGLETONS = {
            "com.beldevik.MainManager", "com.beldevik.lbs.LBSDelegate", "com.beldevik.photo.PhotoDelegate",
            "com.beldevik.rec.RecDelegate", "com.beldevik.sdks.SDKManager", "com.beldevik.sdks.SDKController",
            "com.beldevik.sdks.SDKCallback", "com.beldevik.sdks.InitInterface", "com.beldevik.sdks.LoginInterface",
            "com.beldevik.sdks.LogoutInterface", "com.beldevik.sdks.PayInterface", "com.beldevik.sdks.UserInterface"};

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startGame() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName(name);
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        UCGameSDK.reset();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopTimers() throws Exception {
        // Lets the map's real-time timers of this test end before the next one starts.
        Thread.sleep(250);
        idle();
    }

    /** Runs what is posted to the main looper (the UI and the stand-in GL thread). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's clock on by {@code ms}, running what falls due. */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Each call the engine stand-in received, as "name(arg, ...)", oldest first. */
    protected static List<String> engineRecord() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxHelper.RECORD_TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** The engine calls named {@code name}, or starting with {@code name} where it holds "(". */
    protected static List<String> engineCalls(String name) {
        String prefix = name.contains("(") ? name : name + "(";
        List<String> calls = new ArrayList<String>();
        for (String call : engineRecord()) {
            if (call.startsWith(prefix)) {
                calls.add(call);
            }
        }
        return calls;
    }

    /** Idles the main looper until the engine has received a call named {@code name}, or 5 s pass. */
    protected static List<String> awaitEngineCall(String name) throws InterruptedException {
        return awaitEngineCalls(name, 1);
    }

    /** Idles the main looper until the engine has received {@code count} calls named {@code name}, or 5 s pass. */
    protected static List<String> awaitEngineCalls(String name, int count) throws InterruptedException {
        long end = System.nanoTime() + 5_000_000_000L;
        while (engineCalls(name).size() < count && System.nanoTime() < end) {
            Thread.sleep(20);
            idle();
        }
        return engineCalls(name);
    }
}
