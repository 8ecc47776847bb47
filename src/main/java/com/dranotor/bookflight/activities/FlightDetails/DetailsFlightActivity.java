/*
 * Shows the details of a chosen flight before purchase and sends the user on to passenger entry,
 * login or ticket rules. onCreate first checks the UserData singleton and returns to MainActivity
 * when its trip data is absent, then loads the outbound and return flights from FlightController,
 * falling back to the saved instance state. It then builds the tabs and pager, using the
 * multi-destination adapter for trip type 3 and a depart/return adapter otherwise, and wires the
 * buy and rules buttons. Rules open either a separate activity or a ParentTicketRulesFragment
 * overlay. The back button and the fragment's callbacks share the overlay's shown or hidden state
 * through isParentTicketFragmentHidden.
 */
package com.dranotor.bookflight.activities.FlightDetails;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.FlightDetails.Fragments.ParentTicketRulesFragment;
import activity.MainActivity;
import com.dranotor.bookflight.activities.ParentActivity;
import com.dranotor.bookflight.activities.passenger.PassengerActivity;
import com.dranotor.bookflight.activities.ticketrules.DomesticTicketRulesActivity;
import com.dranotor.bookflight.adapters.FlightDetailsPagerAdapter;
import com.dranotor.bookflight.adapters.MultiDestinationDetailsPagerAdapter;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.google.android.material.tabs.TabLayout;

public class DetailsFlightActivity extends ParentActivity implements ParentTicketRulesFragment.OnParentTicketRulesFragmentListener {

    private FlightProposal flight;
    private SharedPrefManager sharedPrefManager;
    private FlightProposal returnFlight;
    private UserData userData;
    private FlightController flightController;
    private TabLayout tabsLayout;
    private Button buy;
    private Button rules;
    /**
     * True while no rules fragment is on screen; onBackPressed finishes the activity only in that
     * state and otherwise closes the fragment.
     */
    private boolean isParentTicketFragmentHidden = true;
    private static final String TAG = "DetailsFlightActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_details);
        overridePendingTransition(R.anim.in_right, R.anim.out_right);

        userData = UserData.getInstance();
        // Trip type 3 is checked against the multi-destination data and any other type against the
        // regular search data; if either is absent, onCreate stops before any view is bound.
        if (userData.getTripType() == 3) {
            if (userData.isMultiDestinationObjNull()) {
                gotoMainActivity();
                return;
            }
        } else {
            if (userData.isNullObj()) {
                gotoMainActivity();
                return;
            }
        }
        flightController = FlightController.getOurInstance();
        bindData(savedInstanceState);
        // bindData may call goToMainActivity, which finishes this activity without returning
        // early, so this check stops the views from being built for a screen that is already
        // closing.
        if (isFinishing())
            return;
        initialToolbar();

        init();

        setViewPager();
    }

    /**
     * Finishes every activity in this task's affinity and then starts MainActivity; onCreate
     * returns right after calling it, so no views are set up.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        ActivityCompat.finishAffinity(this);
        startActivity(intent);
    }

    /**
     * The controller's in-memory flights take priority, and the saved state is read only when
     * either of them is null. Whatever the saved state holds is written back to the controller so
     * other code using it sees the same flights. Example: a one-way trip with an outbound flight
     * but no return flight still enters this branch and finds no saved state. It stays open,
     * because a null returnFlight leads to MainActivity only when userData.isRounded() is true.
     */
    private void bindData(Bundle savedInstanceState) {
        flight = flightController.getOutBound();
        returnFlight = flightController.getReturnFlight();


        if (flight == null || returnFlight == null) {
            if (savedInstanceState != null) {
                flight = (FlightProposal) savedInstanceState.getSerializable("flight");
                returnFlight = (FlightProposal) savedInstanceState.getSerializable("ReturnFlight");

                flightController.setOutBound(flight);
                flightController.setReturnFlight(returnFlight);

            }
            // Multi-destination trips need only the outbound proposal, whose flight groups also
            // decide the tab count in createTabs.
            if (userData.getTripType() == 3) {
                if (flight == null || userData.isMultiDestinationObjNull()) {
                    goToMainActivity();
                }
            } else {
                if (flight == null || (returnFlight == null && userData.isRounded()) || userData.isNullObj()) {
                    goToMainActivity();

                }
            }
        }
    }

    private void setViewPager() {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        tabsLayout = findViewById(R.id.tabs);
        // Tabs must exist before the custom views are attached below, because that loop reads each
        // tab's text by index.
        createTabs();
        final ViewPager viewPager = findViewById(R.id.pager);
        if (userData.getTripType() == 3) {
            // The adapter's page count drives the custom-view loop below, so it has to be in step
            // with the tabs createTabs added.
            viewPager.setAdapter(new MultiDestinationDetailsPagerAdapter(getSupportFragmentManager(), flight));
        } else {
            viewPager.setAdapter(new FlightDetailsPagerAdapter(getSupportFragmentManager(), flight, returnFlight, userData, sharedPrefManager.getReservationType()));
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsLayout));
        tabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setBackgroundColor(getResources().getColor(R.color.white));


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabsLayout.getTabAt(0).select();

        // Replaces each tab's label with an inflated TextView in the app font and copies the text
        // createTabs set. It relies on there being at least as many tabs as adapter pages, since
        // getTabAt returns null past the last tab.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.text_tab_layout, null);
            tv.setTypeface(Utils.getFont(this));

            tv.setText(tabsLayout.getTabAt(i).getText());
            tabsLayout.getTabAt(i).setCustomView(tv);
        }
        viewPager.setRotation(180);
    }

    private void createTabs() {
        if (userData.getTripType() == 3) {
            tabsLayout.addTab(tabsLayout.newTab().setText(getString(R.string.first_flight)));
            tabsLayout.addTab(tabsLayout.newTab().setText(getString(R.string.second_flight)));
            tabsLayout.setVisibility(View.VISIBLE);
            // Multi-destination always gets two tabs, and one more per group up to four.
            int size = flight.getFlightGroups().size();
            switch (size) {
                case 3:
                    tabsLayout.addTab(tabsLayout.newTab().setText(getString(R.string.third_flight)));
                    break;
                case 4:
                    tabsLayout.addTab(tabsLayout.newTab().setText(getString(R.string.third_flight)));
                    tabsLayout.addTab(tabsLayout.newTab().setText(getString(R.string.fourth_flight)));
                    break;
            }
        } else {
            // Without a return flight the bar is hidden but still gets one blank tab, so tab index
            // 0 exists for the select call and for the custom-view loop in setViewPager.
            if (returnFlight != null) {
                tabsLayout.addTab(tabsLayout.newTab().setText(getString(R.string.depart_flight)));
                tabsLayout.addTab(tabsLayout.newTab().setText(getString(R.string.return_flight)));
                tabsLayout.setVisibility(View.VISIBLE);
            } else {
                tabsLayout.setVisibility(View.GONE);
                tabsLayout.addTab(tabsLayout.newTab().setText(""));
            }
        }
    }

    /**
     * Opens MainActivity in a new, cleared task, passes the finish_all extra and finishes this
     * activity.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(DetailsFlightActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("finish_all", true);
        startActivity(intent);
        finish();
    }

    private void init() {
        sharedPrefManager = new SharedPrefManager(this);

        buy = findViewById(R.id.btnBuy);
        // A purchase goes ahead at once when a token is stored; otherwise login is launched and
        // onActivityResult picks the purchase back up.
        buy.setOnClickListener(v -> {
            if (checkForLogin())
                buyTicket();
        });

        rules = findViewById(R.id.btnRules);
        rules.setOnClickListener(new OnTicketRulesClickListener());
    }

    /**
     * Returns true when a non-empty token is stored. With an empty token it starts the login
     * activity by class name for request 400 and returns false. If that class cannot be loaded,
     * the error is only printed and the purchase does not start.
     */
    private boolean checkForLogin() {
        String token = new SharedPrefManager(DetailsFlightActivity.this).getToken();
        boolean ret = token.equals("");
        if (ret) {
            try {
                Intent i = new Intent(DetailsFlightActivity.this, Class.forName("com.dranotor.bookflight.activities.LogIn"));
                startActivityForResult(i, 400);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return !ret;
    }

    private void buyTicket() {
        // Writes the displayed outbound flight back to the shared controller before
        // PassengerActivity is started.
        flightController.setOutBound(flight);
        goToPassengerActivity();
    }

    private void goToPassengerActivity() {
        startActivity(new Intent(this, PassengerActivity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK continues the purchase, whatever the request code; this is how a
        // successful login started by checkForLogin leads on to passenger entry.
        if (resultCode == RESULT_OK) {
            buyTicket();
        }
    }

    public void initialToolbar() {
        // The toolbar children are looked up by id; if one is missing, the resulting exception is
        // printed and the toolbar stays partly configured.
        try {
            userData = UserData.getInstance();
            Toolbar toolbar = findViewById(R.id.toolbar);

            ImageButton three_dots = toolbar.findViewById(R.id.three_dots);
            three_dots.setVisibility(View.GONE);

            ImageButton goBack = toolbar.findViewById(R.id.toolbar_navigation_btn);
            goBack.setImageResource(R.drawable.ic_back);
            TextView title = toolbar.findViewById(R.id.title);
            title.setText(R.string.flight_details);
            title.setTypeface(Utils.getBoldFont(this));

            goBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The toolbar back arrow finishes the activity directly, even while the rules
                    // fragment is shown, unlike onBackPressed.
                    finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores the buttons hidden when the rules fragment was added. Tabs come back when they were
     * shown: with a return flight or for a multi-destination trip. commitNow hides the fragment
     * synchronously.
     */
    @Override
    public void onCloseClicked() {
        buy.setVisibility(View.VISIBLE);
        rules.setVisibility(View.VISIBLE);
        if (returnFlight != null || userData.getTripType() == 3)
            tabsLayout.setVisibility(View.VISIBLE);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.in_down, R.anim.out_down)
                .hide(getSupportFragmentManager().findFragmentByTag(ParentTicketRulesFragment.TAG))
                .commitNow();
    }

    @Override
    public void onParentTicketRuleFragmentHiddenChanged(boolean isHidden) {
        Log.d(TAG, "onParentTicketRuleFragmentHiddenChanged ");
        // Keeps the back-button state in step with the fragment; after the first add, this
        // callback is what records later shows and hides.
        isParentTicketFragmentHidden = isHidden;
    }


    private class OnTicketRulesClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            handleTicketRulesClicked();
        }

        private void handleTicketRulesClicked() {
            // Reservation type 1 opens DomesticTicketRulesActivity with the refund policy of one
            // or both flights; any other type shows the rules fragment over this screen.
            if (sharedPrefManager.getReservationType().intValue() == 1) {
                if (returnFlight != null)
                    startActivity(DomesticTicketRulesActivity.createIntent(DetailsFlightActivity.this, flight.getRefundPolicy2(), returnFlight.getRefundPolicy2()));
                else
                    startActivity(DomesticTicketRulesActivity.createIntent(DetailsFlightActivity.this, flight.getRefundPolicy2(), null));
            } else {
                tabsLayout.setVisibility(View.GONE);
                // A new fragment is built on every click but is used only when none with the tag
                // is attached yet; otherwise the attached one is shown again.
                ParentTicketRulesFragment parentTicketRulesFragment = ParentTicketRulesFragment.newInstance(flight.getId());
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                if (getSupportFragmentManager().findFragmentByTag(ParentTicketRulesFragment.TAG) == null) {
                    addParentTicketRuleFragment(parentTicketRulesFragment, fragmentTransaction);
                } else {
                    showParentTicketRuleFragment(fragmentTransaction);
                }
            }
        }

        private void showParentTicketRuleFragment(FragmentTransaction fragmentTransaction) {
            fragmentTransaction.setCustomAnimations(R.anim.in_down, R.anim.out_down)
                    .show(getSupportFragmentManager().findFragmentByTag(ParentTicketRulesFragment.TAG))
                    .commitNow();
        }

        private void addParentTicketRuleFragment(ParentTicketRulesFragment parentTicketRulesFragment, FragmentTransaction fragmentTransaction) {
            // Marks the overlay as visible so that the next back press closes it instead of
            // finishing the activity.
            isParentTicketFragmentHidden = false;
            // commitNow adds the fragment into the ticket_details container synchronously, before
            // the buy and rules buttons are hidden.
            fragmentTransaction.setCustomAnimations(R.anim.in_down, R.anim.out_down)
                    .add(R.id.ticket_details, parentTicketRulesFragment, ParentTicketRulesFragment.TAG)
                    .commitNow();
            buy.setVisibility(View.GONE);
            rules.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the rules overlay first, and only a second press leaves the screen.
        if (isParentTicketFragmentHidden)
            finish();
        else
            onCloseClicked();
    }
}
