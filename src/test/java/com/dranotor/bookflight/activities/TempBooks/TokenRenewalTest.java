/*
 * Checks that an expired saved token is replaced before the reservations list is requested. It
 * logs in while the stub server issues tokens that expire at once, then sets a longer lifetime and
 * opens "my reservations" from the home menu. It waits until the empty-list text is shown, which
 * means the list call has finished. It then asserts that the saved token has changed and is no
 * longer expired.
 */
package com.dranotor.bookflight.activities.TempBooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.ApiServer;
import testsupport.Host;

/**
 * A saved token past its expiry: "my reservations" logs in again with the saved e-mail and
 * password before it asks for the list, so the list call carries a live token.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRenewalTest {

    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anExpiredTokenIsRenewedBeforeTheReservationsAreFetched() throws Exception {
        // A lifetime of zero makes the token from the log-in below expired as soon as it is saved,
        // as the assertion two lines on confirms.
        server.setTokenLifetime(0);
        Host.logIn("user@example.com", "123456");
        SharedPrefManager prefs = new SharedPrefManager(app);
        String expired = prefs.getToken();
        assertTrue(prefs.isExpired());
        // The lifetime is made longer before the screen opens, so the renewed token is still live
        // when it is checked at the end.
        server.setTokenLifetime(86400);

        Host.openMenu(Host.home(), R.string.my_reserves);
        ListOfTempsActivity screen = Host.follow(ListOfTempsActivity.class, 10000);
        View noReservations = screen.findViewById(R.id.txt_no_temp_books);
        // The stub server holds no reservations for this user, so this text appearing marks the
        // end of the list request.
        Host.waitUntil(() -> noReservations.getVisibility() == View.VISIBLE, 20000);

        assertNotEquals(expired, prefs.getToken());
        assertFalse(prefs.isExpired());
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar_temp_books).getVisibility());
    }
}
