/*
 * Binds the toolbar of the flight-list screen: a back button, a title built from the search in
 * UserData, a subtitle with the departure date, and a filter button. A tap on the back icon goes
 * to the registered OnReturnFlightActivityInteractionListener as onCloseClicked. The setters let
 * the screen change the title, subtitle, icon and visibilities later on.
 */
package com.dranotor.bookflight.activities.ReturnFlight;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;

/**
 * The view passed to the constructor is the screen's root, and every widget is looked up inside
 * it.
 */
public class ReturnFlightActivity_ViewHolder extends RecyclerView.ViewHolder{

    private final Toolbar myToolbar;
    private final ImageButton toolbarNavigation;
    private final TextView toolbarTitle;
    private final TextView toolbarFiltertext = null;
    private final TextView toolbarSubtitle;
    private Button filterAction;
    private OnReturnFlightActivityInteractionListener onReturnFlightActivityInteractionListener;


    /**
     * Precondition: UserData must already hold an origin and a destination, and the layout must
     * contain the toolbar with its navigation button and title inside it.
     */
    public ReturnFlightActivity_ViewHolder(View v) {
        super(v);
        System.out.println("ReturnFlightActivity_ViewHolder");
        UserData mUserData = UserData.getInstance();
        myToolbar = (Toolbar) v.findViewById(R.id.available_toolbar);
        // The navigation button and title are looked up inside the toolbar, while the subtitle and
        // filter button are looked up in the whole view.
        toolbarNavigation = (ImageButton) myToolbar.findViewById(R.id.toolbar_navigation_btn);
        toolbarNavigation.setImageResource(R.drawable.ic_back);
        toolbarNavigation.setOnClickListener(new OnCloseIconCLickListener());
        toolbarTitle = (TextView) myToolbar.findViewById(R.id.text_toolbar_flight);
        toolbarTitle.setTypeface(Utils.getBoldFont(v.getContext()));
        // The destination comes first and the origin second, followed by the backWay string only
        // when the trip is round; destination A, origin B and a round trip give "A <to> B
        // <backWay>".
        toolbarTitle.setText(mUserData.getDestination().getName() + " " + v.getContext().getResources().getString(R.string.to)
                + " " + mUserData.getOrigin().getName() + "  " + (mUserData.isRounded() ? v.getContext().getResources().getString(R.string.backWay) : ""));
        toolbarSubtitle = (TextView) v.findViewById(R.id.toolbar_subtitle);
        toolbarSubtitle.setText(Utils.getDepartDateLong());
        filterAction = v.findViewById(R.id.btnFilter);
        filterAction.setOnClickListener(new ReturnFlightActivity_ViewHolder.OnFilterActionListener());
    }

    /**
     * Must be called before the user taps the back icon, because the click handler calls this
     * listener without a null check.
     */
    public void setOnReturnFlightActivityInteractionListener(OnReturnFlightActivityInteractionListener onReturnFlightActivityInteractionListener) {
        this.onReturnFlightActivityInteractionListener = onReturnFlightActivityInteractionListener;
    }

    public void setFilterActionButtonVisibilityStatus(int visibilityStatus){
        filterAction.setVisibility(visibilityStatus);
    }

    public void setToolbarFiltertextVisibilityStatus(int visibilityStatus) {
        if (toolbarFiltertext != null) {
            toolbarFiltertext.setVisibility(visibilityStatus);
        }
    }

    public void setToolbarTitleText(String title){
        toolbarTitle.setText(title);
    }

    /**
     * Overload that takes a string resource id instead of text.
     */
    public void setToolbarTitleText(int titleRId){ toolbarTitle.setText(titleRId);}

    public void setToolbarTitleVisibilityStatus(int visibilityStatus) {
        toolbarTitle.setVisibility(visibilityStatus);
    }

    public void setToolbarSubtitletext(String subtitle) {
        toolbarSubtitle.setText(subtitle);
    }

    public void setToolbarSubtitleVisibilityStatus(int visibilityStatus){
        toolbarSubtitle.setVisibility(visibilityStatus);
    }

    /*********************** listeners ****************************/

    /*********************** onClick ******************************/

    private class OnCloseIconCLickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            System.out.println("ReturnFlightActivity_ViewHolder");
            System.out.println("OnCloseIconCLickListener.onClick");
            // Close taps are forwarded to the listener, and nothing else in this class calls it.
            onReturnFlightActivityInteractionListener.onCloseClicked();
        }
    }

    public void setToolbarNavigationImageResource(int newImageRId){
        toolbarNavigation.setImageResource(newImageRId);
    }

    private class OnFilterActionListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            System.out.println("ReturnFlightActivity_ViewHolder");
            System.out.println("OnFilterActionListener.onClick");
        }
    }

    /**
     * Callback contract for the screen hosting this toolbar; of its two methods, only
     * onCloseClicked is called from here.
     */
    public interface OnReturnFlightActivityInteractionListener{

        void onFilterActionClicked();

        void onCloseClicked();
    }
}
