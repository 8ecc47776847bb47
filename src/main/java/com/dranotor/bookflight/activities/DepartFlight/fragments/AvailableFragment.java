/*
 * Shows the flight proposals for one leg of a trip and lets the user sort, filter and pick one.
 * The integer passed to newInstance selects the leg: 1 is departure and 2 is return. When the view
 * is created, a FlightRequest is built and handed to a FlightListProvider. The provider reports
 * back through onListSuccess or one of the error callbacks, which switch the holder's views. On
 * success a FlightAdapter is built from proposals split into available and full-capacity lists,
 * and the price range is worked out. The host activity must implement
 * OnAvailableFragmentInteractionListener. Picking a flight fills UserData and FlightController and
 * posts a sticky PickedFlight whose BookRequest the return leg extends.
 */
package com.dranotor.bookflight.activities.DepartFlight.fragments;

import adapters.FlightAdapter;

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
import com.dranotor.bookflight.models.OriginDestinationInformation;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.bookModel.TransporterInfo;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.dranotor.bookflight.models.searchModel.FlightDetail;
import com.dranotor.bookflight.models.searchModel.FlightGroup;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.dranotor.bookflight.models.searchModel.Pricing;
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

@SuppressWarnings("ALL")
public class AvailableFragment extends Fragment implements
        AvailableFragment_VH.OnDepartAvailableViewHolderClickListener,
        FlightListProvider.FlightListListener,
        FlightAdapter.FlightChooseListener,
        FilterAirlinesAdapter.OnAirlinesSelectedListener,
        FailedResponse_VH.OnFailedResponseClickListener {


    /**
     * Written into Constants.filter_or_available_fragment in onCreate and whenever the fragment is
     * unhidden, marking it as the one last shown.
     */
    public static final String TAG = "AvailableFragment";
    /**
     * Evaluates to "AvailableFragmentRETURN", the simple class name followed by RETURN.
     */
    public static final String TAG_RETURN = AvailableFragment.class.getSimpleName() + "RETURN";


    private FailedResponse_VH failedResponseVh;
    private OnAvailableFragmentInteractionListener mListener;
    /**
     * Leg selector read from the "Data" argument; stays 0 when there are no arguments.
     * onCreateView treats any value other than 2 as departure, and onFlightPicked treats any value
     * other than 1 as return. The day-change switches act only on 1 and 2.
     */
    private int typeRaftOrBargasht;
    private AvailableFragment_VH viewHolder;
    private UserData userData;
    /**
     * Date of the current leg as last read from UserData; the day handlers shift it by one Persian
     * day and store it back.
     */
    private PersianCalendar now;
    private FlightListProvider provider = null;
    /**
     * The response's own proposal list after reorderFlightProposal has filtered it in place. It
     * holds only proposals whose first group has a status other than full capacity, and it feeds
     * the airline rows and the price range.
     */
    private List<FlightProposal> availableFlights;
    private FlightAdapter flightAdapter = null;
    /**
     * Lowest and highest first-pricing total in availableFlights, both 0 when that list is empty;
     * sent to the host with the airline rows in onFilterClicked.
     */
    private long minPrice, maxPrice;
    /**
     * Starts true, so the first use of the sort dialog's first item hides full-capacity flights;
     * each use of that item flips the flag.
     */
    final boolean[] showOnlyAvailableFlights = {true};
    private SimpleDateFormat df;
    /**
     * Full-capacity proposals collected by the latest reorderFlightProposal call, which replaces
     * this list with a new one each time.
     */
    private ArrayList<FlightProposal> fullFlights;
    /**
     * Sort-dialog labels, reloaded from resources on each search. Item 0 is relabelled whenever
     * the availability toggle flips.
     */
    String[] dialogItems;
    /**
     * Created once per view with only the class type set here. onFlightPicked reads the first
     * entry of its origin-destination list.
     */
    private FlightRequest flightRequest = null;


    public AvailableFragment() {
    }


    /**
     * The leg type is stored under the "Data" key, which onCreate reads back.
     */
    public static AvailableFragment newInstance(int legType) {
        AvailableFragment fragment = new AvailableFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Data", legType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("Bahamro0", "AvailableFragment:onCreate ");
        Constants.filter_or_available_fragment = TAG;

        if (getArguments() != null) {
            typeRaftOrBargasht = getArguments().getInt("Data");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_available, container, false);

        viewHolder = new AvailableFragment_VH(rootView, typeRaftOrBargasht);
        userData = UserData.getInstance();
        viewHolder.setOnDepartAvailableViewHolderClickListener(this);

        failedResponseVh = new FailedResponse_VH(rootView);
        failedResponseVh.setOnFailedResponseClickListener(this);
        Roozh roozh = new Roozh();
        PersianCalendar legDate = typeRaftOrBargasht == 2 ? userData.getReturnDate() : userData.getDepartureDate();
        // PersianCalendar months are zero-based, so 1 is added before conversion; month index 0
        // becomes month 1.
        roozh.PersianToGregorian(legDate.getPersianYear(), legDate.getPersianMonth() + 1, legDate.getPersianDay());

        df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        // The converted date is compared as text with today's date in yyyy/MM/dd form, so the
        // month and day are zero-padded (3 becomes "03"); when they match, this leg's date is today
        // and going back a day is disabled.
        String departDate = roozh.getYear() + "/" + String.format(Locale.ENGLISH, "%02d", roozh.getMonth()) + "/" + String.format(Locale.ENGLISH, "%02d", roozh.getDay());
        if (departDate.equals(df.format(new Date()))) {
            viewHolder.setPrevDayEnabled(false);
        }

        flightRequest = new FlightRequest();
        flightRequest.setFlightSearchClassType(Constants.FILTER_SEARCH_CLASS_TYPE);

        // Runs on every view creation, so a recreated view always issues a fresh request for the
        // current date.
        search();

        return rootView;
    }

    /**
     * Resets the dialog labels and switches to the loading layout, hiding the progress bar, footer
     * and header. It then starts a request for this leg. The provider is created on the first call
     * only and reused for day changes and retries, so onDetach has a single instance to cancel.
     * Results arrive through the FlightListListener callbacks.
     */
    private void search() {
        dialogItems = getResources().getStringArray(R.array.availableFlightsDialogItems);
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        viewHolder.bindBaahamroLoadingLayout(View.VISIBLE);
        viewHolder.setFooterVisibilityStatus(View.GONE);
        viewHolder.setAzarBelitHeaderVS(View.GONE);

        if (provider == null) {
            provider = new FlightListProvider();
            provider.setListener(this);
        }
        provider.FlightListAction(getActivity(), flightRequest, typeRaftOrBargasht);
    }

    @Override
    public void onAttach(Context context) {
        Log.d("lifeCycle", "onAttach");
        super.onAttach(context);
        // The host must implement the interaction interface; any other host makes attach throw at
        // once, before any callback can reach a null listener.
        if (context instanceof OnAvailableFragmentInteractionListener) {
            mListener = (OnAvailableFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAvailableFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        Log.d("lifeCycle", "onDetach");
        super.onDetach();
        // Stops a search that is still running when the fragment leaves its activity; the result
        // callbacks check isAdded as well.
        if (provider != null)
            provider.cancelGetFlights(getActivity());
        mListener = null;
    }

    @Override
    public void onFilterButtonClicked() {
    }

    /**
     * Builds one row per distinct airline name, taken from the first flight group of each
     * available proposal. Proposals with a null group or a null name are skipped. The code of the
     * first proposal seen for a name is kept, and rows follow list order. For example, airlines A,
     * B, A give rows A and B. The rows and price range go to the host. This needs a prior
     * successful search, since availableFlights is set only there.
     */
    @Override
    public void onFilterClicked() {
        System.out.println("AvailableFragment.onFilterClicked");
        boolean isExisted = false;
        List<FilterAirlineRow> filterAirlineRows = new ArrayList<>();
        for (FlightProposal fp : availableFlights) {
            FilterAirlineRow filterAirlineRow = new FilterAirlineRow();
            if (fp.getFlightGroups().get(0) == null || fp.getFlightGroups().get(0).getAirlineName() == null)
                continue;
            if (filterAirlineRows.size() == 0) {
                filterAirlineRow.setAirlineName(fp.getFlightGroups().get(0).getAirlineName());
                if (fp.getFlightGroups().get(0).getAirlineCode() != null)
                    filterAirlineRow.setAirlineCode(fp.getFlightGroups().get(0).getAirlineCode());
                filterAirlineRows.add(filterAirlineRow);
            } else {
                for (FilterAirlineRow far : filterAirlineRows) {
                    if (far.getAirlineName().equals(fp.getFlightGroups().get(0).getAirlineName())) {
                        isExisted = true;
                        break;
                    }
                }
                if (!isExisted) {
                    if (fp.getFlightGroups().get(0) != null && fp.getFlightGroups().get(0).getAirlineName() != null) {
                        filterAirlineRow.setAirlineName(fp.getFlightGroups().get(0).getAirlineName());
                        if (fp.getFlightGroups().get(0).getAirlineCode() != null)
                            filterAirlineRow.setAirlineCode(fp.getFlightGroups().get(0).getAirlineCode());
                        filterAirlineRows.add(filterAirlineRow);
                    }
                } else
                    isExisted = false;
            }
        }
        mListener.onFilterCLicked(filterAirlineRows, minPrice, maxPrice);
    }

    @Override
    public void onSortClicked() {
        // Each label is drawn centred in the app font: grey for the cancel label and the main
        // colour for all others.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, dialogItems) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView myTextView = (TextView) super.getView(position, convertView, parent);

                myTextView.setTypeface(Utils.getFont(getActivity()));
                if (myTextView.getText().equals(getString(R.string.cancel)))
                    myTextView.setTextColor(parent.getResources().getColor(R.color.gray));
                else
                    myTextView.setTextColor(parent.getResources().getColor(R.color.main_color));
                myTextView.setGravity(Gravity.CENTER);
                return myTextView;
            }
        };
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).customView(R.layout.available_flights_dialog, false).show();
        final ListView listView = (ListView) dialog.getCustomView().findViewById(R.id.custom_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Position 0 toggles between hiding and keeping full-capacity flights, 1 sorts by
                // time and 2 sorts by cost. Any other position, such as a cancel item, only
                // dismisses the dialog.
                switch (position) {
                    case 0:
                        if (showOnlyAvailableFlights[0]) {
                            // Removes full-capacity flights from the adapter's own list in place,
                            // then sorts what remains by cost and shows it without the full ones
                            // that sortOnCost appends.
                            reorderOnlyAvaialableFlights(flightAdapter.getDataSet());
                            flightAdapter.sortOnCost();
                            flightAdapter.showAvailable();
                            dialogItems[0] = getResources().getString(R.string.show_all_flights);
                        } else {
                            // Rebuilds the adapter's own list in place and refills fullFlights,
                            // then gives the same list object to the adapter as both the filter
                            // base and the shown data.
                            List<FlightProposal> flightProposals = reorderFlightProposal(flightAdapter.getDataSet());
                            flightAdapter.setFlightProposalFilter(flightProposals);
                            flightAdapter.updateDataSet(flightProposals);
                            dialogItems[0] = getResources().getString(R.string.show_only_availables);
                        }
                        showOnlyAvailableFlights[0] = !showOnlyAvailableFlights[0];
                        break;
                    case 1:
                        flightAdapter.sortOnTime();
                        break;
                    case 2:
                        flightAdapter.sortOnCost();
                        break;
                }
                listView.setAdapter(arrayAdapter);
            }
        });
        listView.setAdapter(arrayAdapter);
    }

    /**
     * Splits proposals by the status name of their first flight group. A status equal to the
     * full_capacity string goes to a new fullFlights list, null or empty statuses are dropped, and
     * all others are kept. The passed list is cleared and refilled, then returned, so the caller's
     * list and the result are the same object. For example, statuses open, full, empty and open
     * leave two open entries in the list and one entry in fullFlights.
     */
    private List<FlightProposal> reorderFlightProposal(List<FlightProposal> dataSet) {
        fullFlights = new ArrayList<>();
        List<FlightProposal> filteredFlights = new ArrayList<FlightProposal>();

        for (FlightProposal flightProposal : dataSet) {
            FlightGroup flightGroup = flightProposal.getFlightGroups().get(0);
            if (flightGroup.getStatusName() == null || flightGroup.getStatusName().equals("")) {
                /*Flights without a status name are dropped*/
                continue;
            }
            if (flightGroup.getStatusName().equals(getString(R.string.full_capacity))) {
                fullFlights.add(flightProposal);
            } else {
                filteredFlights.add(flightProposal);
            }
        }

        dataSet.clear();
        dataSet.addAll(filteredFlights);
        return dataSet;

    }

    /**
     * Works on the passed list itself, using Iterator.remove so entries can be dropped during the
     * walk without a ConcurrentModificationException; callers rely on that changed input.
     */
    private List<FlightProposal> reorderOnlyAvaialableFlights(List<FlightProposal> flightProposalList) {
        ArrayList<FlightProposal> onlyAvaialableFlights = new ArrayList<>();
        Iterator<FlightProposal> itr = flightProposalList.iterator();
        while (itr.hasNext()) {
            FlightProposal flighproposalTmp = itr.next();
            FlightGroup fg = flighproposalTmp.getFlightGroups().get(0);
            if (fg.getStatusName().equals(getResources().getString(R.string.full_capacity)))
                itr.remove();
        }

        return onlyAvaialableFlights;
    }


    /**
     * Hides the failure view, list and footer and shows the progress bar. It then moves the leg's
     * date one Persian day forward, stores it in UserData, updates the subtitle and searches
     * again. The previous-day button is re-enabled, since it is disabled only while the leg's date
     * is today. Finally the host is asked to remove the filter fragment.
     */
    @Override
    public void onNextDayClicked() {

        df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

        viewHolder.setFailedResponseViewVS(View.GONE);
        viewHolder.setAvailableListVisibilityStatus(View.GONE);
        viewHolder.setFooterVisibilityStatus(View.GONE);
        viewHolder.setProgressBarVisibilityStatus(View.VISIBLE);
        switch (typeRaftOrBargasht) {
            case 1:
                now = UserData.getInstance().getDepartureDate();
                now.addPersianDate(PersianCalendar.DAY_OF_MONTH, 1);

                userData.setDepartureDate(now);
                viewHolder.setToolbarSubtitleText(Utils.getDepartDateLong());
                viewHolder.setNotAvailableFlightVisibilitystatus(View.GONE);
                search();
                viewHolder.setPrevDayEnabled(true);
                mListener.onRemoveFilterFragment();
                break;
            case 2:
                now = UserData.getInstance().getReturnDate();
                now.addPersianDate(PersianCalendar.DAY_OF_MONTH, 1);

                userData.setReturnDate(now);
                viewHolder.setToolbarSubtitleText(Utils.getReturnDateLong());
                viewHolder.setNotAvailableFlightVisibilitystatus(View.GONE);
                search();
                viewHolder.setPrevDayEnabled(true);
                mListener.onRemoveFilterFragment();
                break;
        }

    }

    /**
     * Converts the leg's date to Gregorian and compares it, formatted by df, with today. If it is
     * today, the button is disabled and nothing else happens; otherwise the date steps back one
     * day and a new search runs. df must already be set, which onCreateView does.
     */
    @Override
    public void onPrevDayClicked() {

        switch (typeRaftOrBargasht) {
            case 1:
                now = UserData.getInstance().getDepartureDate();
                break;
            case 2:
                now = UserData.getInstance().getReturnDate();
                break;
        }
        // Persian year, one-based month and day joined with slashes and not zero-padded; Utils
        // converts this text to a Gregorian date.
        String selectedDateInMiladiDate = now.getPersianYear() + "/" + (now.getPersianMonth() + 1) + "/" + now.getPersianDay();
        String selectedDate = df.format(Utils.convertShamsiDateTimeToMildaiDateTime(selectedDateInMiladiDate));
        String currentDate = df.format(new Date());
        if (selectedDate.equals(currentDate)) {
            viewHolder.setPrevDayEnabled(false);
        } else {
            viewHolder.setFailedResponseViewVS(View.GONE);
            viewHolder.setAvailableListVisibilityStatus(View.GONE);
            viewHolder.setFooterVisibilityStatus(View.GONE);
            viewHolder.setProgressBarVisibilityStatus(View.VISIBLE);
            viewHolder.setNotAvailableFlightVisibilitystatus(View.GONE);
            switch (typeRaftOrBargasht) {
                case 1:
                    now.addPersianDate(PersianCalendar.DAY_OF_MONTH, -1);

                    userData.setDepartureDate(now);
                    viewHolder.setToolbarSubtitleText(Utils.getDepartDateLong());
                    search();
                    mListener.onRemoveFilterFragment();
                    break;
                case 2:
                    now.addPersianDate(PersianCalendar.DAY_OF_MONTH, -1);
                    userData.setReturnDate(now);
                    viewHolder.setToolbarSubtitleText(Utils.getReturnDateLong());
                    search();
                    mListener.onRemoveFilterFragment();
                    break;
            }
        }

    }


    @Override
    public void onCloseClicked() {
        // Closing is left entirely to the host.
        mListener.onCloseAvailableFragment();
    }

    /**
     * Opens a fixed landing page in whatever app handles ACTION_VIEW for that address.
     */
    @Override
    public void onOpenArzaneBelitBanner() {
        Log.d(TAG, "onOpenArzaneBelitBanner ");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.travel-deals.example/landingpage/"));
        startActivity(browserIntent);
    }

    /**
     * Acts only while attached. A non-empty list shows the list views, stamps availability and
     * starts TimerService. It then filters the proposals, builds and sorts the adapter, and
     * computes the price range. A null or empty list shows the no-flights message and hides the
     * header, filter and sort bars while showing the footer. Both paths end by hiding the loading
     * layout.
     */
    @Override
    public void onListSuccess(Searches response) {
        Log.d("Bahamro0", "onListSuccess:getFlightProposals " + response.getFlightProposals());
        Log.d("Bahamro0", "onListSuccess:getErrorMessage " + response.getErrorMessage());

        Log.d("Bahamro0", "onListSuccess:isAdded " + isAdded());

        if (isAdded()) {
            Log.d("Bahamro0", "onListSuccess:Condition " + (response.getFlightProposals() != null && response.getFlightProposals().size() > 0));

            if (response.getFlightProposals() != null && response.getFlightProposals().size() > 0) {
                successVisibilityHandler();
                // Availability is fresh from now on: the invoice's pay button and TimerService
                // count the time-out from here.
                new SharedPrefManager(requireActivity()).setAvailableTimeStamp();
                requireActivity().startService(new Intent(requireActivity(), TimerService.class));
                // The non-empty check above is made before filtering, so this list can still be
                // empty if every proposal is full or has no status.
                availableFlights = reorderFlightProposal(response.getFlightProposals());
                Log.d("Bahamro0", "onListSuccess:availableFlights " + availableFlights);

                flightAdapter = new FlightAdapter(getActivity(), availableFlights, fullFlights);
                flightAdapter.setListener(this);
                // The adapter receives the available list and the separate full-capacity list,
                // then sorts itself by cost before the range is computed.
                viewHolder.setAvailableAdapter(flightAdapter);
                flightAdapter.sortOnCost();


                // Both bounds start at the first proposal's first-pricing total and then widen.
                // For example, totals 300, 120 and 450 give a minimum of 120 and a maximum of 450;
                // an empty list leaves both at 0.
                minPrice = availableFlights.isEmpty() ? 0 : availableFlights.get(0).getPricing().get(0).getTotal();
                maxPrice = minPrice;
                for (FlightProposal flightProposal : availableFlights) {
                    if (minPrice >= flightProposal.getPricing().get(0).getTotal())
                        minPrice = flightProposal.getPricing().get(0).getTotal();
                    if (maxPrice <= flightProposal.getPricing().get(0).getTotal())
                        maxPrice = flightProposal.getPricing().get(0).getTotal();
                }

            } else {

                viewHolder.setNotAvailableFlightVisibilitystatus(View.VISIBLE);
                viewHolder.setProgressBarVisibilityStatus(View.GONE);
                viewHolder.setFooterVisibilityStatus(View.VISIBLE);
                viewHolder.setAzarBelitHeaderVS(View.GONE);
                viewHolder.setFilterLayoutVisibilityStatus(View.GONE);
                viewHolder.setSortLayoutVisibilityStatus(View.GONE);
            }


            flavoursSpecificVisibilityHandler();

        }
    }

    /**
     * Hides the loading layout that search shows; every outcome callback ends here.
     */
    private void flavoursSpecificVisibilityHandler() {

        viewHolder.bindBaahamroLoadingLayout(View.GONE);

    }

    /**
     * Shows the list with its footer, filter and sort bars and turns on the list animation,
     * replacing the progress bar.
     */
    private void successVisibilityHandler() {
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        viewHolder.setFooterVisibilityStatus(View.VISIBLE);
        viewHolder.setFilterLayoutVisibilityStatus(View.VISIBLE);
        viewHolder.setSortLayoutVisibilityStatus(View.VISIBLE);
        viewHolder.setAvailableListVisibilityStatus(View.VISIBLE);
        viewHolder.setRecyclerViewAnimation(true);
    }

    /**
     * Shows the message supplied by the server with no retry button.
     */
    @Override
    public void onListHasError(String errorMessage) {
        if (isAdded()) {
            failedResponseVh.setFailedMessageText(errorMessage);
            failedResponseVh.setRetryButton_VS(View.GONE);
            viewHolder.setFailedResponseViewVS(View.VISIBLE);
            viewHolder.setProgressBarVisibilityStatus(View.GONE);
            viewHolder.setFooterVisibilityStatus(View.GONE);
            flavoursSpecificVisibilityHandler();
        }
    }

    /**
     * Shows a fixed message with no retry button.
     */
    @Override
    public void onFlightServerError() {
        Log.d(TAG, "onFlightServerError ");
        if (isAdded()) {
            failedResponseVh.setFailedMessageText(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.");
            failedResponseVh.setRetryButton_VS(View.GONE);
            viewHolder.setFailedResponseViewVS(View.VISIBLE);
            viewHolder.setProgressBarVisibilityStatus(View.GONE);
            viewHolder.setFooterVisibilityStatus(View.GONE);
            flavoursSpecificVisibilityHandler();
        }
    }

    /**
     * Shows a fixed message and the retry button, whose click arrives in onFailedResponseClicked.
     */
    @Override
    public void onFlightsNotReceived() {
        Log.d(TAG, "onFlightsNotReceived ");
        if (isAdded()) {
            failedResponseVh.setFailedMessageText("مشکلی پیش آمده است! لطفا مجددا تلاش کنید");
            failedResponseVh.setRetryButton_VS(View.VISIBLE);
            viewHolder.setFailedResponseViewVS(View.VISIBLE);
            viewHolder.setProgressBarVisibilityStatus(View.GONE);
            viewHolder.setFooterVisibilityStatus(View.GONE);
            flavoursSpecificVisibilityHandler();
        }
    }

    /**
     * The holder receives the count in both cases; the list is hidden only when the count is 0.
     */
    @Override
    public void onZeroFilteredItems(int resultNo) {
        if (isAdded()) {
            if (resultNo == 0) {
                viewHolder.setZeroFilteredItemMessageVS(resultNo);
                viewHolder.setAvailableListVisibilityStatus(View.GONE);
            } else {
                viewHolder.setZeroFilteredItemMessageVS(resultNo);
                viewHolder.setAvailableListVisibilityStatus(View.VISIBLE);
            }
        }
    }

    /**
     * Saves the pick time, then stores pricing and total in UserData and the flight in
     * FlightController for this leg. Departure starts a new BookRequest. Return reuses the request
     * in the sticky PickedFlight posted when departure was picked, so that event must exist or
     * getStickyEvent returns null.
     */
    @Override
    public void onFlightPicked(FlightProposal fp) {

        Calendar calendar = Calendar.getInstance();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(requireActivity());
        sharedPrefManager.setDepartureTime(calendar.getTimeInMillis());

        BookRequest bookRequest;

        if (typeRaftOrBargasht == 1) {
            userData.setWentPricings(fp.getPricing());
            userData.setWentTotal(fp.getTotal());
            FlightController.getOurInstance().setOutBound(fp);

            bookRequest = new BookRequest();
        } else {
            userData.setBackPricings(fp.getPricing());
            userData.setBackTotal(fp.getTotal());
            FlightController.getOurInstance().setReturnFlight(fp);

            userData.setBackPricings(fp.getPricing());
            userData.setBackTotal(fp.getTotal());
            // EventBus keeps the most recent sticky event per class, so this is the request posted
            // by the departure pick.
            bookRequest = EventBus.getDefault().getStickyEvent(PickedFlight.class).getRequest();
        }

        FlightGroup flightGroup = fp.getFlightGroups().get(0);
        FlightDetail flightDetail = flightGroup.getFlightDetails().get(0);

        // Built from the first pricing entry's total, while UserData stores the proposal's own
        // total.
        TransporterPassengersInfo transporterPassengersInfo = new TransporterPassengersInfo(fp.getPricing().get(0).getTotal());

        TransporterInfo transporterInfo = new TransporterInfo();
        transporterInfo.setAircraftName(flightDetail.getAircraft());
        transporterInfo.setAirlineCode(flightGroup.getAirlineCode());
        // Takes the first origin-destination entry of this fragment's request, together with the
        // first flight group and its first flight detail.
        transporterInfo.setOriginDestinationInformation(flightRequest.getOriginDestinationInformations().get(0));
        transporterInfo.setFlightClass(flightGroup.getClass_());
        transporterInfo.setId(String.valueOf(flightDetail.getId()));

        transporterPassengersInfo.setTransporterInfo(transporterInfo);


        bookRequest.setTransporterPassengersInfoes(transporterPassengersInfo);

        PickedFlight pickedFlight = new PickedFlight();
        pickedFlight.setRequest(bookRequest);

        // Posting sticky replaces any earlier PickedFlight, so the next reader sees the request
        // including this leg.
        EventBus.getDefault().postSticky(pickedFlight);

        mListener.onDepartAvailableFragmentInteraction();
    }


    @Override
    public void onOneAirlineTouched(FilterAirlineRow row, boolean isChecked) {
        // Airline check changes are passed straight to the adapter's airline filter.
        flightAdapter.filterBasedOnAirlines(row, isChecked);
    }

    /**
     * Implemented by the host activity, as checked in onAttach, to receive removal, pick, filter
     * and close events.
     */
    public interface OnAvailableFragmentInteractionListener {
        void onRemoveFilterFragment();

        void onDepartAvailableFragmentInteraction();

        void onFilterCLicked(List<FilterAirlineRow> filterAirlineRows, long minPrice, long maxPrice);

        void onCloseAvailableFragment();

        void onFilterResultChanged(int availableItemsSize);
    }

    /**
     * This and the public filter methods below forward to flightAdapter, which exists only after a
     * search has returned at least one proposal.
     */
    public void notifyDataSetChanged() {
        flightAdapter.notifyDataSetChanged();
    }

    public void filterBasedOnPrice(long minPrice, long maxPrice) {
        flightAdapter.filterBasedOnPrice(minPrice, maxPrice);
    }

    public void clearFilters() {
        flightAdapter.clearFilters();
    }

    public void onCharterChecked(boolean isCharterChecked) {
        flightAdapter.filterBasedOnCharter(isCharterChecked);
    }

    public void onSystemChecked(boolean isSystemChecked) {
        flightAdapter.filterBasedOnSystem(isSystemChecked);
    }

    public void onEconomyChecked(boolean isEconomyChecked) {
        flightAdapter.filterBasedOnEconomy(isEconomyChecked);
    }

    public void onBusinessChecked(boolean isBusinessCheked) {
        flightAdapter.filterBasedOnBusinessClass(isBusinessCheked);
    }

    public void onFirstClassChecked(boolean isFirstClassChecked) {
        flightAdapter.filterBasedOnFirstClass(isFirstClassChecked);
    }

    public void onPremiumClassChecked(boolean isPremiumClassChecked) {
        /*Blank by now*/
    }

    public void onFilterMorningTimeChecked(boolean isMorningTimeChecked) {
        flightAdapter.filterBasedOnMorningTimeChecked(isMorningTimeChecked);
    }

    public void onFilterAfterNoonTimeChecked(boolean isAfterNoonTimeChecked) {
        flightAdapter.filterBasedOnAfterNoonTimeChecked(isAfterNoonTimeChecked);
    }

    public void onFilterNightTimeChecked(boolean isNightTimeChecked) {
        flightAdapter.filterBasedOnNightTimeChecked(isNightTimeChecked);
    }

    /**
     * Retries with the same request and date, after hiding the failure view.
     */
    @Override
    public void onFailedResponseClicked() {
        Log.d(TAG, "onFailedResponseClicked ");
        viewHolder.setFailedResponseViewVS(View.GONE);
        search();
    }

    @Override
    public void onMultiDestDetailsClicked() {
        /*No action now*/
    }

    /**
     * When shown again after being hidden, re-marks this fragment in Constants, as onCreate does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Constants.filter_or_available_fragment = TAG;
        }
    }

    /**
     * This and the remaining lifecycle overrides only log each stage under the lifeCycle tag and
     * then defer to Fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d("lifeCycle", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("lifeCycle", "onResume");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("lifeCycle", "onActivityCreated");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("lifeCycle", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("lifeCycle", "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("lifeCycle", "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("lifeCycle", "onDestroy");
    }


}
