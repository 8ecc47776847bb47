/*
 * Shows the final booking summary for one flight leg: flight details, dates, route, per-passenger
 * list and totals for price, discount and amount payable. It also has a rules link and an
 * agreement checkbox. Flight data comes from FlightController and UserData, and passenger prices
 * come from the TransporterPassengersInfo list passed in arguments. The host activity must
 * implement AgreementListener, which receives checkbox changes and the start-over request. That
 * request comes from the dialog shown when the search origin or destination is missing. Leg
 * selection by trip type and flightType follows the same rules as the flight activity card.
 */
package com.dranotor.bookflight.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.RulesActivity;
import com.dranotor.bookflight.adapters.PassengersPreviewAdapter;
import com.dranotor.bookflight.controller.DateConverter;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.Book;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.dranotor.bookflight.models.searchModel.FlightDetail;
import com.dranotor.bookflight.models.searchModel.FlightGroup;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnAlertConfirmListener so the error dialog opened in bindViews can report its
 * confirmation back here.
 */
public class FlightFragment extends Fragment implements AlertDialogueBuilder.OnAlertConfirmListener {

    private final String TAG = FlightFragment.class.getSimpleName();
    /**
     * The attached context cast in onAttach; it receives agreement changes and the start-over
     * request.
     */
    private AgreementListener listener;
    private View content;
    private TextView totalPayableCost, discountPrice, agreements, src_des, airCompany, textViewTimeOrigin,
            textViewTimeDestination, total_price_text, total_price, day;

    private Context context;
    private ImageView companyLogo;
    private AppCompatCheckBox checkBox;
    private AlertDialog dialog;
    private FlightProposal flight;
    private int flightType;
    private UserData mUserData;
    private PassengersPreviewAdapter passengersPreviewAdapter;
    /**
     * Starts empty so the field is never null before arguments are read. The price methods still
     * call get(0), so an empty list throws there.
     */
    private List<TransporterPassengersInfo> transporterPassengersInfos = new ArrayList<>();
    /**
     * A value of 1 picks the passenger list by flightType; any other value always uses the first
     * list.
     */
    private int reservationType;

    public FlightFragment() {

    }

    /**
     * Sets fields directly without arguments. onCreate only overwrites them when arguments exist,
     * so these values survive only while the fragment isn't recreated from saved state.
     */
    public FlightFragment(List<TransporterPassengersInfo> transporterPassengersInfos,
                          int reservationType) {
        this.transporterPassengersInfos = transporterPassengersInfos;
        this.reservationType = reservationType;
    }

    public View getContent() {
        return content;
    }


    /**
     * Preferred factory: the values go into the arguments bundle and are restored in onCreate. The
     * list must be Serializable at runtime or the cast throws ClassCastException.
     */
    public static FlightFragment newInstance(int reservationType, List<TransporterPassengersInfo>
            transporterPassengersInfos, int flight_type) {
        FlightFragment fragment = new FlightFragment();
        Bundle args = new Bundle();
        args.putInt("ReservationType", reservationType);
        args.putSerializable("TRANSPORTERPASSENGERINFOS", (Serializable) transporterPassengersInfos);
        args.putInt("FLIGHT_TYPE", flight_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AgreementListener, otherwise attaching throws
        // ClassCastException.
        listener = (AgreementListener) context;
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flightType = getArguments().getInt("FLIGHT_TYPE");
            transporterPassengersInfos = (List<TransporterPassengersInfo>) getArguments().getSerializable("TRANSPORTERPASSENGERINFOS");
            reservationType = getArguments().getInt("ReservationType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        content = inflater.inflate(R.layout.flight_fragment, container, false);

        mUserData = UserData.getInstance();

        // Trip type 3 reads every leg from the outbound proposal; other types choose outbound or
        // return by flightType.
        if (mUserData.getTripType() == 3) {
            flight = FlightController.getOurInstance().getOutBound();
        } else {
            flight = (flightType == 0) ? FlightController.getOurInstance().getOutBound()
                    : FlightController.getOurInstance().getReturnFlight();
        }

        if (flight != null) {
            bindViews();
        }
        // The summary is rotated 180 degrees like the flight card, so layout changes appear upside
        // down unless the container compensates.
        content.setRotation(180);

        return content;
    }

    public void bindViews() {
        totalPayableCost = content.findViewById(R.id.txtTotalPayablePrice);
        discountPrice = content.findViewById(R.id.totalDiscount);
        total_price = content.findViewById(R.id.total_price);
        total_price_text = content.findViewById(R.id.text_total);
        // Round trips get a combined label written inline, while other trips use the sum_str
        // resource.
        if (mUserData.isRounded()) {
            total_price_text.setText("\u0645\u062c\u0645\u0648\u0639 \u0642\u06cc\u0645\u062a \n\u0631\u0641\u062a \u0648 \u0628\u0631\u06af\u0634\u062a: ");
        }
        else total_price_text.setText(R.string.sum_str);



        RecyclerView listPassengers = content.findViewById(R.id.recycler_factor);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listPassengers.setLayoutManager(linearLayoutManager);
        // The adapter gets the shared booking passengers, the flight and the priced passenger list
        // for this leg.
        if (reservationType == 1) {
            passengersPreviewAdapter = new PassengersPreviewAdapter
                    (getActivity(), Book.getInstance().Passengers, flight, transporterPassengersInfos.get(flightType).getPassengers());
        } else {
            passengersPreviewAdapter = new PassengersPreviewAdapter
                    (getActivity(), Book.getInstance().Passengers, flight, transporterPassengersInfos.get(0).getPassengers());
        }
        listPassengers.setAdapter(passengersPreviewAdapter);

        FlightGroup flightGroup;
        // Picks the flight group the same way as the flight card: by flightType for trip type 3,
        // else group 0.
        if (mUserData.getTripType() == 3) {
            flightGroup = flight.getFlightGroups().get(flightType);
        } else {
            flightGroup = flight.getFlightGroups().get(0);
        }
        FlightDetail flightDetail = flightGroup.getFlightDetails().get(0);

        TextView txt_plane = content.findViewById(R.id.text_air_craft);

        TextView txt_type_count = content.findViewById(R.id.text_type_count);

        airCompany = content.findViewById(R.id.air_company);
        airCompany.setTypeface(Utils.getBoldFont(getActivity()));

        TextView flightNumber = content.findViewById(R.id.text_flight_number);
        flightNumber.setText(flightDetail.getFlightNumber());

        TextView systemNumber = content.findViewById(R.id.text_system_type);
        systemNumber.setText(flightGroup.getClass_());

        TextView txtDate = content.findViewById(R.id.date);
        TextView txtDateMiladi = content.findViewById(R.id.date_miladi);

        TextView src = content.findViewById(R.id.text_origin);
        TextView des = content.findViewById(R.id.text_destination);

        // Without a searched origin or destination the route can't be named. A non-cancelable
        // dialog opens and binding stops, leaving later views (dates, totals, logo) empty.
        // Confirming it calls onAlertConfirmClicked.
        if (mUserData.getTripType() != 3 && (mUserData.getOrigin() == null || mUserData.getDestination() == null)) {
            AlertDialogueBuilder dialogueBuilder = new AlertDialogueBuilder(getActivity(),
                    getActivity().getString(R.string.please_try_again), 3);
            dialogueBuilder.setOnAlertConfirmListener(this, TAG);
            dialogueBuilder.setCancelable(false);
            dialogueBuilder.show();
            return;
        }

        bindOrigin(src);
        src.setTypeface(Utils.getFontIranSans(getActivity()));

        bindDestination(des);
        des.setTypeface(Utils.getFontIranSans(getActivity()));

        txt_type_count.setText(flightGroup.getClassTypeName());

        txt_plane.setTypeface(Utils.getFontEnglish(getActivity()));
        txt_plane.setText(flightDetail.getAircraft());

        // The group's departure string is cut at "T" and then at "-", giving year, month and day
        // strings for the Gregorian-to-Persian conversion.
        String[] departDateParts;
        if (mUserData.getTripType() == 3) {
            departDateParts = flight.getFlightGroups().get(flightType).getDeparture().split("T")[0].split("-");
        } else {
            departDateParts = flight.getFlightGroups().get(0).getDeparture().split("T")[0].split("-");
        }

        DateConverter dateConverter = new DateConverter();
        PersianCalendar persianCalendar = new PersianCalendar();
        // Returns year, month and day in the Persian calendar, with a one-based month.
        int[] shamsiDate = dateConverter.Miladi2shamsi(departDateParts[0], departDateParts[1], departDateParts[2]);
        // PersianCalendar months are zero-based
        persianCalendar.setPersianDate(shamsiDate[0], shamsiDate[1] - 1, shamsiDate[2]);
        // Both lines use the same converted calendar. flightType only decides whether the depart
        // or return long format is used.
        txtDate.setText((flightType == 0) ? Utils.getDepartDateLong(persianCalendar) : Utils.getReturnDateLong(persianCalendar));
        txtDateMiladi.setText((flightType == 0) ? Utils.getDepartDateLongMiladi(persianCalendar) : Utils.getReturnDateLongMiladi(persianCalendar));


        txtDate.setTypeface(Utils.getFontIranSans(getActivity()));
        txtDateMiladi.setTypeface(Utils.getFontEnglish(getActivity()));

        agreements = content.findViewById(R.id.txtAgreements);
        agreements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, RulesActivity
                        .class));
            }
        });

        TextView moveText = content.findViewById(R.id.moveText);
        moveText.setTypeface(Utils.getFontAwesome(getActivity()));

        checkBox = content.findViewById(R.id.checkbox_agreements);
        // Forwards every change in the checkbox state to the host, which decides whether booking
        // may continue.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener.onChecked(true);
                } else {
                    listener.onChecked(false);
                }
            }
        });

        companyLogo = content.findViewById(R.id.air_company_pic);
        try {
            // Loads the logo cached as a file named by airline code, using the first flight group
            // even when another group is shown.
            Picasso.with(context).load(new File(context.getFilesDir() + "/" + flight.getFlightGroups().get(0).getAirlineCode())).placeholder(R.mipmap.ic_launcher).into(companyLogo, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // On a local miss the logo is loaded straight from the remote logo folder and
                    // is not saved, unlike the flight card.
                    Picasso.with(context).load("https://flights.example/Content/Images/airlineslogo/" + flight.getFlightGroups().get(0).getAirlineCode() + ".png").placeholder(R.mipmap.ic_launcher).into(companyLogo);
                }
            });
        }catch (Exception e){

        }
        airCompany.setText(flightGroup.getAirlineName());
        airCompany.setTypeface(Utils.getFontIranSans(getActivity()));


        textViewTimeOrigin = content.findViewById(R.id.text_origin_time);
        // Takes "HH:mm" from an ISO-like "yyyy-MM-ddTHH:mm:ss" string at characters 11 to 15.
        textViewTimeOrigin.setText(flightDetail.getDepartureDateTime().substring(11, 16));
        textViewTimeOrigin.setTypeface(Utils.getFontIranSans(getActivity()));

        textViewTimeDestination = content.findViewById(R.id.text_destination_time);
        textViewTimeDestination.setText(flightDetail.getArrivalDateTime().substring(11, 16));
        textViewTimeDestination.setTypeface(Utils.getFontIranSans(getActivity()));

        // The three totals are computed from the same lists, so payable equals total minus
        // discount. Example: totals 100 and 200 with discounts 10 and 0 give 300, 10 and 290.
        total_price.setText(getTotalCost() + getString(R.string.toman));

        discountPrice.setText(getDiscountPrice() + getString(R.string.toman));


        totalPayableCost.setText(getTotalPayablePrice() + getString(R.string.toman));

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

    }



    /**
     * For non-type-3 trips, a return leg shows the searched origin as its destination.
     */
    private void bindDestination(TextView des) {
        if (mUserData.getTripType() == 3) {
            des.setText(mUserData.getOriginDestinationInformationList().get(flightType).getDestination().getLocationName());
        } else {
            des.setText((flightType == 0) ? mUserData.getDestination().getName() : mUserData.getOrigin().getName());
        }
    }

    /**
     * Counterpart of bindDestination: a return leg shows the searched destination as its origin.
     */
    private void bindOrigin(TextView src) {
        if (mUserData.getTripType() == 3) {
            src.setText(mUserData.getOriginDestinationInformationList().get(flightType).getOrigin().getLocationName());
        } else {
            src.setText((flightType == 0) ? mUserData.getOrigin().getName() : mUserData.getDestination().getName());
        }
    }

    /**
     * Sums total price minus discount for each passenger. Exactly two lists are both summed; any
     * other size counts only the first. Example: prices 500 and 300 with discounts 50 and 0 give
     * 750.
     */
    private String getTotalPayablePrice() {
        long total = 0;
        if (transporterPassengersInfos.size() == 2) {
            for (int i = 0; i < transporterPassengersInfos.get(0).getPassengers().size(); i++) {
                total += transporterPassengersInfos.get(0).getPassengers().get(i).getTotalPrice()
                        - transporterPassengersInfos.get(0).getPassengers().get(i).getDiscountPrice();
            }
            for (int i = 0; i < transporterPassengersInfos.get(1).getPassengers().size(); i++) {
                total += transporterPassengersInfos.get(1).getPassengers().get(i).getTotalPrice()
                        - transporterPassengersInfos.get(1).getPassengers().get(i).getDiscountPrice();
            }
        } else {
            for (int i = 0; i < transporterPassengersInfos.get(0).getPassengers().size(); i++) {
                total += transporterPassengersInfos.get(0).getPassengers().get(i).getTotalPrice()
                        - transporterPassengersInfos.get(0).getPassengers().get(i).getDiscountPrice();
            }
        }
        return Utils.formattedPrice(total);
    }

    /**
     * Uses the same list selection as getTotalPayablePrice, summing only discounts; the long
     * accumulator keeps large sums from overflowing int.
     */
    private String getDiscountPrice() {
        long total = 0;
        if (transporterPassengersInfos.size() == 2) {
            for (int i = 0; i < transporterPassengersInfos.get(0).getPassengers().size(); i++) {
                total += transporterPassengersInfos.get(0).getPassengers().get(i).getDiscountPrice();
            }
            for (int i = 0; i < transporterPassengersInfos.get(1).getPassengers().size(); i++) {
                total += transporterPassengersInfos.get(1).getPassengers().get(i).getDiscountPrice();
            }
        } else {
            for (int i = 0; i < transporterPassengersInfos.get(0).getPassengers().size(); i++) {
                total += transporterPassengersInfos.get(0).getPassengers().get(i).getDiscountPrice();
            }
        }
        return Utils.formattedPrice(total);
    }

    /**
     * Sums gross prices with the same list selection, so the totals stay consistent with each
     * other.
     */
    private String getTotalCost() {
        long total = 0;
        if (transporterPassengersInfos.size() == 2) {
            for (int i = 0; i < transporterPassengersInfos.get(0).getPassengers().size(); i++) {
                total += transporterPassengersInfos.get(0).getPassengers().get(i).getTotalPrice();
            }
            for (int i = 0; i < transporterPassengersInfos.get(1).getPassengers().size(); i++) {
                total += transporterPassengersInfos.get(1).getPassengers().get(i).getTotalPrice();
            }
        } else {
            for (int i = 0; i < transporterPassengersInfos.get(0).getPassengers().size(); i++) {
                total += transporterPassengersInfos.get(0).getPassengers().get(i).getTotalPrice();
            }
        }
        return Utils.formattedPrice(total);
    }


    @Override
    public void onAlertConfirmClicked(String Tag) {
        if (listener != null)
            listener.onDestroyStartOver();
    }

    /**
     * The host activity implements this. onChecked mirrors the agreement checkbox, and
     * onDestroyStartOver is called after the error dialog is confirmed.
     */
    public interface AgreementListener {
        void onChecked(boolean Checked);

        void onDestroyStartOver();
    }
}
