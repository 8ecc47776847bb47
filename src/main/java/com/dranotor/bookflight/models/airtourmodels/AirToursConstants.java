/*
 * Shared constants for the air-tour search screens: string keys, integer search-mode codes and
 * string action codes.
 */
package com.dranotor.bookflight.models.airtourmodels;

public class AirToursConstants {

    /**
     * Each key string is identical to its constant name.
     */
    public final static String SOURCE_DOMESTIC = "SOURCE_DOMESTIC";
    public final static String SOURCE_FOREIGN = "SOURCE_FOREIGN";
    public final static String DESTINATION_DOMESTIC = "DESTINATION_DOMESTIC";
    public final static String DESTINATION_FOREIGN = "DESTINATION_FOREIGN";
    public final static String DEPARTURE_DATE_DOMESTIC = "DEPARTURE_DATE_DOMESTIC";
    public final static String RETURN_DATE_DOMESTIC = "RETURN_DATE_DOMESTIC";
    public final static String DEPARTURE_DATE_FOREIGN = "DEPARTURE_DATE_FOREIGN";
    public final static String RETURN_DATE_FOREIGN = "RETURN_DATE_FOREIGN";
    public final static String PASSENGERS_DOMESTIC = "PASSENGERS_DOMESTIC";
    public final static String PASSENGERS_FOREIGN = "PASSENGERS_FOREIGN";
    public final static String FLIGHT_CLASS = "FLIGHT_CLASS";
    /**
     * These are returned by AirTourUtils.updateFlightType; the four values are distinct, so they
     * can serve as switch cases.
     */
    public final static int ONE_WAY_DOMESTIC = 100;
    public final static int TWO_WAY_DOMESTIC = 200;
    public final static int ONE_WAY_FOREIGN = 300;
    public final static int TWO_WAY_FOREIGN = 400;
    /**
     * These action codes are strings "0" to "3", not ints, so they compare only with equal text.
     */
    public final static String POP_UP_ACTION = "0";
    public final static String NO_ACTION_REQUIRED = "1";
    public final static String ONLY_CONFIRM_AVAILABLE_ACTION = "2";
    public final static String BOTH_CANCEL_AND_CONFIRM_REQUIRED = "3";
}
