/*
 * Drives domestic flight search end to end: each test fills the home form through the airport
 * picker and the calendar, searches, and waits for the results screen's progress layout to
 * disappear. It then reads the departure times of the visible rows, top to bottom. The helper
 * steps click real views and idle the main looper after each one, so async loads, dialogs and
 * fragments settle before the next check. Filters go through the filter fragment's checkboxes and
 * its clear and apply buttons, and sorting goes through a dialog list. A filter stays in force
 * until it is cleared. Shared state such as UserData, FlightController and the sticky PickedFlight
 * event is read to check what the app recorded.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.activities.AirportsActivity;
import com.dranotor.bookflight.activities.DepartFlight.DepartFlightActivity;
import com.dranotor.bookflight.activities.FlightDetails.DetailsFlightActivity;
import com.dranotor.bookflight.activities.ReturnFlight.ReturnFlightActivity;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.PickedFlight;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.jaygoo.widget.RangeSeekBar;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import ir.bahamro.R;
import stub.ApiServer;
import testsupport.Host;

/**
 * Domestic flight search from the home screen (J3) and the local filter and sort of its results
 * (J6), against the stub server's schedule. Tehran to Mashhad has four flights a day: 07:30
 * Iran Air, 10:00 Mahan charter, 13:15 Mahan business and 18:45 Aseman with four seats.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen lays out whole result lists and every week of the calendar.
@Config(qualifiers = "w360dp-h1280dp")
public class DomesticSearchTest {

    /**
     * Reassigned when a test restarts the server, so tearDown stops the one that is running.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        Host.clearTrip();
        // A static field outlives each test in the same JVM, so the class-type filter is reset
        // here before the next search.
        Constants.FILTER_SEARCH_CLASS_TYPE = 0;
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oneWaySearchListsTheDayAndPicksAFlight() throws Exception {
        MainActivity home = form("THR", "MHD", 5);
        home.findViewById(R.id.passengersLayout).performClick();
        Dialog pax = ShadowDialog.getLatestDialog();
        // One press on the right-hand stepper's increment button raises the adult count to 2, as
        // the assertion below confirms.
        pax.findViewById(R.id.right_num_stepper).findViewById(R.id.inc_btn).performClick();
        pax.findViewById(R.id.btnConfirm).performClick();
        assertEquals(2, UserData.getInstance().getAdult());

        DepartFlightActivity depart = search(home);
        assertTrue(text(depart, R.id.text_toolbar_flight).startsWith("تهران به مشهد"));
        RecyclerView list = depart.findViewById(R.id.available_recycler_view);
        // Cheapest first; the price shown is the adult fare in tomans.
        assertEquals(Arrays.asList("10:00", "18:45", "07:30", "13:15"), times(list));
        // The top row is the 10:00 flight, the cheapest one; its fare is formatted with thousands
        // separators.
        assertEquals("275,000", ((TextView) list.getChildAt(0).findViewById(R.id.text_price_with_discount)).getText().toString());

        row(list, "07:30").performClick();
        DetailsFlightActivity details = Host.follow(DetailsFlightActivity.class, 5000);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // reads the view of the first page.
        View page = details.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        assertEquals("تهران به مشهد", text(page, R.id.title));
        // The Persian date picked on the home became the Gregorian date the server searched.
        PersianCalendar picked = UserData.getInstance().getDepartureDate();
        // Calendar.MONTH is zero-based, hence the +1, and %02d pads to two digits: a month value
        // of 2 with day 9 gives "-03-09T07:30" after the year.
        String gregorian = String.format("%d-%02d-%02dT07:30", picked.get(Calendar.YEAR),
                picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DAY_OF_MONTH));
        assertTrue(FlightController.getOurInstance().getOutBound().getFlightGroups().get(0).getDeparture().startsWith(gregorian));
        // The sticky PickedFlight event carries the booking request, whose transporter list has
        // one entry per chosen leg.
        List<TransporterPassengersInfo> legs = EventBus.getDefault().getStickyEvent(PickedFlight.class).getRequest()
                .getTransporterPassengersInfoes();
        assertEquals(1, legs.size());
        assertTrue(legs.get(0).getTransporterInfo().getId().startsWith("IR451_"));
    }

    @Test
    public void roundTripPicksTheReturnLegOnItsOwnList() throws Exception {
        MainActivity home = form("THR", "MHD", 5);
        home.findViewById(R.id.two_way_radio).performClick();
        pickDate(home, R.id.set_return_date, 8);
        DepartFlightActivity depart = search(home);
        RecyclerView list = depart.findViewById(R.id.available_recycler_view);

        // A charter can't be part of a round trip: it only explains why.
        row(list, "10:00").performClick();
        // Lets the explanation dialog show before its text is read.
        settle();
        assertEquals(home.getString(R.string.charterBanned),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        // No queued activity start proves that picking the charter did not move on to the return
        // list.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        row(list, "07:30").performClick();
        ReturnFlightActivity back = Host.follow(ReturnFlightActivity.class, 5000);
        // The return list loads on its own screen, so the test waits for its progress layout to
        // clear.
        Host.waitUntil(() -> loaded(back), 10000);
        assertTrue(text(back, R.id.text_toolbar_flight).startsWith("مشهد به تهران"));
        RecyclerView returns = back.findViewById(R.id.available_recycler_view);
        assertEquals(Arrays.asList("16:30", "12:00"), times(returns));
        row(returns, "12:00").performClick();
        // Picking the return leg starts the details screen; only the started intent is checked,
        // not the screen itself.
        assertEquals(DetailsFlightActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());

        List<TransporterPassengersInfo> legs = EventBus.getDefault().getStickyEvent(PickedFlight.class).getRequest()
                .getTransporterPassengersInfoes();
        assertEquals(2, legs.size());
        assertTrue(legs.get(0).getTransporterInfo().getId().startsWith("IR451_"));
        assertTrue(legs.get(1).getTransporterInfo().getId().startsWith("IR452_"));
        // These timestamps share the year-month-day, then 'T', then hour:minute layout checked
        // above, so string comparison orders them by time: the return departs after the outbound.
        assertTrue(FlightController.getOurInstance().getReturnFlight().getFlightGroups().get(0).getDeparture()
                .compareTo(FlightController.getOurInstance().getOutBound().getFlightGroups().get(0).getDeparture()) > 0);
    }

    @Test
    public void aRouteWithoutFlightsSaysSoAndHidesFilterAndSort() throws Exception {
        DepartFlightActivity depart = search(form("TBZ", "KIH", 5));
        // The warning shows and the failure layout stays gone, which tells an empty route apart
        // from a failed request.
        assertEquals(View.VISIBLE, depart.findViewById(R.id.warning).getVisibility());
        assertEquals(View.GONE, depart.findViewById(R.id.view_filter).getVisibility());
        assertEquals(View.GONE, depart.findViewById(R.id.view_sort).getVisibility());
        assertEquals(View.GONE, depart.findViewById(R.id.failedLayout).getVisibility());
    }

    @Test
    public void anUnreachableServerOffersARetry() throws Exception {
        MainActivity home = form("THR", "SYZ", 5);
        // Stopping before the search sends the first request down the connection-failure path.
        server.stop();
        DepartFlightActivity depart = search(home);
        assertEquals(View.VISIBLE, depart.findViewById(R.id.failedLayout).getVisibility());
        assertEquals(View.VISIBLE, depart.findViewById(R.id.btnFailedRetry).getVisibility());

        // A new server is assigned to the field so that tearDown stops it.
        server = Host.startServer();
        depart.findViewById(R.id.btnFailedRetry).performClick();
        Host.waitUntil(() -> loaded(depart), 10000);
        assertEquals(View.GONE, depart.findViewById(R.id.failedLayout).getVisibility());
        assertEquals(Arrays.asList("14:00", "08:15"), times(depart.findViewById(R.id.available_recycler_view)));
    }

    @Test
    public void prevAndNextDayMoveTheSearchButNotBeforeToday() throws Exception {
        // Day 0 searches today, so the previous-day button starts disabled.
        DepartFlightActivity depart = search(form("THR", "IFN", 0));
        View prev = depart.findViewById(R.id.back_day);
        assertFalse(prev.isEnabled());
        String today = text(depart, R.id.toolbar_subtitle);

        depart.findViewById(R.id.next_day).performClick();
        Host.waitUntil(() -> loaded(depart), 10000);
        assertTrue(prev.isEnabled());
        assertFalse(today.equals(text(depart, R.id.toolbar_subtitle)));
        PersianCalendar tomorrow = new PersianCalendar();
        tomorrow.addPersianDate(PersianCalendar.DAY_OF_MONTH, 1);
        assertEquals(tomorrow.getPersianShortDate(), UserData.getInstance().getDepartureDate().getPersianShortDate());
        // The stub has a single 07:00 flight on this route for tomorrow.
        assertEquals(Arrays.asList("07:00"), times(depart.findViewById(R.id.available_recycler_view)));

        prev.performClick();
        Host.waitUntil(() -> loaded(depart), 10000);
        assertEquals(today, text(depart, R.id.toolbar_subtitle));
        // A second press while on today changes nothing: the button ends disabled and the subtitle
        // and list stay on today.
        prev.performClick();
        settle();
        assertFalse(prev.isEnabled());
        assertEquals(today, text(depart, R.id.toolbar_subtitle));
        assertEquals(Arrays.asList("07:00"), times(depart.findViewById(R.id.available_recycler_view)));
    }

    @Test
    public void filtersNarrowByAirlineCharterClassTimeAndPrice() throws Exception {
        DepartFlightActivity depart = search(form("THR", "MHD", 5));
        RecyclerView list = depart.findViewById(R.id.available_recycler_view);

        View filter = openFilter(depart);
        List<String> airlines = new ArrayList<>();
        RecyclerView airlineRows = filter.findViewById(R.id.airLineNamesRecyclerView);
        for (int i = 0; i < airlineRows.getChildCount(); i++)
            airlines.add(((TextView) airlineRows.getChildAt(i).findViewById(R.id.txtAirlineName)).getText().toString());
        assertEquals(Arrays.asList("ایران ایر", "ماهان", "آسمان"), airlines);
        // Row 1 is the second airline in the order asserted above; checking it keeps only its
        // 10:00 and 13:15 flights.
        airlineRows.getChildAt(1).findViewById(R.id.chkboxAirLine).performClick();
        apply(filter);
        assertEquals(Arrays.asList("10:00", "13:15"), times(list));

        filter = openFilter(depart);
        // No clear happens first, so the charter option narrows the airline filter already in
        // force down to one flight.
        check(filter, R.id.charter_system_recyclerview, 0);
        apply(filter);
        assertEquals(Arrays.asList("10:00"), times(list));

        filter = openFilter(depart);
        // Clearing starts the stage from the full list, so each check below is tested alone.
        clear(filter);
        check(filter, R.id.class_types_recyclerview, 1);
        apply(filter);
        assertEquals(Arrays.asList("13:15"), times(list));

        filter = openFilter(depart);
        clear(filter);
        // Time window 0 keeps the two morning flights, still listed cheapest first.
        check(filter, R.id.flight_time_recyclerview, 0);
        apply(filter);
        assertEquals(Arrays.asList("10:00", "07:30"), times(list));

        filter = openFilter(depart);
        clear(filter);
        check(filter, R.id.flight_time_recyclerview, 2);
        apply(filter);
        assertEquals(Arrays.asList("18:45"), times(list));

        filter = openFilter(depart);
        clear(filter);
        // The seed's fares lie in the domestic slider's range (50,000 to 600,000 tomans): dragging
        // the upper end to the middle (325,000) keeps those at or below it, not the 580,000 one.
        RangeSeekBar slider = filter.findViewById(R.id.price_slider);
        // Touching 10dp inside the right padding grabs the upper thumb; releasing at half the
        // width drags it to the middle of the range.
        float end = slider.getWidth() - slider.getPaddingRight() - 10 * slider.getResources().getDisplayMetrics().density;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, end, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, slider.getWidth() / 2f, 1, 0));
        // Only the upper thumb moved, so the lower bound still reads the slider's minimum.
        assertEquals("50,000", text(filter, R.id.filter_min_price));
        apply(filter);
        assertEquals(Arrays.asList("10:00", "18:45", "07:30"), times(list));
        // Both ends of the range are kept.
        depart.onPriceChanged(275_000, 298_000);
        assertEquals(Arrays.asList("10:00", "18:45"), times(list));
        // Moving each bound one toman inward leaves no flight, and the empty-result view appears.
        depart.onPriceChanged(275_001, 297_999);
        settle();
        assertEquals(View.VISIBLE, depart.findViewById(R.id.zero_filtered_items).getVisibility());

        // Aseman has no charter: the morning stage finds nothing either.
        filter = openFilter(depart);
        clear(filter);
        // Child 2 is the third airline; combined with the charter and morning checks, every stage
        // must match at once.
        airlineRows.getChildAt(2).findViewById(R.id.chkboxAirLine).performClick();
        check(filter, R.id.charter_system_recyclerview, 0);
        check(filter, R.id.flight_time_recyclerview, 0);
        apply(filter);
        assertEquals(View.VISIBLE, depart.findViewById(R.id.zero_filtered_items).getVisibility());
    }

    @Test
    public void twoTimeWindowsOrTwoClassesKeepEitherWithinTheEarlierFilters() throws Exception {
        DepartFlightActivity depart = search(form("THR", "MHD", 5));
        RecyclerView list = depart.findViewById(R.id.available_recycler_view);

        // Iran Air flies in the morning only: the afternoon window adds no other airline.
        View filter = openFilter(depart);
        ((RecyclerView) filter.findViewById(R.id.airLineNamesRecyclerView)).getChildAt(0).findViewById(R.id.chkboxAirLine).performClick();
        // Two time windows together widen that stage, yet the airline already checked still limits
        // the result to one flight.
        check(filter, R.id.flight_time_recyclerview, 0);
        check(filter, R.id.flight_time_recyclerview, 1);
        apply(filter);
        assertEquals(Arrays.asList("07:30"), times(list));

        // Economy and business together keep the flights of either class.
        filter = openFilter(depart);
        clear(filter);
        check(filter, R.id.class_types_recyclerview, 0);
        check(filter, R.id.class_types_recyclerview, 1);
        apply(filter);
        assertEquals(Arrays.asList("10:00", "18:45", "07:30", "13:15"), times(list));
    }

    @Test
    public void sortByTimeAndHideOrShowFullFlights() throws Exception {
        // Five adults fill the 18:45 flight (four seats): it is listed last and can't be picked.
        UserData.getInstance().setAdult(5);
        DepartFlightActivity depart = search(form("THR", "MHD", 5));
        RecyclerView list = depart.findViewById(R.id.available_recycler_view);
        // In price order this flight would come second; being full moves it to the end.
        assertEquals(Arrays.asList("10:00", "07:30", "13:15", "18:45"), times(list));
        View full = row(list, "18:45");
        assertEquals(depart.getString(R.string.full_capacity), ((TextView) full.findViewById(R.id.text_status)).getText().toString());
        // A full row is disabled, so tapping it picks nothing.
        assertFalse(full.isEnabled());

        // Item 1 orders by departure time and item 2 returns to price order; the full flight stays
        // last either way.
        sort(depart, 1);
        assertEquals(Arrays.asList("07:30", "10:00", "13:15", "18:45"), times(list));
        sort(depart, 2);
        assertEquals(Arrays.asList("10:00", "07:30", "13:15", "18:45"), times(list));
        // Item 0 toggles full flights: the first press hides 18:45 and the second shows it again.
        sort(depart, 0);
        assertEquals(Arrays.asList("10:00", "07:30", "13:15"), times(list));
        sort(depart, 0);
        assertEquals(Arrays.asList("10:00", "07:30", "13:15", "18:45"), times(list));

        // Sorting the system flights of Iran Air keeps the others for later.
        View filter = openFilter(depart);
        ((RecyclerView) filter.findViewById(R.id.airLineNamesRecyclerView)).getChildAt(0).findViewById(R.id.chkboxAirLine).performClick();
        // Option 1 of the charter group, paired with the first airline, leaves only the 07:30
        // flight.
        check(filter, R.id.charter_system_recyclerview, 1);
        apply(filter);
        // Sorting acts on the filtered rows only.
        sort(depart, 1);
        assertEquals(Arrays.asList("07:30"), times(list));
        filter = openFilter(depart);
        clear(filter);
        apply(filter);
        // Clearing and applying restores all four flights, with the full one still last.
        assertEquals(Arrays.asList("10:00", "07:30", "13:15", "18:45"), times(list));
    }

    // ---- the user's steps

    /** The home's domestic form with both airports and the departure date (day of next month, 0 today) set. */
    private MainActivity form(String from, String to, int day) throws Exception {
        MainActivity home = Host.home();
        pickAirport(home, R.id.information_choose_origin, from);
        pickAirport(home, R.id.information_choose_destination, to);
        pickDate(home, R.id.set_date_btn, day);
        return home;
    }

    private void pickAirport(MainActivity home, int field, String code) {
        home.findViewById(field).performClick();
        // The airport field starts the picker for a result; Robolectric does not launch it, so the
        // intent is captured and the picker is built by hand.
        Intent request = Host.nextStarted(5000);
        AirportsActivity airports = Robolectric.buildActivity(AirportsActivity.class, request)
                .setup().windowFocusChanged(true).get();
        ((EditText) airports.findViewById(R.id.city_select_search)).setText(code);
        RecyclerView list = airports.findViewById(R.id.select_countries);
        // The typed code filters the list asynchronously, so the loop idles and polls until the
        // first row shows that code.
        Host.waitUntil(() -> {
            settle();
            return list.getChildCount() > 0 && code.equals(text(list.getChildAt(0), R.id.airport_code));
        }, 5000);
        list.getChildAt(0).performClick();
        // Hands the picker's result back to the home screen, as returning from the picker would.
        shadowOf(home).receiveResult(request, shadowOf(airports).getResultCode(), shadowOf(airports).getResultIntent());
    }

    /** Picks the given day of next month on the home's calendar, or today for 0. */
    private void pickDate(MainActivity home, int button, int day) {
        home.findViewById(button).performClick();
        settle();
        PersianCalendar date = new PersianCalendar();
        // For a positive day the date moves to next month before setting the day, so the chosen
        // date lies ahead of today.
        if (day > 0) {
            date.addPersianDate(PersianCalendar.MONTH, 1);
            date.setPersianDate(date.getPersianYear(), date.getPersianMonth(), day);
        }
        // Each calendar day view is tagged with year times 10000 plus (month value + 1) times 100
        // plus day; for example, month value 6 and day 5 add 705 to the year part.
        int tag = (date.getPersianYear() * 100 + date.getPersianMonth() + 1) * 100 + date.getPersianDay();
        View calendar = home.findViewById(R.id.home_calendar_container);
        calendar.findViewWithTag(tag).performClick();
        calendar.findViewById(R.id.btnCalendarConfirm).performClick();
        settle();
    }

    private DepartFlightActivity search(MainActivity home) {
        home.findViewById(R.id.home_search_btn).performClick();
        DepartFlightActivity depart = Host.follow(DepartFlightActivity.class, 5000);
        Host.waitUntil(() -> loaded(depart), 10000);
        return depart;
    }

    private View openFilter(DepartFlightActivity depart) {
        depart.findViewById(R.id.view_filter).performClick();
        settle();
        // The filter opens as a fragment tagged "FilterFragment"; its root view is returned so the
        // steps can reach its controls.
        return depart.getSupportFragmentManager().findFragmentByTag("FilterFragment").getView();
    }

    private void check(View filter, int group, int index) {
        ((RecyclerView) filter.findViewById(group)).getChildAt(index).findViewById(R.id.chkbox).performClick();
        settle();
    }

    private void clear(View filter) {
        filter.findViewById(R.id.filterCleartext).performClick();
        settle();
    }

    private void apply(View filter) {
        filter.findViewById(R.id.btnFilter).performClick();
        settle();
    }

    private void sort(DepartFlightActivity depart, int item) {
        depart.findViewById(R.id.view_sort).performClick();
        settle();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.custom_list);
        // The row view comes from the adapter, and the item index serves as both position and id
        // for the click.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        settle();
    }

    // ---- what the user sees

    private static boolean loaded(Activity screen) {
        // A screen counts as loaded once its progress layout is gone.
        return screen.findViewById(R.id.baahamroProgressBarLayout).getVisibility() == View.GONE;
    }

    private static void settle() {
        // Runs queued main-looper work and moves the clock 600 ms forward, so delayed posts such
        // as dialogs and debounced filtering run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Departure times of the rows shown, top to bottom. */
    private static List<String> times(RecyclerView list) {
        settle();
        List<String> out = new ArrayList<>();
        // A list that isn't shown counts as having no rows.
        if (list.getVisibility() == View.VISIBLE)
            for (int i = 0; i < list.getChildCount(); i++)
                out.add(text(list.getChildAt(i), R.id.text_flightTime));
        return out;
    }

    private static View row(RecyclerView list, String time) {
        settle();
        for (int i = 0; i < list.getChildCount(); i++)
            if (time.equals(text(list.getChildAt(i), R.id.text_flightTime)))
                return list.getChildAt(i);
        // Fails the test, naming the missing departure time.
        throw new AssertionError("no row at " + time);
    }
}
