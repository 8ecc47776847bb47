/*
 * Shows flight search proposals as RecyclerView rows and lets the user sort and filter them. Two
 * lists hold the data: flightProposals is the full set and flightProposalsFilter is the result of
 * the last filter run, and the isFilterd flag picks which one getItemCount, onBindViewHolder, the
 * sort methods and the row click read. Binding stores the row's proposal in tempProposal, and the
 * bind helpers read it from there, so they work only inside onBindViewHolder after that field is
 * set. The public filter toggles write one slot of the 20-slot filterItems list and then call
 * filter() with every slot, which rebuilds flightProposalsFilter stage by stage. The listener must
 * be set before the first bind or filter run, because both call it without a null check.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.FilterModels.FilterAirlineRow;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirlineName;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirportsResponse;
import com.dranotor.bookflight.models.searchModel.FlightGroup;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import ir.bahamro.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter whose rows come from one of two layouts and are filled from a FlightProposal: the code
 * binds its group 0 into the depart views and its group 1, when there is one, into the return
 * views.
 */
public class ForeignFlightAdapter extends RecyclerView.Adapter<ForeignFlightAdapter.HolderView> {
    /**
     * View type for the layout with both depart and return views. getItemViewType picks it for the
     * whole list from the shared UserData, not per proposal.
     */
    private final int TWO_WAY_FLIGHT_VIEW_TYPE = 2;
    /**
     * View type for the layout with depart views only.
     */
    private final int ONE_WAY_FLIGHT_VIEW_TYPE = 1;
    /**
     * Airline name lookup shared through getInstance; bindAirlineName reads the map at index 0 of
     * its name list, keyed by airline code.
     */
    private final InternationalAirlineName internationalAirlineName;

    /**
     * Index of the return group in getFlightGroups. The bind helpers also compare against it to
     * choose the return TextViews instead of the depart ones.
     */
    private int RETURN_FLIGHT = 1;
    /**
     * Index of the depart group; the bind helpers write into the depart TextViews when given this
     * value.
     */
    private int DEPART_FLIGHT = 0;
    private Context context;
    /**
     * Proposal of the row being bound. onBindViewHolder sets it before calling any bind helper,
     * and the helpers read it instead of taking it as a parameter, so calling a helper outside a
     * bind would show the proposal of whichever row was bound last.
     */
    private FlightProposal tempProposal;
    /**
     * Result of the last filter() run, or whatever setFlightProposalFilter put in. It is the list
     * shown, counted, sorted and clicked while isFilterd is true.
     */
    private ArrayList<FlightProposal> flightProposalsFilter = new ArrayList<>();
    /**
     * Full list of proposals, filled by the constructor and replaced by showAll. Every filter
     * stage that starts from an empty filtered list draws from this list.
     */
    private ArrayList<FlightProposal> flightProposals = new ArrayList<>();
    private UserData userData;
    private FlightChooseListener listener = null;
    /**
     * Chooses between flightProposalsFilter (true) and flightProposals (false) for counting,
     * binding, sorting and clicks. The toggle methods set it to true before calling filter(), and
     * filter() sets it back to false when no slot in filterItems is on.
     */
    private boolean isFilterd = false;
    /**
     * One flag per filter control, 20 in all: 0 airline, 1 charter, 2 system, 3 first class, 4
     * business, 5 economy, 6 to 8 depart morning, afternoon and night, 9 price, 10 to 12 return
     * morning, afternoon and night, 13 to 15 depart none, one and two stops, 16 to 18 the same for
     * return, 19 premium. The toggle methods pass them to filter() in this index order, with
     * minPrice and maxPrice placed after slot 9.
     */
    private List<Boolean> filterItems = new ArrayList<>();
    /**
     * Airline rows currently checked. filterBasedOnAirlines adds and removes rows by equals, and
     * filter() keeps proposals whose depart airline code matches the code of any row here.
     */
    private List<FilterAirlineRow> filterAirlineRows = new ArrayList<>();
    /**
     * Price bounds last given to filterBasedOnPrice; both start at 0 and are passed to every
     * filter() call, whether or not slot 9 is on.
     */
    private long minPrice, maxPrice;


    /**
     * The proposal references are added to the adapter's own ArrayList, so adding to or removing
     * from the caller's list afterwards does not change what this adapter shows.
     */
    public ForeignFlightAdapter(Context context, List<FlightProposal> flights) {
        this.context = context;
        flightProposals.addAll(flights);
        userData = UserData.getInstance();
        // Fills filterItems with 20 false slots. The toggle methods read slots 0 to 19 by index,
        // so the list must keep exactly this size.
        for (int i = 0; i < 20; i++) {
            filterItems.add(false);
        }
        internationalAirlineName = InternationalAirlineName.getInstance(context);
    }

    @Override
    public ForeignFlightAdapter.HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case ONE_WAY_FLIGHT_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foreign_flight_row_one_way_tmp, parent, false);
                break;
            case TWO_WAY_FLIGHT_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foreign_flight_row_two_way_tmp, parent, false);
                break;
        }
        return new HolderView(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, read from UserData at the time of the call, so
        // the whole list uses one layout.
        return userData.isRounded() ? TWO_WAY_FLIGHT_VIEW_TYPE : ONE_WAY_FLIGHT_VIEW_TYPE;
    }


    @Override
    public void onBindViewHolder(ForeignFlightAdapter.HolderView holder, final int position) {
        if (!isFilterd) {
            listener.onZeroFilteredItems(View.GONE);
            tempProposal = flightProposals.get(position);
        } else if (isFilterd && flightProposalsFilter.size() == 0) {
            listener.onZeroFilteredItems(View.VISIBLE);
        } else {
            listener.onZeroFilteredItems(View.GONE);
            tempProposal = flightProposalsFilter.get(position);
        }
        // The airline logo and name both come from group 0 only, so a round trip with a different
        // return airline still shows the depart airline.
        FlightGroup flightGroup = tempProposal.getFlightGroups().get(0);
        bindAirlineLogo(holder, flightGroup.getAirlineCode());
        bindAirlineName(holder, flightGroup.getAirlineCode());
        //one way
        if (tempProposal.getFlightGroups().size() == 1) {
            // A single group binds only the depart fields; any other group count also binds group
            // 1 into the return fields, which HolderView looks up only when UserData reports a
            // round trip.
            bindOneWayFlightInfo(holder);
        } else {
            bindTwoWayFlightInfo(holder);
        }
        // Price, charter label and class are bound after the legs; the class title is read from
        // group 0.
        bindFlightPrice(holder, tempProposal);
        bindFlightSystemCharterInfo(holder, tempProposal.getIsCharter());
        bindFlightClassType(holder, tempProposal.getFlightGroups().get(DEPART_FLIGHT).getClassTypeName());
    }

    /**
     * Shows the name mapped to the airline code in the first name map. A code that
     * Utils.isStringValid rejects shows "---" instead of being looked up.
     */
    private void bindAirlineName(HolderView holder, String AirlineCode) {
        String AirlineName;
        if (Utils.isStringValid(AirlineCode)) {
            AirlineName = internationalAirlineName.getInternationalAirlineNames().get(0).get(AirlineCode);
        } else {
            AirlineName = "---";
        }
        holder.airline_name.setText(AirlineName);
    }


    /**
     * Reads the first pricing entry. The price without discount is shown only when the website
     * discount is neither null nor 0, while both price TextViews always get their text with the
     * same currency suffix: getVisibleTotal for the discounted one and getTotalPrice for the
     * other.
     */
    private void bindFlightPrice(ForeignFlightAdapter.HolderView holder, FlightProposal tempProposal) {

        Integer websiteDiscount = tempProposal.getPricing().get(0).getWebsite_discount();
        if (websiteDiscount == null || websiteDiscount == 0) {
            holder.flightPriceWithoutDiscount.setVisibility(View.GONE);
        } else {

            holder.flightPriceWithoutDiscount.setVisibility(View.VISIBLE);
        }

        holder.flightPriceWithDiscount.setText(tempProposal.getPricing().get(0).getVisibleTotal() + " تومان");
        holder.flightPriceWithoutDiscount.setText(tempProposal.getPricing().get(0).getTotalPrice() + " تومان");

    }

    /**
     * Loads the logo from a file in the app's private file area named exactly by the airline code.
     * If Picasso cannot load that file, for example on first view of an airline, onError starts a
     * download that saves the file for later binds.
     */
    private void bindAirlineLogo(final ForeignFlightAdapter.HolderView holder, final String airlineCode) {
        com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                getAndSaveAirlineLogo(airlineCode, holder);
            }
        };
        // Clearing the tag makes any Target from an earlier bind of this reused holder fail the
        // tag check in onBitmapLoaded, so a late download cannot put another airline's logo into
        // this row.
        holder.airlineLogo.setTag(null);
        // The launcher icon is shown as placeholder while the file loads and stays if the download
        // also fails.
        Picasso.with(context)
                .load(context.getFileStreamPath(airlineCode))
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.airlineLogo, callback);
    }

    /**
     * Downloads the logo PNG whose URL ends with the airline code and saves it through the Target
     * from getTargetAndBindImage.
     */
    private void getAndSaveAirlineLogo(final String airlineCode, final HolderView holder) {
        String airlineLogoUrl = "https://airline-logos.example/Content/Images/airlineslogo/" + airlineCode + ".png";
        // The Target is stored in the view tag before the load starts; onBitmapLoaded compares the
        // tag with itself, and the tag also keeps a strong reference to the Target, which Picasso
        // itself holds only weakly.
        Target target = getTargetAndBindImage(airlineCode, holder);
        holder.airlineLogo.setTag(target);
        Picasso.with(context)
                .load(airlineLogoUrl)
                .into(target);
    }


    /**
     * Saves the downloaded logo under the airline code and shows it in the holder it was created
     * for, if that holder has not been rebound since. Failure and placeholder callbacks do
     * nothing, so a failed download leaves the
     * placeholder.
     */
    private Target getTargetAndBindImage(final String airlineCode, final HolderView holder) {
        // Anonymous Target whose identity is what the tag check compares against.
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                FileOutputStream fileOutputStream;
                try {
                    // MODE_PRIVATE replaces any file of the same name, which is the name
                    // bindAirlineLogo reads through getFileStreamPath on the next bind.
                    fileOutputStream = context.openFileOutput(airlineCode, Context.MODE_PRIVATE);
                    // The quality value 100 has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Shows the bitmap only if this holder's tag is still this Target, that is, if
                    // the holder has not been rebound since the download started.
                    if (holder.airlineLogo.getTag() == this) {
                        // The display step sits after the file write inside the try, so an
                        // IOException while writing also leaves the placeholder on screen.
                        holder.airlineLogo.setImageBitmap(bitmap);
                    }

                } catch (IOException ignored) {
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

    /**
     * Binds the depart fields first, then the same eight fields from group 1 into the return
     * views; the order of the eight calls does not matter because each writes its own view.
     */
    private void bindTwoWayFlightInfo(final HolderView holder) {
        bindOneWayFlightInfo(holder);
        bindFlightDepartureTime(holder, RETURN_FLIGHT);
        bindFlightDuration(holder, RETURN_FLIGHT);
        bindFlightArrivalTime(holder, RETURN_FLIGHT);
        bindFlightNumberOfStops(holder, RETURN_FLIGHT);
        bindFlightSourceName(holder, RETURN_FLIGHT);
        bindFlightSourceCode(holder, RETURN_FLIGHT);
        bindFlightDestination(holder, RETURN_FLIGHT);
        bindFlightDestinationCode(holder, RETURN_FLIGHT);
    }

    /**
     * Binds the eight depart fields from group 0 of tempProposal.
     */
    private void bindOneWayFlightInfo(final HolderView holder) {
        bindFlightDepartureTime(holder, DEPART_FLIGHT);
        bindFlightDuration(holder, DEPART_FLIGHT);
        bindFlightArrivalTime(holder, DEPART_FLIGHT);
        bindFlightNumberOfStops(holder, DEPART_FLIGHT);
        bindFlightSourceName(holder, DEPART_FLIGHT);
        bindFlightSourceCode(holder, DEPART_FLIGHT);
        bindFlightDestination(holder, DEPART_FLIGHT);
        bindFlightDestinationCode(holder, DEPART_FLIGHT);
    }

    /**
     * Turns the stops string of the given group into a label, e.g. "2" becomes "2 " followed by
     * the stops string resource, while "0" uses the without-stop resource. A value that is not a
     * whole number makes Integer.valueOf throw NumberFormatException, which is not caught here.
     */
    private void bindFlightNumberOfStops(HolderView holder, int departOrReturn) {

        String numberOfStops = tempProposal.getFlightGroups().get(departOrReturn).getNumberOfStops();
        String stops;
        if (Integer.valueOf(numberOfStops) > 0) {
            stops = numberOfStops + " " + context.getResources().getString(R.string.stops);
        } else {
            stops = context.getString(R.string.without_stop);
        }

        if (departOrReturn == DEPART_FLIGHT) {
            holder.departFlightNumberOfStops.setText(stops);
        } else {
            // The return view is chosen for any value other than DEPART_FLIGHT.
            holder.returnFlightNumberOfStops.setText(stops);
        }
    }

    /**
     * Shows the class title only when Utils.isStringValid accepts it and hides the view otherwise,
     * so a reused row does not keep an earlier title.
     */
    private void bindFlightClassType(HolderView holder, String title) {
        if (Utils.isStringValid(title)) {
            holder.flightClass.setVisibility(View.VISIBLE);
            holder.flightClass.setText(title);
        } else {
            holder.flightClass.setVisibility(View.GONE);
        }
    }

    /**
     * Sets text, background and text colour together for both cases, so a reused row never mixes
     * the charter look with the system label. The Boolean is unboxed by the if, so a null flag
     * throws NullPointerException.
     */
    private void bindFlightSystemCharterInfo(HolderView holder, Boolean isCharter) {
        if (isCharter) {
            holder.flightSystemCharterInfo.setText(R.string.charter);
            holder.flightSystemCharterInfo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.charter_background));
            holder.flightSystemCharterInfo.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.flightSystemCharterInfo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.system_background));
            holder.flightSystemCharterInfo.setText(R.string.system);
            holder.flightSystemCharterInfo.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Shows the raw destination code of the group, or "---" when the code is not valid.
     */
    private void bindFlightDestinationCode(HolderView holder, int departOrReturn) {
        String destinationCode = tempProposal.getFlightGroups().get(departOrReturn).getDestination();
        if (!Utils.isStringValid(destinationCode)) {
            destinationCode = "---";
        }

        if (departOrReturn == DEPART_FLIGHT) {
            holder.departFlightDestinationCode.setText(destinationCode);
        } else {
            holder.returnFlightDestinationCode.setText(destinationCode);
        }
    }

    /**
     * Shows the city for the destination code through getCityName, which gives an empty string
     * when no airport matches; an invalid code shows "---" without a lookup.
     */
    private void bindFlightDestination(HolderView holder, int departOrReturn) {
        String destinationCode = tempProposal.getFlightGroups().get(departOrReturn).getDestination();
        String destinationCity = "---";
        if (Utils.isStringValid(destinationCode)) {
            destinationCity = getCityName(destinationCode);
        }

        if (departOrReturn == DEPART_FLIGHT) {
            holder.departFlightDestination.setText(destinationCity);
        } else {
            holder.returnFlightDestination.setText(destinationCity);
        }
    }

    /**
     * Shows the raw origin code of the group, or "---" when the code is not valid.
     */
    private void bindFlightSourceCode(HolderView holder, int departOrReturn) {
        String originCode = tempProposal.getFlightGroups().get(departOrReturn).getOrigin();
        if (!Utils.isStringValid(originCode)) {
            originCode = "---";
        }

        if (departOrReturn == DEPART_FLIGHT) {
            holder.departFlightSourceCode.setText(originCode);
        } else {
            holder.returnFlightSourceCode.setText(originCode);
        }
    }

    /**
     * Shows the origin city through getCityName, or "---" for an invalid code.
     */
    private void bindFlightSourceName(HolderView holder, int departOrReturn) {
        String originCode = tempProposal.getFlightGroups().get(departOrReturn).getOrigin();
        String originCity;
        if (Utils.isStringValid(originCode)) {
            originCity = getCityName(originCode);
        } else {
            originCity = "---";
        }
        if (departOrReturn == DEPART_FLIGHT) {
            holder.departFlightSource.setText(originCity);
        } else {
            holder.returnFlightSource.setText(originCity);
        }
    }

    /**
     * Takes the arrival time as characters 11 to 15 of the string, which is HH:mm when the value
     * is laid out as yyyy-MM-ddTHH:mm. A valid string shorter than 16 characters makes substring
     * throw StringIndexOutOfBoundsException.
     */
    private void bindFlightArrivalTime(HolderView holder, int departOrReturn) {
        String arrivalTime = tempProposal.getFlightGroups().get(departOrReturn).getArrival();
        String time;
        if (Utils.isStringValid(arrivalTime)) {
            time = arrivalTime.substring(11, 16);
        } else {
            time = "---";
        }

        if (departOrReturn == DEPART_FLIGHT) {
            holder.departFlightArrivalTime.setText(time);
        } else {
            holder.returnFlightArrivalTime.setText(time);
        }
    }


    /**
     * Formats the group's total minutes with tripTimeFormatter; 0 minutes shows "---" instead of
     * the formatter's "0".
     */
    private void bindFlightDuration(HolderView holder, Integer departOrReturn) {
        int durationTotalMinutes = tempProposal.getFlightGroups().get(departOrReturn).getDurationTotalMinutes();
        String duration;
        if (durationTotalMinutes != 0) {
            duration = tripTimeFormatter(durationTotalMinutes);
        } else {
            duration = "---";
        }

        if (departOrReturn == DEPART_FLIGHT) {
            holder.departFlightDurationTime.setText(duration);
        } else {
            holder.returnFlightDurationTime.setText(duration);
        }
    }

    /**
     * Takes the departure time the same way as the arrival time, as characters 11 to 15, and shows
     * "---" when the string is not valid.
     */
    private void bindFlightDepartureTime(HolderView holder, int departOrReturn) {
        String departureTime = tempProposal.getFlightGroups().get(departOrReturn).getDeparture();
        String time;
        if (Utils.isStringValid(departureTime)) {
            time = departureTime.substring(11, 16);
        } else {
            time = "---";
        }


        if (departOrReturn == DEPART_FLIGHT) {
            holder.departFlightDepartureTime.setText(time);
        } else {
            holder.returnFlightDepartureTime.setText(time);
        }
    }

    /**
     * Splits minutes into hours and minutes by / 60 and % 60 and builds the label from those.
     * Traced: 0 gives "0"; 5 gives " 00h : 05m" and 45 gives " 00h : 45m", both with a leading
     * space; 65 gives "1h : 05m"; 120 gives "02h : 00m", since the hour gets a leading zero only
     * when minutes are 0; 615 gives "10h : 15m".
     */
    private String tripTimeFormatter(Integer mins) {
        String tripTime = "0";
        int hour = mins / 60;
        int minutes = mins % 60;
        if (hour == 0) {
            if (minutes != 0) {
                if (minutes < 10) {
                    tripTime = " 00h : 0" + minutes + "m";
                } else {
                    tripTime = " 00h : " + minutes + "m";
                }
            }

        } else {
            if (hour < 10) {
                if (minutes == 0) {
                    tripTime = "0" + hour + "h : 00m";
                } else {
                    if (minutes < 10) {
                        tripTime = hour + "h : 0" + minutes + "m";
                    } else {
                        tripTime = hour + "h : " + minutes + "m";
                    }
                }
            } else {
                if (minutes == 0) {
                    tripTime = hour + "h : 00m";
                } else {
                    if (minutes < 10) {
                        tripTime = hour + "h : 0" + minutes + "m";
                    } else {
                        tripTime = hour + "h : " + minutes + "m";
                    }
                }
            }
        }

        return tripTime;
    }

    /**
     * Replaces the filtered list's contents but neither sets isFilterd nor notifies the
     * RecyclerView; the caller has to do both for the change to show.
     */
    public void setFlightProposalFilter(List<FlightProposal> filterFlightProposals) {
        flightProposalsFilter.clear();
        flightProposalsFilter.addAll(filterFlightProposals);
    }

    /**
     * Sorts the list isFilterd selects by the departure string of group 0 with colons removed,
     * compared as text, e.g. "09:15" becomes "0915" and sorts before "1030". Equal departure
     * strings fall back to the difference of the two getTotal values parsed as long and cast to
     * int.
     */
    public void sortOnTime() {
        if (!isFilterd) {

            Collections.sort(flightProposals, new Comparator<FlightProposal>() {
                @Override
                public int compare(FlightProposal o1, FlightProposal o2) {
                    int result;
                    // The text comparison gives time order only when every departure string has
                    // the same width and field order.
                    if ((o1.getFlightGroups().get(0).getDeparture()).replace(":", "").equals(o2.getFlightGroups().get(0).getDeparture().replace(":", ""))) {

                        result = (int) Long.parseLong(String.valueOf(o1.getTotal())) - (int) Long.parseLong(String.valueOf(o2.getTotal()));
                    } else {
                        result = ((o1.getFlightGroups().get(0).getDeparture()).replace(":", "")).compareTo((o2.getFlightGroups().get(0).getDeparture()).replace(":", ""));
                    }
                    return result;
                }
            });
            // notifyDataSetChanged is needed because the sort reorders the list in place and the
            // views would otherwise keep the old order.
            notifyDataSetChanged();
        } else {
            // The same comparator applied to the filtered list when filtering is on.
            Collections.sort(flightProposalsFilter, new Comparator<FlightProposal>() {
                @Override
                public int compare(FlightProposal o1, FlightProposal o2) {
                    int result;

                    if ((o1.getFlightGroups().get(0).getDeparture()).replace(":", "").equals(o2.getFlightGroups().get(0).getDeparture().replace(":", ""))) {

                        result = (int) Long.parseLong(String.valueOf(o1.getTotal())) - (int) Long.parseLong(String.valueOf(o2.getTotal()));
                    } else {
                        result = ((o1.getFlightGroups().get(0).getDeparture()).replace(":", "")).compareTo((o2.getFlightGroups().get(0).getDeparture()).replace(":", ""));
                    }
                    return result;
                }
            });
            notifyDataSetChanged();
        }
    }

    /**
     * Sorts the list isFilterd selects by the total of the first pricing entry, cheapest first:
     * for totals 950000 and 1200000 the difference is negative, so 950000 comes first. When the
     * int-cast difference is zero, the string forms of the same totals with colons removed are
     * compared instead.
     */
    public void sortOnCost() {
        if (!isFilterd) {
            Collections.sort(flightProposals, new Comparator<FlightProposal>() {
                @Override
                public int compare(FlightProposal o1, FlightProposal o2) {
                    int result;
                    if (((int) Long.parseLong(String.valueOf(o1.getPricing().get(0).getTotal())) - (int) Long.parseLong(String.valueOf(o2.getPricing().get(0).getTotal()))) == 0) {
                        result = ((String.valueOf(o1.getPricing().get(0).getTotal())).replace(":", "")).compareTo((String.valueOf(o2.getPricing().get(0).getTotal())).replace(":", ""));
                    } else {
                        result = ((int) Long.parseLong(String.valueOf(o1.getPricing().get(0).getTotal())) - (int) Long.parseLong(String.valueOf(o2.getPricing().get(0).getTotal())));
                    }
                    return result;
                }
            });
            notifyDataSetChanged();
        } else {
            // The same price comparator applied to the filtered list when filtering is on.
            Collections.sort(flightProposalsFilter, new Comparator<FlightProposal>() {
                @Override
                public int compare(FlightProposal o1, FlightProposal o2) {
                    int result;
                    if (((int) Long.parseLong(String.valueOf(o1.getPricing().get(0).getTotal())) - (int) Long.parseLong(String.valueOf(o2.getPricing().get(0).getTotal()))) == 0) {
                        result = ((String.valueOf(o1.getPricing().get(0).getTotal())).replace(":", "")).compareTo((String.valueOf(o2.getPricing().get(0).getTotal())).replace(":", ""));
                    } else {
                        result = ((int) Long.parseLong(String.valueOf(o1.getPricing().get(0).getTotal())) - (int) Long.parseLong(String.valueOf(o2.getPricing().get(0).getTotal())));
                    }
                    return result;
                }
            });
            notifyDataSetChanged();
        }
    }

    /**
     * Dispatches to the filtered or full-list duration sort according to isFilterd.
     */
    public void sortOnShortestFlightTime() {
        if (isFilterd) {
            sortOnShortestFlightTimeWhenFiltered();
        } else {
            sortOnShortestFlightTimeNormalMode();
        }
    }

    /**
     * Sorts the full list by group 0 total minutes, shortest first: -(rt - lt) equals lt - rt, so
     * lt 90 and rt 120 give -30 and f0 comes first. If reading a duration throws, the exception is
     * dropped and lt and rt keep the values of the previous comparison, since they are fields of
     * the comparator.
     */
    private void sortOnShortestFlightTimeNormalMode() {
        Collections.sort(flightProposals, new Comparator<FlightProposal>() {
            private int rt, lt;

            @Override
            public int compare(FlightProposal f0, FlightProposal f1) {
                try {
                    lt = f0.getFlightGroups().get(0).getDurationTotalMinutes();
                    rt = f1.getFlightGroups().get(0).getDurationTotalMinutes();
                } catch (Exception e) {
                }
                return -(rt - lt);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Sorts the filtered list shortest first, reading group 0 getDuration parsed with
     * Integer.parseInt; a value that does not parse leaves lt and rt from the previous comparison,
     * as in the full-list sort.
     */
    private void sortOnShortestFlightTimeWhenFiltered() {
        Collections.sort(flightProposalsFilter, new Comparator<FlightProposal>() {
            private int rt, lt;

            @Override
            public int compare(FlightProposal f0, FlightProposal f1) {
                try {
                    lt = Integer.parseInt(f0.getFlightGroups().get(0).getDuration());
                    rt = Integer.parseInt(f1.getFlightGroups().get(0).getDuration());
                } catch (Exception e) {
                }
                return -(rt - lt);
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count must match the list onBindViewHolder reads, which is why both use isFilterd.
        return isFilterd ? flightProposalsFilter.size() : flightProposals.size();
    }

    /**
     * Replaces the full list and refreshes; flightProposalsFilter and isFilterd are left as they
     * were, so while filtering is on the screen still shows the old filtered result.
     */
    public void showAll(List<FlightProposal> flightProposalsShow) {
        this.flightProposals.clear();
        this.flightProposals.addAll(flightProposalsShow);
        notifyDataSetChanged();
    }


    /**
     * Rebuilds flightProposalsFilter through stages applied in order: airline, charter or system,
     * class, depart time window, return time window, depart stops, return stops, price. Each stage
     * narrows the list when it is not empty and otherwise fills it from flightProposals, so an
     * empty list at the start of a stage means no earlier stage has selected anything. The first
     * five stages run only when some slot in filterItems is on, while the stop and price stages
     * below that block run on every call.
     */
    public void filter(List<FilterAirlineRow> filterAirlineRows, boolean filterBasedOnAirline,
                       boolean filterByCharter, boolean filterBySystem, boolean filterByFirstClass,
                       boolean filterByBusinessClass, boolean filterByEconomyClass, boolean filterByMorningDepartTime,
                       boolean filterByAfterNoonDepartTime, boolean filterByNightDepartTime, boolean filterByPrice,
                       long minPrice, long maxPrice, boolean filterByMorningReturnTime, boolean filterByAfterNoonReturnTime,
                       boolean filterByNightReturnTime, boolean onNoneStopped, boolean onOneStopped, boolean onTwoStopped,
                       boolean onNoneStoppedReturnTime, boolean onOneStoppedReturnTime,
                       boolean onTwoStoppedReturnTime, boolean premium) {


        // The test reads the adapter's own filterItems, not the flag parameters; the toggle
        // methods pass those same slots, so both agree.
        boolean isSomeFilterOn = false;
        for (Boolean isItemOn : filterItems) {
            if (isItemOn) {
                isSomeFilterOn = true;
                break;
            }
        }

        if (!isSomeFilterOn) {
            // With no slot on, filtering is switched off and the filtered list is left as it is
            // until the next run clears it.
            isFilterd = false;
        } else {
            // Starts from an empty list; with airline filtering on it collects, row by row, every
            // proposal whose group 0 airline code equals the row's code, e.g. rows A then B give
            // all A proposals followed by all B proposals, and the contains check keeps a proposal
            // from being added twice.
            flightProposalsFilter.clear();
            if (filterBasedOnAirline) {
                for (FilterAirlineRow rowAirline : filterAirlineRows) {
                    for (FlightProposal flightProposal : flightProposals) {
                        if (flightProposal.getFlightGroups().get(0).getAirlineCode().equals(rowAirline.getAirlineCode())) {
                            if (!flightProposalsFilter.contains(flightProposal)) {
                                flightProposalsFilter.add(flightProposal);
                            }
                        }
                    }
                }
            } else {
                // Airline filtering off leaves the list empty, so the next stage starts from
                // flightProposals.
                flightProposalsFilter.clear();
            }

            /*
            charter
             */
            if (filterByCharter && filterBySystem) {
                // Both charter and system checked keeps every proposal: the current list stays as
                // it is, or takes the full list when empty.
                if (flightProposalsFilter.size() <= 0) {
                    flightProposalsFilter.addAll(flightProposals);
                }
            } else if (filterByCharter) {
                // Charter only: drops non-charter proposals from a non-empty list, or fills an
                // empty list with the charter proposals of the full list.
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        if (!proposal.getIsCharter())
                            iterator.remove();
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        if (flightProposal.getIsCharter()) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }
            } else if (filterBySystem) {
                // System only: the mirror of the charter branch, keeping proposals whose
                // getIsCharter is false.
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        if (proposal.getIsCharter())
                            iterator.remove();
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        if (!flightProposal.getIsCharter()) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }
            }
            // The list only sets the loop bound to 4; the switch below reads the flag parameters
            // directly.
            List<Boolean> booleans = new ArrayList<>();
            booleans.add(filterByEconomyClass);
            booleans.add(filterByBusinessClass);
            booleans.add(filterByFirstClass);
            booleans.add(premium);
            // Snapshot taken before any class pass, so a pass that starts from an empty list fills
            // from what the earlier stages left, or from the full list if they left nothing.
            ArrayList<FlightProposal> classBase = new ArrayList<>(flightProposalsFilter.size() > 0 ? flightProposalsFilter : flightProposals);
            for (int counter = 0; counter < booleans.size(); ++counter) {
                // Pass order by case label is 0 economy, 1 first class, 2 business, 3 premium.
                // Every pass keeps the proposals of any checked class, so two checked classes
                // keep the proposals of either one.
                switch (counter) {
                    // All passes use the same isOfCheckedClass test with all four flags, so after
                    // the first checked pass the later ones remove nothing more, and a pass that
                    // refills an emptied list finds nothing the first pass did not.
                    case 0:
                        if (filterByEconomyClass) {
                            //filter based on economy class
                            if (flightProposalsFilter.size() > 0) {
                                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                                while (iterator.hasNext()) {
                                    FlightProposal proposal = iterator.next();
                                    if (!isOfCheckedClass(proposal, filterByEconomyClass, filterByBusinessClass, filterByFirstClass, premium))
                                        iterator.remove();
                                }
                            } else {
                                for (FlightProposal flightProposal : classBase) {
                                    if (isOfCheckedClass(flightProposal, filterByEconomyClass, filterByBusinessClass, filterByFirstClass, premium)) {
                                        flightProposalsFilter.add(flightProposal);
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        if (filterByBusinessClass) {
                            //filter based on business class
                            if (flightProposalsFilter.size() > 0) {
                                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                                while (iterator.hasNext()) {
                                    FlightProposal proposal = iterator.next();
                                    if (!isOfCheckedClass(proposal, filterByEconomyClass, filterByBusinessClass, filterByFirstClass, premium))
                                        iterator.remove();
                                }
                            } else {
                                for (FlightProposal flightProposal : classBase) {
                                    if (isOfCheckedClass(flightProposal, filterByEconomyClass, filterByBusinessClass, filterByFirstClass, premium)) {
                                        flightProposalsFilter.add(flightProposal);
                                    }
                                }
                            }
                        }
                        break;
                    case 1:
                        if (filterByFirstClass) {
                            //filter based on first class
                            if (flightProposalsFilter.size() > 0) {
                                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                                while (iterator.hasNext()) {
                                    FlightProposal proposal = iterator.next();
                                    if (!isOfCheckedClass(proposal, filterByEconomyClass, filterByBusinessClass, filterByFirstClass, premium))
                                        iterator.remove();
                                }
                            } else {
                                for (FlightProposal flightProposal : classBase) {
                                    if (isOfCheckedClass(flightProposal, filterByEconomyClass, filterByBusinessClass, filterByFirstClass, premium)) {
                                        flightProposalsFilter.add(flightProposal);
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        if (premium) {
                            //filter based on premium class
                            if (flightProposalsFilter.size() > 0) {
                                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                                while (iterator.hasNext()) {
                                    FlightProposal proposal = iterator.next();
                                    if (!isOfCheckedClass(proposal, filterByEconomyClass, filterByBusinessClass, filterByFirstClass, premium))
                                        iterator.remove();
                                }
                            } else {
                                for (FlightProposal flightProposal : classBase) {
                                    if (isOfCheckedClass(flightProposal, filterByEconomyClass, filterByBusinessClass, filterByFirstClass, premium)) {
                                        flightProposalsFilter.add(flightProposal);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
            /*
            Departure time 2 depart
             */
            boolean departFlightMorningAndAfternoon = filterByMorningDepartTime && filterByAfterNoonDepartTime;
            // Pair flags for the depart window stage. Windows on the group 0 first flight detail
            // time: morning 04:00 up to 12:00 inclusive, afternoon 12:00 up to 18:00 inclusive,
            // night 18:00 up to 04:00 inclusive, so 12:00, 18:00 and 04:00 each belong to two
            // windows.
            boolean departFlightMorningAndNight = filterByMorningDepartTime && filterByNightDepartTime;
            boolean departFlightAfterNoonAndNight = filterByAfterNoonDepartTime && filterByNightDepartTime;

            /*set all when three are checked*/
            if (filterByMorningDepartTime && filterByAfterNoonDepartTime && filterByNightDepartTime) {
                // All three depart windows checked keeps every proposal, only filling the list
                // from the full list when it is empty.
                if (flightProposalsFilter.size() <= 0) {

                    flightProposalsFilter.addAll(flightProposals);
                }
            }
            /*morning and after noon*/
            else if (departFlightMorningAndAfternoon) {
                // Morning plus afternoon: the snapshot holds the list before narrowing, the list
                // is then narrowed to morning times, and afternoon times from the snapshot are
                // appended after them, so morning matches come first.
                ArrayList<FlightProposal> departWindowBase = new ArrayList<>(flightProposalsFilter.size() > 0 ? flightProposalsFilter : flightProposals);
                //morning time : 4 to 12
                //after noon time : 12 to 18
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        // The time is split on ":" and both parts parsed, e.g. "08:05" gives hour
                        // 8 and minutes 5; a time without ":" makes the [1] index throw
                        // ArrayIndexOutOfBoundsException.
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        // Keeps hours 4 to 11 and exactly 12:00, so 12:00 stays but 12:01 is
                        // removed.
                        boolean shouldBeRemoved = !((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    // Empty list: the morning proposals are collected from the full list, which is
                    // also what the snapshot holds in this case.
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = ((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }

                // Afternoon matches are appended from the list as it stood before the morning
                // narrowing.
                for (FlightProposal flightProposal : departWindowBase) {
                    int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                    int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                    // Afternoon test: hours 12 to 17 or exactly 18:00, e.g. 17:59 and 18:00 are
                    // selected and 18:01 is not.
                    boolean shouldBeSelected = (departureTimeHour >= 12 && departureTimeHour < 18) || departureTimeHour == 18 && departureTimeMinutes == 0;
                    if (shouldBeSelected && !flightProposalsFilter.contains(flightProposal)) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
            /*morning and night*/
            else if (departFlightMorningAndNight) {
                // Morning plus night: same two-step pattern, narrowing to morning and then
                // appending night matches from the snapshot without duplicates.
                ArrayList<FlightProposal> departWindowBase = new ArrayList<>(flightProposalsFilter.size() > 0 ? flightProposalsFilter : flightProposals);
                //morning : 4 to 12
                //night : 18 to 4
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = !((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = ((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }

                for (FlightProposal flightProposal : departWindowBase) {
                    int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                    int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                    // Night test: hour 18 or later, hour before 4, or exactly 04:00, e.g. 23:10
                    // and 04:00 are selected, 04:30 is not.
                    boolean shouldBeSelected = (departureTimeHour >= 18 || departureTimeHour < 4) || departureTimeHour == 4 && departureTimeMinutes == 0;
                    if (shouldBeSelected && !flightProposalsFilter.contains(flightProposal)) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
            else if (departFlightAfterNoonAndNight) {
                // Afternoon plus night: narrows to afternoon, then appends night matches from the
                // snapshot without duplicates.
                ArrayList<FlightProposal> departWindowBase = new ArrayList<>(flightProposalsFilter.size() > 0 ? flightProposalsFilter : flightProposals);
                //after noon time : 12 to 18
                //night time : 18 to 4

                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = !((departureTimeHour >= 12 && departureTimeHour < 18) || (departureTimeHour == 18 && departureTimeMinutes == 0));
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = ((departureTimeHour >= 12 && departureTimeHour < 18) || (departureTimeHour == 18 && departureTimeMinutes == 0));
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }

                for (FlightProposal flightProposal : departWindowBase) {
                    int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                    int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                    boolean shouldBeSelected = (departureTimeHour >= 18 || departureTimeHour < 4) || departureTimeHour == 4 && departureTimeMinutes == 0;
                    if (shouldBeSelected && !flightProposalsFilter.contains(flightProposal)) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }

            } else if (filterByMorningDepartTime) {
                // Morning only: narrow a non-empty list or fill an empty one, with the same test
                // as in the pairs.
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = !((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = ((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }
            } else if (filterByAfterNoonDepartTime) {
                // Afternoon only, with the 12:00 to 18:00 test.
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = !((departureTimeHour >= 12 && departureTimeHour < 18) || (departureTimeHour == 18 && departureTimeMinutes == 0));
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = ((departureTimeHour >= 12 && departureTimeHour < 18) || (departureTimeHour == 18 && departureTimeMinutes == 0));
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }
            } else if (filterByNightDepartTime) {
                // Night only: the removal test is the complement of the night selection test,
                // removing hours 5 to 17 and any 4 o'clock time other than 04:00, e.g. 04:15 is
                // removed, 04:00 and 18:00 stay.
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = (departureTimeHour < 18 && departureTimeHour > 4) || departureTimeHour == 4 && departureTimeMinutes != 0;
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = (departureTimeHour >= 18 || departureTimeHour < 4) || departureTimeHour == 4 && departureTimeMinutes == 0;
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }
            }
            /*
           departure time for return
            */
            boolean returnFlightMorningAndAfternoon = filterByMorningReturnTime && filterByAfterNoonReturnTime;
            // Return window pair flags. The return stage reads getDepartureTime of group 1
            // directly, not of its first flight detail, with the same window bounds as the depart
            // stage; a proposal with a single group makes get(1) throw IndexOutOfBoundsException
            // when any return window flag is on.
            boolean returnFlightMorningAndNight = filterByMorningReturnTime && filterByNightReturnTime;
            boolean returnFlightAfterNoonAndNight = filterByAfterNoonReturnTime && filterByNightReturnTime;

            /*set all when three are checked*/
            if (filterByMorningReturnTime && filterByAfterNoonReturnTime && filterByNightReturnTime) {
                // All three return windows checked keeps every proposal, filling from the full
                // list only when empty.
                if (flightProposalsFilter.size() <= 0) {
                    flightProposalsFilter.addAll(flightProposals);
                }
            }
            /*morning and after noon*/
            else if (returnFlightMorningAndAfternoon) {
                // Return morning plus afternoon: narrow to morning on group 1, then append
                // afternoon matches from the snapshot without duplicates.
                ArrayList<FlightProposal> returnWindowBase = new ArrayList<>(flightProposalsFilter.size() > 0 ? flightProposalsFilter : flightProposals);
                //morning time : 4 to 12
                //after noon time : 12 to 18
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = !((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = ((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }

                for (FlightProposal flightProposal : returnWindowBase) {
                    int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                    int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                    boolean shouldBeSelected = (departureTimeHour >= 12 && departureTimeHour < 18) || departureTimeHour == 18 && departureTimeMinutes == 0;
                    if (shouldBeSelected && !flightProposalsFilter.contains(flightProposal)) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
            /*morning and night*/
            else if (returnFlightMorningAndNight) {
                // Return morning plus night, same pattern as the depart stage.
                ArrayList<FlightProposal> returnWindowBase = new ArrayList<>(flightProposalsFilter.size() > 0 ? flightProposalsFilter : flightProposals);
                //morning : 4 to 12
                //night : 18 to 4
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = !((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = ((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }

                for (FlightProposal flightProposal : returnWindowBase) {
                    int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                    int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                    boolean shouldBeSelected = (departureTimeHour >= 18 || departureTimeHour < 4) || departureTimeHour == 4 && departureTimeMinutes == 0;
                    if (shouldBeSelected && !flightProposalsFilter.contains(flightProposal)) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
            else if (returnFlightAfterNoonAndNight) {
                // Return afternoon plus night, same pattern as the depart stage.
                ArrayList<FlightProposal> returnWindowBase = new ArrayList<>(flightProposalsFilter.size() > 0 ? flightProposalsFilter : flightProposals);
                //after noon time : 12 to 18
                //night time : 18 to 4
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = !((departureTimeHour >= 12 && departureTimeHour < 18) || (departureTimeHour == 18 && departureTimeMinutes == 0));
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = ((departureTimeHour >= 12 && departureTimeHour < 18) || (departureTimeHour == 18 && departureTimeMinutes == 0));
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }

                for (FlightProposal flightProposal : returnWindowBase) {
                    int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                    int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                    boolean shouldBeSelected = (departureTimeHour >= 18 || departureTimeHour < 4) || departureTimeHour == 4 && departureTimeMinutes == 0;
                    if (shouldBeSelected && !flightProposalsFilter.contains(flightProposal)) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }

            } else if (filterByMorningReturnTime) {
                // Return morning only, narrowing or filling with the 04:00 to 12:00 test on group
                // 1.
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = !((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = ((departureTimeHour >= 4 && departureTimeHour < 12) || (departureTimeHour == 12 && departureTimeMinutes == 0));
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }
            } else if (filterByAfterNoonReturnTime) {
                // Return afternoon only, with the 12:00 to 18:00 test on group 1.
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = !((departureTimeHour >= 12 && departureTimeHour < 18) || (departureTimeHour == 18 && departureTimeMinutes == 0));
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = ((departureTimeHour >= 12 && departureTimeHour < 18) || (departureTimeHour == 18 && departureTimeMinutes == 0));
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }
            } else if (filterByNightReturnTime) {
                // Return night only, with the same complementary removal test as the depart night
                // branch.
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        int departureTimeHour = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(proposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeRemoved = (departureTimeHour < 18 && departureTimeHour > 4) || departureTimeHour == 4 && departureTimeMinutes != 0;
                        if (shouldBeRemoved) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (FlightProposal flightProposal : flightProposals) {
                        int departureTimeHour = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[0]);
                        int departureTimeMinutes = Integer.parseInt(flightProposal.getFlightGroups().get(1).getDepartureTime().split(":")[1]);
                        boolean shouldBeSelected = (departureTimeHour >= 18 || departureTimeHour < 4) || departureTimeHour == 4 && departureTimeMinutes == 0;
                        if (shouldBeSelected) {
                            flightProposalsFilter.add(flightProposal);
                        }
                    }
                }
            }
        }

        /*
        stopped filter -- depart
         */
        boolean onNoneAndOneStoppedChecked = onNoneStopped && onOneStopped;
        // Pair flags for the depart stops stage, which reads group 0 getNumberOfStops parsed as
        // int; a non-numeric value throws NumberFormatException.
        boolean onNoneAndTwoStoppedChecked = onNoneStopped && onTwoStopped;
        boolean onOneAndTwoStoppedChecked = onOneStopped && onTwoStopped;

        // All three stop counts checked keeps every proposal, filling from the full list only when
        // empty; with no stop flag on, none of these branches runs.
        if (onNoneStopped && onOneStopped && onTwoStopped) {
            if (flightProposalsFilter.size() <= 0) {
                flightProposalsFilter.addAll(flightProposals);
            }
        } else if (onNoneAndOneStoppedChecked) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops != 0) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStop = Integer.parseInt(flightProposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStop == 0) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }

            for (FlightProposal flightProposal : flightProposals) {
                int numberOfStop = Integer.parseInt(flightProposal.getFlightGroups().get(0).getNumberOfStops());
                if (numberOfStop == 1) {
                    flightProposalsFilter.add(flightProposal);
                }
            }
        } else if (onNoneAndTwoStoppedChecked) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops != 0) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops == 0) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
            for (FlightProposal flightProposal : flightProposals) {
                int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(0).getNumberOfStops());
                if (numberOfStops == 2) {
                    flightProposalsFilter.add(flightProposal);
                }
            }
        } else if (onOneAndTwoStoppedChecked) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops != 1) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops == 1) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
            for (FlightProposal flightProposal : flightProposals) {
                int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(0).getNumberOfStops());
                if (numberOfStops == 2) {
                    flightProposalsFilter.add(flightProposal);
                }
            }
        } else if (onNoneStopped) {
            // A single stop count narrows a non-empty list to that count or fills an empty one
            // from the full list.
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops != 0) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops == 0) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
        } else if (onOneStopped) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops != 1) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops == 1) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
        } else if (onTwoStopped) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops != 2) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(0).getNumberOfStops());
                    if (numberOfStops == 2) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
        }

        /*
       stopped filter -- return
        */
        boolean onNoneAndOneStoppedChecked2 = onNoneStoppedReturnTime && onOneStoppedReturnTime;
        // Pair flags for the return stops stage, which follows the depart stops stage branch for
        // branch but reads group 1, so it needs proposals with two groups when any return stop
        // flag is on.
        boolean onNoneAndTwoStoppedChecked2 = onNoneStoppedReturnTime && onTwoStoppedReturnTime;
        boolean onOneAndTwoStoppedChecked2 = onOneStoppedReturnTime && onTwoStoppedReturnTime;

        // All three return stop counts checked keeps every proposal, filling from the full list
        // only when empty.
        if (onNoneStoppedReturnTime && onOneStoppedReturnTime && onTwoStoppedReturnTime) {
            if (flightProposalsFilter.size() <= 0) {
                flightProposalsFilter.addAll(flightProposals);
            }
        } else if (onNoneAndOneStoppedChecked2) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops != 0) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStop = Integer.parseInt(flightProposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStop == 0) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }

            for (FlightProposal flightProposal : flightProposals) {
                int numberOfStop = Integer.parseInt(flightProposal.getFlightGroups().get(1).getNumberOfStops());
                if (numberOfStop == 1) {
                    flightProposalsFilter.add(flightProposal);
                }
            }
        } else if (onNoneAndTwoStoppedChecked2) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops != 0) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops == 0) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
            for (FlightProposal flightProposal : flightProposals) {
                int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(1).getNumberOfStops());
                if (numberOfStops == 2) {
                    flightProposalsFilter.add(flightProposal);
                }
            }
        } else if (onOneAndTwoStoppedChecked2) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops != 1) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops == 1) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
            for (FlightProposal flightProposal : flightProposals) {
                int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(1).getNumberOfStops());
                if (numberOfStops == 2) {
                    flightProposalsFilter.add(flightProposal);
                }
            }
        } else if (onNoneStoppedReturnTime) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops != 0) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops == 0) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
        } else if (onOneStoppedReturnTime) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops != 1) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops == 1) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
        } else if (onTwoStoppedReturnTime) {
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    int numberOfStops = Integer.parseInt(proposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops != 2) {
                        iterator.remove();
                    }
                }
            } else {
                for (FlightProposal flightProposal : flightProposals) {
                    int numberOfStops = Integer.parseInt(flightProposal.getFlightGroups().get(1).getNumberOfStops());
                    if (numberOfStops == 2) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
        }
        /*
        price filtering
         */
        if (filterByPrice) {
            // Bounds are inclusive on the first pricing entry's getTotalPriceInt: with min 1000000
            // and max 3000000, a total of 3000000 stays and 3000001 is removed.
            if (flightProposalsFilter.size() > 0) {
                Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                while (iterator.hasNext()) {
                    FlightProposal proposal = iterator.next();
                    double flightPrice = proposal.getPricing().get(0).getTotalPriceInt();
                    if (!(flightPrice >= minPrice && flightPrice <= maxPrice)) {
                        iterator.remove();
                    }
                }
            } else {
                // Empty list: selects from the full list with the same inclusive bounds.
                for (FlightProposal flightProposal : flightProposals) {
                    if (flightProposal.getPricing().get(0).getTotalPriceInt() >= minPrice && flightProposal.getPricing().get(0).getTotalPriceInt() <= maxPrice) {
                        flightProposalsFilter.add(flightProposal);
                    }
                }
            }
        }
        // With filtering on and nothing left, the empty-state view is shown. The list is
        // refreshed either way.
        if (isFilterd && flightProposalsFilter.size() == 0)
            listener.onZeroFilteredItems(View.VISIBLE);
        else
            listener.onZeroFilteredItems(View.GONE);
        // Refreshes the rows, which makes getItemCount and onBindViewHolder read the list
        // isFilterd now selects.
        notifyDataSetChanged();
    }

    /**
     * True when the proposal's outbound group is of one of the checked classes.
     */
    private boolean isOfCheckedClass(FlightProposal proposal, boolean economy, boolean business, boolean firstClass, boolean premium) {
        // Only group 0 is tested, so the return leg's class never affects the result.
        FlightGroup flightGroup = proposal.getFlightGroups().get(0);
        // The four flag and class pairs are ORed: with economy and business checked, an economy or
        // business depart group passes and a first-class one fails.
        return economy && flightGroup.isEconomy() || business && flightGroup.isBusiness()
                || firstClass && flightGroup.isFirstClass() || premium && flightGroup.isPremium();
    }

    /**
     * Switches back to the full list and empties the filtered one, but neither refreshes the rows
     * nor resets filterItems, so the next toggle call runs filter() with the earlier flags still
     * on.
     */
    public void clearFilters() {
        isFilterd = false;
        flightProposalsFilter.clear();
    }

    //--------------------------------filter based on airlines filter
    public void filterBasedOnAirlines(FilterAirlineRow email, boolean isChecked) {
        // Flag 0 stays on while any airline row is checked. isFilterd is set before filter()
        // runs, and filter() turns it off again when no flag is on. Every filterBasedOn* method
        // follows this pattern.
        isFilterd = true;
        // Adding the same row twice puts it in the list twice, and one uncheck removes one copy,
        // so slot 0 stays on until every copy is gone.
        if (isChecked) {
            filterAirlineRows.add(email);
        } else {
            filterAirlineRows.remove(email);
        }
        // Slot 0 follows whether any airline row is checked, not the isChecked argument.
        filterItems.set(0, !filterAirlineRows.isEmpty());
        // Slots are passed in index order, with minPrice and maxPrice after slot 9, matching
        // filter()'s parameter order.
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    //----------------------------filter based on charter status
    public void filterBasedOnCharter(boolean isChecked) {
        isFilterd = true;
        // Slot 1 holds the charter flag; filter() combines it with slot 2 to keep charter, system
        // or both.
        filterItems.set(1, isChecked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    //-----------------------------filter based on system status
    public void filterBasedOnSystem(boolean isChecked) {
        isFilterd = true;
        // Slot 2 holds the system flag.
        filterItems.set(2, isChecked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    //-----------------------------filter based on first class
    public void filterBasedOnFirstClass(boolean isChecked) {
        System.out.println("FlightAdapter.filterBasedOnFirstClass");
        isFilterd = true;
        // Slot 3 holds the first-class flag, passed as filter()'s filterByFirstClass argument.
        filterItems.set(3, isChecked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    /*--------------------------filter based on business class*/
    public void filterBasedOnBusinessClass(boolean isChecked) {
        System.out.println("FlightAdapter.filterBasedOnBusinessClass");
        isFilterd = true;
        // Slot 4 holds the business flag.
        filterItems.set(4, isChecked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    /*-------------------------------filter based on economy class*/
    public void filterBasedOnEconomy(boolean isChecked) {
        isFilterd = true;
        // Slot 5 holds the economy flag.
        filterItems.set(5, isChecked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    public void filterBasedOnPremiumClassChecked(boolean isChecked) {
        System.out.println("ForeignFlightAdapter.filterBasedOnPremiumClassChecked");
        isFilterd = true;
        // Premium uses the last slot, 19, which filter() receives as its final parameter.
        filterItems.set(19, isChecked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    /*------------------------filter based on departure time morning*/
    public void filterBasedOnMorningTimeChecked(boolean isChecked, boolean isReturnTime) {
        System.out.println("FlightAdapter.filterBasedOnMorningTimeChecked");
        isFilterd = true;
        // The same morning control writes slot 6 for the depart leg or slot 10 for the return leg.
        if (!isReturnTime) {
            filterItems.set(6, isChecked);
        } else {
            filterItems.set(10, isChecked);
        }
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    /*--------------------filter based on departure time after noon*/
    public void filterBasedOnAfterNoonTimeChecked(boolean isChecked, boolean isReturnTime) {
        System.out.println("FlightAdapter.filterBasedOnAfterNoonTimeChecked");
        isFilterd = true;
        // Afternoon writes slot 7 for depart or slot 11 for return.
        if (!isReturnTime) {
            filterItems.set(7, isChecked);
        } else {
            filterItems.set(11, isChecked);
        }
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    /*------------------filter based on departure time night*/
    public void filterBasedOnNightTimeChecked(boolean isChecked, boolean isReturnTime) {
        System.out.println("FlightAdapter.filterBasedOnNightTimeChecked");
        isFilterd = true;
        // Night writes slot 8 for depart or slot 12 for return.
        if (!isReturnTime) {
            filterItems.set(8, isChecked);
        } else {
            filterItems.set(12, isChecked);
        }
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }


    /*-----------------filter based on price*/


    public void filterBasedOnPrice(long minPrice, long maxPrice) {
        System.out.println("FlightAdapter.filterBasedOnPrice");
        isFilterd = true;
        // The bounds are stored first so that this and every later filter() call use them.
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;

        isFilterd = true;
        // Slot 9 is set to true on every call, and no method in this class sets it back to false,
        // so once a range is given the price stage stays active.
        filterItems.set(9, true);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), this.minPrice, this.maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    public void onNoneStoppedChecked(boolean isChecked, boolean isReturnTime) {
        System.out.println("ForeignFlightAdapter.onNoneStoppedChecked");
        isFilterd = true;
        // Non-stop writes slot 13 for depart or slot 16 for return.
        if (!isReturnTime) {
            filterItems.set(13, isChecked);
        } else {
            filterItems.set(16, isChecked);
        }
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    public void onOneStoppedChecked(boolean isChecked, boolean isReturnTime) {
        System.out.println("ForeignFlightAdapter.onOneStoppedChecked");
        isFilterd = true;
        if (!isReturnTime) {

            // One stop writes slot 14 for depart or slot 17 for return.
            filterItems.set(14, isChecked);
        } else {
            filterItems.set(17, isChecked);
        }
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    public void onTwoStoppedChecked(boolean isChecked, boolean isReturnTime) {
        System.out.println("ForeignFlightAdapter.onTwoStoppedChecked");
        isFilterd = true;
        if (!isReturnTime) {
            // Two stops writes slot 15 for depart or slot 18 for return.
            filterItems.set(15, isChecked);
        } else {
            filterItems.set(18, isChecked);
        }
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3), filterItems.get(4),
                filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8), filterItems.get(9), minPrice, maxPrice,
                filterItems.get(10), filterItems.get(11), filterItems.get(12), filterItems.get(13), filterItems.get(14), filterItems.get(15)
                , filterItems.get(16)
                , filterItems.get(17), filterItems.get(18), filterItems.get(19));
    }

    /**
     * Must be called before the first bind or filter run, since onBindViewHolder, filter() and the
     * row click call the listener without checking for null.
     */
    public void setListener(FlightChooseListener listener) {
        this.listener = listener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            if (listener != null) {
                if (!isFilterd)
                    listener.onFlightPicked(flightProposals.get(pos));
                else {
                    listener.onFlightPicked(flightProposalsFilter.get(pos));
                }
            }
        }
    };

    /**
     * Scans every airport and takes a match when the airport code contains the given code, so a
     * later match overwrites an earlier one. The city name is cut at its first comma, e.g.
     * "CityA,CountryA" becomes "CityA"; no match returns an empty string.
     */
    private String getCityName(String airportCode) {
        String cityName = "";
        InternationalAirportsResponse internationalAirportsResponse = InternationalAirportsResponse.getInstance(context);
        List<Airport> airports = internationalAirportsResponse.getResultObject();
        for (Airport airport : airports) {
            if (airport.getCode().contains(airportCode)) {
                cityName = airport.getAirportCityPersianName().contains(",") ? airport.getAirportCityPersianName().split(",")[0] : airport.getAirportCityPersianName();
            }

        }
        return cityName;
    }


    /**
     * Callbacks for row picks and for the empty-filter view; onZeroFilteredItems receives
     * View.VISIBLE or View.GONE.
     */
    public interface FlightChooseListener {
        void onFlightPicked(FlightProposal flightProposal);

        void onZeroFilteredItems(int view);

        void onFlightProposalFilterChanged(int flightProposalsFilterSize);
    }

    /**
     * Looks up the row's views once when the holder is created; the return views are looked up
     * only if UserData reports a round trip at that moment, and otherwise stay null.
     */
    public class HolderView extends RecyclerView.ViewHolder {
        private TextView flightPriceWithoutDiscount;
        private TextView flightPriceWithDiscount;
        private TextView airline_name;
        private TextView flightClass;
        private ImageView airlineLogo;
        private View layoutFlight;
        private TextView departFlightNumberOfStops, returnFlightNumberOfStops;
        private TextView departFlightDestination, returnFlightDestination;
        private TextView departFlightSource, returnFlightSource;
        private TextView departFlightDestinationCode, returnFlightDestinationCode;
        private TextView departFlightSourceCode, returnFlightSourceCode;
        private TextView departFlightDepartureTime, returnFlightDepartureTime;
        private TextView departFlightArrivalTime, returnFlightArrivalTime;
        private TextView departFlightDurationTime, returnFlightDurationTime;
        private TextView flightSystemCharterInfo;

        public HolderView(View itemView) {
            super(itemView);
            flightPriceWithoutDiscount = (TextView) itemView.findViewById(R.id.txtFlightPriceWithoutDiscount);
            airline_name = (TextView) itemView.findViewById(R.id.airline_name);
            airlineLogo = (ImageView) itemView.findViewById(R.id.company_photo);
            flightPriceWithDiscount = (TextView) itemView.findViewById(R.id.txtFlightPrice);
            layoutFlight = itemView.findViewById(R.id.flight);
            flightClass = (TextView) itemView.findViewById(R.id.txtClassType);
            flightSystemCharterInfo = (TextView) itemView.findViewById(R.id.txtSystemCharter);
            // The click reads the position at click time through getAdapterPosition and the list
            // isFilterd selects then, so it follows any sort or filter done after binding.
            layoutFlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFilterd)
                        listener.onFlightPicked(flightProposalsFilter.get(getAdapterPosition()));
                    else {
                        listener.onFlightPicked(flightProposals.get(getAdapterPosition()));
                    }
                }
            });
            // Uses the same isRounded flag as getItemViewType, so the views looked up match the
            // inflated layout.
            UserData userData = UserData.getInstance();
            if (!userData.isRounded()) {
                getDepartViews();
            } else {
                getBothDepartAndReturnViews();
            }
        }

        /**
         * Looks up the depart views, then the eight return views with the Back ids.
         */
        private void getBothDepartAndReturnViews() {
            getDepartViews();
            returnFlightDestination = (TextView) itemView.findViewById(R.id.txtDestinationBack);
            returnFlightSource = (TextView) itemView.findViewById(R.id.txtSourceBack);
            returnFlightDestinationCode = (TextView) itemView.findViewById(R.id.txtDestinationCodeBack);
            returnFlightSourceCode = (TextView) itemView.findViewById(R.id.txtSourceCodeBack);
            returnFlightDepartureTime = (TextView) itemView.findViewById(R.id.txtDepartureTimeBack);
            returnFlightArrivalTime = (TextView) itemView.findViewById(R.id.txtArrivalTimeBack);
            returnFlightNumberOfStops = (TextView) itemView.findViewById(R.id.txtNumberOfStopsBack);
            returnFlightDurationTime = (TextView) itemView.findViewById(R.id.txtFlightDurationBack);
        }

        /**
         * Looks up the eight depart views, which every layout is expected to have.
         */
        private void getDepartViews() {
            departFlightNumberOfStops = (TextView) itemView.findViewById(R.id.txtNumberOfStops);
            departFlightDestination = (TextView) itemView.findViewById(R.id.txtDestination);
            departFlightSource = (TextView) itemView.findViewById(R.id.txtSource);
            departFlightDestinationCode = (TextView) itemView.findViewById(R.id.txtDestinationCode);
            departFlightSourceCode = (TextView) itemView.findViewById(R.id.txtSourceCode);
            departFlightDepartureTime = (TextView) itemView.findViewById(R.id.txtDepartureTime);
            departFlightArrivalTime = (TextView) itemView.findViewById(R.id.txtArrivalTime);
            departFlightDurationTime = (TextView) itemView.findViewById(R.id.txtFlightDuration);
        }
    }
}
