/*
 * Tests LuaInterface's static entry points, which Lua calls with function handles. The assertions
 * read the state of UCGameSDK.defaultSDK() and the engine record. Handles registered with
 * initCallback, loginCallback and payCallback are later invoked through callLuaFunctionWithString,
 * and engineRecord shows when a handle is also released. Login follows callInit. A payment needs
 * stored role data from callSubmitData and a pay address.
 */
package com.beldevik.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import java.util.Arrays;

import org.cocos2dx.lua.GameTestCase;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

public class LuaInterfaceTest extends GameTestCase {

    /**
     * Complete role JSON; its five keys are what callSubmitData stores and what payment later
     * reads.
     */
    private static final String ROLE = "{\"userID\":\"u7\",\"userName\":\"Li\",\"userLevel\":\"12\","
            + "\"zoneID\":\"z3\",\"zoneName\":\"North\"}";

    private static void initAndLogin() {
        LuaInterface.callInit();
        idle();
        LuaInterface.callLogin();
        idle();
    }

    @Test
    public void initCallsTheInitCallbackOnce() {
        LuaInterface.initCallback(21);
        LuaInterface.callInit();
        idle();
        // The init handle is called with an empty string and then released, so it fires only once.
        assertEquals(Arrays.asList("callLuaFunctionWithString(21, )", "releaseLuaFunction(21)"), engineRecord());
    }

    @Test
    public void loginCallsTheLoginCallbackAndDropsARepeatUnderWay() {
        LuaInterface.loginCallback(22);
        LuaInterface.callInit();
        idle();
        LuaInterface.callLogin();
        // A second login while the first is under way must not call the handle again.
        LuaInterface.callLogin();
        idle();
        assertEquals(Arrays.asList("callLuaFunctionWithString(22, )"), engineCalls("callLuaFunctionWithString(22"));
        // A successful login leaves the SDK's float button shown.
        assertTrue(UCGameSDK.defaultSDK().isFloatButtonShown());
    }

    @Test
    public void logoutNoticeReachesTheInitListenerWhichLogsInAgain() {
        LuaInterface.loginCallback(22);
        initAndLogin();
        LuaInterface.callLogout();
        idle();
        // Logout leads to a fresh login, so the login handle is called a second time.
        assertEquals(2, engineCalls("callLuaFunctionWithString(22").size());
    }

    @Test
    public void payCarriesTheStoredRoleAndPayAddress() {
        LuaInterface.payCallback(23);
        LuaInterface.callSubmitData(ROLE);
        LuaInterface.setSDKPayAddr("https://pay.example.com/notify");
        // Pay JSON without id and pay_time gives the SDK no payment.
        LuaInterface.callPay("{\"amount\":\"6\",\"role_id\":\"r1\"}");
        idle();
        assertNull(UCGameSDK.defaultSDK().getLastPayment());

        LuaInterface.callPay("{\"amount\":\"6\",\"id\":\"p1\",\"pay_time\":\"123\",\"role_id\":\"r1\"}");
        idle();
        PaymentInfo payment = UCGameSDK.defaultSDK().getLastPayment();
        // customInfo joins the zone id and order fields as
        // sid=z3#pid=r1#product_id=p1#pay_time=123. Role id, name and grade come from the stored
        // role, the notify URL from setSDKPayAddr, and amount "6" becomes 6f.
        assertEquals(Arrays.asList("u7", "Li", "12", "https://pay.example.com/notify",
                "sid=z3#pid=r1#product_id=p1#pay_time=123"), Arrays.asList(payment.getRoleId(),
                payment.getRoleName(), payment.getGrade(), payment.getNotifyUrl(), payment.getCustomInfo()));
        assertEquals(6f, payment.getAmount(), 0f);
        assertEquals(Arrays.asList("callLuaFunctionWithString(23, back)"), engineCalls("callLuaFunctionWithString"));
    }

    @Test
    public void roleDataIsStoredAndSubmittedOnlyWhenComplete() {
        // Role data with only two keys is neither stored nor submitted.
        LuaInterface.sdkSubmitData("{\"userID\":\"u7\",\"userName\":\"Li\"}");
        assertNull(SDKController.getInstance().getUserid());
        assertNull(UCGameSDK.defaultSDK().getLastExtendData());

        LuaInterface.callSubmitData(ROLE);
        SDKController controller = SDKController.getInstance();
        assertEquals(Arrays.asList("u7", "Li", "12", "z3", "North"), Arrays.asList(controller.getUserid(),
                controller.getUserName(), controller.getUserLevel(), controller.getZoneId(), controller.getZoneName()));
        // Complete data is also submitted under the key loginGameRole, carrying the zone id as
        // zoneId.
        assertEquals("loginGameRole", UCGameSDK.defaultSDK().getLastExtendDataKey());
        assertEquals("z3", UCGameSDK.defaultSDK().getLastExtendData().optString("zoneId"));
    }

    @Test
    public void platformAndAddressesAreKept() {
        LuaInterface.getSDKPlatform(24);
        LuaInterface.setSDKAddrRequest("https://sdk.example.com/api");
        LuaInterface.setSDKLoginAddr("https://sdk.example.com/login");
        // The platform handle receives the name the activity set and is then released.
        assertEquals(Arrays.asList("callLuaFunctionWithString(24, uc)", "releaseLuaFunction(24)"), engineRecord());
        assertEquals("https://sdk.example.com/api", SDKController.getInstance().getSDKAddr());
        assertEquals("https://sdk.example.com/login", SDKController.getInstance().getSDKLoginAddr());
    }

    @Test
    public void pushSwitchIsKeptInTheEnginePreferences() {
        // Push state lives in the engine's Cocos2dxPrefsFile under OPEN_PUSH: register sets it
        // true and unregister sets it false.
        SharedPreferences prefs = activity.getSharedPreferences("Cocos2dxPrefsFile", 0);
        LuaInterface.registerPush("u7");
        assertTrue(prefs.getBoolean("OPEN_PUSH", false));
        LuaInterface.unregisterPush();
        assertFalse(prefs.getBoolean("OPEN_PUSH", true));
        LuaInterface.addLocalPushMessages("[{\"content\":\"hi\"}]");
        // Local push messages are kept on UserInterface as the raw JSON string.
        assertEquals("[{\"content\":\"hi\"}]", UserInterface.getInstance().getPushMessages());
    }

    @Test
    public void goingBackFromTheExitDialogCallsThePayCallback() {
        LuaInterface.payCallback(23);
        // Back press raises an exit dialog whose negative button calls the pay handle with "back"
        // and then releases it.
        SDKController.getInstance().sdkBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList("callLuaFunctionWithString(23, back)", "releaseLuaFunction(23)"), engineRecord());
    }
}
