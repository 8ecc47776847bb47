/*
 * Renders one flight group's legs as a vertical itinerary in a RecyclerView, with one row per leg
 * plus a closing arrival row, so n legs give n+1 rows. Row 0 shows the first leg's airline, origin
 * and departure. Rows 1 to n-1 are stopovers, each pairing the arrival of leg i-1 with the
 * departure of leg i and the layover between them. Row n shows where and when the last leg lands.
 * City names come from the InternationalAirportsResponse singleton and airline names from
 * InternationalAirlineName, while private helpers format durations, layovers, weekdays and
 * mixed-font text.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirlineName;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirportsResponse;
import com.dranotor.bookflight.models.searchModel.FlightDetail;
import com.dranotor.bookflight.models.searchModel.FlightGroup;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ForeignFlightDetailsAdapter extends RecyclerView.Adapter<ForeignFlightDetailsAdapter.ForeignFlightViewHolder> {
    Context context;
    /**
     * Legs in travel order, taken from the group at construction. Row i reads leg i, and rows
     * after the first also read leg i-1 for the previous arrival.
     */
    List<FlightDetail> flightDetails;
    FlightGroup flightGroup;
    UserData userData;
    private final String TAG = "ForeignFlightDetails";
    /**
     * Airline code-to-name lookup. Every row reads only the first map in its list.
     */
    private final InternationalAirlineName internationalAirlineNames;


    /**
     * The group must be non-null and hold a leg list, because the row count is derived from it.
     */
    public ForeignFlightDetailsAdapter(Context context, FlightGroup flightGroup) {
        this.context = context;
        this.flightGroup = flightGroup;
        flightDetails = flightGroup.getFlightDetails();
        userData = UserData.getInstance();
        internationalAirlineNames = InternationalAirlineName.getInstance(context);
    }


    @Override
    public ForeignFlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.foreign_flight_details_row, parent, false);
        return new ForeignFlightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ForeignFlightViewHolder holder, final int position) {

        // Row 0 describes the departure of the first leg.
        if (position == 0) {

            // first row shows the airline logo, the departure icon, the origin and the departure info
            Picasso.with(context).load(Utils.getFileAirlineLogo(context, flightDetails.get(position).getMarketingCarrier())).
                    placeholder(R.mipmap.ic_launcher).into(holder.imageViewAirLine, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    System.out.println("ForeignFlightDetailsAdapter.onError");
                    // If the local logo file fails to load, the logo is fetched by carrier code
                    // from the remote logo service, with the launcher icon as placeholder.
                    Picasso.with(context).load("https://airline-logos.example/Content/Images/airlineslogo//" + flightDetails.get(position).getMarketingCarrier() + ".png")
                            .placeholder(R.mipmap.ic_launcher).into(holder.imageViewAirLine);
                }
            });
            // Only one of the three route icons shows per row, and each branch sets all three
            // because holders are recycled between row kinds.
            holder.imageViewTypeTop.setImageDrawable(context.getResources().getDrawable(R.drawable.departuring_airplane));
            holder.imageViewTypeTop.setVisibility(View.VISIBLE);
            holder.imageViewTypeBottom.setVisibility(View.GONE);
            holder.imageViewTypeBetween.setVisibility(View.GONE);
            // first text view displays origin city and its code
            holder.textViewOne.setText(getCityName(flightDetails.get(position).getOrigin()) + "(" + flightDetails.get(position).getOrigin() + ")");
            holder.textViewOne.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.textViewOne.setVisibility(View.VISIBLE);
            // second text view displays departure time, flight number and aircraft type
            String departureText = "پرواز : " + getWeekDayFarsi(flightDetails.get(position).getDepartureDateTime()) + " " + flightDetails.get(position).getDepartureTime() + " به وقت محلی\n" +
                    " شماره پرواز: " + flightDetails.get(position).getFlightNumber() + " هواپیما : " +
                    flightDetails.get(position).getAircraft();

            // The text up to its last colon gets the Persian font span and the rest, normally the
            // aircraft name, gets the English span.
            holder.textViewTwo.setText(changeFont(departureText));
            holder.textViewTwo.setTextColor(context.getResources().getColor(R.color.black));
            holder.textViewTwo.setTextSize(12);
            holder.imageViewAirLine.setVisibility(View.VISIBLE);
            holder.textViewTwoTime.setVisibility(View.GONE);
            // The first leg's flight time sits under the top row.
            holder.textViewTwoDuration.setText(getDuration(flightDetails.get(position).getDuration()));
            holder.textViewTwoDuration.setVisibility(View.VISIBLE);
            holder.textViewOneDuration.setVisibility(View.GONE);
            holder.textViewThree.setVisibility(View.GONE);
            holder.textViewThreeDuration.setVisibility(View.GONE);

            //set airline name
            String airlineCode = flightDetails.get(position).getMarketingCarrier();
            holder.airlineName.setVisibility(View.VISIBLE);
            Log.e(TAG, "onBindViewHolder: " + airlineCode);
            // The names are one code-to-name map, the first element, as the arrival rows read it.
            if (Utils.isStringValid(airlineCode)) {
                // The name is looked up only for a non-blank carrier code.
                holder.airlineName.setText(internationalAirlineNames.getInternationalAirlineNames().get(0).get(airlineCode));
            }

        } else {
            // Row n is one past the last leg, so every lookup here uses position - 1, the final
            // leg, to show its landing city and arrival time.
            if (position == flightDetails.size()) {
                // last row should contain landing icon , arrival text view
                holder.imageViewTypeBottom.setImageDrawable(context.getResources().getDrawable(R.drawable.landing_airplane));
                holder.imageViewTypeBottom.setVisibility(View.VISIBLE);
                holder.imageViewTypeTop.setVisibility(View.GONE);
                holder.imageViewTypeBetween.setVisibility(View.GONE);
                // third text view shows destination city and its code
                holder.textViewThree.setText(getCityName(flightDetails.get(position - 1).getDestination()) + "( " + flightDetails.get(position - 1).getDestination() + " )");
                holder.textViewThree.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.textViewTwo.setTextColor(context.getResources().getColor(R.color.black));
                holder.textViewOne.setVisibility(View.GONE);
                // second text view shows arrival time
                holder.textViewThree.setVisibility(View.VISIBLE);
                holder.textViewTwo.setVisibility(View.VISIBLE);
                String arrivalText = "فرود : " + getWeekDayFarsi(flightDetails.get(position - 1).getArrivalDateTime()) + " " + flightDetails.get(position - 1).getArrivalTime() + " به وقت محلی";
                holder.textViewTwo.setText(arrivalText);
                holder.textViewTwo.setTextSize(12);
                // With a single leg its duration is already shown on row 0. Otherwise the last
                // leg's duration appears here, because the stopover row before it hides its own.
                if (flightDetails.size() != 1) {
                    holder.textViewOneDuration.setVisibility(View.VISIBLE);
                    holder.textViewOneDuration.setText(getDuration(flightDetails.get(position - 1).getDuration()));
                } else {
                    holder.textViewOneDuration.setVisibility(View.GONE);
                }
                holder.textViewThreeDuration.setVisibility(View.GONE);
                holder.textViewTwoDuration.setVisibility(View.GONE);
                holder.imageViewAirLine.setVisibility(View.GONE);

                holder.textViewTwoTime.setVisibility(View.GONE);
                holder.airlineName.setVisibility(View.GONE);

            } else {
                // Stopover rows combine leg position-1's arrival with leg position's departure.
                holder.textViewTwoTime.setVisibility(View.VISIBLE);
                // rows in between
                Picasso.with(context).load(Utils.getFileAirlineLogo(context, flightDetails.get(position).getMarketingCarrier())).
                        into(holder.imageViewAirLine, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        Picasso.with(context).load("https://airline-logos.example/Content/Images/airlineslogo//" + flightDetails.get(position).getMarketingCarrier() + ".png")
                                .placeholder(R.mipmap.ic_launcher).into(holder.imageViewAirLine);
                    }
                });

                holder.imageViewTypeBetween.setImageDrawable(context.getResources().getDrawable(R.drawable.transit));
                holder.imageViewTypeBetween.setVisibility(View.VISIBLE);
                holder.imageViewTypeTop.setVisibility(View.GONE);
                holder.imageViewTypeBottom.setVisibility(View.GONE);
                // The stop city is where the previous leg lands.
                holder.textViewTwo.setText(getCityName(flightDetails.get(position - 1).getDestination()) + "(" + flightDetails.get(position - 1).getDestination() + ")");
                holder.textViewTwo.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                // stop time between the previous leg's arrival and this leg's departure
                holder.textViewTwoTime.setText(getStopTime(flightDetails.get(position - 1).getArrivalDateTime(), flightDetails.get(position).getDepartureDateTime()) + context.getString(R.string.stoptime_txt));
                holder.textViewTwoTime.setTextSize(12);
                holder.textViewTwoTime.setTypeface(Utils.getBoldFont(context));

                // arrival time of the previous leg
                holder.textViewOne.setText(context.getString(R.string.arrival_txt) + getWeekDayFarsi(flightDetails.get(position - 1).getArrivalDateTime()) + " " + flightDetails.get(position - 1).getArrivalTime());
                holder.textViewOne.setTextSize(12);
                if (flightDetails.size() == 1) {
                    holder.textViewTwoDuration.setVisibility(View.GONE);
                }

                // The last stopover hides every duration because the arrival row shows that leg's
                // time. With 3 legs, row 1 shows leg 1's duration here, row 2 shows none and row 3
                // shows leg 2's.
                if (position == flightDetails.size() - 1) {
                    holder.textViewOneDuration.setVisibility(View.GONE);
                    holder.textViewThreeDuration.setVisibility(View.GONE);
                    holder.textViewTwoDuration.setVisibility(View.GONE);
                } else {
                    holder.textViewThreeDuration.setText(getDuration(flightDetails.get(position).getDuration()));
                    holder.textViewOneDuration.setVisibility(View.GONE);
                    holder.textViewThreeDuration.setVisibility(View.VISIBLE);
                    holder.textViewTwoDuration.setVisibility(View.GONE);
                }

                String airLineCode = flightDetails.get(position).getMarketingCarrier();
                holder.airlineName.setVisibility(View.VISIBLE);
                if (Utils.isStringValid(airLineCode)) {
                    // This uses the same single code-to-name map as row 0.
                    HashMap<String, String> float_airlines_name_farsi = internationalAirlineNames.getInternationalAirlineNames().get(0);
                    holder.airlineName.setText(float_airlines_name_farsi.get(airLineCode));
                }

                // departure info of this leg
                String iflyText = "پرواز : " + getWeekDayFarsi(flightDetails.get(position).getDepartureDateTime()) + " " + flightDetails.get(position).getDepartureTime() + " به وقت محلی\n" +
                        " شماره پرواز: " + flightDetails.get(position).getFlightNumber() + " هواپیما : " +
                        flightDetails.get(position).getAircraft();
                // The departure text of the leg leaving this stop is built the same way as on row
                // 0.
                holder.textViewThree.setText(changeFont(iflyText));
                holder.textViewThree.setTextSize(12);
                holder.imageViewAirLine.setVisibility(View.VISIBLE);
                holder.textViewOne.setVisibility(View.VISIBLE);
                holder.textViewThree.setVisibility(View.VISIBLE);
                holder.textViewTwo.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Normalises a flight duration to hours and minutes. Text with a colon is kept as is, except a
     * 4-character value gains a trailing zero ("02:3" becomes "02:30"). Without a colon, the first
     * two characters are hours: "0230" becomes "02 : 30" and "023" becomes "02 : 30". Null or
     * shorter than 3 characters gives "".
     */
    private String getDuration(String duration) {
        String returnValue = "";
        if(duration!=null && duration.length()>=3){
            if(duration.contains(":")){
                if (duration.length() == 4) {
                    returnValue = duration + "0";
                }else {
                    returnValue = duration;
                }
            }else if (duration.length() == 3) {
                returnValue = duration.substring(0,2)+" : "+duration.substring(2)+"0";
            } else if (duration.length() > 3) {
                returnValue = duration.substring(0,2)+" : "+duration.substring(2);
            }
        }
        return returnValue;
    }



    @Override
    public int getItemCount() {
        // One extra row for the final arrival. 3 legs give 4 rows.
        return flightDetails.size() + 1;
    }

    /**
     * Scans every airport and keeps the city name of the last airport whose code contains the
     * given code, cutting it at the first comma. It returns "" when nothing matches. The airport
     * list from the singleton must be non-null.
     */
    private String getCityName(String mLocattionCode) {
        String retrunLocationName = "";
        List<Airport> airportList = InternationalAirportsResponse.getInstance(context).getResultObject();
        for (Airport airport : airportList) {
            if (airport.getCode().contains(mLocattionCode)) {
                if (airport.getAirportCityPersianName().contains(",")) {
                    retrunLocationName = airport.getAirportCityPersianName().split(",")[0];
                } else {
                    retrunLocationName = airport.getAirportCityPersianName();
                }
            }
        }
        return retrunLocationName;
    }

    /**
     * Caches the twelve row views once per inflated row. Which of them are visible depends on the
     * row kind set in onBindViewHolder.
     */
    public static class ForeignFlightViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewTypeTop;
        ImageView imageViewTypeBottom;
        ImageView imageViewTypeBetween;
        ImageView imageViewAirLine;
        TextView textViewOne;
        TextView textViewTwo;
        TextView textViewThree;
        TextView textViewTwoTime;
        TextView airlineName;
        TextView textViewTwoDuration;
        TextView textViewOneDuration;
        TextView textViewThreeDuration;

        public ForeignFlightViewHolder(View itemView) {
            super(itemView);

            imageViewTypeTop = itemView.findViewById(R.id.foreign_flight_detail_top_img);
            imageViewTypeBottom = itemView.findViewById(R.id.foreign_flight_detail_bottom_img);
            imageViewTypeBetween = itemView.findViewById(R.id.foreign_flight_detail_between_img);
            imageViewAirLine = itemView.findViewById(R.id.foreign_flight_detail_air_photo);
            textViewOne = itemView.findViewById(R.id.foreign_flight_detail_text_one);
            textViewTwo = itemView.findViewById(R.id.foreign_flight_detail_text_two);
            textViewThree = itemView.findViewById(R.id.foreign_flight_detail_text_three);
            textViewTwoTime = itemView.findViewById(R.id.foreign_flight_detail_text_two_time);
            airlineName = itemView.findViewById(R.id.text_airline);
            textViewTwoDuration = itemView.findViewById(R.id.foreign_flight_detail_text_two_duration);
            textViewOneDuration = itemView.findViewById(R.id.foreign_flight_detail_text_one_duration);
            textViewThreeDuration = itemView.findViewById(R.id.foreign_flight_detail_text_three_duration);


        }


    }


    /**
     * Both inputs must hold a date and a time separated by "T", because index [1] of the split is
     * read unconditionally. On a parse error the result stays "0 h 0 m".
     */
    private String getStopTime(String arrivalDate, String departureDate) {
        String arrivalDateModel = arrivalDate.split("T")[0] + " " + arrivalDate.split("T")[1];
        String departureDateModel = departureDate.split("T")[0] + " " + departureDate.split("T")[1];
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        int diffHours = 0;
        int diffMinutes = 0;
        try {
            d1 = simpleDateFormat.parse(arrivalDateModel);
            d2 = simpleDateFormat.parse(departureDateModel);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();


            // The millisecond difference becomes whole minutes, then hours by integer division,
            // with the remainder as minutes. For example, 10,200,000 ms is 170 minutes, giving 2 h
            // and 50 m.
            diffHours = (int) (diff / (60 * 1000) / 60);
            diffMinutes = (int) (diff / (60 * 1000) % 60);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diffHours + " h " + diffMinutes + " m";
    }

    /**
     * Expects a date and a time separated by "T", as getStopTime does. It returns the weekday
     * label from Utils, or "" if parsing fails.
     */
    private String getWeekDayFarsi(String dateIn) {
        String dateModel = dateIn.split("T")[0] + " " + dateIn.split("T")[1];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dayNumberFarsi = "";
        try {
            Date d1 = sdf.parse(dateModel);
            // Date.getDay counts from 0 for Sunday, so the helper receives 1 to 7.
            dayNumberFarsi = Utils.getDayOFWeekFarsi(d1.getDay() + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dayNumberFarsi;

    }

    /**
     * Splits the text at its last colon into two typefaces, so the trailing value renders in the
     * English font and the labels in the Persian one.
     */
    private SpannableStringBuilder changeFont(String textAprsi) {

        final SpannableStringBuilder str = new SpannableStringBuilder(textAprsi);
        // Both callers' texts contain a colon, so lastIndexOf never returns -1 here.
        str.setSpan(Utils.getFontTypefaceSpan(context), 0, textAprsi.lastIndexOf(":"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        str.setSpan(Utils.getEnglishTypefaceSpan(context), textAprsi.lastIndexOf(":"), textAprsi.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return str;

    }


}
