/*
 * Drives the home screen's balance menu entry against a stub server started fresh for each test,
 * and checks three outcomes. After a normal sign-in, a dialog shows the balance and the same
 * amount is stored. After the server expires tokens, the app goes to the login screen with a toast
 * and stores nothing. With the server stopped, a connection-error toast appears. Each test signs
 * in through Host, changes the server's state if needed, then opens the menu through openBalance.
 */
package activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.LogIn;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.ApiServer;
import testsupport.Host;

/**
 * The balance entry of the home menu: the signed-in user's balance from the server, shown in a
 * dialog and kept as "User Total Balance"; without a valid session the user is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceMenuTest {

    private static final String USER = "low@example.com";
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        // A new server for every test keeps token expiry or a stop in one test from reaching the
        // next.
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheServersBalance() {
        Host.logIn(USER, "123456");
        MainActivity home = openBalance();

        // The balance request runs asynchronously, so the test polls for up to 10 seconds for an
        // AlertDialog before reading its standard message view.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The expected amount comes from the server, not a literal, so the check follows whatever
        // the stub holds for this user.
        long balance = server.getBalance(USER);
        assertEquals(home.getString(R.string.home_balance, Utils.formattedPrice(balance)), message.getText().toString());
        assertEquals(balance, new SharedPrefManager(app).getUserAccountBalance());
    }

    @Test
    public void expiredSessionGoesToLogIn() {
        Host.logIn(USER, "123456");
        // Tokens are invalidated only after a successful sign-in, so the app holds a session the
        // server now rejects.
        server.expireTokens();
        openBalance();

        Host.follow(LogIn.class, 10000);
        assertEquals("لطفا دوباره وارد شوید.", ShadowToast.getTextOfLatestToast());
        // Zero in preferences shows that the rejected request stored no balance.
        assertEquals(0, new SharedPrefManager(app).getUserAccountBalance());
    }

    @Test
    public void anUnreachableServerSaysSo() {
        Host.logIn(USER, "123456");
        // Stopping the server after sign-in makes the request fail to connect rather than fail on
        // the session.
        server.stop();
        openBalance();

        Host.waitUntil(() -> "عدم برقراری ارتباط با سرور".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    private MainActivity openBalance() {
        // Giving the window focus after setup matches a real launch before the menu is opened.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        Host.openMenu(home, R.string.home_menu_balance);
        return home;
    }
}
