package com.dranotor.bookflight.models.domesticcities;

import android.content.Context;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide cache of airline names, parsed from SharedPrefManager by getInstance until a
 * non-empty list has been loaded.
 */
public class DomesticAirlineName {
    // Singleton
    private static DomesticAirlineName domesticAirlineNameInstance;

    // List to keep airline names
    private List<HashMap<String,String>> domesticAirlineNames = new ArrayList<>();

    // private constructor for singleton design pattern
    private DomesticAirlineName() {

    }

    // domestic airline names getter
    public List<HashMap<String, String>> getDomesticAirlineNames() {
        return domesticAirlineNames;
    }

    // domestic airline names setter
    public void setDomesticAirlineNames(List<HashMap<String, String>> domesticAirlineNames) {
        this.domesticAirlineNames = domesticAirlineNames;
    }

    // get instance of object
    public static DomesticAirlineName getInstance(Context context){
        // if domestic air line not initialized
        if (domesticAirlineNameInstance == null){
            domesticAirlineNameInstance = new DomesticAirlineName();
        }

        // Parse the stored names while the cached list is still empty, so later calls retry.
        List<HashMap<String,String>> currentNames = domesticAirlineNameInstance.getDomesticAirlineNames();
        if (currentNames == null || currentNames.isEmpty()){
            // The context is used only while the list is not yet loaded; later calls ignore it.
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            Gson gson = new Gson();
            String content = sharedPrefManager.getDomesticAirlineNamesList();

            // Gson returns null for null input; in that case the current list is kept.
            List<HashMap<String,String>> airlineObject = (gson.fromJson(content, new TypeToken<List<HashMap<String,String>>>(){}.getType()));

            if (airlineObject != null) {
                domesticAirlineNameInstance.setDomesticAirlineNames(airlineObject);
            }
        }

        return domesticAirlineNameInstance;
    }

}
