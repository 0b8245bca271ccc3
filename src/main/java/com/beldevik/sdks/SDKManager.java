/*
 * Singleton shared by LuaSdksApi and the SDK handlers. It keeps the platform name, the activity, a
 * login-in-progress flag, the current role and zone data, the four handler references, and a table
 * from callback type to Lua function id. addCallback fills the table, and executeCallback looks up
 * the id and runs it on the GL thread. setup must run before executeCallback, which posts through
 * the stored activity.
 */
package com.beldevik.sdks;

import android.util.SparseIntArray;

import com.beldevik.sdks.interf.AbstractSdkLoginer;
import com.beldevik.sdks.interf.AbstractSdkLogouter;
import com.beldevik.sdks.interf.AbstractSdkMainHandler;
import com.beldevik.sdks.interf.AbstractSdkPayer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class SDKManager {
	private String _platform;
	private static SDKManager _instance = null;
	/**
	 * SparseIntArray.get returns 0 for a missing key, so 0 also means no callback is registered.
	 */
	private SparseIntArray _luaCallbacksHash = new SparseIntArray();
	private Cocos2dxActivity _activity;
	
	private boolean _isCallingLogin = false;// 是否正在调用登录
	
	private String _roleId;
	private String _roleName;
	private String _roleLevel;
	private String _zoneId;
	private String _zoneName;
	private String _roleCTime;
	
	private SDKManager() {

	}

	public void setup(Cocos2dxActivity activity) {
		this._activity = activity;
	}

	public void executeCallback(final int callbackType, final String message) {
		final int callback = _luaCallbacksHash.get(callbackType);
		// Nothing is posted when no callback is registered for this type.
		if (callback != 0) {
			_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,
							message);
					// The Lua handle is released after this one call while its table entry is
					// kept; calling addCallback again replaces the entry.
					Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
				}
			});
		}
	}

	public void addCallback(final int callbackType, final int luaCallback) {
		// Passing 0 unregisters the type, and any other value overwrites an earlier one. Example:
		// addCallback(2, 15) then addCallback(2, 0) leaves type 2 with nothing to call.
		if (luaCallback == 0) {
			_luaCallbacksHash.delete(callbackType);
		} else {
			_luaCallbacksHash.put(callbackType, luaCallback);
		}
	}

	public static SDKManager getInstance() {
		if (_instance == null) {
			_instance = new SDKManager();
		}

		return _instance;
	}

	public String getPlatform() {
		// A platform that was never set, or set to null, is returned as "".
		return _platform == null ? "" : _platform;
	}

	public void setPlatform(String _platform) {
		this._platform = _platform;
	}
	
	public boolean getIsCallingLogin() {
		return _isCallingLogin;
	}

	public void setIsCallingLogin(boolean islogin) {
		this._isCallingLogin = islogin;
	}
	
	private AbstractSdkLoginer _loginer;
	public void setLoginer(AbstractSdkLoginer loginer){
		this._loginer = loginer;
	}
	
	public AbstractSdkLoginer getLoginer(){
		return _loginer;
	}
	
	private AbstractSdkLogouter _logouter;
	public void setLogouter(AbstractSdkLogouter logouter){
		this._logouter = logouter;
	}
	
	public AbstractSdkLogouter getLogouter(){
		return _logouter;
	}
	
	private AbstractSdkPayer _payer;
	public void setPayer(AbstractSdkPayer payer){
		this._payer = payer;
	}
	
	public AbstractSdkPayer getPayer(){
		return _payer;
	}
	
	private AbstractSdkMainHandler _mainhandler;
	public void setMainHandler(AbstractSdkMainHandler mainhandler){
		this._mainhandler = mainhandler;
	}
	
	public AbstractSdkMainHandler getMainHandler(){
		return _mainhandler;
	}

	public String getRoleId() {
		return _roleId;
	}

	public void setRoleId(String roleId) {
		this._roleId = roleId;
	}

	public String getRoleName() {
		return _roleName;
	}

	public void setRoleName(String roleName) {
		this._roleName = roleName;
	}

	public String getRoleLevel() {
		return _roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this._roleLevel = roleLevel;
	}

	public String getZoneId() {
		return _zoneId;
	}

	public void setZoneId(String zoneId) {
		this._zoneId = zoneId;
	}

	public String getZoneName() {
		return _zoneName;
	}

	public void setZoneName(String zoneName) {
		this._zoneName = zoneName;
	}

	public String getRoleCTime() {
		return _roleCTime;
	}

	public void setRoleCTime(String roleCTime) {
		this._roleCTime = roleCTime;
	}
}
