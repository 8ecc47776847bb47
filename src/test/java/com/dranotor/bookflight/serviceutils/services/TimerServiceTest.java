/*
 * Checks TimerService's count-down on Robolectric's main looper, whose clock moves only when the
 * test idles it. Each test starts the service, advances time to just under and then just past five
 * minutes, and checks whether the time-out screen was asked for. The first test also follows that
 * screen's confirm button to the home screen.
 */
package com.dranotor.bookflight.serviceutils.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.AboutUsActivity;
import com.dranotor.bookflight.activities.AvailableTimeOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import testsupport.Host;

/**
 * J31: the availability count-down the search results start. Five minutes later, with the app in
 * the foreground, it opens the time-out screen, whose button goes home to search again.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the paused main looper's clock by s seconds, running every task that falls due.
     */
    private static void seconds(long s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    @Test
    public void fiveMinutesInTheForegroundOpenTheTimeOutScreen() {
        // The host's part: Robolectric starts no manifest provider; this one starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.buildActivity(AboutUsActivity.class).setup();
        ServiceController<TimerService> timer = Robolectric.buildService(TimerService.class).create().startCommand(0, 1);
        // 299 seconds and then 3 more bracket the 300-second mark: nothing has opened at 299, and
        // the screen has by 302.
        seconds(299);
        assertNull(shadowOf(app).getNextStartedActivity());
        seconds(3);

        // Peeked, not taken, so follow below can still take this intent.
        Intent intent = shadowOf(app).peekNextStartedActivity();
        // The screen is started from a service, not an activity, so it needs a new task.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(timer.get()).isStoppedBySelf());
        AvailableTimeOutActivity timeOut = Host.follow(AvailableTimeOutActivity.class, 0);
        timeOut.findViewById(R.id.btnConfirm).performClick();
        assertEquals(activity.MainActivity.class.getName(), Host.nextStarted(0).getComponent().getClassName());
    }

    @Test
    public void aNewSearchStartsTheCountAgain() {
        ServiceController<TimerService> timer = Robolectric.buildService(TimerService.class).create().startCommand(0, 1);
        // Called directly here in place of a resumed activity, so the count runs as if the app
        // were in the foreground.
        timer.get().onResume();
        seconds(200);
        // A second start 200 seconds in restarts the count. At 499 seconds from the first start
        // nothing has opened; at 502, which is 302 seconds after the restart, the screen does.
        timer.startCommand(0, 2);
        seconds(299);
        assertNull(shadowOf(app).getNextStartedActivity());
        seconds(3);
        assertEquals(AvailableTimeOutActivity.class.getName(), Host.nextStarted(0).getComponent().getClassName());
    }

    @Test
    public void inTheBackgroundNothingOpens() {
        ServiceController<TimerService> timer = Robolectric.buildService(TimerService.class).create().startCommand(0, 1);
        timer.get().onResume();
        // The app goes to the background before the five minutes end. The service still stops
        // itself at the deadline but opens nothing.
        timer.get().onStop();
        seconds(302);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(timer.get()).isStoppedBySelf());
    }
}
