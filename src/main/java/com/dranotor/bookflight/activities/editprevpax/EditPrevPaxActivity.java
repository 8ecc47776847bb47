/*
 * Shows a form for adding a new saved passenger or editing an existing one, and sends the result
 * to the server. When started with a JSON passenger, the screen is in update mode and prefilled
 * from it; without one, it starts from an empty SinglePerson in add mode and shows a notice
 * dialog. Text watchers write name and ID edits straight into the shared person object, and the
 * spinners map their positions to title and passenger-type ids. Picked dates and country codes are
 * held in separate fields and merged into the person only when the button is pressed.
 * EditPreviousPaxNetworkUtils then calls back either to return the server's result with RESULT_OK,
 * or to revert the button and show a toast.
 */
package com.dranotor.bookflight.activities.editprevpax;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.PreviousPassengersActivity;
import com.dranotor.bookflight.calendar.SimpleDate;
import com.dranotor.bookflight.customView.CustomToolbar;
import com.dranotor.bookflight.customView.CustomToolbarContract;
import com.dranotor.bookflight.customView.SnackController;
import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.dialogs.CalendarDialogueBuilder;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.fragments.CountryListFragment;
import com.dranotor.bookflight.models.UpdatePreviousPaxResponse;
import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * The activity itself is the listener for the update button, the toolbar back action, the alert
 * dialog, the calendar dialog, the network callbacks and both spinners.
 */
public class EditPrevPaxActivity extends AppCompatActivity implements View.OnClickListener,
        CustomToolbarContract.NormalContract,
        AlertDialogueBuilder.OnAlertConfirmListener,
        CalendarDialogueBuilder.OnDialogClickListener,
        EditPreviousPaxNetworkUtils.OnEditPreviousPaxNetworkCallback,
        MaterialSpinner.OnItemSelectedListener {

    /**
     * Keys handed to OnPassengerInFoFieldsWatcher, so that setPaxInfo knows which SinglePerson
     * setter receives a field's text.
     */
    private final int FIRST_PERSIAN_NAME_POSITION = 0;
    private final int LAST_PERSIAN_NAME_POSITION = 1;
    private final int FIRST_ENGLISH_NAME_POSITION = 2;
    private final int LAST_ENGLISH_NAME_POSITION = 3;
    /**
     * The value 7 is also passed by the birth date field's click listener, where case 7 opens the
     * birth date calendar; the two uses sit in different switch statements.
     */
    private final int NATIONAL_ID_POSITION = 7;
    private final int PASSPORT_NUMBER_POSITION = 8;
    private final String TAG = "EditPrevPaxActivity";
    private TextInputLayout persianFirstName;
    private TextInputLayout persianLastName;
    private TextInputLayout persianBirthDate;
    private TextInputLayout nationalId;
    private TextInputLayout passportNumber;
    private TextInputLayout birthPlaceOfIssue;
    private TextInputLayout passportPlaceOfIssue;
    private TextInputLayout englishLastName;
    private TextInputLayout englishFirstName;
    private TextInputLayout passportExpirationDate1;
    private CircularProgressButton updateButton;
    /**
     * Raw JSON extra from the launching intent; null means add mode, and it also decides whether
     * the add-mode notice dialog is shown.
     */
    private String toBeEditedPax;
    /**
     * The single object that all edits accumulate in and that is finally sent to the server; in
     * update mode getDataFromIntent replaces this empty instance with the parsed passenger.
     */
    private SinglePerson toBeEditedPersonObject = new SinglePerson();
    private EditPreviousPaxNetworkUtils editPreviousPaxNetworkUtils;
    /**
     * Set once in getDataFromIntent; it picks between the add and update request in
     * manageUpdateAction and decides whether the toolbar gets an edit title.
     */
    private int updateButtonActionType;
    private final int ADD_PREVIOUS_PAX = 1;
    private final int UPDATE_PREVIOUS_PAX = 2;
    /**
     * Assigned to the spinners with setId, so that onItemSelected can tell the two spinners apart
     * by view.getId().
     */
    private final int GENDER_SPINNER_ID = 100;
    private final int AGE_TYPE_SPINNER_ID = 200;
    private MaterialSpinner genderType;
    private MaterialSpinner ageType;
    private final int PLACE_OF_BIRTH_COUNTRY_FRAGMENT_TYPE = 1;
    private final int PLACE_OF_ISSUE_COUNTRY_FRAGMENT_TYPE = 2;
    /**
     * Null until the user picks a country; while null, createSinglePerson keeps the place already
     * stored in the person object.
     */
    private String placeOfBirthCode;
    private String placeOfIssueCode;
    /**
     * Zero until a date field is tapped; it is set just before the dialog is shown, and
     * onCalendarConfirmClicked reads it to route the chosen date.
     */
    private int calendarType = 0;
    private final int BIRTH_DATE_CALENDAR_TYPE = 1;
    private final int PASSPORT_EXPIRATION_DATE_CALENDAR_TYPE = 2;
    /**
     * Shared by both date fields; it is created with the type of whichever calendar is opened
     * first and then reused.
     */
    private CalendarDialogueBuilder calendarDialogueBuilder;
    /**
     * Text of the last confirmed date; null means the person's stored date is sent unchanged.
     */
    private String birthDate;
    private String passportExpirationDate;
    private PreviousPaxUtils previousPaxUtils;

    /**
     * Passing a null person gives an intent whose extra reads back as null, which starts the
     * screen in add mode.
     */
    public static Intent createIntent(Context context, String currentPerson) {
        Intent intent = new Intent(context, EditPrevPaxActivity.class);
        intent.putExtra("TO_BE_EDITED_PAX", currentPerson);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_prev_pax);
        // Must run first: it fixes the mode and the person object that PreviousPaxUtils, the
        // dialog, the toolbar and the prefill all read.
        getDataFromIntent();
        createPreviousPaxUtils();
        // Depends on previousPaxUtils, created just above, for the dialog message.
        showAlertDialog();
        initViews();
        // The prefill needs the views bound by initViews, or the getEditText calls would hit unset
        // fields.
        initViewsBasedOnIntent();
        setUpClickListeners();
        // Watchers are attached after the prefill, so that the setText calls in
        // initViewsBasedOnIntent do not fire afterTextChanged and write the displayed text back
        // into the person object.
        setUpTextWatchers();
        bindUpdateButton();
        bindToolbar();
    }

    /**
     * Informs the user about the fields that are not required when adding a new passenger.
     */
    private void showAlertDialog() {
        // Shown only in add mode, because toBeEditedPax is null only when no passenger was passed
        // in.
        if (toBeEditedPax == null) {
            AlertDialogueBuilder alertDialogueBuilder = new AlertDialogueBuilder(this, previousPaxUtils.getNotImperativeDialogMessage(getString(R.string.unnecessary_field_completion)), 0);
            alertDialogueBuilder.setOnAlertConfirmListener(this, "");
            alertDialogueBuilder.show();
        }
    }

    /**
     * Bind toolbar.
     */
    private void bindToolbar() {
        CustomToolbar toolbar = findViewById(R.id.toolbarEditPrePax);
        // Only update mode gets a custom title, built from the passenger's Persian first name; in
        // add mode the toolbar keeps its default title.
        if (updateButtonActionType == UPDATE_PREVIOUS_PAX)
            toolbar.setCustomToolbarTitle(getResources().getString(R.string.edit) + " اطلاعات " + toBeEditedPersonObject.getPersianName());
        toolbar.setNormalContract(this);
    }

    /**
     * Bind update button.
     */
    private void bindUpdateButton() {
        updateButton = findViewById(R.id.btnEditAdd);
        updateButton.setTypeface(Utils.getFont(this));
        updateButton.setOnClickListener(this);
    }

    /**
     * Get data from intent that activity has called from.
     */
    private void getDataFromIntent() {
        // getStringExtra returns null both when the extra is absent and when it was stored as
        // null, and both lead to add mode.
        toBeEditedPax = getIntent().getStringExtra("TO_BE_EDITED_PAX");
        if (toBeEditedPax != null) {
            updateButtonActionType = UPDATE_PREVIOUS_PAX;
            // The parsed passenger replaces the empty default instance, so every later read and
            // write goes to the parsed data.
            toBeEditedPersonObject = new Gson().fromJson(toBeEditedPax, SinglePerson.class);
        } else
            updateButtonActionType = ADD_PREVIOUS_PAX;
    }

    /**
     * Create {@link PreviousPaxUtils}.
     */
    private void createPreviousPaxUtils() {
        // The null guard keeps the first instance. Because this runs after getDataFromIntent, in
        // update mode the utils receive the parsed passenger and not the empty default.
        if (previousPaxUtils == null) previousPaxUtils = new PreviousPaxUtils(toBeEditedPersonObject);
    }

    /**
     * Open a fragment include list of countries.
     *
     * @param placeType place of birth or issue
     */
    private void openCountryListFragment(int placeType) {
        CountryListFragment countryListFragment = CountryListFragment.newInstance(placeType);
        // The lambda captures placeType, so a pick in the birth-place list and a pick in the
        // issue-place list update different fields; the keyboard is hidden before the result is
        // applied.
        countryListFragment.setClickListenerCountrySelect(value -> {
            Utils.hideSoftKeyBoard(updateButton);
            setCountryCode(placeType, value);
        });
        // commitNow adds the list synchronously on top of the root layout, with slide-in and
        // slide-out animations.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.in_down, R.anim.out_down).add(R.id.activity_edit_prev_pax, countryListFragment).commitNow();
    }

    /**
     * @param placeType   {@link #PLACE_OF_BIRTH_COUNTRY_FRAGMENT_TYPE}
     *                    {@link #PLACE_OF_ISSUE_COUNTRY_FRAGMENT_TYPE}
     * @param countryName country name to be displayed.
     */
    private void setCountryCode(int placeType, String countryName) {
        switch (placeType) {
            case PLACE_OF_BIRTH_COUNTRY_FRAGMENT_TYPE:
                // The field shows the country name, while the code looked up from that name is
                // what createSinglePerson later writes into the person.
                placeOfBirthCode = Constants.getCountryCode(countryName);
                birthPlaceOfIssue.getEditText().setText(countryName);
                break;
            case PLACE_OF_ISSUE_COUNTRY_FRAGMENT_TYPE:
                placeOfIssueCode = Constants.getCountryCode(countryName);
                passportPlaceOfIssue.getEditText().setText(countryName);
                break;
        }
    }

    /**
     * Show calendar of expiration date of the passport.
     */
    private void showPassportExpirationDateCalendar() {
        if (calendarDialogueBuilder == null) {
            calendarDialogueBuilder = new CalendarDialogueBuilder(this, PASSPORT_EXPIRATION_DATE_CALENDAR_TYPE);
            calendarDialogueBuilder.setOnDialogClickListener(this);
        }
        // Opens the dialog with the person's stored expiration date, converted into a SimpleDate
        // by PreviousPaxUtils.
        calendarDialogueBuilder.show(previousPaxUtils.getPassportExpirationDateSimpleDate(toBeEditedPersonObject));
    }

    /**
     * Show calendar to select birth date.
     */
    private void showBirthDateCalendar() {
        if (calendarDialogueBuilder == null) {
            calendarDialogueBuilder = new CalendarDialogueBuilder(this, BIRTH_DATE_CALENDAR_TYPE);
            calendarDialogueBuilder.setOnDialogClickListener(this);
        }
        // Same as the expiration calendar, but with the stored birth date. Which field receives
        // the result depends on calendarType, not on the type the shared builder was created with.
        calendarDialogueBuilder.show(previousPaxUtils.getBirthDateSimpleDate(toBeEditedPersonObject));
    }

    @Override
    public void onClick(View v) {
        // The loading animation runs until a network callback ends it: onSuccess finishes it, and
        // onFailure or onServerError reverts it.
        updateButton.startAnimation();
        // Created on the first press and reused on later presses, for example a retry after a
        // failure.
        if (editPreviousPaxNetworkUtils == null) {
            editPreviousPaxNetworkUtils = new EditPreviousPaxNetworkUtils(this);
            editPreviousPaxNetworkUtils.setOnEditPreviousPaxNetworkCallback(this);
        }
        manageUpdateAction();
    }

    /**
     * Send add or update request to server.
     */
    private void manageUpdateAction() {
        // Pending dates and country codes exist only in activity fields until this merge, so it
        // must run before either request is sent.
        createSinglePerson();
        switch (updateButtonActionType) {
            case UPDATE_PREVIOUS_PAX:
                editPreviousPaxNetworkUtils.updatePreviousPax(toBeEditedPersonObject);
                break;
            case ADD_PREVIOUS_PAX:
                editPreviousPaxNetworkUtils.addPreviousPax(toBeEditedPersonObject);
                break;
        }
    }

    /**
     * Copies the selected place codes and dates into the edited {@link SinglePerson}.
     */
    private void createSinglePerson() {
        // A country code overwrites the person's place only when the user picked one in this
        // session.
        if (placeOfBirthCode != null)
            toBeEditedPersonObject.setPlaceOfBirth(placeOfBirthCode);
        if (placeOfIssueCode != null)
            toBeEditedPersonObject.setPlaceOfIssue(placeOfIssueCode);
        if (toBeEditedPersonObject != null)
            toBeEditedPersonObject.setPhoneBookId(toBeEditedPersonObject.getPhoneBookId());
        // A confirmed calendar date wins; otherwise the date loaded from the intent is kept. For
        // example, editing a passenger without opening the birth date calendar sends the original
        // birth date unchanged.
        if (birthDate != null)
            toBeEditedPersonObject.setDateOfBirth(birthDate);
        else if (toBeEditedPersonObject != null)
            toBeEditedPersonObject.setDateOfBirth(toBeEditedPersonObject.getDateOfBirth());
        else
            toBeEditedPersonObject.setDateOfBirth("");
        if (passportExpirationDate != null)
            toBeEditedPersonObject.setPassportExpirationDate(passportExpirationDate);
        else if (toBeEditedPersonObject != null)
            toBeEditedPersonObject.setPassportExpirationDate(toBeEditedPersonObject.getPassportExpirationDate());
        else
            toBeEditedPersonObject.setPassportExpirationDate("");
    }

    @Override
    public void onBackClicked() {
        // Delegates to the system back handling; no result is set here, so the caller does not
        // receive RESULT_OK.
        Log.d(TAG, "onBackClicked ");
        onBackPressed();
    }

    /**
     * The alert is only informational in add mode, so confirming it needs no action.
     */
    @Override
    public void onAlertConfirmClicked(String value) {

    }

    @Override
    public void onCalendarConfirmClicked(View view, SimpleDate date) {
        // calendarType was set by OnPassengerFieldClickListener just before the dialog opened, so
        // it tells which date field this confirmation belongs to.
        switch (calendarType) {
            case BIRTH_DATE_CALENDAR_TYPE:
                // The date is kept as a string for display and is copied into the person object
                // only when createSinglePerson runs on submit.
                birthDate = date.toString();
                persianBirthDate.getEditText().setText(birthDate);
                break;
            case PASSPORT_EXPIRATION_DATE_CALENDAR_TYPE:
                passportExpirationDate = date.toString();
                passportExpirationDate1.getEditText().setText(passportExpirationDate);
                break;
        }
    }

    /**
     * Cancelling leaves any previously chosen date and the displayed text as they were.
     */
    @Override
    public void onCalendarCancelClicked() {

    }

    @Override
    public void onSuccess(UpdatePreviousPaxResponse updatePreviousPaxResponse) {
        Log.d(TAG, "onSuccess ");
        // Ends the loading state with a check icon on the primary colour before the screen closes.
        updateButton.doneLoadingAnimation(getResources().getColor(R.color.colorPrimary),
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
        // The server's result object is handed back to the launching screen through the result
        // intent, and then the activity finishes.
        Intent intent = PreviousPassengersActivity.createIntent(this, updatePreviousPaxResponse.getResultObject());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailure(String errorMessage) {
        Log.d(TAG, "onFailure ");
        // Reverting restores the button so the user can retry; the person object keeps all edits
        // made so far.
        updateButton.revertAnimation();
        Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onServerError() {
        Log.d(TAG, "onServerError ");
        updateButton.revertAnimation();
        // A fixed Persian apology shown when the server cannot answer, unlike onFailure, which
        // shows the server's own message.
        Toast toast = Toast.makeText(this, " با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.", Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Binds every view before anything reads them. English name fields get filter, Persian name
     * fields get filter2, and the date and place fields are set up later with click listeners.
     */
    private void initViews() {
        bindPersianFirstName();
        bindPersianLastName();
        bindEnglishFirstName();
        bindEnglishLastName();
        bindPersianBirthDate();
        bindNationalId();
        bindPassportNumber();
        bindPassportPlaceOfIssue();
        bindPlaceOfIssue();
        bindPassportExpirationDate();
        bindAgeTypeSpinner();
        bindGenderTypeSpinner();
    }

    private void bindPassportExpirationDate() {
        passportExpirationDate1 = findViewById(R.id.passportExpirationDate);
        setTypeFce(passportExpirationDate1);
    }

    private void bindPlaceOfIssue() {
        birthPlaceOfIssue = findViewById(R.id.birthPlaceOfIssue);
        setTypeFce(birthPlaceOfIssue);
    }

    private void bindPassportPlaceOfIssue() {
        passportPlaceOfIssue = findViewById(R.id.passportPlaceOfIssue);
        setTypeFce(passportPlaceOfIssue);
    }

    private void bindPassportNumber() {
        passportNumber = findViewById(R.id.passportNumber);
        setTypeFce(passportNumber);
    }

    private void bindNationalId() {
        nationalId = findViewById(R.id.nationalId);
        setTypeFce(nationalId);
    }

    private void bindPersianBirthDate() {
        persianBirthDate = findViewById(R.id.persianBirthDate);
        setTypeFce(persianBirthDate);
    }

    private void bindEnglishLastName() {
        englishLastName = findViewById(R.id.englishLastName);
        // setFilters replaces any filters the EditText already had, such as a maximum length from
        // the layout, with only this character filter.
        englishLastName.getEditText().setFilters(new InputFilter[]{filter});
        setTypeFce(englishLastName);
    }

    private void bindEnglishFirstName() {
        englishFirstName = findViewById(R.id.englishFirstName);
        englishFirstName.getEditText().setFilters(new InputFilter[]{filter});
        setTypeFce(englishFirstName);
    }

    private void bindPersianLastName() {
        persianLastName = findViewById(R.id.persianLastName);
        persianLastName.getEditText().setFilters(new InputFilter[]{filter2});
        setTypeFce(persianLastName);
    }

    private void bindPersianFirstName() {
        persianFirstName = findViewById(R.id.persianFirstName);
        persianFirstName.getEditText().setFilters(new InputFilter[]{filter2});
        setTypeFce(persianFirstName);
    }

    /**
     * Items come from Constants.genders; their order must match the index-to-titleId mapping in
     * setGenderPassenger and initGenderType.
     */
    private void bindGenderTypeSpinner() {
        genderType = findViewById(R.id.genderSpinner);
        genderType.setTypeface(Utils.getFont(this));
        genderType.setTextColor(getResources().getColor(R.color.black));
        genderType.setItems(Constants.genders);
        // Overrides the layout id with GENDER_SPINNER_ID, so onItemSelected can recognise this
        // spinner.
        genderType.setId(GENDER_SPINNER_ID);
        genderType.setOnItemSelectedListener(this);
    }

    /**
     * Items come from Constants.AGE_TYPES; their order must match the index-to-passengerTypeId
     * mapping in setAgeType and initAgeType.
     */
    private void bindAgeTypeSpinner() {
        ageType = findViewById(R.id.ageTypeSpinner);
        ageType.setTypeface(Utils.getFont(this));
        ageType.setTextColor(getResources().getColor(R.color.black));
        ageType.setItems(Constants.AGE_TYPES);
        ageType.setId(AGE_TYPE_SPINNER_ID);
        ageType.setOnItemSelectedListener(this);
    }

    /**
     * Applies the app font both to the floating label of the layout and to the text inside its
     * EditText.
     */
    private void setTypeFce(TextInputLayout textInputLayout) {
        textInputLayout.setTypeface(Utils.getFont(this));
        textInputLayout.getEditText().setTypeface(Utils.getFont(this));
    }

    /**
     * In add mode this displays whatever the new SinglePerson's getters return, since no passenger
     * was parsed.
     */
    private void initViewsBasedOnIntent() {
        persianFirstName.getEditText().setText(toBeEditedPersonObject.getPersianName());
        persianLastName.getEditText().setText(toBeEditedPersonObject.getPersianLastName());
        englishFirstName.getEditText().setText(toBeEditedPersonObject.getEnglishName());
        englishLastName.getEditText().setText(toBeEditedPersonObject.getEnglishLastName());
        persianBirthDate.getEditText().setText(toBeEditedPersonObject.getDateOfBirth());
        nationalId.getEditText().setText(toBeEditedPersonObject.getNationalId());
        passportNumber.getEditText().setText(toBeEditedPersonObject.getPassportNumber());
        // Place fields show the stored value from the person object as it is, whereas a newly
        // picked place shows the country name.
        passportPlaceOfIssue.getEditText().setText(toBeEditedPersonObject.getPlaceOfIssue());
        birthPlaceOfIssue.getEditText().setText(toBeEditedPersonObject.getPlaceOfBirth());
        passportExpirationDate1.getEditText().setText(toBeEditedPersonObject.getPassportExpirationDate());
        initAgeType();
        initGenderType();
    }

    /**
     * Init the selected item of the gender spinner.
     */
    private void initGenderType() {
        // Maps titleId 1 to index 0 and 2 to index 1; any other value leaves the spinner at its
        // default selection.
        if (toBeEditedPersonObject != null)
            switch (toBeEditedPersonObject.getTitleId()) {
                case 1:
                    genderType.setSelectedIndex(0);
                    break;
                case 2:
                    genderType.setSelectedIndex(1);
                    break;
            }
    }

    /**
     * Init the selected item of the age type spinner.
     */
    private void initAgeType() {
        // Maps passengerTypeId 1, 2 and 3 to indexes 0, 1 and 2. For example, a stored
        // passengerTypeId of 3 selects the third age type; any other value leaves the default.
        if (toBeEditedPersonObject != null)
            switch (toBeEditedPersonObject.getPassengerTypeId()) {
                case 1:
                    ageType.setSelectedIndex(0);
                    break;
                case 2:
                    ageType.setSelectedIndex(1);
                    break;
                case 3:
                    ageType.setSelectedIndex(2);
                    break;
            }
    }


    private void setUpClickListeners() {
        // Keys 7, 9, 10 and 11 are routed by OnPassengerFieldClickListener. The birth date field
        // passes NATIONAL_ID_POSITION, whose value 7 matches the birth date case.
        persianBirthDate.getEditText().setOnClickListener(new OnPassengerFieldClickListener(NATIONAL_ID_POSITION));
        birthPlaceOfIssue.getEditText().setOnClickListener(new OnPassengerFieldClickListener(9));
        passportPlaceOfIssue.getEditText().setOnClickListener(new OnPassengerFieldClickListener(10));
        passportExpirationDate1.getEditText().setOnClickListener(new OnPassengerFieldClickListener(11));
    }

    private void setUpTextWatchers() {
        // Only the six free-text fields get watchers; dates and places are set through dialogs and
        // the country list instead.
        persianFirstName.getEditText().addTextChangedListener(new OnPassengerInFoFieldsWatcher(FIRST_PERSIAN_NAME_POSITION));
        persianLastName.getEditText().addTextChangedListener(new OnPassengerInFoFieldsWatcher(LAST_PERSIAN_NAME_POSITION));
        englishFirstName.getEditText().addTextChangedListener(new OnPassengerInFoFieldsWatcher(FIRST_ENGLISH_NAME_POSITION));
        englishLastName.getEditText().addTextChangedListener(new OnPassengerInFoFieldsWatcher(LAST_ENGLISH_NAME_POSITION));
        nationalId.getEditText().addTextChangedListener(new OnPassengerInFoFieldsWatcher(NATIONAL_ID_POSITION));
        passportNumber.getEditText().addTextChangedListener(new OnPassengerInFoFieldsWatcher(PASSPORT_NUMBER_POSITION));
    }

    /**
     * Opens the picker that matches the key given at construction; all four keys are literal
     * values matched in the switch below.
     */
    private class OnPassengerFieldClickListener implements View.OnClickListener {
        private final int fieldPosition;

        public OnPassengerFieldClickListener(int fieldPosition) {
            this.fieldPosition = fieldPosition;
        }

        @Override
        public void onClick(View v) {
            // For example, tapping the passport expiry field (key 11) first sets calendarType to
            // the expiration type and then shows the calendar, so the confirmation lands in
            // passportExpirationDate.
            switch (fieldPosition) {

                case 7:
                    calendarType = BIRTH_DATE_CALENDAR_TYPE;
                    showBirthDateCalendar();
                    break;
                case 11:
                    calendarType = PASSPORT_EXPIRATION_DATE_CALENDAR_TYPE;
                    showPassportExpirationDateCalendar();
                    break;
                case 9:
                    openCountryListFragment(PLACE_OF_BIRTH_COUNTRY_FRAGMENT_TYPE);
                    break;
                case 10:
                    openCountryListFragment(PLACE_OF_ISSUE_COUNTRY_FRAGMENT_TYPE);
                    break;
            }
        }
    }

    /**
     * Writes every change in its field into the person object as it happens, so at submit time the
     * object already holds the current text.
     */
    private class OnPassengerInFoFieldsWatcher implements TextWatcher {
        int holderPosition = 0;

        public OnPassengerInFoFieldsWatcher(int holderPosition) {
            this.holderPosition = holderPosition;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Also fires for programmatic setText calls, which is why onCreate attaches these
            // watchers only after the prefill.
            setPaxInfo(holderPosition, editable.toString());
        }

        private void setPaxInfo(int fieldPosition, String value) {
            // Keys other than the six listed positions fall through and change nothing.
            switch (fieldPosition) {
                case FIRST_PERSIAN_NAME_POSITION:
                    toBeEditedPersonObject.setPersianName(value);
                    break;
                case LAST_PERSIAN_NAME_POSITION:
                    toBeEditedPersonObject.setPersianLastName(value);
                    break;
                case FIRST_ENGLISH_NAME_POSITION:
                    toBeEditedPersonObject.setEnglishName(value);
                    break;
                case LAST_ENGLISH_NAME_POSITION:
                    toBeEditedPersonObject.setEnglishLastName(value);
                    break;
                case NATIONAL_ID_POSITION:
                    toBeEditedPersonObject.setNationalId(value);
                    break;
                case PASSPORT_NUMBER_POSITION:
                    toBeEditedPersonObject.setPassportNumber(value);
                    break;
            }
        }
    }


    /**
     * Rejects Persian letters in the English name fields.
     */
    private final InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The blocked characters are read from a string resource on every call, so the allowed
            // set can be changed in resources without touching this code.
            String blockCharacterSet = getResources().getString(R.string.persian_letter);
            String position = source.subSequence(start, end).toString();
            // Every character of the inserted text is checked. Returning "" drops the whole
            // insertion and null keeps it as typed. For example, a pasted "abc" containing a
            // blocked letter anywhere is rejected in full.
            if (Utils.containsBlocked(position, blockCharacterSet)) {
                // Explains the rejection to the user with a snackbar, since the dropped text would
                // otherwise vanish silently.
                SnackController.getInstance().init(EditPrevPaxActivity.this, getResources().getString(R.string.warning_persian)).showSnackBar();
                return "";
            }
            return null;
        }

    };


    /**
     * Rejects English letters in the Persian name fields.
     */
    private final InputFilter filter2 = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String blockCharacterSet = getResources().getString(R.string.english_letter);
            String position = source.subSequence(start, end).toString();
            // As in filter, any blocked character in the insertion causes the whole insertion to
            // be dropped.
            if (Utils.containsBlocked(position, blockCharacterSet)) {
                // Shows the English-letter warning, the counterpart of the one used by filter.
                SnackController.getInstance().init(EditPrevPaxActivity.this, getResources().getString(R.string.warning_english)).showSnackBar();
                return "";
            }
            return null;
        }

    };

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        // The spinners are told apart by the ids set in their bind methods, not by their layout
        // ids.
        switch (view.getId()) {
            case GENDER_SPINNER_ID:
                setGenderPassenger(position);
                break;
            case AGE_TYPE_SPINNER_ID:
                setAgeType(position);
                break;
        }
    }

    /**
     * Inverse of initAgeType: position 0 gives passengerTypeId 1, 1 gives 2 and 2 gives 3. For
     * example, choosing the third age item stores passengerTypeId 3.
     */
    private void setAgeType(int position) {
        switch (position) {
            case 0:
                toBeEditedPersonObject.setPassengerTypeId(1);
                break;
            case 1:
                toBeEditedPersonObject.setPassengerTypeId(2);
                break;
            case 2:
                toBeEditedPersonObject.setPassengerTypeId(3);
                break;
        }
    }

    /**
     * Inverse of initGenderType: position 0 stores titleId 1 and position 1 stores titleId 2; any
     * other position changes nothing.
     */
    private void setGenderPassenger(int position) {
        switch (position) {
            case 0:
                toBeEditedPersonObject.setTitleId(1);
                break;
            case 1:
                toBeEditedPersonObject.setTitleId(2);
                break;
        }
    }
}
