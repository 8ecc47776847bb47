/*
 * Shows one leg of the chosen flight. The "flightType" argument picks it: 0 takes the outbound
 * proposal from FlightController, and any other value takes the return proposal. When a proposal
 * exists, initialToolbar sets the title from UserData cities and init fills the views from the
 * first flight group, its first detail, three pricing entries and date strings from Utils. The
 * airline logo is first read from an app-private file named by the airline code. If that fails, it
 * is downloaded, saved to that file and then shown. The whole root view is rotated 180 degrees.
 */
package com.dranotor.bookflight.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.searchModel.FlightDetail;
import com.dranotor.bookflight.models.searchModel.FlightGroup;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.FileOutputStream;

public class DetailFlightFragment extends Fragment {

    private View rootView;
    private UserData userData;
    private FlightProposal flight;
    private int flightType;
    private String url;
    private Target logoTarget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ticket_details, container, false);
        userData = UserData.getInstance();
        // getArguments must be non-null here; a missing key yields 0, i.e. the outbound leg.
        flightType = getArguments().getInt("flightType");
        flight = flightType == 0 ? FlightController.getOurInstance().getOutBound() : FlightController.getOurInstance().getReturnFlight();
        // With no proposal, the views keep their layout defaults and only the rotation below is
        // applied.
        if (flight != null) {
            initialToolbar();
            init();
        }

        rootView.setRotation(180);
        return rootView;
    }

    private void init() {

        // Only the first group and its first detail are shown; later segments are not displayed.
        FlightGroup flightGroup = flight.getFlightGroups().get(0);
        FlightDetail flightDetail = flightGroup.getFlightDetails().get(0);

        bindAirlineLogo((ImageView) rootView.findViewById(R.id.air_line_logo), flightGroup.getAirlineCode());

        Typeface bold = Utils.getBoldFont(getContext());
        Typeface light = Utils.getLightFont(getContext());

        ((TextView) rootView.findViewById(R.id.text_parvaz)).setTypeface(light);
        ((TextView) rootView.findViewById(R.id.text_forood)).setTypeface(light);
        ((TextView) rootView.findViewById(R.id.text_kind)).setTypeface(light);
        ((TextView) rootView.findViewById(R.id.classText)).setTypeface(light);
        ((TextView) rootView.findViewById(R.id.text_airplane)).setTypeface(light);
        ((TextView) rootView.findViewById(R.id.flightText)).setTypeface(light);
        ((TextView) rootView.findViewById(R.id.adl_txt)).setTypeface(Utils.getFont(getActivity()));
        ((TextView) rootView.findViewById(R.id.chd_txt)).setTypeface(Utils.getFont(getActivity()));
        ((TextView) rootView.findViewById(R.id.infant_text)).setTypeface(Utils.getFont(getActivity()));

        // Times shown below are characters 11 to 16 of the date-time strings, e.g. a value shaped
        // yyyy-MM-ddTHH:mm:ss yields HH:mm.
        TextView airlineName = (TextView) rootView.findViewById(R.id.air_line_name);
        airlineName.setTypeface(Utils.getBoldFont(getContext()));
        airlineName.setText(flightGroup.getAirlineName());
        TextView flightNumberTxt = (TextView) rootView.findViewById(R.id.text_flight_number);
        flightNumberTxt.setText(flightDetail.getFlightNumber());
        flightNumberTxt.setTypeface(Utils.getFont(getActivity()));
        TextView className = (TextView) rootView.findViewById(R.id.text_class_name);
        className.setText(flightGroup.getClassTypeName());
        className.setTypeface(Utils.getFont(getActivity()));
        ((TextView) rootView.findViewById(R.id.text_from_to)).setTypeface(Utils.getFont(getActivity()));
        ((TextView) rootView.findViewById(R.id.text_from_to)).setText(flightType == 0 ?
                userData.getOrigin().getName() + " به " + userData.getDestination().getName() :
                userData.getDestination().getName() + " به " + userData.getOrigin().getName());
        ((TextView) rootView.findViewById(R.id.text_origin_time)).setText(flightDetail.getDepartureDateTime().substring(11, 16));
        ((TextView) rootView.findViewById(R.id.text_destination_time)).setText(flightDetail.getArrivalDateTime().substring(11, 16));

        TextView aircraftTxt = (TextView) rootView.findViewById(R.id.text_air_craft);
        aircraftTxt.setTypeface(Utils.getFontEnglish(getContext()));
        aircraftTxt.setText(flightDetail.getAircraft());

        ((TextView) rootView.findViewById(R.id.text_type_count)).setText(flightGroup.getClass_());

        TextView adlPrice = (TextView) rootView.findViewById(R.id.adl_price);
        adlPrice.setTypeface(bold);
        // Pricing entries 0, 1 and 2 feed the adult, child and infant labels, so the list must
        // hold at least three entries.
        adlPrice.setText(flight.getPricing().get(0).getVisibleTotal());

        TextView chdPrice = (TextView) rootView.findViewById(R.id.chd_price);
        chdPrice.setTypeface(bold);
        chdPrice.setText(flight.getPricing().get(1).getVisibleTotal());

        TextView infPrice = (TextView) rootView.findViewById(R.id.inf_price);
        infPrice.setTypeface(bold);
        infPrice.setText(flight.getPricing().get(2).getVisibleTotal());

        TextView dateShamsi = (TextView) rootView.findViewById(R.id.date);
        dateShamsi.setTypeface(Utils.getFont(getActivity()));
        TextView dateMiladi = (TextView) rootView.findViewById(R.id.date_miladi);
        dateMiladi.setTypeface(Utils.getFontEnglish(getActivity()));
        // Both date labels choose the departure or return string from Utils according to
        // flightType.
        dateShamsi.setText(flightType == 0 ? Utils.getDepartDateLong() : Utils.getReturnDateLong());
        dateMiladi.setText(flightType == 0 ? Utils.getDepartDateLongMiladi() : Utils.getReturnDateLongMiladi());

        ((TextView) rootView.findViewById(R.id.text_adl_price)).setTypeface(Utils.getFontLight(getContext()));
        ((TextView) rootView.findViewById(R.id.text_chd_price)).setTypeface(Utils.getFontLight(getContext()));
        ((TextView) rootView.findViewById(R.id.text_inf_price)).setTypeface(Utils.getFontLight(getContext()));
    }

    /**
     * Loads the file of that name from the app's private files directory, showing the launcher
     * icon meanwhile. If the file is absent or undecodable, onError downloads the logo instead.
     */
    private void bindAirlineLogo(final ImageView logo, final String airlineCode) {
        // Try the locally cached logo first, download it on failure
        Picasso.with(getActivity()).load(getActivity().getFileStreamPath(airlineCode)).placeholder(R.mipmap.ic_launcher)
                .into(logo, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        getAndSaveAirlineLogo(airlineCode, logo);
                    }
                });
    }

    private void getAndSaveAirlineLogo(final String airlineCode, final ImageView logo) {
        String logoUrl = "https://airline-logos.example/Content/Images/airlineslogo/" + airlineCode + ".png";
        // Kept in a field because Picasso holds Targets only weakly; a target referenced only
        // locally could be collected before the bitmap arrives.
        logoTarget = getTargetAndBindImage(airlineCode, logo);
        Picasso.with(getActivity())
                .load(logoUrl)
                .into(logoTarget);
    }

    private Target getTargetAndBindImage(final String airlineCode, final ImageView logo) {
        return new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    // Saving under the airline code lets the next bindAirlineLogo find the logo
                    // locally. PNG is lossless, so the quality value 100 has no effect.
                    FileOutputStream options = getActivity().openFileOutput(airlineCode, Context.MODE_PRIVATE);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, options);
                        options.flush();
                    } finally {
                        // Closed in finally so the stream is released even if compress throws.
                        options.close();
                    }
                    // Reached only if saving succeeded, so a write error leaves the placeholder in
                    // place.
                    logo.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.e("IOException", e.getLocalizedMessage());
                }
            }

            // A failed download leaves the placeholder showing, and nothing is retried.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
    }

    /**
     * Builds the title from the City objects' string forms joined by the R.string.to text,
     * reversed for the return leg. The back button is hidden, though its click would finish the
     * activity. Any exception is printed and the toolbar is left partly set.
     */
    public void initialToolbar() {
        try {
            userData = UserData.getInstance();
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

            ImageButton toolbar_navigation_btn = (ImageButton) toolbar.findViewById(R.id.toolbar_navigation_btn);
            TextView toolbar_txt = (TextView) toolbar.findViewById(R.id.toolbar_txt);
            toolbar_txt.setVisibility(View.GONE);
            toolbar_navigation_btn.setImageResource(R.drawable.ic_back);
            toolbar_navigation_btn.setVisibility(View.INVISIBLE);
            TextView title = (TextView) toolbar.findViewById(R.id.title);
            if (flightType == 0)
                title.setText(userData.getOrigin() + " " + getString(R.string.to) + " " + userData.getDestination());
            else
                title.setText(userData.getDestination() + " " + getString(R.string.to) + " " + userData.getOrigin());
            title.setTypeface(Utils.getBoldFont(getActivity()));
            toolbar_navigation_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
