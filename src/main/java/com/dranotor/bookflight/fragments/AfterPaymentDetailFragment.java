/*
 * Shows the details of one issued ticket. onCreate reads a serializable ResultObjectIssue from the
 * "flight" argument, and onCreateView inflates the layout and passes that ticket to setTicket.
 * setTicket fills fields for the first passenger inside a try block, then always fills the
 * reference number, status and total price from the ticket itself.
 */
package com.dranotor.bookflight.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.models.pnr.ResultObjectIssue;
import com.dranotor.bookflight.models.pnr.TicketDetail;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

public class AfterPaymentDetailFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam2;
    private ResultObjectIssue flight;


    private View rootView;

    public static AfterPaymentDetailFragment newInstance(String param1, String param2) {

        AfterPaymentDetailFragment fragment = new AfterPaymentDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Left null when there are no arguments; setTicket then fails on its first ticket
            // access.
            flight = (ResultObjectIssue) this.getArguments().getSerializable("flight");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_after_payment_detail, container, false);
        // Must run after rootView is assigned, because setTicket looks its views up in rootView.
        setTicket(flight);
        return rootView;
    }

    private void setTicket(ResultObjectIssue ticket) {
        try {
            // Passengers arrive as Gson's generic LinkedTreeMap, so fields are read by key and
            // cast.
            LinkedTreeMap person = (LinkedTreeMap)ticket.getUserTicketPassengers().get(0);
            // The passenger map carries its ticket details as a nested JSON string, which is
            // parsed on its own into TicketDetail.
            TicketDetail ticketDetail = new Gson().fromJson((String) person.get("ticketDetailJsonData"), TicketDetail.class);
            ((TextView) rootView.findViewById(R.id.birth_date)).setText(((String) person.get("dateOfBirth")).substring(0, 10));
            ((TextView) rootView.findViewById(R.id.passenger_name)).setText((String) person.get("persianName") + " " + (String) person.get("persianLastName"));
            ((TextView) rootView.findViewById(R.id.airline)).setText(ticketDetail.getAirlineCode());
            ((TextView) rootView.findViewById(R.id.date_price)).setText(Double.toString(ticketDetail.getFare().doubleValue()));
            ((TextView) rootView.findViewById(R.id.flight_number)).setText(ticketDetail.getTicketNumber());
        } catch (Exception e) {
            // A missing passenger, bad cast or too-short date string stops the passenger fields
            // here. The ticket-level fields below are still set.
            e.printStackTrace();
        }
        ((TextView) rootView.findViewById(R.id.pnr)).setText(ticket.getOperatorReferenceNumber());
        ((TextView) rootView.findViewById(R.id.status)).setText(String.valueOf(ticket.getTicketStatusId()));
        ((TextView) rootView.findViewById(R.id.total)).setText(String.valueOf(ticket.getTotalPrice()));
    }
}
