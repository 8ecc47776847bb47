/*
 * Collects passenger and buyer details for the picked flights and turns them into a booking
 * request before moving on to the invoice screen. Passenger rows live in the shared Book singleton
 * and are shown by PassengersAdapter. Rows can be added by age type, or filled from a saved
 * passenger returned by PreviousPassengersActivity. Trip data comes from the UserData singleton
 * and FlightController, and createBookRequestObject fills the request carried by the sticky
 * PickedFlight event. Both the continue button and the discount button run the passenger,
 * duplicate-document and buyer checks first; the discount path then opens a dialog whose result
 * comes back through listener callbacks.
 */
package com.dranotor.bookflight.activities.passenger;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.InvoicePreviewActivity;
import activity.MainActivity;
import com.dranotor.bookflight.activities.ParentActivity;
import com.dranotor.bookflight.activities.PreviousPassengersActivity;
import com.dranotor.bookflight.activities.passenger.viewholders.PassngerActivity_VH;
import com.dranotor.bookflight.adapters.AnimationUtils;
import com.dranotor.bookflight.adapters.FlightPassengerActivityAdapter;
import com.dranotor.bookflight.adapters.MultiDestinationPassengerActivityAdapter;
import com.dranotor.bookflight.adapters.PassengersAdapter;
import com.dranotor.bookflight.calendar.SolarCalendar;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.customView.SnackController;
import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.dialogs.DiscountDialogueBuilder;
import com.dranotor.bookflight.essetials.PickedFlight;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.Book;
import com.dranotor.bookflight.models.Country;
import com.dranotor.bookflight.models.PassengerInFlight;
import com.dranotor.bookflight.models.PaxDocumentNumberSimilarity;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.bookModel.Passenger;
import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.dranotor.bookflight.models.searchModel.Pricing;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the continue button's click handler and as the listener for the view holder, the
 * discount dialog and alert confirmations, so all their callbacks land on this instance.
 */
public class PassengerActivity extends ParentActivity implements View.OnClickListener, PassngerActivity_VH.OnPassengerAVHListener, DiscountDialogueBuilder.OnDiscountDialogListener, AlertDialogueBuilder.OnAlertConfirmListener {


    /**
     * Tag given to the close dialog. onAlertConfirmClicked compares against it to tell a restart
     * confirmation from the discount result dialogs, which pass their own message as the tag.
     */
    private final String RESTART_APP_ACTION = "RESTART_APP_ACTION";
    private final String TAG = "PassengerActivity";
    private RelativeLayout relativeLayoutInformation;
    private PassengersAdapter passengersAdapter;
    public LinearLayoutManager layoutManager;
    private FlightProposal flight;
    private BookRequest bookRequest;
    private FlightProposal returnFlight;
    /**
     * Maps a country code to its name. It is filled once by createCountryDic and read by
     * bindPaxPlacesName when a saved passenger is applied.
     */
    private final HashMap<String, String> countriesDic = new HashMap<>();
    private String strDiscountId;
    private PassngerActivity_VH passngerActivity_vh;
    private SharedPrefManager sharedPrefrencesManager;
    private boolean isDisCountIdMalformed, hasDiscountId = false;
    public RecyclerView passengersList;
    private TextView textViewEmail, textViewEmailError;
    Book book;
    /**
     * Buyer mobile, with the "09" prefix added, and buyer email. buyerIsValidate and onClick
     * refresh them, and createBookRequestObject copies them into the request.
     */
    String email, phone;
    private TextView textViewPhoneNumber, textViewPhoneNumberError;
    private boolean isBuyerValidInfoValid;
    /**
     * Holds the result code from PassengersAdapter.isInputValid. It is compared against
     * PassengersAdapter.IS_INPUT_VALID rather than used as a boolean.
     */
    private int isPassengersInfoValid;
    private UserData userData;
    /**
     * Replaced on each validation by the adapter's duplicate check. Its two flags report repeated
     * national IDs and repeated passport numbers.
     */
    private PaxDocumentNumberSimilarity documentNumberSimilarity = new PaxDocumentNumberSimilarity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
        setContentView(R.layout.activity_passenger);
        overridePendingTransition(R.anim.in_right, R.anim.out_right);

        // Starts with an empty request. createBookRequestObject later replaces it with the one
        // carried by the sticky PickedFlight event.
        bookRequest = new BookRequest();
        passngerActivity_vh = new PassngerActivity_VH(findViewById(R.id.passenger_main));
        passngerActivity_vh.setOnPassengerAVHListener(this);
        sharedPrefrencesManager = new SharedPrefManager(this);

        initialToolbar();
        bindData(savedInstanceState);
        // bindData may already have sent the user to MainActivity. In that case the view binding
        // below is skipped, because it relies on the flight data that was missing.
        if (isFinishing())
            return;
        bindActivity();
        bindDiscountCodeButton();
        setViewPager();
        // The country map must exist before a saved passenger is applied in onActivityResult.
        createCountryDic();
    }


    private void bindDiscountCodeButton() {
        Log.d(TAG, "bindDiscountCodeButton ");
        // The listener validates the whole form before it opens the discount dialog.
        OnDiscountCodeClickListener listener = new OnDiscountCodeClickListener();
        Button btnDiscountCode = findViewById(R.id.btnDiscountCode);
        btnDiscountCode.setOnClickListener(listener);
    }

    /**
     * find countries iso2 codes and full name
     *
     */
    private void createCountryDic() {

        // Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and parses
        // it as a JSON array of Country objects. Each code becomes a key, so a repeated code keeps
        // the last name read. On an IOException the trace is printed and the map stays empty.
        try {
            InputStream ins = getAssets().open("CountriesList.js");
            int size = ins.available();
            byte[] buffer = new byte[size];
            ins.read(buffer);
            ins.close();


            String json = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                json = new String(buffer, StandardCharsets.UTF_8);
            }
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<Country>>() {
            }.getType();
            List<Country> countries = gson.fromJson(json, listType);
            for (Country country : countries) {
                countriesDic.put(country.getCountry_code(), country.getCountry_name());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private void bindData(Bundle savedInstanceState) {

        userData = UserData.getInstance();

        // Trip type 3 is checked against the multi-destination data, and all other types against
        // the regular data. goToMainActivity finishes the activity, and onCreate stops after this
        // method.
        if(userData.getTripType() == 3){

            if (userData.isMultiDestinationObjNull()) {
                goToMainActivity();
            }
        }else if (userData.isNullObj()) {
            goToMainActivity();
        }


        // When the singleton has no departure date and saved state exists, the serialized copy
        // stored under the key " UserData" (leading space included) becomes the singleton again.
        if (userData.getDepartureDate() == null) {
            if (savedInstanceState != null) {
                userData = (UserData) savedInstanceState.getSerializable(" UserData");
                UserData.reInitialInstance(userData);
            }
        }


        // The picked outbound and return flights come from FlightController. A missing outbound
        // flight, or a round trip without a return flight, sends the user back. goToMainActivity
        // does not return, so later checks still run after one fails.
        flight = FlightController.getOurInstance().getOutBound();
        returnFlight = FlightController.getOurInstance().getReturnFlight();

        if (flight == null) {
            goToMainActivity();
        }

        if (returnFlight == null && userData.isRounded()) {
            goToMainActivity();
        }


    }

    /**
     * Starts MainActivity, then finishes this activity together with the activities below it in
     * the task that share its affinity. As a result, back does not lead into the booking flow
     * again.
     */
    private void goToMainActivity() {
        startActivity(new Intent(PassengerActivity.this, MainActivity.class));
        ActivityCompat.finishAffinity(this);
    }

    private void bindActivity() {

        TextView textViewQuestions = findViewById(R.id.text_view_question);
        textViewQuestions.setTypeface(Utils.getFont(this));

        TextView textViewMobileText = findViewById(R.id.mobile_txt);
        textViewMobileText.setTypeface(Utils.getFont(this));

        TextView textViewEmailText = findViewById(R.id.email_txt);
        textViewEmailText.setTypeface(Utils.getFont(this));

        SharedPrefManager manager = new SharedPrefManager(this);
        // Reservation type 2 hides the add-passenger button, so only the rows already in Book can
        // be filled.
        if (manager.getReservationType().intValue() == 2) {
            findViewById(R.id.add_passenger).setVisibility(View.GONE);
        } else {
            findViewById(R.id.add_passenger).setVisibility(View.VISIBLE);
            Button addPassenger = findViewById(R.id.add_passenger);
            addPassenger.setTypeface(Utils.getFont(this));
        }
        passengersAdapter = new PassengersAdapter(this, flight);
        passengersList = findViewById(R.id.list_passengers);
        passengersList.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        passengersList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        passengersList.setLayoutManager(layoutManager);
        // Turning off change animations lets notifyItemChanged, which is used when a saved
        // passenger is applied, redraw a row in place without a cross-fade.
        RecyclerView.ItemAnimator animator = passengersList.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        passengersList.setAdapter(passengersAdapter);
        PassengerActivity activity = this;
        // Each row reports its position. That position travels to PreviousPassengersActivity and
        // back as the "PassengerItems" extra.
        passengersAdapter.setListener(position -> {

            activity.openFormerlyPassengerAcitivity(position);

        });

        textViewEmail = findViewById(R.id.email);
        textViewEmail.setText(Utils.getEmail(this));
        textViewEmailError = findViewById(R.id.email_error);
        textViewPhoneNumberError = findViewById(R.id.mobile_error);
        textViewPhoneNumber = findViewById(R.id.phone);
        textViewPhoneNumber.setTypeface(Utils.getFont(this));
        // The field holds the number without its first two characters. A stored 9-character number
        // is shown as is, and a longer one such as "09123456789" shows as "123456789". Anything
        // shorter leaves the field empty. The "09" prefix is added back before validation.
        if (Utils.getPhoneNumber(this).length() == 9) {
            textViewPhoneNumber.setText(Utils.getPhoneNumber(this));
        } else if (Utils.getPhoneNumber(this).length() > 9) {
            textViewPhoneNumber.setText(Utils.getPhoneNumber(this).substring(2));
        }

        textViewEmail.clearFocus();
        textViewPhoneNumber.clearFocus();

        // These watchers only hide the error label once the text becomes valid; buyerIsValidate is
        // what shows it.
        textViewEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (Utils.checkEmailValidation(s.toString())) {
                        textViewEmailError.setVisibility(View.GONE);
                    }
                }
            }
        });

        textViewPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (Utils.checkPhoneValidation("09" + s)) {
                        textViewPhoneNumberError.setVisibility(View.GONE);
                    }
                }
            }
        });

        relativeLayoutInformation = findViewById(R.id.relative_customer);
        CheckBox checkBox = findViewById(R.id.checkbox_question);
        // Focus is moved to edit_text_fake before the buyer block expands or collapses.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            findViewById(R.id.edit_text_fake).requestFocus();
            if (isChecked) {
                AnimationUtils.expand(relativeLayoutInformation);
            } else {
                AnimationUtils.collapse(relativeLayoutInformation);
            }
        });


        Button btnadvance = findViewById(R.id.btn_advance);
        btnadvance.setOnClickListener(this);
    }


    /**
     * Shows the bold title, hides the step button and toolbar text, and makes the back button
     * finish this activity.
     */
    public void initialToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setTypeface(Utils.getBoldFont(this));
        title.setText(R.string.passangers_info);
        title.setVisibility(View.VISIBLE);

        ImageButton steps = toolbar.findViewById(R.id.three_dots);

        ImageButton navigationFa = toolbar.findViewById(R.id.toolbar_navigation_btn);
        navigationFa.setImageResource(R.drawable.ic_back);
        TextView textView = toolbar.findViewById(R.id.toolbar_txt);
        textView.setVisibility(View.GONE);
        steps.setVisibility(View.INVISIBLE);
        navigationFa.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        navigationFa.setOnClickListener(view ->
                finish()
        );

    }

    /**
     * Applies a saved passenger picked in PreviousPassengersActivity (request code 1) to the row
     * whose index came back in "PassengerItems", defaulting to row 0. The person arrives as JSON
     * under "personPicked" and Gson reads it into SinglePerson. The Book entry at that index is
     * changed in place, then only that row is redrawn. Without a layout manager, a dialog offers
     * to restart instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    int i = data.getIntExtra("PassengerItems", 0);
                    Gson gson = new Gson();
                    SinglePerson person = gson.fromJson(data.getExtras().getString("personPicked"), SinglePerson.class);


                    /**
                     * find the selected item in book
                     */
                    PassengerInFlight passenger = Book.getInstance().Passengers.get(i);

                    if (layoutManager != null) {
                        View viewByPosition = layoutManager.findViewByPosition(i);
                        View edittext_persian_name = viewByPosition.findViewById(R.id.edit_text_persian_name);

                        edittext_persian_name.requestFocus();
                        // Each bindPax helper turns a missing or invalid value into an empty
                        // string. Blank fields on the saved passenger therefore clear the row
                        // rather than leaving null.
                        passenger.FirstName = bindPaxName(person.getEnglishName());
                        passenger.LastName = bindPaxName(person.getEnglishLastName());
                        passenger.PersianFirstName = bindPaxName(person.getPersianName());
                        passenger.PersianLastName = bindPaxName(person.getPersianLastName());
                        passenger.NationalId = bindPaxNationalId(person.getNationalId());
                        // Both birth date fields keep the raw value only when it is longer than 10
                        // characters. The block further down may overwrite MiladiBirthDate with a
                        // slash-separated date.
                        passenger.MiladiBirthDate = bindPaxBirthDate(person.getDateOfBirth());
                        passenger.DateOfBirth = bindPaxBirthDate(person.getDateOfBirth());
                        passenger.Title = bindPaxTitle(person.getTitleId());
                        passenger.PassportNumber = bindPaxPassportNumber(person.getPassportNumber());
                        passenger.PlaceOfBirth = bindPaxPlaces(person.getPlaceOfBirth());
                        // Names are looked up from the codes just stored. A code missing from the
                        // country map gives a null name, while an empty code gives an empty name.
                        passenger.PlaceOfBirthName = bindPaxPlacesName(passenger.PlaceOfBirth);
                        passenger.PlaceOfIssue = bindPaxPlaces(person.getPlaceOfIssue());
                        passenger.PlaceOfIssueName = bindPaxPlacesName(passenger.getPlaceOfIssue());
                        String exDate = "";
                        if (Utils.isStringValid(person.getPassportExpirationDate())) {

                            // A 7-character expiry is first expanded by
                            // Utils.setShortTimeMiladiToLongMildadi and written back to the
                            // person, so the checks below see the longer form. Any time part after
                            // "T" is then dropped and dashes become slashes; for example,
                            // "2027-03-15T00:00:00" becomes "2027/03/15".
                            if (person.getPassportExpirationDate().length() == 7) {
                                String passportExpirationDate = Utils.setShortTimeMiladiToLongMildadi(person.getPassportExpirationDate());
                                person.setPassportExpirationDate(passportExpirationDate);
                            }

                            if (person.getPassportExpirationDate().contains("T")) {
                                exDate = person.getPassportExpirationDate().split("T")[0].replace("-", "/");
                            } else {
                                exDate = person.getPassportExpirationDate().replace("-", "/");
                            }

                            passenger.PassportExpiryDate = exDate;

                        }

                        /**
                         * for convert user passport expiration date to date type
                         */
                        if (isPassPortExpirationDateWellFormatted(person.getPassportExpirationDate())) {
                            // Splits on dashes. For "2027-03-15T00:00:00" this gives year 2027,
                            // month 3, and day 15 from the first two characters of "15T00:00:00".
                            // The simple date gets month 2 because it counts from 0.
                            passenger.PassportExpiryYear = Integer.parseInt(person.getPassportExpirationDate().split("-")[0]);
                            passenger.PassportExpiryMonth = Integer.parseInt(person.getPassportExpirationDate().split("-")[1]);
                            passenger.PassportExpiryDay = Integer.parseInt(person.getPassportExpirationDate().split("-")[2].substring(0, 2));
                            passenger.setPassportExpirySimpleDate(passenger.PassportExpiryYear, passenger.PassportExpiryMonth - 1, passenger.PassportExpiryDay);

                        }

                        // This runs even when the date above was not parsed, in which case the
                        // passenger's existing expiry fields are used. Calendar months count from 0.
                        Calendar cal2 = Calendar.getInstance();
                        cal2.set(passenger.PassportExpiryYear, passenger.PassportExpiryMonth - 1, passenger.PassportExpiryDay);
                        passenger.PassportExpiryInMillis = cal2.getTimeInMillis();


                        // A saved passenger without a phone book ID gets an empty one, which also
                        // replaces any ID the row had.
                        String phoneBookId;
                        if (Utils.isStringValid(person.getPhoneBookId())) {
                            phoneBookId = person.getPhoneBookId();
                        } else {
                            phoneBookId = insertEmptyString();
                        }

                        passenger.setPhoneBookId(phoneBookId);


                        if (Utils.isStringValid(person.getDateOfBirth()) && person.getDateOfBirth().length() >= 10) {
                            // Reads fixed positions of a yyyy-MM-dd prefix, e.g. "1990-05-01..." gives
                            // 1990, May (Calendar month 4) and 1. A passenger saved without a date,
                            // or with a shorter one, keeps the row's birth date fields.
                            Calendar cal = Calendar.getInstance();
                            cal.set(
                                    Integer.parseInt(person.getDateOfBirth().substring(0, 4)),
                                    Integer.parseInt(person.getDateOfBirth().substring(5, 7)) - 1,
                                    Integer.parseInt(person.getDateOfBirth().substring(8, 10))
                            );
                            passenger.BirthDayInMillis = cal.getTimeInMillis();
                            String date;
                            if (isDateOfBirthWellFormatted(person.getDateOfBirth())) {
                                date = person.getDateOfBirth().split("T")[0].replace("-", "/");
                            } else {
                                date = person.getDateOfBirth().replace("-", "/");
                            }
                            passenger.MiladiBirthDate = date;
                            passenger.setBirthdaySimpleDate(date);
                            // The Gregorian birth date is converted with SolarCalendar, and the
                            // resulting year, month and day fill the form's separate birth fields.
                            SolarCalendar solarCalendar = new SolarCalendar();
                            int[] solardate = solarCalendar.gregoriantosolar(cal.getTime());
                            passenger.setYearOfBirth(String.valueOf(solardate[0]));
                            // The converter's month is 1-based, as the form's month field.
                            passenger.setMonthOfBirth(String.valueOf(solardate[1]));
                            passenger.setDayOfBirth(String.valueOf(solardate[2]));
                        }
                        // The passenger is passed as the change payload, and only this row is
                        // notified.
                        passengersAdapter.notifyItemChanged(i, passenger);
                    } else {
                        showCloseDialog();
                    }
                }

            }

        }
    }

    /**
     * Tags the dialog with RESTART_APP_ACTION, so confirming it returns to MainActivity.
     */
    private void showCloseDialog() {
        AlertDialogueBuilder dialogueBuilder = new AlertDialogueBuilder(this, "", 3);
        dialogueBuilder.setOnAlertConfirmListener(this, RESTART_APP_ACTION);
        dialogueBuilder.show();
    }

    /**
     * Returns the country name for a code, or an empty string when the code is empty. A code
     * absent from countriesDic returns null from the map lookup.
     */
    private String bindPaxPlacesName(String placeOfBirth) {
        if (Utils.isStringValid(placeOfBirth)) {

            placeOfBirth = countriesDic.get(placeOfBirth);

        }else {
            placeOfBirth = insertEmptyString();
        }

        return placeOfBirth;
    }

    /**
     * Keeps a valid place code as is; otherwise returns an empty string.
     */
    private String bindPaxPlaces(String place) {

        String s;
        if (Utils.isStringValid(place)) {
            /**
             *
             * has data, has same value
             *
             */
            s = place;

        } else{
            s = insertEmptyString();
        }
        return  s;

    }

    /**
     * Keeps a valid passport number as is; otherwise returns an empty string.
     */
    private String bindPaxPassportNumber(String passportNumber) {

        String  s;
        if (Utils.isStringValid(passportNumber)) {
            /**
             *
             * has data, has same value
             *
             */
            s = passportNumber;

        } else{
            s = insertEmptyString();
        }
        return  s;
    }

    /**
     * Keeps only strings longer than 10 characters, such as "1990-05-01T00:00:00". A bare
     * "1990-05-01" has exactly 10 characters and becomes empty.
     */
    private String bindPaxBirthDate(String dateOfBirth) {

        String s;
        if (Utils.isStringValid(dateOfBirth)) {

            if (dateOfBirth.length() > 10) {
                /**
                 *
                 * complete, has same value
                 *
                 */
                s = dateOfBirth;
            }else{
                s = insertEmptyString();
            }
        } else{
            s = insertEmptyString();
        }
        return  s;
    }

    /**
     * Keeps a valid national ID as is; otherwise returns an empty string.
     */
    private String bindPaxNationalId(String nationalId) {

        String s;
        if (Utils.isStringValid(nationalId)) {
            /**
             *
             * has data, has same value
             *
             */
            s = nationalId;

        } else{
             s = insertEmptyString();
        }
        return  s;
    }

    /**
     * Keeps a valid name as is; otherwise returns an empty string.
     */
    private String bindPaxName(String name) {

        String s;
        if (Utils.isStringValid(name)) {
            /**
             *
             * has data, has same value, return same value
             *
             */
            s = name;

        } else{
            s = insertEmptyString();
        }
        return  s;

    }


    /**
     * Only looks for a "T". The caller uses it to decide whether to cut off the time part before
     * replacing dashes.
     */
    private boolean isDateOfBirthWellFormatted(String dateOfBirth) {
        Log.e(TAG, "isDateOfBirthWellFormatted: " + dateOfBirth);
        return Utils.isStringValid(dateOfBirth) && dateOfBirth.contains("T");
    }

    /**
     * Accepts any valid string that contains a dash. The caller then reads three dash-separated
     * parts, and the third must start with two digits.
     */
    private boolean isPassPortExpirationDateWellFormatted(String passportExpirationDate) {
        return Utils.isStringValid(passportExpirationDate) && passportExpirationDate.contains("-");
    }


    /**
     * Continue button. It first requires at least one passenger, then runs the passenger,
     * duplicate-document and buyer checks together, so each failing check can mark its own fields.
     * Duplicate documents are reported by toasts here, and buyer errors are shown by
     * buyerIsValidate. When everything passes, the rows are redrawn, the request is built and the
     * invoice preview opens.
     */
    @Override
    public void onClick(View view) {

        book = Book.getInstance();
        passengersList.requestFocus();

        phone = "09" + textViewPhoneNumber.getText().toString();
        email = textViewEmail.getText().toString();


        if (book.Passengers.size() == 0) {
            SnackController.getInstance().init(this, getString(R.string.least_one_passenger)).showSnackBar();
            return;
        }

        // IS_INPUT_VALID means every passenger row passed; any other value is treated as invalid.
        isPassengersInfoValid = passengersAdapter.isInputValid();
        Log.e("PassengersAdapter", "isPassengersInfoValid: " + isPassengersInfoValid);
        documentNumberSimilarity = passengersAdapter.hasSameNationalIds();
        isBuyerValidInfoValid = buyerIsValidate();


        if (documentNumberSimilarity.samePassportNumber || documentNumberSimilarity.sameNationalId || (!buyerIsValidate()) || isPassengersInfoValid != PassengersAdapter.IS_INPUT_VALID) {
            if (documentNumberSimilarity.sameNationalId) {
                Toast.makeText(this, getString(R.string.same_nationa_ids), Toast.LENGTH_SHORT).show();
            }
            if (documentNumberSimilarity.samePassportNumber) {
                Toast.makeText(this, getString(R.string.error_same_passportnumber), Toast.LENGTH_SHORT).show();

            }

        } else {
            passengersAdapter.notifyDataSetChanged();
            createBookRequestObject();
            startActivity(new Intent(this, InvoicePreviewActivity.class));
        }


    }

    /**
     * Fills the request carried by the sticky PickedFlight event with buyer contact details and
     * with one outbound and one return Passenger per Book row. The event must already be posted.
     * Reservation type 1 with nationality type 1 uses the national ID as document number.
     * Nationality type 2 uses the passport number as both document and passport. Any other
     * combination leaves those fields unset.
     */
    private void createBookRequestObject() {
        Log.d(TAG, "createBookRequestObject ");
        book = Book.getInstance();

        bookRequest = EventBus.getDefault().getStickyEvent(PickedFlight.class).getRequest();

        bookRequest.setMobile(phone);
        bookRequest.setPhone("");
        bookRequest.setEmailAddress(email);

        List<Passenger> passengers = new ArrayList<>();
        List<Passenger> returnPassengers = new ArrayList<>();

        for (int i = 0; i < book.Passengers.size(); i++) {
            Passenger pass = new Passenger();
            Passenger pas = new Passenger();
            PassengerInFlight passenger = book.Passengers.get(i);

            if (sharedPrefrencesManager.getReservationType().intValue() == 1 &&
                    passenger.getNationalityType() == 1) {

                pass.setNationalityType(1);
                pas.setNationalityType(1);

                pass.setDocumentNumber(passenger.NationalId);
                pas.setDocumentNumber(passenger.NationalId);
                pass.setIranian(true);

            } else if (passenger.getNationalityType() == 2) {

                pass.setNationalityType(2);
                pas.setNationalityType(2);

                pass.setDocumentNumber(passenger.PassportNumber);
                pas.setDocumentNumber(passenger.PassportNumber);

                pass.setPassportNumber(passenger.PassportNumber);
                pas.setPassportNumber(passenger.PassportNumber);

                pass.setIranian(false);
            }

            pass.setEnglishFirstName(passenger.FirstName);
            pas.setEnglishFirstName(passenger.FirstName);

            pass.setEnglishLastName(passenger.LastName);
            pas.setEnglishLastName(passenger.LastName);

            pass.setPersianFirstName(passenger.PersianFirstName);
            pas.setPersianFirstName(passenger.PersianFirstName);

            pass.setPersianLastName(passenger.PersianLastName);
            pas.setPersianLastName(passenger.PersianLastName);

            pass.setPhoneBookId(passenger.getPhoneBookId());
            pas.setPhoneBookId(passenger.getPhoneBookId());

            pass.setBirthDate(passenger.DateOfBirth);
            pas.setBirthDate(passenger.DateOfBirth);


            pass.setPassportExpiryDate(passenger.PassportExpiryDate);
            pas.setPassportExpiryDate(passenger.PassportExpiryDate);

            // Age type numbers index the pricing lists from 0. For example, a "chd" passenger gets
            // 2 and takes the price at index 1.
            int  AgeTypeNumber = getAgeType(passenger.AgeType);

            pass.setAgeType(AgeTypeNumber);
            pas.setAgeType(AgeTypeNumber);

            int TitleNumber = getTitleType(passenger.Title);

            pass.setTitle(TitleNumber);
            pas.setTitle(TitleNumber);

            pass.setPassportExpiryDate(passenger.getPassportExpiryDate());
            pas.setPassportExpiryDate(passenger.getPassportExpiryDate());

            List<Pricing> wentPricing = userData.getWentPricings();
            pass.setTotalPrice(wentPricing.get(AgeTypeNumber - 1).getTotal());

            pass.setPlaceOfBirth(passenger.PlaceOfBirth);
            pass.setPlaceOfBirthName(passenger.PlaceOfBirthName);

            pas.setPlaceOfBirth(passenger.PlaceOfBirth);
            pas.setPlaceOfBirthName(passenger.PlaceOfBirthName);

            pass.setPlaceOfIssue(passenger.PlaceOfIssue);
            pass.setPlaceOfIssueName(passenger.PlaceOfIssueName);

            pas.setPlaceOfIssue(passenger.PlaceOfIssue);
            pas.setPlaceOfIssueName(passenger.PlaceOfIssueName);

            //back
            if (userData.isRounded()) {
                // Return prices are set only for round trips; otherwise the return copies get no
                // total price here.
                List<Pricing> backPricing = userData.getBackPricings();

                pas.setTotalPrice(backPricing.get(AgeTypeNumber - 1).getTotal());
            }

            passengers.add(pass);
            returnPassengers.add(pas);
        }


        // Outbound passengers go to the first transporter entry. The return list is attached to
        // the second entry only for round trips with reservation type 1.
        bookRequest.getTransporterPassengersInfoes().get(0).setPassengers(passengers);

        if (userData.isRounded()) {

            if (new SharedPrefManager(this).getReservationType().intValue() == 1) {
                bookRequest.getTransporterPassengersInfoes().get(1).setPassengers(returnPassengers);
            }

        }



    }

    /**
     * Rejects an empty code and any code shorter than 7 characters, such as "AB123" with 5. In
     * both cases it scrolls to the discount box and shows a toast. Codes of 7 or more characters
     * pass. strDiscountId must already have been set by onYesDiscountId.
     */
    private boolean validateDisCountId() {

        boolean isValid = false;
        if (strDiscountId.length() == 0) {
            /**
             * scroll To Discount Id Text
             */
            passngerActivity_vh.scrollToDiscountIdBox();
            Toast.makeText(this, getString(R.string.enter_discount_id), Toast.LENGTH_SHORT).show();
        } else if (strDiscountId.length() < 7) {
            /**
             * scroll To Discount Id Text
             */
            passngerActivity_vh.scrollToDiscountIdBox();
            Toast.makeText(this, getString(R.string.invalid_format_discountId), Toast.LENGTH_SHORT).show();

        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * "MR" maps to 1, "MRS" and "MS" both map to 2, and any other title maps to 0. A null title
     * throws when switched on.
     */
    private int getTitleType(String title) {
        int TitleNumber = 0;
        switch (title) {
            case "MR":
                TitleNumber = 1;
                break;
            case "MRS":
            case "MS":
                TitleNumber = 2;
                break;

        }
        return TitleNumber;
    }

    /**
     * Case-insensitive. "adl" is 1, "chd" is 2, and every other value, including unknown ones, is
     * 3.
     */
    private int getAgeType(String oldAgeType) {
        int AgeTypeNumber;
        if (oldAgeType.equalsIgnoreCase("adl")) {
            AgeTypeNumber = 1;
        } else if (oldAgeType.equalsIgnoreCase("chd")) {
            AgeTypeNumber = 2;
        } else {
            AgeTypeNumber = 3;
        }
        return AgeTypeNumber;
    }

    /**
     * Stores the prefixed phone and the email in the fields as a side effect. When both are
     * invalid, both error labels show and focus ends on the phone field, because it is requested
     * last.
     */
    private boolean buyerIsValidate() {

        phone = "09" + textViewPhoneNumber.getText().toString();
        email = textViewEmail.getText().toString();

        if (Utils.checkEmailValidation(email) && Utils.checkPhoneValidation(phone)) {
            /**
             * buyer inputs are valid
             */
            return true;

        } else {
            if (!(Utils.checkEmailValidation(email))) {
                textViewEmailError.setVisibility(View.VISIBLE);
                textViewEmail.requestFocus();
            }

            if (!(Utils.checkPhoneValidation(phone))) {
                textViewPhoneNumberError.setVisibility(View.VISIBLE);
                textViewPhoneNumber.requestFocus();

            }
            return false;

        }

    }

    /**
     * Request code 1 is the value onActivityResult checks for.
     */
    private void openFormerlyPassengerAcitivity(int position) {
        Intent intent = new Intent(this, PreviousPassengersActivity.class);
        intent.putExtra("PassengerItems", position);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.in_down, R.anim.out_up);
    }

    /**
     * Shows a dialog with three choices. Each choice adds one row of that age type and dismisses
     * the dialog.
     */
    public void addPassenger(View view) {
        LayoutInflater inflater = getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Typeface typeface = Utils.getFont(this);
        View dialView = inflater.inflate(R.layout.dialog_passengers, null);
        builder.setView(dialView);
        TextView textView_adult = dialView.findViewById(R.id.text_adult);
        AlertDialog dialogBuy = builder.create();
        textView_adult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addAdult(view);
                dialogBuy.dismiss();
            }
        });
        textView_adult.setTypeface(typeface);

        TextView textView_child = dialView.findViewById(R.id.text_child);
        textView_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addChild(view);
                dialogBuy.dismiss();
            }
        });
        textView_child.setTypeface(typeface);

        TextView textView_inf = dialView.findViewById(R.id.text_infant);
        textView_inf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addInfant(view);
                dialogBuy.dismiss();
            }
        });
        textView_inf.setTypeface(typeface);
        dialogBuy.show();

    }

    /**
     * Raises the matching count in UserData as well as adding the row, so the two stay in step.
     */
    public void addAdult(View view) {
        userData.increaseAdult();
        Book.getInstance().Passengers.add(new PassengerInFlight(getString(R.string.adl)));
        passengersAdapter.notifyDataSetChanged();
    }

    public void addChild(View view) {
        userData.increaseChild();
        Book.getInstance().Passengers.add(new PassengerInFlight(getString(R.string.chd)));
        passengersAdapter.notifyDataSetChanged();
    }

    /**
     * Counts rows per type from the adapter, with adults at index 0 and infants at index 2. An
     * infant is refused once infants equal adults; for example, with 2 adults and 2 infants,
     * another infant is rejected.
     */
    public void addInfant(View view) {
        int adult, infant;
        int[] arrayAges = passengersAdapter.passengerTypeCounter();
        adult = arrayAges[0];
        infant = arrayAges[2];
        if (infant == adult) {
            new AlertDialogueBuilder(this, getString(R.string.infant_cnt_error), 3).show();
        } else {
            userData.increaseInfant();
            Book.getInstance().Passengers.add(new PassengerInFlight(getString(R.string.inf)));
            passengersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tabs are created first, because the loop below gets one tab per adapter page and selects tab
     * 0, so there must be at least as many tabs as pages. Trip type 3 uses the multi-destination
     * adapter with the outbound proposal only. The pager follows tab selection, the tabs follow
     * page swipes, and each tab gets a custom text view in the app font.
     */
    private void setViewPager() {
        TabLayout tabLayout = findViewById(R.id.activityTab);
        createTabs(tabLayout);
        final ViewPager viewPager = findViewById(R.id.activityviewPager);

        if(userData.getTripType() == 3){
            viewPager.setAdapter(new MultiDestinationPassengerActivityAdapter(getSupportFragmentManager(), flight));
        }else {
            viewPager.setAdapter(new FlightPassengerActivityAdapter(getSupportFragmentManager(), flight, returnFlight));
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(listener);

        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            Log.d(TAG, "setViewPager: " + i);
            View view = getLayoutInflater().inflate(R.layout.text_tab_layout, null);
            TextView textView = (TextView) view;
            textView.setTypeface(Utils.getFont(this));
            textView.setText(tabLayout.getTabAt(i).getText());
            tabLayout.getTabAt(i).setCustomView(textView);
        }
        tabLayout.getTabAt(0).select();
        viewPager.setRotation(180);
    }

    /**
     * Trip type 3 gets two tabs plus one per extra flight group: 3 groups add a third tab, 4 add a
     * third and a fourth, and any other size keeps two. Other trips get two visible tabs with
     * literal labels when a return flight exists. Otherwise they get one hidden empty tab, so tab
     * 0 still exists for setViewPager.
     */
    private void createTabs(TabLayout tabLayout) {

        if(userData.getTripType() == 3){
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.first_flight)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.second_flight)));

            tabLayout.setVisibility(View.VISIBLE);


            int size = flight.getFlightGroups().size();

            switch (size) {
                case 2: {

                    break;
                }
                case 3: {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.third_flight)));

                    break;
                }
                case 4: {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.third_flight)));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.fourth_flight)));

                    break;
                }
            }

        }else {

            if (returnFlight != null) {
                tabLayout.addTab(tabLayout.newTab().setText("پرواز رفت"));
                tabLayout.addTab(tabLayout.newTab().setText("پرواز برگشت"));


                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
                tabLayout.addTab(tabLayout.newTab().setText(""));
            }
        }


    }

    /**
     * Records the dialog's answer. A yes stores the code both here and as the request's discount
     * ticket ID.
     */
    @Override
    public void onNoDisCountId() {
        hasDiscountId = false;
    }

    @Override
    public void onYesDiscountId(String discountCode) {
        hasDiscountId = true;
        this.strDiscountId = discountCode;
        bookRequest.setDiscountTicketId(discountCode);
    }


    /**
     * Server errors and failures show the message given. Correct and incorrect codes show fixed
     * messages instead.
     */
    @Override
    public void onDiscountCallBack(String message, int status) {
        Log.d(TAG, "onDiscountCallBack ");
        // Statuses not listed here show nothing.
        switch (status) {
            case DiscountDialogueBuilder.SERVER_ERROR:
            case DiscountDialogueBuilder.FAILURE:
                showFailureDiscountLottie(message);
                break;

            case DiscountDialogueBuilder.CORRECT_DISCOUNT:
                showCorrectDiscountLottie();
                break;
            case DiscountDialogueBuilder.INCORRECT_DISCOUNT:
                showInCorrectDiscountLottie();
                break;
        }

    }

    /**
     * Each result dialog is tagged with its own message, so confirming it causes no action in
     * onAlertConfirmClicked.
     */
    private void showFailureDiscountLottie(String message) {

        Log.d(TAG, "showFailureDiscountLottie ");
        AlertDialogueBuilder dialogueBuilder = new AlertDialogueBuilder(this, message, 2);
        dialogueBuilder.setOnAlertConfirmListener(this, message);
        dialogueBuilder.show();

    }

    private void showInCorrectDiscountLottie() {
        Log.d(TAG, "showInCorrectDiscountLottie ");
        AlertDialogueBuilder dialogueBuilder = new AlertDialogueBuilder(this, getString(R.string.incorrect_discount_code), 3);
        dialogueBuilder.setOnAlertConfirmListener(this, getString(R.string.incorrect_discount_code));
        dialogueBuilder.show();
    }

    private void showCorrectDiscountLottie() {
        Log.d(TAG, "showCorrectDiscountLottie ");
        AlertDialogueBuilder dialogueBuilder = new AlertDialogueBuilder(this, getString(R.string.correct_discount_code), 1);
        dialogueBuilder.setOnAlertConfirmListener(this, getString(R.string.correct_discount_code));
        dialogueBuilder.show();
    }


    /**
     * Only the RESTART_APP_ACTION tag leads anywhere; all other tags are ignored.
     */
    @Override
    public void onAlertConfirmClicked(String transName) {
        Log.d(TAG, "onAlertConfirmClicked ");

        if (transName.equals(RESTART_APP_ACTION)) {
            goToMainActivity();
        }
    }

    /**
     * Hands the dialog the current request, which createBookRequestObject has just filled.
     */
    private void createDiscountDialogue() {
        Log.d(TAG, "createDiscountDialogue ");
        DiscountDialogueBuilder discountDialogueBuilder = new DiscountDialogueBuilder(this, bookRequest);
        discountDialogueBuilder.setOnDiscountDialogListener(this);
        discountDialogueBuilder.show();
    }


    /**
     * Discount button handler. It runs the same checks as onClick but reports only the first
     * failure, through a dialog, in this order: passenger rows, buyer, national IDs, passport
     * numbers. When all checks pass, it builds the request and opens the discount dialog.
     */
    private class OnDiscountCodeClickListener implements View.OnClickListener, AlertDialogueBuilder.OnAlertConfirmListener {

        private final String TAG = "OnDiscountCodeClickList";
        private final AlertDialogueBuilder builder;

        /**
         * One alert builder is kept and re-initialised for each message.
         */
        public OnDiscountCodeClickListener() {
            builder = new AlertDialogueBuilder(PassengerActivity.this);
        }

        @Override
        public void onClick(View v) {

            isPassengersInfoValid = passengersAdapter.isInputValid();
            documentNumberSimilarity = passengersAdapter.hasSameNationalIds();
            isBuyerValidInfoValid = buyerIsValidate();
            Log.e(TAG, "onClick:isPassengersInfoValid " + isPassengersInfoValid);
            Log.e(TAG, "onClick:PassengersAdapter.IS_INPUT_VALID -1");

            if (isPassengersInfoValid != PassengersAdapter.IS_INPUT_VALID) {
                createDialogBuilder(getString(R.string.complete_passenger_info));
            } else if (!isBuyerValidInfoValid) {
                createDialogBuilder(getString(R.string.complete_buyer_info));
            } else if (documentNumberSimilarity.sameNationalId) {
                createDialogBuilder(getString(R.string.same_nationa_ids));
            } else if (documentNumberSimilarity.samePassportNumber) {
                createDialogBuilder(getString(R.string.error_same_passportnumber));
            } else{

                createBookRequestObject();
                createDiscountDialogue();

            }

        }

        private void createDialogBuilder(String message) {
            builder.init(PassengerActivity.this, message, 3);
            builder.setOnAlertConfirmListener(this, message);
            builder.show();
        }

        /**
         * Confirming a validation dialog needs no action.
         */
        @Override
        public void onAlertConfirmClicked(String transName) {
            Log.d(TAG, "onAlertConfirmClicked ");
        }
    }

    /**
     *
     *
     * Auxiliary Functions
     *
     *
     */

    private String insertEmptyString() {
        return "";
    }


    /**
     * Title ID 1 gives "MR" and every other ID gives "MS", so getTitleType maps the result back to
     * 1 or 2.
     */
    private String bindPaxTitle(int titleId) {

        String title;

        if(titleId == 1){
            title = "MR";
        }else{
            title = "MS";

        }

        return title;

    }


    /**
     * Reverse of the String overload: 1 gives "ADL", 2 gives "CHD", and anything else gives "INF".
     */
    private String getAgeType(int ageTypeID) {

        String ageType;

        switch (ageTypeID){
            case 1:
                ageType = "ADL";
                break;
            case 2:
                ageType = "CHD";
                break;
            default:
                ageType = "INF";
                break;
        }


        return ageType;

    }


}
