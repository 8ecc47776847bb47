/*
 * Flight tickets tab that asks TicketProvider for the user's tickets each time its view is built,
 * using an empty TicketRequest. TicketProvider answers through one TicketListener callback: a
 * successful reply fills MyTicketsAdapter, and any other callback shows a toast. Callbacks can
 * arrive after the fragment is detached, so both paths check isAdded first.
 */
package com.dranotor.bookflight.activities.HotelFlightBooks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.adapters.MyTicketsAdapter;
import com.dranotor.bookflight.controller.TicketProvider;
import com.dranotor.bookflight.customView.CustomRecyclerView;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.models.ticket.TicketRequest;
import com.dranotor.bookflight.models.ticket.TicketResponse;

/**
 * The flight page beside HotelTicketFragment: the first page of the user's flight tickets
 * (TicketProvider, api/UserData/usertickets) in the same list layout. The host must implement
 * OnTicketFragmentInteractionListener, or attaching throws.
 */
public class FlightTicketFragment extends Fragment implements TicketProvider.TicketListener {
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while attached.
     */
    private OnTicketFragmentInteractionListener mListener;
    private MyTicketsAdapter adapter;

    public FlightTicketFragment() {
        // Required empty public constructor
    }

    public static FlightTicketFragment newInstance() {
        FlightTicketFragment fragment = new FlightTicketFragment();
        // Empty arguments; the fragment needs no parameters.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_flight_ticket, container, false);
        CustomRecyclerView tickets = view.findViewById(R.id.hotel_tickets_recyclerView);
        tickets.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyTicketsAdapter(getActivity(), Constants.TICKET_VIEW_TYPE.MY_TICKETS_TYPE);
        tickets.setAdapter(adapter);
        // The activity rotates the ViewPager by 180 degrees; this brings the page back upright.
        view.setRotation(180);
        // Each view creation sends a new request, so coming back to this page loads the tickets
        // again. The reply arrives after this method has returned.
        TicketProvider provider = new TicketProvider();
        provider.setListener(this);
        provider.ticketAction(getActivity(), new TicketRequest());
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnTicketFragmentInteractionListener) {
            mListener = (OnTicketFragmentInteractionListener) context;
        } else {
            // Attaching to a host without the interface fails immediately.
            throw new RuntimeException(context.toString()
                    + " must implement OnTicketFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onTicketSuccess(TicketResponse ticketResponse) {
        // Results that arrive after detach are dropped. A missing result object or entity list
        // leaves the list as it is.
        if (isAdded() && ticketResponse.getResultObject() != null
                && ticketResponse.getResultObject().getEntities() != null)
            adapter.setData(ticketResponse.getResultObject().getEntities());
    }

    @Override
    public void onTicketHasError(String errorText) {
        showMessage(errorText);
    }

    @Override
    public void onTicketServerError() {
        showMessage(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.");
    }

    @Override
    public void onTicketsNotReceived() {
        showMessage("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
    }

    @Override
    public void onUnauthorizedUser(String message) {
        showMessage(message);
    }

    private void showMessage(String message) {
        // getActivity() is null once the fragment is detached, so late messages are skipped.
        if (isAdded())
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public interface OnTicketFragmentInteractionListener {
        void onFlightFragmentInteraction();
    }
}
