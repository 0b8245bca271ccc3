/*
 * Drives LuaSdksApi through init, login, logout, pay and role submission. Each Lua callback is
 * registered with addCallback as a type number and a Lua function handle. Each test then checks
 * the engine call record and the state the UC SDK kept. The SDK posts its answers to the main
 * looper, so every step is followed by idle() before anything is asserted.
 */
package com.beldevik.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lua.GameTestCase;
import org.json.JSONObject;
import org.junit.Test;

import cn.uc.gamesdk.UCGameSDK;

public class LuaSdksApiTest extends GameTestCase {

    /**
     * Init's answer is posted to the main looper, so idle() must run before the record shows the
     * init callback.
     */
    private static void initSdk() {
        LuaSdksApi.init();
        idle();
    }

    @Test
    public void initCallsTheInitCallbackUntilItIsRemoved() {
        LuaSdksApi.addCallback(1, 11);
        initSdk();
        // The whole record is compared, so Lua handle 11 is called once with an empty string and
        // then released, in that order.
        assertEquals(Arrays.asList("callLuaFunctionWithString(11, )", "releaseLuaFunction(11)"), engineRecord());

        // After addCallback(1, 0), a second init adds no entry, so the record keeps only the two
        // entries above.
        LuaSdksApi.addCallback(1, 0);
        initSdk();
        assertEquals(2, engineRecord().size());
    }

    @Test
    public void loginHandsTheSessionToLuaAndShowsTheFloatButtonOnce() {
        LuaSdksApi.addCallback(2, 12);
        initSdk();
        // Two logins in a row yield a single Lua call, and the float button ends up both created
        // and shown.
        LuaSdksApi.login();
        LuaSdksApi.login();
        idle();
        String sid = UCGameSDK.defaultSDK().getSid();
        // The payload has no outer braces: with sid "abc" it reads "platform":"uc","sid":"abc".
        assertEquals(Arrays.asList("callLuaFunctionWithString(12, \"platform\":\"uc\",\"sid\":\"" + sid + "\")"),
                engineCalls("callLuaFunctionWithString"));
        assertTrue(UCGameSDK.defaultSDK().isFloatButtonCreated());
        assertTrue(UCGameSDK.defaultSDK().isFloatButtonShown());
    }

    @Test
    public void loginBeforeInitRunsInit() {
        LuaSdksApi.addCallback(1, 11);
        LuaSdksApi.login();
        idle();
        assertEquals(Arrays.asList("callLuaFunctionWithString(11, )"), engineCalls("callLuaFunctionWithString"));
    }

    @Test
    public void logoutNoticeStartsANewLogin() {
        LuaSdksApi.addCallback(2, 12);
        initSdk();
        LuaSdksApi.login();
        idle();
        String firstSid = UCGameSDK.defaultSDK().getSid();
        LuaSdksApi.logout();
        idle();
        // The name holds "(", so it is used as the prefix as is. Two calls to handle 12 mean the
        // logout notice led to a second login, which drew a new UUID sid.
        assertEquals(2, engineCalls("callLuaFunctionWithString(12").size());
        assertNotEquals(firstSid, UCGameSDK.defaultSDK().getSid());
    }

    @Test
    public void payAnswersUnpaidOrTheOrderWhenPaid() {
        LuaSdksApi.addCallback(6, 16);
        LuaSdksApi.addCallback(7, 17);
        initSdk();
        String order = "{\"amount\":\"6\",\"roleId\":\"r1\",\"roleName\":\"Li\"}";
        LuaSdksApi.pay(order);
        idle();
        // With paidForTest off, the SDK answers -500 with a null order and handle 17 gets an empty
        // string, yet the payment is still recorded.
        assertEquals(Arrays.asList("callLuaFunctionWithString(17, )"), engineCalls("callLuaFunctionWithString"));
        assertEquals("r1", UCGameSDK.defaultSDK().getLastPayment().getRoleId());

        UCGameSDK.defaultSDK().setPaidForTest(true);
        LuaSdksApi.pay(order);
        idle();
        String paid = engineCalls("callLuaFunctionWithString(16").get(0);
        // Handle 16 gets orderId,amount,payWay,payWayName. Amount "6" becomes float 6.0 and the
        // constants give 1 and TestPay, so "<uuid>,6.0,1,TestPay" matches, since a UUID holds no
        // comma.
        assertTrue(paid, paid.matches("callLuaFunctionWithString\\(16, [^,]+,6\\.0,"
                + UCGameSDK.PAY_WAY + "," + UCGameSDK.PAY_WAY_NAME + "\\)"));
    }

    @Test
    public void payWithAMissingKeyMakesNoSdkCall() {
        // roleName is absent, so pay never reaches the SDK and lastPayment stays null.
        LuaSdksApi.pay("{\"amount\":\"6\",\"roleId\":\"r1\"}");
        idle();
        assertNull(UCGameSDK.defaultSDK().getLastPayment());
    }

    @Test
    public void roleDataIsStoredAndSubmitted() throws Exception {
        LuaSdksApi.submitData("{\"roleId\":\"r1\",\"roleName\":\"Li\",\"roleLevel\":\"3\"}");
        // Without roleCTime, zoneId and zoneName, nothing is stored in SDKManager and nothing
        // reaches the SDK.
        assertNull(SDKManager.getInstance().getRoleId());
        assertNull(UCGameSDK.defaultSDK().getLastExtendData());

        JSONObject role = new JSONObject("{\"roleId\":\"r1\",\"roleName\":\"Li\",\"roleLevel\":\"3\","
                + "\"roleCTime\":\"1700000000\",\"zoneId\":\"z9\",\"zoneName\":\"North\"}");
        LuaSdksApi.submitData(role.toString());
        SDKManager manager = SDKManager.getInstance();
        assertEquals(Arrays.asList("r1", "Li", "3", "1700000000", "z9", "North"), Arrays.asList(manager.getRoleId(),
                manager.getRoleName(), manager.getRoleLevel(), manager.getRoleCTime(), manager.getZoneId(),
                manager.getZoneName()));
        assertEquals("loginGameRole", UCGameSDK.defaultSDK().getLastExtendDataKey());
        assertEquals(role.toString(), UCGameSDK.defaultSDK().getLastExtendData().toString());
        // Role submission makes no engine call.
        assertEquals(Collections.emptyList(), engineRecord());
    }
}
