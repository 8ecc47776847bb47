/*
 * Home search screen that keeps each flight search choice in the UserData singleton and then opens
 * the matching result screen. The tab listener swaps in a new MainFragment for the chosen flight
 * type. MainFragment routes airport picks back through onActivityResult and date picks through
 * onDatePicked, and both write into UserData and the form. pickedDeparture and pickedReturn mark
 * which stored dates were chosen here, and search() only accepts those. Each time a form view is
 * built, SearchFormCallbacks resets UserData to one-way. The drawer menu is rebuilt on every
 * resume from two lists whose positions must stay aligned: the adapter's rows and menuActions.
 */
package activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranotor.bookflight.BuildConfig;
import com.dranotor.bookflight.activities.AboutUsActivity;
import com.dranotor.bookflight.activities.AirportsActivity;
import com.dranotor.bookflight.activities.DepartFlight.DepartFlightActivity;
import com.dranotor.bookflight.activities.DepartFlight.FlightForeignActivity;
import com.dranotor.bookflight.activities.HotelFlightBooks.Hotel_FlightTicketsActivity;
import com.dranotor.bookflight.activities.LogIn;
import com.dranotor.bookflight.activities.MyTransaction.TransactionsActivity;
import com.dranotor.bookflight.activities.PreviousPassengersActivity;
import com.dranotor.bookflight.activities.Refund.RefundActivity;
import com.dranotor.bookflight.activities.TempBooks.ListOfTempsActivity;
import com.dranotor.bookflight.activities.TicketsActivity;
import com.dranotor.bookflight.adapters.ListMenuAdapter;
import com.dranotor.bookflight.calendar.CalendarActivity;
import com.dranotor.bookflight.calendar.PersianCalendarView;
import com.dranotor.bookflight.controller.BalanceProvider;
import com.dranotor.bookflight.dialogs.ChangeAppLanguageDialogBuilder;
import com.dranotor.bookflight.essetials.AccountManagerUtils;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.City;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.ListHeaderModel;
import com.dranotor.bookflight.models.airtourmodels.AirTourUtils;
import com.dranotor.bookflight.models.balance.BalanceResultObject;
import com.dranotor.bookflight.models.domesticcities.DomesticAirport;
import com.google.android.material.tabs.TabLayout;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import fragments.MainFragment.MainFragment;

import ir.bahamro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen, opened by the splash and by every "back to home" path. It hosts one
 * MainFragment search form per tab (1 domestic, 2 international when the flavor has the foreign
 * module), takes the AirportsActivity results the form asks for, shows the Persian calendar for
 * MainFragment's date buttons, stores the picked values in UserData and starts the search. A
 * drawer menu opens the account screens that have no other entry point.
 */
public class MainActivity extends AppCompatActivity implements PersianCalendarView.CalendarClicked,
        BalanceProvider.BalanceListener {

    /**
     * One tag for the form, shared by showSearchForm, currentSearchForm and the recreation check
     * in setUpTabs, so the form can always be found again after a replace.
     */
    private static final String TAG_SEARCH_FORM = "MainFragment";
    /**
     * Bundle keys for the instance state written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_FLIGHT_TYPE = "flight type";
    private static final String STATE_PICKED_DEPARTURE = "picked departure";
    /**
     * Request codes MainFragment uses for AirportsActivity: origin 100 / destination 200 for
     * domestic, 102 / 202 for international.
     */
    private static final int DOMESTIC_ORIGIN = 100;
    private static final int DOMESTIC_DESTINATION = 200;
    private static final int INTERNATIONAL_ORIGIN = 102;
    private static final int INTERNATIONAL_DESTINATION = 202;

    /**
     * 1 for domestic, 2 for international. It is read from the selected tab's tag, saved across
     * recreation, stored as the reservation type and used to pick the result screen.
     */
    private int flightType = 1;
    private DrawerLayout drawerLayout;
    private ListView menuList;
    /**
     * Entry i runs when drawer row i is clicked, so addMenuItem must add to the adapter and to
     * this list together.
     */
    private final List<Runnable> menuActions = new ArrayList<>();
    private PersianCalendarView persianCalendarView;
    /**
     * Passed to the calendar's show() on the first open only. It is not saved, so a recreated
     * activity starts again from true.
     */
    private boolean isFirstCalendarOpened = true;
    /**
     * The dates this screen's calendar stored in UserData. A date counts as chosen only while
     * UserData still holds that same object: MainFragment replaces or clears the return date
     * when the trip type changes, and UserData starts with today's date, which nobody picked.
     */
    private PersianCalendar pickedDeparture;
    private PersianCalendar pickedReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only the departure date is restored; pickedReturn stays null, because the restored form
        // resets the return date anyway.
        if (savedInstanceState != null) {
            flightType = savedInstanceState.getInt(STATE_FLIGHT_TYPE, 1);
            PersianCalendar departure = UserData.getInstance().getDepartureDate();
            int savedDeparture = savedInstanceState.getInt(STATE_PICKED_DEPARTURE, 0);
            // The saved yyyymmdd must equal the date UserData still holds. For example, saved
            // 14020715 against a held date of 1402/07/15 matches, so that object counts as picked
            // again. A saved 0 means nothing was picked.
            if (savedDeparture != 0 && savedDeparture == chosenDate(departure, departure))
                pickedDeparture = departure;
        }
        // Registered before any form is shown or restored, so the first form view is caught too.
        // Passing false limits the callbacks to this manager's own fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new SearchFormCallbacks(), false);
        setUpToolbarAndMenu();
        setUpTabs();
        setUpCalendar();
        findViewById(R.id.home_search_btn).setOnClickListener(v -> search());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every return, so sign-out shows only while a token is stored.
        buildMenu();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_FLIGHT_TYPE, flightType);
        // Writes 0 unless UserData's departure is still the exact object picked here.
        outState.putInt(STATE_PICKED_DEPARTURE, chosenDate(UserData.getInstance().getDepartureDate(), pickedDeparture));
    }

    private void setUpToolbarAndMenu() {
        Toolbar toolbar = findViewById(R.id.home_toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.home_drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.home_menu_open, R.string.home_menu_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        menuList = findViewById(R.id.home_menu_list);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawer(GravityCompat.START);
                // position indexes menuActions directly; buildMenu keeps it aligned with the
                // adapter.
                menuActions.get(position).run();
            }
        });
    }

    private void setUpTabs() {
        TabLayout tabs = findViewById(R.id.home_tabs);
        // Each tab carries its flight type as a tag, which the listener casts back to int.
        tabs.addTab(tabs.newTab().setText(R.string.home_tab_domestic).setTag(1));
        if (BuildConfig.hasForiegnModule)
            tabs.addTab(tabs.newTab().setText(R.string.home_tab_international).setTag(2));
        else {
            tabs.setVisibility(View.GONE);
            // Without the international tab, a restored type of 2 is forced back to domestic.
            flightType = 1;
        }
        // The international tab at index 1 is chosen only when it exists; otherwise index 0 is
        // chosen.
        TabLayout.Tab selected = tabs.getTabAt(flightType == 2 && tabs.getTabCount() > 1 ? 1 : 0);
        selected.select();
        // After recreation the fragment manager restores the form itself.
        if (getSupportFragmentManager().findFragmentByTag(TAG_SEARCH_FORM) == null)
            showSearchForm(flightType);
        // The listener is added after the initial selection, so that selection does not replace
        // the form a second time.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                flightType = (int) tab.getTag();
                showSearchForm(flightType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Replaces the form, so MainFragment rebuilds its view and keeps the cities in UserData only
     * when they belong to the shown type.
     */
    private void showSearchForm(int type) {
        // The commit is asynchronous, so currentSearchForm keeps returning null until the new
        // form's view exists.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, MainFragment.newInstance(type), TAG_SEARCH_FORM)
                .commit();
    }

    @Nullable
    private MainFragment currentSearchForm() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_SEARCH_FORM);
        // Returns null both before the form is added and before its view is built, so callers skip
        // updating the form until then.
        return fragment instanceof MainFragment && fragment.getView() != null ? (MainFragment) fragment : null;
    }

    /**
     * Same colours and font as CalendarActivity.
     */
    private void setUpCalendar() {
        // A new instance per activity: the shared one may belong to a destroyed activity.
        persianCalendarView = PersianCalendarView.newInstance(true, CalendarActivity.newInsideColor(), this);
        // After recreation, the calendar fragment comes back under this tag. The container stays
        // visible only if that fragment was not hidden.
        Fragment restoredCalendar = getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        findViewById(R.id.home_calendar_container).setVisibility(
                restoredCalendar != null && !restoredCalendar.isHidden() ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by MainFragment's departure and return date buttons. MainFragment.getReturnDate()
     * tells, when the date arrives, which of the two it is for.
     */
    public void showCalender() {
        // The calendar always opens on the stored departure date, even when it is picking the
        // return date.
        persianCalendarView.setSelectedDay(UserData.getInstance().getDepartureDate().getPersianShortDate());
        findViewById(R.id.home_calendar_container).setVisibility(View.VISIBLE);
        // The first-open flag is passed as it stands and then cleared, so later opens reuse the
        // calendar.
        persianCalendarView.show(R.id.home_calendar_container, getSupportFragmentManager(), isFirstCalendarOpened, this);
        isFirstCalendarOpened = false;
    }

    /**
     * The date comes as a Persian year, 1-based month and day. With the Shamsi calendar the
     * button shows the stored Persian date, with the Miladi one the Gregorian label.
     */
    @Override
    public void onDatePicked(int year, int month, int day, int whichPage, int today, int yearMonth) {
        // The form decides where the date goes, so nothing is stored while its view is missing.
        MainFragment searchForm = currentSearchForm();
        // Confirm with no day selected gives year 0.
        if (year <= 0 || searchForm == null)
            return;
        PersianCalendar date = new PersianCalendar();
        // PersianCalendar months are 0-based. Year 1402, month 7, day 15 becomes
        // setPersianDate(1402, 6, 15).
        date.setPersianDate(year, month - 1, day);
        UserData userData = UserData.getInstance();
        // true means the return button opened the calendar.
        if (searchForm.getReturnDate()) {
            userData.setReturnDate(date);
            // Keeping the same object lets chosenDate recognise this date as picked here until
            // UserData drops or replaces it.
            pickedReturn = date;
            searchForm.setTextForReturnButton(year, month, day, PersianCalendarView.isShamsiCalendar);
        }
        else {
            userData.setDepartureDate(date);
            pickedDeparture = date;
            searchForm.setTextForGoButton(year, month, day, PersianCalendarView.isShamsiCalendar);
        }
    }

    @Override
    public void onCalendarHiddenChanged(boolean hidden) {
        // The container follows the calendar's shown or hidden state, so an empty container does
        // not take up space.
        findViewById(R.id.home_calendar_container).setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Called by PassengerNumberFragment's continue button; MainFragment stores the counts in
     * UserData and shows them.
     */
    public void setPassengers(int adults, int children, int infants) {
        MainFragment searchForm = currentSearchForm();
        if (searchForm != null) {
            // The form stores the counts and updates its labels.
            searchForm.onPassengersCountConfirmClicked(adults, children, infants);
        }
        else {
            // With no form view, the counts go straight into UserData, which the next form reads.
            UserData.getInstance().setAdult(adults).setChild(children).setInfant(infants);
        }
    }

    /**
     * MainFragment starts AirportsActivity through this activity, so the picked airport lands
     * here. It becomes the UserData origin or destination, with its multi-airport flag for the
     * search request, and is shown in the form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results leave UserData and the form unchanged.
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null)
            return;
        City city = null;
        Object domestic = data.getExtras().get("DomesticAirport");
        // Both extras are read. The request code decides which one is used, and a mismatched type
        // leaves city null.
        Object international = data.getExtras().get("InternationalityCity");
        if ((requestCode == DOMESTIC_ORIGIN || requestCode == DOMESTIC_DESTINATION)
                && domestic instanceof DomesticAirport) {
            DomesticAirport airport = (DomesticAirport) domestic;
            // 1 marks a domestic city and 2 an international one.
            city = new City(airport.getDomesticAirportCode(), airport.getAirportPersianCityName(), 1);
            // A null multi-city flag counts as false.
            city.setMultiEndPoint(Boolean.TRUE.equals(airport.getIsMultiCity()));
        }
        else if ((requestCode == INTERNATIONAL_ORIGIN || requestCode == INTERNATIONAL_DESTINATION)
                && international instanceof Airport) {
            Airport airport = (Airport) international;
            city = new City(airport.getCode(), airport.getAirportCityPersianName(), 2);
            city.setMultiEndPoint(airport.isMultiEndPoint());
        }
        if (city == null)
            return;
        MainFragment searchForm = currentSearchForm();
        // Only the four known request codes can produce a city. Anything other than the two origin
        // codes is therefore 200 or 202, a destination.
        if (requestCode == DOMESTIC_ORIGIN || requestCode == INTERNATIONAL_ORIGIN) {
            UserData.getInstance().setOrigin(city);
            if (searchForm != null)
                searchForm.changeSource(city.getName(), city.getCode());
        }
        else {
            UserData.getInstance().setDestination(city);
            if (searchForm != null)
                searchForm.changeDestination(city.getName(), city.getCode());
        }
    }

    /**
     * Checks the form, stores the reservation and trip type the result screens read, and opens
     * the domestic or international result list; a multi-destination trip is checked and stored
     * by the form.
     */
    private void search() {
        MainFragment searchForm = currentSearchForm();
        // A multi-destination form checks and stores its own legs. Whether that succeeds or not,
        // the single-trip path below is skipped.
        if (searchForm != null && searchForm.isMultiDestination()) {
            if (searchForm.setMultiDestinationTrip()) {
                new SharedPrefManager(this).setReservationType(2);
                startActivity(new Intent(this, FlightForeignActivity.class));
            }
            return;
        }
        UserData userData = UserData.getInstance();
        boolean roundTrip = userData.isRounded();
        // Gives 0 when the departure was not picked here, which the validators see as no date
        // chosen.
        int departure = chosenDate(userData.getDepartureDate(), pickedDeparture);
        String error = roundTrip
                ? AirTourUtils.getInstance().validateTwoWayDomesticFlight(this, departure,
                chosenDate(userData.getReturnDate(), pickedReturn))
                : AirTourUtils.getInstance().validateOneWayDomesticFlight(this, departure);
        // A non-null message from the validators means the check failed; it is shown and the
        // search stops.
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        // 2 for a round trip, 1 for one-way.
        userData.setTripType(roundTrip ? 2 : 1);
        // The result screens read the reservation type from shared preferences, so it is written
        // before they start.
        new SharedPrefManager(this).setReservationType(flightType);
        startActivity(new Intent(this, flightType == 1 ? DepartFlightActivity.class : FlightForeignActivity.class));
    }

    /**
     * The date as yyyymmdd when it is the one picked here, else 0 (none chosen).
     */
    private int chosenDate(PersianCalendar stored, PersianCalendar picked) {
        // This compares object identity, not equality: an equal date that was replaced or set
        // elsewhere still gives 0.
        if (stored == null || stored != picked)
            return 0;
        // For 1402, month index 6 and day 15: (1402·100 + 6 + 1)·100 + 15 = 14020715.
        return (stored.getPersianYear() * 100 + stored.getPersianMonth() + 1) * 100 + stored.getPersianDay();
    }

    private void buildMenu() {
        ListMenuAdapter adapter = new ListMenuAdapter();
        // Cleared together with the new adapter, so row positions and actions start aligned from
        // zero.
        menuActions.clear();
        addMenuItem(adapter, getString(R.string.my_ticket), android.R.drawable.ic_menu_agenda,
                () -> open(BuildConfig.hasHotel ? Hotel_FlightTicketsActivity.class : TicketsActivity.class));
        addMenuItem(adapter, getString(R.string.my_reserves), android.R.drawable.ic_menu_recent_history,
                () -> open(ListOfTempsActivity.class));
        addMenuItem(adapter, getString(R.string.my_transaction), android.R.drawable.ic_menu_sort_by_size,
                () -> open(TransactionsActivity.class));
        addMenuItem(adapter, getString(R.string.home_menu_refund), android.R.drawable.ic_menu_revert,
                () -> open(RefundActivity.class));
        addMenuItem(adapter, getString(R.string.home_menu_passengers), android.R.drawable.ic_menu_myplaces,
                () -> open(PreviousPassengersActivity.class));
        addMenuItem(adapter, getString(R.string.home_menu_balance), android.R.drawable.ic_menu_view,
                this::requestBalance);
        // The language item exists only in multilingual flavors, so later row positions move by
        // one.
        if (BuildConfig.isFlavorMultiLingual)
            addMenuItem(adapter, getString(R.string.home_menu_language), android.R.drawable.ic_menu_preferences,
                    this::changeLanguage);
        addMenuItem(adapter, getString(R.string.home_menu_support), android.R.drawable.ic_menu_call,
                () -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BuildConfig.SupprtNumber))));
        addMenuItem(adapter, getString(R.string.share), android.R.drawable.ic_menu_share,
                () -> Utils.share(this));
        addMenuItem(adapter, getString(R.string.aboutUs), android.R.drawable.ic_menu_info_details,
                () -> open(AboutUsActivity.class));
        // Sign-out is the last row, added only while a token is stored.
        if (!new SharedPrefManager(this).getToken().isEmpty())
            addMenuItem(adapter, getString(R.string.home_menu_sign_out), android.R.drawable.ic_lock_power_off,
                    this::signOut);
        menuList.setAdapter(adapter);
    }

    private void addMenuItem(ListMenuAdapter adapter, String title, int icon, Runnable action) {
        adapter.addItem(new ListHeaderModel(title, icon));
        menuActions.add(action);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    private void requestBalance() {
        // A new provider per tap; its result arrives later through the onBalance callbacks below.
        BalanceProvider balanceProvider = new BalanceProvider();
        balanceProvider.setListener(this);
        balanceProvider.BalanceAction(this);
    }

    private void changeLanguage() {
        ChangeAppLanguageDialogBuilder dialog = new ChangeAppLanguageDialogBuilder(this);
        // Recreating the activity reloads its resources in the new language.
        dialog.setOnAppLanguageChangedListener(appLanguage -> recreate());
        dialog.show();
    }

    private void signOut() {
        // On a false result the menu is left as it is and no toast is shown.
        if (AccountManagerUtils.signOut(this)) {
            Toast.makeText(this, R.string.home_signed_out, Toast.LENGTH_SHORT).show();
            // Rebuilding the menu removes the sign-out row now that the token is gone.
            buildMenu();
        }
    }

    /** AccountManagerUtils.signOut asks for GET_ACCOUNTS with 1001; once granted, the sign-out is finished. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission's result is checked, and only the code 1001 request counts.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            signOut();
    }

    @Override
    public void onBalanceSuccess(BalanceResultObject balance) {
        // The balance is stored in preferences before it is shown.
        new SharedPrefManager(this).setUserAccountBalance(balance.getUserAccountBalance());
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.home_balance, Utils.formattedPrice(balance.getUserAccountBalance())))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onBalanceFailed(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBalanceControllerUnauthorizedUser(String unauthorizedMessage) {
        Toast.makeText(this, unauthorizedMessage, Toast.LENGTH_SHORT).show();
        // An unauthorized reply sends the user to the login screen.
        startActivity(new Intent(this, LogIn.class));
    }

    @Override
    public void onBackPressed() {
        // Back closes the open drawer first, then the visible calendar, and only then leaves the
        // screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment calendar = getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        if (calendar != null && !calendar.isHidden()) {
            // commitNow hides the calendar at once, so another back press right away leaves the
            // screen instead of finding it still visible.
            getSupportFragmentManager().beginTransaction().hide(calendar).commitNow();
            return;
        }
        super.onBackPressed();
    }

    /**
     * A freshly built form shows one-way and empty dates, so UserData is brought in line with it:
     * not round trip, and the departure label restored when the stored date was picked here.
     */
    private class SearchFormCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                          @Nullable Bundle savedInstanceState) {
            // Other fragments, such as the calendar, also pass through this manager and are
            // ignored.
            if (!(f instanceof MainFragment))
                return;
            UserData userData = UserData.getInstance();
            // The new form starts as one-way, so the round-trip flag is cleared to match it.
            userData.setRounded(false);
            // Any return date stored earlier no longer counts as chosen here.
            pickedReturn = null;
            PersianCalendar departure = userData.getDepartureDate();
            // The departure label is restored only when UserData still holds the date picked here;
            // otherwise the form keeps its empty label.
            if (departure != null && departure == pickedDeparture)
                ((MainFragment) f).setTextForGoButton(departure.getPersianYear(), departure.getPersianMonth() + 1,
                        departure.getPersianDay(), PersianCalendarView.isShamsiCalendar);
        }
    }
}
