/*
 * Pages FlightActivityFragment instances: one for the outbound flight, and a second only when a
 * return flight is given. Each fragment gets its page position as the "flightType" argument. The
 * stored flights are kept in fields and are not put into the fragment arguments.
 */
package com.dranotor.bookflight.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dranotor.bookflight.fragments.FlightActivityFragment;
import com.dranotor.bookflight.models.searchModel.FlightProposal;

public class FlightPassengerActivityAdapter extends FragmentPagerAdapter {
    private int fragmentNumber=1;


    private FlightProposal returnFlight;
    private FlightProposal flight;

    public FlightPassengerActivityAdapter(FragmentManager fm, FlightProposal flight, FlightProposal returnFlight) {
        super(fm);
        // The page count is decided only here, since the adapter has no setter for the return
        // flight.
        if (returnFlight != null) {
            fragmentNumber = 2;
        }

        this.flight = flight;
        this.returnFlight = returnFlight;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        Fragment fragment = new FlightActivityFragment();
        Bundle args = new Bundle();
        // Both branches store the position, so page 0 gets flightType 0 and page 1 gets flightType
        // 1.
        if (position == 0) {
            args.putInt("flightType", position);
        } else  {
            args.putInt("flightType", position);
        }


        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentNumber;
    }
}
