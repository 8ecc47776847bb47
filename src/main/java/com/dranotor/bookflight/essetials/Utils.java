/*
 * Static helpers shared across the booking app. They load typeface assets and wrap text in font or
 * size spans, and they validate user input such as email, phone, national code and password. They
 * also convert dates between Shamsi and Gregorian in several string shapes, map codes to Persian
 * labels and messages, and query connectivity and screen size. Date conversions split the input
 * text, hand the parts to DateConverter or Roozh, then zero-pad and reassemble the result. The
 * departure and return formatters read dates from the UserData singleton unless a PersianCalendar
 * is passed in. The only shared mutable state is one lazily cached typeface; preferences go
 * through a new SharedPrefManager on every call.
 */
package com.dranotor.bookflight.essetials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranotor.bookflight.models.AppLanguage;
import com.dranotor.bookflight.R;
import com.dranotor.bookflight.calendar.Roozh;
import com.dranotor.bookflight.controller.DateConverter;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Provide Some tools for every class in application .
 */
public class Utils {

    /**
     * Filled on the first call to getFontIranSans and then reused for the life of the process, so
     * only the first Context passed in has its assets read.
     */
    private static Typeface typeIran = null;

    /**
     * Spans the whole string with a TypefaceSpan built from font.ttf at the given size.
     * INCLUSIVE_INCLUSIVE means text later inserted at either edge of the span takes the same
     * font. An empty string gets a zero-length span.
     */
    public static SpannableString getSpannable(Context context, String string, int size) {
        SpannableString s = new SpannableString(string);
        s.setSpan(new TypefaceSpan(context, "font.ttf", size), 0, s.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return s;
    }

    /**
     * Same as getSpannable, but the span is built from font_bold.ttf instead of font.ttf.
     */
    public static SpannableString getSpannableBold(Context context, String string, int size) {
        SpannableString s = new SpannableString(string);
        s.setSpan(new TypefaceSpan(context, "font_bold.ttf", size), 0, s.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return s;
    }

    /**
     * Loads the asset on every call; unlike getFontIranSans nothing is cached, so repeated calls,
     * for example while binding list rows, each create a new Typeface.
     */
    public static Typeface getBoldFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font_bold.ttf");
    }

    /**
     * Pairs an empty family string with the typeface loaded from english.ttf; getFontTypefaceSpan
     * below builds the same kind of span from font.ttf.
     */
    public static CustomTypefaceSpan getEnglishTypefaceSpan(Context context) {
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/english.ttf");
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", face);
        return typefaceSpan;
    }

    public static CustomTypefaceSpan getFontTypefaceSpan(Context context) {
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", face);
        return typefaceSpan;
    }

    public static Typeface getFontAwesome(Context context) {
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/font_awesome.ttf");
        return face;
    }

    /**
     * Matches the whole string, not just a substring, against the platform's EMAIL_ADDRESS
     * pattern; a null argument throws from matcher rather than returning false.
     */
    public static boolean checkEmailValidation(String email) {

        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Loads the same asset as getLightFont below, so either one can be used.
     */
    public static Typeface getFontLight(Context context) {
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/font_light.ttf");
        return face;
    }

    public static Typeface getFont(Context context) {
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
        return face;
    }

    /**
     * Only Arabic selects the Arabic font, and every other language gets the English one.
     */
    private static Typeface getPreferredTypeFace(Context context) {
        Typeface face = null;

        // The language is read from preferences on each call and nothing is cached, so a language
        // change applies on the next call.
        AppLanguage mLanguage = new SharedPrefManager(context).getAppPreferredLanguage();
        if (mLanguage == AppLanguage.Arabic) {

            face = Typeface.createFromAsset(context.getAssets(), "fonts/font_ar.ttf");
        } else {
            face = Typeface.createFromAsset(context.getAssets(), "fonts/font_en.ttf");

        }

        return face;
    }


    public static Typeface getLightFont(Context context) {
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/font_light.ttf");
        return face;
    }

    public static Typeface getFontEnglish(Context context) {
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/font_en.ttf");
        return face;
    }


    /**
     * Checks run in a fixed order and the first substring hit wins, so codes holding more than one
     * known pair resolve to the earlier check. For example "ISA" contains both "SA" and "IS", and
     * because the "SA" check comes first it returns that label. Input that matches nothing yields
     * an empty string, and a null code throws NullPointerException.
     */
    public static String getAirLineName(String airlineCode) {
        // Unlike every later check, this one does not upper-case the input. "IRV" therefore
        // returns this first label, while "irv" misses here and falls through to the "IR" check.
        if (airlineCode.contains("IV") || airlineCode.contains("RV")) {
            return "کاسپین";
        }


        if (airlineCode.toUpperCase().contains("IR")) {
            return "هما";
        }
        if (airlineCode.toUpperCase().contains("QB")) {
            return "قشم";
        }
        if (airlineCode.toUpperCase().contains("NV")) {
            return "نفت";
        }
        if (airlineCode.toUpperCase().contains("B9")) {
            return "ایران ایرتور";
        }
        if (airlineCode.toUpperCase().contains("JI") || airlineCode.toUpperCase().contains("IJ")) {
            return "معراج";
        }
        if (airlineCode.toUpperCase().contains("I3")) {
            return "آتا";
        }
        if (airlineCode.toUpperCase().contains("ZV") || airlineCode.toUpperCase().contains("VZ")) {
            return "زاگرس";
        }
        if (airlineCode.toUpperCase().contains("EP")) {
            return "آسمان";
        }
        if (airlineCode.toUpperCase().contains("W5")) {
            return "ماهان";
        }
        if (airlineCode.toUpperCase().contains("Y9")) {
            return "کیش";
        }
        if (airlineCode.toUpperCase().contains("HH")) {
            return "تابان";
        }
        if (airlineCode.toUpperCase().contains("AK")) {
            return "اترک";
        }
        if (airlineCode.toUpperCase().contains("SA")) {
            return "ساها";
        }
        if (airlineCode.toUpperCase().contains("IS")) {
            return "سپهران";
        }
        if (airlineCode.toUpperCase().contains("VR")) {
            return "وارش";
        }
        if (airlineCode.toUpperCase().contains("PY")) {
            return "پویا";
        }
        return "";


    }

    /**
     * Expects Shamsi "year/month/day" text. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException. The Gregorian triple from shamsi2Miladi is rebuilt with
     * month and day padded to two digits: {2019, 3, 5} becomes "2019/03/05". That text is then
     * parsed. When SimpleDateFormat parses a yy field that holds more than two digits, it takes
     * the year literally.
     */
    public static Date convertShamsiDateTimeToMildaiDateTime(String date) {
        String[] parts = date.split("/");
        DateConverter dateConverter = new DateConverter();

        int[] arr = dateConverter.shamsi2Miladi(parts[0], parts[1], parts[2]);
        String miladiDate = "";

        miladiDate += arr[0];
        miladiDate += "/";
        miladiDate += arr[1] > 9 ? ("" + arr[1]) : ("0" + arr[1]);
        miladiDate += "/";
        miladiDate += arr[2] > 9 ? ("" + arr[2]) : ("0" + arr[2]);

        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd");
        Date d = null;
        try {
            // On a parse failure the stack trace is printed and the method returns null, so
            // callers must handle a null Date.
            d = sdf.parse(miladiDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return d;
    }

    /**
     * Only 10-character inputs can pass. The first nine digits are weighted 10 down to 2 and
     * summed, and r is that sum mod 11. The tenth digit must equal r when r < 2, and 11 − r
     * otherwise. For "0013542419" the sum is 8+21+30+20+8+12+2 = 101, so r = 2 and the tenth digit
     * must be 9, which it is. A null input, a non-digit character or a wrong length all lead to
     * false.
     */
    public static boolean checkNationalCodeValidation(String ncode) {

        try {
            int l = ncode.length();
            if (l == 10) {
                int sum = 0;
                int c = 10;
                for (int i = 0; i < 9; i++) {
                    sum += Integer.parseInt(ncode.substring(i, i + 1)) * (c--);
                }
                // r lies in 0..10. The branch below sends r ≥ 2 to x = 11 − r, which lies in 1..9,
                // so the check digit is always compared against one decimal digit.
                int r = sum % 11;
                if (r < 2) {
                    if (Integer.parseInt(ncode.substring(9)) == r)
                        return true;
                    else
                        return false;
                }
                int x = 11 - r;
                if (Integer.parseInt(ncode.substring(9)) == x) {
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            // a malformed code is treated as invalid
        }
        return false;

    }

    /**
     * Parses compact US-locale dates such as "05MAR19" and re-emits them as "2019-03-05". A
     * two-digit yy year is resolved into the window from 80 years before to 20 years after the
     * moment the format was created. Text that fails to parse is returned unchanged rather than
     * null.
     */
    public static String setShortTimeMiladiToLongMildadi(String dateTime) {
        SimpleDateFormat df = new SimpleDateFormat("ddMMMyy", Locale.US);

        Date date;
        try {
            date = df.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTime;
        }

        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);

    }

    /**
     * Converts Shamsi "year/month/day" into the compact Gregorian shape read by
     * setShortTimeMiladiToLongMildadi. The day is padded to two digits, the month becomes an
     * upper-case three-letter abbreviation and only the last two year digits are kept. A result of
     * {2019, 3, 5} gives "05MAR19".
     */
    public static String setShortTimeFromShamsi(String dateTime) {


        String[] parts = dateTime.split("/");
        DateConverter dateConverter = new DateConverter();

        int[] arr = dateConverter.shamsi2Miladi(parts[0], parts[1], parts[2]);

        String year = "";
        String month = "";
        String day = "";

        year += arr[0];
        day += arr[2] > 9 ? ("" + arr[2]) : ("0" + arr[2]);

        // A month outside 1..12 matches no case and leaves month empty, producing output such as
        // "0519" that the compact parser cannot read back.
        switch (arr[1]) {
            case 1:
                month += "JAN";
                break;
            case 2:
                month += "FEB";
                break;
            case 3:
                month += "MAR";
                break;
            case 4:
                month += "APR";
                break;
            case 5:
                month += "MAY";
                break;
            case 6:
                month += "JUN";
                break;
            case 7:
                month += "JUL";
                break;
            case 8:
                month += "AUG";
                break;
            case 9:
                month += "SEP";
                break;
            case 10:
                month += "OCT";
                break;
            case 11:
                month += "NOV";
                break;
            case 12:
                month += "DEC";
                break;


        }


        Log.e("Utils", "setShortTimeFromShamsi: " + (day + month + year.substring(2)));

        return (day + month + year.substring(2));


    }

    /**
     * Expects Gregorian "day/month/year". The parts are passed to Miladi2shamsi in reversed order
     * so the year goes first. The Shamsi result is concatenated with no separators: {1398, 1, 9}
     * gives "13980109".
     */
    public static String setTimeFromMiladi(String dateTime) {
        String[] parts = dateTime.split("/");
        DateConverter dateConverter = new DateConverter();

        int[] arr = dateConverter.Miladi2shamsi(parts[2], parts[1], parts[0]);
        String fullShamsi = "";

        fullShamsi += arr[0];
        fullShamsi += arr[1] > 9 ? ("" + arr[1]) : ("0" + arr[1]);
        fullShamsi += arr[2] > 9 ? ("" + arr[2]) : ("0" + arr[2]);

        return fullShamsi;


    }

    /**
     * Expects Gregorian "year-month-day" in ISO order, so the parts go to Miladi2shamsi in their
     * given order. The output keeps slashes: {1398, 1, 9} gives "1398/01/09".
     */
    public static String setTimeFromMiladi2(String dateTime) {
        String[] parts = dateTime.split("-");
        DateConverter dateConverter = new DateConverter();

        int[] arr = dateConverter.Miladi2shamsi(parts[0], parts[1], parts[2]);
        String fullShamsi = "";

        fullShamsi += arr[0];
        fullShamsi += "/";
        fullShamsi += arr[1] > 9 ? ("" + arr[1]) : ("0" + arr[1]);
        fullShamsi += "/";
        fullShamsi += arr[2] > 9 ? ("" + arr[2]) : ("0" + arr[2]);

        return fullShamsi;


    }


    public static String getEmail(Context context) {
        return new SharedPrefManager(context).getEmail();
    }

    public static String getPhoneNumber(Context context) {
        return new SharedPrefManager(context).getPhone();
    }

    /**
     * Accepts exactly 11 characters starting with "09". The characters after the prefix are not
     * inspected.
     */
    public static boolean checkPhoneValidation(String phoneNumber) {
        if (phoneNumber.startsWith("09") && phoneNumber.length() == 11) {

            return true;
        }
        return false;
    }

    /**
     * Uses equals, so the comparison is exact and case-sensitive. A null pass1 throws, while a
     * null pass2 simply yields false.
     */
    public static boolean checkPasswordRepeatValidation(String pass1, String pass2) {

        if (pass1.equals(pass2)) {
            return true;
        }

        return false;
    }

    /**
     * Checks length only, with the same six-character minimum as isPasswordValid.
     */
    public static boolean checkPasswordValidation(String pass) {


        return pass.length() >= 6;
    }

    /**
     * Formats the departure date held by UserData as "weekday dd monthname", with the day padded
     * so 5 becomes "05". Returns null when no departure date has been chosen. getPersianMonth is
     * zero-based, hence the +1.
     */
    public static String getDepartDateLong() {
        PersianCalendar ca = UserData.getInstance().getDepartureDate();
        if (ca != null) {

            String month = (ca.getPersianMonth() + 1) + "";
            String day = ca.getPersianDay() + "";
            month.length();


            if (day.length() < 2) {
                day = "0" + day;

            }
            String out = ca.getPersianWeekDayName() + " " + day + " " + ca.getPersianMonthName();
            return out;
        }

        return null;
    }

    /**
     * Same output as the no-argument getDepartDateLong, without the year, but for a calendar the
     * caller supplies.
     */
    public static String getDepartDateLongV2(PersianCalendar ca) {
        if (ca != null) {

            String month = (ca.getPersianMonth() + 1) + "";
            String day = ca.getPersianDay() + "";
            month.length();


            if (day.length() < 2) {
                day = "0" + day;

            }
            String out = ca.getPersianWeekDayName() + " " + day + " " + ca.getPersianMonthName();
            return out;
        }

        return null;
    }

    /**
     * Like getDepartDateLongV2, but appends a space and the Persian year after the month name.
     */
    public static String getDepartDateLong(PersianCalendar ca) {
        if (ca != null) {

            String month = (ca.getPersianMonth() + 1) + "";
            String day = ca.getPersianDay() + "";
            month.length();


            if (day.length() < 2) {
                day = "0" + day;

            }
            String out = ca.getPersianWeekDayName() + " " + day + " " + ca.getPersianMonthName() + " " + ca.getPersianYear();
            return out;
        }

        return null;
    }

    /**
     * Converts the stored departure date to Gregorian through Roozh. The zero-based
     * PersianCalendar month is shifted to 1-based first. The result is "day MON", for example "5
     * MAR". Unlike the Persian formatters, the day is not zero-padded. Returns null when no
     * departure date is set.
     */
    public static String getDepartDateLongMiladi() {
        PersianCalendar persianCalendar = UserData.getInstance().getDepartureDate();
        if (persianCalendar != null) {

            Roozh roozh = new Roozh();
            roozh.PersianToGregorian(persianCalendar.getPersianYear(), persianCalendar.getPersianMonth() + 1, persianCalendar.getPersianDay());

            String out = roozh.getDay() + " " + Utils.getGregurianMonthName(roozh.getMonth());
            return out;
        }

        return null;
    }

    public static String getDepartDateLongMiladi(PersianCalendar persianCalendar) {

        if (persianCalendar != null) {

            Roozh roozh = new Roozh();
            roozh.PersianToGregorian(persianCalendar.getPersianYear(), persianCalendar.getPersianMonth() + 1, persianCalendar.getPersianDay());
            String out = roozh.getDay() + " " + Utils.getGregurianMonthName(roozh.getMonth());
            return out;
        }

        return null;
    }

    /**
     * Inverse of getGregurianMonthName. The switch is case-sensitive, so "Mar" and any unknown
     * text return 0, and a null argument throws NullPointerException.
     */
    public static int getMiladiMonthInt(String s) {

        switch (s) {
            case "JAN":
                return 1;

            case "FEB":
                return 2;

            case "MAR":
                return 3;

            case "APR":
                return 4;

            case "MAY":
                return 5;

            case "JUN":
                return 6;

            case "JUL":
                return 7;

            case "AUG":
                return 8;

            case "SEP":
                return 9;

            case "OCT":
                return 10;

            case "NOV":
                return 11;

            case "DEC":
                return 12;
        }

        return 0;

    }


    /**
     * Same conversion and "day MON" shape as getDepartDateLongMiladi, but reads the return date
     * from UserData. Returns null when no return date is set.
     */
    public static String getReturnDateLongMiladi() {
        PersianCalendar persianCalendar = UserData.getInstance().getReturnDate();
        if (persianCalendar != null) {

            Roozh roozh = new Roozh();
            roozh.PersianToGregorian(persianCalendar.getPersianYear(), persianCalendar.getPersianMonth() + 1, persianCalendar.getPersianDay());
            String out = roozh.getDay() + " " + Utils.getGregurianMonthName(roozh.getMonth());
            return out;
        }

        return null;
    }

    public static String getReturnDateLongMiladi(PersianCalendar persianCalendar) {

        if (persianCalendar != null) {

            Roozh roozh = new Roozh();
            roozh.PersianToGregorian(persianCalendar.getPersianYear(), persianCalendar.getPersianMonth() + 1, persianCalendar.getPersianDay());
            String out = roozh.getDay() + " " + Utils.getGregurianMonthName(roozh.getMonth());
            return out;
        }

        return null;
    }

    /**
     * Unlike the overload that takes a calendar, this version ends with a trailing space after the
     * month name and adds no year.
     */
    public static String getReturnDateLong() {
        PersianCalendar ca = UserData.getInstance().getReturnDate();
        if (ca != null) {

            String month = (ca.getPersianMonth() + 1) + "";
            String day = ca.getPersianDay() + "";
            month.length();

            if (day.length() < 2) {
                day = "0" + day;
            }
            String out = ca.getPersianWeekDayName() + " " + day + " " + ca.getPersianMonthName() + " ";
            return out;
        }

        return null;
    }

    public static String getReturnDateLong(PersianCalendar ca) {

        if (ca != null) {

            String month = (ca.getPersianMonth() + 1) + "";
            String day = ca.getPersianDay() + "";
            month.length();

            if (day.length() < 2) {
                day = "0" + day;
            }
            String out = ca.getPersianWeekDayName() + " " + day + " " + ca.getPersianMonthName() + " " + ca.getPersianYear();
            return out;
        }

        return null;
    }

    public static void setPhoneNumber(Context context, String phoneNumber) {
        new SharedPrefManager(context).setPhone(phoneNumber);
    }

    /**
     * Creates the typeface once and hands the same instance to every later caller.
     */
    public static Typeface getFontIranSans(Context context) {

        if (typeIran == null) {
            typeIran = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans(FaNum)_Medium.ttf");
        }

        return typeIran;
    }

    /**
     * Compares trimmed age and title against localized string resources, so both values must be in
     * the language of the current resources. Adult and child codes choose by title, and a title
     * that matches neither pair leaves the result null. The infant check runs last and ignores
     * title.
     */
    public static Drawable getAgeDrawable(Context context, String age, String title) {
        Drawable drawable = null;
        if (age.trim().equals(context.getString(R.string.adl))) {
            if (title.trim().equals(context.getString(R.string.mrs)) ||
                    title.trim().equals(context.getString(R.string.ms))) {
                drawable = context.getResources().getDrawable(R.drawable.ic_adl_mrs);
            }
            if (title.trim().equals(context.getString(R.string.mr))) {
                drawable = context.getResources().getDrawable(R.drawable.ic_adl_mr);
            }
        }
        if (age.trim().equals(context.getString(R.string.chd))) {
            if (title.trim().equals(context.getString(R.string.mr))) {
                drawable = context.getResources().getDrawable(R.drawable.ic_chd_mr);
            }
            if (title.trim().equals(context.getString(R.string.mrs)) ||
                    title.trim().equals(context.getString(R.string.ms))) {
                drawable = context.getResources().getDrawable(R.drawable.ic_chd_mrs);
            }
        }
        if (age.trim().equals(context.getString(R.string.inf))) {
            drawable = context.getResources().getDrawable(R.drawable.ic_infant);
        }
        return drawable;
    }

    /**
     * Same decision table as getAgeDrawable, but returns the resource id, with 0 meaning no match.
     */
    public static int getAgeDrawableResourceId(Context context, String age, String title) {
        int drawable = 0;
        if (age.trim().equals(context.getString(R.string.adl))) {
            if (title.trim().equals(context.getString(R.string.mrs)) ||
                    title.trim().equals(context.getString(R.string.ms))) {
                drawable = R.drawable.ic_adl_mrs;
            }
            if (title.trim().equals(context.getString(R.string.mr))) {
                drawable = R.drawable.ic_adl_mr;
            }
        }
        if (age.trim().equals(context.getString(R.string.chd))) {
            if (title.trim().equals(context.getString(R.string.mr))) {
                drawable = R.drawable.ic_chd_mr;
            }
            if (title.trim().equals(context.getString(R.string.mrs)) ||
                    title.trim().equals(context.getString(R.string.ms))) {
                drawable = R.drawable.ic_chd_mrs;
            }
        }
        if (age.trim().equals(context.getString(R.string.inf))) {
            drawable = R.drawable.ic_infant;
        }
        return drawable;
    }

    /**
     * Scales the characters from startIndex up to, but not including, endIndex to 1.5 times their
     * size. Indices outside the text make setSpan throw. EXCLUSIVE_EXCLUSIVE keeps text typed at
     * either edge from being enlarged.
     */
    public static SpannableString setTextSize(String text, int startIndex, int endIndex) {
        SpannableString message = new SpannableString(text);
        message.setSpan(new RelativeSizeSpan(1.5f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return message;
    }

    /**
     * True only when the active network reports the mobile or Wi-Fi type; other types such as
     * Ethernet give false. Its connection state is not checked. isDeviceConnected is the inverse
     * case: it accepts any type but requires isConnectedOrConnecting.
     */
    public static boolean isCheckConnnectivity(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null)
            return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE ||
                    activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
        else
            return false;
    }

    public static <T> void setObjectToNull(T t) {
    }

    /**
     * The code is parsed as an integer and mapped to a Persian message. Non-numeric or null input
     * throws inside the try, so the method returns the initial empty string. Any numeric code
     * without a case falls to the default, which is the same text as code 301: "202" gives the
     * capacity message, "999" gives the default, and "abc" gives "".
     */
    public static String getErrorText(String errorCode) {


        String s = "";

        try {

            // Local text shared only by case 800002; it matches the literal used for 700002.
            String iranOprator = "شناسه نمایینده تکراری است";
            switch (Integer.parseInt(errorCode)) {
                case 100:
                    s = "بلیت های درخواستی با موفقیت صادر شد";
                    break;
                case 101:
                    s = "رزرو با موفقیت انجام شد";
                    break;
                case 102:
                    s = "رزرو با موفقیت انجام شد. بلیت ها برای شما ارسال خواهد شد. در صورتیکه در دریافت بلیت با مشکلی مواجه شدید با پشتیبانی سایت  تماس بگیرید";
                    break;
                case 103:
                    s = "رزرو با موفقیت انجام شد. بلیت ها برای شما ارسال خواهد شد. در صورتیکه در دریافت بلیت با مشکلی مواجه شدید با پشتیبانی سایت تماس بگیرید";
                    break;
                case 201:
                    s = "نام مسافر در پرواز درخواست شده تکراری ست";
                    break;
                case 202:
                    s = "ظرفیت تکمیل شده است";
                    break;
                case 203:
                    s = "امکان رزرو  در حال حاضر وجود ندارد.  هم اکنون می توانید برای خرید بلیت دیگری اقدام فرمایید";
                    break;
                case 204:
                    s = "امکان صدور بلیت درخواستی در حال حاضر وجود ندارد. هم اکنون می توانید برای خرید بلیت دیگری اقدام فرمایید";
                    break;
                case 205:
                    s = "بلیت مورد نظر تغییر نرخ پیدا کرده.لطفا برای رزرو بلیت مجددا اقدام نمایید";
                    break;
                case 206:
                    s = "ساعت پرواز تغییر کرده است";
                    break;
                case 209:
                    s = "در این لحظه در کلاس مورد نظر ظرفیت به تعداد درخواست شما وجود ندارد. لطفا مجددا بررسی و اقدام نمایید";
                    break;
                case 210:
                    s = "نام مسافر در پرواز درخواست شده تکراری است.";
                    break;

                case 300001:
                    s = "اطلاعات برای صدور بلیط ناقص است";
                    break;
                case 301:
                    s = "در حال صدور بلیت";
                    break;
                case -20:
                    s = "لطفا با پشتیبانی تماس بگیرید.";
                    break;
                case -3:
                    s = "این کاربر قبلا ثبت شده است";
                    break;
                case -10:
                    s = "مشکلی پیش آمده است. لطفا با پشتیبانی تماس بگیرید";
                    break;

                case 100001:
                    s = "وب سرویس آمادئوس در دیتابیس تنظیمی ندارد";
                    break;


                //status

                case 200001:
                    s = "تعداد بزرگسال نباید از تعداد نوزاد بیشتر باشد";
                    break;
                case 200002:
                    s = "تغییر نرخ";
                    break;
                case 200003:
                    s = "تخفیف نا معتبر است";
                    break;
                case 200004:
                    s = "مبلغ نمیتواند صفر باشد";
                    break;
                case 200005:
                    s = "نرخ نا معتبر است";
                    break;

                /// wallet error

                case 400001:
                    s = "نوع پرداخت اصلی اعتباری بوده و نوع درخواست استرداد بانکی است ";
                    break;

                case 400002:
                    s = "یک یا چند بلیط انتخاب شده قبلا استرداد شده اند";
                    break;

                case 400003:
                    s = "شماره درخواست اولیه خرید بلیط استرداد انتخاب شده نا معتبر میباشد";
                    break;

                case 400004:
                    s = "رکورد تراکنش بانکی یافت نشد";
                    break;

                case 400005:
                    s = "سایت استرداد بانکی ندارد";
                    break;

                case 500001:
                    s = "تراکنش قبلا ثبت شده است";
                    break;
                case 500002:
                    s = "موجودی کافی نمیباشد";
                    break;
                case 500003:
                    s = "تراکنشی یافت نشد";
                    break;
                case 500004:
                    s = "درگاه بانکی فعالی یافت نشد";
                    break;


                //user
                case 600001:
                    s = "کاربر یافت نشد";
                    break;
                case 600002:
                    s = "کاربر باید لاگین کند";
                    break;
                case 600003:
                    s = "توکن نامعتبر است";
                    break;
                case 600004:
                    s = "شناسه نمایینده نا معتبر است";
                    break;
                case 600005:
                    s = "آژانس فعال بوده و کاربر باید لاگین کند";
                    break;
                case 600006:
                    s = "کاربر نمایینده بوده و باید از سایت نمایینده استفاده کند";
                    break;
                case 600007:
                    s = "ایمیل کاربر تایید نشده است";
                    break;
                case 600008:
                    s = "اطلاعات وارد شده کامل نیست";
                    break;
                case 600009:
                    s = "نام کاربری یا رمز عبور صحیح نمیباشد";
                    break;

                //ticket
                case 700001:
                    s = "رکورد انتخاب شده دارای شناسه نمایندگی میباشد";
                    break;
                case 700002:
                    s = "شناسه نمایینده تکراری است";
                    break;

                //tour
                case 800001:
                    s = "رکورد انتخاب شده دارای شناسه نمایندگی میباشد";
                    break;
                case 800002:
                    s = iranOprator;
                    break;
                case 800003:
                    s = "تور انتخاب شده یافت نشد";
                    break;
                case 800004:
                    s = "تور انتخاب شده حذف شده است";
                    break;
                case 800005:
                    s = "ظرفیت تور انتخاب شده تکمیل شده است";
                    break;
                case 800006:
                    s = "رزروی برای صدور یافت نشد";
                    break;
                case 800007:
                    s = "صدور قبلا انجام شده است";
                    break;

                default:
                    s = "در حال صدور بلیت";

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return s;

    }

    /**
     * A null view is ignored. The view supplies both the InputMethodManager and the window token,
     * so it should be attached to a window for the hide request to apply.
     */
    public static void hideSoftKeyBoard(View edit) {

        if (edit != null) {
            InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }

    }

    /**
     * Accepts any network type, and counts a network that is still connecting as connected.
     */
    public static boolean isDeviceConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        return isConnected;
    }

    /**
     * Sends localized share text through the system chooser as text/plain. No new-task flag is
     * added, so the context should be an Activity.
     */
    public static void share(Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String shareBody = context.getString(R.string.shareTextAppHasForeignModule) + "\n\nhttps://bit.ly/2Wbxhu6";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share)));

    }

    /**
     * Looks for the given name under the app's internal files directory. When that file is
     * missing, a File for a fixed name in the same directory is returned instead, without checking
     * that it exists, so callers should test exists() before reading.
     */
    public static File getFileAirlineLogo(Context context, String logoUriSmall) {


        String st = context.getFilesDir() + "/" + logoUriSmall;
        File file = new File(st);


        if (file.exists()) {

            return file;

        } else {

            File file2 = new File(context.getFilesDir() + "/0" + "B");

            return file2;
        }


    }


    /**
     * Casts the context to Activity, so any other Context type throws ClassCastException. The
     * returned value is the default display's pixel width.
     */
    public static float getWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = displayMetrics.widthPixels;

        return width;
    }

    /**
     * Same Activity cast as getWidth; returns the default display's height in pixels.
     */
    public static float getHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float height = displayMetrics.heightPixels;

        return height;
    }


    /**
     * Only null and "" are rejected; a string of spaces counts as valid.
     */
    public static boolean isStringValid(String city) {
        return city != null && !city.isEmpty();
    }

    /**
     * True when any character of text is one of the characters in blockCharacterSet.
     */
    public static boolean containsBlocked(String text, String blockCharacterSet) {
        // Scans text left to right and stops at the first hit: text "a#b" with set "#@" returns
        // true at index 1. Empty text returns false, and null text or a null set throws.
        for (int i = 0; i < text.length(); i++) {
            if (blockCharacterSet.indexOf(text.charAt(i)) >= 0) return true;
        }
        return false;
    }

    public static boolean isPasswordValid(String pass) {
        return pass.length() >= 6;
    }

    /**
     * Returns Persian number words for 1 to 10 only; every other value gives null, not an empty
     * string.
     */
    public static String getPersianNameOfNumber(int i) {

        switch (i) {
            case 1:
                return "یک";
            case 2:
                return "دو";
            case 3:
                return "سه";
            case 4:
                return "چهار";
            case 5:
                return "پنج";
            case 6:
                return "شش";
            case 7:
                return "هفت";
            case 8:
                return "هشت";
            case 9:
                return "نه";
            case 10:
                return "ده";
            default:
                return null;
        }

    }

    /**
     * Divides by 10 before formatting. Integer division drops the last digit, so 12345 becomes
     * 1234 and prints as "1,234" with US grouping.
     */
    public static String formattedPrice(long price) {
        price = price / 10;

        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        String price2 = numberFormat.format(price);

        return price2;

    }

    /**
     * Formats the full amount with US grouping and no division, so 12345 prints as "12,345".
     */
    public static String formattedPriceInRial(long price) {

        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);

        return numberFormat.format(price);

    }

    public static String getAvailablePassword() {

        return "YOUR_PASSWORD";
    }

    public static String getAvalibleUsername() {

        return "user@service.example";
    }

    /**
     * Position is zero-based: 0 gives the first ordinal and 17 the eighteenth. Any value outside
     * 0..17 returns "---".
     */
    public static String getPositionInPersianString(int position) {

        switch (position) {
            case 0:
                return "اول";
            case 1:
                return "دوم";
            case 2:
                return "سوم";
            case 3:
                return "چهارم";
            case 4:
                return "پنجم";
            case 5:
                return "ششم";
            case 6:
                return "هفتم";
            case 7:
                return "هشتم";
            case 8:
                return "نهم";
            case 9:
                return "دهم";
            case 10:
                return "یازدهم";
            case 11:
                return "دوازدهم";
            case 12:
                return "سیزدهم";
            case 13:
                return "چهاردهم";
            case 14:
                return "پانزدهم";
            case 15:
                return "شانزدهم";
            case 16:
                return "هفدهم";
            case 17:
                return "هجدهم";


        }


        return "---";


    }

    /**
     * The numbering matches java.util.Calendar's DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
     * Values outside 1..7 return an empty string.
     */
    public static String getDayOFWeekFarsi(int day) {
        String s = "";
        switch (day) {
            case 1:
                s = "یکشنبه";
                break;

            case 2:
                s = "دوشنبه";
                break;

            case 3:
                s = "سه شنبه";
                break;

            case 4:
                s = "چهارشنبه";
                break;
            case 5:
                s = "پنجشنبه";
                break;
            case 6:
                s = "جمعه";
                break;
            case 7:
                s = "شنبه";
                break;


        }

        return s;


    }

    /**
     * Maps a 1-based month to an upper-case three-letter abbreviation, which getMiladiMonthInt
     * reverses. 0, 13 and other out-of-range values give an empty string.
     */
    public static String getGregurianMonthName(int month) {
        String monthStr = "";
        switch (month) {

            case 1:
                monthStr = "JAN";
                break;
            case 2:
                monthStr = "FEB";
                break;
            case 3:
                monthStr = "MAR";
                break;
            case 4:
                monthStr = "APR";
                break;
            case 5:
                monthStr = "MAY";
                break;
            case 6:
                monthStr = "JUN";
                break;
            case 7:
                monthStr = "JUL";
                break;
            case 8:
                monthStr = "AUG";
                break;
            case 9:
                monthStr = "SEP";
                break;
            case 10:
                monthStr = "OCT";
                break;
            case 11:
                monthStr = "NOV";
                break;
            case 12:
                monthStr = "DEC";
                break;
        }
        return monthStr;
    }

    /**
     * Same 1-based month lookup as getGregurianMonthName, but returns the month name written in
     * Persian script. Out-of-range values give an empty string.
     */
    public static String getGregurianMonthNameV2(int month) {
        String monthStr = "";
        switch (month) {

            case 1:
                monthStr = "ژانویه";
                break;
            case 2:
                monthStr = "فوریه";
                break;
            case 3:
                monthStr = "مارس";
                break;
            case 4:
                monthStr = "آپریل";
                break;
            case 5:
                monthStr = "می";
                break;
            case 6:
                monthStr = "جون";
                break;
            case 7:
                monthStr = "جولای";
                break;
            case 8:
                monthStr = "آگوست";
                break;
            case 9:
                monthStr = "سپتامبر";
                break;
            case 10:
                monthStr = "اکتبر";
                break;
            case 11:
                monthStr = "نوامبر";
                break;
            case 12:
                monthStr = "دسامبر";
                break;
        }
        return monthStr;
    }

}
