/*
 * Shows the passengers of one booking in a RecyclerView, one row per passenger. The constructor
 * loads a map from country code to country name out of the CountriesList.js asset and caches the
 * currency suffix string. setDataSet replaces the list. getItemCount and onBindViewHolder both
 * read only the passenger list of the first TransporterPassengersInfo entry, so row count and
 * bound positions stay in step. Each row field falls back to "---" when its value is missing, and
 * birth and issue places are turned into names through the country map.
 */
package com.dranotor.bookflight.activities.TempBooks.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.Country;
import com.dranotor.bookflight.models.bookModel.Passenger;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TempBookPassengerAdapter extends RecyclerView.Adapter<TempBookPassengerAdapter.TempBookPassenger_VH> {

    /**
     * Used to inflate rows and read assets and strings; it must be non-null when the constructor
     * runs, since the constructor already reads the asset and the string resource through it.
     */
    private Context context;
    /**
     * List owned by the adapter: setDataSet copies element references into it, so later changes to
     * the caller's list do not show until setDataSet is called again. Only element 0 is ever read.
     */
    private List<TransporterPassengersInfo> passengers;
    /**
     * Filled once by createCountryDic; if the asset cannot be read it stays empty and every place
     * lookup returns null.
     */
    private HashMap<String, String> countriesDic;
    /**
     * Currency suffix appended to both price fields, read once at construction.
     */
    private String tomanText;

    public TempBookPassengerAdapter(Context context) {
        this.passengers = new ArrayList<>();
        this.countriesDic = new HashMap<>();
        this.context = context;
        // The map is built here, before any row can be bound.
        createCountryDic();
        extractStringResources();
    }

    private void extractStringResources() {
        this.tomanText = context.getString(R.string.toman);
    }

    /**
     * Clears, then copies, then calls notifyDataSetChanged, so every visible row rebinds because
     * no finer change information is computed.
     */
    public void setDataSet(List<TransporterPassengersInfo> passengers) {
        this.passengers.clear();
        this.passengers.addAll(passengers);
        notifyDataSetChanged();
    }

    /**
     * Reads the whole asset into memory, parses it as a JSON array of Country, and maps each code
     * to its name; a code that appears twice keeps the name seen last.
     */
    private void createCountryDic() {

        try {

            InputStream inputStream = context.getAssets().open("CountriesList.js");
            // available() is taken as the full asset length, so the buffer is sized from it and
            // filled by the single read below.
            int size = inputStream.available();
            byte[] buffer = new byte[size];

            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer, "UTF-8");
            System.out.println(json);
            Gson gson = new Gson();
            Type countryListType = new TypeToken<ArrayList<Country>>() {
            }.getType();
            ArrayList<Country> countries = gson.fromJson(json, countryListType);
            for (Country country : countries) {
                this.countriesDic.put(country.getCountry_code(), country.getCountry_name());
            }

        } catch (IOException ex) {
            // Only IOException is caught; a read failure leaves the map empty instead of failing
            // construction.
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public TempBookPassenger_VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.temp_book_passenger_row,parent,false);
        return new TempBookPassenger_VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TempBookPassenger_VH holder, int position) {

        // The position indexes the first entry's passenger list, the same list whose size
        // getItemCount returns.
        Passenger currentPassenger = passengers.get(0).getPassengers().get(position);
        // For a null passenger nothing is set, so a recycled row keeps the texts of whatever it
        // showed before.
        if (currentPassenger != null) {
            // Both name parts are joined with a space; if only one part is non-empty it is shown
            // alone; if both are empty, "---" is shown. For example, first name "X" with an empty
            // last name shows "X".
            if (currentPassenger.getPersianFirstName() != null && !TextUtils.isEmpty(currentPassenger.getPersianFirstName())){
                if (currentPassenger.getPersianLastName() != null && !TextUtils.isEmpty(currentPassenger.getPersianLastName()))
                    holder.persianName.setText(currentPassenger.getPersianFirstName()+" "+currentPassenger.getPersianLastName());
                else
                    holder.persianName.setText(currentPassenger.getPersianFirstName());
            }else {
                if (currentPassenger.getPersianLastName() != null && !TextUtils.isEmpty(currentPassenger.getPersianLastName()))
                    holder.persianName.setText(currentPassenger.getPersianLastName());
                else
                    holder.persianName.setText("---");
            }
            // The English name follows the same rule as the Persian name above.
            if (currentPassenger.getEnglishFirstName() != null && !TextUtils.isEmpty(currentPassenger.getEnglishFirstName())){
                if (currentPassenger.getEnglishLastName() != null && !TextUtils.isEmpty(currentPassenger.getEnglishLastName()))
                    holder.englishName.setText(currentPassenger.getEnglishFirstName()+" "+currentPassenger.getEnglishLastName());
                else
                    holder.englishName.setText(currentPassenger.getEnglishFirstName());
            }else {
                if (currentPassenger.getEnglishLastName() != null && !TextUtils.isEmpty(currentPassenger.getEnglishLastName()))
                    holder.englishName.setText(currentPassenger.getEnglishLastName());
                else
                    holder.englishName.setText("---");
            }
            // Age codes 1, 2 and 3 map to fixed labels; a null or other code sets nothing, so the
            // view keeps its previous text.
            if (currentPassenger.getAgeType() != null) {
                switch (currentPassenger.getAgeType()) {
                    case 1:
                        holder.ageKind.setText("بزرگسال");
                        break;
                    case 2:
                        holder.ageKind.setText("کودک");
                        break;
                    case 3:
                        holder.ageKind.setText("نوزاد");
                        break;
                }
            }
            // Title codes 1 and 2 map to fixed labels; any other value leaves the previous text in
            // place, as with age.
            if (currentPassenger.getTitle() != null) {
                switch (currentPassenger.getTitle()) {
                    case 1:
                        holder.genderKind.setText("آقا");
                        break;
                    case 2:
                        holder.genderKind.setText("خانم");
                        break;
                }
            }
            if (currentPassenger.getPersianBirthDate() != null){
                holder.persianDate.setText(currentPassenger.getPersianBirthDate());
            }else {
                holder.persianDate.setText("---");
            }
            // Keeps the text before the first "T", so a value like yyyy-MM-ddTHH:mm:ss shows
            // yyyy-MM-dd. A value without "T" is shown whole, because split then returns the whole
            // string.
            if (currentPassenger.getBirthDate() != null){
                String splittedDate = currentPassenger.getBirthDate();
                holder.englishDate.setText(splittedDate.split("T")[0]);
            }else {
                holder.englishDate.setText("---");
            }
            // The stored code is translated through countriesDic; a code missing from the map
            // gives null text.
            if (currentPassenger.getPlaceOfBirth() != null){
                String placeOfBirthCountryCode = currentPassenger.getPlaceOfBirth();
                holder.placeOfBirth.setText(countriesDic.get(placeOfBirthCountryCode));
            }else {
                holder.placeOfBirth.setText("---");
            }
            // The passport number wins; the document number is the fallback, and "---" is shown
            // only when both are null.
            if (currentPassenger.getPassportNumber() != null){
                String passportNumber = currentPassenger.getPassportNumber();
                holder.passportNumber.setText(passportNumber);
            } else if (currentPassenger.getDocumentNumber() != null){
                holder.passportNumber.setText(currentPassenger.getDocumentNumber());
            }else {
                holder.passportNumber.setText("---");
            }
            if (currentPassenger.getPassportExpiryDate() != null){
                // Same trimming as the birth date, with an explicit check for "T".
                if (currentPassenger.getPassportExpiryDate().contains("T")){
                    holder.expirationDate.setText(currentPassenger.getPassportExpiryDate().split("T")[0]);
                }else {
                    holder.expirationDate.setText(currentPassenger.getPassportExpiryDate());
                }
            }else {
                holder.expirationDate.setText("---");
            }
            // The issue country code is resolved through the same map as the place of birth.
            if (currentPassenger.getPlaceOfIssue() != null){
                String passportPlaceOfIssueCountryCode = currentPassenger.getPlaceOfIssue();
                holder.passportPlaceOfIssue.setText(countriesDic.get(passportPlaceOfIssueCountryCode));
            }else {
                holder.passportPlaceOfIssue.setText("---");
            }
            // Both prices are set for every non-null passenger, with no fallback text.
            bindTicketPrice(holder,currentPassenger);
            bindDiscountPrice(holder,currentPassenger);
        }
    }

    /**
     * Formats the discount with Utils.formattedPrice and appends the suffix with no separator.
     */
    private void bindDiscountPrice(@NonNull TempBookPassenger_VH holder, Passenger currentPassenger) {
        holder.discount.setText(Utils.formattedPrice(currentPassenger.getDiscountPrice()) + this.tomanText);
    }

    /**
     * Formats the total price and puts a space before the suffix.
     */
    private void bindTicketPrice(@NonNull TempBookPassenger_VH holder, Passenger currentPassenger) {
        holder.ticketPrice.setText(Utils.formattedPrice(currentPassenger.getTotalPrice()) + " " + this.tomanText);
    }

    @Override
    public int getItemCount() {
        // Returns zero until setDataSet has supplied a non-empty list.
        if (passengers.isEmpty()) {
            return 0;
        }
        return passengers.get(0).getPassengers().size();
    }

    /**
     * Holds one row's TextViews, looked up once per inflated view so that binding does not search
     * the view tree again.
     */
    public class TempBookPassenger_VH extends RecyclerView.ViewHolder {

        private final TextView persianName;
        private final TextView englishName;
        private final TextView genderKind;
        private final TextView ageKind;
        private final TextView persianDate;
        private final TextView englishDate;
        private final TextView placeOfBirth;
        private final TextView passportNumber;
        private final TextView expirationDate;
        private final TextView passportPlaceOfIssue;
        private final TextView ticketPrice;
        private final TextView discount;

        /**
         * Each id must exist in temp_book_passenger_row, because binding calls setText on every
         * one of these fields.
         */
        public TempBookPassenger_VH(@NonNull View itemView) {
            super(itemView);
            this.persianName = itemView.findViewById(R.id.txtPersianname);
            this.englishName = itemView.findViewById(R.id.txtEnglishName);
            this.genderKind = itemView.findViewById(R.id.txtGender);
            this.ageKind = itemView.findViewById(R.id.txtAgeType);
            this.persianDate = itemView.findViewById(R.id.txtPersianDate);
            this.englishDate = itemView.findViewById(R.id.txtEnglishDate);
            this.placeOfBirth = itemView.findViewById(R.id.txtBirthPlace);
            this.passportNumber = itemView.findViewById(R.id.txtPassportNumber);
            this.expirationDate = itemView.findViewById(R.id.txtPassportExpiration);
            this.passportPlaceOfIssue = itemView.findViewById(R.id.txtPassportPlaceOfIssue);
            this.ticketPrice = itemView.findViewById(R.id.txtTicketPrice);
            this.discount = itemView.findViewById(R.id.txtTicketDiscount);
        }
    }
}
