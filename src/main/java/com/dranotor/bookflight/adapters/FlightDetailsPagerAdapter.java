/*
 * Supplies flight detail pages: DetailFlightFragment pages when reservationType is 1, and
 * ForeignFlightFragment pages when it is 2. The page count is fixed in the constructor: for type 1
 * it is two with a return flight and one without, and for type 2 it is the number of flight groups
 * in the outbound flight. Pages receive their position as "flightType".
 */
package com.dranotor.bookflight.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.fragments.DetailFlightFragment;
import com.dranotor.bookflight.fragments.ForeignFlightFragment;
import com.dranotor.bookflight.models.searchModel.FlightProposal;

public class FlightDetailsPagerAdapter extends FragmentPagerAdapter {
    private FlightProposal returnFlight;
    private int reservationType=1;
    /**
     * Stays 1 for any reservationType other than 1 or 2.
     */
    int size=1;


    public FlightDetailsPagerAdapter(FragmentManager fm, FlightProposal flight, FlightProposal returnFlight, UserData userData,int reservationType) {
        super(fm);
        this.returnFlight = returnFlight;
        this.reservationType=reservationType;
        if (this.reservationType==1){
            if (returnFlight!=null){
                size=2;
            }else{
                size=1;
            }
        }else if(this.reservationType==2){
            // Example: an outbound flight with three flight groups gives three pages, with
            // flightType 0 to 2.
            size=flight.getFlightGroups().size();
        }




    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        Bundle args = new Bundle();
        Fragment fragment=null;
        if (reservationType==1){
             fragment = new DetailFlightFragment();
        }
        else if(reservationType==2){
              fragment=new ForeignFlightFragment();
        }
        // Pages after the first get flightType for type 2 or when a return flight exists; otherwise
        // their bundle stays empty.
        if (position == 0) {
            args.putInt("flightType", position);
        } else  {
            if (returnFlight!=null || reservationType==2){
                args.putInt("flightType", position);
            }
        }
        if (fragment!=null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return size;
    }
}
