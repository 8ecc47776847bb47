/*
 * Supplies the two tabs of the ticket rules pager: position 0 is the baggage rules fragment and
 * position 1 the remaining ticket rules fragment. Both are built from the same response, and each
 * filters it on its own. Tab titles come from fixed string literals for the same two positions.
 */
package com.dranotor.bookflight.activities.FlightDetails.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dranotor.bookflight.activities.FlightDetails.Fragments.TicketBaggageRulesFragment;
import com.dranotor.bookflight.activities.FlightDetails.Fragments.TicketRulesFragment;
import com.dranotor.bookflight.models.ticket.TicketRules.TicketRulesResponse;

public class TicketRulesPagerAdapter extends FragmentPagerAdapter {
    private final TicketRulesResponse ticketRulesResponse;

    public TicketRulesPagerAdapter(FragmentManager fm, TicketRulesResponse ticketRulesResponse) {
        super(fm);
        this.ticketRulesResponse = ticketRulesResponse;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // getCount is fixed at 2, so only positions 0 and 1 are requested; any other position
        // would return null.
        switch (position) {
            case 0:
                fragment = TicketBaggageRulesFragment.newInstance(ticketRulesResponse);
                break;
            case 1:
                fragment = TicketRulesFragment.newInstance(ticketRulesResponse);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0628\u0627\u0631";
                break;
            case 1:
                title = "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0628\u0644\u06cc\u0637";
                break;
            default:
                title = "";
                break;
        }
        return title;
    }
}
