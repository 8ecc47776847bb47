/*
 * Keeps one process-wide list of airline-name maps, parsed with Gson from a JSON string that
 * SharedPrefManager returns. getInstance creates the single object on first use and, whenever the
 * held list is null or empty, reads and parses the stored string again; callers then read or
 * replace the list through the getter and setter.
 */
package com.dranotor.bookflight.models.InternationalCity;

import android.content.Context;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InternationalAirlineName {

    private static InternationalAirlineName InternationalAirlineNameInstance;

    /**
     * Starts empty so the first getInstance call loads from preferences.
     */
    private List<HashMap<String,String>> InternationalAirlineNames = new ArrayList<>();

    private InternationalAirlineName() {
    }

    /**
     * Returns the held list itself, so a caller's edits change what every later caller sees.
     */
    public List<HashMap<String, String>> getInternationalAirlineNames() {
        return InternationalAirlineNames;
    }

    /**
     * Setting null or an empty list makes the next getInstance reload from preferences.
     */
    public void setInternationalAirlineNames(List<HashMap<String, String>> internationalAirlineNames) {
        InternationalAirlineNames = internationalAirlineNames;
    }


    /**
     * Parses the stored JSON while the cached list is still empty; later calls return the cached
     * instance.
     */
    public static InternationalAirlineName getInstance(Context context) {
        if (InternationalAirlineNameInstance == null)
            InternationalAirlineNameInstance = new InternationalAirlineName();
        List<HashMap<String, String>> currentNames = InternationalAirlineNameInstance.getInternationalAirlineNames();
        if (currentNames == null || currentNames.isEmpty()) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            String airlineNameInJason = sharedPrefManager.getInternationalAirlineNamesList();
            Gson gson = new Gson();
            // For a null or empty stored string Gson returns null; the current list is then kept.
            List<HashMap<String, String>> airlineNameList =
                    gson.fromJson(airlineNameInJason, new TypeToken<List<HashMap<String, String>>>(){}.getType());
            if (airlineNameList != null)
                InternationalAirlineNameInstance.setInternationalAirlineNames(airlineNameList); }

        return InternationalAirlineNameInstance;
    }



}
