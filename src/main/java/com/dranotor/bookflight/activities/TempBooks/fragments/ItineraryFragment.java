package com.dranotor.bookflight.activities.TempBooks.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.TempBooks.adapters.ItineraryAdapter;
import com.dranotor.bookflight.models.BookResponse.Pnr;
import com.dranotor.bookflight.models.TempBook.UserTicket;
import com.dranotor.bookflight.models.pnr.UserTicketItinerary;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The itinerary tab of a temporary booking: the flight legs of one PNR, listed by
 * ItineraryAdapter. Pnr.Tickets is untyped JSON; each ticket is read as a UserTicket and its
 * UserTicketItineraries are shown in order. Its hosts implement OnFragmentInteractionListener.
 */
public class ItineraryFragment extends Fragment {
    private static final String ARG_PNR = "pnr";
    private Pnr pnr;

    public ItineraryFragment() {
        // Required empty public constructor
    }

    public static ItineraryFragment newInstance(Pnr pnr) {
        ItineraryFragment fragment = new ItineraryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PNR, pnr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            pnr = (Pnr) getArguments().getSerializable(ARG_PNR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temp_book_list, container, false);
        // TempBookFragment_VH turns the ViewPager by 180 degrees; turning the page back keeps it upright.
        view.setRotation(180);
        RecyclerView list = view.findViewById(R.id.temp_book_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItineraryAdapter adapter = new ItineraryAdapter(getActivity());
        adapter.setDataSet(itineraries());
        list.setAdapter(adapter);
        return view;
    }

    private List<UserTicketItinerary> itineraries() {
        List<UserTicketItinerary> itineraries = new ArrayList<>();
        if (pnr == null || pnr.getTickets() == null)
            return itineraries;
        try {
            Gson gson = new Gson();
            List<UserTicket> tickets = gson.fromJson(gson.toJsonTree(pnr.getTickets()),
                    new TypeToken<List<UserTicket>>() {}.getType());
            for (UserTicket ticket : tickets)
                if (ticket != null && ticket.getUserTicketItineraries() != null)
                    itineraries.addAll(ticket.getUserTicketItineraries());
        } catch (JsonParseException ignored) {
            // tickets of another shape show an empty tab
        }
        return itineraries;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
