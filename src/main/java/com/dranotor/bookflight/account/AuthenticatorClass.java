/*
 * Lets the system AccountManager add accounts and hand out tokens for this app. Adding an account
 * returns an intent for AuthenticatorActivity flagged as a new account. A token request returns
 * the cached token, or, when none is cached, an intent for the LogIn screen, after also signalling
 * the failure to the context and by broadcast. The remaining operations return null.
 */
package com.dranotor.bookflight.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dranotor.bookflight.activities.LogIn;

public class AuthenticatorClass extends AbstractAccountAuthenticator
{
	private Context mContext;
	/**
	 * Holds the token from the most recent getAuthToken lookup; every call overwrites it.
	 */
	private String authToken;
	private boolean flagPerpareToken = false;


	public AuthenticatorClass(Context context)
	{
		super(context);
		mContext = context;
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s)
	{
		return null;
	}

	@Override
	public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String accountType, String authTokenType, String[] requiredFeatures, Bundle bundle) throws NetworkErrorException
	{
		Intent intent = new Intent(mContext, AuthenticatorActivity.class);
		intent.putExtra(AuthenticatorActivity.ARG_ACCOUNT_TYPE, accountType);
		intent.putExtra(AuthenticatorActivity.ARG_AUTH_TYPE, authTokenType);
		intent.putExtra(AuthenticatorActivity.ARG_IS_ADDING_NEW_ACCOUNT, true);
		// Carries the response object so the activity, as an AccountAuthenticatorActivity, can
		// deliver its result back to the waiting AccountManager call.
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);

		Bundle bundle1 = new Bundle();
		bundle1.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle1;
	}

	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) throws NetworkErrorException
	{
		return null;
	}

	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String authTokenType, Bundle bundle) throws NetworkErrorException
	{
		AccountManager am = AccountManager.get(mContext);
		// peekAuthToken reads only a token already cached by setAuthToken, such as the one
		// AuthenticatorActivity stores after login; no new token is fetched here.
		authToken = am.peekAuthToken(account, authTokenType);

		// TextUtils.isEmpty treats both null and an empty string as missing, so either one sends
		// the caller to the login screen.
		if (!TextUtils.isEmpty(authToken))
		{
			Bundle bundle1 = new Bundle();
			bundle1.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
			bundle1.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
			bundle1.putString(AccountManager.KEY_AUTHTOKEN, authToken);
			return bundle1;
		}

		Intent intent = new Intent(mContext, LogIn.class);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
		intent.putExtra(AuthenticatorActivity.ARG_ACCOUNT_TYPE, account.type);
		intent.putExtra(AuthenticatorActivity.ARG_AUTH_TYPE, authTokenType);

		// Only a context implementing OnRequestResponse gets the failure message; for any other
		// context this step is skipped.
		if (mContext instanceof OnRequestResponse)
			((OnRequestResponse)mContext).onFailure("لطفا دوباره وارد شوید.");

		// Sent with no extras each time no token is cached, for whatever receivers listen for this
		// action.
		Intent intentReciever = new Intent("RecieverIntent");

		mContext.sendBroadcast(intentReciever);

		Bundle bundle1 = new Bundle();
		bundle1.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle1;
	}

	@Override
	public String getAuthTokenLabel(String s)
	{
		return null;
	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) throws NetworkErrorException
	{
		return null;
	}

	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) throws NetworkErrorException
	{
		return null;
	}



	public interface OnRequestResponse
	{
		void onSuccess(String token);
		void onFailure(String message);
	}

}
