/*
 * Hosts a tabbed pager that holds the flight-ticket page and the hotel-ticket page. onCreate first
 * sets the layout and the toolbar, then links the TabLayout to the ViewPager, then flips the
 * pager, and only then sets the adapter. Because setupWithViewPager is called with automatic
 * refresh, the tabs are built when the adapter arrives later. The activity implements both
 * fragments' listener interfaces, which the hotel fragment's onAttach requires.
 */
package com.dranotor.bookflight.activities.HotelFlightBooks;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.google.android.material.tabs.TabLayout;

public class Hotel_FlightTicketsActivity extends AppCompatActivity implements HotelTicketFragment.OnHotelFragmentInteractionListener, FlightTicketFragment.OnTicketFragmentInteractionListener {
    private final String TAG = "Hotel_FlightActivity";
    private TextView toolbarTitle;
    private TabLayout tableLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_flight_tickets);
        initialToolbar();
        tableLayout = findViewById(R.id.tab_hotel_flight);
        viewPager = findViewById(R.id.view_pager_hotel_flight);
        // This runs before the adapter is set; the TabLayout picks up the page titles once
        // setUpViewPager supplies the adapter.
        tableLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Paired with the 180-degree rotation in the fragment view, so pages read upright while
        // the pager as a whole is flipped.
        viewPager.setRotation(180);
        setUpViewPager();
    }

    private void setUpViewPager() {
        // Uses the activity's support fragment manager, with this activity as the context for
        // page-title lookups.
        HotelFlightsPagerAdapter adapter = new HotelFlightsPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page-change listener only prints to the console. Position 0 reports whether
                // a fragment was found, and position 1 prints the index.
                switch (position) {
                    case 0:
                        // The tag is built from a fixed prefix and number followed by the current
                        // page index. The lookup result only chooses which line is printed.
                        FlightTicketFragment flightTicketFragment = (FlightTicketFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:2131297541:" + viewPager.getCurrentItem());
                        if (flightTicketFragment != null) {
                            System.out.println("not null");
                        } else {
                            System.out.println("null");
                        }
                        break;
                    case 1:
                        System.out.println("position = [" + position + "]");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Hides the three-dots button and shows the toolbar text and a bold title. It turns the
     * navigation button into a back arrow that closes the activity. The button is first set
     * invisible and then visible, so it ends up visible.
     */
    public void initialToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageButton three_dots = toolbar.findViewById(R.id.three_dots);
        three_dots.setVisibility(View.GONE);
        ImageButton rightButton = toolbar.findViewById(R.id.toolbar_navigation_btn);
        toolbar.findViewById(R.id.toolbar_navigation_btn).setVisibility(View.INVISIBLE);
        TextView toolbarText = toolbar.findViewById(R.id.toolbar_txt);
        toolbarText.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.ic_back);
        rightButton.setVisibility(View.VISIBLE);
        toolbarTitle = toolbar.findViewById(R.id.title);
        toolbarTitle.setTypeface(Utils.getBoldFont(this));
        toolbarTitle.setText(R.string.my_reserves);
        // The toolbar becomes the action bar only after its child views are configured.
        setSupportActionBar(toolbar);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this screen directly instead of going through back-press handling.
                finish();
            }
        });
    }

    /**
     * Kept as an empty implementation so the hotel fragment's onAttach check passes for this host.
     */
    @Override
    public void onHotelFragmentInteraction() {

    }

    @Override
    public void onFlightFragmentInteraction() {

    }
}
