/*
 * Logs the user out through the UC game SDK singleton and swallows any
 * UCCallbackListenerNullException it throws.
 */
package com.brirelia.sdks.concretes;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.beldevik.sdks.interf.AbstractSdkLogouter;

public class UCLogouter extends AbstractSdkLogouter
{
	@Override
	public void logout()
	{
		try
		{
			UCGameSDK.defaultSDK().logout();
		}
		catch (UCCallbackListenerNullException e)
		{
		}
	}
}
