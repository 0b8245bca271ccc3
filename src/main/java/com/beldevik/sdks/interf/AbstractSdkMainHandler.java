package com.beldevik.sdks.interf;

public abstract class AbstractSdkMainHandler extends AbstractSdkHandler {
	
	/**
	 * Constructing any main handler registers that instance with the shared manager.
	 */
	public AbstractSdkMainHandler() {
		_manager.setMainHandler(this);
	}
	
	public abstract void init();
	
	public abstract String getPlatformVersion();
	
	public void exit() {}

}
