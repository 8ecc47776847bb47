/*
 * Builds a fixed list of domestic airports to show as top cities, with its contents and order
 * chosen by a flavor string set at construction. Callers get the shared instance from getInstance,
 * call createresultList to fill the list, and read it with getResult. Each airport is built from a
 * three-letter code, a Persian city name and an English name.
 */
package com.dranotor.bookflight.adapters;

import com.dranotor.bookflight.models.domesticcities.DomesticAirport;

import java.util.ArrayList;
import java.util.List;

public final class TopCityListCreator {
    /**
     * Selects which list createresultList builds; the only constructor call passes "baahamro", so
     * the shared instance gets the default list.
     */
    private final String FLAVOR_NAME;

    /**
     * Created lazily on the first getInstance call and reused after that, so the list it holds
     * persists across all callers.
     */
    private static TopCityListCreator instance;
    private final List<DomesticAirport> result;

    public static TopCityListCreator getInstance() {
        if (instance == null)
            instance = new TopCityListCreator("baahamro");

        return instance;
    }

    private TopCityListCreator(String flavorName) {
        FLAVOR_NAME = flavorName;
        result = new ArrayList<>();
    }

    /**
     * Appends to result and never clears it, so a second call on the same instance adds the
     * airports again: for the default flavor, 7 entries become 14. Returns this so that getResult
     * can be chained.
     */
    public TopCityListCreator createresultList() {
        switch (FLAVOR_NAME) {
            case "azarbelit":
                createBasedOnAzarBilt();
                break;

            case "naderiair":
                createBasedOnNaderi();
                break;

            // Has no break: this case falls into default, so "baahamro" and any unrecognised
            // flavor both get the seven-airport list.
            case "baahamro":

            default:
                createAsUsual();

        }

        return this;
    }

    private void createAsUsual() {
        result.add(createDomesticAirport("THR", "تهران", "Tehran"));
        result.add(createDomesticAirport("AWZ", "اهواز", "AHWAZ"));
        result.add(createDomesticAirport("SYZ", "شیراز", "SHIRAZ"));
        result.add(createDomesticAirport("MHD", "مشهد", "MASHHAD"));
        result.add(createDomesticAirport("BND", "بندرعباس", "BANDAR ABBAS"));
        result.add(createDomesticAirport("IFN", "اصفهان", "ISFAHAN"));
        result.add(createDomesticAirport("TBZ", "تبریز", "TABRIZ"));
    }


    private void createBasedOnNaderi() {
        result.add(createDomesticAirport("GSM", "قشم", "GHESHM"));
        result.add(createDomesticAirport("THR", "تهران", "Tehran"));
        result.add(createDomesticAirport("AWZ", "اهواز", "AHWAZ"));
        result.add(createDomesticAirport("SYZ", "شیراز", "SHIRAZ"));
        result.add(createDomesticAirport("MHD", "مشهد", "MASHHAD"));
        result.add(createDomesticAirport("BND", "بندرعباس", "BANDAR ABBAS"));
        result.add(createDomesticAirport("IFN", "اصفهان", "ISFAHAN"));
        result.add(createDomesticAirport("TBZ", "تبریز", "TABRIZ"));
    }

    private void createBasedOnAzarBilt() {
        result.add(createDomesticAirport("TBZ", "تبریز", "TABRIZ"));
        result.add(createDomesticAirport("THR", "تهران", "Tehran"));
        result.add(createDomesticAirport("MHD", "مشهد", "MASHHAD"));
        result.add(createDomesticAirport("SYZ", "شیراز", "SHIRAZ"));
        result.add(createDomesticAirport("IFN", "اصفهان", "ISFAHAN"));
        result.add(createDomesticAirport("KIH", "کیش", "KISH"));
        result.add(createDomesticAirport("BND", "بندرعباس", "BANDAR ABBAS"));
        result.add(createDomesticAirport("AWZ", "اهواز", "AHWAZ"));
        result.add(createDomesticAirport("KER", "کرمان", "KERMAN"));
    }

    private DomesticAirport createDomesticAirport(String id, String cityName, String englishCityName) {
        DomesticAirport city = new DomesticAirport();
        city.setCityName(cityName);
        city.setId(id);
        city.setEnglishCityName(englishCityName);
        return city;
    }

    /**
     * Returns the live list itself, so any change a caller makes is seen by every later
     * getInstance user.
     */
    public List<DomesticAirport> getResult() {
        return result;
    }
}
