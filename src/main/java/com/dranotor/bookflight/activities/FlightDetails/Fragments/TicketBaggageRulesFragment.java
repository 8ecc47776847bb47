/*
 * Lists the baggage rules of a ticket rules response as the first tab of TicketRulesPagerAdapter.
 * The whole response travels through the fragment arguments as a Serializable and is restored in
 * onCreate. onCreateView then hands the first result's rules to a RulesRecyclerViewAdapter in
 * baggage mode, which keeps only the rules whose category contains "Baggage".
 */
package com.dranotor.bookflight.activities.FlightDetails.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.FlightDetails.adapters.RulesRecyclerViewAdapter;
import com.dranotor.bookflight.models.ticket.TicketRules.TicketRulesResponse;

/**
 * A simple {@link Fragment} subclass.
 */
public class TicketBaggageRulesFragment extends Fragment {


    /**
     * The same key string as TicketRulesFragment uses; each fragment has its own arguments bundle,
     * so the two do not collide.
     */
    private static final String ARG = "DataSet";
    private TicketRulesResponse ticketRulesResponse;

    public TicketBaggageRulesFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the response in the arguments lets it be restored when the system recreates the
     * fragment through the empty constructor.
     */
    public static TicketBaggageRulesFragment newInstance(TicketRulesResponse ticketRulesResponse) {
        TicketBaggageRulesFragment fragment = new TicketBaggageRulesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG, ticketRulesResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ticketRulesResponse = (TicketRulesResponse) getArguments().getSerializable(ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ticket_baggage_rules, container, false);
        RecyclerView baggage_rules_recycler_view = view.findViewById(R.id.baggage_rules_recycler_view);
        // 1 selects the baggage rules
        RulesRecyclerViewAdapter rulesRecyclerViewAdapter = new RulesRecyclerViewAdapter(getActivity(), 1);
        baggage_rules_recycler_view.setAdapter(rulesRecyclerViewAdapter);
        // Requires a non-empty result list whose first element has non-null rules, which
        // ParentTicketRulesFragment checks before building the pager. An empty rules list skips
        // setDataSet, so the adapter keeps an empty list and shows its single placeholder row.
        if (ticketRulesResponse.getResultObject().get(0).getRules().size() != 0) {
            rulesRecyclerViewAdapter.setDataSet(ticketRulesResponse.getResultObject().get(0).getRules());
        }
        return view;
    }
}
