/*
 * Shows the details of one leg of the flight proposal held by the FlightController singleton: a
 * header with route and dates, a charter or system badge, a cabin class label, a RecyclerView
 * built by ForeignFlightDetailsAdapter from the chosen flight group, and prices per passenger
 * type. onCreateView fetches the proposal, then bindItems fills the views and ends by calling
 * pricingManager. The flightType argument chooses the leg: 0 means the first flight group shown
 * from origin to destination, and any other value means the second group shown in the reverse
 * direction. Route names and passenger counts come from the UserData singleton, so both singletons
 * must be filled before this fragment's view is created.
 */
package com.dranotor.bookflight.fragments;

import android.os.Bundle;
import android.util.Log;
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

public class ForeignFlightFragment extends Fragment {
    private View rootView;
    private UserData userData = UserData.getInstance();
    /**
     * Set in onCreateView before bindItems runs; bindItems and pricingManager both read it.
     */
    FlightProposal flight;
    /**
     * Stays 0 unless arguments holding an int under "flightType" are attached before onCreate,
     * because newInstance attaches no arguments.
     */
    int flightType;

    public static ForeignFlightFragment newInstance() {
        ForeignFlightFragment fragment = new ForeignFlightFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flightType = getArguments().getInt("flightType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.foreign_flight_details_fragment,
                container, false);
        FlightController fightController = FlightController.getOurInstance();
        // The proposal always comes from getOutBound, even when flightType selects the return leg;
        // the leg is picked later from its flight groups.
        flight = fightController.getOutBound();
        bindItems();
        // Turns the finished view by 180 degrees around its center before the host receives it.
        rootView.setRotation(180f);
        return rootView;
    }

    private void bindItems() {
        Log.e("ForeignFlightFragment", "bindItems: " + "ForeignFlightFragment");
        TextView textView = (TextView) rootView.findViewById(R.id.flight_details_info);
        textView.setTypeface(Utils.getBoldFont(getActivity()));

        // The first flight group is the outbound leg. A second group, when present, is the return
        // leg; fg_in stays null for a proposal with one group.
        FlightGroup group_out = flight.getFlightGroups().get(0);
        FlightGroup fg_in = null;
        if (flight.getFlightGroups().size() > 1) {
            fg_in = flight.getFlightGroups().get(1);
        }

        TextView systemCharter = (TextView) rootView.findViewById(R.id.text_system_charter);
        // Charter proposals get the charter text on the charter background with white text; all
        // others get the system text on the system background with black text.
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
        // The class label follows the displayed leg, but it falls back to the outbound group when
        // there is no second group, so a one-group proposal with flightType 1 still shows a class.
        FlightGroup classGroup = (flightType == 0 || fg_in == null) ? group_out : fg_in;
        // An empty class name hides the label instead of leaving an empty badge.
        if (!classGroup.getClassTypeName().equals("")) {
            classType.setText(classGroup.getClassTypeName());
            classType.setVisibility(View.VISIBLE);
        } else {
            classType.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.foreign_flight_recycler);
        recyclerView.setNestedScrollingEnabled(true);
        ForeignFlightDetailsAdapter foreignFlightDetailsAdapter;
        // For the return leg the header swaps origin and destination and uses the return date pair
        // instead of the departure pair, each pair being the two Utils strings joined by spaces.
        if (flightType == 0) {
            foreignFlightDetailsAdapter = new ForeignFlightDetailsAdapter(getActivity(), group_out);
            textView.setText(userData.getOrigin().getName() + " " + rootView.getResources().getString(R.string.to) + " " + userData.getDestination().getName() +
                    " " + Utils.getDepartDateLong() + " " + Utils.getDepartDateLongMiladi());
        } else {
            foreignFlightDetailsAdapter = new ForeignFlightDetailsAdapter(getActivity(), fg_in);
            textView.setText(userData.getDestination().getName() + " " + rootView.getResources().getString(R.string.to) + " " + userData.getOrigin().getName() + " " +
                    Utils.getReturnDateLong() + " " + Utils.getReturnDateLongMiladi());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(foreignFlightDetailsAdapter);

        pricingManager();
    }

    /**
     * Fills the adult, child and infant price rows from the proposal's pricing list, read in the
     * order adult, child, infant. With one entry only the adult row stays. With two, the second
     * entry goes to the child row if UserData reports any children and otherwise to the infant
     * row; for example 1 adult and 1 child puts entry 1 in the child row. With three, all rows
     * show. A null list or any other size leaves the rows as inflated.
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
