/*
 * Checks the app's account authenticator as the system would use it. The service the manifest
 * declares is found through the package manager, built, bound, and driven through addAccount, with
 * a response stub that records each result bundle in order. The first bundle carries the intent
 * for the sign-in screen, which the test starts and submits. A second bundle must then name the
 * new account. The login saved through Host lets signOut be checked against both the account store
 * and the shared preferences.
 */
package com.dranotor.bookflight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.widget.EditText;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.AccountManagerUtils;
import com.dranotor.bookflight.essetials.SharedPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.ApiServer;
import testsupport.Host;

/**
 * Adding an account as the system does it: the authenticator service the manifest declares is
 * bound, its addAccount hands over AuthenticatorActivity, and submitting that screen creates the
 * account; signing out then removes it with the saved login.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so no server state carries over from one
     * test to the next.
     */
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
        // The account calls below add, read and remove accounts, so both permissions are granted
        // before any of them runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER, Manifest.permission.GET_ACCOUNTS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The authenticator this app declares for the account-authenticator action. */
    private ServiceInfo declaredAuthenticator() {
        // Keeps the first service answering the authenticator action that belongs to this package,
        // so authenticators declared by other packages are skipped.
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(
                new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT), PackageManager.GET_META_DATA))
            if (info.serviceInfo.packageName.equals(app.getPackageName()))
                return info.serviceInfo;
        // Fails here with a clear message rather than later on a null service.
        throw new AssertionError("no authenticator declared");
    }

    @Test
    public void addsAnAccountThroughTheAuthenticatorAndSignOutRemovesIt() throws Exception {
        ServiceInfo declared = declaredAuthenticator();
        // AccountManager reads the authenticator's account type from the XML resource named in
        // this metadata, so the entry must point at that resource.
        assertEquals(R.xml.authenticator, declared.metaData.getInt(AccountManager.AUTHENTICATOR_META_DATA_NAME));
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT);
        // The class comes from the declared name rather than a fixed one, so the test breaks if
        // the manifest points elsewhere; create() runs onCreate before onBind is called.
        Service service = Robolectric.buildService(Class.forName(declared.name).asSubclass(Service.class), bind)
                .create().get();
        // The calls below reach the service's binder directly, in the same form the system's
        // account service uses.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(service.onBind(bind));

        // Index 0 receives the addAccount answer and index 1 the answer sent once the screen has
        // added the account.
        List<Bundle> results = new ArrayList<>();
        IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle result) {
                results.add(result);
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int code, String message) {
                // Any error reported by the authenticator fails the test with its message.
                throw new AssertionError(message);
            }
        };
        // Accounts are added and looked up under the app_name string used as the type.
        String type = app.getString(R.string.app_name);
        // Auth token type "Full access", no required features and empty options.
        authenticator.addAccount(response, type, "Full access", null, new Bundle());
        // A KEY_INTENT result means the authenticator needs a screen; that intent also carries
        // what the screen uses to report back.
        Intent screen = results.get(0).getParcelable(AccountManager.KEY_INTENT);

        // Started with the authenticator's own intent, so the activity gets the extras it needs to
        // answer the response stub.
        AuthenticatorActivity activity = Robolectric.buildActivity(AuthenticatorActivity.class, screen).setup().get();
        ((EditText) activity.findViewById(R.id.accountName)).setText("user@example.com");
        ((EditText) activity.findViewById(R.id.accountPassword)).setText("123456");
        activity.findViewById(R.id.submit).performClick();
        // Submitting works asynchronously against the stub server, so the test waits up to 10 s
        // for the screen to finish itself.
        Host.waitUntil(activity::isFinishing, 10000);

        AccountManager accounts = AccountManager.get(app);
        Account added = new Account("user@example.com", type);
        // Exactly one account of the type also rules out a duplicate add.
        assertEquals(1, accounts.getAccountsByType(type).length);
        assertEquals(added, accounts.getAccountsByType(type)[0]);
        assertEquals("123456", accounts.getPassword(added));
        assertEquals("user@example.com", results.get(1).getString(AccountManager.KEY_ACCOUNT_NAME));

        // Stores a login so there is a token, email and expiry for signOut to clear.
        Host.logIn("user@example.com", "123456");

        // signOut must report success; removing the account then completes asynchronously, hence
        // the wait that follows.
        assertTrue(AccountManagerUtils.signOut(activity));
        Host.waitUntil(() -> accounts.getAccountsByType(type).length == 0, 10000);
        SharedPrefManager prefs = new SharedPrefManager(app);
        // After sign-out the stored login reads back as defaults: an empty token, the
        // "FIELD_IS_EMPTY" marker for the email and an empty expiry.
        assertTrue(prefs.getToken().isEmpty());
        assertEquals("FIELD_IS_EMPTY", prefs.getEmail());
        assertEquals("", prefs.getExpire());
    }
}
