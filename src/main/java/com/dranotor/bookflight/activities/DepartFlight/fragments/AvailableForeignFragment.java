/*
 * Lists the flight proposals found for the trip held in the UserData singleton, lets the user
 * sort, filter and step the departure day, and turns a picked proposal into a booking request.
 * onCreateView builds a FlightRequest from the passenger counts and starts a search through
 * FlightListProvider. Results come back through the FlightListListener callbacks, which switch the
 * views in AvailableFragment_VH between loading, list, empty and failure states. A non-empty
 * result creates the ForeignFlightAdapter, and every later sort or filter callback forwards to
 * that adapter, so they depend on a successful search having run first. Day changes mutate the
 * departure date stored in UserData and search again. A picked flight is posted as a sticky
 * EventBus event, and the host activity is told through OnAvailableFragmentInteractionListener.
 */
package com.dranotor.bookflight.activities.DepartFlight.fragments;

import adapters.ForeignFlightAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterAirlinesAdapter;
import com.dranotor.bookflight.activities.DepartFlight.ViewHolders.AvailableFragment_VH;
import com.dranotor.bookflight.activities.MultiDestinationFlightDetailActivity;
import com.dranotor.bookflight.calendar.Roozh;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.controller.FlightListProvider;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.PickedFlight;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.FilterModels.FilterAirlineRow;
import com.dranotor.bookflight.models.FlightRequest;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.bookModel.TransporterInfo;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.dranotor.bookflight.models.searchModel.FlightDetail;
import com.dranotor.bookflight.models.searchModel.FlightGroup;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.dranotor.bookflight.models.searchModel.Searches;
import com.dranotor.bookflight.serviceutils.services.TimerService;
import com.dranotor.bookflight.viewholders.FailedResponse_VH;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for the view holder, the search provider, the adapter, the filter screen,
 * the airline filter adapter and the failure view, so all of their events arrive at this one
 * object.
 */
public class AvailableForeignFragment extends Fragment implements AvailableFragment_VH.OnDepartAvailableViewHolderClickListener, FlightListProvider.FlightListListener, ForeignFlightAdapter.FlightChooseListener, FilterFragment.OnFilterFragmentInteractionListener, FilterAirlinesAdapter.OnAirlinesSelectedListener, FailedResponse_VH.OnFailedResponseClickListener {

    public static final String TAG = "AvailableForeignFragment";
    /**
     * Evaluates to "AvailableForeignFragmentRETURN", because getSimpleName yields the bare class
     * name and the suffix is appended.
     */
    public static final String TAG_RETURN = AvailableForeignFragment.class.getSimpleName() + "RETURN";
    /**
     * Filled from resources on every search() call; onSortClicked shows these entries. Their order
     * must match the switch positions there: 0 is shortest flight time, 1 is time, 2 is cost.
     */
    String[] dialogItems;
    private AvailableFragment_VH viewHolder;
    private FailedResponse_VH failedResponseVh;
    private FlightListProvider provider = null;
    private ForeignFlightAdapter flightAdapter = null;
    /**
     * Holds a copy of the last non-empty search result and is the source for the airline filter
     * rows. The adapter is built from the response list itself, not from this copy.
     */
    private List<FlightProposal> flightProposals = new ArrayList<>();
    private UserData userData;
    private PersianCalendar now;
    private SimpleDateFormat df;
    final boolean[] showOnlyAvailableFlights = {true};
    private FlightRequest flightRequest = null;
    /**
     * Never reassigned in this class, so the view holder and FlightListAction always receive 0.
     */
    private int typeRaftOrBargasht = 0;
    /**
     * minPrice and maxPrice stay 0 until the first non-empty result. After an empty result they
     * keep the previous search's values.
     */
    private long minPrice;
    private long maxPrice;
    /**
     * Set in onAttach and cleared in onDetach. Callbacks that use it assume the fragment is still
     * attached.
     */
    private OnAvailableFragmentInteractionListener mListener;


    public AvailableForeignFragment() {
    }

    public static AvailableForeignFragment newInstance() {
        // The arguments bundle is empty; the fragment reads its inputs from UserData instead.
        AvailableForeignFragment fragment = new AvailableForeignFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this fragment as the current one in shared state; onHiddenChanged sets it again
        // whenever the fragment is shown.
        Constants.filter_or_available_fragment = TAG;
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_available, container, false);
        viewHolder = new AvailableFragment_VH(view, typeRaftOrBargasht);
        failedResponseVh = new FailedResponse_VH(view);
        failedResponseVh.setOnFailedResponseClickListener(this);
        userData = UserData.getInstance();
        viewHolder.setOnDepartAvailableViewHolderClickListener(this);
        Roozh roozh = new Roozh();
        roozh.PersianToGregorian(userData.getDepartureDate().getPersianYear(), userData.getDepartureDate().getPersianMonth() + 1, userData.getDepartureDate().getPersianDay());
        df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        // Zero-pads month and day so the string matches the "yyyy/MM/dd" output of df; for
        // example, month 3 becomes "03". Without the padding the equality test below would fail
        // for single-digit values.
        String gregorianDate = roozh.getYear() + "/" + String.format(Locale.ENGLISH, "%02d", roozh.getMonth()) + "/" + String.format(Locale.ENGLISH, "%02d", roozh.getDay());
        // When the departure date is today, the previous-day button is disabled so the user cannot
        // search a past day.
        if (gregorianDate.equals(df.format(new Date()))) {
            viewHolder.setPrevDayEnabled(false);
        }
        // Only the passenger counts and class type are set here. The request object is reused for
        // every later search and for the booking in onFlightPicked.
        flightRequest = new FlightRequest();
        flightRequest.setInfantCount(userData.getInfant());
        flightRequest.setChildCount(userData.getChild());
        flightRequest.setAdultCount(userData.getAdult());
        flightRequest.setFlightSearchClassType(Constants.FILTER_SEARCH_CLASS_TYPE);
        provider = new FlightListProvider();
        // The listener is registered before search() so the result callbacks reach this fragment.
        provider.setListener(this);
        search();
        return view;
    }

    /**
     * Resets the screen to the loading layout and starts an asynchronous search. The outcome
     * arrives through onListSuccess, onListHasError, onFlightServerError or onFlightsNotReceived.
     */
    private void search() {
        dialogItems = getResources().getStringArray(R.array.availableForeignFlightsDialogItems);
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        viewHolder.bindBaahamroLoadingLayout(View.VISIBLE);
        viewHolder.setFooterVisibilityStatus(View.GONE);
        viewHolder.setAzarBelitHeaderVS(View.GONE);
        // Trip type 3 goes to the multi-destination request; every other type uses the regular
        // list request with typeRaftOrBargasht.
        if (UserData.getInstance().getTripType() == 3) {
            provider.multiDestinationFlightRequestAction(getActivity(), flightRequest);
        } else {
            provider.FlightListAction(getActivity(), flightRequest, typeRaftOrBargasht);
        }
    }


    /**
     * Hides the loading layout. Every result path, success, empty or failure, calls this so the
     * loader never stays on screen.
     */
    private void flavoursSpecificVisibilityHandler() {
        viewHolder.bindBaahamroLoadingLayout(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interaction interface, otherwise attaching fails
        // immediately instead of failing later at the first callback.
        if (context instanceof OnAvailableFragmentInteractionListener) {
            mListener = (OnAvailableFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAvailableFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Cancels a search still in flight so its result does not arrive for a detached fragment.
        if (provider != null) {
            provider.cancelGetFlights(getActivity());
        }
    }

    @Override
    public void onFilterActionClicked() {

    }

    /**
     * Builds the airline filter rows and hands them, with the price range from the last result, to
     * the host. For example, first-group airline codes X, Y, X give two rows, X then Y, in order
     * of first appearance.
     */
    @Override
    public void onFilterClicked() {
        System.out.println("AvailableForeignFragment.onFilterClicked");
        // Collect one row per distinct airline code of the first flight group
        List<FilterAirlineRow> filterAirlineRows = new ArrayList<>();
        for (FlightProposal flightProposal : flightProposals) {
            boolean isAdded = false;
            FilterAirlineRow filterAirlineRow = new FilterAirlineRow();
            // Proposals whose first flight group or its airline code is null add no row.
            if (flightProposal.getFlightGroups().get(0) != null && flightProposal.getFlightGroups().get(0).getAirlineCode() != null) {
                // The first eligible proposal is added without a duplicate check.
                if (filterAirlineRows.size() == 0) {
                    filterAirlineRow.setAirlineCode(flightProposal.getFlightGroups().get(0).getAirlineCode());
                    filterAirlineRows.add(filterAirlineRow);
                } else {
                    // Linear scan over the rows collected so far; a code already present skips
                    // this proposal.
                    for (FilterAirlineRow filterRow : filterAirlineRows) {
                        if (filterRow.getAirlineCode().equals(flightProposal.getFlightGroups().get(0).getAirlineCode())) {
                            isAdded = true;
                            break;
                        }
                    }
                    if (isAdded) {
                        continue;
                    }
                    if (flightProposal.getFlightGroups().get(0) != null) {
                        if (flightProposal.getFlightGroups().get(0).getAirlineCode() != null) {
                            filterAirlineRow.setAirlineCode(flightProposal.getFlightGroups().get(0).getAirlineCode());
                        }
                        filterAirlineRows.add(filterAirlineRow);
                    }
                }
            }

        }
        mListener.onFilterCLicked(filterAirlineRows, minPrice, maxPrice);
    }

    /**
     * Shows a dialog with the resource items. Positions 0 to 2 re-sort the adapter; any other
     * position, such as the cancel entry, only dismisses the dialog.
     */
    @Override
    public void onSortClicked() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, dialogItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setTypeface(Utils.getFont(getActivity()));
                // The entry whose text equals the cancel string is drawn gray; all others use the
                // main color.
                if (textView.getText().equals(getString(R.string.cancel))) {
                    textView.setTextColor(parent.getResources().getColor(R.color.gray));
                } else {
                    textView.setTextColor(parent.getResources().getColor(R.color.main_color));
                }
                textView.setGravity(Gravity.CENTER);
                return textView;
            }
        };

        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.available_flights_dialog, false)
                .show();
        final ListView listView = (ListView) dialog.getCustomView().findViewById(R.id.custom_list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        flightAdapter.sortOnShortestFlightTime();
                        break;
                    case 1:
                        flightAdapter.sortOnTime();
                        break;
                    case 2:
                        flightAdapter.sortOnCost();
                        break;
                }
                listView.setAdapter(adapter);


            }
        });

        listView.setAdapter(adapter);

    }

    private List<FlightProposal> reorderOnlyAvaialableFlights(List<FlightProposal> flightProposals) {
        List<FlightProposal> tempFlightProposals = new ArrayList<>();
        Iterator<FlightProposal> iterator = flightProposals.iterator();
        while (iterator.hasNext()) {
            FlightProposal flight = iterator.next();
            if (flight.getFlightGroups().get(0).getStatusName().equals(getResources().getString(R.string.full_capacity))) {
                iterator.remove();
            }
        }
        return tempFlightProposals;
    }

    /**
     * Moves the shared departure date forward one day, refreshes the subtitle and searches again.
     * The previous-day button is then enabled, and the host is asked to remove the filter
     * fragment.
     */
    @Override
    public void onNextDayClicked() {
        df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

        viewHolder.setAvailableListVisibilityStatus(View.GONE);
        viewHolder.setFooterVisibilityStatus(View.GONE);
        viewHolder.setProgressBarVisibilityStatus(View.VISIBLE);
        // The PersianCalendar from UserData is changed in place by addPersianDate and then stored
        // back, so Utils.getDepartDateLong on the next line reads the new day.
        now = UserData.getInstance().getDepartureDate();
        now.addPersianDate(Calendar.DAY_OF_MONTH, 1);
        userData.setDepartureDate(now);
        viewHolder.setToolbarSubtitleText(Utils.getDepartDateLong());
        viewHolder.setNotAvailableFlightVisibilitystatus(View.GONE);
        search();
        viewHolder.setPrevDayEnabled(true);
        mListener.onRemoveFilterFragment();

    }

    /**
     * Mirror of onNextDayClicked. It steps the shared date back one day, and if the result is
     * today the button is disabled again, so repeated presses stop at today.
     */
    @Override
    public void onPrevDayClicked() {
        viewHolder.setAvailableListVisibilityStatus(View.GONE);
        viewHolder.setFooterVisibilityStatus(View.GONE);
        viewHolder.setProgressBarVisibilityStatus(View.VISIBLE);
        viewHolder.setNotAvailableFlightVisibilitystatus(View.GONE);
        PersianCalendar departureDate = UserData.getInstance().getDepartureDate();
        departureDate.addPersianDate(Calendar.DAY_OF_MONTH, -1);
        userData.setDepartureDate(departureDate);
        viewHolder.setToolbarSubtitleText(Utils.getDepartDateLong());
        search();
        String date;
        // Builds an unpadded "year/month/day" Persian string with a one-based month for Utils to
        // convert. The result is then formatted with df, set in onCreateView, and compared with
        // today's date.
        date = departureDate.getPersianYear() + "/" + (departureDate.getPersianMonth() + 1) + "/" + departureDate.getPersianDay();
        Date gDate = Utils.convertShamsiDateTimeToMildaiDateTime(date);
        date = df.format(gDate);
        if (date.equals(df.format(new Date()))) {
            viewHolder.setPrevDayEnabled(false);
        }
        mListener.onRemoveFilterFragment();
    }

    @Override
    public void onMultiDestDetailsClicked() {
        // Opens the multi-destination detail screen as a separate activity; it receives no extras
        // from here.
        Intent intent = new Intent(getActivity(), MultiDestinationFlightDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCloseClicked() {
        mListener.onCloseAvailableFragment();
    }

    @Override
    public void onFilterButtonClicked() {
        Log.d(TAG, "onFilterButtonClicked ");
    }

    @Override
    public void onPriceChanged(long minPriceSelected, long maxPriceSelected) {
    }

    @Override
    public void onOpenArzaneBelitBanner() {
        Log.d(TAG, "onOpenArzaneBelitBanner ");
        // Opens the banner address with whatever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://blog.flights.example/landingpage/"));
        startActivity(intent);
    }

    @Override
    public void onListSuccess(Searches searches) {
        System.out.println("AvailableForeignFragment.onListSuccess");
        if (searches != null && searches.getFlightProposals() != null && searches.getFlightProposals().size() > 0) {
            successVisibilityHandler();
            // Availability is fresh from now on: the invoice's pay button and TimerService count
            // the time-out from here.
            new SharedPrefManager(requireActivity()).setAvailableTimeStamp();
            requireActivity().startService(new Intent(requireActivity(), TimerService.class));
            flightProposals.clear();
            flightProposals.addAll(searches.getFlightProposals());
            // The price range uses the first Pricing total of each proposal, as on the domestic
            // list; onFilterClicked passes it to the filter screen.
            minPrice = maxPrice = flightProposals.get(0).getPricing().get(0).getTotal();
            for (FlightProposal flightProposal : flightProposals) {
                minPrice = Math.min(minPrice, flightProposal.getPricing().get(0).getTotal());
                maxPrice = Math.max(maxPrice, flightProposal.getPricing().get(0).getTotal());
            }
            // A new adapter replaces any previous one on each successful search, so filters set on
            // the old list do not carry over.
            flightAdapter = new ForeignFlightAdapter(getActivity(), searches.getFlightProposals());
            flightAdapter.setListener(this);
            viewHolder.setRecyclerViewAnimation(true);
            viewHolder.setAvailableAdapter(flightAdapter);
            // The initial order is shortest flight time, the same as sort dialog position 0.
            flightAdapter.sortOnShortestFlightTime();
        } else {
            flavoursSpecificVisibilityHandler();
            viewHolder.setNotAvailableFlightVisibilitystatus(View.VISIBLE);
            viewHolder.setProgressBarVisibilityStatus(View.GONE);
            viewHolder.setFooterVisibilityStatus(View.VISIBLE);
            viewHolder.setAzarBelitHeaderVS(View.GONE);
            viewHolder.setSortLayoutVisibilityStatus(View.GONE);
            viewHolder.setFilterLayoutVisibilityStatus(View.GONE);
        }

    }

    /**
     * Switches from loading to the list state, showing the footer, filter, sort and list views.
     */
    private void successVisibilityHandler() {

        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        viewHolder.setFooterVisibilityStatus(View.VISIBLE);
        viewHolder.setFilterLayoutVisibilityStatus(View.VISIBLE);
        viewHolder.setSortLayoutVisibilityStatus(View.VISIBLE);
        viewHolder.setAvailableListVisibilityStatus(View.VISIBLE);
        viewHolder.setRecyclerViewAnimation(true);
        flavoursSpecificVisibilityHandler();
    }

    @Override
    public void onListHasError(String message) {
        // View updates happen only while the fragment is attached, since the response can arrive
        // after it has been removed. This message comes from the provider and offers no retry
        // button.
        if (isAdded()) {
            failedResponseVh.setFailedMessageText(message);
            failedResponseVh.setRetryButton_VS(View.GONE);
            viewHolder.setFailedResponseViewVS(View.VISIBLE);
            viewHolder.setProgressBarVisibilityStatus(View.GONE);
            viewHolder.setFooterVisibilityStatus(View.GONE);
            flavoursSpecificVisibilityHandler();
        }
    }

    @Override
    public void onFlightServerError() {
        Log.d(TAG, "onFlightServerError ");
        // Same failure layout with a fixed message and no retry button.
        if (isAdded()) {
            failedResponseVh.setFailedMessageText(" \u0628\u0627 \u0639\u0631\u0636 \u067e\u0648\u0632\u0634\u060c \u0633\u0631\u0648\u0631 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0642\u0627\u062f\u0631 \u0628\u0647 \u067e\u0627\u0633\u062e\u06af\u0648\u06cc\u06cc \u0646\u06cc\u0633\u062a.");
            failedResponseVh.setRetryButton_VS(View.GONE);
            viewHolder.setFailedResponseViewVS(View.VISIBLE);
            viewHolder.setProgressBarVisibilityStatus(View.GONE);
            viewHolder.setFooterVisibilityStatus(View.GONE);
            flavoursSpecificVisibilityHandler();
        }

    }

    @Override
    public void onFlightsNotReceived() {
        Log.d(TAG, "onFlightsNotReceived ");
        // Same failure layout with a fixed message and a visible retry button; pressing it reaches
        // onFailedResponseClicked.
        if (isAdded()) {
            failedResponseVh.setFailedMessageText("\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a! \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
            failedResponseVh.setRetryButton_VS(View.VISIBLE);
            viewHolder.setFailedResponseViewVS(View.VISIBLE);
            viewHolder.setProgressBarVisibilityStatus(View.GONE);
            viewHolder.setFooterVisibilityStatus(View.GONE);
            flavoursSpecificVisibilityHandler();
        }

    }

    @Override
    public void onFlightProposalFilterChanged(int sizeOfFilteredFlightProposals) {
        System.out.println("AvailableForeignFragment.onFlightProposalFilterChanged");
        mListener.onFilterResultChanged(sizeOfFilteredFlightProposals);
    }

    @Override
    public void onFlightPicked(FlightProposal flightProposal) {
        System.out.println("AvailableForeignFragment.onFlightPicked");
        Calendar now = Calendar.getInstance();
        SharedPrefManager sharedPrefManager_RuntimeData = new SharedPrefManager(getActivity());
        sharedPrefManager_RuntimeData.setDepartureTime(now.getTimeInMillis());
        userData.setWentPricings(flightProposal.getPricing());
        userData.setWentTotal(flightProposal.getTotal());
        FlightController.getOurInstance().setOutBound(flightProposal);
        FlightGroup flightGroup = flightProposal.getFlightGroups().get(0);
        FlightDetail flightDetail = flightGroup.getFlightDetails().get(0);
        BookRequest bookRequest = new BookRequest();
        TransporterPassengersInfo transporterPassengersInfoes = new TransporterPassengersInfo(flightProposal.getPricing().get(0).getTotal());
        TransporterInfo transporterInfo = new TransporterInfo();
        transporterInfo.setAircraftName(flightDetail.getAircraft());
        transporterInfo.setAirlineCode(flightGroup.getAirlineCode());
        transporterInfo.setOriginDestinationInformation(flightRequest.getOriginDestinationInformations().get(0));
        transporterInfo.setFlightClass(flightGroup.getClass_());
        transporterInfo.setId(flightProposal.getId());
        transporterPassengersInfoes.setTransporterInfo(transporterInfo);
        bookRequest.setTransporterPassengersInfoes(transporterPassengersInfoes);
        // A proposal with exactly two groups carries the return leg as group 1. That group alone
        // goes into a clone set as the return flight. The back pricings and total are the same
        // values as the whole proposal's.
        if (flightProposal.getFlightGroups().size() == 2) {
            try {
                FlightProposal returnFlightProposal = flightProposal.clone();
                ArrayList<FlightGroup> returnFlight = new ArrayList<>();
                returnFlight.add(flightProposal.getFlightGroups().get(1));
                // setFlightGroups is called on the clone, not on flightProposal, so the outbound
                // proposal held by FlightController keeps both groups.
                returnFlightProposal.setFlightGroups(returnFlight);
                FlightController.getOurInstance().setReturnFlight(returnFlightProposal);
            } catch (CloneNotSupportedException e) {

            }

            FlightDetail flightDetail1 = flightProposal.getFlightGroups().get(1).getFlightDetails().get(0);
            userData.setBackPricings(flightProposal.getPricing());
            userData.setBackTotal(flightProposal.getTotal());
        }

        bookRequest.setReservationType(2);
        PickedFlight pickedFlight = new PickedFlight();
        pickedFlight.setRequest(bookRequest);
        // A sticky post keeps this event, so a subscriber that registers after the host moves on
        // still receives the picked flight.
        EventBus.getDefault().postSticky(pickedFlight);

        // The host is notified only after the event is posted, so the next screen can read it.
        mListener.onDepartAvailableFragmentInteraction();
    }

    @Override
    public void onZeroFilteredItems(int sizeOfFilteredFlightProposals) {
        Log.d(TAG, "onZeroFilteredItems: ");
        if (sizeOfFilteredFlightProposals == 0) {
            viewHolder.setZeroFilteredItemMessageVS(sizeOfFilteredFlightProposals);
            viewHolder.setAvailableListVisibilityStatus(View.GONE);
        } else {
            viewHolder.setZeroFilteredItemMessageVS(sizeOfFilteredFlightProposals);
            viewHolder.setAvailableListVisibilityStatus(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, it marks itself current in the shared state, as
        // onCreate did.
        if (!hidden) {
            Constants.filter_or_available_fragment = TAG;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onOneAirlineTouched(FilterAirlineRow filterAirlineRow, boolean isChecked) {
        flightAdapter.filterBasedOnAirlines(filterAirlineRow, isChecked);
    }

    public void notifyDataSetChanged() {
        flightAdapter.notifyDataSetChanged();
    }

    public void filterBasedOnCost(long leftMargin, long rightMargin) {
        // Passes the selected lower and upper price bounds to the adapter's price filter.
        flightAdapter.filterBasedOnPrice(leftMargin, rightMargin);
    }

    @Override
    public void clearFilters() {
        flightAdapter.clearFilters();
    }

    @Override
    public void onCharterChecked(boolean isChecked) {
        flightAdapter.filterBasedOnCharter(isChecked);
    }

    @Override
    public void onSystemChecked(boolean isChecked) {
        flightAdapter.filterBasedOnSystem(isChecked);
    }

    @Override
    public void onEconomyChecked(boolean isChecked) {
        flightAdapter.filterBasedOnEconomy(isChecked);
    }

    @Override
    public void onBusinessChecked(boolean isChecked) {
        flightAdapter.filterBasedOnBusinessClass(isChecked);
    }

    @Override
    public void onFirstClassChecked(boolean isChecked) {
        flightAdapter.filterBasedOnFirstClass(isChecked);
    }

    @Override
    public void onFilterMorningTimeChecked(boolean isMorningTimeChecked, boolean isMoreThanSixAmChecked) {
        flightAdapter.filterBasedOnMorningTimeChecked(isMorningTimeChecked, isMoreThanSixAmChecked);
    }

    @Override
    public void onFilterAfterNoonTimeChecked(boolean isAfterNoonTimeChecked, boolean isMoreThanTwelveAmChecked) {
        flightAdapter.filterBasedOnAfterNoonTimeChecked(isAfterNoonTimeChecked, isMoreThanTwelveAmChecked);
    }

    @Override
    public void onFilterNightTimeChecked(boolean isNightTimeChecked, boolean isMoreThanSixPmChecked) {
        flightAdapter.filterBasedOnNightTimeChecked(isNightTimeChecked, isMoreThanSixPmChecked);
    }

    @Override
    public void onPremiumClassChecked(boolean isPremiumChecked) {
        flightAdapter.filterBasedOnPremiumClassChecked(isPremiumChecked);
    }

    public void onNoneStoppedChecked(boolean isNoneStoppedChecked, boolean isIncludeSimilarChecked) {
        flightAdapter.onNoneStoppedChecked(isNoneStoppedChecked, isIncludeSimilarChecked);
    }

    public void onOneStoppedChecked(boolean isOneStoppedChecked, boolean isIncludeSimilarChecked) {
        System.out.println("AvailableForeignFragment.onOneStoppedChecked");
        flightAdapter.onOneStoppedChecked(isOneStoppedChecked, isIncludeSimilarChecked);
    }

    public void onTwoStoppedChecked(boolean isTwoStoppedChecked, boolean isIncludeSimilarChecked) {
        flightAdapter.onTwoStoppedChecked(isTwoStoppedChecked, isIncludeSimilarChecked);
    }

    @Override
    public void onFailedResponseClicked() {
        Log.d(TAG, "onFailedResponseClicked ");
        viewHolder.setFailedResponseViewVS(View.GONE);
        search();
    }

    /**
     * Implemented by the host activity. This class calls close, depart interaction, filter
     * clicked, remove filter fragment and filter result changed; onDestroyActivity is not called
     * from here.
     */
    public interface OnAvailableFragmentInteractionListener {
        void onCloseAvailableFragment();

        void onDepartAvailableFragmentInteraction();

        void onFilterCLicked(List<FilterAirlineRow> filterAirlineRows, long minPrice, long maxPrice);

        void onDestroyActivity();

        void onRemoveFilterFragment();

        void onFilterResultChanged(int sizeOfFilteredFlightProposals);
    }
}
