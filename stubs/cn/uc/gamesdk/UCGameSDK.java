/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service: keeps the
 * session state in memory and answers each listener later on the main thread with UC's status
 * codes. State changes happen at call time; only the listener call is posted.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
    public static final int PAY_WAY = 1;
    public static final String PAY_WAY_NAME = "TestPay";

    private static UCGameSDK instance;

    private boolean inited;
    private String sid;
    private UCCallbackListener<String> logoutListener;
    private boolean paidForTest;
    private PaymentInfo lastPayment;
    private boolean floatButtonCreated;
    private boolean floatButtonShown;
    private String lastExtendDataKey;
    private JSONObject lastExtendData;

    public static UCGameSDK defaultSDK() {
        if (instance == null) {
            instance = new UCGameSDK();
        }
        return instance;
    }

    /** Drops the singleton so the next defaultSDK() is a fresh SDK. */
    public static void reset() {
        instance = null;
    }

    private static void requireListener(Object listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("listener is null");
        }
    }

    private <T> void answer(final UCCallbackListener<T> listener, final int code, final T data) {
        new Handler(Looper.getMainLooper()).post(() -> listener.callback(code, data));
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        requireListener(listener);
        logoutListener = listener;
    }

    // Orientation and login face only shape UC's own screens, which are not drawn here.
    public void setOrientation(UCOrientation orientation) {
    }

    public void setLoginUISwitch(UCLoginFaceType loginUISwitch) {
    }

    public void initSDK(Activity activity, UCLogLevel logLevel, boolean debugMode,
            GameParamInfo gameParamInfo, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        requireListener(listener);
        inited = true;
        answer(listener, 0, "init success");
    }

    public void login(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        requireListener(listener);
        if (!inited) {
            answer(listener, -10, "sdk not inited");
            return;
        }
        // Unlike the real SDK, no UC sign-in screen opens here: any login after initSDK succeeds
        // at once with a new random UUID as the sid.
        sid = UUID.randomUUID().toString();
        answer(listener, 0, "login success");
    }

    public void login(Activity activity, UCCallbackListener<String> listener,
            IGameUserLogin gameUserLogin, String gameAccountTitle)
            throws UCCallbackListenerNullException {
        login(activity, listener);
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        requireListener(logoutListener);
        if (!inited) {
            answer(logoutListener, -10, "sdk not inited");
        } else if (sid == null) {
            answer(logoutListener, -11, "not logged in");
        } else {
            sid = null;
            answer(logoutListener, 0, "logout success");
        }
    }

    public void pay(Activity activity, PaymentInfo paymentInfo,
            UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        lastPayment = paymentInfo;
        // No payment screen is shown, unlike the real SDK. The answer rests only on the
        // paidForTest hook, giving -500 with a null order when it is off.
        if (paidForTest) {
            OrderInfo order = new OrderInfo(UUID.randomUUID().toString(),
                    paymentInfo.getAmount(), PAY_WAY, PAY_WAY_NAME);
            answer(listener, 0, order);
        } else {
            answer(listener, -500, null);
        }
    }

    public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> listener.callback(-702, "exit"))
                .setNegativeButton("返回", (dialog, which) -> listener.callback(-703, "back"))
                .show();
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        requireListener(listener);
        // Only sets a flag and adds no button to the activity, whereas the real SDK draws a
        // floating button.
        floatButtonCreated = true;
    }

    public void showFloatButton(Activity activity, double x, double y, boolean edgeHidden)
            throws UCCallbackListenerNullException {
        floatButtonShown = true;
    }

    public void destoryFloatButton(Activity activity) {
        floatButtonCreated = false;
        floatButtonShown = false;
    }

    public void submitExtendData(String key, JSONObject data) {
        lastExtendDataKey = key;
        lastExtendData = data;
    }

    // Test hooks and getters.

    public void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public PaymentInfo getLastPayment() {
        return lastPayment;
    }

    public boolean isFloatButtonCreated() {
        return floatButtonCreated;
    }

    public boolean isFloatButtonShown() {
        return floatButtonShown;
    }

    public String getLastExtendDataKey() {
        return lastExtendDataKey;
    }

    public JSONObject getLastExtendData() {
        return lastExtendData;
    }
}
