/*
 * Drives the final invoice step of a flight booking. It takes the booking request from a sticky
 * PickedFlight event and copies fares and flight keys into it from the outbound and return
 * FlightProposal objects held by FlightController. It then asks CalculateDiscountProvider for
 * discounted passenger prices and shows them in a pager with one tab per leg. The confirm button
 * works only while the agreement box is ticked and within ten minutes of the stored availability
 * time stamp; it opens a buy dialog that leads to a cash, credit or temporary booking through
 * BookProvider or TempBookProvider. Provider callbacks then open a bank page, an after-payment
 * screen or temporary-booking screens; on a price change they re-price the request and run the
 * discount step again, and on errors they show support dialogs. The fields request, manager,
 * mFlight and returnFlight are shared by all these steps, and issuseMode marks a purchase in
 * progress so that back presses are held back.
 */
package com.dranotor.bookflight.activities;

import activity.MainActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.TempBooks.CurrentTempActivity;
import com.dranotor.bookflight.activities.TempBooks.ListOfTempsActivity;
import com.dranotor.bookflight.adapters.FlightPreviewAdapter;
import com.dranotor.bookflight.adapters.MultiDestinationPreviewAdapter;
import com.dranotor.bookflight.controller.BookProvider;
import com.dranotor.bookflight.controller.CalculateDiscountProvider;
import com.dranotor.bookflight.controller.ChargeProvider;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.controller.HasUserCredit.HasUserCreditProvider;
import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.dialogs.BuyDialogueBuilder;
import com.dranotor.bookflight.dialogs.CallSupportDialogueBuilder;
import com.dranotor.bookflight.dialogs.LowCreditDialogueBuilder;
import com.dranotor.bookflight.dialogs.PriceChangedDialogueBuilder;
import com.dranotor.bookflight.dialogs.TBSDialogBuilder;
import com.dranotor.bookflight.essetials.AccountManagerUtils;
import com.dranotor.bookflight.essetials.PickedFlight;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.fragments.FlightFragment;
import com.dranotor.bookflight.fragments.GeneralLoadingFragment;
import com.dranotor.bookflight.fragments.LoadingFragment;
import com.dranotor.bookflight.models.BookResponse.NewPricing;
import com.dranotor.bookflight.models.BookResponse.Result;
import com.dranotor.bookflight.models.BookResponse.ResultObject;
import com.dranotor.bookflight.models.CalculateResponse.CalculateDiscountResponse;
import com.dranotor.bookflight.models.TempBook.TempBookProvider;
import com.dranotor.bookflight.models.TempBook.TempBookResponse;
import com.dranotor.bookflight.models.TokenModelGetter;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.bookModel.Passenger;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.dranotor.bookflight.models.chargeBalance.ChargeRequest;
import com.dranotor.bookflight.models.chargeBalance.ChargeResultObject;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.dranotor.bookflight.requests.RawRequest;
import com.dranotor.bookflight.serviceutils.services.TimerService;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the listener on each provider and dialog it creates, so their results all
 * arrive as callbacks on this one instance and act on the same request and preference fields.
 */
public class InvoicePreviewActivity extends ParentActivity
        implements BookProvider.BookListener,
        CalculateDiscountProvider.CalculateDiscountListener,
        FlightFragment.AgreementListener,
        RawRequest.TokenListener,
        BuyDialogueBuilder.OnBuyClickListener,
        TBSDialogBuilder.OnTempBookSuccessListener,
        TempBookProvider.OnTemBookListener,
        PriceChangedDialogueBuilder.OnPriceChangedListener,
        GeneralLoadingFragment.OnGeneralLoadingFragmentListener,
        AlertDialogueBuilder.OnAlertConfirmListener,
        CallSupportDialogueBuilder.OnSupportDialogueListener,
        HasUserCreditProvider.OnHasUserCreditListener,
        LowCreditDialogueBuilder.OnLowCreditDialogueListener,
        ChargeProvider.ChargeListener {


    private final String TAG = InvoicePreviewActivity.class.getSimpleName();
    private TextView agreements;
    private AppCompatCheckBox checkBox;

    /**
     * Payment type codes written to the request with setPaymentType and stored as the purchase
     * type; onBookSuccess compares against BUY_CREDIT to choose between the after-payment screen
     * and the bank page.
     */
    private final int BUY_CREDIT = 2;
    private final int BUY_CASH = 1;

    /**
     * Indexes into request.getTransporterPassengersInfoes() and into the discount response list: 0
     * is the outbound leg and 1 is the return leg.
     */
    private final int DEPART_FLIGHT = 0;
    private final int RETURN_FLIGHT = 1;

    /**
     * Positions in a NewPricing list, used by refreshPassengersPrices for passengers whose age
     * type is 1, 2 and 3 respectively.
     */
    private final int ADULT_TYPE = 0;
    private final int CHILD_TYPE = 1;
    private final int INFANT_TYPE = 2;

    /**
     * Trip type values that createTabs writes to the request; multi-destination trips are written
     * as the literal 3 instead.
     */
    private final Integer SINGLE_TRIP_TYPE = 1;
    private final Integer ROUND_TRIP_TYPE = 2;

    private Button lastOk;
    private View content;
    private BookRequest request;
    private BookProvider provider;
    private LoadingFragment loadingFragment;
    public static final String RECIEVER_INTETN = "RecieverIntent";
    private BroadcastReceiver signInReciever;
    /**
     * Reservation type read from SharedPrefManager in bindItems. Values 1 and 2 choose the preview
     * adapter, and only 1 lets the return-leg keys be copied from returnFlight into the request.
     */
    private int kindReservationType;
    private SharedPrefManager manager;

    /**
     * Set to true when buyAction starts. Booking failure, timeout, low credit and a price change
     * reset it. While it is true, bindLoadingFragment shows the loading frame and onBackPressed
     * lets a press through only when the general loading overlay flag is also set.
     */
    private boolean issuseMode = false;
    private boolean isRegisteredReciever = false;
    /**
     * Written both by the checkbox listener and by FlightFragment through onChecked; the confirm
     * button opens the buy dialog only when it is true.
     */
    private boolean isAgreementChecked = false;

    private UserData mUserData;
    private FlightProposal mFlight;
    private FlightProposal returnFlight;

    private FrameLayout frameLayoutLoading;

    private CalculateDiscountProvider calculateDiscountProvider;

    /**
     * The payment type of the last buyAction call; onBookSuccess reads it once the booking answer
     * arrives.
     */
    private int payType = 0;

    /**
     * True while the GeneralLoadingFragment overlay is added. onBackPressed checks it during a
     * purchase.
     */
    private boolean isGeneralLoadingFragmentAdded = false;

    /**
     * Request id of the last successful temporary booking, passed on to CurrentTempActivity.
     */
    private String request_id;

    private HasUserCreditProvider hasUserCreditProvider;
    Toolbar myToolbar;

    /**
     * Mode flag handed to PriceChangedDialogueBuilder together with the old and new totals.
     */
    private final int PRICE_CHANGED_SUCCEED = 1;
    private final int PRICE_CHANGED_FAILED = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            issuseMode = false;
        }

        setContentView(R.layout.activity_invoice_preview);
        try {
            // Uses the same in_right and out_right animation pair as the fragment transactions
            // below.
            this.overridePendingTransition(R.anim.in_right, R.anim.out_right);

            content = findViewById(R.id.relative_top);
            checkBox = content.findViewById(R.id.checkbox_agreements);
            // Either this checkbox or the FlightFragment agreement callback can set the flag, and
            // the later of the two writes wins.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> isAgreementChecked = isChecked);
            agreements = content.findViewById(R.id.txtAgreements);
            agreements.setOnClickListener(view -> {
                        Intent intent = new Intent(this, RulesActivity.class);
                        startActivity(intent);
                    }
            );

            // Trip type 3 keeps its data in a separate multi-destination object inside UserData.
            // When the object this trip type needs is missing, the user is sent back to
            // MainActivity, which clears the task.
            if (UserData.getInstance().getTripType() == 3) {
                if (UserData.getInstance().isMultiDestinationObjNull()) {
                    goToMainActivity();
                }
            } else {
                if (UserData.getInstance().isNullObj()) {
                    goToMainActivity();
                }
            }
            // These two calls must come before checkForPickedFlightValidation. bindItems sets
            // kindReservationType and provider, and the discount and booking steps started from
            // that method read both.
            initialToolbar();
            bindItems();

            checkForPickedFlightValidation();


        } catch (Exception e) {
            // Any exception during setup is only logged, so the screen stays in whatever state
            // setup had reached.
            Log.e(TAG, "onCreate: " + e);
        }


    }

    /**
     * EventBus keeps the latest sticky event, so the request built on an earlier screen can be
     * read here after it was posted. Without it there is nothing to price, and the alert's
     * onRestartBooking tag restarts the flow at MainActivity.
     */
    private void checkForPickedFlightValidation() {
        PickedFlight pickedFlight = EventBus.getDefault().getStickyEvent(PickedFlight.class);
        if (pickedFlight != null) {
            request = pickedFlight.getRequest();

            // bindData has to run first because setCalculateDiscountListener reads mFlight and
            // returnFlight. manager is created only on this branch, so all later uses of it rely
            // on a PickedFlight having been found.
            bindData();
            setCalculateDiscountListener();
            manager = new SharedPrefManager(this);
        } else {
            AlertDialogueBuilder builder = new AlertDialogueBuilder(this, "", 3);
            builder.setOnAlertConfirmListener(this, "onRestartBooking");
            builder.show();
        }
    }

    /**
     * Fills the request with fares, system keys, refund method types and reservation method types
     * from the chosen flights. It then sends the request to CalculateDiscountProvider and covers
     * the screen with GeneralLoadingFragment until onSuccessCalculateDiscount or
     * onFailureCalculateDiscount removes the overlay.
     */
    private void setCalculateDiscountListener() {
        //for outbound flight
        setFare(request.getTransporterPassengersInfoes().get(DEPART_FLIGHT).getPassengers());
        bindFlightSystemKey(DEPART_FLIGHT);
        request.getTransporterPassengersInfoes().get(DEPART_FLIGHT).setRefundMethodType(mFlight.getRefundMethod());
        bindFlightReservationMethodType(DEPART_FLIGHT);

        // The return leg is filled only when a return flight exists and the reservation type is 1;
        // otherwise index 1 of the request keeps the values it already had.
        if (returnFlight != null && kindReservationType == 1) {
            //for return flight
            setFare(request.getTransporterPassengersInfoes().get(RETURN_FLIGHT).getPassengers(), returnFlight);
            request.getTransporterPassengersInfoes().get(RETURN_FLIGHT).setRefundMethodType(returnFlight.getRefundMethod());
            request.getTransporterPassengersInfoes().get(RETURN_FLIGHT).setSystemKey(returnFlight.getSystem());
            request.getTransporterPassengersInfoes().get(RETURN_FLIGHT).setReservationMethodType(returnFlight.getReservationMethodType());

        }

        // The provider is kept in a field so onPriceChangedConfirm can reuse it for the re-pricing
        // pass.
        calculateDiscountProvider = new CalculateDiscountProvider();
        calculateDiscountProvider.setListener(this);
        calculateDiscountProvider.calculateDiscount(request, this);
        openGeneralLoadingFragment();
    }

    private void openGeneralLoadingFragment() {

        // The flag is set before the transaction so onBackPressed treats the overlay as present
        // from this point on.
        isGeneralLoadingFragmentAdded = true;

        // commitNow applies the add right away instead of queuing it, so
        // closeGeneralLoadingFragment can find the fragment by its tag immediately afterwards.
        getSupportFragmentManager().beginTransaction().
                setCustomAnimations(R.anim.in_right, R.anim.out_right)
                .add(R.id.activity_invoice_preview, new GeneralLoadingFragment(), GeneralLoadingFragment.TAG).commitNow();

    }

    private void closeGeneralLoadingFragment() {

        // Nothing happens once the activity is finishing, and the flag then keeps its true value.
        if (!isFinishing()) {

            isGeneralLoadingFragmentAdded = false;
            Fragment frg = getSupportFragmentManager().findFragmentByTag(GeneralLoadingFragment.TAG);

            getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(R.anim.in_right, R.anim.out_right)
                    .remove(frg).commitNow();

        }
    }

    /**
     * Outbound shortcut that prices the passengers from mFlight.
     */
    private void setFare(List<Passenger> passengers) {
        setFare(passengers, mFlight);
    }

    /**
     * Writes each passenger's base fare from the given flight's pricing list. A passenger whose
     * age type is outside 1 to 3 keeps the fare it had. A pricing list shorter than the highest
     * age type present throws IndexOutOfBoundsException.
     */
    private void setFare(List<Passenger> passengers, FlightProposal flight) {
        // age types 1..3 map to pricing entries 0..2
        for (Passenger p : passengers) {
            switch (p.getAgeType()) {
                case 1:
                    p.setFare(flight.getPricing().get(0).getFare());
                    break;
                case 2:
                    p.setFare(flight.getPricing().get(1).getFare());
                    break;
                case 3:
                    p.setFare(flight.getPricing().get(2).getFare());
                    break;
            }
        }
    }


    /**
     * Runs when an intent is delivered to this existing instance instead of starting a new one;
     * the intent is passed on to checkIfFromBank.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        checkIfFromBank(intent);

    }

    private void checkIfFromBank(Intent intent) {
    }


    /**
     * Reloads the UserData singleton and the outbound and return flights from FlightController. A
     * missing outbound flight, or a missing return flight on a round trip, sends the user back to
     * MainActivity.
     */
    private void bindData() {

        mUserData = UserData.getInstance();
        FlightController controller = FlightController.getOurInstance();
        mFlight = controller.getOutBound();
        returnFlight = controller.getReturnFlight();


        if (mFlight == null) {
            goToMainActivity();
        }

        if (returnFlight == null) {
            if (mUserData.isRounded()) {
                goToMainActivity();
            }
        }

    }


    /**
     * The receiver is unregistered only when the flag says it was registered, because
     * unregistering an unknown receiver throws IllegalArgumentException. The flag is cleared first
     * so a second pause skips the call.
     */
    @Override
    protected void onPause() {
        if (isRegisteredReciever) {
            isRegisteredReciever = false;
            unregisterReceiver(signInReciever);
        }
        super.onPause();
    }

    /**
     * Adapts the shared toolbar layout: it hides the generic text and the menu dots and shows a
     * bold title plus a back button. The button calls onBackPressed, so toolbar navigation follows
     * the same purchase-mode rules as the system back key.
     */
    public void initialToolbar() {
        myToolbar = findViewById(R.id.toolbar);

        TextView toolbar_txt = myToolbar.findViewById(R.id.toolbar_txt);
        toolbar_txt.setVisibility(View.GONE);

        findViewById(R.id.three_dots).setVisibility(View.GONE);

        TextView title = myToolbar.findViewById(R.id.title);

        title.setTypeface(Utils.getBoldFont(this));
        title.setVisibility(View.VISIBLE);
        title.setText(R.string.final_factor);

        ImageButton imgBtn = myToolbar.findViewById(R.id.toolbar_navigation_btn);
        imgBtn.setImageResource(R.drawable.ic_back);
        imgBtn.setVisibility(View.VISIBLE);

        setSupportActionBar(myToolbar);

        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Creates the BookProvider with this activity as its listener, reads the reservation type and
     * wires the confirm button. A press after the availability window opens
     * AvailableTimeOutActivity, a press without a ticked agreement only shows a toast, and any
     * other press opens the buy dialog.
     */
    public void bindItems() {

        provider = new BookProvider();
        kindReservationType = new SharedPrefManager(this).getReservationType();

        provider.setListener(this);

        frameLayoutLoading = findViewById(R.id.loaging_fragment);
        lastOk = findViewById(R.id.last_Ok);
        lastOk.setTypeface(Utils.getBoldFont(this));
        lastOk.setOnClickListener(v -> {

            if (isAvailableTimeOutReached()) {
                showAvailableTimeoutDialog();
            } else {
                if (isAgreementChecked) {
                    makeBuyDialog();
                } else
                    Toast.makeText(this, "با شرایط پرداخت موافقت کنید", Toast.LENGTH_SHORT).show();
            }
        });

        // Sets the loading frame's visibility from the current value of issuseMode.
        bindLoadingFragment();

    }

    private void showAvailableTimeoutDialog() {
        startActivity(new Intent(this, AvailableTimeOutActivity.class));
    }


    /**
     * Compares the current time with the stored availability time stamp; 10 * 60 * 1000 is 600,000
     * ms. If the stamp was saved 600,001 ms ago, the button opens the timeout screen, while
     * exactly 600,000 ms still counts as in time because the test is strictly greater.
     */
    private boolean isAvailableTimeOutReached() {
        SharedPrefManager manager = new SharedPrefManager(this);
        return (Calendar.getInstance().getTimeInMillis() - manager.getAvailableTimeStamp()) > 10 * 60 * 1000;
    }


    /**
     * Rebuilds the tab strip and the pager from scratch. Old tabs and listeners are cleared first,
     * so a second discount result, such as the one after a price change, does not add duplicate
     * listeners. Tabs and pages are linked both ways: a swipe updates the selected tab and a tab
     * tap moves the pager.
     */
    private void setViewPager(List<TransporterPassengersInfo> pax) {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        createTabs(tabLayout);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.clearOnPageChangeListeners();

        setViewPagerAdapter(pax, viewPager);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Replaces each tab with an inflated TextView in the app font that carries the tab's text.
        // This needs at least as many tabs from createTabs as the adapter has pages, because
        // getTabAt returns null past the last tab.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView customMainTab = (TextView) getLayoutInflater().inflate(R.layout.text_tab_layout, null);
            customMainTab.setTypeface(Utils.getFont(this));
            customMainTab.setText(tabLayout.getTabAt(i).getText());
            tabLayout.getTabAt(i).setCustomView(customMainTab);

        }

        // Selecting tab 0 makes the outbound or first leg the starting page.
        tabLayout.getTabAt(0).select();

        // Rotating the pager by 180 degrees reverses the direction in which its pages swipe.
        viewPager.setRotation(180);
    }


    /**
     * Detect number of tabs based on the available flight
     */
    private void createTabs(TabLayout tabLayout) {

        // Also records the trip type on the request, and that value goes out with the booking
        // call. A multi-destination trip always gets two tabs, plus one more for 3 outbound flight
        // groups or two more for 4; any other count keeps two tabs. A single trip still gets one
        // hidden tab, because setViewPager selects and restyles tabs by index.
        if (UserData.getInstance().getTripType() == 3) {
            request.setTripType(3);
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.first_flight)));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.second_flight));
            tabLayout.setVisibility(View.VISIBLE);

            int count = mFlight.getFlightGroups().size();
            switch (count) {
                case 3:
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.third_flight)));
                    break;
                case 4:
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.third_flight)));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.fourth_flight)));
                    break;
            }
        } else if (returnFlight != null) {
            request.setTripType(ROUND_TRIP_TYPE);
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.depart_flight)));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.return_flight));
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            request.setTripType(SINGLE_TRIP_TYPE);
            tabLayout.setVisibility(View.GONE);
            tabLayout.addTab(tabLayout.newTab().setText(""));
        }
    }

    /**
     * Chooses the adapter from the reservation type. Type 1 always uses FlightPreviewAdapter with
     * both flights. Type 2 uses MultiDestinationPreviewAdapter for trip type 3 and
     * FlightPreviewAdapter for other trips. setViewPager needs an adapter to be set, and only
     * these two values set one.
     */
    private void setViewPagerAdapter(List<TransporterPassengersInfo> mTempValue, ViewPager viewPager) {
        switch (kindReservationType) {
            case 1:
                viewPager.setAdapter
                        (new FlightPreviewAdapter
                                (getSupportFragmentManager(), mFlight, returnFlight, mTempValue, kindReservationType));
                break;
            case 2:
                if (mUserData.getTripType() == 3) {
                    viewPager.setAdapter(
                            new MultiDestinationPreviewAdapter(
                                    getSupportFragmentManager(),
                                    mFlight,
                                    mTempValue));
                } else
                    viewPager.setAdapter
                            (new FlightPreviewAdapter
                                    (getSupportFragmentManager(), mFlight, returnFlight, mTempValue, kindReservationType));
                break;
        }
    }

    private void bindLoadingFragment() {

        if (!issuseMode) {
            frameLayoutLoading.setVisibility(View.INVISIBLE);
        } else {
            frameLayoutLoading.setVisibility(View.VISIBLE);
        }

    }

    private void setButtonVisibilityStatus(int visibilityStatus) {
        findViewById(R.id.ripple).setVisibility(visibilityStatus);
    }


    /**
     * Clears the whole task, starts MainActivity as its new root and finishes this activity.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Shows the loading frame and places the single cached LoadingFragment in it, reusing the same
     * instance across attempts. The transaction goes on the back stack, and
     * commitAllowingStateLoss lets it run even after instance state was saved, in which case it is
     * not kept if the activity is restored.
     */
    private void openLoadingFragment() {
        frameLayoutLoading.setVisibility(View.VISIBLE);

        FragmentManager fm = getSupportFragmentManager();
        if (loadingFragment == null) {
            loadingFragment = LoadingFragment.newInstance();
        }

        fm.beginTransaction()
                .setCustomAnimations(R.anim.in_right, R.anim.out_right)
                .addToBackStack(null).replace(R.id.loaging_fragment, loadingFragment, "LoadingFragment")
                .commitAllowingStateLoss();


    }

    /**
     * Outside purchase mode back works as usual. During a purchase a press goes through only when
     * isGeneralLoadingFragmentAdded is true, with the loading fragment closed first; any other
     * press is ignored.
     */
    @Override
    public void onBackPressed() {
        if (!issuseMode) {

            super.onBackPressed();
        } else {
            if (isGeneralLoadingFragmentAdded) {
                closeLoadingFragment();
                super.onBackPressed();
            }
        }
    }

    /**
     * Hides the frame and removes the cached LoadingFragment if one was ever created. The instance
     * stays in the field so openLoadingFragment can add it again.
     */
    private void closeLoadingFragment() {
        frameLayoutLoading.setVisibility(View.INVISIBLE);

        FragmentManager fm = getSupportFragmentManager();
        if (loadingFragment != null) {
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.in_right, R.anim.out_right)
                    .remove(loadingFragment)
                    .commitAllowingStateLoss();
        }

    }

    /**
     * The user's choice comes back through the OnBuyClickListener methods this activity
     * implements.
     */
    private void makeBuyDialog() {

        BuyDialogueBuilder dialog = new BuyDialogueBuilder(this);
        dialog.setOnBuyClickListener(this);

        dialog.show();
    }


    /**
     * Enters purchase mode, shows the loading fragment, and records the payment type on the
     * request and the reservation id and type in shared preferences. With a token that has not
     * expired it books straight away. With an expired token it first runs RawRequest with the
     * stored email and password, and onTokenSuccess then makes the same bookAction call.
     */
    private void buyAction(int type) {


        issuseMode = true;
        openLoadingFragment();

        Log.d(TAG, "onByCashClicked: " + request);
        payType = type;

        if (request != null) {
            request.setPaymentType(payType);
            manager.setReservationID(request.getReservationId());
            manager.setReservationType(request.getReservationType());
            Log.d(TAG, "onByCashClicked: " + !manager.isExpired());
            if (!manager.isExpired()) {
                // setJustBooking(false) marks this as a purchase, while the temporary-booking path
                // sets the flag to true.
                if (type == BUY_CASH || type == BUY_CREDIT) {
                    Log.d(TAG, "BUY_CASH: ");
                    request.setJustBooking(false);
                    provider.bookAction(this, request);
                }

            } else {
                Log.d(TAG, "RawRequest: ");
                RawRequest raw = new RawRequest(this, manager.getEmail(), manager.getPassword());
                raw.setListener(this);
                raw.execute();
            }


        } else {
            // Without a request there is nothing to buy, so every activity in the task is finished
            // and MainActivity is started fresh.
            ActivityCompat.finishAffinity(this);
            startActivity(new Intent(this, MainActivity.class));
        }
    }


    private void checkForUserCredit(long price) {
        hasUserCreditProvider = new HasUserCreditProvider();
        hasUserCreditProvider.setOnHasUserCreditListener(this);
        hasUserCreditProvider.hasUserCreditAction(this, price);
    }

    /**
     * Saves the request id for onCurrentTempBook, stops the availability timer and shows a dialog
     * with the booking reference. The dialog cannot be cancelled and reports back to this
     * activity.
     */
    @Override
    public void onTempBookSuccess(TempBookResponse tempResponse) {
        Log.d(TAG, "onTempBookSuccess: ");

        request_id = tempResponse.getResultObject().getRequestId();
        stopAvailableTimeoutService();
        TBSDialogBuilder dialog = new TBSDialogBuilder(this, tempResponse.getResultObject().getReference());
        dialog.setCancelable(false);
        dialog.setOnTempBookSuccessListener(this);
        dialog.show();
    }

    /**
     * Hides the loading fragment so the user can try again. issuseMode is left alone because the
     * temporary-booking path never sets it.
     */
    @Override
    public void onTempBookServerError() {

        Log.d(TAG, "onTempBookServerError: ");

        closeLoadingFragment();
        Toast.makeText(this, "عدم برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();

    }

    /**
     * Shows the server message in a support dialog that cannot be cancelled; its choices come back
     * through this activity's OnSupportDialogueListener methods.
     */
    @Override
    public void onTempBookFailure(String message) {
        Log.d(TAG, "onTempBookHasError: ");
        closeLoadingFragment();

        CallSupportDialogueBuilder dialogue = new CallSupportDialogueBuilder(this, message);
        dialogue.setCancelable(false);
        dialogue.setOnSupportDialogueListener(this);
        dialogue.show();
    }

    /**
     * Switches the LoadingFragment to its finished state and saves the request id returned by the
     * server. A credit purchase goes to AfterPayment. A cash purchase opens the bank payment page
     * for the returned transaction id through an ACTION_VIEW intent.
     */
    @Override
    public void onBookSuccess(ResultObject resultObject) {
        LoadingFragment fragment = (LoadingFragment) getSupportFragmentManager().findFragmentByTag(LoadingFragment.TAG);
        fragment.setBackToMainVisibilityStatus(View.VISIBLE);
        fragment.setBookingStatusVisibilityStatus(View.GONE);

        manager.setRequestID(resultObject.getRequestId());
        stopAvailableTimeoutService();

        if (payType == BUY_CREDIT) {
            //paid from credit, show the after-payment page
            startActivity(new Intent(this, AfterPayment.class));

        } else {
            //navigate to bank
            String url = "https://booking.example//Financial/GotoBank/" + resultObject.getBankTransactionId();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }

    }


    /**
     * Leaves purchase mode so back works again, then shows the failure message in a support
     * dialog.
     */
    @Override
    public void onBookFailed(String message) {
        Log.d(TAG, "onBookFailed ");
        closeLoadingFragment();
        issuseMode = false;

        CallSupportDialogueBuilder dialog = new CallSupportDialogueBuilder(this, message);
        dialog.setCancelable(false);
        dialog.setOnSupportDialogueListener(this);
        dialog.show();

    }

    /**
     * Handles a booking answer whose price has changed. The old total is taken before any
     * passenger is touched, and then new totals are written per leg. Both legs are updated when
     * both report a change with new pricing; otherwise only the leg that reports one is updated.
     * For example, an unchanged outbound with a changed return that has new pricing refreshes
     * index 1 only. Every other combination is handled as an invalid fare.
     */
    @Override
    public void onBookChangePrice(Result result) {
        ResultObject resultObject = result.getResultObject();

        String previousTotalCost = getTotalCost();


        issuseMode = false;
        closeLoadingFragment();
        // A new SharedPrefManager stores the reservation id and type again before the user accepts
        // or rejects the new price.
        manager = new SharedPrefManager(this);
        manager.setReservationID(request.getReservationId());
        manager.setReservationType(request.getReservationType());


        if (resultObject.isPriceChanged() && resultObject.getNewPricing() != null) {
            if (resultObject.getReturnDomesticFlightBookResult()!=null &&
                    resultObject.getReturnDomesticFlightBookResult().isPriceChanged() &&
                    resultObject.getReturnDomesticFlightBookResult().getNewPricing()!=null){

                refreshPassengersPrices(resultObject, DEPART_FLIGHT);
                refreshPassengersPrices(resultObject, RETURN_FLIGHT);
                preparePriceChangeDialog(previousTotalCost);
            }else {
                refreshPassengersPrices(resultObject, DEPART_FLIGHT);
                preparePriceChangeDialog(previousTotalCost);
            }

        }else if (resultObject.getReturnDomesticFlightBookResult() != null) {
            if (resultObject.getReturnDomesticFlightBookResult().isPriceChanged() &&
                    resultObject.getReturnDomesticFlightBookResult().getNewPricing() != null) {
                refreshPassengersPrices(resultObject, RETURN_FLIGHT);
                preparePriceChangeDialog(previousTotalCost);
            }else{
                onInvalidFare(result);
            }
        }else{
            onInvalidFare(result);
        }


    }

    /**
     * Runs after refreshPassengersPrices has updated the request, so getTotalCost here returns the
     * new figure that the dialog shows next to the old one.
     */
    private void preparePriceChangeDialog(String previousTotalCost) {
        Log.d(TAG, "preparePriceChangeDialog ");
        String newTotalCost = getTotalCost();
        PriceChangedDialogueBuilder dialogue = new PriceChangedDialogueBuilder(this, previousTotalCost, newTotalCost, PRICE_CHANGED_SUCCEED);
        dialogue.setOnPriceChangedListener(this);
        dialogue.setCancelable(false);
        dialogue.show();
    }

    /**
     * Adds up total price minus discount for every passenger on one leg, or on both legs when the
     * request has two, then divides the sum by 10 with integer division. For example, passengers
     * at 1,200,000 with a 50,000 discount and at 800,000 with none give 1,950,000, which is
     * returned as "195000".
     */
    private String getTotalCost() {
        long totalCost = 0;

        if (request.getTransporterPassengersInfoes().size()==2) {
            for (int i = 0; i < request.getTransporterPassengersInfoes().get(0).getPassengers().size(); i++) {
                totalCost += (request.getTransporterPassengersInfoes().get(0).getPassengers().get(i).getTotalPrice() - request.getTransporterPassengersInfoes().get(0).getPassengers().get(i).getDiscountPrice());
            }
            for (int i = 0; i < request.getTransporterPassengersInfoes().get(1).getPassengers().size(); i++) {
                totalCost += (request.getTransporterPassengersInfoes().get(1).getPassengers().get(i).getTotalPrice() - request.getTransporterPassengersInfoes().get(1).getPassengers().get(i).getDiscountPrice());
            }
        }else{
            for (int i = 0;i<request.getTransporterPassengersInfoes().get(0).getPassengers().size();i++){
                totalCost += (request.getTransporterPassengersInfoes().get(0).getPassengers().get(i).getTotalPrice()-request.getTransporterPassengersInfoes().get(0).getPassengers().get(i).getDiscountPrice());
            }
        }

        return String.valueOf(totalCost / 10);
    }

    /**
     * TYPE selects both the leg and the source. DEPART_FLIGHT reads the top-level result and
     * RETURN_FLIGHT reads the nested return-domestic result. The leg's new reservation id is
     * copied first, and then each passenger's total price is overwritten with the pricing entry
     * for its age type, cut down to an int. Passengers whose age type is outside 1 to 3 keep their
     * old total.
     */
    private void refreshPassengersPrices(ResultObject resultObject,int TYPE) {
        List<NewPricing> newPricings = null;

        if (TYPE == DEPART_FLIGHT){
                request.getTransporterPassengersInfoes().get(DEPART_FLIGHT).setReservationId(resultObject.getReservationId());
                newPricings = resultObject.getNewPricing();

        }else{
                request.getTransporterPassengersInfoes().get(RETURN_FLIGHT).setReservationId(resultObject.getReturnDomesticFlightBookResult().getReservationId());
                newPricings = resultObject.getReturnDomesticFlightBookResult().getNewPricing();


        }

        for (Passenger p : request.getTransporterPassengersInfoes().get(TYPE).getPassengers()) {
            switch (p.getAgeType()) {
                case 1:
                    p.setTotalPrice(newPricings.get(ADULT_TYPE).getTotal().intValue());
                    break;
                case 2:
                    p.setTotalPrice(newPricings.get(CHILD_TYPE).getTotal().intValue());
                    break;
                case 3:
                    p.setTotalPrice(newPricings.get(INFANT_TYPE).getTotal().intValue());
                    break;
            }
        }
    }


    /**
     * Shows the message and opens LogIn; this activity stays on the stack underneath it.
     */
    @Override
    public void onUnauthorizedUser(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, LogIn.class));
    }

    /**
     * When the result carries no message text, the text comes from Utils.getErrorText with a fixed
     * code.
     */
    @Override
    public void onInvalidFare(Result result) {
        closeLoadingFragment();

        String message = result.getMessageText()!=null ? result.getMessageText() : Utils.getErrorText("200005");
        CallSupportDialogueBuilder dialogue = new CallSupportDialogueBuilder(this, message);
        dialogue.setCancelable(false);
        dialogue.setOnSupportDialogueListener(this);
        dialogue.show();
    }

    /**
     * The alert cannot be cancelled, and its onRestartBooking tag clears the task and restarts at
     * MainActivity.
     */
    @Override
    public void onRestartBooking(String message) {
        AlertDialogueBuilder builder = new AlertDialogueBuilder(this, message, 3);
        builder.setOnAlertConfirmListener(this, "onRestartBooking");
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * A response that could not be parsed ends in a support dialog with a fixed error text from
     * Utils.
     */
    @Override
    public void onParsingErrorException() {

        closeLoadingFragment();
        CallSupportDialogueBuilder dialogue = new CallSupportDialogueBuilder(this, Utils.getErrorText("-20"));
        dialogue.setCancelable(false);
        dialogue.setOnSupportDialogueListener(this);
        dialogue.show();
    }

    /**
     * Leaves purchase mode and asks the user to try again. The request is kept, so the next press
     * of the confirm button sends it unchanged.
     */
    @Override
    public void onBookTimeout(String message) {

        closeLoadingFragment();
        issuseMode = false;
        Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves purchase mode and hides the loading fragment before the dialog appears.
     */
    @Override
    public void onLowCredit(String message) {
        closeLoadingFragment();
        issuseMode = false;

        // Offers charging the balance or paying through the bank instead.
        LowCreditDialogueBuilder dialogue = new LowCreditDialogueBuilder(this);
        dialogue.setOnLowCreditDialogueListener(this);
        dialogue.show();
    }

    /**
     * Replaces the request's passengers with the discounted ones from the response, always for the
     * outbound leg and for the return leg only when the response has more than one entry. It then
     * reapplies the system keys and reservation method types, and sets an owner company id only
     * when the flight has a non-null one. The pager is built last, unless the activity is
     * finishing.
     */
    @Override
    public void onSuccessCalculateDiscount(CalculateDiscountResponse response) {

        closeGeneralLoadingFragment();
        content.setVisibility(View.VISIBLE);
        //for depart flight
        bindFlightPax(response, DEPART_FLIGHT);

        if (response.getResultObject().size() > 1) {
            bindFlightPax(response, RETURN_FLIGHT);

        }
        bindFlightSystemKey(DEPART_FLIGHT);
        bindFlightReservationMethodType(DEPART_FLIGHT);
        if (mFlight.getOwnerCompanyID()!=null)
        bindOwnerCompanyID(DEPART_FLIGHT,mFlight.getOwnerCompanyID());

        if (returnFlight != null && kindReservationType == 1) {
            //for return flight
            request.getTransporterPassengersInfoes().get(RETURN_FLIGHT).setSystemKey(returnFlight.getSystem());
            request.getTransporterPassengersInfoes().get(RETURN_FLIGHT).setReservationMethodType(returnFlight.getReservationMethodType());
            if (returnFlight.getOwnerCompanyID()!=null)
            bindOwnerCompanyID(RETURN_FLIGHT,returnFlight.getOwnerCompanyID());

        }

        // bindData can send the user to MainActivity and finish this activity when a flight is
        // missing, and the isFinishing check below then skips building the pager.
        bindData();

        // The flag is set by onPriceChangedConfirm, so this branch runs on the re-pricing pass
        // after a confirmed price change and replays the purchase with the stored purchase type.
        if (request.getAcceptPriceChanged()) {
            buyAction(manager.getPurchaseType());

        }
        if (!isFinishing())
            setViewPager(response.getResultObject());

    }

    private void bindOwnerCompanyID(int flightType, String ownerCompanyId) {
        request.getTransporterPassengersInfoes().get(flightType).setOwnerCompanyId(ownerCompanyId);
    }

    private void bindFlightReservationMethodType(int flightType) {
        request.getTransporterPassengersInfoes().get(flightType).setReservationMethodType(mFlight.getReservationMethodType());

    }

    private void bindFlightSystemKey(int flightType) {
        request.getTransporterPassengersInfoes().get(flightType).setSystemKey(mFlight.getSystem());
    }

    /**
     * Builds a new list from the response's passengers for the leg and puts it in place of the
     * request's old list, which is cleared first.
     */
    private void bindFlightPax(CalculateDiscountResponse response, int flightType) {
        List<Passenger> paxList = new ArrayList<>();
        for (Passenger passenger : response.getResultObject().get(flightType).getPassengers()) {
            paxList.add(passenger);
        }

        request.getTransporterPassengersInfoes().get(flightType).getPassengers().clear();
        request.getTransporterPassengersInfoes().get(flightType).setPassengers(paxList);

    }

    /**
     * The alert's onFailureCalculateDiscount tag finishes only this activity.
     */
    @Override
    public void onFailureCalculateDiscount(String message) {
        closeGeneralLoadingFragment();
        AlertDialogueBuilder builder = new AlertDialogueBuilder(this, message, 3);
        builder.setOnAlertConfirmListener(this, "onFailureCalculateDiscount");
        builder.show();
    }


    /**
     * Called by FlightFragment when its own agreement box changes.
     */
    @Override
    public void onChecked(boolean isChecked) {
        this.isAgreementChecked = isChecked;
    }

    @Override
    public void onDestroyStartOver() {
        Log.d(TAG, "onDestroyStartOver ");
        goToMainActivity();
    }

    /**
     * Runs after RawRequest has fetched a token, and books only if the token no longer counts as
     * expired.
     */
    @Override
    public void onTokenSuccess(TokenModelGetter tokenModelGetter) {
        if (!manager.isExpired()) {
            request.setJustBooking(false);
            provider.bookAction(this, request);
        }
    }

    @Override
    public void onTokenFailed(String message) {
        // Passes the failure message to AccountManagerUtils, which checks whether the stored
        // username and password were changed.
        AccountManagerUtils.checkIsUsernameAndPasswordIsChanged(message, this);
    }

    /**
     * The stored purchase type lets onSuccessCalculateDiscount replay the same choice after a
     * price change.
     */
    @Override
    public void onByCreditClicked() {
        Log.d(TAG, "onByCreditClicked ");

        manager.setPurchaseType(BUY_CREDIT);

        buyAction(BUY_CREDIT);
    }

    @Override
    public void onByCashClicked() {
        Log.d(TAG, "onByCashClicked: ");

        manager.setPurchaseType(BUY_CASH);
        buyAction(BUY_CASH);

    }

    /**
     * Sends the request to TempBookProvider with the just-booking flag set. Unlike buyAction, it
     * leaves issuseMode false, so back stays available.
     */
    @Override
    public void onTempBookClicked() {
        Log.d(TAG, "onTempBookClicked ");
        openLoadingFragment();

        request.setJustBooking(true);
        TempBookProvider tempBookProvider = new TempBookProvider();
        tempBookProvider.setOnTemBookListener(this);
        tempBookProvider.setTempBook(this, request);
    }

    @Override
    public void onTempBooks() {
        Log.d(TAG, "onTempBooks: ");
        closeLoadingFragment();

        // finishAffinity closes this activity and every activity below it in the task before the
        // list screen starts.
        Intent intent = new Intent(this, ListOfTempsActivity.class);
        ActivityCompat.finishAffinity(this);
        startActivity(intent);
    }

    @Override
    public void onCurrentTempBook() {
        Log.d(TAG, "onCurrentTempBook ");
        closeLoadingFragment();
        Intent intent = new Intent(this, CurrentTempActivity.class);
        // The saved request id goes under the extra key Request_Id.
        intent.putExtra("Request_Id",request_id);
        ActivityCompat.finishAffinity(this);
        startActivity(intent);

    }

    /**
     * Marks the request as accepting the new price and runs the discount calculation again with
     * the same provider. onSuccessCalculateDiscount then sees the flag and starts buyAction again.
     */
    @Override
    public void onPriceChangedConfirm() {
        Log.d(TAG, "onPriceChangedConfirm ");
        request.setAcceptPriceChanged(true);

        openGeneralLoadingFragment();
        calculateDiscountProvider.calculateDiscount(request, this);
    }

    @Override
    public void onPriceChangedCancel() {
        Log.d(TAG, "onPriceChangedCancel ");
        Intent intent = new Intent(this, MainActivity.class);
        ActivityCompat.finishAffinity(this);
        startActivity(intent);
    }

    /**
     * Called back from GeneralLoadingFragment; it clears the task and restarts at MainActivity.
     */
    @Override
    public void onGeneralLoading() {
        Log.d(TAG, "onGeneralLoading");
        Intent intent = new Intent(this, MainActivity.class);

        ActivityCompat.finishAffinity(this);
        startActivity(intent);
    }


    @Override
    public void onAlertConfirmClicked(String tag) {
        // Tags match the strings passed to setOnAlertConfirmListener.
        switch (tag) {

            case "onRestartBooking":

                Intent intent1 = new Intent(this, MainActivity.class);
                ActivityCompat.finishAffinity(this);
                startActivity(intent1);
                break;
            case "onTempBookHasError":


                break;
            // Finishing only this activity returns the user to the screen below it.
            case "onFailureCalculateDiscount":

                finish();
                break;

            case "onInvalidFare":

                Intent intent = new Intent(this, MainActivity.class);
                ActivityCompat.finishAffinity(this);
                startActivity(intent);
                break;
            case "onBookFailed":

                Intent intent2 = new Intent(this, MainActivity.class);
                ActivityCompat.finishAffinity(this);
                startActivity(intent2);

                break;
            case "onParsingErrorException":


                break;
        }


    }

    @Override
    public void onCancelSupportClicked() {
        Intent intent = new Intent(this, MainActivity.class);
        ActivityCompat.finishAffinity(this);
        startActivity(intent);
    }

    /**
     * Enough credit leads straight to the booking call.
     */
    @Override
    public void onHasUserCredit() {
        //book
        request.setJustBooking(false);
        provider.bookAction(this, request);
    }

    @Override
    public void onHasNotGotUserCredit() {
        closeLoadingFragment();
        Toast.makeText(this, "اعتبار ناکافی", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failure, a server error and a response exception from the credit check all go ahead with
     * the booking call anyway, as the success case does.
     */
    @Override
    public void onHasUserCreditFailure() {
        Log.d(TAG, "onHasUserCreditFailure ");
        request.setJustBooking(false);
        provider.bookAction(this, request);


    }

    @Override
    public void onHasUserCreditServerError() {
        Log.d(TAG, "onHasUserCreditServerError ");

        request.setJustBooking(false);
        provider.bookAction(this, request);

    }

    @Override
    public void onHasUserCreditResponseException() {
        Log.d(TAG, "onHasUserCreditResponseException ");

        request.setJustBooking(false);
        provider.bookAction(this, request);

    }

    /**
     * Opens a separate charge dialog. The dialog's views exist only once show() has run, which is
     * why the buttons are looked up after it.
     */
    @Override
    public void onBalanceChargeClicked() {
        final AlertDialog dialogue = new AlertDialog.Builder(this).setView(R.layout.charge_dialog).create();
        dialogue.show();

        dialogue.findViewById(R.id.okCharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue.dismiss();
                if (v.getId() == R.id.okCharge) {
                    //charge
                    ChargeRequest chargeRequest = new ChargeRequest();

                    TextView price = dialogue.findViewById(R.id.priceCharge);
                    String t = price.getText().toString();
                    // Only a non-empty, positive integer within int range sends a charge.
                    if (t.length() > 0 && isPositiveAmount(t)) {
                        // A trailing zero is appended to the entered amount, so an entry of 5000
                        // is sent as "50000".
                        chargeRequest.setPrice(t + "0");
                        ChargeProvider chargeProvider = new ChargeProvider();
                        chargeProvider.setListener(InvoicePreviewActivity.this);
                        chargeProvider.ChargeAction(InvoicePreviewActivity.this, chargeRequest);
                    }
                }
            }
        });
        dialogue.findViewById(R.id.cancelCharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue.dismiss();
            }
        });
    }

    /**
     * The bank option of the low-credit dialog reuses the cash purchase path, including storing
     * the purchase type.
     */
    @Override
    public void onCashBuyClicked() {
        onByCashClicked();
    }

    /**
     * Opens the bank page for the charge transaction through an ACTION_VIEW intent; this activity
     * stays open behind it.
     */
    @Override
    public void onChargeSuccess(ChargeResultObject response) {
        String url = "https://booking.example//Financial/GotoBank/" + response.getBankTransactionId();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);

    }

    @Override
    public void onChargeFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onChargeListenerUnauthorizedUser(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, LogIn.class));
    }


    /**
     * Integer.parseInt accepts an optional sign, so "+5" passes, while "0" and "-5" fail the
     * positivity test. "12a" and "3000000000" throw NumberFormatException and also give false.
     */
    private boolean isPositiveAmount(String t) {
        try {
            return Integer.parseInt(t) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The booking is made, so the availability count-down no longer applies.
     */
    private void stopAvailableTimeoutService() {
        // If TimerService is not running, stopService just returns false, so both success paths
        // can call this without checking first.
        stopService(new Intent(this, TimerService.class));
    }
}
