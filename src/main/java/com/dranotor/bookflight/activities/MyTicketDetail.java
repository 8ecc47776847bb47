/*
 * Ticket detail screen built from a JSON Entity passed in the TicketDetail extra. Fields of the
 * first itinerary fill the route, date, times and airline views. A RecyclerView lists passengers
 * from the entity's ticket JSON, and a button opens the ticket page in a browser using the request
 * id. If the JSON yields no entity, the whole task is cleared and MainActivity starts instead. The
 * airline logo comes from a local file first and falls back to a remote image when that load
 * fails.
 */
package com.dranotor.bookflight.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.adapters.PassengersDetailAdpter;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.ListOfCities;
import com.dranotor.bookflight.models.pnr.UserTicketItinerary;
import com.dranotor.bookflight.models.ticket.Entity;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class MyTicketDetail extends ParentActivity {
    private Entity entity;
    /**
     * Set to true at start and again on each Show Ticket tap; onBackPressed uses the default back
     * handling only while it is true.
     */
    private boolean first = true;
    private View header;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_ticket_detail);
        overridePendingTransition(R.anim.in_right, R.anim.out_right);
        mProgressBar = findViewById(R.id.progressBar_my_tickets);
        // Gson returns null for a null or empty string, which leads to the fallback below.
        entity = new Gson().fromJson(getIntent().getExtras().getString("TicketDetail"), Entity.class);

        if (entity == null) {
            Intent intent = new Intent(this, activity.MainActivity.class);
            // finishAffinity closes this activity and those below it in the task before
            // MainActivity starts.
            ActivityCompat.finishAffinity(this);
            startActivity(intent);

        } else {
            initialToolbar();
            ListOfCities.init();
            ListOfCities listOfCities = ListOfCities.getInstance();
            // 65 dp converted to pixels: at density 2.0 this gives 130 px, used for both the logo
            // width and height.
            float logo_size = getResources().getDisplayMetrics().density * 65;
            int logo_size_px = (int) logo_size;
            // Only the first itinerary is shown, so the list needs at least one entry. The date
            // text is built from the first ten characters of its created date, or from the
            // text_unclear string when that date is null.
            UserTicketItinerary itinerary = entity.getUserTicketItineraries().get(0);
            ((TextView) findViewById(R.id.text_airLine)).setTypeface(Utils.getBoldFont(this));

            ((TextView) findViewById(R.id.text_src)).setText(listOfCities.getCityName(itinerary.getOrigin()));
            ((TextView) findViewById(R.id.text_src)).setTypeface(Utils.getBoldFont(this));

            ((TextView) findViewById(R.id.text_des)).setText(listOfCities.getCityName(itinerary.getDestination()));
            ((TextView) findViewById(R.id.text_des)).setTypeface(Utils.getBoldFont(this));

            ((TextView) findViewById(R.id.date)).setText(Utils.setTimeFromMiladi2(
                    itinerary.getCreatedDate()!=null? itinerary.getCreatedDate().substring(0, 10):getString(R.string.text_unclear)));
            ((TextView) findViewById(R.id.date)).setTypeface(Utils.getBoldFont(this));

            // Takes characters 11 to 15 of the departure time. A null value or a string that is
            // too short throws, and the field shows --- instead.
            try {
                ((TextView) findViewById(R.id.text_src_time)).setText(itinerary.getDepartureDateTime().substring(11, 16));
            } catch (Exception e) {
                ((TextView) findViewById(R.id.text_src_time)).setText("---");
            }
            ((TextView) findViewById(R.id.text_src_time)).setTypeface(Utils.getBoldFont(this));
            // Hides the refund next-step button that sits inside the header layout.
            findViewById(R.id.header).findViewById(R.id.btnRefundPassengers_Next_Step).setVisibility(View.GONE);
            try {
                ((TextView) findViewById(R.id.text_src_time)).setText(itinerary.getDepartureDateTime().substring(11, 16));
            } catch (Exception e) {
                ((TextView) findViewById(R.id.text_src_time)).setText("---");
            }
            try {
                ((TextView) findViewById(R.id.text_des_time)).setText(itinerary.getArrivalDateTime().substring(11, 16));
            } catch (Exception e) {
                ((TextView) findViewById(R.id.text_des_time)).setText("---");
            }
            ((TextView) findViewById(R.id.text_des_time)).setTypeface(Utils.getBoldFont(this));

            //logo air line
            try {
                // Logo sources are tried in this order: airline id, then airline code, then the
                // entity's transporter id, then the launcher icon. The airline name below is
                // looked up by airline id whichever source gave the logo.
                if (itinerary.getAirlineId() != null) {
                    makeAirlineLogo(logo_size_px, itinerary.getAirlineId());
                } else if (itinerary.getAirline_code() != null) {
                    makeAirlineLogo(logo_size_px, itinerary.getAirline_code());
                } else if (entity.getTransporterId() != null) {
                    makeAirlineLogo(logo_size_px, entity.getTransporterId());
                } else {
                    Picasso.with(this).load(R.mipmap.ic_launcher).resize(logo_size_px, logo_size_px).into((ImageView) findViewById(R.id.img_airLine));
                }
                ((TextView) findViewById(R.id.text_airLine)).setText(Utils.getAirLineName(itinerary.getAirlineId()));
            } catch (Exception e) {
                // Any exception from the logo or name lookup is only printed, so the rest of the
                // screen still loads.
                e.printStackTrace();
            }

            RecyclerView passengers = findViewById(R.id.passengers);
            passengers.setLayoutManager(new LinearLayoutManager(this));
            // The adapter receives the entity's ticket JSON data and builds the passenger rows
            // from it.
            passengers.setAdapter(new PassengersDetailAdpter(entity.getTicketJsonData()));
            Button showTicket = findViewById(R.id.showTicket);
            showTicket.setTypeface(Utils.getFontIranSans(this));
            showTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    first = true;
                    showTicket();
                }
            });
        }
    }

    private void makeAirlineLogo(final int size, final String airline_code) {
        // Picasso first tries the file from Utils.getFileAirlineLogo, resized to size by size.
        Picasso.with(this).load(Utils.getFileAirlineLogo(this, airline_code)).resize(size, size).into((ImageView) findViewById(R.id.img_airLine), new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                // If the local load fails, the remote logo named by the code plus .png is loaded,
                // with the launcher icon as a placeholder while it loads.
                RequestCreator creator = Picasso.with(MyTicketDetail.this).load("https://travel.example/Content/Images/airlineslogo//" + airline_code + ".png");
                int logoSize = size;
                creator.resize(logoSize, logoSize).placeholder(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.img_airLine));
            }
        });
    }

    private void initialToolbar() {
        Toolbar toolbar = findViewById(R.id.ticket_toolbar);
        ImageButton more = toolbar.findViewById(R.id.three_dots);
        more.setVisibility(View.GONE);

        ImageButton navButton = toolbar.findViewById(R.id.toolbar_navigation_btn);
        // The navigation button is hidden here and made visible again a few lines down, so it ends
        // up shown with the back icon.
        toolbar.findViewById(R.id.toolbar_navigation_btn).setVisibility(View.INVISIBLE);
        toolbar.findViewById(R.id.toolbar_txt).setVisibility(View.VISIBLE);
        navButton.setImageResource(R.drawable.ic_back);
        navButton.setVisibility(View.VISIBLE);
        TextView textView = toolbar.findViewById(R.id.title);
        textView.setTypeface(Utils.getBoldFont(this));
        textView.setText(R.string.my_ticketDetail);

        setSupportActionBar(toolbar);

        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void showTicket() {
        // The ticket page address is the show-ticket path with the entity's request id appended,
        // opened through ACTION_VIEW.
        String url = "https://travel.example//flight/showticketapp/" + entity.getRequestId();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // While first is true, the normal back handling runs; otherwise back shows the Show Ticket
        // button again and hides the ticketDetail view instead of leaving.
        if (first)
            super.onBackPressed();
        else {
            findViewById(R.id.showTicket).setVisibility(View.VISIBLE);
            findViewById(R.id.ticketDetail).setVisibility(View.GONE);

        }
    }
}
