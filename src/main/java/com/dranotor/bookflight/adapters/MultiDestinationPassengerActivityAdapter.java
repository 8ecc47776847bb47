/*
 * Supplies one FlightActivityFragment page per flight group of a proposal for the
 * multi-destination passenger flow. Each page gets only its position as the "flightType" argument,
 * and the stored proposal is not passed to the pages.
 */
package com.dranotor.bookflight.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dranotor.bookflight.fragments.FlightActivityFragment;
import com.dranotor.bookflight.models.searchModel.FlightProposal;

public class MultiDestinationPassengerActivityAdapter extends FragmentPagerAdapter {
   /**
    * Replaced in the constructor by the group count, so the proposal must be non-null with a group
    * list.
    */
   private int fragmentNumber = 2;
   private FlightProposal flight;
   public MultiDestinationPassengerActivityAdapter(FragmentManager fm , FlightProposal mFlight) {
        super(fm);
        this.fragmentNumber = mFlight.getFlightGroups().size();
        this.flight = mFlight;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        FlightActivityFragment fragment = new FlightActivityFragment();
        Bundle bundle = new Bundle();
        // The fragment identifies its group solely by this index.
        bundle.putInt("flightType",position );
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getCount() {
        return fragmentNumber;
    }
}
