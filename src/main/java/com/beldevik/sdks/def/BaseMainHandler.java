/*
 * Main handler that does nothing: init is empty and getPlatformVersion returns null.
 */
package com.beldevik.sdks.def;

import com.beldevik.sdks.interf.AbstractSdkMainHandler;

public class BaseMainHandler extends AbstractSdkMainHandler {

	@Override
	public void init() {
	}

	@Override
	public String getPlatformVersion() {
		return null;
	}
	
}
