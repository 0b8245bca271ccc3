package com.beldevik.sdks;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * 游戏在Lua层实现回调函数，SDK主动调用回调函数与游戏进行交互
 * 
 */
public class SDKCallback {

	private static SDKCallback sInstance = null;

	private int mInitFuncID = -1;// 初始化回调函数id
	private int mLoginFuncID = -1;// 登录回调函数id
	private int mLoginFailFuncID = -1;// 登录失败回调函数id
	private int mLogoutFuncID = -1;// 注销回调函数id
	private int mPayFuncID = -1;// 支付回调函数id

	/**
	 * 获取SDKCallback实例对象
	 */
	public static SDKCallback getInstance() {
		if (sInstance == null) {
			sInstance = new SDKCallback();
		}
		return sInstance;
	}

	/**
	 * 设置初始化回调函数
	 * 
	 * @param funcid
	 *            LUA回调函数id
	 */
	public void setInitCallback(int funcid) {
		mInitFuncID = funcid;
	}

	/**
	 * 设置登陆回调函数
	 * 
	 * @param funcid
	 *            LUA回调函数id
	 */
	public void setLoginCallback(int funcid) {
		mLoginFuncID = funcid;
	}

	/**
	 * 设置登录失败回调函数
	 * 
	 * @param funcid
	 *            LUA回调函数id
	 */
	public void setLoginFailCallback(int funcid) {
		mLoginFailFuncID = funcid;
	}

	/**
	 * 设置注销回调函数
	 * 
	 * @param funcid
	 *            LUA回调函数id
	 */
	public void setLogoutCallback(int funcid) {
		mLogoutFuncID = funcid;
	}

	/**
	 * 设置支付回调函数
	 * 
	 * @param funcid
	 *            LUA回调函数id
	 */
	public void setPayCallback(int funcid) {
		mPayFuncID = funcid;
	}

	/**
	 * 执行回调函数
	 * 
	 * @param funcID
	 *            回调函数ID
	 * @param message
	 *            回调函数参数
	 */
	private void callLuaFunction(int funcID,String message){
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(funcID, message);
		Cocos2dxLuaJavaBridge.releaseLuaFunction(funcID);
	}
	
	/**
	 * cocos2dx LUA 回调
	 * 
	 * @param type
	 *            回调函数类型
	 * @param status
	 *            操作状态，成功，失败，完成
	 * @param message
	 *            回调函数参数
	 */
	public void luaCallback(final BaseSDKConfig.InterfaceType type, final BaseSDKConfig.StatusType status, final String message) {
		//LUA回调需要在GL线程中进行
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				try {
					switch (status) {
					case kStatusSucc: {
						break;
					}
					case kStatusFailed: {
						break;
					}
					case kStatusFinish: {
						break;
					}
					default:
						break;
					}
	
					switch (type) {
					//SDK初始化
					case kInit: {
						callLuaFunction(mInitFuncID, message);
						break;
					}
					//SDK登录
					case kLogin: {
						callLuaFunction(mLoginFuncID, message);
						break;
					}
					//SDK登录失败
					case kLoginFail: {
						callLuaFunction(mLoginFailFuncID, message);
						break;
					}
					//SDK注销
					case kLogout: {
						callLuaFunction(mLogoutFuncID, message);
						break;
					}
					//SDK支付
					case kPay: {
						callLuaFunction(mPayFuncID, message);
						break;
					}
	
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
