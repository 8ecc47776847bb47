/*
 * Shows the available-flights list for the return leg and slides a filter panel over it in the
 * same container. The list fragment is kept under AvailableFragment.TAG_RETURN and the filter
 * panel under FilterFragment.TAG, and most methods look both up by tag before acting on them.
 * Filter choices from FilterFragment are passed straight to the stored list fragment, and picking
 * a flight opens DetailsFlightActivity. When UserData holds no object, the activity sends the user
 * to MainActivity and builds nothing else.
 */
package com.dranotor.bookflight.activities.ReturnFlight;

import activity.MainActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.DepartFlight.fragments.AvailableFragment;
import com.dranotor.bookflight.activities.DepartFlight.fragments.FilterFragment;
import com.dranotor.bookflight.activities.FlightDetails.DetailsFlightActivity;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.FilterModels.FilterAirlineRow;
import com.dranotor.bookflight.rest.ApiClient;

import java.util.List;

public class ReturnFlightActivity extends AppCompatActivity implements AvailableFragment.OnAvailableFragmentInteractionListener, FilterFragment.OnFilterFragmentInteractionListener{
    private FilterFragment filterFragment;
    private AvailableFragment returnFlightAvailableFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_activity);
        // Without user data the screen cannot be built, so every activity in this task is finished
        // and MainActivity is started; the return skips adding the fragment.
        if(UserData.getInstance().isNullObj()){
            Intent intent = new Intent(this, MainActivity.class);
            ActivityCompat.finishAffinity(this);
            startActivity(intent);
            return;
        }
        // The tag lookup comes first so that a recreated activity reuses the fragment the manager
        // restored instead of adding a second one.
        returnFlightAvailableFragment = (AvailableFragment) getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG_RETURN);
        if (returnFlightAvailableFragment == null) {
            returnFlightAvailableFragment = AvailableFragment.newInstance(2);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.in_down,R.anim.out_up)
                    .add(R.id.available_fragment_container, returnFlightAvailableFragment, AvailableFragment.TAG_RETURN)
                    .commit();
        }
    }

    @Override
    public void onDepartAvailableFragmentInteraction() {
        System.out.println("ReturnFlightActivity.onReturnAvailableFragmentInteraction");
        // Picking a flight in the list lands here and opens the details screen on top.
        Intent intent = new Intent(this, DetailsFlightActivity.class);
        startActivity(intent);

    }

    @Override
    public void onFilterCLicked(List<FilterAirlineRow> filterAirlineRows, long min, long max) {
        System.out.println("ReturnFlightActivity.onFilterClicked");
        filterFragment = FilterFragment.newInstance(filterAirlineRows, min, max);
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The filter panel opens only while the list fragment exists, and the list is hidden, not
        // removed, so its state survives.
        if (getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG_RETURN) != null) {
            // The first open adds the new filter fragment; later opens show the hidden one, which
            // keeps its earlier selections.
            if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) == null)
                ft.setCustomAnimations(R.anim.in_right, R.anim.out_right)
                        .hide(getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG_RETURN))
                        .add(R.id.available_fragment_container, filterFragment, FilterFragment.TAG).commit();
            else
                ft.setCustomAnimations(R.anim.in_right, R.anim.out_right)
                        .hide(getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG_RETURN))
                        .show(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG)).commit();
        }
    }

    @Override
    public void onFilterResultChanged(int size) {
        System.out.println("ReturnFlightActivity.onFilterResultChanged");
        System.out.println("size = [" + size + "]");
    }

    @Override
    public void onRemoveFilterFragment() {
        System.out.println("ReturnFlightActivity.onRemoveFilterFragment");
        // Removing the panel discards its selections, so the next onFilterCLicked adds a fresh
        // one.
        if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG))
                    .commit();
        }
    }

    @Override
    public void onCloseAvailableFragment() {
        // The filter panel is removed first, so it is not left behind when going back.
        onRemoveFilterFragment();
        onBackPressed();
    }

    @Override
    public void onOneAirlineTouched(FilterAirlineRow filterAirlineRow, boolean visiblity) {
        // This and the filter callbacks below forward to the list fragment that onCreate created
        // or found.
        returnFlightAvailableFragment.onOneAirlineTouched(filterAirlineRow,visiblity);
    }

    @Override
    public void onPriceChanged(long min, long max) {
        returnFlightAvailableFragment.filterBasedOnPrice(min, max);
    }

    @Override
    public void onCloseClicked() {
        // Close removes the panel, while onFilterActionClicked only hides it; if either fragment
        // is missing, close acts like the back key.
        if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null && getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG_RETURN) != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.in_right,R.anim.out_right)
                    .remove(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG))
                    .show(getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG_RETURN))
                    .commitNow();
            // commitNow has already applied the transaction, so the list is visible again before
            // it is refreshed.
            returnFlightAvailableFragment.notifyDataSetChanged();
        } else
            onBackPressed();
    }

    @Override
    public void clearFilters() {
        returnFlightAvailableFragment.clearFilters();
    }

    @Override
    public void onCharterChecked(boolean visibilityStaus) {
        returnFlightAvailableFragment.onCharterChecked(visibilityStaus);
    }

    @Override
    public void onSystemChecked(boolean visibilityStaus) {
        returnFlightAvailableFragment.onSystemChecked(visibilityStaus);
    }

    @Override
    public void onEconomyChecked(boolean visibilityStaus) {
        returnFlightAvailableFragment.onEconomyChecked(visibilityStaus);
    }

    @Override
    public void onBusinessChecked(boolean visibilityStaus) {
        returnFlightAvailableFragment.onBusinessChecked(visibilityStaus);
    }

    @Override
    public void onFirstClassChecked(boolean visibilityStaus) {
        returnFlightAvailableFragment.onFirstClassChecked(visibilityStaus);
    }

    @Override
    public void onPremiumClassChecked(boolean visibilityStaus) {
    }

    @Override
    public void onFilterMorningTimeChecked(boolean visibilityStaus, boolean isDepart) {
        // isDepart is not passed on, so each time filter is applied to the return list.
        returnFlightAvailableFragment.onFilterMorningTimeChecked(visibilityStaus);
    }

    @Override
    public void onFilterAfterNoonTimeChecked(boolean visibilityStaus, boolean isDepart) {
        returnFlightAvailableFragment.onFilterAfterNoonTimeChecked(visibilityStaus);
    }

    @Override
    public void onFilterNightTimeChecked(boolean visibilityStaus, boolean isDepart) {
        returnFlightAvailableFragment.onFilterNightTimeChecked(visibilityStaus);
    }

    @Override
    public void onFilterActionClicked() {
        if (getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null && getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG_RETURN) != null){
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.in_right,R.anim.out_right)
                    .hide(getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG))
                    .show(getSupportFragmentManager().findFragmentByTag(AvailableFragment.TAG_RETURN))
                    .commitNow();
            // Runs after commitNow, so the refresh happens while the list is shown and the panel
            // is hidden.
            returnFlightAvailableFragment.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // ApiClient.CancelAll runs on every back press, after the default back handling.
        ApiClient.CancelAll();
    }
}
