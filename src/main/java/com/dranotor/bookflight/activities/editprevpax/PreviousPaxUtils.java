/*
 * Builds display text and calendar values for a saved passenger: spannable messages with the
 * passenger's name in bold between fixed text, slash-separated date strings, and SimpleDate values
 * that fall back to today's date. getalertMessageDialog and getPaxDeleteMessage read the stored
 * person, so call setSinglePerson first if the person has changed. Every other method takes the
 * person as an argument. openAlertDialog and openEditPaxActivity do no UI work themselves; they
 * only hand the person, and the built message, to the registered callback, and they do nothing
 * when none is set.
 */
package com.dranotor.bookflight.activities.editprevpax;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.dranotor.bookflight.calendar.SimpleDate;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.passengers.SinglePerson;

import java.util.Calendar;

public class PreviousPaxUtils {

    private final String TAG = "PreviousPaxUtils";
    private SinglePerson singlePerson;
    private OnPreviousPaxUtilsCallBack onPreviousPaxUtilsCallBack;

    public PreviousPaxUtils(SinglePerson singlePerson) {
        this.singlePerson = singlePerson;
    }

    public void setOnPreviousPaxUtilsCallBack(OnPreviousPaxUtilsCallBack onPreviousPaxUtilsCallBack) {
        this.onPreviousPaxUtilsCallBack = onPreviousPaxUtilsCallBack;
    }

    public void setSinglePerson(SinglePerson singlePerson){
        this.singlePerson = singlePerson;
    }

    public void openAlertDialog(SinglePerson singlePerson) {
        SpannableStringBuilder spannableStringBuilder = getDeleteAlertDialogMessage(getPaxName(singlePerson));
        if(onPreviousPaxUtilsCallBack != null)
            onPreviousPaxUtilsCallBack.onOpenAlertDialog(singlePerson, spannableStringBuilder);
    }

    public SpannableStringBuilder getalertMessageDialog() {
        return getDeleteAlertDialogMessage(getPaxName(singlePerson));
    }

    public void openEditPaxActivity(SinglePerson singlePerson) {
        if(onPreviousPaxUtilsCallBack != null)
            onPreviousPaxUtilsCallBack.onOpenEditPreviousPaxActivity(singlePerson);
    }

    /**
     * With a "T" time part, only the text before it is kept, so "1990-05-20T00:00:00" becomes
     * "1990/05/20". Without one, only the dashes change to slashes. The date of birth must be
     * non-null, because the else branch calls replace on it directly.
     */
    public String getFormattedBirthDate(SinglePerson singlePerson) {
        String dateOfBirth;
        dateOfBirth = singlePerson.getDateOfBirth();
        if (isDateOfBirthWellFormatted(dateOfBirth))
            dateOfBirth = dateOfBirth.split("T")[0].replace("-", "/");
        else
            dateOfBirth = dateOfBirth.replace("-", "/");
        return dateOfBirth;
    }

    public String getFormattedPassportExpirationDate(SinglePerson singlePerson) {
        String passportExpirationDate;
        // A value that fails Utils.isStringValid gives an empty string, not null, so callers can
        // show the result directly.
        if (Utils.isStringValid(singlePerson.getPassportExpirationDate())) {
            passportExpirationDate = singlePerson.getPassportExpirationDate();
            if (passportExpirationDate.contains("T"))
                passportExpirationDate = singlePerson.getPassportExpirationDate().split("T")[0].replace("-", "/");
            else
                passportExpirationDate = singlePerson.getPassportExpirationDate().replace("-", "/");
        } else passportExpirationDate = "";
        return passportExpirationDate;
    }

    /**
     * Bolds the whole name with no text around it. An empty name gives an empty builder with a
     * zero-length span.
     */
    public SpannableStringBuilder getNotImperativeDialogMessage(String paxName) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString2 = new SpannableString(paxName);
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, paxName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString2);
        return spannableStringBuilder;
    }

    /**
     * The bold span covers only the name's characters, so the fixed prefix and suffix keep normal
     * weight, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from turning bold.
     */
    private SpannableStringBuilder getDeleteAlertDialogMessage(String paxName) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString1 = new SpannableString("آیا از حذف اطلاعات ");
        SpannableString spannableString2 = new SpannableString(paxName);
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, paxName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString3 = new SpannableString(" از مسافرین سابق اطمینان دارید؟");
        spannableStringBuilder.append(spannableString1);
        spannableStringBuilder.append(spannableString2);
        spannableStringBuilder.append(spannableString3);
        return spannableStringBuilder;
    }

    /**
     * The Persian first name wins. If it is present, the English names are ignored even when the
     * Persian last name is null, so a Persian first name of "Ali" with no last name gives just
     * "Ali". If both first names are null the result is "", and a last name is never used on its
     * own.
     */
    private String getPaxName(SinglePerson singlePerson) {
        StringBuilder namePaxBuilder = new StringBuilder();
        if (singlePerson.getPersianName() != null) {
            namePaxBuilder.append(singlePerson.getPersianName());
            if (singlePerson.getPersianLastName() != null)
                namePaxBuilder.append(" " + singlePerson.getPersianLastName());
        }else
        if (singlePerson.getEnglishName() != null) {
            namePaxBuilder.append(singlePerson.getEnglishName());
            if (singlePerson.getEnglishLastName() != null)
                namePaxBuilder.append(" " + singlePerson.getEnglishLastName());
        }
        return namePaxBuilder.toString();
    }

    /**
     * Reads the stored person, not an argument. The span length is taken from the SpannableString
     * itself, so it always matches the name text.
     */
    public SpannableStringBuilder getPaxDeleteMessage() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableStringInfo = new SpannableString("اطلاعات ");
        SpannableString spannableString2 = new SpannableString(getPaxName(this.singlePerson));
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString3 = new SpannableString(" از مسافرین سابق حذف شد.");
        spannableStringBuilder.append(spannableStringInfo);
        spannableStringBuilder.append(spannableString2);
        spannableStringBuilder.append(spannableString3);
        return spannableStringBuilder;
    }

    /**
     * Starts from today's date, so a null person, or a value without a dash, gives back today
     * unchanged.
     */
    public SimpleDate getPassportExpirationDateSimpleDate(SinglePerson singlePerson){
        SimpleDate simpleDate = initiateSimpleDate();
        if(singlePerson != null)
        if(isPassPortExpirationDateWellFormatted(singlePerson.getPassportExpirationDate())){
            // Expects "yyyy-MM-dd…" with at least two day characters. For example,
            // "2030-07-15T00:00:00" gives 2030, 6 (0-based), 15. There is no try here, so a bad part throws.
            simpleDate.year = Integer.parseInt(singlePerson.getPassportExpirationDate().split("-")[0]);
            simpleDate.month = Integer.parseInt(singlePerson.getPassportExpirationDate().split("-")[1]) - 1;
            simpleDate.dayOfMonth = Integer.parseInt(singlePerson.getPassportExpirationDate().split("-")[2].substring(0,2));
        }
        return simpleDate;
    }

    /**
     * Unlike the passport variant, this also accepts dates already written with slashes, because
     * dashes are turned into slashes before splitting. For example, "1990/05/20" gives 1990, 4,
     * 20.
     */
    public SimpleDate getBirthDateSimpleDate(SinglePerson singlePerson){
        SimpleDate simpleDate = initiateSimpleDate();
        if (singlePerson != null) {
            String d = "";
            // Only parsing is inside the try below; a null date of birth leaves d empty.
            if (isDateOfBirthWellFormatted(singlePerson.getDateOfBirth()))
                d = singlePerson.getDateOfBirth().split("T")[0].replace("-", "/");
            else if (singlePerson.getDateOfBirth() != null)
                d = singlePerson.getDateOfBirth().replace("-", "/");
            // Failures are swallowed, and fields set before the failure keep their values. For
            // example, "1990/05" sets year 1990 and month 4 (0-based), then keeps today's day.
            try{
                simpleDate.year = Integer.valueOf(d.split("/")[0]);
                simpleDate.month = Integer.valueOf(d.split("/")[1]) - 1;
                simpleDate.dayOfMonth = Integer.valueOf(d.split("/")[2]);
            }catch (Exception e){}
        }
        return simpleDate;
    }

    /**
     * Calendar.MONTH is already 0-based, which matches the minus one applied by both parsers.
     */
    private SimpleDate initiateSimpleDate(){
        SimpleDate simpleDate = new SimpleDate();
        Calendar calendar = Calendar.getInstance();
        simpleDate.year = calendar.get(Calendar.YEAR);
        simpleDate.month = calendar.get(Calendar.MONTH);
        simpleDate.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return simpleDate;
    }

    /**
     * Passing this check only means the value holds a dash; the year-month-day layout is not
     * checked here.
     */
    private boolean isPassPortExpirationDateWellFormatted(String passPortExpirationDate){
        return Utils.isStringValid(passPortExpirationDate)
                && passPortExpirationDate.contains("-");
    }

    /**
     * Only tests for a "T" separator. Values without one are still used by the callers, through
     * their slash-replacing branch.
     */
    private boolean isDateOfBirthWellFormatted(String dateOfBirth){
        return Utils.isStringValid(dateOfBirth)
                && dateOfBirth.contains("T");
    }

    /**
     * Implemented by the hosting screen. The alert variant receives a message already built by
     * getDeleteAlertDialogMessage.
     */
    public interface OnPreviousPaxUtilsCallBack {
        void onOpenAlertDialog(SinglePerson singlePerson, SpannableStringBuilder alertMessage);
        void onOpenEditPreviousPaxActivity(SinglePerson singlePerson);
    }

}
