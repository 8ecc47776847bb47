/*
 * Lists the non-baggage ticket rules as the second tab of TicketRulesPagerAdapter. It receives the
 * same serialized response as TicketBaggageRulesFragment and differs only in its layout and in
 * passing FLIGHT_RULE_TYPE. As a result, its adapter drops every rule whose category contains
 * "Baggage" and keeps the rest.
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
 * Use the {@link TicketRulesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TicketRulesFragment extends Fragment {


    /**
     * Must equal the adapter's flight mode value of 2; a value the adapter does not know makes it
     * keep every rule unfiltered.
     */
    private final int FLIGHT_RULE_TYPE = 2;
    private static final String ARG = "DataSet";


    private TicketRulesResponse ticketRulesResponse;

    public TicketRulesFragment() {
        // Required empty public constructor
    }


    public static TicketRulesFragment newInstance(TicketRulesResponse ticketRulesResponse) {
        TicketRulesFragment fragment = new TicketRulesFragment();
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
        View view = inflater.inflate(R.layout.fragment_ticket_rules, container, false);
        RecyclerView ticket_rules_recycler_view = view.findViewById(R.id.ticket_rules_recycler_view);
        RulesRecyclerViewAdapter rulesRecyclerViewAdapter = new RulesRecyclerViewAdapter(getActivity(), FLIGHT_RULE_TYPE);
        ticket_rules_recycler_view.setAdapter(rulesRecyclerViewAdapter);
        // Same precondition on the first result as the baggage tab. Filtering happens inside
        // setDataSet, so a rules list that holds only baggage rules also ends up empty here and
        // shows the placeholder row.
        if (ticketRulesResponse.getResultObject().get(0).getRules().size() != 0) {
            rulesRecyclerViewAdapter.setDataSet(ticketRulesResponse.getResultObject().get(0).getRules());
        }
        return view;
    }
}
