/*
 * Fills a read-only card for one flight leg: times, route, flight number, class, aircraft, airline
 * name and logo, and Persian and Gregorian departure dates. The leg comes from the shared
 * FlightController and UserData singletons, chosen by the "flightType" argument. onCreateView
 * picks the FlightProposal, and bindViews fills each view. The airline logo is read from
 * app-private storage by airline code. If that fails it is downloaded, saved under the same name
 * for later loads, and shown.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.io.IOException;

/**
 * Used inside the flight activity screen; all data is read from shared singletons at view
 * creation, so the card shows whatever FlightController and UserData hold at that moment.
 */
public class FlightActivityFragment extends Fragment {

    private static final String TAG = "FlightActivityFragment";
    private UserData userData;
    private View content;
    private FlightProposal flight;
    /**
     * Leg selector. For trip type 3 it is an index into both the flight groups and UserData's
     * origin-destination list. For other trip types, 0 means the outbound leg and any other value
     * means the return leg.
     */
    private int flightType;
    /**
     * Kept in a field because Picasso holds its Target only weakly; without this strong reference
     * the download callback could be collected before onBitmapLoaded runs.
     */
    private Target logoTarget;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        content = inflater.inflate(R.layout.flight_activity_fragment, container, false);

        userData = UserData.getInstance();
        // Requires arguments containing "flightType"; a fragment created without arguments throws
        // a NullPointerException here.
        flightType = getArguments().getInt("flightType");


        // Trip type 3 keeps every leg inside the single outbound proposal, so flightType only
        // selects a group later. Other trip types pick between the outbound and return proposals.
        if (userData.getTripType() == 3) {
            flight = FlightController.getOurInstance().getOutBound();
        } else {
            flight = (flightType == 0) ? FlightController.getOurInstance().getOutBound()
                    : FlightController.getOurInstance().getReturnFlight();
        }

        // With no proposal available the layout is returned unfilled rather than failing.
        if (flight != null) {
            bindViews();
        }

        // The whole card is drawn rotated 180 degrees, so any layout change will appear upside
        // down unless the container rotates it back.
        content.setRotation(180);

        return content;
    }

    private void bindViews() {

        Typeface typeface = Utils.getLightFont(getActivity());
        TextView takeOfText = content.findViewById(R.id.takeOfText);
        takeOfText.setTypeface(typeface);

        TextView landingText = content.findViewById(R.id.landingText);
        landingText.setTypeface(typeface);

        TextView flightNumberText = content.findViewById(R.id.flightNumberText);
        flightNumberText.setTypeface(typeface);

        TextView typeText = content.findViewById(R.id.typeText);
        typeText.setTypeface(typeface);

        TextView systemText = content.findViewById(R.id.systemText);
        systemText.setTypeface(typeface);

        TextView AircraftText = content.findViewById(R.id.AircraftText);
        AircraftText.setTypeface(typeface);

        FlightGroup flightGroup;
        // Mirrors the choice made in onCreateView: trip type 3 indexes groups by flightType, and
        // otherwise each proposal is assumed to carry its leg as group 0.
        if (userData.getTripType() == 3) {
            flightGroup = flight.getFlightGroups().get(flightType);
        } else {
            flightGroup = flight.getFlightGroups().get(0);
        }
        // Only the first segment is shown, so times, aircraft and flight number describe the first
        // hop of a connecting group.
        FlightDetail flightDetail = flightGroup.getFlightDetails().get(0);

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView airCompany = content.findViewById(R.id.air_company);
        airCompany.setTypeface(Utils.getBoldFont(getActivity()));


        TextView moveText = content.findViewById(R.id.moveText);
        moveText.setTypeface(Utils.getFontAwesome(getActivity()));


        TextView textViewTimeOrigin = content.findViewById(R.id.text_origin_time);

        TextView textViewTimeDestination = content.findViewById(R.id.text_destination_time);
        // Assumes an ISO-like "yyyy-MM-ddTHH:mm:ss" string, where characters 11 to 15 are "HH:mm".
        // A shorter string throws StringIndexOutOfBoundsException.
        textViewTimeDestination.setText(flightDetail.getArrivalDateTime().substring(11, 16));
        ImageView companyLogo = content.findViewById(R.id.air_company_pic);


        TextView textViewTypeCount = content.findViewById(R.id.text_type_count);
        textViewTypeCount.setTypeface(Utils.getFont(getActivity()));

        TextView textViewAirCraft = content.findViewById(R.id.text_air_craft);
        textViewAirCraft.setTypeface(Utils.getFontEnglish(getActivity()));
        textViewAirCraft.setText(flightDetail.getAircraft());


        TextView textViewOrigin = content.findViewById(R.id.text_origin);
        bindOriginName(textViewOrigin);

        textViewOrigin.setTypeface(Utils.getFont(getActivity()));

        TextView textViewDestination = content.findViewById(R.id.text_destination);
        bindDestinationName(textViewDestination);

        textViewDestination.setTypeface(Utils.getFont(getActivity()));


        textViewTypeCount.setText(flightGroup.getClassTypeName());
        textViewTimeOrigin.setText(flightDetail.getDepartureDateTime().substring(11, 16));

        TextView textViewSystemType = content.findViewById(R.id.text_system_type);
        textViewSystemType.setText(flightGroup.getClassType());

        TextView textViewFlightNumber = content.findViewById(R.id.text_flight_number);
        textViewFlightNumber.setText(flightDetail.getFlightNumber());

        bindAirlineLogo(companyLogo, flightGroup.getAirlineCode());

        airCompany.setText(flightGroup.getAirlineName());

        TextView txtDate = content.findViewById(R.id.date);
        txtDate.setTypeface(Utils.getFont(getActivity()));

        TextView txtDateMiladi = content.findViewById(R.id.date_miladi);
        txtDateMiladi.setTypeface(Utils.getFontEnglish(getActivity()));

        bindShamsiDate(txtDate);
        bindMiladiDate(txtDateMiladi);
    }

    /**
     * Trip type 3 formats the departure calendar of this leg's search entry. Otherwise the shared
     * depart or return date is used according to flightType.
     */
    private void bindMiladiDate(TextView txtDateMiladi) {
        if (userData.getTripType() == 3) {
            txtDateMiladi.setText(Utils.getDepartDateLongMiladi(userData.getOriginDestinationInformationList().get(flightType).getDeparturePersianCalendar()));
        } else {
            txtDateMiladi.setText((flightType == 0) ? Utils.getDepartDateLongMiladi() : Utils.getReturnDateLongMiladi());
        }
    }

    /**
     * Same selection as bindMiladiDate but with the Persian long format, so both date lines always
     * describe the same leg.
     */
    private void bindShamsiDate(TextView txtDate) {
        if (userData.getTripType() == 3) {
            txtDate.setText(Utils.getDepartDateLong(userData.getOriginDestinationInformationList().get(flightType).getDeparturePersianCalendar()));
        } else {
            txtDate.setText((flightType == 0) ? Utils.getDepartDateLong() : Utils.getReturnDateLong());
        }
    }

    private void bindMultiDestinationItems() {

    }

    /**
     * For a return leg (flightType not 0) the searched origin and destination swap, so the
     * destination shown is the original origin.
     */
    private void bindDestinationName(TextView textViewDestination) {
        if (userData.getTripType() == 3) {
            textViewDestination.setText(userData.getOriginDestinationInformationList().get(flightType).getDestination().getLocationName());
        } else {
            textViewDestination.setText((flightType == 0) ? userData.getDestination().getName() : userData.getOrigin().getName());
        }
    }

    /**
     * Counterpart of bindDestinationName, with the same swap for return legs.
     */
    private void bindOriginName(TextView textViewOrigin) {
        if (userData.getTripType() == 3) {
            textViewOrigin.setText(userData.getOriginDestinationInformationList().get(flightType).getOrigin().getLocationName());
        } else {
            textViewOrigin.setText((flightType == 0) ? userData.getOrigin().getName() : userData.getDestination().getName());
        }
    }

    private void bindAirlineLogo(final ImageView companyLogo, final String airlineCode) {
        // The airline code is used as a private file name, and openFileOutput rejects names
        // containing a path separator, so such codes get no logo and keep whatever the layout
        // shows.
        if (!airlineCode.contains("/")) {
            // Tries the locally cached file first; the placeholder shows while it loads, and a
            // missing file reaches onError, which starts the download.
            Picasso.with(getActivity()).load(getActivity().getFileStreamPath(airlineCode)).placeholder(R.mipmap.ic_launcher).into(companyLogo, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    getAndSaveAirlineLogo(airlineCode, companyLogo);
                }
            });
        }
    }

    /**
     * Fetches the logo from the remote airline-logo folder, using the code plus ".png". The result
     * goes to a Target so the bitmap can be written to disk before display.
     */
    private void getAndSaveAirlineLogo(final String airlineCode, final ImageView companyLogo) {
        String url = "https://flights.example/Content/Images/airlineslogo/" + airlineCode + ".png";
        logoTarget = getTargetAndBindImage(airlineCode, companyLogo);
        Picasso.with(getActivity()).load(url).into(logoTarget);
    }

    private Target getTargetAndBindImage(final String airlineCode, final ImageView companyLogo) {
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    // Saves under the bare airline code, matching the name bindAirlineLogo reads,
                    // so later cards load the logo locally.
                    FileOutputStream outputStream = companyLogo.getContext().openFileOutput(airlineCode, Context.MODE_PRIVATE);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                    // Set only after the file is written; if writing throws, the image keeps the
                    // placeholder even though the bitmap was downloaded.
                    companyLogo.setImageBitmap(bitmap);
                } catch (IOException e) {
                    Log.e("IOException", e.getLocalizedMessage());
                }

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }
}
