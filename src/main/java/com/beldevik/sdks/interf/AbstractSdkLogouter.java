/*
 * Logout handler; each instance passes itself to the manager's setLogouter when it is constructed.
 */
package com.beldevik.sdks.interf;

public abstract class AbstractSdkLogouter extends AbstractSdkHandler {
	
	public AbstractSdkLogouter() {
		_manager.setLogouter(this);
	}
	
	public abstract void logout();

}
