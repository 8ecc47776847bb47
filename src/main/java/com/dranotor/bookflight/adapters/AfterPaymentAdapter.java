/*
 * Pages through issued booking results, one AfterPaymentDetailFragment per ResultObjectIssue. The
 * constructor copies the given items into the adapter's own list, and getCount and getItem both
 * read that list. Each page gets its item, chosen by page position, as the "flight" parcelable
 * argument.
 */
package com.dranotor.bookflight.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dranotor.bookflight.fragments.AfterPaymentDetailFragment;
import com.dranotor.bookflight.models.pnr.ResultObjectIssue;

import java.util.ArrayList;
import java.util.List;

public class AfterPaymentAdapter extends FragmentPagerAdapter {

    /**
     * Filled by addAll in the constructor, so adding to or removing from the caller's list later
     * does not change the page count.
     */
    private List<ResultObjectIssue> objectIssue = new ArrayList<>();



    public AfterPaymentAdapter(@NonNull FragmentManager fm,List<ResultObjectIssue> flightData) {

        super(fm);

        objectIssue.addAll(flightData);

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        Fragment fragment = new AfterPaymentDetailFragment();
        Bundle args = new Bundle();

        // Position indexes straight into objectIssue, so it must stay below getCount().
        args.putParcelable("flight",objectIssue.get(position));

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getCount() {
        return objectIssue.size();
    }




}
