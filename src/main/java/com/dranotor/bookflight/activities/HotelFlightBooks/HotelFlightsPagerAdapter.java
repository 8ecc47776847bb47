/*
 * Feeds the two-page ViewPager built in Hotel_FlightTicketsActivity. getItem and getPageTitle must
 * use the same position order, and getCount limits the positions the pager asks for to 0 and 1.
 * Page titles are read from string resources through the context passed to the constructor.
 */
package com.dranotor.bookflight.activities.HotelFlightBooks;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dranotor.bookflight.R;

/**
 * Two fixed pages backed by state-saving fragments. Position 0 holds the flight-ticket fragment and
 * position 1 the hotel-ticket fragment, as the page titles say.
 */
public class HotelFlightsPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    /**
     * Each fragment is created on its first request. Later requests for the same position get that
     * same instance back for as long as this adapter exists.
     */
    private HotelTicketFragment hotelTicketFragment=null;
    private FlightTicketFragment flightTicketFragment=null;
    private FragmentManager fragmentManager;

    public HotelFlightsPagerAdapter(@NonNull FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragmentManager = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Stays null for any position other than 0 or 1. A count of 2 keeps the pager from asking
        // for other positions.
        Fragment fragment = null;
        switch (position) {
            case 1:
                if (hotelTicketFragment==null){
                    hotelTicketFragment = HotelTicketFragment.newInstance();
                }
                fragment=hotelTicketFragment;
                break;
            case 0:
                if (flightTicketFragment==null){
                    flightTicketFragment = FlightTicketFragment.newInstance();
                }
                fragment = flightTicketFragment;
                break;
            default:
                break;
        }

        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.my_flight_tickets);
            case 1:
                return context.getResources().getString(R.string.my_hotel_tickets);
            default:
                // Positions past the two pages get an empty title rather than null.
                return "";
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
