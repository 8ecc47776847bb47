/*
 * Shows one row per flight segment of a ticket: airline name, airline logo, origin and destination
 * cities, and departure date and time. setDataSet copies a new list into the adapter, and
 * RecyclerView then calls onBindViewHolder, which fills each recycled holder from that list.
 * Airline names and airports come from InternationalAirlineName and InternationalAirportsResponse
 * instances fetched once in the constructor. A logo is first read from an internal-storage file
 * named after the airline code. If that load fails, the logo is downloaded with Picasso, written
 * to that file for later binds, and shown only if the holder still shows that airline.
 */
package com.dranotor.bookflight.activities.TempBooks.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.dranotor.bookflight.models.pnr.UserTicketItinerary;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItineraryAdapter extends RecyclerView.Adapter<ItineraryAdapter.Itinerary_VH> {
    private Context context;
    private List<Airline> airlineNamesList;
    private List<UserTicketItinerary> userTicketItineraries;
    private final InternationalAirportsResponse internationalCityResponce;
    private final InternationalAirlineName internationalAirlineName;


    public ItineraryAdapter(Context context) {
        this.context = context;
        airlineNamesList = new ArrayList<>();
        userTicketItineraries = new ArrayList<>();
        internationalCityResponce = InternationalAirportsResponse.getInstance(context);
        internationalAirlineName = InternationalAirlineName.getInstance(context);
    }

    /**
     * Reads the whole asset into memory and splits it on commas, then each piece on its first
     * colons: part 0 becomes the code and part 1 the name, so "AB:Name,CD:Other" yields two
     * Airline entries.
     */
    private void extractJsonToListAirlines(Context context) {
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
                String[] temp2 = temp[i].split(":");
                Airline airline = new Airline();
                airline.setAirline_code(temp2[0]);
                airline.setAirline_name(temp2[1]);
                airlineNamesList.add(airline);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The rows are copied into the adapter's own list, so later changes to the caller's list don't
     * show until this is called again. Clearing first keeps earlier rows from piling up, and the
     * caller's list must not be null because addAll would throw.
     */
    public void setDataSet(List<UserTicketItinerary> dataSet) {
        userTicketItineraries.clear();
        userTicketItineraries.addAll(dataSet);
        notifyDataSetChanged();
    }

    @Override
    public Itinerary_VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.itineary_row, viewGroup, false);
        return new Itinerary_VH(v);

    }

    @Override
    public void onBindViewHolder(final Itinerary_VH holder, int position) {
        if (userTicketItineraries != null && userTicketItineraries.size() > 0) {
            UserTicketItinerary userTicketItinerary = userTicketItineraries.get(position);

            bindAirlineName(holder, userTicketItinerary);
            bindAirlineLogo(holder, userTicketItinerary);

            // Holders are recycled, so these fields are blanked first; otherwise a row whose code
            // matches no airport would keep the previous row's cities.
            holder.originFa.setText("");
            holder.originEn.setText("");
            holder.destinationFa.setText("");
            holder.destinationEn.setText("");

            if (userTicketItinerary.getOrigin() != null) {
                // A linear scan over every airport that doesn't stop at a match, so if a code
                // appears twice the last matching airport's name is the one shown.
                for (Airport airport : internationalCityResponce.getResultObject()) {
                    if (airport.getCode().equals(userTicketItinerary.getOrigin())) {
                        holder.originFa.setText(airport.getAirportCityPersianName());
                        holder.originEn.setText(airport.getCode());
                    }
                }
            }

            if (userTicketItinerary.getDestination() != null) {
                for (Airport airport : internationalCityResponce.getResultObject()) {
                    if (airport.getCode().equals(userTicketItinerary.getDestination())) {
                        holder.destinationFa.setText(airport.getAirportCityPersianName());
                        holder.destinationEn.setText(airport.getCode());
                    }
                }
            }

            if (userTicketItinerary.getDepartureDate() != null) {
                if (userTicketItinerary.getDepartureDate() != null) {
                    // The date is converted by Utils.setTimeFromMiladi2 and joined to the raw
                    // departure time with a Persian label between them.
                    holder.flightTime.
                            setText(
                                    Utils.setTimeFromMiladi2(userTicketItinerary.getDepartureDate()) + "  ساعت  " + userTicketItinerary.getDepartureTime());
                }
            }
        }
    }

    // Loads the logo cached in internal storage; when it is missing, downloads and caches it.
    private void bindAirlineLogo(final Itinerary_VH holder, final UserTicketItinerary userTicketItinerary) {
        if (Utils.isStringValid(userTicketItinerary.getAirline_code())) {
            // getFileStreamPath points at a file in the app's private files directory named
            // exactly after the airline code. The launcher icon shows while loading, and a missing
            // or unreadable file makes Picasso call onError.
            Picasso.with(context).load(context.getFileStreamPath(userTicketItinerary.getAirline_code())).
                    placeholder(R.mipmap.ic_launcher).into(holder.airline_logo, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    getAndSaveAirlineLogo(userTicketItinerary.getAirline_code(), holder);

                }
            });

        }
    }

    private void getAndSaveAirlineLogo(String airlineCode, Itinerary_VH holder) {
        // The remote address is built from the airline code alone, so code X maps to X.png under
        // the logo folder.
        String url = "https://cdn.example/Content/Images/airlineslogo/" + airlineCode + ".png";
        Target target = getTargetAndBindImage(airlineCode, holder);
        // The view's tag keeps a strong reference to the target while the download runs.
        holder.airline_logo.setTag(target);
        Picasso.with(context).load(url).into(target);
    }

    private Target getTargetAndBindImage(final String airlineCode, final Itinerary_VH holder) {
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    // The bitmap is saved under the same airline-code file name that
                    // bindAirlineLogo reads, so later binds of this airline load from disk with no
                    // download; MODE_PRIVATE replaces any earlier file of that name.
                    FileOutputStream fmOut = context.openFileOutput(airlineCode, Context.MODE_PRIVATE);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fmOut);
                    fmOut.flush();
                    fmOut.close();

                    // During the download the holder may have been rebound to another row. If a
                    // logo for "A" arrives after the holder now shows airline "B", the file is
                    // still saved but the bitmap is not set.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < userTicketItineraries.size()
                            && airlineCode.equals(userTicketItineraries.get(pos).getAirline_code())) {
                        holder.airline_logo.setImageBitmap(bitmap);
                    }
                } catch (IOException e) {
                    // If writing fails, the downloaded bitmap is dropped without being shown.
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

    private void bindAirlineName(Itinerary_VH holder, UserTicketItinerary userTicketItinerary) {
        if (Utils.isStringValid(userTicketItinerary.getAirline_code())) {
            List<HashMap<String, String>> airlineNamesList = internationalAirlineName.getInternationalAirlineNames();
            // The airline name map is the first element of the returned list and is keyed by
            // airline code. A code with no entry gives null to setText.
            holder.airline_name.setText(airlineNamesList.get(0).get(userTicketItinerary.getAirline_code()));
        } else {
            holder.airline_name.setText("---");
        }
    }

    @Override
    public int getItemCount() {
        return userTicketItineraries.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binding doesn't search the view
     * tree again.
     */
    public class Itinerary_VH extends RecyclerView.ViewHolder {
        private final TextView airline_name;
        private final ImageView airline_logo;
        private final TextView originFa, originEn;
        private final TextView destinationFa, destinationEn;
        private final TextView flightTime;

        public Itinerary_VH(View itemView) {
            super(itemView);
            airline_name = (TextView) itemView.findViewById(R.id.airline_name);
            airline_logo = (ImageView) itemView.findViewById(R.id.airline_logo);
            originFa = (TextView) itemView.findViewById(R.id.txtOriginFa);
            originEn = (TextView) itemView.findViewById(R.id.txtOriginEn);
            destinationFa = (TextView) itemView.findViewById(R.id.txtDestinationFa);
            destinationEn = (TextView) itemView.findViewById(R.id.txtDestinationEn);
            flightTime = (TextView) itemView.findViewById(R.id.flight_time);
        }
    }
}
