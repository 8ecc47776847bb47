/*
 * Binds the available-flights screen: a toolbar, filter and sort controls, previous and next day
 * buttons, the result list, several loading layouts and the empty and failure messages. The
 * constructor looks up every view once, fills the toolbar text from the shared UserData instance,
 * and wires the click handlers. Each click handler forwards to one
 * OnDepartAvailableViewHolderClickListener that is supplied later through its setter. After that,
 * the screen code switches parts on and off through setters that take View visibility constants or
 * enabled flags.
 */
package com.dranotor.bookflight.activities.DepartFlight.ViewHolders;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dranotor.bookflight.R;
import com.dranotor.bookflight.customView.CustomRecyclerView;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.felipecsl.gifimageview.library.GifImageView;
import com.tuyenmonkey.mkloader.MKLoader;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;

public class AvailableFragment_VH extends RecyclerView.ViewHolder {
    private static final String TAG = "AvailableFragment_VH";
    private final Toolbar myToolbar;
    private final ImageButton toolbarNavigation;
    private final TextView toolbarSubtitle;
    private final TextView toolbarTitle;
    private final TextView filterText;
    private View footer, sort, filter;
    private View nextDayView;
    private View prevDayView;
    private CustomRecyclerView available_recycler_view;
    private MKLoader progressBar;
    private TextView not_available_flight_text;
    private View azarBelitHeader;
    /**
     * Single callback target for every control. It stays null until
     * setOnDepartAvailableViewHolderClickListener is called, and the click handlers read it only
     * when a click happens.
     */
    private OnDepartAvailableViewHolderClickListener onDepartAvailableViewHolderClickListener;
    private WebView arzaneBelitBanner;
    private TextView farous_text;
    private View failedResponseView;
    private View zero_filtered_items;

    /**
     * The parent value picks which leg the toolbar describes, and the trip type of 3 read from
     * UserData overrides it. For example, parent 2 on a round trip titles the toolbar destination
     * to origin and shows the return date.
     */
    public AvailableFragment_VH(View itemView, int parent) {
        super(itemView);


        this.failedResponseView = itemView.findViewById(R.id.failedLayout);
        this.zero_filtered_items = itemView.findViewById(R.id.zero_filtered_items);

        UserData userData = UserData.getInstance();
        filterText = (TextView) itemView.findViewById(R.id.filterText);
        myToolbar = (Toolbar) itemView.findViewById(R.id.available_toolbar);
        // The navigation button and the title are searched inside myToolbar, so the toolbar must
        // be assigned first. The subtitle is searched from the whole item view.
        toolbarNavigation = ((ImageButton) myToolbar.findViewById(R.id.toolbar_navigation_btn));
        toolbarNavigation.setImageResource(R.drawable.ic_back);
        toolbarNavigation.setOnClickListener(new OnCloseIconCLickListener());
        toolbarSubtitle = (TextView) itemView.findViewById(R.id.toolbar_subtitle);
        toolbarTitle = (TextView) myToolbar.findViewById(R.id.text_toolbar_flight);
        // Must run after toolbarTitle and toolbarSubtitle are assigned, because it writes to both
        // fields.
        bindToolbarText(itemView, parent, userData);


        azarBelitHeader = itemView.findViewById(R.id.azarBelitHeader);


        footer = itemView.findViewById(R.id.depart_flight_activity_footer);
        filter = itemView.findViewById(R.id.view_filter);
        filter.setOnClickListener(new OnFilterClickListener());


        sort = itemView.findViewById(R.id.view_sort);
        sort.setOnClickListener(new OnSortClickListener());

        available_recycler_view = (CustomRecyclerView) itemView.findViewById(R.id.available_recycler_view);
        // A RecyclerView lays out no items without a layout manager. The default
        // LinearLayoutManager gives a vertical list.
        available_recycler_view.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

        progressBar = (MKLoader) itemView.findViewById(R.id.progressBar);
        not_available_flight_text = (TextView) itemView.findViewById(R.id.warning);

        nextDayView = itemView.findViewById(R.id.next_day);
        prevDayView = itemView.findViewById(R.id.back_day);
        nextDayView.setOnClickListener(new OnNextDayClickListener());
        prevDayView.setOnClickListener(new OnPrevDayClickListener());

        // trip type 3: multi-destination, no day navigation
        if (userData.getTripType() == 3) {
            nextDayView.setVisibility(View.GONE);
            prevDayView.setVisibility(View.GONE);
        }

        farous_text = (TextView) itemView.findViewById(R.id.text_farous);
    }

    /**
     * In multi-destination mode only the first entry of the origin-destination list is shown, so
     * that list must not be empty. The title adds the Persian-calendar and Gregorian dates of that
     * first leg and hides the subtitle.
     */
    private void bindToolbarText(View itemView, int parent, UserData userData) {
        if (userData.getTripType() == 3) {
            String origin = userData.getOriginDestinationInformationList().get(0).getOrigin().getLocationName();
            String destination = userData.getOriginDestinationInformationList().get(0).getDestination().getLocationName();
            String departDateLong = Utils.getDepartDateLongV2(userData.getOriginDestinationInformationList().get(0).getDeparturePersianCalendar());
            String departDateLongMiladi = Utils.getDepartDateLongMiladi(userData.getOriginDestinationInformationList().get(0).getDeparturePersianCalendar());

            toolbarTitle.setText("مسیر اول: " + origin + " " + itemView.getContext().getResources().getString(R.string.to) +
                    " " + destination + "\n" +
                    departDateLong + "-" + departDateLongMiladi + "  جزییات بیشتر...");
            toolbarSubtitle.setVisibility(View.GONE);

            // This click is wired only in multi-destination mode. Unlike the other handlers it
            // checks for a missing callback, so a click that arrives before the callback is set
            // does nothing.
            toolbarTitle.setOnClickListener(v -> {
                if (onDepartAvailableViewHolderClickListener != null) {
                    onDepartAvailableViewHolderClickListener.onMultiDestDetailsClicked();
                }
            });
        } else {
            // parent 1: depart list, 2: return list, otherwise both legs
            if (parent == 1) {
                toolbarTitle.setText(userData.getOrigin().getName() + " " + itemView.getContext().getResources().getString(R.string.to) +
                        " " + userData.getDestination().getName() + "  " + (userData.isRounded() ? itemView.getContext().getResources().getString(R.string.oneWay) : "")
                );
            } else if (parent == 2) {
                toolbarTitle.setText(userData.getDestination().getName() + " " + itemView.getContext().getResources().getString(R.string.to) +
                        " " + userData.getOrigin().getName() + "  " + (userData.isRounded() ? itemView.getContext().getResources().getString(R.string.text_return) : "")
                );
            } else {
                toolbarTitle.setText(userData.getOrigin().getName() + " " + itemView.getContext().getResources().getString(R.string.to) +
                        " " + userData.getDestination().getName() + "  " +
                        (userData.isRounded() ? "-" + itemView.getContext().getResources().getString(R.string.oneWay) + " " + itemView.getContext().getResources().getString(R.string.text_return) : "")
                );
            }
            // The subtitle is chosen with the same parent value as the title. Parent 1 shows only
            // the depart date and parent 2 only the return date.
            if (parent == 1) {
                toolbarSubtitle.setText(Utils.getDepartDateLong());
            } else if (parent == 2) {
                toolbarSubtitle.setText(Utils.getReturnDateLong());
            } else {
                String departDate = Utils.getDepartDateLong() + "-" + Utils.getDepartDateLongMiladi();
                // On a round trip the subtitle becomes four dates joined by dashes: depart long,
                // depart Gregorian, return long and return Gregorian. The size is then set to 11
                // sp.
                if (userData.isRounded()) {
                    departDate += "-" + Utils.getReturnDateLong() + "-" + Utils.getReturnDateLongMiladi();
                }
                toolbarSubtitle.setText(departDate);
                toolbarSubtitle.setTextSize(11);
            }
        }
    }

    /**
     * This setter and the similar ones that follow take View.VISIBLE, View.INVISIBLE or View.GONE
     * and pass the value straight through.
     */
    public void setAzarBelitHeaderVS(int status) {
        azarBelitHeader.setVisibility(status);
    }

    /**
     * The layout is looked up on every call. A VISIBLE request reloads the asset animation and
     * restarts it, while other values only change visibility and do not stop the animation.
     */
    public void bindAzarBelitLoadingLayout(int visibilityStatus) {
        View azarbelitProgressBarLayout = itemView.findViewById(R.id.azarbelitProgressBarLayout);
        if (visibilityStatus == View.VISIBLE) {
            LottieAnimationView oleLoading = azarbelitProgressBarLayout.findViewById(R.id.loading);
            oleLoading.setAnimation("loading.json");
            oleLoading.playAnimation();
        }
        azarbelitProgressBarLayout.setVisibility(visibilityStatus);
    }

    /**
     * The asset GIF is read fully into a byte array and the stream is closed by
     * try-with-resources. Any failure while reading is swallowed, and the layout is still shown,
     * only without the animation.
     */
    public void bindBaahamroLoadingLayout(int visibilityStatus) {
        View azarbelitProgressBarLayout = itemView.findViewById(R.id.baahamroProgressBarLayout);
        if (visibilityStatus == View.VISIBLE) {
            GifImageView oleLoading = azarbelitProgressBarLayout.findViewById(R.id.loading);
            try (InputStream gifStream = itemView.getContext().getAssets().open("loading.gif")) {
                byte[] bytes = IOUtils.toByteArray(gifStream);
                oleLoading.setBytes(bytes);
                oleLoading.startAnimation();
            } catch (Exception ex) {

            }
        }
        azarbelitProgressBarLayout.setVisibility(visibilityStatus);
    }

    /**
     * Unlike the other two loading layouts, this one starts no animation and only changes
     * visibility.
     */
    public void bindSaatraapLoadingLayout(int visibility){
        View saatraapProgressBarLayout = itemView.findViewById(R.id.saatraapProgressBarLayout);
        saatraapProgressBarLayout.setVisibility(visibility);
    }

    public void setFailedResponseViewVS(int status) {
        this.failedResponseView.setVisibility(status);
    }

    public void setFarousTextVisibilityStatus(int status) {
        farous_text.setVisibility(status);
    }

    public void setToolbarSubtitleText(String subtitle) {
        toolbarSubtitle.setText(subtitle);
    }

    /**
     * No layout holds the banner, so it stays null and there is nothing to show or hide.
     */
    public void setBannerVisibility(int status) {
        if (arzaneBelitBanner != null)
            arzaneBelitBanner.setVisibility(status);
    }

    public void setFilterLayoutVisibilityStatus(int status) {
        filter.setVisibility(status);
    }

    public void setSortLayoutVisibilityStatus(int status) {
        sort.setVisibility(status);
    }

    /**
     * A disabled view does not run its click listener, so the previous day and next day callbacks
     * stop firing while these are false.
     */
    public void setNextDayEnabled(boolean enable) {
        nextDayView.setEnabled(enable);
    }

    public void setPrevDayEnabled(boolean enable) {
        prevDayView.setEnabled(enable);
    }

    /**
     * The adapter can be swapped at any time, for example after a filter is applied. The list
     * keeps the layout manager set in the constructor.
     */
    public void setAvailableAdapter(RecyclerView.Adapter adapter) {
        available_recycler_view.setAdapter(adapter);
    }

    public void setProgressBarVisibilityStatus(int status) {
        progressBar.setVisibility(status);
    }

    public void setNotAvailableFlightVisibilitystatus(int status) {
        not_available_flight_text.setVisibility(status);
    }

    public void setZeroFilteredItemMessageVS(int status) {

        zero_filtered_items.setVisibility(status);

    }


    public void setAvailableListVisibilityStatus(int status) {
        available_recycler_view.setVisibility(status);
    }

    /**
     * This handler and the close, sort and filter handlers call the callback without a null check.
     * The callback must therefore be set before these views can be clicked.
     */
    private class OnNextDayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onDepartAvailableViewHolderClickListener.onNextDayClicked();
        }
    }

    private class OnPrevDayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onDepartAvailableViewHolderClickListener.onPrevDayClicked();
        }
    }

    private class OnCloseIconCLickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onDepartAvailableViewHolderClickListener.onCloseClicked();
        }
    }

    private class OnSortClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onDepartAvailableViewHolderClickListener.onSortClicked();
        }
    }

    private class OnFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onDepartAvailableViewHolderClickListener.onFilterClicked();
        }
    }

    /**
     * Returning false leaves the touch event unconsumed, so the view's own touch handling still
     * runs after the callback.
     */
    private class OnArzanBelitTouchEventListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (onDepartAvailableViewHolderClickListener != null) {
                onDepartAvailableViewHolderClickListener.onOpenArzaneBelitBanner();
            }
            return false;
        }
    }

    private class OnFilterActionListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onDepartAvailableViewHolderClickListener.onFilterButtonClicked();
        }
    }

    /**
     * Replaces any earlier callback. Because each handler reads the field at click time, the new
     * target takes effect at once for every control.
     */
    public void setOnDepartAvailableViewHolderClickListener(OnDepartAvailableViewHolderClickListener onDepartAvailableViewHolderClickListener) {
        this.onDepartAvailableViewHolderClickListener = onDepartAvailableViewHolderClickListener;
    }

    public void setFooterVisibilityStatus(int status) {
        footer.setVisibility(status);
    }

    /**
     * The view is looked up on each call instead of being cached in a field.
     */
    public void setAdMottoVisibilityStatus(int status) {
        itemView.findViewById(R.id.ads_motto_captan).setVisibility(status);
    }

    /**
     * Passes the flag to the list's setAnimate.
     */
    public void setRecyclerViewAnimation(boolean status) {
        available_recycler_view.setAnimate(status);
    }

    /**
     * INVISIBLE hides the three-dots view inside the header but keeps its space in the layout,
     * unlike GONE.
     */
    public void setNavButtonGoneForSaatraap() {
        View header = itemView.findViewById(R.id.header);
        View finalComp = header.findViewById(R.id.three_dots);
        finalComp.setVisibility(View.INVISIBLE);
    }


    /**
     * The screen implements this to react to the holder's controls. The close, sort, filter,
     * previous day and next day methods are each triggered by one wired view, and
     * onMultiDestDetailsClicked by a toolbar title click in multi-destination mode.
     */
    public interface OnDepartAvailableViewHolderClickListener {
        void onCloseClicked();

        void onSortClicked();

        void onFilterClicked();

        void onPrevDayClicked();

        void onNextDayClicked();

        void onOpenArzaneBelitBanner();

        void onFilterButtonClicked();

        void onMultiDestDetailsClicked();
    }
}
