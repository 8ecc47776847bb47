/*
 * Supplies one MultiDestinationFlightFragment page per flight group of a proposal. Each page
 * receives its index as the "flightType" argument, and the fragment is expected to pick its own
 * group by that index.
 */
package com.dranotor.bookflight.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dranotor.bookflight.fragments.MultiDestinationFlightFragment;
import com.dranotor.bookflight.models.searchModel.FlightProposal;

public class MultiDestinationDetailsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Always overwritten in the constructor by the proposal's group count.
     */
    int size = 1;

    public MultiDestinationDetailsPagerAdapter(FragmentManager fm, FlightProposal proposal) {
        super(fm);
        this.size = proposal.getFlightGroups().size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        Fragment fragment = new MultiDestinationFlightFragment();
        // The page index is the only data passed to the fragment.
        bundle.putInt("flightType", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return size;
    }
}
