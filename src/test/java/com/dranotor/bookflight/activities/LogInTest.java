/*
 * Robolectric tests of the LogIn screen against a stub server, with a fresh activity built before
 * each test. Each submit fills the e-mail and password fields through their TextInputLayouts and
 * clicks login. The tests then check three flows: a success that finishes with RESULT_OK and
 * stores the account in SharedPrefManager, rejections by toast and by field errors, and the
 * forgot-password link opening a browser view.
 */
package com.dranotor.bookflight.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.ApiServer;
import testsupport.Host;

/** Logging in with e-mail and password on the LogIn screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    private ApiServer server;
    private LogIn screen;

    @Before
    public void setUp() {
        server = Host.startServer();
        screen = Robolectric.buildActivity(LogIn.class).setup().windowFocusChanged(true).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the EditText inside the given TextInputLayout id.
     */
    private EditText field(int layout) {
        return ((TextInputLayout) screen.findViewById(layout)).getEditText();
    }

    /**
     * Does not wait for anything; each caller waits for the outcome it expects.
     */
    private void submit(String email, String password) {
        field(R.id.emailLayout).setText(email);
        field(R.id.passLayout).setText(password);
        screen.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void logsInAndStoresTheUsersStatus() {
        submit("user@example.com", "123456");
        // The screen finishing marks the end of the login request, with a wait of up to 20
        // seconds.
        Host.waitUntil(screen::isFinishing, 20000);

        SharedPrefManager prefs = new SharedPrefManager(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(prefs.getToken().isEmpty());
        assertFalse(prefs.isExpired());
        assertEquals("09120000001", prefs.getPhone());
        assertEquals("user@example.com", prefs.getEmail());
        // The stored balance must equal the one the stub server holds for the same account.
        assertEquals(server.getBalance("user@example.com"), prefs.getUserAccountBalance());
    }

    @Test
    public void refusesAWrongPasswordAndEmptyFields() {
        submit("user@example.com", "wrong-password");
        // A wrong password is reported by toast only, so the wait is on the first toast appearing.
        Host.waitUntil(() -> ShadowToast.getLatestToast() != null, 20000);
        assertFalse(screen.isFinishing());
        assertTrue(new SharedPrefManager(screen).getToken().isEmpty());
        assertEquals("نام کاربری یا کلمه عبور اشتباه است.", ShadowToast.getTextOfLatestToast());

        // An empty password, then an empty e-mail, each set an error on their own field. The toast
        // count staying at 1 shows that neither submit produced another toast.
        submit("user@example.com", "");
        assertNotNull(field(R.id.passLayout).getError());
        submit("", "123456");
        assertNotNull(field(R.id.emailLayout).getError());
        Host.waitUntil(() -> true, 0);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void forgotPasswordOpensTheWebsitePage() {
        screen.findViewById(R.id.text_forget_password).performClick();
        Intent page = Host.nextStarted(1000);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://travel.example/Account/ForgotPassword", page.getDataString());
    }
}
