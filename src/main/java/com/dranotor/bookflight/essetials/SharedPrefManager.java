/*
 * Persists the app's session, profile, search and cache state in one private SharedPreferences
 * file named after the package. Each value sits under a fixed string key, and each getter has a
 * default. Airport and airline lists are stored as Gson JSON strings, and callers detect their
 * absence by comparing against the sentinel default strings. Setters use either apply
 * (asynchronous disk write) or commit (blocks until written), but both update the in-memory values
 * at once. Two expiry checks exist: isExpiredInMillis compares a stored seconds value with the
 * clock, and isExpired parses a stored expiry text.
 */
package com.dranotor.bookflight.essetials;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dranotor.bookflight.models.AppLanguage;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.domesticcities.DomesticAirport;
import com.dranotor.bookflight.models.domesticcities.DomesticResultObject;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SharedPrefManager {
    private SharedPreferences sharedPreferences;

    public SharedPrefManager(Context context) {
        // The file name is the package name, so every instance built from any context of this app
        // reads and writes the same store.
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void storeSampleRequest(String request) {
        sharedPreferences.edit().putString("Sample Request", request).apply();
    }

    public String getSampleRequest() {
        // A null result means no sample request has been stored.
        return sharedPreferences.getString("Sample Request", null);
    }

    public void setDepartureTime(long milliSeconds) {
        // The key is a fixed non-ASCII string and must match getDepartureTime's key exactly. A
        // stored time of 0 reads as unset.
        sharedPreferences.edit().putLong("زمان رفت", milliSeconds).apply();
    }

    public void setReturnTime(long milliSeconds) {
        sharedPreferences.edit().putLong("زمان برگشت", milliSeconds).apply();
    }

    public long getDepartureTime() {
        return sharedPreferences.getLong("زمان رفت", 0);
    }

    public long getReturnTime() {
        return sharedPreferences.getLong("زمان برگشت", 0);
    }

    public void setEmail(String eMail) {
        sharedPreferences.edit().putString("general-EMail", eMail).apply();
    }

    public void setPassword(String passWord) {
        sharedPreferences.edit().putString("general-PassWord", passWord).apply();
    }

    public void setIsColleague(boolean isColleague) {
        // commit blocks the calling thread until the write finishes, unlike the apply calls used
        // by most setters.
        sharedPreferences.edit().putBoolean("IS_COLLEAGUE", isColleague).commit();
    }

    public boolean isColleague() {
        return sharedPreferences.getBoolean("IS_COLLEAGUE", false);
    }

    public void setNationalCode(String nationalCode) {
        sharedPreferences.edit().putString("NATIONAL_CODE", nationalCode).commit();
    }

    public String getNationalCode() {
        // "FIELD_IS_EMPTY" is the sentinel for a value that was never stored. setEmail("") stores
        // an empty string, so after that the sentinel no longer comes back.
        return sharedPreferences.getString("NATIONAL_CODE", "FIELD_IS_EMPTY");
    }

    public String getEmail() {
        return sharedPreferences.getString("general-EMail", "FIELD_IS_EMPTY");
    }

    public String getPassword() {
        return sharedPreferences.getString("general-PassWord", "");
    }

    public void setPhone(String phone) {
        sharedPreferences.edit().putString("general-Phone", phone).apply();
    }

    public String getPhone() {
        return sharedPreferences.getString("general-Phone", "");
    }

    public void setIsCharge(boolean isCharge) {
        sharedPreferences.edit().putBoolean("general-Charge", isCharge).apply();
    }

    public boolean IsCharge() {
        return false;
    }

    public void setFirstName(String name) {
        sharedPreferences.edit().putString("general-firstName", name).apply();
    }

    public String getFirstName() {

        return sharedPreferences.getString("general-firstName", "");
    }

    public void setLastName(String name) {
        sharedPreferences.edit().putString("general-lastName", name).apply();
    }

    public String getLastName() {
        return sharedPreferences.getString("general-lastName", "");
    }

    public void setToken(String token) {
        sharedPreferences.edit().putString("general-Token", token).apply();
    }

    public String getToken() {
        return sharedPreferences.getString("general-Token", "");
    }

    public void setTypeToken(String typeToken) {
        sharedPreferences.edit().putString("general-type", typeToken).apply();
    }

    public String getTypeToken() {
        return sharedPreferences.getString("general-type", "");
    }

    public String getExpire() {
        return sharedPreferences.getString("general-Expire", "");
    }

    public void setExpire(String expireDate) {
        sharedPreferences.edit().putString("general-Expire", expireDate).apply();
    }

    public Integer getReservationType() {
        // When nothing is stored, the reservation type defaults to 1.
        return sharedPreferences.getInt("ReservationType-Expire", 1);
    }

    public void setReservationType(Integer type) {
        sharedPreferences.edit().putInt("ReservationType-Expire", type).apply();
    }

    public String getReservationID() {
        return sharedPreferences.getString("ReservationID-Expire", "");
    }

    public void setReservationID(String reservationID) {
        sharedPreferences.edit().putString("ReservationID-Expire", reservationID).apply();
    }

    public String getRequestID() {
        return sharedPreferences.getString("RequestID-", "");
    }

    public void setRequestID(String requestID) {
        sharedPreferences.edit().putString("RequestID-", requestID).apply();
    }

    /**
     * Works in seconds despite the name. The current milliseconds are divided by 1000 and compared
     * with getExpiresIn. For example, a stored 1000 against a current 1001 gives -1, which means
     * expired, while equal values do not count as expired. An unset value of 0 always reads as
     * expired.
     */
    public boolean isExpiredInMillis() {
        Calendar calendar = Calendar.getInstance();
        long currentDate = (calendar.getTimeInMillis()) / 1000;
        long expireIn = getExpiresIn();
        long result = expireIn - currentDate;
        return (result < 0);
    }

    /**
     * Compares the stored expiry text with the current time field by field. The current time is
     * formatted as yyyy/MM/dd:HH, and the expiry is read at fixed offsets.
     */
    public boolean isExpired() {
        boolean expired = true;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd:HH");
        String currentDate = simpleDateFormat.format(calendar.getTime());

        String expireDate = getExpire();

        // An expiry of 5 characters or fewer, including the "" default, stays expired. A longer
        // value must reach at least 19 characters or the substring calls throw.
        if (expireDate.length() > 5) {
            //cases for compare expire date
            int y_e = Integer.parseInt(expireDate.substring(12, 16));
            // The expiry text is read at fixed positions: day from characters 5–6, a three-letter
            // month from 8–10, year from 12–15 and hour from 17–18. The current time's year is
            // read from 0–3, month from 5–6, day from 8–9 and hour from 11–12.
            int y_n = Integer.parseInt(currentDate.substring(0, 4));

            int m_e = getMonthNumber(expireDate.substring(8, 11));
            int m_n = Integer.parseInt(currentDate.substring(5, 7));

            int d_e = Integer.parseInt(expireDate.substring(5, 7));
            int d_n = Integer.parseInt(currentDate.substring(8, 10));

            int h_e = Integer.parseInt(expireDate.substring(17, 19));
            int h_n = Integer.parseInt(currentDate.substring(11, 13));

            // A later expiry year, or a later month in the same year, is unexpired. An earlier
            // current day in the same month passes for any hour from 0 to 23. On the same day the
            // current hour must be at least one below the expiry hour: with an expiry hour of 10,
            // the current hour 9 is valid and 10 is expired.
            if (y_n == y_e) {
                if (m_n == m_e) {
                    if (d_n == d_e) {
                        if (h_n <= (h_e - 1)) {
                            expired = false;
                        }
                    } else if (d_n < d_e) {
                        if (h_n <= 23) {
                            expired = false;
                        }
                    }
                } else if (m_n < m_e) {
                    expired = false;
                }
            } else if (y_n < y_e) {
                expired = false;
            }
        }
        return expired;
    }

    /**
     * Matches English three-letter month abbreviations case-insensitively. "Dec" and any
     * unrecognized text both fall through to 12.
     */
    private int getMonthNumber(String month_convert) {
        if (month_convert.equalsIgnoreCase("Jan"))
            return 1;
        else if (month_convert.equalsIgnoreCase("Feb"))
            return 2;
        else if (month_convert.equalsIgnoreCase("Mar"))
            return 3;
        else if (month_convert.equalsIgnoreCase("Apr"))
            return 4;
        else if (month_convert.equalsIgnoreCase("May"))
            return 5;
        else if (month_convert.equalsIgnoreCase("Jun"))
            return 6;
        else if (month_convert.equalsIgnoreCase("Jul"))
            return 7;
        else if (month_convert.equalsIgnoreCase("Aug"))
            return 8;
        else if (month_convert.equalsIgnoreCase("Sep"))
            return 9;
        else if (month_convert.equalsIgnoreCase("Oct"))
            return 10;
        else if (month_convert.equalsIgnoreCase("Nov"))
            return 11;
        else return 12;

    }

    /**
     * Removes every key in the file, including cached lists, timestamps and per-airline entries.
     * Returns whether the synchronous write succeeded.
     */
    public boolean clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        return editor.commit();
    }

    public void setExpireIn(Integer expireIn) {
        // The key "Expires In: ", with its trailing colon and space, must match getExpiresIn's
        // key.
        sharedPreferences.edit().putInt("Expires In: ", expireIn).apply();
    }

    public Integer getExpiresIn() {
        return sharedPreferences.getInt("Expires In: ", 0);
    }

    public void setIsAirportsRetrieved(boolean status) {
        sharedPreferences.edit().putBoolean("airports retrieved", status).apply();
    }

    public boolean isAirportsRetrieved() {
        return sharedPreferences.getBoolean("airports retrieved", false);
    }

    public void setPushToken(String token) {
        sharedPreferences.edit().putString("push token", token).apply();
    }

    public String getPushToken() {
        return sharedPreferences.getString("push token", "");
    }

    public void setAppUniqueKey(String key) {
        sharedPreferences.edit().putString("APP_UNIQUE_KEY", key).apply();
    }

    public String getAppUniqueKey() {
        return sharedPreferences.getString("APP_UNIQUE_KEY", "FIELD_IS_EMPTY");
    }

    public void setPurchaseType(int purchaseType) {
        sharedPreferences.edit().putInt("purchase type", purchaseType).apply();
    }

    public int getPurchaseType() {
        return sharedPreferences.getInt("purchase type", 0);
    }

    public void setUserAccountBalance(long userAccountBalance) {
        sharedPreferences.edit().putLong("User Total Balance", userAccountBalance).apply();
    }

    public long getUserAccountBalance() {
        return sharedPreferences.getLong("User Total Balance", 0);
    }

    public void setIsAppInForeGround(boolean isAppForGround) {
        sharedPreferences.edit().putBoolean("APP_LIFE_CYCLE_EVENT", isAppForGround).commit();
    }

    public boolean getIsAppForGround() {
        return sharedPreferences.getBoolean("APP_LIFE_CYCLE_EVENT", false);
    }

    public void setIsAvailableTimeoutReached(boolean isAvailableTimeoutReached) {
        sharedPreferences.edit().putBoolean("AVAILABLE_TIMEOUT_REACHED", isAvailableTimeoutReached).commit();
    }

    public boolean getIsAvailableTimeoutReached() {
        return sharedPreferences.getBoolean("AVAILABLE_TIMEOUT_REACHED", false);
    }

    /**
     * The list is stored as one Gson JSON string under "DOMESTIC_AIRPORTS_2". Callers must parse
     * it back themselves.
     */
    public void insertDomesticAirports(List<DomesticAirport> domesticAirportsList) {
        Gson gson = new Gson();
        String mJson = gson.toJson(domesticAirportsList);
        sharedPreferences.edit().putString("DOMESTIC_AIRPORTS_2", mJson).commit();
    }

    public String getDomesticAirports() {
        // Callers detect an empty cache by comparing against this exact sentinel string.
        return sharedPreferences.getString("DOMESTIC_AIRPORTS_2", "DOMESTIC_AIRPORT_IS_EMPTY");
    }

    public void setBitmapRecieved(boolean status) {
        sharedPreferences.edit().putBoolean("bitmap status", status).apply();
    }

    public boolean getBitmapRetrievedStatus() {
        return sharedPreferences.getBoolean("bitmap status", false);
    }

    public void setAvailableTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        // Stores the current epoch time in milliseconds. The getter's default of 0 means none was
        // ever set.
        sharedPreferences.edit().putLong("AVAILABLE_TIME_STAMP", calendar.getTimeInMillis()).commit();
    }

    public long getAvailableTimeStamp() {
        return sharedPreferences.getLong("AVAILABLE_TIME_STAMP", 0);
    }

    public void insertInternationalAirports(List<Airport> internationalAirportsList) {
        Gson gson = new Gson();
        String mJson = gson.toJson(internationalAirportsList);
        sharedPreferences.edit().putString("INTERNATIONAL_AIRPORTS", mJson).commit();
    }

    public String getInternationalAirports() {
        // When nothing is cached, this returns the sentinel text as written here, so callers must
        // compare against that exact string.
        return sharedPreferences.getString("INTERNATIONAL_AIRPORTS", "DOMESTIC_AIRLINE_NAME_IS_EMPTY");
    }

    public void setDomesticAirPortTimeStamp(long timestamp) {
        sharedPreferences.edit().putLong("DOMESTIC_AIRPORTS_TIME_STAMP", timestamp).commit();
    }

    public long getDomesticAirportTimeStamp() {
        return sharedPreferences.getLong("DOMESTIC_AIRPORTS_TIME_STAMP", 0);
    }

    public void setInternationalAirPortTimeStamp(long timestamp) {
        sharedPreferences.edit().putLong("INTERNATIONAL_AIRPORTS_TIME_STAMP", timestamp).commit();
    }

    public long getInternationalAirportTimeStamp() {
        return sharedPreferences.getLong("INTERNATIONAL_AIRPORTS_TIME_STAMP", 0);
    }

    public boolean isDomesticAirlineNameExisted() {
        return sharedPreferences.getBoolean("DOMESTIC_AIRLINE_EXISTENCE", false);
    }

    public void setDomesticAirlineNamesExistence() {
        sharedPreferences.edit().putBoolean("DOMESTIC_AIRLINE_EXISTENCE", true).commit();
    }

    public boolean isInternationalAirlineNameExisted() {
        return sharedPreferences.getBoolean("INTERNATIONAL_AIRLINE_EXISTENCE", false);
    }

    public void setInternationalAirlineNamesExistence() {
        sharedPreferences.edit().putBoolean("INTERNATIONAL_AIRLINE_EXISTENCE", true).commit();
    }

    public void setDomesticAirlineNamesTimeStamp(long timestamp) {
        sharedPreferences.edit().putLong("DOMESTIC_AIRLINE_NAMES_TIME_STAMP", timestamp).commit();
    }

    public long getDomesticAirlineNamesTimeStamp() {
        return sharedPreferences.getLong("DOMESTIC_AIRLINE_NAMES_TIME_STAMP", 0);
    }

    public void setInternationalAirlineNamesTimeStamp(long timestamp) {
        sharedPreferences.edit().putLong("INTERNATIONAL_AIRLINE_NAMES_TIME_STAMP", timestamp).commit();
    }

    public long getInternationalAirlineNamesTimeStamp() {
        return sharedPreferences.getLong("INTERNATIONAL_AIRLINE_NAMES_TIME_STAMP", 0);
    }

    public void setAirlineName(String airlineCode, String airlineName) {
        // The airline code itself is the key, stored alongside every other setting in the file, so
        // clear() removes these too. getAirlineName returns "---" for a code never stored.
        sharedPreferences.edit().putString(airlineCode, airlineName).commit();
    }

    public String getAirlineName(String airlineCode) {
        return sharedPreferences.getString(airlineCode, "---");
    }

    public void setDomesticAirlineNamesList(List<DomesticResultObject> domesticResultsList) {
        Gson gson = new Gson();
        String mJson = gson.toJson(domesticResultsList);
        // Logs the full serialized list at error level before saving it.
        Log.e("TAG", "setDomesticAirlineNamesList: " + mJson);
        sharedPreferences.edit().putString("DOMESTIC_AIRLINE_NAMES", mJson).apply();
    }

    public String getDomesticAirlineNamesList() {
        return sharedPreferences.getString("DOMESTIC_AIRLINE_NAMES", "DOMESTIC_AIRLINE_NAME_IS_EMPTY");
    }

    public void setInternationalAirlinesList(List<DomesticResultObject> airlines) {
        Gson gson = new Gson();
        String mJson = gson.toJson(airlines);
        Log.e("TAG", "setInternationalAirlinesList: " + mJson);
        sharedPreferences.edit().putString("INTERNATIONAL_AIRLINE_NAMES", mJson).apply();
    }

    public String getInternationalAirlineNamesList() {
        return sharedPreferences.getString("INTERNATIONAL_AIRLINE_NAMES", "INTERNATIONAL_AIRLINE_NAMES_IS_EMPTY");
    }

    public void setAppPreferredLanguage(String language) {
        sharedPreferences.edit().putString("APP_PREFERRED_LANGUAGE", language).commit();
    }

    public AppLanguage getAppPreferredLanguage() {
        String language = sharedPreferences.getString("APP_PREFERRED_LANGUAGE", "FIELD_IS_EMPTY");

        // The switch is case-sensitive: "En", "Fa" and "Ar" map to their languages. An unset
        // value, or any other text, falls back to Persian.
        switch (language) {
            case "En":
                return AppLanguage.English;
            case "Fa":
                return AppLanguage.Persian;
            case "Ar":
                return AppLanguage.Arabic;
            default:
                return AppLanguage.Persian;
        }
    }
}
