package com.dranotor.bookflight.activities.TempBooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.ListHeaderModel;
import com.dranotor.bookflight.models.TokenModelGetter;
import com.dranotor.bookflight.requests.RawRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activity.MainActivity;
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

    private void logIn() {
        boolean[] done = {false};
        RawRequest login = new RawRequest(app, "user@example.com", "123456");
        login.setListener(new RawRequest.TokenListener() {
            @Override
            public void onTokenSuccess(TokenModelGetter tokenModelGetter) {
                done[0] = true;
            }

            @Override
            public void onTokenFailed(String message) {
                throw new AssertionError(message);
            }
        });
        login.execute();
        Host.waitUntil(() -> done[0], 20000);
    }

    private Activity home() throws Exception {
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (true) {
            Activity showing = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().windowFocusChanged(true).get();
            if (showing instanceof MainActivity)
                return showing;
            next = Host.nextStarted(30000);
        }
    }

    @Test
    public void anExpiredTokenIsRenewedBeforeTheReservationsAreFetched() throws Exception {
        server.setTokenLifetime(0);
        logIn();
        SharedPrefManager prefs = new SharedPrefManager(app);
        String expired = prefs.getToken();
        assertTrue(prefs.isExpired());
        server.setTokenLifetime(86400);

        Activity home = home();
        ListView menu = home.findViewById(R.id.home_menu_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (home.getString(R.string.my_reserves).equals(((ListHeaderModel) menu.getAdapter().getItem(i)).getMenu()))
                shadowOf(menu).performItemClick(i);
        ListOfTempsActivity screen = Host.follow(ListOfTempsActivity.class, 10000);
        View noReservations = screen.findViewById(R.id.txt_no_temp_books);
        Host.waitUntil(() -> noReservations.getVisibility() == View.VISIBLE, 20000);

        assertNotEquals(expired, prefs.getToken());
        assertFalse(prefs.isExpired());
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar_temp_books).getVisibility());
    }
}
