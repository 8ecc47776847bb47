/*
 * Gives the account framework the binder of a new AuthenticatorClass, created afresh on every
 * bind.
 */
package com.dranotor.bookflight.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticatorService extends Service
{

	@Override
	public IBinder onBind(Intent intent)
	{

		AuthenticatorClass authenticater = new AuthenticatorClass(this);
		return authenticater.getIBinder();
	}
}
