/*
 * Supplies a ViewPager-style page set with one FlightFragment per flight group of a flight
 * proposal. Each page gets the same passenger list and its own index.
 */
package com.dranotor.bookflight.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dranotor.bookflight.fragments.FlightFragment;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.dranotor.bookflight.models.searchModel.FlightProposal;

import java.util.ArrayList;
import java.util.List;

public class MultiDestinationPreviewAdapter extends FragmentPagerAdapter {
    private int fragmentNumber = 1;
    private List<TransporterPassengersInfo> list = new ArrayList<>();
    private FlightProposal flightP;


    public MultiDestinationPreviewAdapter(FragmentManager fm, FlightProposal flightProposal, List<TransporterPassengersInfo> passengerList) {
        super(fm);
        // The page count is fixed here from the number of flight groups. Groups added to the
        // proposal later don't add pages unless a new adapter is built.
        this.fragmentNumber = flightProposal.getFlightGroups().size();
        flightP = flightProposal;
        list = passengerList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
        // Position 0 is the first flight group.
        return FlightFragment.newInstance(2, list, position);
    }

    @Override
    public int getCount() {
        return fragmentNumber;
    }
}
