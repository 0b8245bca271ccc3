/*
 * Login handler; each instance passes itself to the manager's setLoginer when it is constructed.
 */
package com.beldevik.sdks.interf;

public abstract class AbstractSdkLoginer extends AbstractSdkHandler {
	
	public AbstractSdkLoginer() {
		_manager.setLoginer(this);
	}
	
	public void submitData(String data) {}
	
	public abstract void login();

}
