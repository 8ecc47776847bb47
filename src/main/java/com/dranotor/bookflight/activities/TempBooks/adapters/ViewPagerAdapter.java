/*
 * Supplies the two tabs of a booking detail pager from a single TempBookInfoResultObject. Position
 * 0 builds a passenger fragment from the request's stored JSON, and position 1 builds an itinerary
 * fragment from the first PNR. getCount and getPageTitle use the same two positions.
 */
package com.dranotor.bookflight.activities.TempBooks.adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dranotor.bookflight.activities.TempBooks.fragments.ItineraryFragment;
import com.dranotor.bookflight.activities.TempBooks.fragments.PassengerFragment;
import com.dranotor.bookflight.models.TempBook.TempBookInfoResultObject;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private TempBookInfoResultObject resultObject;

    /**
     * The result object must carry a request and at least one PNR by the time the pages are
     * created.
     */
    public ViewPagerAdapter(FragmentManager fm, TempBookInfoResultObject resultObject) {
        super(fm);
        this.resultObject = resultObject;
    }

    @Override
    public Fragment getItem(int position) {
        // Fragments are created on demand, and FragmentStatePagerAdapter may destroy and recreate
        // them as the user pages.
        switch (position) {
            case 0: {
                return PassengerFragment.newInstance(this.resultObject.getRequest().getRequestJsonData());
            }
            case 1: {
                // Only the first PNR is shown.
                return ItineraryFragment.newInstance(this.resultObject.getPnrs().get(0));
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the cases in getItem and getPageTitle.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are fixed labels; any other position gets an empty title.
        switch (position){
            case 0: {
                return "مسافرین پرواز";
            }
            case 1: {
                return "مسیرهای پروازی";
            }
            default: {
                return "";
            }

        }
    }
}
