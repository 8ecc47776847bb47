package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.ListHeaderModel;
import com.dranotor.bookflight.models.TokenModelGetter;
import com.dranotor.bookflight.requests.RawRequest;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import activity.MainActivity;
import stub.ApiServer;

/**
 * Does the host's part for tests: runs the stub API server and points the app at it, runs the
 * main looper while the app's requests are answered, and starts the activities the app asks for;
 * also the steps many tests share: logging in, starting up to the home screen, its menu rows.
 */
public final class Host {

    private Host() {
    }

    /** Starts a fresh stub server on a free loopback port and points the app at it. */
    public static ApiServer startServer() {
        ApiServer server = ApiServer.start(0);
        System.setProperty("bookflight.api", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start an activity and returns the intent, without starting it. */
    public static Intent nextStarted(long timeoutMillis) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null,
                timeoutMillis);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for, checks it is the expected one, and returns it. */
    public static <T extends Activity> T follow(Class<T> expected, long timeoutMillis) {
        Intent intent = nextStarted(timeoutMillis);
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().windowFocusChanged(true).get();
    }

    /** Clears the trip an earlier test left in the process-wide holders: UserData, flights, sticky events. */
    public static void clearTrip() {
        UserData.reInitialInstance(null);
        FlightController.getOurInstance().setOutBound(null);
        FlightController.getOurInstance().setReturnFlight(null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Logs in through the app's own RawRequest and waits until the token is saved; fails on a refusal. */
    public static void logIn(String login, String password) {
        boolean[] done = {false};
        RawRequest request = new RawRequest(RuntimeEnvironment.getApplication(), login, password);
        request.setListener(new RawRequest.TokenListener() {
            @Override
            public void onTokenSuccess(TokenModelGetter token) {
                done[0] = true;
            }

            @Override
            public void onTokenFailed(String message) {
                throw new AssertionError(message);
            }
        });
        request.execute();
        waitUntil(() -> done[0], 20000);
    }

    /** Starts the app from its launcher, then each activity it asks for, until the home screen shows. */
    public static MainActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (true) {
            Activity showing;
            try {
                showing = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().windowFocusChanged(true).get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            if (showing instanceof MainActivity)
                return (MainActivity) showing;
            next = nextStarted(30000);
        }
    }

    /** The position of the home menu row with this title, or -1. */
    public static int menuRow(Activity home, int title) {
        ListView menu = home.findViewById(R.id.home_menu_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (home.getString(title).equals(((ListHeaderModel) menu.getAdapter().getItem(i)).getMenu()))
                return i;
        return -1;
    }

    /** Clicks the home menu row with this title; fails if there is none. */
    public static void openMenu(Activity home, int title) {
        int row = menuRow(home, title);
        if (row < 0)
            throw new AssertionError("no menu row " + home.getString(title));
        shadowOf((ListView) home.findViewById(R.id.home_menu_list)).performItemClick(row);
    }
}
