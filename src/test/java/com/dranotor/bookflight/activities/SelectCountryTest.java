package com.dranotor.bookflight.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dranotor.bookflight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.ApiServer;
import testsupport.Host;

/**
 * SelectCountry, which no screen opens, from its own start: it opens, and back leaves with nothing
 * picked.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryTest {

    @Test
    public void opensAndBackPicksNothing() {
        ApiServer server = Host.startServer();
        try {
            Host.home(); // the splash stores the airport list the screen lists
            SelectCountry screen = Robolectric.buildActivity(SelectCountry.class).setup().get();
            screen.findViewById(R.id.back_button).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        } finally {
            server.stop();
        }
    }
}
