/*
 * Holds the views of the ticket rules overlay and lets its owner switch between loading, error,
 * server-error and content states by setting each view's visibility. The constructor looks up
 * every view and hooks the toolbar back button to a click listener that forwards to
 * OnTicketRulesFragmentVHListener. setAdapter fills the pager and tabs once rules are available.
 */
package com.dranotor.bookflight.activities.FlightDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.FlightDetails.adapters.TicketRulesPagerAdapter;
import com.dranotor.bookflight.essetials.Utils;
import com.google.android.material.tabs.TabLayout;
import com.tuyenmonkey.mkloader.MKLoader;

public class ParentTicketRulesFragmentVH extends RecyclerView.ViewHolder {
    private TextView toolbar_title;
    private ImageButton backButton;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private MKLoader progressBar;
    private TextView error_message;
    private TextView serverErrorMessage;
    /**
     * May be null, both before it is set and after setListenerNull; close clicks are then ignored.
     */
    private OnTicketRulesFragmentVHListener onTicketRulesFragmentVHListener;
    private View toolbar_view;

    public ParentTicketRulesFragmentVH(View itemView) {
        super(itemView);
        // The title is looked up inside the included toolbar view, while the back button is looked
        // up from the root item view.
        toolbar_view = itemView.findViewById(R.id.ticket_rules_toolbar);
        toolbar_title = toolbar_view.findViewById(R.id.text_toolbar_ticket_rules);
        toolbar_title.setTypeface(Utils.getFont(itemView.getContext()));
        backButton = itemView.findViewById(R.id.toolbar_navigation_btn);
        backButton.setOnClickListener(new OnCloseButtonClickListener());
        viewPager = itemView.findViewById(R.id.ticket_rules_viewpager);
        tabLayout = itemView.findViewById(R.id.ticket_rules_tabs);
        progressBar = itemView.findViewById(R.id.ticketRulesProgressBar);
        error_message = itemView.findViewById(R.id.txtNoRules);
        serverErrorMessage = itemView.findViewById(R.id.txtNoRulesServerError);
    }

    public void setErrorMessageVisibilityStatus(int visibilityStatus) {
        error_message.setVisibility(visibilityStatus);
    }

    public void setServerErrorMessageVisibilityStatus(int visibilityStatus) {
        serverErrorMessage.setVisibility(visibilityStatus);

    }

    public void setProgressBarVisibilityStatus(int visibilityStatus) {
        progressBar.setVisibility(visibilityStatus);
    }

    public void setViewPagerVisibilityStatus(int visibilityStatus) {
        viewPager.setVisibility(visibilityStatus);
    }

    public void setTablayoutVisibilityStatus(int visibilityStatus) {
        tabLayout.setVisibility(visibilityStatus);
    }

    public void setOnTicketRulesFragmentVHListener(OnTicketRulesFragmentVHListener onTicketRulesFragmentVHListener) {
        this.onTicketRulesFragmentVHListener = onTicketRulesFragmentVHListener;
    }

    /**
     * setupWithViewPager builds one tab per adapter page from the page titles. Each tab then gets
     * a custom TextView in the app font that carries that title. Tab 1 is selected at the end, so
     * the adapter must supply at least two pages, since getTabAt returns null for a missing index.
     */
    public void setAdapter(TicketRulesPagerAdapter ticketRulesPagerAdapter) {
        viewPager.setAdapter(ticketRulesPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        LayoutInflater layoutInflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (viewPager != null && viewPager.getAdapter() != null) {
            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.text_tab_layout, null);
                tv.setTypeface(Utils.getFont(this.itemView.getContext()));
                tv.setText(tabLayout.getTabAt(i).getText());
                tabLayout.getTabAt(i).setCustomView(tv);
            }
            tabLayout.getTabAt(1).select();
        }
    }

    /**
     * After this call the close button does nothing until a listener is set again.
     */
    public void setListenerNull(){
        onTicketRulesFragmentVHListener = null;
    }

    private class OnCloseButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if(onTicketRulesFragmentVHListener != null)
                onTicketRulesFragmentVHListener.onCloseClicked();
        }
    }

    /**
     * Implemented by the owner of this holder to react to the toolbar back button.
     */
    public interface OnTicketRulesFragmentVHListener {
        void onCloseClicked();
    }
}
