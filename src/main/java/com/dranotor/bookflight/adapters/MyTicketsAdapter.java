/*
 * Shows a user's booked tickets in a RecyclerView, one row per Entity, in either a plain ticket
 * list or a refund list chosen by the constructor's view type. Rows are appended through setData.
 * Each bind takes the entity's first itinerary for dates and times, resolves origin and
 * destination names from the airport and city lists loaded in the constructor, and formats the
 * price. Airline logos are read from an app-private file named after the transporter id. When that
 * file can't be loaded, the logo is downloaded with Picasso, saved to that file and shown if the
 * row still holds that airline. Row taps and refund-button taps go to listeners set by the owner.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirportsResponse;
import com.dranotor.bookflight.models.ListOfCities;
import com.dranotor.bookflight.models.domesticcities.DomesticAirport;
import com.dranotor.bookflight.models.domesticcities.DomesticAirportsResponse;
import com.dranotor.bookflight.models.pnr.UserTicketItinerary;
import com.dranotor.bookflight.models.ticket.Entity;
import com.dranotor.bookflight.models.ticket.ResultObjectTicket;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyTicketsAdapter extends RecyclerView.Adapter<MyTicketsAdapter.TicketsViewHolder> {
    private static final String TAG = "MyTicketsAdapter";
    private Context context;
    private int dp65 = 0;
    /**
     * 0 for the plain ticket list, 1 for the refund list. It controls the refund button's
     * visibility and the value returned by getItemViewType.
     */
    private int item_view_type;
    private TicketsAdapterListener ticketsAdapterListener;
    private TicketRefundListener ticketRefundListener;
    private List<Entity> ticketEntities = new ArrayList<>();
    private ListOfCities listOfCities;
    private List<Airport> airportInstance;
    private List<DomesticAirport> domesticAirportsResponse;
    private int reservation_type;

    public void clearAndAddAll(ResultObjectTicket resultObject){
        notifyDataSetChanged();
    }

    /**
     * Receives the Entity of a tapped row. It is called only when a listener has been set.
     */
    public interface TicketsAdapterListener {
        void onTicketsCLicked(Entity entity);
    }

    public void setTicketsAdapterListener(TicketsAdapterListener ticketsAdapterListener) {
        this.ticketsAdapterListener = ticketsAdapterListener;
    }

    /**
     * Receives the Entity whose refund button was tapped. When none is set, the tap shows a retry
     * toast instead.
     */
    public interface TicketRefundListener {
        void onRefundButtonClicked(Entity entity);
    }

    public void setTicketRefundListener(TicketRefundListener ticketRefundListener) {
        this.ticketRefundListener = ticketRefundListener;
    }


    /**
     * The city list and both airport lists are loaded once here, so each bind only scans lists
     * already in memory. Any view type other than the two checked leaves item_view_type at its
     * default of 0.
     */
    public MyTicketsAdapter(Context context, Constants.TICKET_VIEW_TYPE ticket_view_type_type) {
        this.context = context;
        dp65 = (int) (65 * context.getResources().getDisplayMetrics().density);
        ListOfCities.init();
        listOfCities = ListOfCities.getInstance();
        airportInstance = new ArrayList<>();
        airportInstance = InternationalAirportsResponse.getInstance(context).getResultObject();
        domesticAirportsResponse = new ArrayList<>();
        domesticAirportsResponse = DomesticAirportsResponse.getInstance(context).getResultObject();
        if(ticket_view_type_type == Constants.TICKET_VIEW_TYPE.MY_TICKETS_TYPE) {
            item_view_type = 0;
        }else if(ticket_view_type_type == Constants.TICKET_VIEW_TYPE.REFUND_TYPE){

            item_view_type = 1;
        }
    }

    /**
     * Appends rather than replaces, and reports only the new range. For example, 10 existing rows
     * plus 5 new entities notifies an insert of 5 rows starting at index 10.
     */
    public void setData(List<Entity> newEntities) {
        int lastEnd = ticketEntities.size();
        ticketEntities.addAll(newEntities);
        notifyItemRangeInserted(lastEnd, newEntities.size());
    }

    @NonNull
    @Override
    public TicketsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_ticket, parent, false);
        return new TicketsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketsViewHolder holder, int position) {
        Entity entity = ticketEntities.get(position);

        // Only entities with at least one itinerary are bound. The first itinerary supplies the
        // created date, the times and the departure date.
        if (entity.getUserTicketItineraries().size() > 0) {
            UserTicketItinerary userTicketItinerary = entity.getUserTicketItineraries().get(0);
            bindPrice(holder.txtPrice, entity.getTotalPrice());
            bindAirlineLogo(holder, entity.getTransporterId());
            bindDepartureDate(holder.txtDepartureTime, entity.getUserTicketItineraries().get(0));

            // Type 1 uses the domestic airport list and type 2 the international list, both keyed
            // by the entity's codes. For type 1 those names are then replaced by city names looked
            // up with the itinerary's codes, and "---" is shown only if that lookup throws. Other
            // type ids leave the origin and destination texts unchanged.
            switch (entity.getReservationTypeId()){
                case 1:
                    bindDomesticOriginText(holder , entity.getOrigin());
                    bindDomesticDestinationAirportText(holder , entity.getDestination());
                    try {
                        holder.textDestination.setText(listOfCities.getCityName(userTicketItinerary.getDestination()));
                        holder.textDestination.setText(listOfCities.getCityName(userTicketItinerary.getDestination()));
                    } catch (Exception ignored) {
                        holder.textDestination.setText("---");
                    }
                    try {
                        holder.textOrigin.setText(listOfCities.getCityName(userTicketItinerary.getOrigin()));
                    } catch (Exception ignored) {
                        holder.textOrigin.setText("---");
                    }
                    break;
                case 2:
                    bindInternationalDestinationText(holder , entity.getDestination());
                    bindInternationalOriginText(holder , entity.getOrigin());

                    break;
            }

            try {
                // The first 10 characters are the date part of the created timestamp. Any failure,
                // including a string shorter than 10 characters or a failing conversion, shows
                // "---".
                String s = Utils.setTimeFromMiladi2(userTicketItinerary.getCreatedDate().substring(0, 10));
                holder.textDate.setText(s);
            } catch (Exception ignored) {
                holder.textDate.setText("---");
            }

            if (userTicketItinerary.getDepartureDateTime() != null) {
                // Characters 11 to 15 are the HH:mm part of a "yyyy-MM-ddTHH:mm:ss" style
                // timestamp, so the string must have at least 16 characters.
                holder.textOriginTime.setText(userTicketItinerary.getDepartureDateTime().substring(11, 16));
            } else {
                holder.textOriginTime.setText("---");
            }
            if (userTicketItinerary.getArrivalDateTime() != null) {
                holder.textDestinationTime.setText(userTicketItinerary.getArrivalDateTime().substring(11, 16));
            } else {
                holder.textDestinationTime.setText("---");
            }


            // The plain list always hides the refund button. The refund list shows it only for
            // reservation type 1 and hides it for type 2.
            if(item_view_type == 0){
                holder.refund.setVisibility(View.GONE);

            }else{
                if(entity != null) {
                    switch (entity.getReservationTypeId()) {
                        case 1:
                            holder.refund.setVisibility(View.VISIBLE);
                        break;

                        case 2:
                            holder.refund.setVisibility(View.GONE);
                        break;
                    }
                }
            }

            holder.itemView.setTag(position);
        }
    }

    private void bindDomesticDestinationAirportText(TicketsViewHolder ticketsViewHolder, String destinationText) {
        String airportPersianName  = iterateOverDomesticAirportsBasedOnNodeCode(destinationText);
        ticketsViewHolder.textDestination.setText(airportPersianName);
    }

    private void bindDomesticOriginText(TicketsViewHolder ticketsViewHolder, String originText) {
        String airportPersianName = iterateOverDomesticAirportsBasedOnNodeCode(originText);
        ticketsViewHolder.textOrigin.setText(airportPersianName);
    }

    /**
     * Year, month and day arrive as strings and are parsed to ints. The month is reduced by one
     * because setPersianDate takes a zero-based month, so "07" becomes 6. A non-numeric part
     * throws NumberFormatException from the bind.
     */
    private void bindDepartureDate(TextView txtDepartureTime, UserTicketItinerary userTicketItineraries) {
        PersianCalendar persianCalendar = new PersianCalendar();
        persianCalendar.setPersianDate(Integer.parseInt(userTicketItineraries.getDepartureDateTimeString().getYear()), Integer.parseInt(userTicketItineraries.getDepartureDateTimeString().getMonth()) - 1,
                Integer.parseInt(userTicketItineraries.getDepartureDateTimeString().getDay()));
        txtDepartureTime.setText(persianCalendar.getPersianShortDateString());
    }

    /**
     * Example: 1234567 becomes "1,234,567" followed by a space and the currency label.
     */
    private void bindPrice(TextView txtPrice, long totalPrice) {
        String formattedPrice = formatPrice(totalPrice);
        String price = formattedPrice + " " + "ریال" ;
        txtPrice.setText(price);
    }

    /**
     * Picasso first tries the cached logo file for this transporter id. Its onError, for example
     * when the file doesn't exist yet, starts the download. Exceptions thrown while starting the
     * load are swallowed, leaving the placeholder.
     */
    private void bindAirlineLogo(TicketsViewHolder ticketsViewHolder, String transporterId) {
        Log.d(TAG, "bindAirlineLogo: ");
        try {
            Picasso.with(context).load(
                    context.getFileStreamPath(transporterId)).placeholder(R.mipmap.ic_launcher).into(ticketsViewHolder.imgAirLine, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    getAndSaveAirlineLogo( transporterId ,  ticketsViewHolder);
                }
            });
        } catch (Exception ignored) {

        }
    }

    private void getAndSaveAirlineLogo( String transporterId,  TicketsViewHolder ticketsViewHolder) {
        Log.d(TAG, "getAndSaveAirlineLogo: ");
        // The remote logo is addressed by the transporter id plus ".png", the same id used as the
        // local file name.
        String url = "https://airline-logos.example/Content/Images/airlineslogo/" + transporterId + ".png";
        Target target = getTargetAndBindImage(transporterId , ticketsViewHolder);
        // The view's tag keeps a strong reference to the target while the download runs.
        ticketsViewHolder.imgAirLine.setTag(target);
        Picasso.with(context).load(url).into(target);
    }

    /**
     * On success, the bitmap is written as a PNG at quality 100 to an app-private file named after
     * the airline code. The next bind then finds it through getFileStreamPath. If writing fails,
     * or the holder no longer shows a ticket of this airline, the bitmap is not shown on it.
     */
    private Target getTargetAndBindImage(String airlineCode, TicketsViewHolder ticketsViewHolder) {
        Log.d(TAG, "getTargetAndBindImage: ");
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    FileOutputStream fo = context.openFileOutput(airlineCode, Context.MODE_PRIVATE);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);
                    fo.flush();
                    fo.close();

                    int pos = ticketsViewHolder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < ticketEntities.size()
                            && airlineCode.equals(ticketEntities.get(pos).getTransporterId()))
                        ticketsViewHolder.imgAirLine.setImageBitmap(bitmap);

                } catch (IOException e) {
                    Log.e("IOException", e.getLocalizedMessage());
                }
            }

            // On failure nothing is cached and the placeholder stays, so the next bind of this
            // airline tries the download again.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

    private void bindInternationalOriginText(TicketsViewHolder ticketsViewHolder, String originText) {
        String airportPersianName = iterateOverInternationalAirportsBasedOnNodeCode(originText);
        ticketsViewHolder.textOrigin.setText(airportPersianName);
    }



    /**
     * Linear scan that returns the city name of the first airport whose code equals the given
     * code. It returns "---" when the list is null or nothing matches. It serves both origin and
     * destination lookups.
     */
    private String iterateOverInternationalAirportsBasedOnNodeCode(String originText) {
        String airportPersianName = "---";
        if(airportInstance != null){
            for (Airport airport : airportInstance) {
                if (airport.getCode().equals(originText)) {
                    airportPersianName = airport.getAirportCityPersianName();
                    break;
                }
            }
        }
        return airportPersianName;
    }

    /**
     * Same scan over the domestic list, matching on the domestic airport code and returning the
     * airport name, or "---".
     */
    private String iterateOverDomesticAirportsBasedOnNodeCode(String originText) {
        String airportPersianName = "---";
        if(domesticAirportsResponse != null){
            for (DomesticAirport airport : domesticAirportsResponse) {
                if (airport.getDomesticAirportCode().equals(originText)) {
                    airportPersianName = airport.getDomesticPersianAirportName();
                    break;
                }
            }
        }
        return airportPersianName;
    }

    private void bindInternationalDestinationText(TicketsViewHolder ticketsViewHolder, String destinationText) {
        String airportPersianName = iterateOverInternationalAirportsBasedOnNodeCode(destinationText);
        ticketsViewHolder.textDestination.setText(airportPersianName);
    }

    @Override
    public int getItemCount() {
        return ticketEntities.size();
    }

    /**
     * The returned type is the same for every row. onCreateViewHolder ignores it and always
     * inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (item_view_type == 0)
            return 0;
        else
            return 1;
    }

    /**
     * Fonts and both click handlers are set once per holder, not on each bind. Both handlers look
     * up the entity by the holder's current adapter position at tap time.
     */
    public class TicketsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtDepartureTime;
        TextView txtPrice;
        ImageView imgAirLine;
        TextView textDate;
        TextView textAirLineName;
        TextView textDestination;
        TextView textDestinationTime;
        TextView textOriginTime;
        TextView textOrigin;
        Button refund;


        public TicketsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            txtDepartureTime = itemView.findViewById(R.id.txtDepartureTime);
            txtDepartureTime.setTypeface(Utils.getBoldFont(context));
            txtPrice = itemView.findViewById(R.id.price);
            txtPrice.setTypeface(Utils.getBoldFont(context));
            imgAirLine = itemView.findViewById(R.id.img_airLine);
            textDate = itemView.findViewById(R.id.date);
            textDate.setTypeface(Utils.getBoldFont(context));
            textAirLineName = itemView.findViewById(R.id.text_airLine);
            textAirLineName.setTypeface(Utils.getBoldFont(context));
            textDestination = itemView.findViewById(R.id.text_des);
            textDestination.setTypeface(Utils.getBoldFont(context));
            textDestinationTime = itemView.findViewById(R.id.text_des_time);
            textDestinationTime.setTypeface(Utils.getBoldFont(context));
            textOriginTime = itemView.findViewById(R.id.text_src_time);
            textOriginTime.setTypeface(Utils.getBoldFont(context));
            textOrigin = itemView.findViewById(R.id.text_src);
            textOrigin.setTypeface(Utils.getBoldFont(context));
            refund = itemView.findViewById(R.id.btnRefundPassengers_Next_Step);
            refund.setTypeface(Utils.getFont(context));
            refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ticketRefundListener != null) {
                        ticketRefundListener.onRefundButtonClicked(ticketEntities.get(getAdapterPosition()));
                    } else {
                        Toast.makeText(context, context.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (ticketsAdapterListener != null) {
                ticketsAdapterListener.onTicketsCLicked(ticketEntities.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Locale.US fixes comma grouping and Latin digits whatever the device locale is.
     */
    public String formatPrice(long price) {
        return NumberFormat.getNumberInstance(Locale.US).format(price);
    }
}
