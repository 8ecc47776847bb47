/*
 * Shows the details of one leg of a multi-destination result held by the FlightController
 * singleton, using the same layout and adapter as ForeignFlightFragment. The int argument stored
 * under "flightType" serves as a leg index into both the proposal's flight groups and the UserData
 * list of origin-destination entries, so the two lists must be in the same order. onCreateView
 * fetches the proposal, bindItems fills the badge, class label, flight list and header for that
 * leg, and pricingManager then fills the passenger prices.
 */
package com.dranotor.bookflight.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.adapters.ForeignFlightDetailsAdapter;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.searchModel.FlightGroup;
import com.dranotor.bookflight.models.searchModel.FlightProposal;

public class MultiDestinationFlightFragment extends Fragment {
    private View rootView;
    private UserData userData = UserData.getInstance();
    FlightProposal flight;
    /**
     * Stays 0, the first leg, unless arguments are attached before onCreate; newInstance attaches
     * none.
     */
    int legIndex;

    public static MultiDestinationFlightFragment newInstance() {
        MultiDestinationFlightFragment fragment = new MultiDestinationFlightFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            legIndex = getArguments().getInt("flightType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.foreign_flight_details_fragment,
                container, false);
        FlightController fightController = FlightController.getOurInstance();
        // The whole multi-leg proposal comes from getOutBound; bindItems picks the single leg from
        // its flight groups by legIndex.
        flight = fightController.getOutBound();
        bindItems();
        // The same 180-degree turn as in ForeignFlightFragment is applied to the returned view.
        rootView.setRotation(180f);
        return rootView;
    }

    private void bindItems() {
        TextView textView = (TextView) rootView.findViewById(R.id.flight_details_info);
        textView.setTypeface(Utils.getBoldFont(getActivity()));

        // Throws IndexOutOfBoundsException unless legIndex is below the number of flight groups.
        FlightGroup group_out = flight.getFlightGroups().get(legIndex);

        TextView systemCharter = (TextView) rootView.findViewById(R.id.text_system_charter);
        // Badge text, background and text color switch together: charter uses white text, system
        // uses black.
        if (flight.getIsCharter()) {
            systemCharter.setText(R.string.charter);
            systemCharter.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.charter_background));
            systemCharter.setTextColor(getActivity().getResources().getColor(R.color.white));
        } else {
            systemCharter.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.system_background));
            systemCharter.setText(R.string.system);
            systemCharter.setTextColor(getActivity().getResources().getColor(R.color.black));
        }
        TextView classType = (TextView) rootView.findViewById(R.id.text_class_type);
        // An empty class name for this leg hides the label.
        if (!group_out.getClassTypeName().equals("")) {
            classType.setText(group_out.getClassTypeName());
            classType.setVisibility(View.VISIBLE);
        } else {
            classType.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.foreign_flight_recycler);
        recyclerView.setNestedScrollingEnabled(true);
        ForeignFlightDetailsAdapter foreignFlightDetailsAdapter;
        foreignFlightDetailsAdapter = new ForeignFlightDetailsAdapter(getActivity(), group_out);
        // Route names and dates come from the UserData entry at legIndex, and both date strings
        // are built from that entry's departure calendar, so the second leg of a three-city search
        // shows its own origin, destination and departure date rather than those of the whole
        // trip.
        String origin = userData.getOriginDestinationInformationList().get(legIndex).getOrigin().getLocationName();
        String destination = userData.getOriginDestinationInformationList().get(legIndex).getDestination().getLocationName();
        String depDatePer = Utils.getDepartDateLong(userData.getOriginDestinationInformationList().get(legIndex).getDeparturePersianCalendar());
        String depDateMil = Utils.getDepartDateLongMiladi(userData.getOriginDestinationInformationList().get(legIndex).getDeparturePersianCalendar());
        textView.setText(origin + " " + rootView.getResources().getString(R.string.to) + " " + destination + " " +
                depDatePer + " " + depDateMil);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(foreignFlightDetailsAdapter);

        pricingManager();
    }

    /**
     * Prices are read from the whole proposal, not from the leg, so every leg's page shows the
     * same totals. Entries run adult, child, infant; with two entries the second is the child
     * price when UserData reports children and the infant price otherwise; a null list or any size
     * other than one to three leaves the rows as inflated.
     */
    private void pricingManager() {
        RelativeLayout relative_chd = (RelativeLayout) rootView.findViewById(R.id.relative_chd);
        RelativeLayout relative_inf = (RelativeLayout) rootView.findViewById(R.id.relative_inf);
        TextView adl_price = (TextView) rootView.findViewById(R.id.adl_price);
        TextView chd_price = (TextView) rootView.findViewById(R.id.chd_price);
        TextView inf_price = (TextView) rootView.findViewById(R.id.inf_price);
        if (flight.getPricing() != null) {
            switch (flight.getPricing().size()) {
                case 1:
                    relative_chd.setVisibility(View.GONE);
                    relative_inf.setVisibility(View.GONE);
                    adl_price.setText(flight.getPricing().get(0).getVisibleTotal());
                    break;
                case 2:
                    if (userData.getChild() != 0) {
                        relative_inf.setVisibility(View.GONE);
                        adl_price.setText(flight.getPricing().get(0).getVisibleTotal());
                        relative_chd.setVisibility(View.VISIBLE);
                        chd_price.setText(flight.getPricing().get(1).getVisibleTotal());

                    } else {
                        relative_chd.setVisibility(View.GONE);
                        relative_inf.setVisibility(View.VISIBLE);
                        inf_price.setText(flight.getPricing().get(1).getVisibleTotal());
                        adl_price.setText(flight.getPricing().get(0).getVisibleTotal());
                    }
                    break;
                case 3:
                    relative_inf.setVisibility(View.VISIBLE);
                    relative_chd.setVisibility(View.VISIBLE);
                    inf_price.setText(flight.getPricing().get(2).getVisibleTotal());
                    chd_price.setText(flight.getPricing().get(1).getVisibleTotal());
                    adl_price.setText(flight.getPricing().get(0).getVisibleTotal());
                    break;
            }
        }
    }

}
