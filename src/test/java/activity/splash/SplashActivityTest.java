/*
 * Launches SplashActivity from the package's launch intent and follows the start-up path it takes
 * against the stub API server. The first start stores four airport and airline lists and opens the
 * home. A later start opens the home and refetches the lists once the server's update stamp moves.
 * A newer server version opens UpdateActivity, leaving the splash early opens nothing, and a
 * refused connection shows a retry action that carries on once a server listens. stopServer stops
 * whichever server a test ended up with, if any.
 */
package activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dranotor.bookflight.activities.UpdateActivity;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.version.ResultObjectVersion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.stream.LongStream;

import ir.bahamro.R;
import stub.ApiServer;
import testsupport.Host;

/**
 * The start-up job: version check, airports and airline names stored, then the home screen; the
 * update branch; and a step that fails while the server is down.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Stays null until a test starts a server; the failure test starts one only after the retry
     * shows.
     */
    private ApiServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private SplashActivity launch() {
        // The launch intent from PackageManager gives the splash the same action and category as a
        // start from the launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    @Test
    public void storesStartUpDataAndOpensHome_thenRefreshesStaleCacheInBackground() {
        server = Host.startServer();
        SplashActivity splash = launch();

        // The first activity started must be the home, and the splash must finish itself.
        assertEquals(activity.MainActivity.class.getName(), Host.nextStarted(20000).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        // Each stored list must contain a code or airline name known to come from the stub.
        assertTrue(prefs.getDomesticAirports().contains("THR"));
        assertTrue(prefs.getInternationalAirports().contains("IST"));
        assertTrue(prefs.getDomesticAirlineNamesList().contains("ماهان"));
        assertTrue(prefs.getInternationalAirlineNamesList().contains("ترکیش"));

        // With everything stored, the next start goes home at once and only asks for the data
        // stamp; a newer stamp on the server makes the app fetch the airports again.
        // Every list is awaited, so that no fetch is left to fail once the server stops.
        long fetchedAt = stamps(prefs).max().getAsLong();
        server.bumpUpdateStamp();
        launch();
        assertEquals(activity.MainActivity.class.getName(), Host.nextStarted(20000).getComponent().getClassName());
        Host.waitUntil(() -> stamps(prefs).min().getAsLong() > fetchedAt, 10000);
    }

    /** When each of the four stored lists was last fetched. */
    private static LongStream stamps(SharedPrefManager prefs) {
        return LongStream.of(prefs.getDomesticAirportTimeStamp(), prefs.getInternationalAirportTimeStamp(),
                prefs.getDomesticAirlineNamesTimeStamp(), prefs.getInternationalAirlineNamesTimeStamp());
    }

    @Test
    public void newerServerVersionOpensForcedUpdate() {
        server = Host.startServer();
        // Version 103 marked as forced on the server.
        server.setAppVersion(103, true);
        launch();

        Intent update = Host.nextStarted(20000);
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        // The update intent carries the server's version object under update_key.
        assertEquals(103, ((ResultObjectVersion) update.getSerializableExtra("update_key")).getVersion());
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        // A forced update hides the later button.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_update_later).getVisibility());
    }

    @Test
    public void laterOnAnOptionalUpdateOpensHomeWithTheDataStored() {
        server = Host.startServer();
        // Version 103 offered as optional, so the later button is shown.
        server.setAppVersion(103, false);
        launch();

        Host.follow(UpdateActivity.class, 20000).findViewById(R.id.btn_update_later).performClick();
        // Later must open the home right away, hence the short 1000 limit.
        assertEquals(activity.MainActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
        assertTrue(new SharedPrefManager(RuntimeEnvironment.getApplication()).getDomesticAirports().contains("THR"));
    }

    @Test
    public void leavingTheSplashBeforeItsTimeIsUpOpensNothing() {
        server = Host.startServer();
        launch();
        // This first start stores the lists, and nextStarted takes its home intent, so the check
        // at the end sees only what the second start opens.
        assertEquals(activity.MainActivity.class.getName(), Host.nextStarted(20000).getComponent().getClassName());

        // With the lists stored, the next start is left by Back after a second, before its 3.1 s.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent)
                .setup().windowFocusChanged(true);
        long left = System.currentTimeMillis() + 1000;
        // One second of wall-clock time passes before the splash is taken down, which is short of
        // its own delay.
        Host.waitUntil(() -> System.currentTimeMillis() > left, 5000);
        splash.pause().stop().destroy();

        long end = System.currentTimeMillis() + 5000;
        // A further five seconds of wall-clock time passes, well beyond the 3.1 s, before the test
        // checks that nothing was started.
        Host.waitUntil(() -> System.currentTimeMillis() > end, 10000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void failedStepShowsRetryAndGoesOnOnceServerIsBack() throws Exception {
        int port;
        // Port 0 makes the system pick a free port. The socket is closed at once, so connections
        // there are refused until the server below takes the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The test relies on the app taking its API base URL from the bookflight.api property,
        // here the closed port.
        System.setProperty("bookflight.api", "http://127.0.0.1:" + port + "/");
        SplashActivity splash = launch();
        // The retry action is a snackbar action, and it must become visible while the splash stays
        // open.
        Host.waitUntil(() -> {
            View retry = splash.findViewById(R.id.snackbar_action);
            return retry != null && retry.getVisibility() == View.VISIBLE;
        }, 20000);
        assertFalse(splash.isFinishing());

        // A server now listens on the same port, so tapping retry reaches it and start-up carries
        // on to the home.
        server = ApiServer.start(port);
        splash.findViewById(R.id.snackbar_action).performClick();
        assertEquals(activity.MainActivity.class.getName(), Host.nextStarted(20000).getComponent().getClassName());
    }
}
