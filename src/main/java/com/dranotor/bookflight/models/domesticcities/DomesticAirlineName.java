package com.dranotor.bookflight.models.domesticcities;

import android.content.Context;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide cache of airline names, parsed once from SharedPrefManager on the first getInstance
 * call.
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
            // The instance is stored before parsing. If fromJson throws, later calls return this
            // instance with its empty list and never retry.
            domesticAirlineNameInstance = new DomesticAirlineName();

            // The context is used only on the first call; later calls ignore it.
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            Gson gson = new Gson();
            String content = sharedPrefManager.getDomesticAirlineNamesList();

            // Gson returns null for null input, and that null then replaces the empty default
            // list.
            List<HashMap<String,String>> airlineObject = (gson.fromJson(content, new TypeToken<List<HashMap<String,String>>>(){}.getType()));

            domesticAirlineNameInstance.setDomesticAirlineNames(airlineObject);
        }

        return domesticAirlineNameInstance;
    }

}
