/*
 * Shows the departing-flight list and its filter screen, which take turns in one container, after
 * checking that user data is present; without that data it restarts the app at the main screen.
 * The list fragment calls back here when its filter is opened; the activity then hides the list
 * and adds or re-shows the filter fragment. Each filter choice made in the filter fragment is
 * passed straight on to the list fragment. Back, close and apply hide the filter and show and
 * refresh the list again, and choosing a flight opens either the return-flight or the details
 * screen.
 */
package com.dranotor.bookflight.activities.DepartFlight;

import activity.MainActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.DepartFlight.fragments.AvailableFragment;
import com.dranotor.bookflight.activities.DepartFlight.fragments.FilterFragment;
import com.dranotor.bookflight.activities.FlightDetails.DetailsFlightActivity;
import com.dranotor.bookflight.activities.ParentActivity;
import com.dranotor.bookflight.activities.ReturnFlight.ReturnFlightActivity;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.FilterModels.FilterAirlineRow;

import java.util.List;

public class DepartFlightActivity extends ParentActivity implements AvailableFragment.OnAvailableFragmentInteractionListener, FilterFragment.OnFilterFragmentInteractionListener {

    private static final String TAG = "DepartFlightActivity";
    private FilterFragment filterFragment;
    /**
     * Target for every forwarded filter callback; set in onCreate either to the fragment the
     * manager restored or to a new one, so callbacks assume onCreate got past the user-data check.
     */
    private AvailableFragment departAvailableFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_activity);
        // With no user data, finishAffinity closes this activity and those below it in the task
        // before the main screen starts; the return skips all fragment setup.
        if (UserData.getInstance().isNullObj()) {
            Intent intent = new Intent(this, MainActivity.class);
            ActivityCompat.finishAffinity(this);
            startActivity(intent);
            return;
        }
        // After recreation the fragment manager has already re-added the list under its tag, so it
        // is reused and no second copy goes into the container.
        departAvailableFragment = (AvailableFragment) getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG);
        if (departAvailableFragment != null)
            return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        departAvailableFragment = AvailableFragment.newInstance(1);
        fragmentTransaction.setCustomAnimations(R.anim.in_right, R.anim.out_right).add(R.id.available_fragment_container, departAvailableFragment, AvailableFragment.TAG).commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG);
        // The shared tag value decides which screen back applies to: on the list, the list is
        // removed at once and the parent's back handling runs; on the filter, the filter is hidden
        // and the list shown again.
        if (Constants.filter_or_available_fragment.equals(AvailableFragment.TAG)) {
            if (fragment != null)
                getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            super.onBackPressed();
        } else if (Constants.filter_or_available_fragment.equals(FilterFragment.TAG)) {
            try {
                // commitNowAllowingStateLoss applies the swap at once, even after state is saved,
                // so notifyDataSetChanged runs on a shown list; if anything in this block throws,
                // the app restarts at the main screen.
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).show(getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG)).commitNowAllowingStateLoss();
                departAvailableFragment.notifyDataSetChanged();
            } catch (Exception e) {
                Intent intent = new Intent(this, MainActivity.class);
                ActivityCompat.finishAffinity(this);
                startActivity(intent);
            }
        }
        // Runs after either branch, so a return flight stored in the controller is cleared
        // whenever back is pressed here.
        FlightController.getOurInstance().setReturnFlight(null);
    }

    @Override
    public void onFilterResultChanged(int size) {

    }

    @Override
    public void onDepartAvailableFragmentInteraction() {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The filter fragment is removed synchronously before leaving; a failure is only
            // logged, so the next screen still opens.
            if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null)
                fragmentTransaction.remove(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).commitNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = null;
        // Round trips go on to pick a return flight; other trips go straight to the details
        // screen.
        if (UserData.getInstance().isRounded())
            intent = new Intent(this, ReturnFlightActivity.class);
        else intent = new Intent(this, DetailsFlightActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFilterCLicked(List<FilterAirlineRow> filterAirlineRows, long max, long min) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // A fresh filter fragment is built from the given airline rows and price bounds, but
            // it is added only when none is attached yet; otherwise the attached one is shown
            // again.
            filterFragment = FilterFragment.newInstance(filterAirlineRows, max, min);
            // With no list fragment attached, the transaction is never committed and nothing
            // changes.
            if (getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG) != null) {
                if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) == null) {
                    fragmentTransaction.setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG)).add(R.id.available_fragment_container, filterFragment, FilterFragment.TAG).commit();
                } else {
                    fragmentTransaction.setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG)).show(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRemoveFilterFragment() {
        try {
            if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null) {
                // Plain commit, so the removal takes effect later, not before this method returns.
                getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCloseAvailableFragment() {
        // Drops the filter screen first, then applies the same back logic as the system back key.
        onRemoveFilterFragment();
        onBackPressed();
    }

    @Override
    public void onOneAirlineTouched(FilterAirlineRow filterAirlineRow, boolean enableCheckAll) {
        departAvailableFragment.onOneAirlineTouched(filterAirlineRow, enableCheckAll);

    }

    @Override
    public void onPriceChanged(long minPrice, long maxPrice) {
        departAvailableFragment.filterBasedOnPrice(minPrice, maxPrice);
    }

    @Override
    public void onCloseClicked() {
        try {
            if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null && getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG) != null) {
                // Only when both fragments exist is the filter hidden and the list shown
                // synchronously and refreshed; otherwise this acts like back, and an exception
                // restarts at the main screen.
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).show(getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG)).commitNow();
                departAvailableFragment.notifyDataSetChanged();
            } else onBackPressed();
        } catch (Exception e) {
            Intent intent = new Intent(this, MainActivity.class);
            ActivityCompat.finishAffinity(this);
            startActivity(intent);
        }
    }

    @Override
    public void clearFilters() {
        departAvailableFragment.clearFilters();
    }

    @Override
    public void onCharterChecked(boolean checked) {
        departAvailableFragment.onCharterChecked(checked);
    }

    @Override
    public void onSystemChecked(boolean checked) {
        departAvailableFragment.onSystemChecked(checked);

    }

    @Override
    public void onEconomyChecked(boolean checked) {
        departAvailableFragment.onEconomyChecked(checked);
    }

    @Override
    public void onBusinessChecked(boolean checked) {
        departAvailableFragment.onBusinessChecked(checked);
    }

    @Override
    public void onFirstClassChecked(boolean checked) {
        departAvailableFragment.onFirstClassChecked(checked);
    }

    @Override
    public void onFilterMorningTimeChecked(boolean is_departing_times_selected, boolean clear_del) {
        // clear_del is dropped here; only the selection flag reaches the list, and the afternoon
        // and night handlers below do the same.
        departAvailableFragment.onFilterMorningTimeChecked(is_departing_times_selected);
    }

    @Override
    public void onFilterAfterNoonTimeChecked(boolean is_departing_times_selected, boolean clear_del) {
        departAvailableFragment.onFilterAfterNoonTimeChecked(is_departing_times_selected);
    }

    @Override
    public void onFilterNightTimeChecked(boolean is_departing_times_selected, boolean clear_del) {
        departAvailableFragment.onFilterNightTimeChecked(is_departing_times_selected);
    }

    @Override
    public void onPremiumClassChecked(boolean checked) {
        departAvailableFragment.onPremiumClassChecked(checked);
    }

    @Override
    public void onFilterActionClicked() {
        try {
            if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null && getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG) != null) {
                // Same swap as onCloseClicked, but when either fragment is missing nothing happens
                // instead of going back.
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).show(getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG)).commitNow();
                departAvailableFragment.notifyDataSetChanged();
            }

        } catch (Exception e) {
            Intent intent = new Intent(this, MainActivity.class);
            ActivityCompat.finishAffinity(this);
            startActivity(intent);
        }
    }


}
