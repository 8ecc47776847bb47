/*
 * Forwards page selections from a ViewPager and tab selections from a TabLayout to one optional
 * OnDomesticPageChangeCallBack as a position. The constructor registers the instance as the tab
 * layout's tab-selected listener. It must also be added to a ViewPager to receive page events.
 * With no callback set, both events are ignored.
 */
package com.dranotor.bookflight.activities.ticketrules;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class OnDomesticTicketRulesPagerChangeListener extends TabLayout.TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    private final String TAG = "OnDomesticTicketRulesPa";
    private OnDomesticPageChangeCallBack onDomesticPageChangeCallBack;
    private TabLayout tablayout;

    public OnDomesticTicketRulesPagerChangeListener(TabLayout tabLayout) {
        super(tabLayout);
        this.tablayout=tabLayout;
        tablayout.addOnTabSelectedListener(this);
    }

    public void setOnDomesticPageChangeCallBack(OnDomesticPageChangeCallBack onDomesticPageChangeCallBack) {
        this.onDomesticPageChangeCallBack = onDomesticPageChangeCallBack;
    }

    @Override
    public void onPageSelected(int position) {
        Log.d(TAG, "onPageSelected ");
        if (onDomesticPageChangeCallBack!=null)
            onDomesticPageChangeCallBack.onDomesticPageChanged(position);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (onDomesticPageChangeCallBack!=null)
            onDomesticPageChangeCallBack.onDomesticPageChanged(tab.getPosition());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
