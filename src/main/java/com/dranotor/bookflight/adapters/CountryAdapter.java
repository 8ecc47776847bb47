/*
 * Backs a searchable RecyclerView list of airports that runs in one of two modes chosen by
 * adapterType: 100 uses the international Airport lists, and any other value uses the domestic
 * DomesticAirport lists. Each mode keeps a full list and a filtered list, and rows, item count and
 * clicks all read the filtered one. A Filter for the active mode rebuilds the filtered list from
 * the full one on each query, while clearAndAddAll and refreshDomesticDataSet reset it directly.
 * The default adapterType of 0 selects domestic mode, so setAdapterType must be called before
 * binding or filtering when the international lists are wanted.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.domesticcities.DomesticAirport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> implements Filterable {

    private static final String TAG = "CountryAdapter";
    /**
     * Read at every bind, count, filter request and click, so changing it also changes which
     * cached filter getFilter returns; the filtered lists are not rebuilt when it changes.
     */
    private int adapterType;
    /**
     * Only stored here; subclasses read it through isTyping() to choose their row layout.
     */
    private boolean isTyping;
    /**
     * Full international source that the filter searches; internationalCitiesFilter is the list
     * actually shown.
     */
    ArrayList<Airport> internationalCities = new ArrayList<>();
    ArrayList<Airport> internationalCitiesFilter = new ArrayList<>();
    /**
     * Domestic full list; it is package-visible so CityAdapter can rearrange it in place.
     */
    List<DomesticAirport> domesticAirports = new ArrayList<>();
    List<DomesticAirport> domesticAirportsFilter = new ArrayList<>();
    /**
     * Both filters are created lazily by getFilter and reused, one per mode.
     */
    ListOFCountryFilter listOFCountryFilter;
    ListOfCityFilter listOFCityFilter;
    Context context;
    ClickCountryListener clickCountryListener;

    /**
     * Copies both arguments into the adapter's own lists, so the shown list starts as the second
     * argument rather than the full list. The domestic lists stay empty for an adapter built this
     * way.
     */
    public CountryAdapter(Context context, ArrayList<Airport> internationalCities, ArrayList<Airport> filterInternationalCities) {
        this.context = context;
        this.internationalCities.addAll(internationalCities);
        internationalCitiesFilter.addAll(filterInternationalCities);
    }

    /**
     * Domestic counterpart of the constructor above. The international lists stay empty, so with
     * adapterType 100 the adapter shows no rows.
     */
    public CountryAdapter(Context context, List<DomesticAirport> domesticCities, List<DomesticAirport> filterDomesticCities) {
        this.context = context;
        domesticAirports.addAll(domesticCities);
        domesticAirportsFilter.addAll(filterDomesticCities);
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public void setClickCountryListener(ClickCountryListener clickCountryListener) {
        this.clickCountryListener = clickCountryListener;
    }

    public boolean isTyping() {
        return isTyping;
    }


    /**
     * Every row inflates the same airport_layout, and viewType is ignored.
     */
    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.airport_layout, viewGroup, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        if (adapterType == 100) {
            bindCountryViewType(holder,position);
        } else {
            bindCityViewType(holder,position);
        }
    }

    /**
     * Stores the airport on the holder so the click listener can pass it back. The Persian line
     * joins the city name and the airport name with ", ".
     */
    private void bindCityViewType(@NonNull CountryViewHolder holder, int position) {
        DomesticAirport domesticAirport=domesticAirportsFilter.get(position);
        holder.domesticAirport=domesticAirport;
        holder.airportCode.setText(domesticAirport.getDomesticAirportCode());
        holder.airportEnglishName.setText(domesticAirport.getDomesticAirportEnglishName());
        holder.airportPersianName.setText(domesticAirport.getAirportPersianCityName()+", "+domesticAirport.getDomesticPersianAirportName());
    }

    /**
     * Follows the same pattern for international rows; here the third line joins the Persian city
     * name with the English country name.
     */
    private void bindCountryViewType(@NonNull CountryViewHolder holder, int position) {
        Airport internationalCity = internationalCitiesFilter.get(position);
        holder.airport=internationalCity;
        holder.airportCode.setText(internationalCity.getCode());
        holder.airportEnglishName.setText(internationalCity.getAirportEnglishName());
        holder.airportPersianName.setText(internationalCity.getAirportCityPersianName() + ", " + internationalCity.getAirportCountryEnglishName());

    }

    /**
     * Returns the filter for the current mode, creating it on the first request; both filters
     * publish into the filtered list of their mode and notify the adapter.
     */
    @Override
    public Filter getFilter() {
        if (adapterType == 100) {
            if (listOFCountryFilter == null) {
                listOFCountryFilter = new ListOFCountryFilter();
            }
            return listOFCountryFilter;
        } else {
            if (listOFCityFilter == null) {
                listOFCityFilter = new ListOfCityFilter();
            }

            return listOFCityFilter;
        }
    }

    /**
     * Discards any search result and shows the full list of the current mode again without running
     * the filter.
     */
    public void clearAndAddAll() {
        if (adapterType == 100) {
            internationalCitiesFilter.clear();
            internationalCitiesFilter.addAll(internationalCities);
        } else {
            domesticAirportsFilter.clear();
            domesticAirportsFilter.addAll(domesticAirports);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (adapterType == 100) {
            return internationalCitiesFilter.size();
        } else {
            return domesticAirportsFilter.size();
        }
    }






    /**
     * Searches internationalCities. Under the Filter contract, performFiltering runs on a worker
     * thread and publishResults runs on the UI thread.
     */
    private class ListOFCountryFilter extends Filter {
        private ArrayList<Airport> filterItems;
        private String temp;


        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns the full list object itself, and publishResults then
            // copies its contents into internationalCitiesFilter.
            if (charSequence != null && charSequence.length() != 0) {
                filterItems = new ArrayList<>();

                for (Airport internationalCity : internationalCities) {
                    // The query is uppercased and matched as a substring against the code, the
                    // English names and the Persian city name, both as-is and uppercased. Example:
                    // "lon" becomes "LON" and matches any airport whose code or English name
                    // contains those letters in any case.
                    temp = charSequence.toString().toUpperCase();
                    if (internationalCity.getCode().toUpperCase().contains(temp) ||
                            internationalCity.getAirportEnglishName().toUpperCase().contains(temp) ||
                            internationalCity.getAirportCityPersianName().toUpperCase().contains(temp) ||
                            internationalCity.getAirportCityPersianName().contains(temp) ||
                            internationalCity.getAirportCountryAndCityEnglishName().toUpperCase().contains(temp)) {
                        filterItems.add(internationalCity);

                    }

                }

                filterResults.values = filterItems;
                filterResults.count = filterItems.size();

            } else {
                filterResults.values = internationalCities;
                filterResults.count = internationalCities.size();
            }
            return filterResults;
        }

        private ArrayList reorderBasedOnEnglishCountryName() {
            ArrayList<Airport> countryNamesToChangeTheirOrder = new ArrayList<>();
            for (Airport internationalCity : filterItems) {
                if (internationalCity.getAirportCountryAndCityEnglishName().startsWith(temp)) {
                    filterItems.remove(internationalCity);
                    countryNamesToChangeTheirOrder.add(internationalCity);
                }
            }
            return countryNamesToChangeTheirOrder;
        }

        private Airport reorderBasedOnCode() {
            Iterator<Airport> airportIterator = filterItems.iterator();
            while (airportIterator.hasNext()) {
                Airport internationalCity = airportIterator.next();
                if (internationalCity.getCode().equals(temp)) {
                    airportIterator.remove();
                    return internationalCity;
                }
            }
            return null;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // A count of zero clears the list; otherwise the result list replaces its contents. In
            // both cases notifyDataSetChanged redraws every row.
            if (filterResults.count == 0) {
                internationalCitiesFilter.clear();
                notifyDataSetChanged();
            } else {
                internationalCitiesFilter.clear();
                internationalCitiesFilter.addAll((ArrayList<Airport>) filterResults.values);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Domestic search; unlike the international filter, it also reorders the matches.
     */
    private class ListOfCityFilter extends Filter {
        private ArrayList<DomesticAirport> filterItems;
        private String temp;

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            if (charSequence != null && charSequence.length() != 0) {
                filterItems = new ArrayList<>();
                for (DomesticAirport domesticCity : domesticAirports) {
                    // The code is compared without uppercasing, and the Persian names are compared
                    // as they are.
                    temp = charSequence.toString().toUpperCase();
                    if (domesticCity.getDomesticAirportCode().contains(temp) ||
                            domesticCity.getDomesticEnglishCityName().toUpperCase().contains(temp) ||
                            domesticCity.getDomesticAirportEnglishName().toUpperCase().contains(temp) ||
                            domesticCity.getAirportPersianCityName().contains(temp) ||
                            domesticCity.getDomesticPersianAirportName().contains(temp)) {
                        filterItems.add(domesticCity);
                    }
                }
                // Results come in this order: the first airport whose code equals the query, then
                // airports whose English city name starts with the query, then all other matches
                // in source order. Each helper removes what it picks from filterItems, so no
                // airport appears twice, and the code pass runs first so the prefix pass cannot
                // take an exact code match. Example: with matches [P, Q, R], where R's code equals
                // the query and P's city name starts with it, the result is [R, P, Q].
                DomesticAirport refactoredDomesticAirport = reorderBasedOnCode();
                ArrayList refactoredDomesticAirportCities = reorderBasedOnEnglishCountryName();
                ArrayList<DomesticAirport> airports = new ArrayList<>();
                if (refactoredDomesticAirport != null) {
                    airports.add(refactoredDomesticAirport);
                }
                airports.addAll(refactoredDomesticAirportCities);
                airports.addAll(filterItems);

                filterResults.values = airports;
                filterResults.count = airports.size();

            } else {
                filterResults.values = domesticAirports;
                filterResults.count = domesticAirports.size();
            }
            return filterResults;
        }

        /**
         * Compares the uppercased English city name with the already uppercased query, and removes
         * through the iterator so the list can be changed while it is being walked.
         */
        private ArrayList reorderBasedOnEnglishCountryName() {
            ArrayList<DomesticAirport> countryNamesToChangeTheirOrder = new ArrayList<>();
            Iterator<DomesticAirport> airportIterator = filterItems.iterator();
            while (airportIterator.hasNext()) {
                DomesticAirport domesticAirport = airportIterator.next();
                if (domesticAirport.getDomesticEnglishCityName().toUpperCase().startsWith(temp)) {
                    airportIterator.remove();
                    countryNamesToChangeTheirOrder.add(domesticAirport);
                }
            }
            return countryNamesToChangeTheirOrder;
        }

        /**
         * Stops at the first exact code match, so at most one airport is moved to the front.
         */
        private DomesticAirport reorderBasedOnCode() {
            Iterator<DomesticAirport> airportIterator = filterItems.iterator();
            while (airportIterator.hasNext()) {
                DomesticAirport domesticAirport = airportIterator.next();
                if (domesticAirport.getDomesticAirportCode().equals(temp)) {
                    airportIterator.remove();
                    return domesticAirport;
                }
            }
            return null;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Same publishing rule as the international filter: zero results clear the shown list,
            // and any other result replaces it.
            if (filterResults.count == 0) {
                domesticAirportsFilter.clear();
                notifyDataSetChanged();
            } else {
                domesticAirportsFilter.clear();
                domesticAirportsFilter.addAll((ArrayList<DomesticAirport>) filterResults.values);
                notifyDataSetChanged();
            }
        }
    }



    /**
     * The holder calls the Airport overload in mode 100 and the DomesticAirport overload in any
     * other mode.
     */
    public interface ClickCountryListener {
        void onClickCountry(Airport internationalCity);

        void onClickCountry(DomesticAirport domesticAirport);
    }




    /**
     * Replaces both the full and the filtered domestic lists, so later empty queries and
     * clearAndAddAll restore this order rather than the constructor's. CityAdapter uses this to
     * install its rearranged list.
     */
    protected void refreshDomesticDataSet(List<DomesticAirport> domesticAirportList) {
        domesticAirportsFilter.clear();
        domesticAirportsFilter.addAll(domesticAirportList);
        domesticAirports.clear();
        domesticAirports.addAll(domesticAirportList);
        notifyDataSetChanged();
    }

    public void setIsTyping(boolean isTyping) {
        this.isTyping=isTyping;
    }

    /**
     * Holds one row's views and the airport last bound to it; the click handler reads these fields
     * at click time, so it reports whichever airport is currently bound.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder {

        TextView airportCode;
        TextView airportEnglishName;
        TextView airportPersianName;
        Airport airport;
        DomesticAirport domesticAirport;
        View parent;

        public CountryViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.airport_row);
            airportCode = itemView.findViewById(R.id.airport_code);
            airportEnglishName = itemView.findViewById(R.id.airport_english_name);
            airportPersianName = itemView.findViewById(R.id.airport_persian_name);

            // adapterType and clickCountryListener are read when the row is clicked, not when the
            // holder is built, so later setter calls also affect existing rows. While the listener
            // is null, clicks do nothing.
            itemView.setOnClickListener((View view) -> {
                if (clickCountryListener != null) {
                    if (adapterType == 100) {
                        clickCountryListener.onClickCountry(airport);
                    } else {
                        clickCountryListener.onClickCountry(domesticAirport);
                    }
                }
            });
        }
    }
}
