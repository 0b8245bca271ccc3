/*
 * Gives Lua static entry points through the Cocos2d-x bridge and forwards each to an SDK
 * singleton. setup must store the activity before callInit, callLogin, callLogout or callPay,
 * which post their work to its UI thread. Submit and push methods run on the caller's thread. The
 * callback setters store Lua function handles in SDKCallback, which later uses them in
 * luaCallback. registerPush and unregisterPush also save the "OPEN_PUSH" flag through
 * Cocos2dxHelper.
 */
package com.beldevik.sdks;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class LuaInterface {


	/**
	 * Null until setup runs.
	 */
	private static AppActivity _activity = null;

    /*
    获取渠道平台
    */
    public static void getSDKPlatform(int luaCallbackFunction) {
        String sdkPlatform = SDKController.getInstance().getSDKPlatform();
        // The handle is called once and then released, so Lua must pass a new function each time.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, sdkPlatform);
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
    }

    /*
    注销推送
    */
    public static void unregisterPush() {
        UserInterface.getInstance().unregisterPush();
        // The flag is saved after the push call returns.
        Cocos2dxHelper.setBoolForKey("OPEN_PUSH", false);
    }

    /*
    注册推送
    */
    public static void registerPush(String userid) {
        UserInterface.getInstance().registerPush(false, userid);
        Cocos2dxHelper.setBoolForKey("OPEN_PUSH", true);
    }

    /*
    设置推送信息
    */
    public static void addLocalPushMessages(String messages) {
        UserInterface.getInstance().setPushMessages(messages);
    }
    
    /**
    设置sdk的连接（请求接口地址）
    */
    public static void setSDKAddrRequest(String address) {
        SDKController.getInstance().setSDKAddr(address);
    }

    /**
    设置sdk的支付地址
    */
    public static void setSDKPayAddr(String address) {
        SDKController.getInstance().setSDKPayAddr(address);
    }


    /**
    设置sdk登录地址
    */
    public static void setSDKLoginAddr(String address) {
        SDKController.getInstance().setSDKLoginAddr(address);
    }

    /*
    * 功能：自定义一些通用方法，用于处理一些其他多样的处理
    */
    public static void customMethod(String infos) {

    }

    /**
     * 提交角色信息
     */
    public static void callSubmitData(String infos) {
        // Runs on the calling thread and does the same as sdkSubmitData below.
        UserInterface.getInstance().sdkSubmitData(infos);
    }

    /**
     * 功能：初始化SDK
     */
    public static void callInit() {
        Log.d("LuaInterface", "callInit...");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKController.getInstance().sdkInit();
            }
        });
    }

    /**
     * 功能：登录
     */
    public static void callLogin() {
        // Ignored while the flag set by LoginInterface.sdkLogin is on; that flag is cleared in the
        // login callback.
        if(!SDKController.getInstance().getIsCallingLogin()) {
            Log.d("LuaInterface", "callLogin...");
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // sdkLogin sets the flag and posts to the UI thread again.
                    LoginInterface.getInstance().sdkLogin();
                }
            });
        }
    }

    /**
     * 功能：注销
     */
    public static void callLogout() {
        Log.d("LuaInterface", "callLogout...");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogoutInterface.getInstance().sdkLogout();
            }
        });
    }

    /**
     * 功能：支付
     */
    public static void callPay(final String jsonData) {
        Log.d("LuaInterface", "callPay...");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayInterface.getInstance().sdkPay(jsonData);
            }
        });
        
    }

    /**
     * 功能：提交数据
     */
    public static void sdkSubmitData(String jsonData) {
        UserInterface.getInstance().sdkSubmitData(jsonData);
    }

    /**
     * 功能：设置初始化回调
     */
    public static void initCallback(int luaCallbackFunction) {
        // The handle is stored, not released, so it can be called each time init finishes.
        SDKCallback.getInstance().setInitCallback(luaCallbackFunction);
    }

    /**
     * 功能：设置登陆回调
     */
    public static void loginCallback(int luaCallbackFunction) {
        SDKCallback.getInstance().setLoginCallback(luaCallbackFunction);
    }
    
    /**
     * 功能：设置登陆失败回调
     */
    public static void loginFailCallback(int luaCallbackFunction) {
        SDKCallback.getInstance().setLoginFailCallback(luaCallbackFunction);
    }

    /**
     * 功能：设置支付回调
     */
    public static void payCallback(int luaCallbackFunction) {
        SDKCallback.getInstance().setPayCallback(luaCallbackFunction);
    }

    /**
     * 功能：初始化参数
     */
    public static void setup(AppActivity appActivity) {
        // Must run before any method that posts to _activity.
        _activity = appActivity;
    }

}
