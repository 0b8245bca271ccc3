/*
 * Base class for SDK handlers. Field initializers run before a subclass constructor's body, so
 * _manager is already set when subclasses register with it.
 */
package com.beldevik.sdks.interf;

import com.beldevik.sdks.SDKManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class AbstractSdkHandler {

	protected SDKManager _manager = SDKManager.getInstance();
	protected Cocos2dxActivity _activity;
	
	public void setActivity(Cocos2dxActivity activity) {
		this._activity = activity;
	}

	/**
	 * Passes the type and data to the manager's executeCallback.
	 */
	protected void callLuaCallback(int type, String data) {
		_manager.executeCallback(type, data);
	}
}
