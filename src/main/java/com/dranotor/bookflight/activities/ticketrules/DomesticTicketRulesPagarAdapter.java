/*
 * Supplies the ViewPager with one DomesticTicketRulesFragment per RefundPolicy2, in list order.
 * FragmentStatePagerAdapter asks getItem for a fragment only when a page is needed, and may
 * destroy and later restore that page's fragment state.
 */
package com.dranotor.bookflight.activities.ticketrules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dranotor.bookflight.models.searchModel.RefundPolicy2;

import java.util.ArrayList;
import java.util.List;

public class DomesticTicketRulesPagarAdapter extends FragmentStatePagerAdapter {


    List<RefundPolicy2> refundCRCNs;

    public DomesticTicketRulesPagarAdapter(FragmentManager fm, List<RefundPolicy2> refundCRCNs) {
        super(fm);
        // The list is copied, so later changes to the caller's list do not alter the page count; a
        // null list throws a NullPointerException from addAll.
        this.refundCRCNs = new ArrayList<>();
        this.refundCRCNs.addAll(refundCRCNs);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {


        // A fresh fragment is built from the policy at this index; index 0 is the depart policy
        // and 1 the return policy.
        return DomesticTicketRulesFragment.newInstance(refundCRCNs.get(position));
    }

    @Override
    public int getCount() {
        return refundCRCNs.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 and 1 have fixed titles and any other position gets an empty title. The
        // activity's custom tab views show their own labels.
        switch (position) {
            case 0:
                return "پرواز داخلی";

            case 1:
                return "پرواز خارجی";

            default:
                return "";
        }
    }

}
