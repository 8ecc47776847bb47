/*
 * Robolectric test of PreviousPassengersActivity in pick mode, opened with passenger slot 1 while
 * logged in against the stub server. Once two saved passengers are listed, a toolbar search
 * narrows the list to one row, and tapping that row must finish the screen with RESULT_OK. The
 * result returns the same slot together with the picked person as JSON, whose national id must
 * pass Utils.checkNationalCodeValidation.
 */
package com.dranotor.bookflight.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.customView.CustomToolbar;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.ApiServer;
import testsupport.Host;

/**
 * Pick mode, as the passenger form opens the list for one passenger slot: the row tapped after a
 * search goes back with that slot, with a national code the passenger form accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviousPassengersPickTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Resets the UserData singleton before logging in, so no trip data from another test is
        // left over.
        UserData.reInitialInstance(null);
        Host.logIn("user@example.com", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchedRowGoesBackToItsSlot() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviousPassengersActivity.class)
                .putExtra("PassengerItems", 1);
        PreviousPassengersActivity list = Robolectric.buildActivity(PreviousPassengersActivity.class, intent)
                .setup().windowFocusChanged(true).get();
        RecyclerView rows = list.findViewById(R.id.passengersRecycler);
        // The list only counts once it is visible and shows both saved passengers from the server.
        Host.waitUntil(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() == 2, 10000);

        ((CustomToolbar) list.findViewById(R.id.customToolbar)).onSearchQueryChanged("Maryam");
        // The toolbar search filters the rows; exactly one row must be left before it is tapped.
        Host.waitUntil(() -> rows.getChildCount() == 1, 5000);
        rows.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        // The slot index sent in comes back unchanged, so the caller knows which passenger slot to
        // fill.
        assertEquals(1, result.getIntExtra("PassengerItems", -1));
        // The picked person comes back as a JSON string under personPicked and is parsed with
        // Gson.
        SinglePerson picked = new Gson().fromJson(result.getStringExtra("personPicked"), SinglePerson.class);
        assertTrue(Utils.checkNationalCodeValidation(picked.getNationalId()));
    }
}
