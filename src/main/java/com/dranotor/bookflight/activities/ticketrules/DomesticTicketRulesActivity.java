/*
 * Shows the refund rules for a depart flight and an optional return flight as swipeable pages.
 * createIntent packs the two RefundPolicy2 extras, and onCreate turns them into a list of one or
 * two policies. A pager adapter makes one fragment per policy, and a tab layout is linked to the
 * pager. With only a depart policy the tabs are hidden. With two policies, each tab gets a custom
 * TextView whose font and color follow the selected page through onPageSelected.
 */
package com.dranotor.bookflight.activities.ticketrules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.searchModel.RefundPolicy2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DomesticTicketRulesActivity extends AppCompatActivity implements OnDomesticPageChangeCallBack, ViewPager.OnPageChangeListener {

    private final String TAG = "DomesticTicketRulesActi";
    TabLayout departureReturnFlightTabLayout;
    ViewPager departureReturnFlightViewPager;
    private OnDomesticTicketRulesPagerChangeListener onDomesticTicketRulesPagerChangeListener;
    /**
     * These are the extra keys under which createIntent stores the depart and return
     * RefundPolicy2, and under which getDataFromIntent reads them back.
     */
    public static final String DEPART_FLIGHT_PROPOSAL = "DEPART_FLIGHT_PROPOSAL";
    public static final String RETURN_FLIGHT_PROPOSAL = "RETURN_FLIGHT_PROPOSAL";
    private RefundPolicy2 departFlightRefundPolicy2;
    private RefundPolicy2 returnFlightRefundPolicy2;
    private List<RefundPolicy2> refundPolicy2s;

    /**
     * Pass null for returnRefundPolicy2 on a one-way trip; the activity then shows a single page
     * with no tabs. The values are read back with getSerializableExtra, so they travel as
     * Serializable.
     */
    public static Intent createIntent(Context context, RefundPolicy2 departRefundPolicy2, RefundPolicy2 returnRefundPolicy2) {
        Intent intent = new Intent(context, DomesticTicketRulesActivity.class);
        intent.putExtra(DEPART_FLIGHT_PROPOSAL, departRefundPolicy2);
        intent.putExtra(RETURN_FLIGHT_PROPOSAL, returnRefundPolicy2);

        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticket_rules);
        // The order matters. The list must exist before the pager adapter copies it. The pager
        // must be set before the tab layout is styled, because setupWithViewPager creates the tabs
        // that stylizeTabLayout reads by index.
        getDataFromIntent();
        setUpViewPager();
        setUpTabLayout();
        setUpOnBackPressed();

    }

    private void setUpOnBackPressed() {
        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setUpTabLayout() {
        Log.d(TAG, "setUpTabLayout ");


        // A null return policy means the list, and so the pager, has exactly one page, and tabs
        // are not needed.
        if (returnFlightRefundPolicy2 == null) {
            departureReturnFlightTabLayout.setVisibility(View.GONE);
        } else
            stylizeTabLayout();

    }

    private void stylizeTabLayout() {
        // One custom TextView is created for each adapter page, which matches the tabs that
        // setupWithViewPager created.
        for (int i = 0; i < departureReturnFlightViewPager.getAdapter().getCount(); i++) {


            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.text_tab_layout, null);

            textView.setTypeface(Utils.getFont(this));
            textView.setTextSize(15);
            textView.setTextColor(getResources().getColor(R.color.gray));
            departureReturnFlightTabLayout.getTabAt(i).setCustomView(textView);


        }
        // Selected-state styling runs only after every tab has a custom view, because it casts
        // getCustomView of tabs 0 and 1. Tab 1 exists here because this path runs only when there
        // are two policies.
        setViewPagerInitiateState();
    }

    private void setViewPagerInitiateState() {
        Log.d(TAG, "setViewPagerInitiateState ");
        // Page 0 starts out selected, so its tab turns bold in the primary color while tab 1 keeps
        // the gray regular style set above. The labels are written onto the custom views because
        // those views are what the tabs display.
        departureReturnFlightViewPager.setCurrentItem(0);
        ((TextView) departureReturnFlightTabLayout.getTabAt(0).getCustomView()).setTypeface(Utils.getBoldFont(this));
        ((TextView) departureReturnFlightTabLayout.getTabAt(0).getCustomView()).setTextColor(getResources().getColor(R.color.colorPrimary));
        ((TextView) departureReturnFlightTabLayout.getTabAt(0).getCustomView()).setText("پرواز رفت");
        ((TextView) departureReturnFlightTabLayout.getTabAt(1).getCustomView()).setText("پرواز برگشت");
    }

    private void setUpViewPager() {
        Log.d(TAG, "setUpViewPager ");
        departureReturnFlightTabLayout = (TabLayout) findViewById(R.id.tblDomesticTicketRules);

        departureReturnFlightViewPager = (ViewPager) findViewById(R.id.viewPagerDomesticTicketRules);
        // Two listeners are attached. TabLayoutOnPageChangeListener keeps the tab indicator in
        // step with swipes, and this activity restyles the tab labels in onPageSelected.
        departureReturnFlightViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(departureReturnFlightTabLayout));
        departureReturnFlightViewPager.addOnPageChangeListener(this);


        // The adapter copies refundPolicy2s, so getDataFromIntent must already have built it.
        departureReturnFlightViewPager.setAdapter(new DomesticTicketRulesPagarAdapter(getSupportFragmentManager(), refundPolicy2s));
        // This creates one tab per adapter page, titled from getPageTitle, and makes tab taps
        // change the page.
        departureReturnFlightTabLayout.setupWithViewPager(departureReturnFlightViewPager);
    }

    private void getDataFromIntent() {
        Log.d(TAG, "getDataFromIntent ");
        Intent intent = getIntent();
        // A missing extra yields null, and casting null succeeds, so a null
        // returnFlightRefundPolicy2 is the one-way signal used by the list and tab logic.
        departFlightRefundPolicy2 = ((RefundPolicy2) intent.getSerializableExtra(DEPART_FLIGHT_PROPOSAL));
        returnFlightRefundPolicy2 = ((RefundPolicy2) intent.getSerializableExtra(RETURN_FLIGHT_PROPOSAL));

        createListOfRefundPolicies();
    }

    private void createListOfRefundPolicies() {
        refundPolicy2s = new ArrayList<>();
        // The depart policy is always added at index 0, and the return policy, when present, at
        // index 1, which matches the tab order. The list therefore always holds one or two
        // entries.
        refundPolicy2s.add(departFlightRefundPolicy2);

        if (returnFlightRefundPolicy2 != null)
            refundPolicy2s.add(returnFlightRefundPolicy2);

    }


    /**
     * This is the OnDomesticPageChangeCallBack entry point, and it applies the same restyling as
     * onPageSelected.
     */
    @Override
    public void onDomesticPageChanged(int position) {
        Log.d(TAG, "onDomesticPageChanged ");

        setTabSelectedTypeFace(position);

    }

    private void setTabSelectedTypeFace(int position) {
        Log.d(TAG, "setTabSelectedTypeFace ");

        // Only the tab at position is highlighted. For example, position 1 with two pages gives
        // tab 0 the regular font in gray and tab 1 the bold font in colorPrimary. Both labels are
        // rewritten after every restyle.
        for (int i = 0; i < departureReturnFlightViewPager.getAdapter().getCount(); i++) {
            if (i == position) {
                ((TextView) departureReturnFlightTabLayout.getTabAt(i).getCustomView()).setTypeface(Utils.getBoldFont(this));
                ((TextView) departureReturnFlightTabLayout.getTabAt(i).getCustomView()).setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                ((TextView) departureReturnFlightTabLayout.getTabAt(i).getCustomView()).setTypeface(Utils.getFont(this));
                ((TextView) departureReturnFlightTabLayout.getTabAt(i).getCustomView()).setTextColor(getResources().getColor(R.color.gray));
            }
        }
        ((TextView) departureReturnFlightTabLayout.getTabAt(0).getCustomView()).setText("پرواز رفت");
        ((TextView) departureReturnFlightTabLayout.getTabAt(1).getCustomView()).setText("پرواز برگشت");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy ");
    }

    @Override
    public void onPageSelected(int position) {
        // The ViewPager calls this both on a swipe and on a tab tap, since setupWithViewPager
        // turns a tab tap into a page change.
        setTabSelectedTypeFace(position);

    }

    /**
     * The scroll callbacks are required by ViewPager.OnPageChangeListener but have nothing to do
     * here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
