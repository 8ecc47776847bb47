/*
 * Lists the user's temporary bookings, one row each: origin and destination cities, reservation
 * number, passenger count, price, trip type, airline name and logo, purchase date, and departure
 * date and time. setData copies new entities into the adapter, and onBindViewHolder fills each
 * field through a small bind helper that writes "---" when a value is missing. City names come
 * from an airport list taken once in the constructor, and airline names come from the map held by
 * InternationalAirlineName. Logos use a file in private storage named after the transporter id; if
 * that load fails, the logo is downloaded, saved to that file and shown while the row still
 * matches. A tap on a row passes that row's entity to the optional OnTempBookListener.
 */
package com.dranotor.bookflight.activities.TempBooks.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.Airline;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirlineName;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirportsResponse;
import com.dranotor.bookflight.models.ticket.Entity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTempBooksAdapter extends RecyclerView.Adapter<MyTempBooksAdapter.MyTempBookVH> {

    /**
     * Captured once at construction; later lookups scan this same list and don't fetch it again.
     */
    private final List<Airport> airports;
    /**
     * May be null. It is set through setOnTempBookListener and cleared by setListenerNull, and the
     * click handler checks it before every call.
     */
    private OnTempBookListener onTempBookListener;
    private List<Entity> tempBookEntities;
    private List<Airline> airlines;
    private Context context;
    private final InternationalAirlineName internationalAirlineName;

    public MyTempBooksAdapter(Context context) {
        tempBookEntities = new ArrayList<>();
        InternationalAirportsResponse internationalAirportsResponse = InternationalAirportsResponse.getInstance(context);
        airports = internationalAirportsResponse.getResultObject();
        internationalAirlineName = InternationalAirlineName.getInstance(context);
        this.context = context;
        airlines = new ArrayList<>();
    }

    /**
     * Splits the asset text on commas and each piece on colons; part 0 is the airline code and
     * part 1 its name, so "AB:Name,CD:Other" adds two Airline entries.
     */
    private void extractAirlineNames(Context context) {
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open("InternationalAirlinesListFa.js");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String str = null;
            str = new String(buffer, "UTF-8");

            String[] temp = str.split(",");
            for (int i = 0; i < temp.length; i++) {
                Airline airline = new Airline();
                String[] parts = temp[i].split(":");
                airline.setAirline_code(parts[0]);
                airline.setAirline_name(parts[1]);
                airlines.add(airline);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setOnTempBookListener(OnTempBookListener onTempBookListener) {
        this.onTempBookListener = onTempBookListener;
    }

    @Override
    public MyTempBookVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.temp_book_row, viewGroup, false);
        return new MyTempBookVH(view);
    }

    @Override
    public void onBindViewHolder(final MyTempBookVH holder, int position) {
        // The position comes from RecyclerView and must lie inside tempBookEntities, which
        // getItemCount reports.
        final Entity entity = tempBookEntities.get(position);

        bindOriginName(holder, entity);
        bindDestinationName(holder, entity);
        bindReservationNumber(holder, entity);
        // Passenger count followed by a Persian unit label.
        holder.passenger_count.setText(entity.getPassengerCount() + " " + "نفر");
        bindTicketPrice(holder, entity);
        holder.oneway_twoway.setText(entity.getTripTypeName());
        bindAirlineName(holder, entity);
        bindAirlineLogo(holder, entity);
        bindPurchaseTicketDate(holder, entity);
        bindTicketDepartureDate(holder, entity);

    }

    private void bindTicketDepartureDate(MyTempBookVH holder, Entity entity) {
        if (entity.getDepartureDate() != null) {
            // The time is appended only when it is present and non-empty; otherwise the date is
            // shown alone. If the date is null, the field is not written.
            if (entity.getDepartureTime() != null && !TextUtils.isEmpty(entity.getDepartureTime())) {
                holder.flight_time.setText(entity.getDepartureDate() + " " + "ساعت" + "  " + entity.getDepartureTime());
            } else {
                holder.flight_time.setText(entity.getDepartureDate());
            }
        }
    }

    private void bindPurchaseTicketDate(MyTempBookVH holder, Entity entity) {
        // Only a timestamp containing "T" is used. Its first ten characters, the date part in a
        // yyyy-MM-ddTHH:mm:ss layout, go to Utils.setTimeFromMiladi2. Any other value shows "---".
        if (entity.getCreatedDate() != null && entity.getCreatedDate().contains("T")) {
            holder.buyTicket.setText(Utils.setTimeFromMiladi2(entity.getCreatedDate().substring(0, 10)));
        } else {
            holder.buyTicket.setText("---");
        }
    }

    // Loads the logo cached in internal storage; when it is missing, downloads and caches it.
    private void bindAirlineLogo(final MyTempBookVH holder, final Entity entity) {
        if (entity.getTransporterId() != null) {
            // The cached logo file is named after the transporter id, not an airline code, and
            // getAndSaveAirlineLogo saves under the same id, so both sides must use the same key.
            Picasso.with(context).load(context.getFileStreamPath(entity.getTransporterId())).
                    placeholder(R.mipmap.ic_launcher).into(holder.airline_logo, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    getAndSaveAirlineLogo(entity.getTransporterId(), holder);

                }
            });
        }
    }

    private void getAndSaveAirlineLogo(String airlineCode, final MyTempBookVH holder) {
        // The remote address is built from the id alone, so id X maps to X.png under the logo
        // folder.
        String url = "https://cdn.example/Content/Images/airlineslogo/" + airlineCode + ".png";
        Target target = getTargetAndBindImage(airlineCode, holder);
        // The view's tag keeps a strong reference to the target while the download runs.
        holder.airline_logo.setTag(target);
        Picasso.with(context).load(url).into(target);
    }

    private Target getTargetAndBindImage(final String airlineCode, final MyTempBookVH holder) {
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    // Opening the file in MODE_PRIVATE overwrites any earlier logo for this id.
                    // The image is shown only after the write succeeds, and only while the holder
                    // still shows a row of this airline.
                    FileOutputStream fmOut = context.openFileOutput(airlineCode, Context.MODE_PRIVATE);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fmOut);
                    fmOut.flush();
                    fmOut.close();

                    // The holder may have been recycled while the download ran. The bitmap is set
                    // only if its current position still holds an entity with this transporter id,
                    // though the file is saved either way.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < tempBookEntities.size()
                            && airlineCode.equals(tempBookEntities.get(pos).getTransporterId())) {
                        holder.airline_logo.setImageBitmap(bitmap);
                    }
                } catch (IOException e) {
                    return;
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

    private void bindTicketPrice(MyTempBookVH holder, Entity entity) {
        // Utils.formattedPrice formats the total, and a Persian currency label follows it.
        String price = Utils.formattedPrice(entity.getTotalPrice());
        holder.ticket_price.setText(price + " " + "تومان ");
    }

    private void bindAirlineName(MyTempBookVH holder, Entity entity) {
        if (entity != null && Utils.isStringValid(entity.getTransporterId())) {
            List<HashMap<String, String>> airlineNamesList = internationalAirlineName.getInternationalAirlineNames();
            // The name map is the first element of the returned list and is keyed by transporter
            // id. An id with no entry gives null to setText.
            holder.airline_name.setText(airlineNamesList.get(0).get(entity.getTransporterId()));
        } else {
            holder.airline_name.setText("---");
        }
    }

    private void bindReservationNumber(MyTempBookVH holder, Entity entity) {
        if (entity.getOperatorReferenceNumber() != null && Utils.isStringValid(entity.getOperatorReferenceNumber())) {
            holder.reserve_number.setText(entity.getOperatorReferenceNumber());
        } else {
            holder.reserve_number.setText("---");
        }
    }

    private void bindDestinationName(MyTempBookVH holder, Entity entity) {
        if (entity.getDestination() != null && Utils.isStringValid(entity.getDestination())) {
            // code actually holds the Persian city name returned by iterateOverAirports, or "---"
            // when no airport matches.
            String code = iterateOverAirports(entity.getDestination());
            holder.destination.setText(code);
        } else {
            holder.destination.setText("---");
        }
    }

    private void bindOriginName(MyTempBookVH holder, Entity entity) {
        if (entity.getOrigin() != null && Utils.isStringValid(entity.getOrigin())) {
            String code = iterateOverAirports(entity.getOrigin());
            holder.origin.setText(code);
        } else {
            holder.origin.setText("---");
        }
    }

    /**
     * Used for both origin and destination despite the parameter name. It returns the first
     * airport whose code matches exactly, and "---" when none matches or the list is empty.
     */
    private String iterateOverAirports(String origin) {
        for (Airport airport : airports) {
            if (airport.getCode().equals(origin)) {
                return airport.getAirportCityPersianName();
            }
        }
        return "---";
    }

    @Override
    public int getItemCount() {
        return tempBookEntities.size();
    }

    /**
     * After this call, taps on rows do nothing until setOnTempBookListener supplies a new
     * listener.
     */
    public void setListenerNull() {
        onTempBookListener = null;
    }


    /**
     * Receives the entity of the tapped row as it is in the adapter's list at the moment of the
     * tap.
     */
    public interface OnTempBookListener {
        public void onTempBookClicked(Entity entity);

    }

    public class MyTempBookVH extends RecyclerView.ViewHolder {
        private final TextView origin;
        private final TextView destination;
        private final TextView buyTicket;
        private final TextView reserve_number;
        private final TextView oneway_twoway;
        private final TextView passenger_count;
        private final TextView flight_time;
        private final TextView airline_name;
        private final TextView ticket_price;
        private final ImageView airline_logo;

        public MyTempBookVH(final View view) {
            super(view);
            airline_name = (TextView) view.findViewById(R.id.airline_name);
            airline_logo = (ImageView) view.findViewById(R.id.airline_photo);
            origin = (TextView) view.findViewById(R.id.txtOrigin);
            destination = (TextView) view.findViewById(R.id.txtDestination);
            buyTicket = (TextView) view.findViewById(R.id.buyTicketTime);
            reserve_number = (TextView) view.findViewById(R.id.txtReserve_number);
            oneway_twoway = (TextView) view.findViewById(R.id.txtOneWay_twoWay);
            passenger_count = (TextView) view.findViewById(R.id.txtPassengerCount);
            flight_time = (TextView) view.findViewById(R.id.txtFlightTime);
            ticket_price = (TextView) view.findViewById(R.id.ticket_price);
            // The position is read at tap time, not at bind time, so it follows later changes to
            // the data. NO_POSITION, returned while the row is not laid out or is being removed,
            // is ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (onTempBookListener != null && position != RecyclerView.NO_POSITION) {
                        onTempBookListener.onTempBookClicked(tempBookEntities.get(position));
                    }
                }
            });

        }


    }

    /**
     * Copies the entities into the adapter's own list, replacing the old rows, and rebinds every
     * row. The argument must not be null because addAll would throw.
     */
    public void setData(List<Entity> entities) {
        tempBookEntities.clear();
        tempBookEntities.addAll(entities);
        notifyDataSetChanged();
    }

}
