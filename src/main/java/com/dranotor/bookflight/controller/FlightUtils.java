/*
 * Maps a carrier code to an airline display name in Persian by substring tests run in a fixed
 * order, returning an empty string when none match.
 */
package com.dranotor.bookflight.controller;

public class FlightUtils {

    public static String getAirLineName(String carrierCode) {
        // Uses contains rather than equals, so the first listed code found anywhere in the string
        // wins; "W5IR", for example, returns the IR name because that test comes before W5.
        // carrierCode must not be null, since contains is called on it directly.
        if (carrierCode.contains("IV") || carrierCode.contains("RV"))
            return "کاسپین";
        else if (carrierCode.contains("IR"))
            return "ایران ایر";
        else if (carrierCode.contains("QB"))
            return "قشم";
        else if (carrierCode.contains("NV"))
            return "نفت";

        else if (carrierCode.contains("B9"))
            return "ایران ایر تور";
        else if (carrierCode.contains("JI") || carrierCode.contains("IJ"))
            return "معراج";
        else if (carrierCode.contains("I3"))
            return "آتا";

        else if (carrierCode.contains("ZV") || carrierCode.contains("VZ"))
            return "زاگرس";
        else if (carrierCode.contains("AK"))
            return "اترک";
        else if (carrierCode.contains("EP")) //EP
            return "آسمان";
        else if (carrierCode.contains("W5"))
            return "ماهان";

        else if (carrierCode.contains("Y9"))
            return "کیش ایر";
        else if (carrierCode.contains("HH"))
            return "تابان";

        else if (carrierCode.contains("SA") || carrierCode.contains("SE"))
            return "ساها";
        else if (carrierCode.contains("SR"))
            return "سپهر";

        return "";
    }


}
