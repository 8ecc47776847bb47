/*
 * Builds preview pages with FlightFragment.newInstance, passing the reservation kind, the
 * passenger list and the page position. There is one page, or two when a return flight is given,
 * and the constructor decides this once.
 */
package com.dranotor.bookflight.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dranotor.bookflight.fragments.FlightFragment;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.dranotor.bookflight.models.searchModel.FlightProposal;

import java.util.ArrayList;
import java.util.List;

public class FlightPreviewAdapter extends FragmentPagerAdapter {
    private int fragmentNumber=1;
    private final int kindReservationType;

    private List<TransporterPassengersInfo> passenger = new ArrayList<>();

    private FlightProposal returnFlight;
    private FlightProposal flight;

    public FlightPreviewAdapter(FragmentManager fm, FlightProposal flight, FlightProposal returnFlight, List<TransporterPassengersInfo> passenger,int kindReservationType) {
        super(fm);
        this.kindReservationType=kindReservationType;
        if (returnFlight != null) {
            fragmentNumber = 2;
        }
        this.flight = flight;
        this.returnFlight = returnFlight;
        // Stores the caller's list itself, replacing the empty list created at declaration; a null
        // argument is stored as null.
        this.passenger = passenger;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // The page position is passed through unchanged, so the second page receives 1.
        return FlightFragment.newInstance(kindReservationType,passenger, position);
    }

    @Override
    public int getCount() {
        return fragmentNumber;
    }
}
