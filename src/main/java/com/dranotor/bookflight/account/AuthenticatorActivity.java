/*
 * Collects a user name and password, packs them with the account type and a token into an intent,
 * and in finishLogin either creates a device account holding that token or replaces an existing
 * account's password, depending on the adding flag of the starting intent. The result comes either
 * from the submit task or from a successful return of the sign-up screen. finishLogin reads the
 * same extras from whichever intent arrives, so both paths must provide them.
 */
package com.dranotor.bookflight.account;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.Registeration;

public class AuthenticatorActivity extends AccountAuthenticatorActivity
{
	/**
	 * Extra key whose presence in the task's result makes onPostExecute show a toast instead of
	 * finishing the login.
	 */
	public static final String KEY_ERROR_MESSAGE = "ERR_MSG";

	public final static String PARAM_USER_PASS = "USER_PASS";

	public static final String ARG_ACCOUNT_TYPE = "ACCOUNT_TYPE";
	public static final String ARG_AUTH_TYPE = "AUTH_TYPE";
	public static final String ARG_ACCOUNT_NAME = "ACCOUNT_NAME";
	public static final String ARG_IS_ADDING_NEW_ACCOUNT = "IS_ADDING_ACCOUNT";
	private final int REQ_SIGNUP = 1;
	private final String TAG = this.getClass().getSimpleName();

	private AccountManager mAccountManager;
	private String mAuthTokenType;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login);

		mAccountManager = AccountManager.get(getBaseContext());

		// Token type under which finishLogin stores the token when adding an account; a caller
		// that passes none gets the token stored under "Full access".
		mAuthTokenType = getIntent().getStringExtra(ARG_AUTH_TYPE);
		if (mAuthTokenType == null)
			mAuthTokenType = "Full access";

		((TextView)findViewById(R.id.accountName)).setText("Sampleco");

		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				submit();
			}
		});

		findViewById(R.id.signUp).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Starting the Sign Up activity
				Intent signup = new Intent(getBaseContext(), Registeration.class);
				// Passes this screen's extras, such as the account type, the adding flag and the
				// authenticator response, on to the sign-up screen.
				signup.putExtras(getIntent().getExtras());
				startActivityForResult(signup, REQ_SIGNUP);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if (requestCode == REQ_SIGNUP && resultCode == RESULT_OK)
		{
			finishLogin(intent);
		}
		else
			super.onActivityResult(requestCode, resultCode, intent);
	}

	public void submit()
	{

		// Field values and the account type are read here on the main thread and captured as
		// finals, because the background task must not touch views.
		final String userName = ((TextView)findViewById(R.id.accountName)).getText().toString();
		final String userPass = ((TextView)findViewById(R.id.accountPassword)).getText().toString();
		final String accountType = getIntent().getStringExtra(ARG_ACCOUNT_TYPE);

		new AsyncTask<String,Void,Intent>()
		{
			@Override
			protected Intent doInBackground(String... params)
			{

				Log.d("udinic", TAG + "> Started authenticating");

				Bundle data = new Bundle();
				try
				{

					data.putString(AccountManager.KEY_ACCOUNT_NAME, userName);
					data.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType);
					data.putString(AccountManager.KEY_AUTHTOKEN, "my token!");
					data.putString(PARAM_USER_PASS, userPass);

				}
				catch (Exception e)
				{
					data.putString(KEY_ERROR_MESSAGE, e.getMessage());
				}

				final Intent res = new Intent();
				res.putExtras(data);
				return res;
			}

			@Override
			protected void onPostExecute(Intent intent)
			{
				if (intent.hasExtra(KEY_ERROR_MESSAGE))
				{
					Toast.makeText(getBaseContext(), intent.getStringExtra(KEY_ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
				} else
				{
					finishLogin(intent);
				}
			}
		}.execute();

	}

	private void finishLogin(Intent intent)
	{
		Log.d("udinic", TAG + "> finishLogin");

		String accountName = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
		String accountPassword = intent.getStringExtra(PARAM_USER_PASS);
		// The Account constructor rejects an empty name or type, so a blank user name field or a
		// starting intent without an account type ends the login with an exception here.
		final Account account = new Account(accountName, intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));

		// addAccount sets this flag; when it is absent or false the account is taken to exist
		// already and only its password is replaced.
		if (getIntent().getBooleanExtra(ARG_IS_ADDING_NEW_ACCOUNT, false))
		{
			Log.d("udinic", TAG + "> finishLogin > addAccountExplicitly");
			String authtoken = intent.getStringExtra(AccountManager.KEY_AUTHTOKEN);
			String authtokenType = mAuthTokenType;

			// Creating the account on the device and setting the auth token we got
			mAccountManager.addAccountExplicitly(account, accountPassword, null);
			// Stored under mAuthTokenType, so a later peekAuthToken in getAuthToken for that same
			// type returns this token without a login screen.
			mAccountManager.setAuthToken(account, authtokenType, authtoken);
		}
		else
		{
			Log.d("udinic", TAG + "> finishLogin > setPassword");
			mAccountManager.setPassword(account, accountPassword);
		}

		// Hands the extras to the authenticator response carried in the starting intent, then also
		// returns them to the calling activity before closing.
		setAccountAuthenticatorResult(intent.getExtras());
		setResult(RESULT_OK, intent);
		finish();
	}
}
