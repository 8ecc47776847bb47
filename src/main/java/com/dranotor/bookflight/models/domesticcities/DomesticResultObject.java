package com.dranotor.bookflight.models.domesticcities;

import java.util.HashMap;

/**
 * One ResultObject item of the airline names replies (domestic and international): a map from
 * airline code to airline name, for example {"IR": "...", "W5": "..."}. It is stored as JSON in the
 * preferences and read back as the List<HashMap<String, String>> of DomesticAirlineName and
 * InternationalAirlineName, whose first map is then looked up by code. Gson reads and writes it
 * as a plain JSON object.
 */
public class DomesticResultObject extends HashMap<String, String> {

    private static final long serialVersionUID = 7188043150735102451L;
}
