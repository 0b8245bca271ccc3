/*
 * Payment handler; each instance passes itself to the manager's setPayer when it is constructed.
 */
package com.beldevik.sdks.interf;

public abstract class AbstractSdkPayer extends AbstractSdkHandler {
	
	public AbstractSdkPayer() {
		_manager.setPayer(this);
	}
	
	public abstract void pay(String payInfo);

}
