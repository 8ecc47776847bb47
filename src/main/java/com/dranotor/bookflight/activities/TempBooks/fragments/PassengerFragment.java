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
import com.dranotor.bookflight.activities.TempBooks.adapters.TempBookPassengerAdapter;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The passengers tab of a temporary booking: the passengers of the stored booking request
 * (TempInfoRequestObject.RequestJsonData, a BookRequest in JSON), listed by
 * TempBookPassengerAdapter. Its hosts implement OnFragmentInteractionListener.
 */
public class PassengerFragment extends Fragment {
    private static final String ARG_REQUEST_JSON = "request json";
    private String requestJson;

    public PassengerFragment() {
        // Required empty public constructor
    }

    public static PassengerFragment newInstance(String requestJsonData) {
        PassengerFragment fragment = new PassengerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQUEST_JSON, requestJsonData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            requestJson = getArguments().getString(ARG_REQUEST_JSON);
    }

    /**
     * The adapter reads the first passenger group, so it is attached only when there is one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temp_book_list, container, false);
        // TempBookFragment_VH turns the ViewPager by 180 degrees; turning the page back keeps it upright.
        view.setRotation(180);
        RecyclerView list = view.findViewById(R.id.temp_book_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        BookRequest request = null;
        try {
            request = new Gson().fromJson(requestJson, BookRequest.class);
        } catch (JsonParseException ignored) {
            // an unreadable request shows an empty tab
        }
        if (request != null && request.getTransporterPassengersInfoes() != null
                && !request.getTransporterPassengersInfoes().isEmpty()) {
            TempBookPassengerAdapter adapter = new TempBookPassengerAdapter(getActivity());
            adapter.setDataSet(request.getTransporterPassengersInfoes());
            list.setAdapter(adapter);
        }
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
