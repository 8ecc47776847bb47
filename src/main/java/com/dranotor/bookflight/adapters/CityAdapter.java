/*
 * Turns the domestic CountryAdapter into a list that shows selected cities first under one header
 * row and the remaining cities under a second header. The constructor fills topCities from
 * TopCityListCreator, removes entries with matching codes from the base domesticAirports, and then
 * passes topCities followed by the remainder to refreshDomesticDataSet, which replaces both base
 * lists. Binding depends on isTyping: while the user types, rows map directly onto the filtered
 * list; otherwise positions 0 and 8 are headers and the other rows are shifted by one.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.models.domesticcities.DomesticAirport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityAdapter extends CountryAdapter {
    List<DomesticAirport> allCities = new ArrayList<>();
    List<DomesticAirport> topCities = new ArrayList<>();
    private Context context;

    /**
     * The order of the two calls matters: topCities must be filled before
     * removeTopCitiesFromMainList builds allCities from it.
     */
    public CityAdapter(Context context, List<DomesticAirport> domesticAirports, List<DomesticAirport> domesticAirportsFilter) {
        super(context, domesticAirports, domesticAirportsFilter);
        this.context=context;
        addTopTopCitiesToMainListInOrder();
        removeTopCitiesFromMainList();
    }

    private void addTopTopCitiesToMainListInOrder() {
        topCities.clear();
        topCities.addAll(TopCityListCreator.getInstance().createresultList().getResult());
    }

    /**
     * Walks domesticAirports in order and removes entries whose code is one of the listed codes,
     * stopping after eight removals or at the end of the list. allCities then becomes topCities
     * followed by what remains, and refreshDomesticDataSet installs it as both the full and the
     * filtered list and notifies the view.
     */
    private void removeTopCitiesFromMainList() {
        Iterator<DomesticAirport> iterator=domesticAirports.iterator();
        int counter=0;
        while(iterator.hasNext() && counter!=8){
            DomesticAirport domesticAirport=iterator.next();
            if(isCurrentDomesticAirportInListOfTopCities(domesticAirport.getDomesticAirportCode())){
                iterator.remove();
                counter++;
            }
        }
        insertTopCitiesToTheBeginingOfTheList();
        allCities.addAll(domesticAirports);
        refreshDomesticDataSet(allCities);

    }

    private void insertTopCitiesToTheBeginingOfTheList() {
        allCities.addAll(topCities);
    }

    /**
     * The comparison is exact and case-sensitive, and a null code would throw a
     * NullPointerException here.
     */
    private boolean isCurrentDomesticAirportInListOfTopCities(String code) {
        return (code.equals("THR") || code.equals("AWZ") || code.equals("SYZ") || code.equals("MHD") || code.equals("BND") || code.equals("IFN") || code.equals("TBZ"));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        // While typing, the filtered list holds search results with no header rows, so each
        // position maps to the same index.
        if (isTyping()) {
            bindCityViewType(holder,position);
        } else {
            // Example: position 1 binds domesticAirportsFilter index 0 and position 9 binds index
            // 8. Position 0 gets the top-cities header and position 8 gets the all-cities header.
            if (position!=0 && position!=8){
                bindCityViewType(holder,position-1);
            }else{
                if (position==0){
                    bindTopCitiesHeader(holder);
                }else{
                    bindAllCitiesHeader(holder);
                }
            }
        }
    }

    private void bindAllCitiesHeader(@NonNull CountryViewHolder holder) {
        holder.airportCode.setVisibility(View.GONE);
        holder.airportEnglishName.setVisibility(View.GONE);
        holder.airportPersianName.setText("تمامی شهرها");
        holder.airportPersianName.setTextSize(20);
        holder.parent.setBackgroundColor(context.getResources().getColor(R.color.airtour_gray));
    }

    private void bindTopCitiesHeader(@NonNull CountryViewHolder holder) {
        holder.airportCode.setVisibility(View.GONE);
        holder.airportEnglishName.setVisibility(View.GONE);
        holder.airportPersianName.setText("شهرهای پر تردد");
        holder.airportPersianName.setTextSize(20);
        holder.parent.setBackgroundColor(context.getResources().getColor(R.color.airtour_gray));
    }

    /**
     * Sets the code to VISIBLE and the background to white, which undoes the header styling that a
     * recycled holder may still carry.
     */
    private void bindCityViewType(@NonNull CountryViewHolder holder, int position) {
        DomesticAirport domesticAirport=domesticAirportsFilter.get(position);
        holder.domesticAirport=domesticAirport;
        holder.airportCode.setVisibility(View.VISIBLE);
        holder.airportEnglishName.setVisibility(View.GONE);
        holder.airportCode.setText(domesticAirport.getDomesticAirportCode());
        holder.airportPersianName.setText(domesticAirport.getAirportPersianCityName());
        holder.airportPersianName.setTextSize(16);
        holder.parent.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.airportPersianName.setTextSize(12);
    }
}
