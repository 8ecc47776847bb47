/*
 * Shows the foreign-flight list and its filter screen in one container, checking the user data
 * that matches the trip type before any setup. The list fragment opens the filter through
 * onFilterCLicked, and the activity hides the list and adds or re-shows the filter fragment. Each
 * filter choice, including the stop-count filters only this screen handles, is logged to standard
 * output and passed on to the list fragment, usually with its clear_del flag. Back, close and
 * apply return to the list and refresh it, choosing a flight always opens the details screen, and
 * onDestroyActivity sends the user back to the main screen.
 */
package com.dranotor.bookflight.activities.DepartFlight;

import activity.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.DepartFlight.fragments.AvailableForeignFragment;
import com.dranotor.bookflight.activities.DepartFlight.fragments.FilterFragment;
import com.dranotor.bookflight.activities.FlightDetails.DetailsFlightActivity;
import com.dranotor.bookflight.activities.ParentActivity;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.FilterModels.FilterAirlineRow;

import java.util.List;

public class FlightForeignActivity extends ParentActivity implements AvailableForeignFragment.OnAvailableFragmentInteractionListener, FilterFragment.OnFilterFragmentInteractionListener, FilterFragment.OnForeignFilterFragmentInteractionListener {

    private static final String TAG = "FlightForeignActivity";
    private FilterFragment filterFragment;
    /**
     * Receives every forwarded filter call; set in onCreate to a new instance, so these calls rely
     * on onCreate having got past the data checks.
     */
    private AvailableForeignFragment availableFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_activity);

        // trip type 3 is a multi-destination trip
        if (UserData.getInstance().getTripType() != 3) {
            // Other trip types need the regular user data, while multi-destination trips need
            // their own data object; if the needed data is missing, the app restarts at the main
            // screen.
            if (UserData.getInstance().isNullObj()) {
                gotoMainActivity();
                return;
            }
        } else {
            if (UserData.getInstance().isMultiDestinationObjNull()) {
                gotoMainActivity();
                return;
            }
        }

        // The transaction is begun first, but closeAvailableFragment commits its own removal of
        // any restored list synchronously, so the add below leaves only one fragment under this
        // tag; the list is rebuilt on every create rather than reused.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        availableFragment = AvailableForeignFragment.newInstance();
        closeAvailableFragment();
        fragmentTransaction.setCustomAnimations(R.anim.in_right, R.anim.out_right).add(R.id.available_fragment_container, availableFragment, AvailableForeignFragment.TAG).commit();
    }

    /**
     * finishAffinity closes this activity and those below it in the task, so the main screen
     * starts without the flight screens behind it.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        ActivityCompat.finishAffinity(this);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG);
        // The whole back path is wrapped, so any exception, such as from a missing fragment,
        // restarts at the main screen.
        try {
            if (Constants.filter_or_available_fragment.equals(AvailableForeignFragment.TAG)) {
                if (fragment != null)
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                super.onBackPressed();
            } else if (Constants.filter_or_available_fragment.equals(FilterFragment.TAG)) {
                // Unlike the list branch, this uses commitNow, which does not allow state loss,
                // followed by a list refresh.
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).show(getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG)).commitNow();
                availableFragment.notifyDataSetChanged();

            }
        } catch (Exception e) {
            gotoMainActivity();
        }
        // Clears any stored return flight on every back press, after either branch.
        FlightController.getOurInstance().setReturnFlight(null);
    }

    private void closeAvailableFragment() {
        try {
            if (getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG) != null) {
                // commitNow removes the fragment before onCreate adds the new one; failures are
                // only logged.
                getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG)).commitNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDepartAvailableFragmentInteraction() {
        // Unlike the departing screen, there is no round-trip branch and the filter fragment is
        // not removed before leaving.
        Intent intent = new Intent(this, DetailsFlightActivity.class);
        startActivity(intent);
    }


    @Override
    public void onFilterCLicked(List<FilterAirlineRow> filterAirlineRows, long max, long min) {
        System.out.println("FlightForeignActivity.onFilterCLicked");
        // Built on every click but added only when no filter fragment is attached; without a list
        // fragment nothing is committed, and there is no try block here.
        filterFragment = FilterFragment.newInstance(filterAirlineRows, max, min);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG) != null) {
            if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) == null) {
                fragmentTransaction.setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG)).add(R.id.available_fragment_container, filterFragment, FilterFragment.TAG).commit();
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG)).show(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).commit();
            }
        }
    }

    @Override
    public void onCloseAvailableFragment() {
        onRemoveFilterFragment();
        onBackPressed();
    }

    @Override
    public void onDestroyActivity() {
        Log.d(TAG, "onDestroyActivity ");
        // Callback from the filter fragment that resets navigation to the main screen.
        gotoMainActivity();
    }

    @Override
    public void onOneAirlineTouched(FilterAirlineRow filterAirlineRow, boolean enableCheckAll) {
        System.out.println("FlightForeignActivity.onOneAirlineTouched");
        availableFragment.onOneAirlineTouched(filterAirlineRow, enableCheckAll);
    }

    @Override
    public void onPriceChanged(long minPrice, long maxPrice) {
        System.out.println("FlightForeignActivity.onPriceChanged");
        System.out.println("min = [" + minPrice + "], max = [" + maxPrice + "]");
        // Price bounds go to filterBasedOnCost; any check or clamping of min above max would be in
        // the fragment.
        availableFragment.filterBasedOnCost(minPrice, maxPrice);

    }

    @Override
    public void onRemoveFilterFragment() {

    }

    @Override
    public void onCloseClicked() {
        System.out.println("FlightForeignActivity.onCloseClicked");
        // Hides the filter and shows the list synchronously only when both exist; otherwise it
        // falls back to onBackPressed.
        if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null && getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG) != null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).show(getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG)).commitNow();
            availableFragment.notifyDataSetChanged();
        } else onBackPressed();
    }

    @Override
    public void clearFilters() {
        System.out.println("FlightForeignActivity.clearFilters");
        availableFragment.clearFilters();
    }

    @Override
    public void onCharterChecked(boolean checked) {
        System.out.println("FlightForeignActivity.onCharterChecked");
        availableFragment.onCharterChecked(checked);
    }

    @Override
    public void onSystemChecked(boolean checked) {
        System.out.println("FlightForeignActivity.onSystemChecked");
        availableFragment.onSystemChecked(checked);
    }

    @Override
    public void onEconomyChecked(boolean checked) {
        System.out.println("FlightForeignActivity.onEconomyChecked");
        availableFragment.onEconomyChecked(checked);
    }

    @Override
    public void onBusinessChecked(boolean checked) {
        System.out.println("FlightForeignActivity.onBusinessChecked");
        availableFragment.onBusinessChecked(checked);
    }

    @Override
    public void onFirstClassChecked(boolean checked) {
        System.out.println("FlightForeignActivity.onFirstClassChecked");
        availableFragment.onFirstClassChecked(checked);
    }

    @Override
    public void onFilterMorningTimeChecked(boolean is_departing_times_selected, boolean clear_del) {
        System.out.println("FlightForeignActivity.onFilterMorningTimeChecked");
        // Both flags reach the list fragment here, unlike the departing screen, which drops
        // clear_del.
        availableFragment.onFilterMorningTimeChecked(is_departing_times_selected, clear_del);
    }

    @Override
    public void onFilterAfterNoonTimeChecked(boolean is_departing_times_selected, boolean clear_del) {
        System.out.println("FlightForeignActivity.onFilterAfterNoonTimeChecked");
        availableFragment.onFilterAfterNoonTimeChecked(is_departing_times_selected, clear_del);
    }

    @Override
    public void onFilterNightTimeChecked(boolean is_departing_times_selected, boolean clear_del) {
        System.out.println("FlightForeignActivity.onFilterNightTimeChecked");
        availableFragment.onFilterNightTimeChecked(is_departing_times_selected, clear_del);
    }

    @Override
    public void onPremiumClassChecked(boolean checked) {
        System.out.println("FlightForeignActivity.onPremiumClassChecked");
        availableFragment.onPremiumClassChecked(checked);
    }

    @Override
    public void onFilterActionClicked() {
        System.out.println("FlightForeignActivity.onFilterActionClicked");
        // Same swap as onCloseClicked, but nothing happens when either fragment is missing.
        if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null && getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG) != null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).show(getSupportFragmentManager().findFragmentByTag(AvailableForeignFragment.TAG)).commitNow();
            availableFragment.notifyDataSetChanged();
        }
    }

    @Override
    public void onFilterResultChanged(int size) {

    }

    @Override
    public void onNoneStoppedChecked(boolean is_selected, boolean clear_del) {
        System.out.println("FlightForeignActivity.onNoneStoppedChecked");
        // The stop-count filters come through the foreign-only listener and pass both flags to the
        // list.
        availableFragment.onNoneStoppedChecked(is_selected, clear_del);
    }

    @Override
    public void onOneStoppedChecked(boolean is_selected, boolean clear_del) {
        System.out.println("FlightForeignActivity.onOneStoppedChecked");
        availableFragment.onOneStoppedChecked(is_selected, clear_del);
    }

    @Override
    public void onTwoStoppedChecked(boolean is_selected, boolean clear_del) {
        System.out.println("FlightForeignActivity.onTwoStoppedChecked");
        availableFragment.onTwoStoppedChecked(is_selected, clear_del);
    }
}
