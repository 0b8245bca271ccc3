/*
 * Static bridge the Lua side calls into. setup stores the activity, the platform and four optional
 * handlers, using BaseMainHandler when no main handler is given. It hands the activity and
 * platform to the SDKManager singleton and gives each non-null handler the activity. login,
 * logout, pay, init and exit post the matching handler call onto the Android UI thread and do
 * nothing when that handler is null. setup must run before them, because they use the stored
 * activity.
 */
package com.beldevik.sdks;

import com.beldevik.sdks.def.BaseMainHandler;
import com.beldevik.sdks.interf.AbstractSdkHandler;
import com.beldevik.sdks.interf.AbstractSdkLoginer;
import com.beldevik.sdks.interf.AbstractSdkLogouter;
import com.beldevik.sdks.interf.AbstractSdkMainHandler;
import com.beldevik.sdks.interf.AbstractSdkPayer;

import org.cocos2dx.lib.Cocos2dxActivity;

public class LuaSdksApi {
	/**
	 * Set only by setup, which is also the only place the handlers are assigned, so a non-null
	 * handler means setup has already run.
	 */
	private static Cocos2dxActivity _activity;
	private static AbstractSdkLoginer _loginer;
	private static AbstractSdkPayer _payer;
	private static AbstractSdkMainHandler _mainHandler;
	private static AbstractSdkLogouter _logouter;
	
	public static void setup(final Cocos2dxActivity cocos2dxActivity, final String platform, 
			final AbstractSdkMainHandler mainhandler, final AbstractSdkLoginer loginer,
			final AbstractSdkPayer payer, final AbstractSdkLogouter logouter) {
		_activity = cocos2dxActivity;
		_mainHandler = mainhandler;
		// With this fallback _mainHandler is non-null after any setup, so init, exit and
		// getPlatformVersion always reach a handler.
		if (_mainHandler == null){
			_mainHandler = new BaseMainHandler();
		}
		_payer = payer;
		_loginer = loginer;
		_logouter = logouter;
		
		SDKManager.getInstance().setup(_activity);
		SDKManager.getInstance().setPlatform(platform);
		deploySdkHandler(_mainHandler);
		deploySdkHandler(_payer);
		deploySdkHandler(_loginer);
		deploySdkHandler(_logouter);
	}
	
	private static void deploySdkHandler(AbstractSdkHandler sdkHandler) {
		if (sdkHandler != null) {
			sdkHandler.setActivity(_activity);
		}
	}
	
	public static void login(){
		// Login is skipped while SDKManager's calling-login flag is true; this class only reads
		// that flag.
		if (!SDKManager.getInstance().getIsCallingLogin()){
			if (_loginer != null){
				_activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_loginer.login();
					}
				});
			}
		}
	}
	
	/**
	 * Unlike the other entry points this does not hop to the UI thread; it runs on whatever thread
	 * Lua calls from.
	 */
	public static void submitData(final String jsonData) {
		if (_loginer != null){
			_loginer.submitData(jsonData);
		}
	}
	
	public static void logout(){
		if (_logouter != null){
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_logouter.logout();
				}
			});
		}
	}
	
	public static void pay(final String jsonStr){
		if (_payer != null){
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_payer.pay(jsonStr);
				}
			});
		}
	}
	
	public static void init(){
		if (_mainHandler != null){
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_mainHandler.init();
				}
			});
		}
	}
	
	public static void exit(){
		if (_mainHandler != null){
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_mainHandler.exit();
				}
			});
		}
	}
	
	public static String getPlatform(){
		return SDKManager.getInstance().getPlatform();
	}
	
	public static String getPlatformVersion(){
		return _mainHandler == null ? "" : _mainHandler.getPlatformVersion();
	}
	
	public static void addCallback(final int callbackType, final int luaCallback) {
		SDKManager.getInstance().addCallback(callbackType, luaCallback);
	}
}
