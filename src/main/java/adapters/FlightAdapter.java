/*
 * Shows flight search results in a RecyclerView, one row per proposal, and lets the screen sort
 * and filter them. Search results are kept in flightProposals. mainFlightProposal holds the rows
 * shown while isFilterd is false, and flightProposalsFilter holds them while it is true;
 * getItemCount, onBindViewHolder and the click listener all pick between these lists by that flag.
 * Each filterBasedOn* method records one switch in filterItems and reruns filter, which rebuilds
 * flightProposalsFilter through airline, charter/system, class, time and price stages in that
 * order. The listener set through setListener receives tapped flights and the visibility for the
 * screen's empty-result view.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.Airline;
import com.dranotor.bookflight.models.FilterModels.FilterAirlineRow;
import com.dranotor.bookflight.models.domesticcities.DomesticAirlineName;
import com.dranotor.bookflight.models.searchModel.FlightGroup;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import ir.bahamro.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements OnAlertConfirmListener so that showSnack can register the adapter itself on the
 * dialogs it opens for blocked flights.
 */
public class FlightAdapter extends RecyclerView.Adapter<FlightAdapter.HolderView>
        implements AlertDialogueBuilder.OnAlertConfirmListener {
    private static final String TAG = "FlightAdapter";

    /**
     * The search result set that both sorts and every filter stage read from. The constructor
     * copies the caller's elements into this list, so later adds or removes on the caller's list
     * do not reach it. filter only reads it, while the sorts reorder it in place.
     */
    private ArrayList<FlightProposal> flightProposals = new ArrayList<>();
    /**
     * Extra proposals that updateDataSet appends after the given list. They are never filtered or
     * sorted, so after sortOnTime or sortOnCost they stay at the end of the unfiltered rows in
     * their original order.
     */
    private ArrayList<FlightProposal> fullFlights = new ArrayList<>();
    /**
     * Rows shown while isFilterd is true. filter rebuilds this list and setFlightProposalFilter
     * replaces it. Row positions and click tags index straight into it, so every change to it must
     * be followed by a refresh.
     */
    private ArrayList<FlightProposal> flightProposalsFilter = new ArrayList<>();
    /**
     * Rows shown while isFilterd is false. The constructor and showAvailable fill it with
     * flightProposals alone, while updateDataSet fills it with the given list followed by
     * fullFlights.
     */
    private ArrayList<FlightProposal> mainFlightProposal = new ArrayList<>();
    private Context context;
    /**
     * Colors are resolved once in the constructor, so binding a row does no resource lookups.
     */
    private int redColor;
    private int whiteColor;
    private int blackColor;
    private int lightGray;
    /**
     * Proposal of the row currently being bound. onBindViewHolder sets it before calling the bind
     * helpers, and bindCharter_or_System and bindNonRefundableText read it. Those helpers
     * therefore give correct results only when called inside a bind, after the assignment.
     */
    private FlightProposal tempProposal;
    /**
     * Shared UserData instance. Its isRounded flag decides whether charter rows and system-M rows
     * get a blocking tag in onBindViewHolder.
     */
    private UserData userData;

    /**
     * Stays null until setListener is called. onBindViewHolder and filter call it without a null
     * check, so it has to be set before the first bind or filter call. The click listener does
     * check it for null.
     */
    private FlightChooseListener listener = null;
    private String nonRefundable;
    /**
     * Localized status text that marks a full flight. bindParentCard compares each first flight
     * group's status name to it with equals to decide whether to disable the row.
     */
    private String fullCapactity;
    private AlertDialogueBuilder alertDialogueBuilder;
    /**
     * Selects which list backs the adapter. Every filterBasedOn* method sets it to true before
     * calling filter, filter sets it back to false when no switch in filterItems is on, and
     * clearFilters resets it as well.
     */
    private boolean isFilterd = false;
    /**
     * Refund method code that bindNonRefundableText treats as non-refundable, and only for
     * proposals that are not charter.
     */
    private final int NON_REFUNDABLE = 2;
    /**
     * Inclusive bounds for the price stage. Only filterBasedOnPrice sets them, but every
     * filterBasedOn* call passes them on, so they stay 0 until a price filter has been applied and
     * then persist through clearFilters.
     */
    private long minPrice;
    private long maxPrice;

    //filter booleans
    private List<Boolean> filterItems = new ArrayList<>();
    private List<Airline> airlineNamesList;
    /**
     * Airline rows that are currently ticked. filterBasedOnAirlines adds and removes entries, and
     * filter's airline stage keeps the proposals whose first flight group's airline name equals
     * the name of any row here.
     */
    private List<FilterAirlineRow> filterAirlineRows = new ArrayList<>();
    /**
     * Singleton lookup from airline code to display name, used by binAirlineName.
     */
    private final DomesticAirlineName domesticAirlineName;

    /**
     * Copies both lists into the adapter's own lists, but shows only flightProposals at first;
     * fullFlights appears only after updateDataSet runs. Colors and the two status strings are
     * resolved here once, and the font is applied per holder later.
     */
    public FlightAdapter(Context context, List<FlightProposal> flightProposals, ArrayList<FlightProposal> fullFlights) {
        this.context = context;
        this.flightProposals.addAll(flightProposals);
        this.fullFlights.addAll(fullFlights);
        mainFlightProposal.addAll(this.flightProposals);
        userData = UserData.getInstance();
        // Ten filter switches, all starting off. Index 0 is airline, 1 charter, 2 system, 3 first
        // class, 4 business, 5 economy, 6 morning, 7 afternoon, 8 night and 9 price. Each
        // filterBasedOn* setter writes one of these indexes, and filter receives them as arguments
        // in this order.
        filterItems.add(false);
        filterItems.add(false);
        filterItems.add(false);
        filterItems.add(false);
        filterItems.add(false);
        filterItems.add(false);
        filterItems.add(false);
        filterItems.add(false);
        filterItems.add(false);
        filterItems.add(false);
       airlineNamesList = new ArrayList<>();
        extractColorResources();
        extractStringResources();
        domesticAirlineName = DomesticAirlineName.getInstance(context);
    }

    private void extractStringResources() {
        nonRefundable = context.getResources().getString(R.string.non_refundable);
        fullCapactity = context.getResources().getString(R.string.full_capacity);
    }

    private void extractColorResources() {
        redColor = context.getResources().getColor(R.color.red);
        blackColor = context.getResources().getColor(R.color.black);
        whiteColor = context.getResources().getColor(R.color.white);
        lightGray = context.getResources().getColor(R.color.light_gray);
    }

    /**
     * Inflates row_flight with attachToRoot false, because RecyclerView attaches the row to the
     * parent itself.
     */
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_flight, viewGroup, false);

        return new HolderView(view);
    }

    /**
     * Takes the proposal for position i from the list the current mode shows and reports the
     * empty-view visibility to the listener on every bind. The row is then filled from the
     * proposal's first flight group only; any later groups are not displayed.
     */
    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, int i) {
        if (!isFilterd) {
            listener.onZeroFilteredItems(View.GONE);
            this.tempProposal = mainFlightProposal.get(i);
        } else {
            if (isFilterd && flightProposalsFilter.size() == 0) {
                listener.onZeroFilteredItems(View.VISIBLE);

            } else {
                listener.onZeroFilteredItems(View.GONE);
                this.tempProposal = flightProposalsFilter.get(i);
            }
        }
        // Only this first FlightGroup supplies the row's time, class, status, logo, stop count and
        // airline name.
        FlightGroup flightGroup = tempProposal.getFlightGroups().get(0);

        // Takes characters 11 to 15 of the departure string, so the string must be at least 16
        // characters long or substring throws. For a value shaped yyyy-MM-ddTHH:mm:ss this yields
        // the HH:mm part.
        String time = flightGroup.getDeparture().substring(11, 16);
        holderView.flightTime.setText(time);

        // Order matters here. bindClass sets the text and color of textClass first, and
        // bindParentCard then sets its visibility, hiding it for a full flight.
        bindClass(holderView, flightGroup);
        bindParentCard(holderView, flightGroup);
        bindCharter_or_System(holderView);
        // The tag carries the adapter position for clickListener. For round trips it is
        // overwritten with -2 for system M proposals and with -1 for charter proposals. The
        // charter check runs last, so a charter proposal with system M ends up with -1.
        holderView.layoutFlight.setTag(i);
        holderView.layoutFlight.setOnClickListener(clickListener);
        if (tempProposal.getSystem().equals("M") && userData.isRounded())
            holderView.layoutFlight.setTag(-2);
        if (tempProposal.getIsCharter() && userData.isRounded())
            holderView.layoutFlight.setTag(-1);
        // Starts an asynchronous logo load. The image may arrive after this holder has already
        // been rebound to another row, which the tag handling in the load path accounts for.
        bindAirlineLogo(holderView, flightGroup.getAirlineCode());
        //Number of Stops
        if (Integer.valueOf(flightGroup.getNumberOfStops()) > 0)
            holderView.textViewNumberOfStops.setVisibility(View.VISIBLE);
        else
            holderView.textViewNumberOfStops.setVisibility(View.GONE);

        // Both price texts and the discount marker come from the first pricing entry of the
        // proposal.
        bindTicketPrice(holderView, tempProposal);
        // The airline name is looked up from the code, not taken from the flight group.
        binAirlineName(holderView, flightGroup.getAirlineCode());
    }

    /**
     * Looks the code up in the first map returned by getDomesticAirlineNames. A valid code that is
     * not in that map gives null, which TextView shows as empty text, while a code that fails
     * isStringValid shows three dashes.
     */
    private void binAirlineName(HolderView holderView, String airlineCode) {
        final String airlineName;
        if (Utils.isStringValid(airlineCode)) {
            HashMap<String, String> airlineNamesHashMap = domesticAirlineName.getDomesticAirlineNames().get(0);
            airlineName = airlineNamesHashMap.get(airlineCode);
        } else
            airlineName = "---";
        holderView.airline_name.setText(airlineName);
    }

    /**
     * Reads tempProposal, so it must run after onBindViewHolder has set it. Charter rows get the
     * charter background with white text; all other rows get the system background with black
     * text.
     */
    private void bindCharter_or_System(HolderView holderView) {
        if (tempProposal.getIsCharter()) {
            holderView.textSystem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.charter_background));
            holderView.textSystem.setTextColor(whiteColor);
            holderView.textSystem.setText(R.string.charter);
        } else {
            holderView.textSystem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.system_background));
            holderView.textSystem.setTextColor(blackColor);
            holderView.textSystem.setText(R.string.system);
        }
    }

    /**
     * First tries the file in internal storage named after the airline code, showing the launcher
     * icon while it loads. Clearing the view's tag at the start detaches any download target from
     * an earlier bind of this holder, so a logo still downloading for another airline is not
     * applied to this row.
     */
    private void bindAirlineLogo(final HolderView holder, final String airlineCode) {
        holder.imageLogo.setTag(null);
        Picasso.with(context)
                .load(context.getFileStreamPath(airlineCode))
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.imageLogo, new Callback() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "onSuccess ");
                    }

                    @Override
                    public void onError() {
                        // A missing local file ends up here. getAndSaveAirlineLogo downloads the
                        // logo and writes it under the same file name, so later binds for this
                        // airline load it locally.
                        Log.d(TAG, "onError ");
                        //if image didn't load locally
                        //load from remote, then store it locally
                        getAndSaveAirlineLogo(airlineCode, holder);
                    }
                });
    }

    /**
     * Builds the remote logo address from the airline code and loads it into a Target tied to this
     * holder.
     */
    private void getAndSaveAirlineLogo(String airlineCode, HolderView holder) {
        Log.d(TAG, "getAndSaveAirlineLogo ");
        String imageUrl = "https://flights.example/Content/Images/airlineslogo/" + airlineCode + ".png";
        // The target compares the view's tag to itself before showing the bitmap. A rebind clears
        // or replaces that tag, which stops outdated downloads from being displayed.
        Target target = getTargetAndBindImage(airlineCode, holder);
        // Picasso keeps only a weak reference to the target, so the row's logo view holds it.
        holder.imageLogo.setTag(target);
        Picasso.with(context).load(imageUrl).into(target);
    }

    /**
     * Returns a Target that saves the downloaded bitmap as a PNG in private internal storage under
     * the airline code. That is the same name bindAirlineLogo reads from. After saving, it shows
     * the bitmap if the holder still belongs to this request. The failure and prepare callbacks do
     * nothing, so the placeholder remains.
     */
    private Target getTargetAndBindImage(final String airlineCode, final HolderView holder) {
        Log.d(TAG, "getTargetAndBindImage ");
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    // MODE_PRIVATE creates the file, or overwrites an existing file with the same
                    // name, in the app's private storage.
                    FileOutputStream fileOutputStream = context.openFileOutput(airlineCode, Context.MODE_PRIVATE);
                    // PNG is lossless, so the quality value of 100 has no effect on the result.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The bitmap reaches the ImageView only after the write succeeds, and only
                    // while the holder still shows this download's row. An IOException leaves the
                    // placeholder in place, and the next bind retries the download.
                    if (holder.imageLogo.getTag() == this) {
                        holder.imageLogo.setImageBitmap(bitmap);
                    }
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

    /**
     * Turns textClass red and sets the non-refundable text when tempProposal is set, is not a
     * charter and has refund method NON_REFUNDABLE. Otherwise it leaves textClass as bindClass set
     * it.
     */
    private void bindNonRefundableText(HolderView holder) {
        if (tempProposal != null && !tempProposal.getIsCharter() && tempProposal.getRefundMethod() == NON_REFUNDABLE) {
            holder.textClass.setTextColor(redColor);
            holder.textClass.setText(nonRefundable);
        }
    }

    /**
     * Any non-empty status is displayed. Only a status equal to the full-capacity string disables
     * the row, grays it and hides the class text, so clicks on full flights never reach
     * clickListener. Every branch sets the enabled state, background and class visibility, because
     * a recycled holder still carries the previous row's state.
     */
    private void bindParentCard(HolderView holder, FlightGroup flightGroup) {
        if ((flightGroup.getStatusName() == null || TextUtils.isEmpty(flightGroup.getStatusName()))) {
            holder.textStatus.setVisibility(View.GONE);
            holder.layoutFlight.setEnabled(true);
            holder.layoutFlight.setBackgroundColor(whiteColor);
            holder.textClass.setVisibility(View.VISIBLE);
        } else {
            holder.textStatus.setVisibility(View.VISIBLE);
            holder.textStatus.setText(flightGroup.getStatusName());

            if (flightGroup.getStatusName().equals(fullCapactity)) {
                holder.layoutFlight.setEnabled(false);
                holder.textClass.setVisibility(View.GONE);
                holder.layoutFlight.setBackgroundColor(lightGray);
            } else {
                holder.layoutFlight.setEnabled(true);
                holder.layoutFlight.setBackgroundColor(whiteColor);
                holder.textClass.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows withoutDiscountView only when the first pricing entry has a nonzero website discount;
     * both null and 0 hide it. The visible total goes into the discounted-price field and the
     * total price into the other price field.
     */
    private void bindTicketPrice(HolderView holder, FlightProposal flightProposal) {
        Integer websiteDiscount = flightProposal.getPricing().get(0).getWebsite_discount();
        if (websiteDiscount == null || websiteDiscount == 0)
            holder.withoutDiscountView.setVisibility(View.GONE);
        else
            holder.withoutDiscountView.setVisibility(View.VISIBLE);
        holder.textDiscountedPrice.setText(flightProposal.getPricing().get(0).getVisibleTotal());
        holder.textDsicountLessPrice.setText(flightProposal.getPricing().get(0).getTotalPrice());
    }

    /**
     * Builds the class label from the first group's class type name, falling back to the economy
     * string when that name is not valid, and appends the fare id in parentheses when the id is
     * valid. For example, name X and id Y give "X( Y )". The text turns red only when the raw
     * class type name equals the non-refundable string.
     */
    private void bindClass(HolderView holderView, FlightGroup flightGroup) {
        StringBuilder classTypeName = new StringBuilder().append(appendClassTypeName(flightGroup._getClassTypeName()))
                .append(appendFlightFareId(flightGroup.getClass_()));
        if (isFlightNonRefundable(flightGroup._getClassTypeName()))
            holderView.textClass.setTextColor(redColor);
        else
            holderView.textClass.setTextColor(blackColor);

        holderView.textClass.setText(classTypeName);
    }

    /**
     * True when the first flight group's class type name equals either argument. The class stage
     * of filter uses it for the cases where two classes are ticked.
     */
    private boolean hasClassType(FlightProposal proposal, String classType1, String classType2) {
        String classTypeName = proposal.getFlightGroups().get(0)._getClassTypeName();
        return classTypeName.equals(classType1) || classTypeName.equals(classType2);
    }

    /**
     * Compares against the localized non-refundable string, so the match depends on the device
     * language matching the language of the server data.
     */
    private boolean isFlightNonRefundable(String classTypeName) {
        return classTypeName.equals(context.getString(R.string.non_refundable));
    }

    /**
     * An invalid id adds nothing, so the label is then just the class name.
     */
    private String appendFlightFareId(String id) {
        if (Utils.isStringValid(id))
            return "( " + id + " )";
        else
            return "";
    }

    private String appendClassTypeName(String classTypeName) {
        if (Utils.isStringValid(classTypeName))
            return classTypeName;
        else
            return context.getString(R.string.economy_class_fa);
    }

    /**
     * Replaces the unfiltered rows with the given list followed by fullFlights, then refreshes.
     * flightProposals is left unchanged, so filtering still works on the search results. When a
     * sort passes flightProposals itself, the newly sorted order is what appears.
     */
    public void updateDataSet(List<FlightProposal> flightProposals) {
        mainFlightProposal.clear();
        this.mainFlightProposal.addAll(flightProposals);
        mainFlightProposal.addAll(fullFlights);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own flightProposals list, not a copy. The caller therefore sees the
     * order left by later sorts, and any change the caller makes through it affects what filter
     * reads.
     */
    public List<FlightProposal> getDataSet() {
        return flightProposals;
    }

    /**
     * Replaces the filtered rows without changing isFilterd and without calling
     * notifyDataSetChanged. The new rows appear only while filtering is on and after the next
     * refresh.
     */
    public void setFlightProposalFilter(List<FlightProposal> flightProposals) {
        flightProposalsFilter.clear();
        this.flightProposalsFilter.addAll(flightProposals);
    }

    /**
     * Sorts the active source list by departure with colons removed, breaking ties by total, then
     * republishes the unfiltered list through updateDataSet or refreshes the filtered rows.
     */
    public void sortOnTime() {
        // Unfiltered mode: sorts flightProposals in place, then updateDataSet rebuilds
        // mainFlightProposal from it followed by fullFlights and notifies the view.
        if (!isFilterd) {
            Collections.sort(flightProposals, (flightProposal1, flightProposal2) -> {
                // Removing the colons lets plain string comparison order the departures, provided
                // all of them share one layout with zero-padded fields. For example, 08:30 becomes
                // 0830, which sorts before 1015.
                String time1 = flightProposal1.getFlightGroups().get(0).getDeparture().replace(":", "");
                String time2 = flightProposal2.getFlightGroups().get(0).getDeparture().replace(":", "");
                if (time1.equals(time2)) {
                    Integer price1 = Integer.parseInt(String.valueOf(flightProposal1.getTotal()));
                    Integer price2 = Integer.parseInt(String.valueOf(flightProposal2.getTotal()));
                    // Equal departures fall back to ascending total. Of two 0830 flights costing
                    // 900 and 750, the one costing 750 comes first.
                    return price1 - price2;
                }
                return time1.compareTo(time2);
            });
            updateDataSet(flightProposals);
        } else {
            // Filtered mode: sorts only flightProposalsFilter and refreshes. mainFlightProposal
            // and flightProposals keep their previous order.
            Collections.sort(flightProposalsFilter, (flightProposal1, flightProposal2) -> {
                String time1 = flightProposal1.getFlightGroups().get(0).getDeparture().replace(":", "");
                String time2 = flightProposal2.getFlightGroups().get(0).getDeparture().replace(":", "");
                if (time1.equals(time2)) {
                    Integer price1 = Integer.parseInt(String.valueOf(flightProposal1.getTotal()));
                    Integer price2 = Integer.parseInt(String.valueOf(flightProposal2.getTotal()));
                    return price1 - price2;
                }
                return time1.compareTo(time2);
            });
            notifyDataSetChanged();
        }

    }

    /**
     * Sorts the active source list by the first pricing entry's total, cast to int, then
     * republishes it as sortOnTime does. The int cast means totals differing only in their
     * fractional part compare equal at the first step.
     */
    public void sortOnCost() {
        if (!isFilterd) {
            Collections.sort(flightProposals, (flightProposal1, flightProposal2) -> {
                // The int cast drops the fraction. Totals 1500.75 and 1500.25 both become 1500, so
                // the difference is 0 and Double.compare puts 1500.25 first. By contrast, 1499.9
                // against 1500.1 compares 1499 with 1500 and goes first without reaching the
                // tie-break.
                Integer price1 = Integer.parseInt(String.valueOf((int)flightProposal1.getPricing().get(0).getTotal()));
                Integer price2 = Integer.parseInt(String.valueOf((int)flightProposal2.getPricing().get(0).getTotal()));
                int comparision = price1 - price2;
                if (comparision == 0) {
                    return Double.compare(flightProposal1.getPricing().get(0).getTotal(), flightProposal2.getPricing().get(0).getTotal());
                }
                return Integer.parseInt(String.valueOf((int)flightProposal1.getPricing().get(0).getTotal()))-Integer.parseInt(String.valueOf((int)flightProposal2.getPricing().get(0).getTotal()));
            });
            // As in sortOnTime, fullFlights is appended after the sorted results and is not
            // ordered by cost.
            updateDataSet(flightProposals);
        } else {
            // Filtered mode uses the same comparator on flightProposalsFilter only.
            Collections.sort(flightProposalsFilter, (flightProposal1, flightProposal2) -> {
                Integer price1 = Integer.parseInt(String.valueOf((int)flightProposal1.getPricing().get(0).getTotal()));
                Integer price2 = Integer.parseInt(String.valueOf((int)flightProposal2.getPricing().get(0).getTotal()));
                int comparision = price1 - price2;
                if (comparision == 0) {
                    return Double.compare(flightProposal1.getPricing().get(0).getTotal(), flightProposal2.getPricing().get(0).getTotal());
                }
                return Integer.parseInt(String.valueOf((int)flightProposal1.getPricing().get(0).getTotal()))-Integer.parseInt(String.valueOf((int)flightProposal2.getPricing().get(0).getTotal()));
            });
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The count must agree with the list that onBindViewHolder and clickListener index, and
        // all three choose by isFilterd.
        if (!isFilterd)
            return mainFlightProposal.size();
        else
            return flightProposalsFilter.size();
    }

    /**
     * In unfiltered mode, resets the shown rows to flightProposals alone, which drops the
     * fullFlights entries that updateDataSet appended. In filtered mode it only refreshes.
     */
    public void showAvailable() {
        if (!isFilterd) {
            mainFlightProposal.clear();
            mainFlightProposal.addAll(flightProposals);
        }
        notifyDataSetChanged();
    }

    /**
     * callback for onclick listener for filtering
     */
    public void filter(List<FilterAirlineRow> filterAirlineRows, boolean airlineSelected,
                       boolean charterSelected,
                       boolean systemSelected,
                       boolean firstClass,
                       boolean businessClass,
                       boolean economyClass,
                       boolean morningChecked,
                       boolean afterNoonChecked,
                       boolean nightChecked,
                       boolean priceFilterChecked,
                       long minPrice,
                       long maxPrice) {

        // Filtering runs only when at least one switch in filterItems is on. The loop checks the
        // stored switches, not the parameters; the filterBasedOn* callers fill the parameters from
        // that same list.
        boolean shouldFallBackOnOldList = false;

        for (Boolean filterChecked : filterItems) {
            if (filterChecked) {
                shouldFallBackOnOldList = true;
                break;
            }
        }

        // With every switch off, the adapter falls back to mainFlightProposal. Otherwise the
        // labeled block runs the stages in order, and any active stage that leaves the list empty
        // breaks out of it, so the empty-state view is shown below.
        if (!shouldFallBackOnOldList) {
            isFilterd = false;
        } else stages: {
            // Starts from an empty result. Each later stage either narrows the list or, while it
            // is still empty, fills it from flightProposals.
            flightProposalsFilter.clear();
            if (airlineSelected) {
                // Collects matches in row order, then in search order. The contains check skips a
                // proposal already added when two ticked rows share a name. Names are compared
                // exactly with equals.
                for (FilterAirlineRow row : filterAirlineRows) {
                    for (FlightProposal proposal : flightProposals) {
                        if (proposal.getFlightGroups().get(0).getAirlineName().equals(row.getAirlineName())) {
                            if (!flightProposalsFilter.contains(proposal))
                                flightProposalsFilter.add(proposal);
                        }
                    }
                }
            } else
                flightProposalsFilter.clear();
            // No airline matched. Breaking out here stops the later stages from refilling the
            // empty list from all proposals.
            if (airlineSelected && flightProposalsFilter.isEmpty())
                break stages;

            // With neither charter nor system ticked, nothing changes here. With both ticked,
            // nothing is narrowed, and an empty list is filled with every proposal so the later
            // stages have input.
            if (!(charterSelected && systemSelected)) {

                if (charterSelected) {

                    // Each stage follows this pattern. A non-empty list is narrowed in place. An
                    // empty list means no earlier stage ran, so it is filled from flightProposals
                    // with the matching proposals. A stage that leaves nothing ends the filtering.
                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            if (!proposal.getIsCharter()) {
                                iterator.remove();
                            }
                        }
                    } else {
                        for (FlightProposal proposal : flightProposals) {
                            if (proposal.getIsCharter())
                                flightProposalsFilter.add(proposal);
                        }
                    }
                } else if (systemSelected) {
                    // System narrowing keeps only proposals whose isCharter flag is false; the
                    // refill in the else branch uses the same test.
                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            if (proposal.getIsCharter()) {
                                iterator.remove();
                            }
                        }
                    } else {
                        for (FlightProposal proposal : flightProposals) {
                            if (!proposal.getIsCharter())
                                flightProposalsFilter.add(proposal);
                        }
                    }
                }

            } else {
                if (flightProposalsFilter.size() <= 0)
                    flightProposalsFilter.addAll(flightProposals);
            }
            // Stop with an empty list when the charter or system choice matched nothing.
            if ((charterSelected || systemSelected) && flightProposalsFilter.isEmpty())
                break stages;

            // Flags for each pair of ticked classes. With all three ticked, the class stage
            // narrows nothing.
            boolean merger1 = firstClass && economyClass;
            boolean merger2 = firstClass && businessClass;
            boolean merger3 = economyClass && businessClass;
            // Snapshot of the list as it enters the class stage, or of all proposals when that
            // list is empty. The second pass of each two-class case refills from it when the first
            // pass left nothing.
            List<FlightProposal> classInput = new ArrayList<>(flightProposalsFilter.isEmpty() ? flightProposals : flightProposalsFilter);

            if (!(firstClass && economyClass && businessClass)) {
                if (merger1) {
                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            // A proposal passes when its first group's class type name equals
                            // either of the two literals this branch accepts.
                            if (!hasClassType(proposal, "فرست کلاس", "اکونومی")) {
                                iterator.remove();
                            }
                        }
                    } else {

                        for (FlightProposal proposal : flightProposals) {
                            if (hasClassType(proposal, "فرست کلاس", "اکونومی"))
                                flightProposalsFilter.add(proposal);
                        }
                    }
                    // A second pass with the same test. It leaves a non-empty list unchanged, and
                    // refills an empty one only with matching proposals from classInput.
                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            if (!hasClassType(proposal, "فرست کلاس", "اکونومی")) {
                                iterator.remove();
                            }
                        }
                    } else {

                        for (FlightProposal proposal : classInput) {
                            if (hasClassType(proposal, "فرست کلاس", "اکونومی"))
                                flightProposalsFilter.add(proposal);
                        }
                    }

                } else if (merger2) {

                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            if (!hasClassType(proposal, "فرست کلاس", "بیزنس")) {
                                iterator.remove();
                            }
                        }
                    } else {

                        for (FlightProposal proposal : flightProposals) {
                            if (hasClassType(proposal, "فرست کلاس", "بیزنس"))
                                flightProposalsFilter.add(proposal);
                        }
                    }
                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            if (!hasClassType(proposal, "فرست کلاس", "بیزنس")) {
                                iterator.remove();
                            }
                        }
                    } else {

                        for (FlightProposal proposal : classInput) {
                            if (hasClassType(proposal, "فرست کلاس", "بیزنس"))
                                flightProposalsFilter.add(proposal);
                        }
                    }
                } else if (merger3) {

                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            if (!hasClassType(proposal, "اکونومی", "بیزنس")) {
                                iterator.remove();
                            }
                        }
                    } else {

                        for (FlightProposal proposal : flightProposals) {
                            if (hasClassType(proposal, "اکونومی", "بیزنس"))
                                flightProposalsFilter.add(proposal);
                        }
                    }
                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            if (!hasClassType(proposal, "اکونومی", "بیزنس")) {
                                iterator.remove();
                            }
                        }
                    } else {

                        for (FlightProposal proposal : classInput) {
                            if (hasClassType(proposal, "اکونومی", "بیزنس"))
                                flightProposalsFilter.add(proposal);
                        }
                    }
                } else if (firstClass) {

                    // Single-class cases compare the first group's class type name with one
                    // literal using equals, so any other spelling or spacing is dropped.
                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            if (!proposal.getFlightGroups().get(0)._getClassTypeName().equals("فرست کلاس")) {
                                iterator.remove();
                            }
                        }
                    } else {

                        for (FlightProposal proposal : flightProposals) {
                            if (proposal.getFlightGroups().get(0)._getClassTypeName().equals("فرست کلاس"))
                                flightProposalsFilter.add(proposal);
                        }
                    }
                } else if (businessClass) {

                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            if (!proposal.getFlightGroups().get(0)._getClassTypeName().equals("بیزنس")) {
                                iterator.remove();
                            }
                        }
                    } else {

                        for (FlightProposal proposal : flightProposals) {
                            if (proposal.getFlightGroups().get(0)._getClassTypeName().equals("بیزنس"))
                                flightProposalsFilter.add(proposal);
                        }
                    }
                } else if (economyClass) {
                    if (flightProposalsFilter.size() > 0) {
                        Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                        while (iterator.hasNext()) {
                            FlightProposal proposal = iterator.next();
                            if (!proposal.getFlightGroups().get(0)._getClassTypeName().equals("اکونومی")) {
                                iterator.remove();
                            }
                        }
                    } else {

                        for (FlightProposal proposal : flightProposals) {
                            if (proposal.getFlightGroups().get(0)._getClassTypeName().equals("اکونومی"))
                                flightProposalsFilter.add(proposal);
                        }
                    }
                }
            } else {
                if (flightProposalsFilter.size() <= 0)
                    flightProposalsFilter.addAll(flightProposals);
            }
            // Stop with an empty list when the class choice matched nothing.
            if ((firstClass || businessClass || economyClass) && flightProposalsFilter.isEmpty())
                break stages;

            // Windows are based on the first flight detail's departure time. Morning is 4:00 to
            // 12:00, afternoon 12:00 to 18:00 and night 18:00 to 4:00, and each window includes
            // exactly :00 of its upper hour. So 12:00 counts as both morning and afternoon, while
            // 12:01 counts only as afternoon.
            boolean merger4 = morningChecked && afterNoonChecked;
            boolean merger5 = morningChecked && nightChecked;
            boolean merger6 = afterNoonChecked && nightChecked;
            // Snapshot of the list as it enters the time stage, or of all proposals when that list
            // is empty. The second window of each ticked pair adds proposals from it.
            List<FlightProposal> timeInput = new ArrayList<>(flightProposalsFilter.isEmpty() ? flightProposals : flightProposalsFilter);

            // The three windows together cover every hour, so the list is kept as it is, or filled
            // with all proposals if it is empty.
            if (morningChecked && afterNoonChecked && nightChecked) {
                if (flightProposalsFilter.size() > 0) {

                } else {
                    flightProposalsFilter.addAll(flightProposals);
                }
            } else if (merger4) {

                //morning
                if (flightProposalsFilter.size() > 0) {
                    // First window of the morning-and-afternoon pair: a non-empty list is narrowed
                    // to morning flights, and an empty one is filled with them.
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        // Splits the time on colons. Hour and minute must be numeric or parseInt
                        // throws NumberFormatException, and a value without a colon throws
                        // ArrayIndexOutOfBoundsException.
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour4 = Integer.parseInt(time4[0]);
                        int vTimeMinute4 = Integer.parseInt(time4[1]);
                        // The empty branches mean keep. Only times outside hours 4 to 11 and not
                        // exactly 12:00 are removed.
                        if (vTimeHour4 >= 4 && vTimeHour4 < 12) {

                        } else if (vTimeHour4 == 12 && vTimeMinute4 == 0) {

                        } else {
                            iterator.remove();
                        }
                    }
                } else {

                    for (FlightProposal proposal : flightProposals) {
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour = Integer.parseInt(time4[0]);
                        int vTimeMiute = Integer.parseInt(time4[1]);
                        if (vTimeHour >= 4 && vTimeHour < 12) {
                            flightProposalsFilter.add(proposal);
                        } else if (vTimeHour == 12 && vTimeMiute == 0) {
                            flightProposalsFilter.add(proposal);
                        }
                    }
                }
                //afternoon
                for (FlightProposal proposal : timeInput) {
                    // Union step. Proposals already kept are skipped, and timeInput proposals in
                    // the second window are appended, so first-window flights come before
                    // second-window flights. Example: timeInput 08:30, 14:00, 21:15 with morning
                    // and afternoon ticked keeps 08:30 in the narrowing, then adds 14:00.
                    if (flightProposalsFilter.contains(proposal))
                        continue;
                    String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                    int vTimeHour = Integer.parseInt(time4[0]);
                    int vTimeMiute = Integer.parseInt(time4[1]);
                    if (vTimeHour >= 12 && vTimeHour < 18) {
                        flightProposalsFilter.add(proposal);
                    } else if (vTimeHour == 18 && vTimeMiute == 0) {
                        flightProposalsFilter.add(proposal);
                    }
                }

            } else if (merger5) {
                //morning
                if (flightProposalsFilter.size() > 0) {
                    // Morning-and-night pair: the same morning narrowing, followed by a union with
                    // the night window.
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour4 = Integer.parseInt(time4[0]);
                        int vTimeMinute4 = Integer.parseInt(time4[1]);
                        if (vTimeHour4 >= 4 && vTimeHour4 < 12) {

                        } else if (vTimeHour4 == 12 && vTimeMinute4 == 0) {

                        } else {
                            iterator.remove();
                        }
                    }
                } else {

                    for (FlightProposal proposal : flightProposals) {
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour = Integer.parseInt(time4[0]);
                        int vTimeMiute = Integer.parseInt(time4[1]);
                        if (vTimeHour >= 4 && vTimeHour < 12) {
                            flightProposalsFilter.add(proposal);
                        } else if (vTimeHour == 12 && vTimeMiute == 0) {
                            flightProposalsFilter.add(proposal);
                        }
                    }
                }
                //night
                for (FlightProposal proposal : timeInput) {
                    if (flightProposalsFilter.contains(proposal))
                        continue;
                    String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                    int vTimeHour = Integer.parseInt(time4[0]);
                    int vTimeMiute = Integer.parseInt(time4[1]);
                    // Night wraps past midnight. Hours 18 to 23 and 0 to 3 qualify, plus exactly
                    // 04:00. For example, 02:10 and 23:40 pass while 04:05 does not.
                    if (vTimeHour >= 18 || vTimeHour < 4) {
                        flightProposalsFilter.add(proposal);
                    } else if (vTimeHour == 4 && vTimeMiute == 0) {
                        flightProposalsFilter.add(proposal);
                    }
                }
            } else if (merger6) {
                //after noon
                if (flightProposalsFilter.size() > 0) {
                    // Afternoon-and-night pair: narrow to hours 12 to 17 plus exactly 18:00, then
                    // add night flights from timeInput.
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour = Integer.parseInt(time4[0]);
                        int vTimeMinute = Integer.parseInt(time4[1]);
                        if (vTimeHour >= 12 && vTimeHour < 18) {

                        } else if (vTimeHour == 18 && vTimeMinute == 0) {

                        } else {
                            iterator.remove();
                        }
                    }
                } else {

                    for (FlightProposal proposal : flightProposals) {
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour = Integer.parseInt(time4[0]);
                        int vTimeMiute = Integer.parseInt(time4[1]);
                        if (vTimeHour >= 12 && vTimeHour < 18) {
                            flightProposalsFilter.add(proposal);
                        } else if (vTimeHour == 18 && vTimeMiute == 0) {
                            flightProposalsFilter.add(proposal);
                        }
                    }
                }
                //night
                for (FlightProposal proposal : timeInput) {
                    if (flightProposalsFilter.contains(proposal))
                        continue;
                    String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                    int vTimeHour = Integer.parseInt(time4[0]);
                    int vTimeMiute = Integer.parseInt(time4[1]);
                    if (vTimeHour >= 18 || vTimeHour < 4) {
                        flightProposalsFilter.add(proposal);
                    } else if (vTimeHour == 4 && vTimeMiute == 0) {
                        flightProposalsFilter.add(proposal);
                    }
                }
            } else if (morningChecked) {
                // Morning alone narrows or refills with the same window used by the pair cases.
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour = Integer.parseInt(time4[0]);
                        int vTimeMinute = Integer.parseInt(time4[1]);
                        if (vTimeHour >= 4 && vTimeHour < 12) {

                        } else if (vTimeHour == 12 && vTimeMinute == 0) {

                        } else {{
                            iterator.remove();
                        }
                    }
                }
                    } else{


                    for (FlightProposal proposal : flightProposals) {
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour = Integer.parseInt(time4[0]);
                        int vTimeMiute = Integer.parseInt(time4[1]);
                        if (vTimeHour >= 4 && vTimeHour < 12) {
                            flightProposalsFilter.add(proposal);
                        } else if (vTimeHour == 12 && vTimeMiute == 0) {
                            flightProposalsFilter.add(proposal);
                        }
                    }
                }


            } else if (afterNoonChecked) {

                // Afternoon alone keeps hours 12 to 17 and exactly 18:00.
                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour = Integer.parseInt(time4[0]);
                        int vTimeMinute = Integer.parseInt(time4[1]);
                        if (vTimeHour >= 12 && vTimeHour < 18) {

                        } else if (vTimeHour == 18 && vTimeMinute == 0) {

                        } else {
                            iterator.remove();
                        }
                    }
                } else {

                    for (FlightProposal proposal : flightProposals) {
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour = Integer.parseInt(time4[0]);
                        int vTimeMiute = Integer.parseInt(time4[1]);
                        if (vTimeHour >= 12 && vTimeHour < 18) {
                            flightProposalsFilter.add(proposal);
                        } else if (vTimeHour == 18 && vTimeMiute == 0) {
                            flightProposalsFilter.add(proposal);
                        }
                    }
                }
            } else if (nightChecked) {

                if (flightProposalsFilter.size() > 0) {
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour = Integer.parseInt(time4[0]);
                        int vTimeMinute = Integer.parseInt(time4[1]);
                        // Narrowing to night removes every hour from 4 to 17 except "04:00",
                        // which the refill branch below also accepts.
                        if (vTimeHour < 18 && vTimeHour > 4) {
                            iterator.remove();
                        } else if (vTimeHour == 4 && vTimeMinute != 0) {
                            iterator.remove();
                        }
                    }
                } else {

                    // The refill uses the same night window as the pair cases, so the narrowing
                    // and the refill accept the same times.
                    for (FlightProposal proposal : flightProposals) {
                        String[] time4 = proposal.getFlightGroups().get(0).getFlightDetails().get(0).getDepartureTime().split(":");
                        int vTimeHour = Integer.parseInt(time4[0]);
                        int vTimeMiute = Integer.parseInt(time4[1]);
                        if (vTimeHour >= 18 || vTimeHour < 4) {
                            flightProposalsFilter.add(proposal);
                        } else if (vTimeHour == 4 && vTimeMiute == 0) {
                            flightProposalsFilter.add(proposal);
                        }
                    }
                }
            }
            // Stop with an empty list when the time choice matched nothing.
            if ((morningChecked || afterNoonChecked || nightChecked) && flightProposalsFilter.isEmpty())
                break stages;

            //Price range filter
            if(priceFilterChecked){
                //price range
                if (flightProposalsFilter.size() > 0) {
                    // Keeps the proposals whose first pricing entry has an integer total between
                    // minPrice and maxPrice, both inclusive. With bounds 1000 and 2000, totals
                    // 1000 and 2000 stay and 2001 is removed. This is the last stage, so an empty
                    // result reaches the empty state below without a break.
                    Iterator<FlightProposal> iterator = flightProposalsFilter.iterator();
                    while (iterator.hasNext()) {
                        FlightProposal proposal = iterator.next();
                        double fPrice = proposal.getPricing().get(0).getTotalPriceInt();
                        if (fPrice >= minPrice && fPrice <= maxPrice) {

                        } else {
                            iterator.remove();
                        }
                    }
                } else {

                    // An empty list at this point means no earlier stage ran, so every proposal
                    // within the range is collected.
                    for (FlightProposal proposal : flightProposals) {
                        if (proposal.getPricing().get(0).getTotalPriceInt() >= minPrice &&
                                proposal.getPricing().get(0).getTotalPriceInt() <= maxPrice) {
                            flightProposalsFilter.add(proposal);
                        }
                    }
                }
            }


        }

        // An empty filtered result shows the empty-state view. The list is refreshed
        // either way.
        if(isFilterd&&flightProposalsFilter.size()==0){
            listener.onZeroFilteredItems(View.VISIBLE);
        }else{
            listener.onZeroFilteredItems(View.GONE);
        }
        notifyDataSetChanged();

    }

    /**
     * Adds or removes the row, then sets switch 0 from whether any rows remain, so unticking the
     * last airline turns the airline stage off. remove drops only the first element equal to
     * airlineRow.
     */
    public void filterBasedOnAirlines(FilterAirlineRow airlineRow, boolean checked) {

        Log.d(TAG, "filterBasedOnAirlines ");
        isFilterd = true;
        if (checked)
            filterAirlineRows.add(airlineRow);
        else
            filterAirlineRows.remove(airlineRow);
        filterItems.set(0, !filterAirlineRows.isEmpty());
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1),
                filterItems.get(2),filterItems.get(3),filterItems.get(4),filterItems.get(5),
                filterItems.get(6),filterItems.get(7),filterItems.get(8),filterItems.get(9),
                minPrice, maxPrice);
    }

    /**
     * Each single-switch method sets isFilterd, stores its flag at its own index and reruns filter
     * with all ten switches and the saved price bounds. filter then turns isFilterd back off if no
     * switch is on.
     */
    public void filterBasedOnCharter(boolean checked) {
        Log.d(TAG, "filterBasedOnCharter ");
        isFilterd = true;
        filterItems.set(1, checked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1),
                filterItems.get(2),filterItems.get(3),filterItems.get(4),filterItems.get(5),
                filterItems.get(6),filterItems.get(7),filterItems.get(8),filterItems.get(9),
                minPrice, maxPrice);
    }

    /**
     * Index 2. When switches 1 and 2 are both on, filter applies neither of them.
     */
    public void filterBasedOnSystem(boolean checked) {
        Log.d(TAG, "filterBasedOnSystem ");
        isFilterd = true;
        filterItems.set(2, checked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1),
                filterItems.get(2),filterItems.get(3),filterItems.get(4),filterItems.get(5),
                filterItems.get(6),filterItems.get(7),filterItems.get(8),filterItems.get(9),
                minPrice, maxPrice);
    }

    /**
     * Resets every switch, the ticked airline rows and the filtered list, and returns to
     * unfiltered mode. It calls neither notifyDataSetChanged nor the listener, so the shown rows
     * change only at the next refresh, for example through showAvailable. minPrice and maxPrice
     * keep their values.
     */
    public void clearFilters() {
        isFilterd = false;
        filterAirlineRows.clear();
        for (int index = 0; index < filterItems.size(); index++) {
            filterItems.set(index, false);
        }
        flightProposalsFilter.clear();
    }

    /**
     * Stores the bounds for this call and every later filter call, and turns switch 9 on. Only
     * clearFilters turns it off again.
     */
    public void filterBasedOnPrice(long minPrice, long maxPrice) {
        isFilterd =true;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        isFilterd = true;
        filterItems.set(9, true);
        filter(
                filterAirlineRows, filterItems.get(0), filterItems.get(1), filterItems.get(2), filterItems.get(3),
                filterItems.get(4), filterItems.get(5), filterItems.get(6), filterItems.get(7), filterItems.get(8),
                filterItems.get(9), this.minPrice, this.maxPrice);
    }

    /**
     * Index 3. With another class also ticked, filter keeps proposals of either class.
     */
    public void filterBasedOnFirstClass(boolean checked) {
        System.out.println("FlightAdapter.filterBasedOnFirstClass");

        isFilterd = true;
        filterItems.set(3, checked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1),
                filterItems.get(2),filterItems.get(3),filterItems.get(4),filterItems.get(5),
                filterItems.get(6),filterItems.get(7),filterItems.get(8),filterItems.get(9),
                minPrice, maxPrice);
    }

    /**
     * Index 4, combined with the other class switches as in filterBasedOnFirstClass.
     */
    public void filterBasedOnBusinessClass(boolean checked) {
        System.out.println("FlightAdapter.filterBasedOnBusinessClass");

        isFilterd = true;
        filterItems.set(4, checked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1),
                filterItems.get(2),filterItems.get(3),filterItems.get(4),filterItems.get(5),
                filterItems.get(6),filterItems.get(7),filterItems.get(8),filterItems.get(9),
                minPrice, maxPrice);
    }

    /**
     * Index 5, the economy switch of the class stage.
     */
    public void filterBasedOnEconomy(boolean checked) {
        System.out.println("FlightAdapter.filterBasedOnEconomy");

        isFilterd = true;
        filterItems.set(5, checked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1),
                filterItems.get(2),filterItems.get(3),filterItems.get(4),filterItems.get(5),
                filterItems.get(6),filterItems.get(7),filterItems.get(8),filterItems.get(9),
                minPrice, maxPrice);
    }
    /**
     * Index 6. Morning covers hours 4 to 11 and exactly 12:00.
     */
    public void filterBasedOnMorningTimeChecked(boolean checked) {
        System.out.println("FlightAdapter.filterBasedOnMorningTimeChecked");

        isFilterd = true;
        filterItems.set(6, checked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1),
                filterItems.get(2),filterItems.get(3),filterItems.get(4),filterItems.get(5),
                filterItems.get(6),filterItems.get(7),filterItems.get(8),filterItems.get(9),
                minPrice, maxPrice);
    }

    /**
     * Index 7. Afternoon covers hours 12 to 17 and exactly 18:00.
     */
    public void filterBasedOnAfterNoonTimeChecked(boolean checked) {
        System.out.println("FlightAdapter.filterBasedOnAfterNoonTimeChecked");

        isFilterd = true;
        filterItems.set(7, checked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1),
                filterItems.get(2),filterItems.get(3),filterItems.get(4),filterItems.get(5),
                filterItems.get(6),filterItems.get(7),filterItems.get(8),filterItems.get(9),
                minPrice, maxPrice);
    }

    /**
     * Index 8. Night covers hours 18 to 3 and exactly 04:00.
     */
    public void filterBasedOnNightTimeChecked(boolean checked) {
        System.out.println("FlightAdapter.filterBasedOnNightTimeChecked");

        isFilterd = true;
        filterItems.set(8, checked);
        filter(filterAirlineRows, filterItems.get(0), filterItems.get(1),
                filterItems.get(2),filterItems.get(3),filterItems.get(4),filterItems.get(5),
                filterItems.get(6),filterItems.get(7),filterItems.get(8),filterItems.get(9),
                minPrice, maxPrice);
    }

    /**
     * Registered by showSnack. Confirming the dialog only logs, so a blocked flight never reaches
     * the listener.
     */
    @Override
    public void onAlertConfirmClicked(String message) {
        Log.d(TAG, "onAlertConfirmClicked: ");
    }

    /**
     * onFlightPicked receives the proposal behind a tapped row. onZeroFilteredItems receives
     * View.VISIBLE or View.GONE for the screen's empty-result view.
     */
    public interface FlightChooseListener {
        void onFlightPicked(FlightProposal flightProposal);

        void onZeroFilteredItems(int visibility);
    }

    /**
     * Must be called before the first bind or filter call, since both invoke the listener
     * directly.
     */
    public void setListener(FlightChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the position from the row tag set in onBindViewHolder. Tags -1 and -2 mark blocked
     * round-trip flights and open a dialog. Any other value indexes the list the current mode
     * shows, so it matches the right proposal only while that list has not changed since the last
     * refresh.
     */
    private View.OnClickListener clickListener = v -> {
        int position = (int) v.getTag();
        if (position == -2 || position == -1) {
            showSnack(position);
        } else {
            if (listener != null) {
                if (!isFilterd)
                    listener.onFlightPicked(mainFlightProposal.get(position));
                else
                    listener.onFlightPicked(flightProposalsFilter.get(position));
            }
        }
    };

    /**
     * clickListener calls this only with -1 or -2. -1 shows the charter message and -2 the message
     * for system M, and both dialogs get the same third argument.
     */
    private void showSnack(int position) {
        switch (position) {
            case -1:
                alertDialogueBuilder = new AlertDialogueBuilder(context, context.getResources().getString(R.string.charterBanned), 3);
                break;
            case -2:
                alertDialogueBuilder = new AlertDialogueBuilder(context, context.getResources().getString(R.string.mahanBanned), 3);
                break;
        }

        // The adapter registers itself, so confirming ends in onAlertConfirmClicked.
        alertDialogueBuilder.setOnAlertConfirmListener(this, "nothing");
        alertDialogueBuilder.show();

    }

    /**
     * Looks up the row's views once per inflated layout and applies the app font to four text
     * views, so binding only sets their content. Each price view is looked up twice under
     * different field names, and both pairs point at the same two view ids.
     */
    public class HolderView extends RecyclerView.ViewHolder {
        private final View withoutDiscountView;
        private TextView airline_name;
        private final TextView textPriceWithDiscount;
        private final TextView textPriceWithoutDiscount;
        private final ImageView imageLogo;
        private final TextView textClass;
        private final TextView textSystem;
        private final TextView textStatus;
        private final TextView textDiscountedPrice;
        private final TextView textDsicountLessPrice;
        private TextView airline_text;
        private final TextView flightTime;
        private final TextView textViewNumberOfStops;
        private final RelativeLayout layoutFlight;

        public HolderView(@NonNull View itemView) {
            super(itemView);

            withoutDiscountView = itemView.findViewById(R.id.viewWithoutDiscount);
            airline_name = itemView.findViewById(R.id.airlineName);
            textPriceWithDiscount = itemView.findViewById(R.id.text_price_with_discount);
            textPriceWithoutDiscount = itemView.findViewById(R.id.text_price_without_discount);
            imageLogo = itemView.findViewById(R.id.company_photo);
              textClass = itemView.findViewById(R.id.text_class_type);
            textClass.setTypeface(Utils.getFontIranSans(context));
           textSystem = itemView.findViewById(R.id.text_system_charter);
            textSystem.setTypeface(Utils.getFontIranSans(context));
            textStatus = itemView.findViewById(R.id.text_status);
            textStatus.setTypeface(Utils.getFontIranSans(context));
            textDiscountedPrice = itemView.findViewById(R.id.text_price_with_discount);
            textDsicountLessPrice = itemView.findViewById(R.id.text_price_without_discount);
             flightTime = itemView.findViewById(R.id.text_flightTime);
            flightTime.setTypeface(Utils.getFontIranSans(context));
             textViewNumberOfStops = itemView.findViewById(R.id.text_number_stops);
             layoutFlight = itemView.findViewById(R.id.flight);
        }
    }
}
