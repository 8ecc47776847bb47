package com.dranotor.bookflight.essetials;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Values shared by the search, passenger and ticket screens: the spinner item lists (whose order
 * gives the ids the screens send: index + 1), the cabin class of the current search, which
 * results fragment is in front, and the country list with its ISO2 codes.
 */
public class Constants {

    /**
     * Tag of the fragment in front of the results screen (AvailableFragment.TAG or
     * FilterFragment.TAG); the host's back button reads it.
     */
    public static String filter_or_available_fragment = "";

    /**
     * Cabin class of the current search: 0 all, 1 economy, 2 business, 3 first, 4 premium.
     */
    public static int FILTER_SEARCH_CLASS_TYPE = 0;

    /** Cabin classes 1 to 4 in order (spinner index + 1). */
    public static final String[] FLIGHT_CLASSES = {"اکونومی", "بیزینس", "فرست", "پریمیوم"};

    /** Passenger title ids 1 (Mr) and 2 (Mrs) in order. */
    public static final String[] genders = {"آقا", "خانم"};

    /** Passenger type ids 1 adult, 2 child, 3 infant in order. */
    public static final String[] AGE_TYPES = {"بزرگسال", "کودک", "نوزاد"};

    /** Nationality types 1 Iranian and 2 foreign in order. */
    public static final String[] nationalities = {"ایرانی", "خارجی"};

    private static final Map<String, String> countryCodes = new TreeMap<>();

    /** English country names, sorted, from the ISO 3166 list of the platform. */
    public static final String[] countries;

    static {
        for (String code : Locale.getISOCountries())
            countryCodes.put(new Locale("", code).getDisplayCountry(Locale.ENGLISH), code);
        countries = countryCodes.keySet().toArray(new String[0]);
    }

    public enum TICKET_VIEW_TYPE {
        MY_TICKETS_TYPE, REFUND_TYPE
    }

    /**
     * @return the ISO2 code of a name from {@link #countries}, or null for an unknown name
     */
    public static String getCountryCode(String countryName) {
        return countryCodes.get(countryName);
    }
}
