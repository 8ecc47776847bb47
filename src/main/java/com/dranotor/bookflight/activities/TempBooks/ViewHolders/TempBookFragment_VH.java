/*
 * Binds the temporary-booking detail screen: a countdown of hours, minutes and seconds, the total
 * price, a tabbed ViewPager, a loader and two payment buttons. Button clicks go to an optional
 * TempBookFragmentListener, registered with setOnTempBookFragmentListener and dropped with
 * setListenerNull. While no listener is set, clicks are ignored. Each section's visibility is set
 * separately by the caller, and setAdapter must receive an adapter with at least one page.
 */
package com.dranotor.bookflight.activities.TempBooks.ViewHolders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.TempBooks.adapters.ViewPagerAdapter;
import com.dranotor.bookflight.essetials.Utils;
import com.google.android.material.tabs.TabLayout;
import com.tuyenmonkey.mkloader.MKLoader;

import java.text.NumberFormat;
import java.util.Locale;

public class TempBookFragment_VH extends RecyclerView.ViewHolder {
    private LinearLayout timerLayout;
    private TextView total_count, minute, second, hour;
    private final ViewPager viewPager;
    private final TabLayout tabLayout;
    private final MKLoader progressBar;
    private Button buyCash, buyCredit;
    private View buttons_row, total_count_row;
    private TempBookFragmentListener tempBookFragmentListener;

    /**
     * This is the callback for the two payment buttons: onBuyCash for the cash button and
     * onBuyCredit for the credit button.
     */
    public interface TempBookFragmentListener {
        void onBuyCash();

        void onBuyCredit();
    }

    public TempBookFragment_VH(View itemView) {
        super(itemView);
        timerLayout = itemView.findViewById(R.id.timerLayout);
        hour = itemView.findViewById(R.id.txtHour);
        minute = itemView.findViewById(R.id.txtMinute);
        second = itemView.findViewById(R.id.txtSecond);
        total_count = itemView.findViewById(R.id.txtTotalCount);

        viewPager = itemView.findViewById(R.id.view_pager);
        tabLayout = itemView.findViewById(R.id.tabLayout);
        progressBar = itemView.findViewById(R.id.progress_bar);
        buttons_row = itemView.findViewById(R.id.buttons_row);
        total_count_row = itemView.findViewById(R.id.total_count_row);
        buyCredit = itemView.findViewById(R.id.btnCreditPay);
        buyCredit.setTypeface(Utils.getFont(itemView.getContext()));
        buyCredit.setOnClickListener(new OnBuyCreditClickListener());

        buyCash = itemView.findViewById(R.id.btnCashPay);
        buyCash.setTypeface(Utils.getFont(itemView.getContext()));
        buyCash.setOnClickListener(new OnBuyCashClickListener());
    }

    public void setTimeLayoutVisibilityStatus(int visibility) {
        timerLayout.setVisibility(visibility);
    }

    public void setOnTempBookFragmentListener(TempBookFragmentListener tempBookFragmentListener) {
        this.tempBookFragmentListener = tempBookFragmentListener;
    }

    public void setButtonsRowVisibilityStatus(int visibility) {
        buttons_row.setVisibility(visibility);
    }

    @SuppressLint("DefaultLocale")
    public void setTimer(long hours, long minutes, long seconds, boolean isValid) {
        // Each unit is zero-padded to two digits. Hours and minutes get a " : " separator in
        // front, and seconds do not. For example, (1, 5, 42) shows " : 01", " : 05" and "42".
        // Values of 10 or more are shown as they are, so 123 hours shows " : 123".
        if (isValid) {
            if (hours < 10) {
                this.hour.setText(" : 0" + String.valueOf(hours));
            } else {
                this.hour.setText(" : " + String.valueOf(hours));
            }

            if (minutes < 10) {
                this.minute.setText(" : 0" + String.valueOf(minutes));
            } else {
                this.minute.setText(" : " + String.valueOf(minutes));
            }

            if (seconds < 10) {
                this.second.setText("0" + String.valueOf(seconds));
            } else {
                this.second.setText(String.valueOf(seconds));
            }
        } else {
            // Only the minute field gets the placeholder text and the 20sp size. The hour and
            // second fields keep their previous text, and a later valid call does not restore the
            // minute field's original size.
            minute.setText("نامشخص");
            minute.setTextSize(20f);
        }
    }

    public void setTotalCountRowVisibilityStatus(int visibility) {
        total_count_row.setVisibility(visibility);
    }

    public void setProgressBarVisibilityStatus(int visibility) {
        progressBar.setVisibility(visibility);
    }

    public void setViewPagerVisibilityStatus(int visibility) {
        viewPager.setVisibility(visibility);
    }

    public void setTablayoutVisibilityStatus(int visibility) {
        tabLayout.setVisibility(visibility);
    }

    public void setAdapter(ViewPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        LayoutInflater inflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each tab is replaced by an inflated TextView that copies the tab's title, so the custom
        // font is applied. The view is inflated with no parent because the tab becomes its parent.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            @SuppressLint("InflateParams") TextView tabTextLayout = (TextView) inflater.inflate(R.layout.text_tab_layout, null);
            tabTextLayout.setTypeface(Utils.getFont(itemView.getContext()));
            tabTextLayout.setText(tabLayout.getTabAt(i).getText());
            tabLayout.getTabAt(i).setCustomView(tabTextLayout);
        }
        // getTabAt(0) returns null when the adapter has no pages, so the select call needs at
        // least one page.
        tabLayout.getTabAt(0).select();
        // setRotation sets an absolute angle, so calling setAdapter again leaves the pager at 180
        // degrees rather than turning it further.
        viewPager.setRotation(180);
    }

    public void setTotalCountText(int totalCount) {
        // Formatting with Locale.US groups digits with commas. For example, 1250000 becomes
        // "1,250,000", followed by the currency word.
        String strTotalCount = NumberFormat.getNumberInstance(Locale.US).format(totalCount);
        total_count.setText(strTotalCount + " تومان");
    }

    /**
     * The click classes read tempBookFragmentListener at click time. A listener set or cleared
     * after the constructor therefore takes effect on the next click.
     */
    private class OnBuyCreditClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (tempBookFragmentListener != null) {
                tempBookFragmentListener.onBuyCredit();
            }
        }
    }

    private class OnBuyCashClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (tempBookFragmentListener != null) {
                tempBookFragmentListener.onBuyCash();
            }
        }
    }

    /**
     * After this call, both payment buttons do nothing until a new listener is set, and this
     * holder no longer keeps a reference to the old one.
     */
    public void setListenerNull() {
        tempBookFragmentListener = null;
    }
}
