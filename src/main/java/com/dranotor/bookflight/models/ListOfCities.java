/*
 * Holds one shared list of airport cities, each with a three-letter code and a name, built once by
 * a private constructor and reached through static calls. init() must run before getInstance(),
 * which returns null until then. init() also rebuilds a second, mixed list for sectioned display:
 * a header string, the top cities, a second header string, then all cities. getCityName searches
 * only the full list, never the top-city list.
 */
package com.dranotor.bookflight.models;

import java.util.ArrayList;

public class ListOfCities extends ArrayList<City> {
    /**
     * Created lazily by init() and null until then; the constructor is private, so init() is the
     * only way an instance comes to exist.
     */
    private static ListOfCities ourInstance;
    private static String[] headers = {"پُر پرواز", "تمامی شهرها"};
    /**
     * Static, but assigned inside the constructor, so it is null until the first init(). Its City
     * objects are separate instances from the entries with the same codes in the main list.
     */
    private static ArrayList<City> topCities;
    /**
     * Mixes String headers with City rows, so anything reading it must check each element's type.
     */
    private static ArrayList<Object> listWithHeaders;

    /**
     * A repeated call keeps the same instance and topCities but builds a new listWithHeaders, so a
     * list fetched earlier through getListWithHeaders() stays the old one.
     */
    public static void init() {
        if (ourInstance == null)
            ourInstance = new ListOfCities();

        // With 7 top cities and 77 cities the layout is: index 0 header, 1 to 7 top cities, 8
        // second header, 9 to 85 all cities, 86 elements in total. The seven top cities therefore
        // appear twice.
        listWithHeaders = new ArrayList<>();
        listWithHeaders.add(headers[0]); /* header */
        listWithHeaders.addAll(topCities);
        listWithHeaders.add(headers[1]); /* header */
        listWithHeaders.addAll(ourInstance);
    }

    public static ListOfCities getInstance() {
        return ourInstance;
    }

    /**
     * Returns the shared static list itself, so a change made by one caller is seen by every
     * caller until the next init().
     */
    public ArrayList<Object> getListWithHeaders() {
        return listWithHeaders;
    }

    /**
     * Runs once, from init(). Insertion order here is the order of the last section of
     * listWithHeaders and the order getCityName scans.
     */
    private ListOfCities() {
        add(new City("ABD", "آبادان", 1));
        add(new City("AEU", "ابوموسی", 1));
        add(new City("AJK", "اراک", 1));
        add(new City("ADU", "اردبیل", 1));
        add(new City("OMH", "ارومیه", 1));
        add(new City("IFN", "اصفهان", 1));
        add(new City("AKW", "آقاجاری", 1));
        add(new City("OMI", "امیدیه", 1));
        add(new City("AWZ", "اهواز", 1));
        add(new City("IHR", "ایرانشهر", 1));
        add(new City("IIL", "ایلام", 1));
        add(new City("BBL", "بابلسر", 1));
        add(new City("BJB", "بجنورد", 1));
        add(new City("IAQ", "بحرکان", 1));
        add(new City("BXR", "بم", 1));
        add(new City("QBR", "بندرخمینی", 1));
        add(new City("BND", "بندرعباس", 1));
        add(new City("BDH", "بندر لنگه", 1));
        add(new City("BUZ", "بوشهر", 1));
        add(new City("XBJ", "بیرجند", 1));
        add(new City("BSM", "بیشه کلا", 1));
        add(new City("PFQ", "پارس آباد", 1));
        add(new City("TBZ", "تبریز", 1));
        add(new City("TCX", "تبس", 1));
        add(new City("THR", "تهران", 1));
        add(new City("PYK", "کرج", 1));
        add(new City("TEW", "توحید", 1));
        add(new City("SXI", "جزیره سیری", 1));
        add(new City("KNR", "جم", 1));
        add(new City("JRM", "جهرم", 1));
        add(new City("JYR", "جیرفت", 1));
        add(new City("ZBR", "چابهار", 1));
        add(new City("IFH", "حسا", 1));
        add(new City("KHK", "خارک", 1));
        add(new City("KHA", "خانه", 1));
        add(new City("KHD", "خرماباد", 1));
        add(new City("KHY", "خوی", 1));
        add(new City("DEF", "دزفول", 1));
        add(new City("RZR", "رامسر", 1));
        add(new City("RAS", "رشت", 1));
        add(new City("RJN", "رفسنجان", 1));
        add(new City("ACZ", "زابل", 1));
        add(new City("ZAH", "زاهدان", 1));
        add(new City("JWN", "زنجان", 1));
        add(new City("SRY", "ساری", 1));
        add(new City("AFZ", "سبزوار", 1));
        add(new City("CKT", "سرخس", 1));
        add(new City("SDG", "سنندج", 1));
        add(new City("ACP", "سهند", 1));
        add(new City("SYJ", "سیرجان", 1));
        add(new City("RUD", "شاهرود", 1));
        add(new City("CQD", "شهرکرد", 1));
        add(new City("SYZ", "شیراز", 1));
        add(new City("PGU", "عسلویه", 1));
        add(new City("FAZ", "فسا", 1));
        add(new City("GZW", "قزوین", 1));
        add(new City("GSM", "قشم", 1));
        add(new City("QUM", "قم", 1));
        add(new City("KER", "کرمان", 1));
        add(new City("KKS", "کاشان", 1));
        add(new City("KSH", "کرمانشاه", 1));
        add(new City("KLM", "کلاله", 1));
        add(new City("KIH", "کیش", 1));
        add(new City("GCH", "گچساران", 1));
        add(new City("GBT", "گرگان", 1));
        add(new City("LBR", "لار", 1));
        add(new City("LFM", "لامرد", 1));
        add(new City("LVP", "لاوان", 1));
        add(new City("MRX", "ماهشهر", 1));
        add(new City("QMJ", "مسجد سلیمان", 1));
        add(new City("MHD", "مشهد", 1));
        add(new City("NUJ", "نوژه", 1));
        add(new City("NSH", "نوشهر", 1));
        add(new City("HDM", "همدان", 1));
        add(new City("HDR", "هوادریا", 1));
        add(new City("YES", "یاسوج", 1));
        add(new City("AZD", "یزد", 1));

        // Assigning this static list here is why init() must construct the instance before it
        // reads topCities.
        topCities = new ArrayList<>();
        topCities.add(new City("THR", "تهران", 1));
        topCities.add(new City("AWZ", "اهواز", 1));
        topCities.add(new City("SYZ", "شیراز", 1));
        topCities.add(new City("MHD", "مشهد", 1));
        topCities.add(new City("BND", "بندرعباس", 1));
        topCities.add(new City("IFN", "اصفهان", 1));
        topCities.add(new City("TBZ", "تبریز", 1));
    }

    /**
     * Linear, case-insensitive scan of the shared instance; the first match wins, so "thr" returns
     * the name stored with "THR". Returns null when nothing matches, including a null code, since
     * equalsIgnoreCase(null) is false.
     */
    public String getCityName(String code) {
        for (int i = 0; i < ourInstance.size(); i++) {
            if (ourInstance.get(i).getCode().equalsIgnoreCase(code)) {
                return ourInstance.get(i).getName();
            }
        }
        return null;
    }
}
