/*
 * Shows the hotel-ticket list inside one page of the hotel/flight pager. onAttach requires the
 * host to implement OnHotelFragmentInteractionListener and throws if it does not. onCreateView
 * inflates the layout, attaches a HotelTicketAdapter to the CustomRecyclerView, and turns the
 * whole view by 180 degrees. The remaining lifecycle callbacks only log, except onDetach, which
 * also drops the listener.
 */
package com.dranotor.bookflight.activities.HotelFlightBooks;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.customView.CustomRecyclerView;

public class HotelTicketFragment extends Fragment {
    private final String TAG = "HotelTicketFragment";
    private OnHotelFragmentInteractionListener mListener;
    private CustomRecyclerView hotel_tickets_recyclerView;

    public HotelTicketFragment() {
        // Required empty public constructor
    }

    /**
     * An empty Bundle is attached so getArguments returns a non-null object for fragments built
     * here.
     */
    public static HotelTicketFragment newInstance() {
        HotelTicketFragment fragment = new HotelTicketFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hotel_flight_ticket, container, false);
        hotel_tickets_recyclerView= view.findViewById(R.id.hotel_tickets_recyclerView);
        // The hosting activity is the context used to inflate the rows.
        HotelTicketAdapter hotel_ticket_adapter=new HotelTicketAdapter(getActivity());
        hotel_tickets_recyclerView.setAdapter(hotel_ticket_adapter);
        // The activity also turns its ViewPager by 180 degrees. This page is a child of the pager,
        // so the two turns add up to a full turn and its content appears upright while the pager
        // stays flipped.
        view.setRotation(180);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time means mListener is set between onAttach and onDetach whenever the
        // fragment is attached.
        if (context instanceof OnHotelFragmentInteractionListener) {
            mListener = (OnHotelFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnHotelFragmentInteractionListener");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach ");
        // Clearing the field drops this fragment's reference to the host once it is detached.
        mListener = null;
    }

    public interface OnHotelFragmentInteractionListener {
        void onHotelFragmentInteraction();
    }
}
