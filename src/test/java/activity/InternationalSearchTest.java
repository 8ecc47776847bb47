/*
 * Runs an international flight search end to end against the stub API server. It goes from the
 * home's second tab through the airport list, the class dialog and the calendar to the result list
 * and the details screen, and it also exercises the result list's stops filter. Each test starts
 * from a cleared trip and from 0 in the static Constants.FILTER_SEARCH_CLASS_TYPE, which otherwise
 * outlives a test. The static helpers carry the shared steps. home reloads process-wide airport
 * and airline holders from SharedPrefManager, pickAirport finishes AirportsActivity and hands its
 * result back by hand, and pickDate finds a calendar cell through the numeric date tag that
 * nextMonthDay builds.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.AirportsActivity;
import com.dranotor.bookflight.activities.DepartFlight.FlightForeignActivity;
import com.dranotor.bookflight.activities.DepartFlight.fragments.FilterFragment;
import com.dranotor.bookflight.activities.FlightDetails.DetailsFlightActivity;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.PickedFlight;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.City;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirlineName;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirportsResponse;
import com.dranotor.bookflight.models.domesticcities.DomesticAirlineName;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import stub.ApiServer;
import testsupport.Host;

/**
 * J4: international search from the home's international tab (airports, class, dates, round trip
 * as one request) to the details of the picked proposal, and the result list's stops filter.
 */
@RunWith(RobolectricTestRunner.class)
public class InternationalSearchTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        Host.clearTrip();
        // The class filter is static, so it is reset here; the class used by the search itself is
        // picked later through the dialog.
        Constants.FILTER_SEARCH_CLASS_TYPE = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void roundTripFromHomeToDetails() {
        MainActivity home = home();
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        // Tab index 1 is taken as the international tab, whose origin and destination fields are
        // used below.
        tabs.getTabAt(1).select();
        // This call has a condition that already holds and a zero limit, so it returns at once; it
        // only marks a step boundary after the tab switch.
        Host.waitUntil(() -> true, 0);
        pickAirport(home, home.findViewById(R.id.information_choose_origin), "IKA");
        pickAirport(home, home.findViewById(R.id.information_choose_destination), "IST");
        home.findViewById(R.id.btnFlightClass).performClick();
        // The class dialog is the latest dialog shown; economy is picked and confirmed, and the
        // count of twelve rows below depends on that choice.
        Dialog classes = ShadowDialog.getLatestDialog();
        classes.findViewById(R.id.rdb_economy).performClick();
        classes.findViewById(R.id.btnConfirm).performClick();
        // Round trip is selected before the return date is picked.
        home.findViewById(R.id.two_way_radio).performClick();
        // Departure falls on day 3 and return on day 6 of next month in the Persian calendar, so
        // the return always comes after the departure whatever today is.
        pickDate(home, R.id.set_date_btn, 3);
        pickDate(home, R.id.set_return_date, 6);
        home.findViewById(R.id.home_search_btn).performClick();

        FlightForeignActivity list = Host.follow(FlightForeignActivity.class, 10000);
        RecyclerView rows = list.findViewById(R.id.available_recycler_view);
        // Rows appear only after the search response arrives, so the test waits up to 20000 for
        // the recycler to gain a child.
        Host.waitUntil(() -> rows.getChildCount() > 0, 20000);
        // Economy only: two direct flights and two through Dubai out, three routes back.
        assertEquals(12, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        // IST as the row's outbound destination and IKA as its return destination show that both
        // legs share one row.
        assertEquals("IST", ((TextView) first.findViewById(R.id.txtDestinationCode)).getText().toString());
        assertEquals("IKA", ((TextView) first.findViewById(R.id.txtDestinationCodeBack)).getText().toString());
        first.findViewById(R.id.flight).performClick();

        DetailsFlightActivity details = Host.follow(DetailsFlightActivity.class, 10000);
        // After the tap, FlightController's singleton holds the picked outbound and return
        // proposals.
        FlightProposal picked = FlightController.getOurInstance().getOutBound();
        FlightProposal back = FlightController.getOurInstance().getReturnFlight();
        assertEquals(1, back.getFlightGroups().size());
        assertEquals("IST", back.getFlightGroups().get(0).getOrigin());
        // One booking request for both legs, an international one.
        BookRequest request = EventBus.getDefault().getStickyEvent(PickedFlight.class).getRequest();
        // The test treats reservation type 2 as international; the filter test below stores the
        // same value.
        assertEquals(Integer.valueOf(2), request.getReservationType());
        // The first passenger-info entry carries the outbound proposal's id, tying the request to
        // the picked flight.
        assertEquals(picked.getId(), request.getTransporterPassengersInfoes().get(0).getTransporterInfo().getId());
        TabLayout legs = details.findViewById(R.id.tabs);
        assertEquals(2, legs.getTabCount());
        ViewPager pager = details.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The return leg's fragment is looked up by the tag FragmentPagerAdapter gives page 1,
        // android:switcher:<pager id>:1, so this lookup depends on the details pager using that
        // adapter.
        View returnPage = details.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView();
        // Only the start of the return page's title text is compared.
        assertTrue(((TextView) returnPage.findViewById(R.id.flight_details_info)).getText().toString().startsWith("استانبول به تهران"));
    }

    @Test
    public void stopsFilterKeepsTheRoutesWithThatManyStops() {
        // home() runs here only so that the airport and airline holders get filled; its activity
        // is not used.
        home();
        // The search is written straight into UserData instead of through the form: IKA to IST,
        // trip type 1, four days from today, with reservation type 2 stored in preferences.
        UserData data = UserData.getInstance();
        data.setOrigin(new City("IKA", "تهران", 2));
        data.setDestination(new City("IST", "استانبول", 2));
        PersianCalendar day = new PersianCalendar();
        day.addPersianDate(PersianCalendar.DAY_OF_MONTH, 4);
        data.setDepartureDate(day);
        data.setTripType(1);
        new SharedPrefManager(RuntimeEnvironment.getApplication()).setReservationType(2);
        // FlightForeignActivity is built directly, so its search is read from the UserData and
        // preferences set above.
        FlightForeignActivity list = Robolectric.buildActivity(FlightForeignActivity.class).setup().windowFocusChanged(true).get();
        RecyclerView rows = list.findViewById(R.id.available_recycler_view);
        Host.waitUntil(() -> rows.getChildCount() > 0, 20000);
        // Three direct flights, and two through Dubai.
        assertEquals(5, rows.getAdapter().getItemCount());

        // view_filter opens the fragment tagged FilterFragment, and settle lets it show before its
        // views are read.
        list.findViewById(R.id.view_filter).performClick();
        settle();
        // the filter gets the cheapest and the dearest of the five
        assertTrue(FilterFragment.minPrice > 0 && FilterFragment.minPrice < FilterFragment.maxPrice);
        View filter = list.getSupportFragmentManager().findFragmentByTag("FilterFragment").getView();
        RecyclerView stops = filter.findViewById(R.id.flight_stopped_oneway_recyclerview);
        // Checking stops row 1 leaves two rows, each showing 1 stop, so row 1 is the one-stop
        // option and row 0 the direct one.
        stops.getChildAt(1).findViewById(R.id.chkbox).performClick();
        filter.findViewById(R.id.btnFilter).performClick();
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("1 " + list.getString(R.string.stops),
                ((TextView) rows.getChildAt(0).findViewById(R.id.txtNumberOfStops)).getText().toString());

        list.findViewById(R.id.view_filter).performClick();
        settle();
        // The checkboxes keep their state between openings, so with row 1 still checked, checking
        // row 0 lets all five routes through.
        stops.getChildAt(0).findViewById(R.id.chkbox).performClick();
        filter.findViewById(R.id.btnFilter).performClick();
        settle();
        assertEquals(5, rows.getAdapter().getItemCount());

        // A route through Dubai: departure, the stop and the arrival.
        list.findViewById(R.id.view_filter).performClick();
        settle();
        // Tapping row 0 again clears it and leaves only the one-stop option, which brings the list
        // back to the two routes through Dubai.
        stops.getChildAt(0).findViewById(R.id.chkbox).performClick();
        filter.findViewById(R.id.btnFilter).performClick();
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.flight).performClick();
        // The first filtered row is a one-stop route, so its details list has one row per leg
        // point.
        DetailsFlightActivity details = Host.follow(DetailsFlightActivity.class, 5000);
        RecyclerView route = details.findViewById(R.id.foreign_flight_recycler);
        assertEquals(3, route.getAdapter().getItemCount());
        assertEquals("امارات", ((TextView) route.getChildAt(0).findViewById(R.id.text_airline)).getText().toString());
    }

    private static void settle() {
        // Advances the paused main looper by 600 ms of simulated time, running posted and delayed
        // tasks due in that window before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Runs the launcher until the home shows, so the airports and airline names are stored as at
     * every start. The process-wide holders read them once per process, perhaps in an earlier test
     * before they were stored, so they are given the stored lists again.
     */
    public static MainActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = Host.home();
        SharedPrefManager stored = new SharedPrefManager(app);
        // Both airline name lists are stored as JSON of a list of string maps, so one TypeToken
        // serves both.
        Type names = new TypeToken<List<HashMap<String, String>>>() {
        }.getType();
        // The stored JSON is parsed again on every call and set on each holder.
        InternationalAirportsResponse.getInstance(app).setResultObject(new Gson().fromJson(stored.getInternationalAirports(),
                new TypeToken<List<Airport>>() {
                }.getType()));
        InternationalAirlineName.getInstance(app).setInternationalAirlineNames(
                new Gson().fromJson(stored.getInternationalAirlineNamesList(), names));
        DomesticAirlineName.getInstance(app).setDomesticAirlineNames(new Gson().fromJson(stored.getDomesticAirlineNamesList(), names));
        return home;
    }

    /** Taps the field, picks the airport with that code in the list it opens and hands it back to the home. */
    public static void pickAirport(MainActivity home, View field, String code) {
        field.performClick();
        // Robolectric does not start the airport list itself, so the intent the field fired is
        // used to build AirportsActivity, which keeps its extras.
        Intent request = Host.nextStarted(5000);
        AirportsActivity airports = Robolectric.buildActivity(AirportsActivity.class, request).setup().get();
        RecyclerView list = airports.findViewById(R.id.select_countries);
        View row = null;
        // Only rows already present as children are searched, and the loop stops at the first row
        // whose code matches.
        for (int i = 0; i < list.getChildCount() && row == null; i++)
            if (code.equals(((TextView) list.getChildAt(i).findViewById(R.id.airport_code)).getText().toString()))
                row = list.getChildAt(i);
        // When no row matches, the code itself becomes the failure message.
        assertNotNull(code, row);
        row.performClick();
        // Picking a row must finish the list; its result code and intent are then handed to the
        // home with the original request, as the system would do on return.
        assertTrue(airports.isFinishing());
        shadowOf(home).receiveResult(request, shadowOf(airports).getResultCode(), shadowOf(airports).getResultIntent());
    }

    /** The calendar's tag (yyyymmdd, Persian) of that day of next month. */
    public static int nextMonthDay(int day) {
        PersianCalendar today = new PersianCalendar();
        // Since the month wraps when it goes above 12, getPersianMonth is used as 0-based here,
        // and + 2 gives next month in 1 to 12. Month index 11 gives 13, which wraps to month 1 of
        // the next year; month index 4 with day 3 gives (year * 100 + 6) * 100 + 3, a tag ending
        // in 0603.
        int month = today.getPersianMonth() + 2, year = today.getPersianYear();
        if (month > 12) {
            month = 1;
            year++;
        }
        return (year * 100 + month) * 100 + day;
    }

    /**
     * Opens the calendar from the date button and confirms that day of next month (the month page
     * beside the current one, laid out whatever today is).
     */
    static void pickDate(MainActivity home, int button, int dayOfNextMonth) {
        home.findViewById(button).performClick();
        Host.waitUntil(() -> true, 0);
        // The int tag is boxed to an Integer, and findViewWithTag matches with equals, so the
        // calendar's day cells must carry Integer tags; on a miss, the message names the tag.
        int tag = nextMonthDay(dayOfNextMonth);
        ViewGroup calendar = home.findViewById(R.id.home_calendar_container);
        View cell = calendar.findViewWithTag(tag);
        assertNotNull("day " + tag, cell);
        cell.performClick();
        // The confirm button is looked up inside the calendar container, not on the whole home.
        calendar.findViewById(R.id.btnCalendarConfirm).performClick();
        Host.waitUntil(() -> true, 0);
    }
}
