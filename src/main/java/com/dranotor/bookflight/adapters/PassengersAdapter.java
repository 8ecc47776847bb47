/*
 * Runs the passenger-entry list of a booking screen: a RecyclerView adapter whose rows edit the
 * PassengerInFlight entries held in the shared Book singleton. The constructor rebuilds
 * book.Passengers from the adult, child and infant counts in UserData. onBindViewHolder copies
 * each passenger into its row, and listeners set up once in the holder constructor write each edit
 * straight back to book.Passengers at the row's current index. isInputValid and hasSameNationalIds
 * are called from outside to check that data, set per-field error flags and trigger a rebind that
 * shows them. Fields, watchers and checks vary with the stored reservation type and each
 * passenger's nationality type.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.calendar.SimpleDate;
import com.dranotor.bookflight.calendar.SolarCalendar;
import com.dranotor.bookflight.controller.Validation;
import com.dranotor.bookflight.customView.DialogUtils;
import com.dranotor.bookflight.customView.SnackController;
import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.dialogs.CalendarDialogueBuilder;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.fragments.CountryListFragment;
import com.dranotor.bookflight.models.Book;
import com.dranotor.bookflight.models.PassengerInFlight;
import com.dranotor.bookflight.models.PaxDocumentNumberSimilarity;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PassengersAdapter extends RecyclerView.Adapter<PassengersAdapter.PassengerViewHolder> implements AlertDialogueBuilder.OnAlertConfirmListener {
    /**
     * Sentinel returned by isInputValid when no passenger has a failing field; it is negative so
     * it can never be mistaken for a list index.
     */
    public static final int IS_INPUT_VALID = -1;
    /**
     * Shared singleton whose Passengers list is the adapter's data; the constructor replaces the
     * list, and every row listener and dialog writes into it by index.
     */
    private final Book book;
    private final Context mContext;
    private final HashMap<String, String> countriesDic;
    private final Typeface lightFont;
    private final FlightProposal flight;
    /**
     * Filters for the two input alphabets. persianFilter is set on the first and last name fields
     * and englishFilter on the Persian name fields; each looks up its resource string on every
     * insertion.
     */
    private final InputFilter persianFilter;
    private final InputFilter englishFilter;
    /**
     * Lets only one error view take focus per validation pass: isInputValid clears it, and
     * setViewRequestFocus sets it on the first error view bound afterwards.
     */
    private boolean focus;
    /**
     * Receives taps on a row's view-passenger button; it has no default, so setListener must be
     * called before any such button is tapped.
     */
    private OnItemHeaderClickListener onItemHeaderClickListener;

    private final SharedPrefManager sharedPrefrencesManager;

    /**
     * Needs a Context that is also an AppCompatActivity, since openCountryFragment casts it to
     * reach the fragment manager.
     */
    public PassengersAdapter(Context context, FlightProposal flight) {
        focus = false;
        // The filters use mContext only when text is typed, which happens after the constructor
        // has assigned it below, so building them first is harmless.
        persianFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String persianWarningString = mContext.getResources().getString(R.string.persian_letter);
                String s1 = source.subSequence(start, end).toString();
                if (s1.length() > 0) {
                    // Every character of the inserted text is tested against the resource string.
                    // Returning "" drops the whole insertion, and returning null keeps it as
                    // typed.
                    boolean persian = Utils.containsBlocked(s1, persianWarningString);
                    if (persian) {
                        SnackController.getInstance().init(mContext, mContext.getResources().getString(R.string.warning_persian)).showSnackBar();
                        return "";
                    }
                }
                return null;
            }
        };
        englishFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String englishWarningString = mContext.getResources().getString(R.string.english_letter);
                String s1 = source.subSequence(start, end).toString();
                if (s1.length() > 0) {
                    boolean persian = Utils.containsBlocked(s1, englishWarningString);
                    if (persian) {
                        SnackController.getInstance().init(mContext, mContext.getResources().getString(R.string.warning_english)).showSnackBar();
                        return "";
                    }
                }
                return null;
            }
        };
        mContext = context;
        countriesDic =new HashMap<>();
        sharedPrefrencesManager=new SharedPrefManager(context);
        lightFont = Utils.getLightFont(context);
        UserData userData = UserData.getInstance();
        book = Book.getInstance();
        // A fresh list replaces whatever the singleton held, so creating a new adapter discards
        // any passengers entered earlier.
        book.Passengers = new ArrayList<>();

        // Passengers are added in age order: with 2 adults, 1 child and 1 infant, positions 0 and
        // 1 are adults, 2 is the child and 3 the infant.
        for (int i = 0; i < userData.getAdult(); i++)
            book.Passengers.add(new PassengerInFlight(context.getString(R.string.adl)));


        for (int i = 0; i < userData.getChild(); i++)
            book.Passengers.add(new PassengerInFlight(context.getString(R.string.chd)));

        for (int i = 0; i < userData.getInfant(); i++)
            book.Passengers.add(new PassengerInFlight(context.getString(R.string.inf)));

        // The flight supplies the departure date that isInputValid measures passport expiry
        // against.
        this.flight = flight;

    }

    /**
     * Checks every passenger, sets or clears each field's error flag and returns the lowest index
     * with any error, or IS_INPUT_VALID if none. It then rebinds all rows so the flags become
     * visible error views.
     */
    public int isInputValid() {
        focus = false;
        int position = IS_INPUT_VALID;
        // The loop runs from last to first and each failure overwrites position, so the earliest
        // failing passenger wins: with errors at indexes 3 and 1, position becomes 3 and then 1,
        // and 1 is returned.
        for (int i = book.Passengers.size() - 1; i >= 0; i--) {
            PassengerInFlight passenger = book.Passengers.get(i);
            Log.e("PassengersAdapter", "getReservationType: "+sharedPrefrencesManager.getReservationType() );
            Log.e("PassengersAdapter", "getNationalityType: "+passenger.getNationalityType() );

            // The national id is checked only for a domestic passenger under reservation type 1.
            // An invalid id is wiped so the field shows empty after the rebind.
            if (sharedPrefrencesManager.getReservationType() == 1 && passenger.getNationalityType() == 1) {
                if (Utils.checkNationalCodeValidation(passenger.NationalId) && !passenger.NationalId.isEmpty()) {
                    passenger.setNationalCodeError(false);
                } else {
                    passenger.NationalId = "";
                    passenger.setNationalCodeError(true);
                    position = i;
                }
            }
            // Names are stored with all whitespace stripped by the row watchers, so a length below
            // 2 means fewer than two non-space characters.
            if (passenger.FirstName.length() < 2) {
                passenger.setFirstNameError(true);
                position = i;
            } else
                passenger.setFirstNameError(false);
            if (passenger.LastName.length() < 2) {
                passenger.setLastNameError(true);
                position = i;
            } else
                passenger.setLastNameError(false);

            // Persian name errors are always cleared here; no path in this method sets them.
            passenger.setPersianLastNameError(false);
            passenger.setPersianFirstNameError(false);
            Log.e("PassengersAdapter", "isInputValid: " + passenger.DateOfBirth);
            // For reservation type 2 or a foreign passenger an invalid date only sets the error.
            // Otherwise the Solar day, month and year fields and DateOfBirth are all cleared as
            // well, so the row's date boxes come back empty.
            if (sharedPrefrencesManager.getReservationType() == 2 || passenger.getNationalityType() == 2) {
                if (!passenger.DateOfBirth.isEmpty() && Validation.isBirthDateValid(passenger)) {
                    passenger.setBirthDateError(false);

                } else {
                    passenger.setBirthDateError(true);
                    position = i;
                }

            } else {
                if (passenger.DateOfBirth.isEmpty() || !Validation.isBirthDateValid(passenger)) {
                    passenger.setDayOfBirth("");
                    passenger.setMonthOfBirth("");
                    passenger.setYearOfBirth("");
                    passenger.setDateOfBirth("");
                    passenger.setBirthDateError(true);
                    position = i;
                } else
                    passenger.setBirthDateError(false);
            }

            // A null passport number skips the length test and clears the error; only an empty
            // string sets it.
            if (passenger.getNationalityType() == 2 || sharedPrefrencesManager.getReservationType() == 2) {
                if (passenger.PassportNumber != null && passenger.PassportNumber.length() < 1) {
                    passenger.setPassportNumberError(true);
                    position = i;
                } else passenger.setPassportNumberError(false);
            }

            // Expiry is measured in milliseconds from the start of the flight's first group
            // departure. For example, a passport expiring 179 days after departure gives a gap
            // below the threshold and sets the error; one expiring 181 days after leaves it clear.
            if (passenger.NationalityType == 2 || sharedPrefrencesManager.getReservationType() == 2) {
                long expiryInMillis = passenger.PassportExpiryInMillis;
                // The departure date string is split on hyphens and parts 0, 1 and 2 are parsed as
                // year, month and day; each part must be plain digits or parseInt throws.
                String date = flight.getFlightGroups().get(0).getDepartureDate();
                String[] dateArrays = date.split("-");
                // Calendar.getInstance starts from the current moment and set changes only year,
                // month and day, so the time of day stays at the current clock time.
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based
                calendar.set(Integer.parseInt(dateArrays[0]), Integer.parseInt(dateArrays[1]) - 1, Integer.parseInt(dateArrays[2]));

                // the passport must stay valid for 180 days after departure
                if ((expiryInMillis - calendar.getTimeInMillis()) < 15552000000L) {
                    passenger.PassPortExpirationDateError = true;
                    position = i;
                } else passenger.PassPortExpirationDateError = false;
            }

            // Place of issue and place of birth are required only for reservation type 2; for
            // other types their flags are left as they were.
            if (sharedPrefrencesManager.getReservationType() == 2) {
                if (TextUtils.isEmpty(passenger.PlaceOfIssueName)) {
                    passenger.PlaceOfIssueError = true;
                    position = i;
                } else passenger.PlaceOfIssueError = false;
            }

            if (sharedPrefrencesManager.getReservationType() == 2) {
                if (TextUtils.isEmpty(passenger.PlaceOfBirthName)) {
                    passenger.PlaceOfBirthError = true;
                    position = i;
                } else passenger.PlaceOfBirthError = false;
            }


        }
        // Rebinding every row redisplays the updated flags and lets setViewRequestFocus move focus
        // to the first error view it binds.
        notifyDataSetChanged();
        return position;
    }

    /**
     * Reports whether two domestic passengers share a national id or two non-domestic passengers
     * share a passport number; the flags in the returned object start at their defaults and are
     * only ever set to true.
     */
    public PaxDocumentNumberSimilarity hasSameNationalIds() {

        PaxDocumentNumberSimilarity paxDocumentNumberSimilar=new PaxDocumentNumberSimilarity();
        List<PassengerInFlight> passengerInFlights = new ArrayList<>();
        List<PassengerInFlight> foreignPassengers = new ArrayList<>();

        // Passengers are split by nationality type: type 1 goes to the domestic list and any other
        // value to the foreign list, so the two kinds of number are never compared with each
        // other.
        for (PassengerInFlight passengerInFlight : book.Passengers) {
            if(passengerInFlight.getNationalityType()==1) {
                passengerInFlights.add(passengerInFlight);
            }
            else {
                foreignPassengers.add(passengerInFlight);
            }

        }

        // Every pair (i, j) with i before j is compared once. With fewer than two entries the
        // bound is 0 or -1 and the loop does not run. The break only leaves the inner loop; the
        // outer loop continues.
        for (int i = 0; i < passengerInFlights.size() - 1; i++) {
            String reservationId = passengerInFlights.get(i).NationalId;

            for (int j = i + 1; j < passengerInFlights.size(); j++) {
                if (passengerInFlights.get(j).NationalId.equals(reservationId)) {
                    paxDocumentNumberSimilar.sameNationalId = true;
                    break;
                }
            }

        }

        // getPassportNumber is called on each foreign passenger and the result dereferenced, so
        // this comparison needs a non-null passport number for each of them.
        for (int i = 0; i < foreignPassengers.size() - 1; i++) {
            String reservationId = foreignPassengers.get(i).getPassportNumber();

            for (int j = i + 1; j < foreignPassengers.size(); j++) {
                if (foreignPassengers.get(j).getPassportNumber().equals(reservationId)) {
                    paxDocumentNumberSimilar.samePassportNumber = true;
                    break;
                }
            }

        }

        return paxDocumentNumberSimilar;
    }

    /**
     * Sets the single receiver of view-passenger button taps; a later call replaces the earlier
     * one.
     */
    public void setListener(OnItemHeaderClickListener onItemHeaderClickListener) {
        this.onItemHeaderClickListener = onItemHeaderClickListener;
    }

    @NonNull
    @Override
    public PassengerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_passergers, parent, false);
        return new PassengerViewHolder(v, viewType);
    }

    /**
     * Fills one row from book.Passengers. The holder's index and passenger are set first because
     * the setText calls below fire the holder's text watchers, which write back to book.Passengers
     * at passengerItem.
     */
    @Override
    public void onBindViewHolder(@NonNull PassengerViewHolder holder, int position) {

        holder.passengerItem = position;
        holder.passengerHolder = book.Passengers.get(holder.passengerItem);


        // These helpers hide or show parts of the row by reservation type, and
        // bindNationalityItems may also change the passenger's NationalityType.
        bindNationalityItems(holder, position);
        bindPersianNames(holder);
        bindDeleteButton(holder);
        // The header joins the passenger label, a number word for position + 1 and an age label;
        // an AgeType other than the three literals leaves the header text unchanged.
        switch (holder.passengerHolder.AgeType) {
            case "ADL":
                holder.tvHeader.setText(" " + mContext.getString(R.string.passenger) + Utils.getPersianNameOfNumber(holder.passengerItem + 1) + mContext.getString(R.string.adult_text) + " ");
                break;

            case "CHD":
                holder.tvHeader.setText(" " + mContext.getString(R.string.passenger) + Utils.getPersianNameOfNumber(holder.passengerItem + 1) + mContext.getString(R.string.child_text) + " ");
                break;

            case "INF":
                holder.tvHeader.setText(" " + mContext.getString(R.string.passenger) + Utils.getPersianNameOfNumber(holder.passengerItem + 1) + mContext.getString(R.string.infant_text) + " ");
                break;
            default:
                break;
        }

        // Type 2 shows the foreign block and hides the Solar date entry, auto date block and
        // national id; any other type shows the domestic fields instead.
        if (holder.passengerHolder.getNationalityType() == 2) {
            holder.foriegn_nationality_layout.setVisibility(View.VISIBLE);
            holder.birthDay_layout.setVisibility(View.GONE);
            holder.autoDate.setVisibility(View.GONE);
            holder.national_code.setVisibility(View.GONE);
        } else {
            holder.foriegn_nationality_layout.setVisibility(View.GONE);
            holder.birthDay_layout.setVisibility(View.VISIBLE);
            holder.national_code.setVisibility(View.VISIBLE);
        }

        // The title is trimmed and matched against the mr, ms and mrs resources; ms and mrs both
        // select the female button, and any other title leaves both buttons as they were.
        String gender = holder.passengerHolder.Title;
        if (gender.trim().equals(mContext.getString(R.string.mr))) {
            holder.rbMale.setChecked(true);
            holder.tvGender.setText(mContext.getString(R.string.male));
        } else if (gender.trim().equals(mContext.getString(R.string.ms)) || gender.trim().equals(mContext.getString(R.string.mrs))) {
            holder.rbFemale.setChecked(true);
            holder.tvGender.setText(mContext.getString(R.string.female));
        }

        // Each flag shows its error view and offers it to setViewRequestFocus, which focuses only
        // the first one after a validation pass; a cleared flag hides the view.
        if (holder.passengerHolder.isPersianFirstNameError()) {
            holder.textViewPersianFirstNameError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewPersianFirstNameError);
        } else
            holder.textViewPersianFirstNameError.setVisibility(View.GONE);
        if (holder.passengerHolder.isPersianLastNameError()) {
            holder.textViewPersianLastNameError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewPersianLastNameError);
        } else
            holder.textViewPersianLastNameError.setVisibility(View.GONE);
        if (holder.passengerHolder.isPassportNumberError()) {
            holder.textViewPassportNumberError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewPassportNumberError);
        } else
            holder.textViewPassportNumberError.setVisibility(View.GONE);
        if (holder.passengerHolder.isFirstNameError()) {
            holder.textViewFirstNameError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewFirstNameError);

        } else
            holder.textViewFirstNameError.setVisibility(View.GONE);
        if (holder.passengerHolder.isLastNameError()) {
            holder.textViewLastNameError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewLastNameError);

        } else
            holder.textViewLastNameError.setVisibility(View.GONE);
        if (holder.passengerHolder.isNationalCodeError()) {
            holder.textViewNationalIdError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewNationalIdError);

        } else {
            holder.textViewNationalIdError.setVisibility(View.GONE);
        }

        // Under reservation type 2 a birth-date error appears under the foreign date picker,
        // otherwise under the Solar date boxes.
        if (holder.passengerHolder.isBirthDateError() && sharedPrefrencesManager.getReservationType() == 2) {
            holder.textViewForForiegnBirthError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewForForiegnBirthError);
        } else if (holder.passengerHolder.isBirthDateError()) {
            holder.textViewDateError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewDateError);
        } else {
            holder.textViewDateError.setVisibility(View.GONE);
            holder.textViewForForiegnBirthError.setVisibility(View.GONE);
        }



        if (holder.passengerHolder.isPlaceOfIssueError()) {
            holder.textViewPlaceOfIssueError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewPlaceOfIssueError);

        } else
            holder.textViewPlaceOfIssueError.setVisibility(View.GONE);

        if (holder.passengerHolder.isPlaceOfBirthError()) {
            holder.textViewPlaceOfBirthError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewPlaceOfBirthError);

        } else
            holder.textViewPlaceOfBirthError.setVisibility(View.GONE);

        if (holder.passengerHolder.isPassPortExpirationDateError()) {
            holder.textViewPassportExpirationDateError.setVisibility(View.VISIBLE);
            setViewRequestFocus(holder.textViewPassportExpirationDateError);

        } else holder.textViewPassportExpirationDateError.setVisibility(View.GONE);

        // These setText calls rerun the watchers, which store the values again; first and last
        // names come back with whitespace already stripped.
        holder.etFirstName.setText(holder.passengerHolder.FirstName);
        holder.etLastName.setText(holder.passengerHolder.LastName);
        holder.miladiBirthDay = holder.passengerHolder.miladiBirthDaySimpleDate;
        holder.foreignPassengerBirthDayLayout.getEditText().setText(holder.passengerHolder.MiladiBirthDate);
        holder.passportExpiration=holder.passengerHolder.passportExpirationSimpleDate;
        holder.passportExpiryLayout.getEditText().setText(holder.passengerHolder.PassportExpiryDate);
        holder.editTextPersainName.setText(holder.passengerHolder.PersianFirstName);
        holder.editTextPersianLastName.setText(holder.passengerHolder.PersianLastName);
        holder.etNationalId.setText(holder.passengerHolder.NationalId);
        holder.editPassportNumber.setText(holder.passengerHolder.PassportNumber);
        holder.passport_place_of_issue.setText(holder.passengerHolder.PlaceOfIssueName);
        holder.place_of_birth.setText(holder.passengerHolder.PlaceOfBirthName);


        // Stored birth parts are shown only when the year has at least two characters. Month and
        // day are parsed as integers and zero-padded, so a stored "7" shows as "07"; a part that
        // is not plain digits would throw here.
        if (holder.passengerHolder.getYearOfBirth().length()>=2){
            holder.birthYear.setText(holder.passengerHolder.getYearOfBirth());
            holder.birthYearAuto.setText(holder.passengerHolder.getYearOfBirth());
            if (holder.passengerHolder.getMonthOfBirth() != null && !TextUtils.isEmpty(holder.passengerHolder.getMonthOfBirth())) {
                holder.birthMonth.setText(String.format("%02d",Integer.parseInt(holder.passengerHolder.getMonthOfBirth())));
                holder.birthMonthAuto.setText(String.format("%02d",Integer.parseInt(holder.passengerHolder.getMonthOfBirth())));
            }
            if (holder.passengerHolder.getDayOfBirth() != null && !TextUtils.isEmpty(holder.passengerHolder.getDayOfBirth())) {
                holder.birthDay.setText(String.format("%02d",Integer.parseInt(holder.passengerHolder.getDayOfBirth())));
                holder.birthDayAuto.setText(String.format("%02d",Integer.parseInt(holder.passengerHolder.getDayOfBirth())));
            }
            holder.foreignPassengerBirthDayLayout.getEditText().setText(holder.passengerHolder.MiladiBirthDate);
            holder.passportExpiryLayout.getEditText().setText(holder.passengerHolder.PassportExpiryDate);
            holder.etFirstName.setText(holder.passengerHolder.FirstName);
            holder.etLastName.setText(holder.passengerHolder.LastName);
            holder.editTextPersainName.setText(holder.passengerHolder.PersianFirstName);
            holder.editTextPersianLastName.setText(holder.passengerHolder.PersianLastName);
            holder.etNationalId.setText(holder.passengerHolder.NationalId);
            holder.editPassportNumber.setText(holder.passengerHolder.PassportNumber);
            holder.passport_place_of_issue.setText(holder.passengerHolder.PlaceOfIssueName);
            holder.place_of_birth.setText(holder.passengerHolder.PlaceOfBirthName);
        }
        else {
            holder.birthDay.setText("");
            holder.birthMonth.setText("");
            holder.birthYear.setText("");
            holder.birthDayAuto.setText("");
            holder.birthMonthAuto.setText("");
            holder.birthYearAuto.setText("");
        }

    }

    /**
     * Only reservation type 2 hides the delete button; no path here makes it visible again.
     */
    private void bindDeleteButton(PassengerViewHolder holder) {
        if (sharedPrefrencesManager.getReservationType() == 2) {
            holder.buttonDeletePassenger.setVisibility(View.GONE);
        }
    }

    /**
     * Reservation type 2 hides both Persian name inputs, which matches isInputValid never flagging
     * those names.
     */
    private void bindPersianNames(PassengerViewHolder holder) {
        if (sharedPrefrencesManager.getReservationType() == 2) {
            holder.persianFirstName.setVisibility(View.GONE);
            holder.persianLastName.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the nationality spinner from the passenger and installs a listener that switches the
     * passenger's type and layout.
     */
    private void bindNationalityItems(PassengerViewHolder holder, final int position) {
        // Spinner index 0 stands for nationality type 1 and index 1 for any other type.
        holder.nationality_type.setSelectedIndex(holder.passengerHolder.getNationalityType() == 1 ? 0 : 1);


        // The listener captures the position of this bind and writes to that passenger.
        // notifyDataSetChanged then rebinds all rows, and because getItemViewType returns the
        // nationality type, the row may be rebuilt with a holder of the other view type.
        holder.nationality_type.setOnItemSelectedListener((materialSpinner, i, l, item) -> {
            if (i == 1) {
                book.Passengers.get(position).NationalityType = 2;

                holder.foriegn_nationality_layout.setVisibility(View.VISIBLE);
                holder.birthDay_layout.setVisibility(View.GONE);
                holder.national_code.setVisibility(View.GONE);

                notifyDataSetChanged();
            } else {
                book.Passengers.get(position).NationalityType = 1;

                holder.foriegn_nationality_layout.setVisibility(View.GONE);
                holder.birthDay_layout.setVisibility(View.VISIBLE);
                holder.national_code.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }

        });
        // Only reservation type 1 offers the nationality choice; for any other type the row is
        // fixed to the foreign layout.
        if (new SharedPrefManager(mContext).getReservationType() == 1) {
            holder.nationality_type.setVisibility(View.VISIBLE);

        } else {
            holder.birthDay_layout.setVisibility(View.GONE);
            holder.nationality_type.setVisibility(View.GONE);
            holder.textViewNational.setVisibility(View.GONE);
            holder.foriegn_nationality_layout.setVisibility(View.VISIBLE);
            holder.national_code.setVisibility(View.GONE);
            // Binding itself forces the passenger to type 2, so under a non-1 reservation type
            // each passenger becomes foreign once its row has been bound.
            book.Passengers.get(holder.passengerItem).NationalityType = 2;
        }

    }

    /**
     * Requests focus only while focus is false and then sets it, so among all error views bound
     * after isInputValid only the first gets focus.
     */
    private void setViewRequestFocus(TextView tv) {
        if (!focus) {
            focus = true;
            tv.requestFocus();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports its own passenger's nationality type as its view type. The holder
        // constructor uses it to decide whether the date and national id watchers are attached.
        return book.Passengers.get(position).getNationalityType();
    }

    @Override
    public int getItemCount() {

        return book.Passengers.size();
    }

    /**
     * Required by AlertDialogueBuilder.OnAlertConfirmListener; confirming the adult-count warning
     * from showAlert takes no action.
     */
    @Override
    public void onAlertConfirmClicked(String tag) {

    }


    /**
     * Asks before deleting a passenger. The last remaining adult cannot be deleted: instead of the
     * confirmation dialog a warning dialog is shown.
     */
    private void showAlert(PassengerInFlight passenger, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setMessage(R.string.delete_question);

        // passengerTypeCounter walks the whole list on each of these three calls; only the adult
        // count affects the decision below.
        int adultCount, childCount, infantCount;
        adultCount = passengerTypeCounter()[0];
        childCount = passengerTypeCounter()[1];
        infantCount = passengerTypeCounter()[2];

        String ageType = passenger.AgeType;
        boolean canDelete;
        switch (ageType) {
            case "ADL":
                // With adultCount at 1 no delete dialog is built at all, so the warning dialog is
                // the only thing the user sees.
                if (adultCount == 1) {
                    canDelete = false;
                    AlertDialogueBuilder alertDialouge = new AlertDialogueBuilder(mContext, mContext.getResources().getString(R.string.adult_cnt_error), 3);
                    alertDialouge.setOnAlertConfirmListener(PassengersAdapter.this, "");
                    alertDialouge.show();
                } else
                    canDelete = true;

                break;
            case "CHD":
                canDelete = true;
                break;
            case "INF":
                canDelete = true;
                break;
            default:
                canDelete = true;
                break;

        }
        // The confirmation dialog closes on an outside touch, which deletes nothing.
        if (canDelete) {
            builder.setPositiveButton(R.string.delete_passenger, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // position is the index passed in when the button was tapped. After removal
                    // the matching UserData counter is decreased so it keeps pace with the list,
                    // and every row is rebound so later holders pick up their new indexes.
                    book.Passengers.remove(position);
                    switch (ageType) {
                        case "ADL":
                            UserData.getInstance().decreaseAdult();
                            break;
                        case "CHD":
                            UserData.getInstance().decreaseChild();
                            break;
                        case "INF":
                            UserData.getInstance().decreaseInfant();
                            break;
                        default:
                            break;
                    }
                    notifyDataSetChanged();
                }
            });

            builder.setNegativeButton(R.string.deny, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Do nothing
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            DialogUtils.setDialogStyle(dialog, mContext);
        }

    }

    /**
     * Returns {adults, children, infants} counted by AgeType, e.g. ADL, ADL, INF gives {2, 0, 1};
     * any other AgeType is not counted.
     */
    public int[] passengerTypeCounter() {
        int[] array = new int[3];
        int adultCount = 0, childCount = 0, infantCount = 0;
        for (PassengerInFlight pax : book.Passengers) {
            switch (pax.AgeType) {
                case "ADL":
                    adultCount++;
                    break;
                case "CHD":
                    childCount++;
                    break;
                case "INF":
                    infantCount++;
                    break;
            }
        }
        array[0] = adultCount;
        array[1] = childCount;
        array[2] = infantCount;
        return array;
    }

    /**
     * One passenger row. Its listeners are installed once here and read passengerItem and
     * passengerHolder when they fire, so they always act on the passenger most recently bound to
     * this holder.
     */
    public class PassengerViewHolder extends RecyclerView.ViewHolder implements CalendarDialogueBuilder.OnDialogClickListener {
        /**
         * Index into book.Passengers set by onBindViewHolder; the watchers and country pickers
         * write to this index.
         */
        int passengerItem;
        PassengerInFlight passengerHolder;
        TextView tvBirthDate;
        TextInputLayout persianFirstName, persianLastName, national_code;
        private final TextView textViewPassportExpirationDateError, textViewForForiegnBirthError;
        private final TextView textViewPlaceOfIssueError, textViewPlaceOfBirthError;
        TextView place_of_birth, passport_place_of_issue, tvHeader;
        EditText etFirstName, etLastName, editTextPersainName, editTextPersianLastName, etNationalId, editPassportNumber;
        TextView tvGender;
        private final TextInputLayout passportExpiryLayout,foreignPassengerBirthDayLayout;
        RadioButton rbMale, rbFemale;
        Button buttonViewPassenger;
        private final Button buttonDeletePassenger;
        private final TextView textViewNational;
        private final EditText birthYear;
        private final EditText birthMonth;
        private final EditText birthDay;
        /**
         * Last dates chosen in the two calendar pickers, copied from the passenger on bind so that
         * reopening a picker starts from the stored date.
         */
        private SimpleDate miladiBirthDay,passportExpiration;
        private final TextView textViewNationalIdError, textViewFirstNameError, textViewLastNameError, textViewDateError, textViewPersianFirstNameError, textViewPersianLastNameError, textViewPassportNumberError;
        RelativeLayout birthDay_layout,autoDate;
        LinearLayout foriegn_nationality_layout,linearLayoutBirthYearAuto,linearLayoutBirthMonthAuto,linearLayoutBirthDayAuto;
        MaterialSpinner nationality_type;
        private TextView birthMonthAuto, birthYearAuto, birthDayAuto;
        private CalendarDialogueBuilder dialogueBuilder;
        /**
         * Records which calendar is open: 1 for the foreign birth date, 2 for the passport expiry.
         * onCalendarConfirmClicked uses it to decide where the picked date goes.
         */
        private int Expiry_or_Birth_Dialog;
        /**
         * viewType is the nationality type from getItemViewType. Together with the reservation
         * type it decides whether the Solar month, day and national id watchers are attached.
         */
        public PassengerViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            persianFirstName = itemView.findViewById(R.id.text_input_pesian_first_name);
            persianLastName = itemView.findViewById(R.id.text_input_persian_last_name);
            textViewPassportExpirationDateError = itemView.findViewById(R.id.passport_expiration_error);
            textViewForForiegnBirthError = itemView.findViewById(R.id.birth_date_error);
            textViewPlaceOfIssueError = itemView.findViewById(R.id.place_of_issue_error);
            textViewPlaceOfBirthError = itemView.findViewById(R.id.place_of_birth_error);
            passportExpiryLayout=itemView.findViewById(R.id.passportExpiryLayout);
            // Each tap builds a new calendar dialog for its mode, registers this holder as
            // listener and opens it on the stored date if there is one.
            passportExpiryLayout.getEditText().setOnClickListener(v -> {
                Expiry_or_Birth_Dialog = 2;
                dialogueBuilder = new CalendarDialogueBuilder(mContext,Expiry_or_Birth_Dialog);
                dialogueBuilder.setOnDialogClickListener(this);

                showPopupCalendar(passportExpiration);
            });
            foreignPassengerBirthDayLayout=itemView.findViewById(R.id.foreignPassengerBirthDayLayout);
            foreignPassengerBirthDayLayout.getEditText().setOnClickListener(v -> {
                Expiry_or_Birth_Dialog = 1;
                dialogueBuilder = new CalendarDialogueBuilder(mContext,Expiry_or_Birth_Dialog);
                dialogueBuilder.setOnDialogClickListener(this);
                showPopupCalendar(miladiBirthDay);
            });
            textViewNational = itemView.findViewById(R.id.national_text);
            TextView birth = itemView.findViewById(R.id.birth);
            birth.setTypeface(Utils.getFont(mContext));
            TextInputLayout textInputPesianFirstName = itemView.findViewById(R.id.text_input_pesian_first_name);
            textInputPesianFirstName.setTypeface(Utils.getFont(mContext));
            TextInputLayout textInputPersianLastName = itemView.findViewById(R.id.text_input_persian_last_name);
            textInputPersianLastName.setTypeface(Utils.getFont(mContext));
            TextInputLayout textInputFirstName = itemView.findViewById(R.id.text_input_first_name);
            textInputFirstName.setTypeface(Utils.getFont(mContext));
            TextInputLayout textInputLastName = itemView.findViewById(R.id.text_input_last_name);
            textInputLastName.setTypeface(Utils.getFont(mContext));
            TextInputLayout text_input_national_id = itemView.findViewById(R.id.text_input_national_id);
            text_input_national_id.setTypeface(Utils.getFont(mContext));
            TextInputLayout input_passport = itemView.findViewById(R.id.input_passport);
            input_passport.setTypeface(Utils.getFont(mContext));
            national_code = itemView.findViewById(R.id.text_input_national_id);
            birthDay_layout = itemView.findViewById(R.id.birth_day_layout);
            foriegn_nationality_layout = itemView.findViewById(R.id.foriegn_nationality_layout);
            nationality_type = itemView.findViewById(R.id.spinner_nationality_type);
            place_of_birth = itemView.findViewById(R.id.spinner_place_of_birth);
            passport_place_of_issue = itemView.findViewById(R.id.spinner_place_of_issue);
            tvHeader = itemView.findViewById(R.id.textView);
            tvHeader.setTypeface(Utils.getFont(mContext));
            buttonViewPassenger = itemView.findViewById(R.id.button_formerly_passenger);
            buttonDeletePassenger = itemView.findViewById(R.id.button_delete_passenger);
            etFirstName = itemView.findViewById(R.id.fname);
            etFirstName.setTypeface(Utils.getFont(mContext));
            // Only persianFilter is set, so these fields lose any input filters the layout
            // declared.
            etFirstName.setFilters(new InputFilter[]{persianFilter});
            etLastName = itemView.findViewById(R.id.lname);
            etLastName.setTypeface(Utils.getFont(mContext));
            etLastName.setFilters(new InputFilter[]{persianFilter});
            etNationalId = itemView.findViewById(R.id.code);
            tvBirthDate = itemView.findViewById(R.id.birth);
            tvGender = itemView.findViewById(R.id.gender);
            tvGender.setTypeface(Utils.getFont(mContext));
            rbMale = itemView.findViewById(R.id.button22);
            rbMale.setTypeface(Utils.getFont(mContext));
            rbFemale = itemView.findViewById(R.id.button21);
            rbFemale.setTypeface(Utils.getFont(mContext));
            editPassportNumber = itemView.findViewById(R.id.passport_number);
            birthYear = itemView.findViewById(R.id.year);
            birthYear.setFilters(Validation.getYearInputFilter());
            birthMonth = itemView.findViewById(R.id.month);
            birthMonth.setFilters(Validation.getMonthInputFilter());
            birthDay = itemView.findViewById(R.id.day);
            birthDay.setFilters(Validation.getDayInputFilter());
            Log.e("TESTING", "PassengerViewHolder: " + !Objects.equals("flavorone", "flavortwo"));
            textViewNationalIdError = itemView.findViewById(R.id.text_view_national_id_error);
            textViewFirstNameError = itemView.findViewById(R.id.text_view_first_name_error);
            textViewLastNameError = itemView.findViewById(R.id.text_view_last_name_error);
            textViewDateError = itemView.findViewById(R.id.text_view_birth_day_error);
            textViewPersianFirstNameError = itemView.findViewById(R.id.text_view_persian_first_name_error);
            textViewPersianLastNameError = itemView.findViewById(R.id.text_view_persian_last_name_error);
            textViewPassportNumberError = itemView.findViewById(R.id.text_view_passport_number_error);
            editTextPersainName = itemView.findViewById(R.id.edit_text_persian_name);
            editTextPersainName.setTypeface(Utils.getFont(mContext));
            // The Persian name fields use the other filter, rejecting input that contains
            // characters from the english_letter resource.
            editTextPersainName.setFilters(new InputFilter[]{englishFilter});
            editTextPersianLastName = itemView.findViewById(R.id.edit_text_persian_family);
            editTextPersianLastName.setTypeface(Utils.getFont(mContext));
            editTextPersianLastName.setFilters(new InputFilter[]{englishFilter});


            buttonDeletePassenger.setTypeface(lightFont);
            buttonViewPassenger.setTypeface(lightFont);
            nationality_type.setItems(Constants.nationalities);
            nationality_type.setTypeface(Utils.getFont(mContext));
            autoDate=itemView.findViewById(R.id.birth_day_layout_auto);
            birthDayAuto = itemView.findViewById(R.id.birth_day_auto);
            birthMonthAuto = itemView.findViewById(R.id.birth_month_auto);
            birthYearAuto = itemView.findViewById(R.id.birth_year_auto);

            // Opens the country list; the chosen name is stored with its code from
            // Constants.getCountryCode and shown in the row. The index is read when the country is
            // picked, not when the list opened.
            itemView.findViewById(R.id.linear_place_birth).setOnClickListener(view -> {

                CountryListFragment countryListFragment = CountryListFragment.newInstance(1);
                countryListFragment.setClickListenerCountrySelect(countryName -> {
                    Utils.hideSoftKeyBoard(place_of_birth);
                    book.Passengers.get(passengerItem).PlaceOfBirth = Constants.getCountryCode(countryName);
                    book.Passengers.get(passengerItem).PlaceOfBirthName = countryName;
                    place_of_birth.setText(book.Passengers.get(passengerItem).PlaceOfBirthName);
                });
                openCountryFragment(countryListFragment, passengerItem);
            });

            itemView.findViewById(R.id.linear_place_issue).setOnClickListener(view -> {
                CountryListFragment countryListFragment = CountryListFragment.newInstance(2);
                countryListFragment.setClickListenerCountrySelect(countryName -> {
                    Utils.hideSoftKeyBoard(passport_place_of_issue);
                    book.Passengers.get(passengerItem).PlaceOfIssue = Constants.getCountryCode(countryName);
                    book.Passengers.get(passengerItem).PlaceOfIssueName = countryName;
                    passport_place_of_issue.setText(book.Passengers.get(passengerItem).PlaceOfIssueName);
                });
                openCountryFragment(countryListFragment, passengerItem);
            });


            // Passes this row's passenger and current index to the delete confirmation.
            buttonDeletePassenger.setOnClickListener(view -> {
                showAlert(passengerHolder, passengerItem);
            });
            rbMale.setOnClickListener(v -> {
                book.Passengers.get(passengerItem).Title = mContext.getString(R.string.mr);
            });
            rbFemale.setOnClickListener(v -> {
                book.Passengers.get(passengerItem).Title = mContext.getString(R.string.ms);
            });

            // The year watcher is attached for every row. It stores the text on both the holder's
            // passenger and the list entry and moves focus to the month after four characters.
            birthYear.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }


                @Override
                public void afterTextChanged(Editable editable) {
                    passengerHolder.setYearOfBirth(editable.toString());
                    book.Passengers.get(passengerItem).setYearOfBirth(editable.toString());

                    if (editable.toString().length() == 4) {
                        birthMonth.requestFocus();
                    }
                }
            });
            // Leaving the year field rebuilds DateOfBirth only when year, month and day are all
            // non-empty; otherwise DateOfBirth keeps its previous value.
            birthYear.setOnFocusChangeListener((view, b) -> {
                if (!b && book.Passengers.size() > 0) {

                    if (!passengerHolder.getYearOfBirth().isEmpty() && !passengerHolder.getMonthOfBirth().isEmpty() && !passengerHolder.getDayOfBirth().isEmpty()) {
                        String birthDate = passengerHolder.getYearOfBirth() + "/" + passengerHolder.getMonthOfBirth() + "/" + passengerHolder.getDayOfBirth();
                        // A four-digit year with two-digit month and day gives 4+1+2+1+2 = 10
                        // characters and is converted by Utils.setShortTimeFromShamsi; a one-digit
                        // month or day gives a shorter string and clears DateOfBirth.
                        if (birthDate.length() == 10) {
                            book.Passengers.get(passengerItem).DateOfBirth = Utils.setShortTimeFromShamsi(birthDate);
                        } else {
                            book.Passengers.get(passengerItem).DateOfBirth = "";
                        }
                    }
                }
            });

            // Reaching exactly nine characters hides the passport error at once; every change is
            // stored, whatever its length.
            editPassportNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() == 9) {
                        book.Passengers.get(passengerItem).setPassportNumberError(false);
                        textViewPassportNumberError.setVisibility(View.GONE);
                    }
                    book.Passengers.get(passengerItem).PassportNumber = editPassportNumber.getText().toString();

                }
            });
            // The month, day and national id watchers are attached only to domestic-type holders
            // under reservation type 1; other holders never store these fields from typing.
            if (viewType == 1 && sharedPrefrencesManager.getReservationType() == 1) {
                birthMonth.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        passengerHolder.setMonthOfBirth(editable.toString());
                        book.Passengers.get(passengerItem).setMonthOfBirth(editable.toString());


                        if (editable.toString().length() == 2) {
                            birthDay.requestFocus();

                        }
                    }
                });
                // On leaving, a single-character month is padded with a leading zero; the
                // resulting setText runs the month watcher again and stores the padded value
                // before the date is combined.
                birthMonth.setOnFocusChangeListener((view, b) -> {
                    if (!b && book.Passengers.size() > 0) {
                        if (birthMonth.getText().length() < 2) {
                            birthMonth.setText("0" + birthMonth.getText());
                        }
                        if (!passengerHolder.getYearOfBirth().isEmpty() && !passengerHolder.getMonthOfBirth().isEmpty() && !passengerHolder.getDayOfBirth().isEmpty()) {
                            String birthDate = passengerHolder.getYearOfBirth() + "/" + passengerHolder.getMonthOfBirth() + "/" + passengerHolder.getDayOfBirth();
                            if (birthDate.length() == 10) {
                                book.Passengers.get(passengerItem).DateOfBirth = Utils.setShortTimeFromShamsi(birthDate);
                            } else {
                                book.Passengers.get(passengerItem).DateOfBirth = "";
                            }
                        }
                    }
                });
                // Same padding and combining as the month field. Its guard compares the list size
                // with passengerItem, while the year and month guards only check that the list is
                // non-empty.
                birthDay.setOnFocusChangeListener((view, b) -> {
                    if (!b && book.Passengers.size() > passengerItem) {
                        if (birthDay.getText().length() < 2) {
                            birthDay.setText("0" + birthDay.getText());
                        }
                        if (!passengerHolder.getYearOfBirth().isEmpty() && !passengerHolder.getMonthOfBirth().isEmpty() && !passengerHolder.getDayOfBirth().isEmpty()) {
                            String birthDate = passengerHolder.getYearOfBirth() + "/" + passengerHolder.getMonthOfBirth() + "/" + passengerHolder.getDayOfBirth();
                            if (birthDate.length() == 10) {
                                book.Passengers.get(passengerItem).DateOfBirth = Utils.setShortTimeFromShamsi(birthDate);
                            } else {
                                book.Passengers.get(passengerItem).DateOfBirth = "";
                            }
                        }
                    }
                });
                birthDay.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        passengerHolder.setDayOfBirth(editable.toString());
                        book.Passengers.get(passengerItem).setDayOfBirth(editable.toString());

                        if (editable.length() == 2) {
                            editPassportNumber.requestFocus();
                        }
                    }
                });


                // A non-empty id that passes the checksum check hides the error immediately; the
                // id is stored on every change, valid or not.
                etNationalId.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable.length() > 0) {
                            if (Utils.checkNationalCodeValidation(editable.toString())) {

                                book.Passengers.get(passengerItem).setNationalCodeError(false);
                                textViewNationalIdError.setVisibility(View.GONE);
                            }
                        }
                        book.Passengers.get(passengerItem).NationalId = etNationalId.getText().toString();
                    }
                });
            }

            // The error is hidden once more than one character is present, matching the length-2
            // rule in isInputValid. Whitespace is stripped before storing, so the stored name can
            // be shorter than what is shown.
            etLastName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 1) {
                        book.Passengers.get(passengerItem).setLastNameError(false);
                        textViewLastNameError.setVisibility(View.GONE);
                    }
                    book.Passengers.get(passengerItem).LastName = etLastName.getText().toString().replaceAll("\\s+", "");
                }
            });
            etFirstName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 1) {
                        book.Passengers.get(passengerItem).setFirstNameError(false);
                        textViewFirstNameError.setVisibility(View.GONE);
                    }
                    book.Passengers.get(passengerItem).FirstName = etFirstName.getText().toString().replaceAll("\\s+", "");
                }
            });
            editTextPersainName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The Persian name error hides only after three or more characters. Unlike the
                    // Latin names, these values are stored as typed, spaces included.
                    if (editable.length() > 2) {
                        book.Passengers.get(passengerItem).setPersianFirstNameError(false);
                        textViewPersianFirstNameError.setVisibility(View.GONE);
                    }
                    book.Passengers.get(passengerItem).PersianFirstName = editTextPersainName.getText().toString();
                }
            });
            editTextPersianLastName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 2) {
                        book.Passengers.get(passengerItem).setPersianLastNameError(false);
                        textViewPersianLastNameError.setVisibility(View.GONE);
                    }
                    book.Passengers.get(passengerItem).PersianLastName = editTextPersianLastName.getText().toString();
                }

            });
            // Forwards this row's index to the listener set with setListener; without that call a
            // tap here has no receiver.
            buttonViewPassenger.setOnClickListener(v -> {
                onItemHeaderClickListener.onItemHeaderClick(passengerItem);
            });

        }

        /**
         * Offers a single-choice list of years from 1402 down to 1300, newest first. Picking one
         * stores it, shows it in the auto field and rebuilds DateOfBirth as the focus listeners
         * do.
         */
        private void showBirthYearDialog(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            builder.setTitle("سال تولد خود را انتخاب کنید.");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_single_choice);
            // The loop bounds are inclusive, giving 103 entries.
            for (int i = 1402; i >= 1300; i--) {
                arrayAdapter.add(String.valueOf(i));
            }
            builder.setNegativeButton("لغو", (dialog, which) -> {
                dialog.dismiss();
            });

            builder.setAdapter(arrayAdapter, (dialog, which) -> {
                String birthDate = arrayAdapter.getItem(which);
                passengerHolder.setYearOfBirth(birthDate);
                book.Passengers.get(passengerItem).setYearOfBirth(birthDate);
                birthYearAuto.setText(birthDate);

                String fullBirthDate= passengerHolder.getYearOfBirth() + "/" + passengerHolder.getMonthOfBirth() + "/" + passengerHolder.getDayOfBirth();

                Log.e("PassengersAdapter", "birthDate:birthDayAuto1 "+fullBirthDate );
                if (!passengerHolder.getYearOfBirth().isEmpty() && !passengerHolder.getMonthOfBirth().isEmpty() && !passengerHolder.getDayOfBirth().isEmpty()) {
                    String expectedBirthDay = passengerHolder.getYearOfBirth() + "/" + passengerHolder.getMonthOfBirth() + "/" + passengerHolder.getDayOfBirth();

                    Log.e("PassengersAdapter", "birthDate:birthDayAuto2 "+expectedBirthDay );

                    if (expectedBirthDay.length() == 10) {
                        book.Passengers.get(passengerItem).DateOfBirth = Utils.setShortTimeFromShamsi(expectedBirthDay);
                    } else {
                        book.Passengers.get(passengerItem).DateOfBirth = "";
                    }

                }


            });

            builder.show();

        }


        /**
         * Lists the twelve month names in order. The chosen index is turned into a two-digit month
         * number before being stored.
         */
        private void showBirthMonthDialog(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("ماه تولد خود را انتخاب کنید.");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice);
            arrayAdapter.add("فروردین");
            arrayAdapter.add("اردیبهشت");
            arrayAdapter.add("خرداد");
            arrayAdapter.add("تیر");
            arrayAdapter.add("مرداد");
            arrayAdapter.add("شهریور");
            arrayAdapter.add("مهر");
            arrayAdapter.add("آبان");
            arrayAdapter.add("آذر");
            arrayAdapter.add("دی");
            arrayAdapter.add("بهمن");
            arrayAdapter.add("اسفند");

            builder.setNegativeButton("لغو", (dialog, which) -> {
                dialog.dismiss();
            });

            // which is zero-based, so the first item gives "1" padded to "01" and the last gives
            // "12".
            builder.setAdapter(arrayAdapter, (dialog, which) -> {
                String birthDate = String.valueOf(which + 1);
                if (birthDate.length() < 2) {
                    birthDate = String.format("0%s", birthDate);
                }
                birthMonthAuto.setText(birthDate);
                passengerHolder.setMonthOfBirth(birthDate);
                book.Passengers.get(passengerItem).setMonthOfBirth(birthDate);

                String fullBirthDate= passengerHolder.getYearOfBirth() + "/" + passengerHolder.getMonthOfBirth() + "/" + passengerHolder.getDayOfBirth();

                Log.e("PassengersAdapter", "birthDate:birthDayAuto1 "+fullBirthDate );
                if (!passengerHolder.getYearOfBirth().isEmpty() && !passengerHolder.getMonthOfBirth().isEmpty() && !passengerHolder.getDayOfBirth().isEmpty()) {
                    String expectedBirthDay = passengerHolder.getYearOfBirth() + "/" + passengerHolder.getMonthOfBirth() + "/" + passengerHolder.getDayOfBirth();

                    Log.e("PassengersAdapter", "birthDate:birthDayAuto2 "+expectedBirthDay );

                    if (expectedBirthDay.length() == 10) {
                        book.Passengers.get(passengerItem).DateOfBirth = Utils.setShortTimeFromShamsi(expectedBirthDay);
                    } else {
                        book.Passengers.get(passengerItem).DateOfBirth = "";
                    }
                }
            });
            builder.show();
        }


        /**
         * Lists days 1 to 31 for every month; this dialog does not limit days by month length.
         */
        private void showBirthDayDialog(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            builder.setTitle("روز تولد خود را انتخاب کنید.");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_single_choice);
            for (int i = 1; i <= 31; i++) {
                arrayAdapter.add(String.valueOf(i));
            }
            builder.setNegativeButton("لغو", (dialog, which) -> {
                dialog.dismiss();
            });

            // Single-digit days are padded, so picking 7 stores "07", which keeps the combined
            // date at 10 characters when year and month are complete.
            builder.setAdapter(arrayAdapter, (dialog, which) -> {
                String birthDate = arrayAdapter.getItem(which);
                if (birthDate.length() < 2) {
                    birthDate = "0" + birthDate;
                }

                birthDayAuto.setText(birthDate);

                passengerHolder.setDayOfBirth(birthDate);
                book.Passengers.get(passengerItem).setDayOfBirth(birthDate);

                String fullBirthDate= passengerHolder.getYearOfBirth() + "/" + passengerHolder.getMonthOfBirth() + "/" + passengerHolder.getDayOfBirth();

                Log.e("PassengersAdapter", "birthDate:birthDayAuto1 "+fullBirthDate );
                if (!passengerHolder.getYearOfBirth().isEmpty() && !passengerHolder.getMonthOfBirth().isEmpty() && !passengerHolder.getDayOfBirth().isEmpty()) {
                    String expectedBirthDay = passengerHolder.getYearOfBirth() + "/" + passengerHolder.getMonthOfBirth() + "/" + passengerHolder.getDayOfBirth();

                    Log.e("PassengersAdapter", "birthDate:birthDayAuto2 "+expectedBirthDay );

                    if (expectedBirthDay.length() == 10) {
                        book.Passengers.get(passengerItem).DateOfBirth = Utils.setShortTimeFromShamsi(expectedBirthDay);
                    } else {
                        book.Passengers.get(passengerItem).DateOfBirth = "";
                    }
                }

            });

            builder.show();

        }

        /**
         * Writes a picked Gregorian date into the passenger, either as birth date or passport
         * expiry. selectedDate.month is treated as zero-based: it goes straight into Calendar.set
         * and gets one added for display.
         */
        @Override
        public void onCalendarConfirmClicked(View view, SimpleDate selectedDate) {
            switch (Expiry_or_Birth_Dialog) {
                case 1:
                    // The shown text is year/month/day without zero padding, so the same date may
                    // appear with one- or two-digit parts.
                    int month = selectedDate.month + 1;
                    miladiBirthDay=selectedDate;
                    foreignPassengerBirthDayLayout.getEditText().setText(selectedDate.year + "/" + month + "/" + (selectedDate.dayOfMonth));
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(selectedDate.year, selectedDate.month, selectedDate.dayOfMonth);
                    PassengerInFlight passengerInFlight = book.Passengers.get(passengerItem);
                    passengerInFlight.MiladiBirthDate = selectedDate.year + "/" + month + "/" + selectedDate.dayOfMonth;

                    SolarCalendar solarCalendar = new SolarCalendar();
                    // The Gregorian birth date is also stored as Solar year, month (1-based) and
                    // day. This lets the date checks in isInputValid work on the same fields for
                    // every passenger.
                    int[] solar = solarCalendar.gregoriantosolar(calendar.getTime());
                    passengerInFlight.setYearOfBirth(String.valueOf(solar[0]));
                    passengerInFlight.setMonthOfBirth(String.valueOf(solar[1]));
                    passengerInFlight.setDayOfBirth(String.valueOf(solar[2]));
                    // DateOfBirth takes the form day, month name, then the last two year digits:
                    // substring(2) of a four-digit year keeps two digits, e.g. year 1990 gives
                    // "90".
                    book.Passengers.get(passengerItem).DateOfBirth = selectedDate.dayOfMonth + Utils.getGregurianMonthName(selectedDate.month + 1) + String.valueOf(selectedDate.year).substring(2);
                    break;

                // The expiry is kept three ways: a short text in the same day-name-year form,
                // milliseconds for the 180-day check in isInputValid, and the year/month/day text
                // in the field.
                case 2:
                    passportExpiration=selectedDate;
                    book.Passengers.get(passengerItem).PassportExpiryDate = selectedDate.dayOfMonth + Utils.getGregurianMonthName(selectedDate.month + 1) + String.valueOf(selectedDate.year).substring(2);

                    Calendar selectedPassportExpiryCalendar = Calendar.getInstance();
                    int passportExpiryMonth = selectedDate.month + 1;
                    selectedPassportExpiryCalendar.set(selectedDate.year, selectedDate.month, selectedDate.dayOfMonth);
                    // As in isInputValid, the Calendar keeps the current time of day, so the
                    // stored millis include the time at which the date was picked.
                    book.Passengers.get(passengerItem).PassportExpiryInMillis = selectedPassportExpiryCalendar.getTimeInMillis();
                    passportExpiryLayout.getEditText().setText(selectedDate.year + "/" + passportExpiryMonth + "/" + selectedDate.dayOfMonth);

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCalendarCancelClicked() {
            System.out.println("PassengerViewHolder.onCancelSupportClicked");

        }

        /**
         * Needs dialogueBuilder to be created first, which both calendar click listeners do. A
         * null date opens the dialog at its default; otherwise the dialog opens on the given date.
         */
        private void showPopupCalendar(SimpleDate simpleDate) {

            if (simpleDate==null)
                dialogueBuilder.show();
            else
                dialogueBuilder.show(simpleDate);

        }
    }

    /**
     * Implemented by the screen hosting the list to react to a row's view-passenger button, given
     * that row's index.
     */
    public static interface OnItemHeaderClickListener {
        void onItemHeaderClick(int position);
    }

    /**
     * Adds the country list over the container R.id.passenger_main of the hosting activity and
     * commits synchronously with commitNow, so the fragment is attached before this method
     * returns.
     */
    private void openCountryFragment(CountryListFragment countryListFragment, int passengerPosition) {
        ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.in_down, R.anim.out_down)
                .add(R.id.passenger_main, countryListFragment)
                .commitNow();
    }


}
