/*
 * Tests multi-destination trips from the home's international tab. multiDestinationForm opens the
 * tab and chooses the option. fillLeg fills a leg through the airport pickers, the calendar and
 * the class-and-passenger screen. pick runs each of those screens as its own activity and hands
 * its result back to the home by hand. The first test adds and removes legs, searches with two
 * legs, then follows the result into the legs screen and the details tabs. The second leaves one
 * destination unset and expects an error on that field only, with nothing started.
 */
package com.dranotor.bookflight.activities.DepartFlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static activity.InternationalSearchTest.nextMonthDay;
import static activity.InternationalSearchTest.pickAirport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.FlightClassAndPaxCountActivity;
import com.dranotor.bookflight.activities.FlightDetails.DetailsFlightActivity;
import com.dranotor.bookflight.activities.MultiDestinationFlightDetailActivity;
import com.dranotor.bookflight.calendar.CalendarActivity;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.UserData;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.Consumer;

import activity.MainActivity;
import stub.ApiServer;
import testsupport.Host;

/**
 * J5: a multi-destination trip (trip type 3) from the home's international form: the legs with
 * their pickers, the result list, the legs dialog and the details with one tab per leg. The
 * calendar window takes 60% of the screen's height; a tall screen lays out every week of a month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MultiDestinationSearchTest {

    /**
     * Started fresh before each test and stopped after it.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        Host.clearTrip();
        // A static value shared by every test in the JVM, reset so a class filter chosen elsewhere
        // cannot narrow these results.
        Constants.FILTER_SEARCH_CLASS_TYPE = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The home's international form with the multi-destination choice picked. */
    private static MainActivity multiDestinationForm() {
        // The home is reached the same way the international search tests reach it.
        MainActivity home = activity.InternationalSearchTest.home();
        ((TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(1).select();
        // Lets the tab change settle before the radio button in its form is clicked.
        Host.waitUntil(() -> true, 0);
        home.findViewById(R.id.multi_destination_radio).performClick();
        // A hidden single-trip layout shows the form has switched to its multi-leg rows.
        assertEquals(View.GONE, home.findViewById(R.id.single_trip_layout).getVisibility());
        return home;
    }

    @Test
    public void twoLegsFromHomeToListLegsAndDetails() {
        MainActivity home = multiDestinationForm();
        ViewGroup legs = home.findViewById(R.id.multi_destination_rows);
        View add = home.findViewById(R.id.multi_destination_add);
        // From the starting two rows, two adds give four, and at four the add button is hidden.
        add.performClick();
        add.performClick();
        assertEquals(4, legs.getChildCount());
        assertEquals(View.GONE, add.getVisibility());
        // Legs are removed from the end, 3 and then 2, because the indexes after a removed row
        // shift down.
        legs.getChildAt(3).findViewById(R.id.multi_leg_remove).performClick();
        legs.getChildAt(2).findViewById(R.id.multi_leg_remove).performClick();
        assertEquals(2, legs.getChildCount());
        // With two legs left, the first leg offers no remove button.
        assertEquals(View.GONE, legs.getChildAt(0).findViewById(R.id.multi_leg_remove).getVisibility());

        fillLeg(home, 0, "IKA", "DXB", 3);
        fillLeg(home, 1, "DXB", "IST", 5);
        // The picker's single increment on the default one adult gives economy with 2 adults in
        // the leg's label.
        assertEquals("اکونومی، 2 بزرگسال", text(legs.getChildAt(0), R.id.multi_leg_class_pax));
        home.findViewById(R.id.home_search_btn).performClick();

        FlightForeignActivity list = Host.follow(FlightForeignActivity.class, 10000);
        // The adult count chosen in a leg's picker reached the UserData singleton.
        assertEquals(2, UserData.getInstance().getAdult());
        RecyclerView rows = list.findViewById(R.id.available_recycler_view);
        // A multi-leg search may take longer, so the wait is up to 20 s.
        Host.waitUntil(() -> rows.getChildCount() > 0, 20000);
        TextView title = list.findViewById(R.id.text_toolbar_flight);
        // The title names the first leg, starting from Tehran for IKA.
        assertTrue(title.getText().toString().startsWith("مسیر اول: تهران"));
        View first = rows.getChildAt(0);
        // One result row covers both legs: DXB ends the first leg and IST ends the second.
        assertEquals("DXB", text(first, R.id.txtDestinationCode));
        assertEquals("IST", text(first, R.id.txtDestinationCodeBack));

        // Tapping the title opens the screen that lists the legs.
        title.performClick();
        MultiDestinationFlightDetailActivity legsScreen = Host.follow(MultiDestinationFlightDetailActivity.class, 5000);
        RecyclerView legRows = legsScreen.findViewById(R.id.rcvOriginDest);
        // Both legs are listed, the second ending in Istanbul.
        assertEquals(2, legRows.getAdapter().getItemCount());
        assertEquals("استانبول", text(legRows.getChildAt(1), R.id.txtDestination));

        // Tapping the flight opens its details, with one tab per leg.
        first.findViewById(R.id.flight).performClick();
        DetailsFlightActivity details = Host.follow(DetailsFlightActivity.class, 5000);
        assertEquals(2, ((TabLayout) details.findViewById(R.id.tabs)).getTabCount());
        ViewPager pager = details.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        Host.waitUntil(() -> true, 0);
        // ViewPager's fragment adapters tag each page fragment as "android:switcher:<pager
        // id>:<position>", so position 1 finds the second leg's fragment.
        View second = details.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView();
        // The second tab describes the Dubai-to-Istanbul leg.
        assertTrue(text(second, R.id.flight_details_info).startsWith("دبی به استانبول"));
    }

    @Test
    public void aLegWithAnUnsetFieldIsRefused() {
        MainActivity home = multiDestinationForm();
        fillLeg(home, 0, "IKA", "DXB", 3);
        View second = ((ViewGroup) home.findViewById(R.id.multi_destination_rows)).getChildAt(1);
        // The second leg gets only an origin; its destination and date stay unset.
        pickAirport(home, second.findViewById(R.id.multi_leg_origin), "DXB");
        home.findViewById(R.id.home_search_btn).performClick();

        // With no activity queued, the search was refused.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ViewGroup legs = home.findViewById(R.id.multi_destination_rows);
        // The error is set only on the first unset field, the second leg's destination; the filled
        // fields keep none.
        assertNull(((TextView) legs.getChildAt(0).findViewById(R.id.multi_leg_date)).getError());
        assertNull(((TextView) legs.getChildAt(1).findViewById(R.id.multi_leg_origin)).getError());
        assertNotNull(((TextView) legs.getChildAt(1).findViewById(R.id.multi_leg_destination)).getError());
    }

    /** Fills one leg through its pickers: the cities, that day of next month, economy for two adults. */
    private static void fillLeg(MainActivity home, int index, String from, String to, int dayOfNextMonth) {
        // The rows are read again on each call, because the pickers rebuild the home's state.
        ViewGroup legs = home.findViewById(R.id.multi_destination_rows);
        pickAirport(home, legs.getChildAt(index).findViewById(R.id.multi_leg_origin), from);
        pickAirport(home, legs.getChildAt(index).findViewById(R.id.multi_leg_destination), to);
        // Each day cell in the calendar is tagged with the value nextMonthDay gives for that day.
        pick(home, legs.getChildAt(index).findViewById(R.id.multi_leg_date), CalendarActivity.class, calendar -> {
            View container = calendar.findViewById(R.id.calendar_container);
            container.findViewWithTag(nextMonthDay(dayOfNextMonth)).performClick();
            container.findViewById(R.id.btnCalendarConfirm).performClick();
        });
        pick(home, legs.getChildAt(index).findViewById(R.id.multi_leg_class_pax), FlightClassAndPaxCountActivity.class,
                picker -> {
                    // One press on the right stepper's increment raises the adults from the
                    // default one to two.
                    picker.findViewById(R.id.right_num_stepper).findViewById(R.id.inc_btn).performClick();
                    picker.findViewById(R.id.btnConfirm).performClick();
                });
    }

    /** Taps the field, runs the picker it opens, and hands the picker's result back to the home. */
    private static <T extends Activity> void pick(MainActivity home, View field, Class<T> picker, Consumer<T> use) {
        // The tap should start the picker for a result; the wait for that intent is up to 5 s.
        field.performClick();
        Intent request = Host.nextStarted(5000);
        // The request must name the expected picker class.
        assertEquals(picker.getName(), request.getComponent().getClassName());
        // Built from the request intent itself, so the picker gets the extras the home put in it.
        T opened = Robolectric.buildActivity(picker, request).setup().get();
        Host.waitUntil(() -> true, 0);
        use.accept(opened);
        // Each picker must have finished itself after use.
        assertTrue(opened.isFinishing());
        // Separately built activities do not pass results to each other, so receiveResult finds
        // the request code the home used for this intent and delivers the picker's code and data
        // to the home's onActivityResult.
        shadowOf(home).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // Lets the home apply the result before the next field is picked.
        Host.waitUntil(() -> true, 0);
    }

    private static String text(View row, int id) {
        // Reads a field's text by id within the given row or view.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
