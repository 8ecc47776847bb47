/*
 * Builds the search form's views and wires their listeners. Each choice is kept in the UserData
 * singleton, and the flight class also in the static Constants.FILTER_SEARCH_CLASS_TYPE. City
 * pickers and the calendar are started through the host activity. getReturnDate, the date-label
 * setters and changeSource/changeDestination are the public hooks for handling those results. Leg
 * pickers are started from the fragment itself, so their results return to onActivityResult, which
 * routes them by request code into the legs list; setMultiDestinationTrip then validates the legs
 * and turns them into the trip UserData holds.
 */
package fragments.MainFragment;

import activity.MainActivity;

import adapters.FlightClassAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranotor.bookflight.activities.AirportsActivity;
import com.dranotor.bookflight.activities.FlightClassAndPaxCountActivity;
import com.dranotor.bookflight.calendar.CalendarActivity;
import com.dranotor.bookflight.calendar.Roozh;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.dialogs.FlightClassDialogBuilder;
import com.dranotor.bookflight.dialogs.PassengerCountDialogBuilder;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.City;
import com.dranotor.bookflight.models.FlightClassPaxCount;
import com.dranotor.bookflight.models.Origin;
import com.dranotor.bookflight.models.OriginDestinationInformation;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.multidestination.MultiDestinationRowItem;
import com.dranotor.bookflight.models.multidestination.MultiDestinationRowItemErrorHandler;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.bahamro.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flight search form for one flight type. Every choice is written to the shared UserData instance,
 * so the choices outlive this view. Type 1 hides the flight class row and type 2 shows it, with a
 * third trip choice, multi-destination: 2 to 4 legs, each with its own pickers.
 */
public class MainFragment extends Fragment implements MainFragment_VH.OnMFViewHolderClickListener,
    PassengerCountDialogBuilder.OnPassengersDialogListener,
    FlightClassDialogBuilder.OnFlightClassCheckedListener {
  /**
   * Key under which newInstance stores the flight type that onCreate reads back.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private static final String TAG = "MainFragment";
  /**
   * 1 or 2 from the arguments; it stays 0 when none were given, and then no branch of the
   * class-row switch runs and cityClick takes its non-1 branch.
   */
  private int typeOfFlight;
  private UserData userData;
  private View view;
  /**
   * True after the return-date button or the round-trip choice, false after the departure-date
   * button or one-way; getReturnDate exposes it.
   */
  private boolean returnDate = false;
  private TextView originChoose;
  private TextView destinationChoose;
  private TextView orginCode;
  TextView destinationCode;
  private TextView setDateBtn;
  private TextView setReturnDateBtn;
  private TextView miladiDate;
  private TextView miladiDateBack;
  private ImageButton reverse;
  private RadioButton radioButtonTwoWay;
  private RadioButton radioButtonMulti;
  /**
   * Request codes of the leg pickers this fragment starts; the leg's index is added, so 331 is the
   * second leg's date.
   */
  private static final int LEG_ORIGIN = 310;
  private static final int LEG_DESTINATION = 320;
  private static final int LEG_DATE = 330;
  private static final int LEG_CLASS_PAX = 340;
  /**
   * Legs of the multi-destination trip in display order; the add and remove buttons keep it
   * between 2 and 4, and a leg's position is the last digit of its picker request codes.
   */
  private final List<MultiDestinationRowItem> legs = new ArrayList<>();
  /** The class and passenger counts each leg's picker returned; the search sends the first leg's. */
  private final Map<MultiDestinationRowItem, FlightClassPaxCount> legClassPax = new HashMap<>();
  private LinearLayout legRows;
  /**
   * Both dialog builders are created on first use and reused afterwards, so the counts and class
   * passed to their constructors are the values at the first open.
   */
  private PassengerCountDialogBuilder passengerCountDialogBuilder;
  private FlightClassDialogBuilder flightClassDialogBuilder;
  private MainFragment_VH viewHolder;
  /**
   * Picks a request code by field and flight type: origin 100 for type 1 and 102 otherwise,
   * destination 200 or 202; a view with another id leaves 0. The picker is started from the
   * activity, so its result goes to the activity's onActivityResult, not this fragment's.
   */
  private View.OnClickListener cityClick = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      int requestCode = 0;
      switch (view.getId()) {
        case R.id.information_choose_destination: {
          if (typeOfFlight == 1) {
            requestCode = 200;
          }
          else {
            requestCode = 202;
          }
          break;
        }
        case R.id.information_choose_origin: {
          if (typeOfFlight == 1) {
            requestCode = 100;
          }
          else {
            requestCode = 102;
          }
          break;
        }
      }
      if (typeOfFlight == 1)
        getActivity().startActivityForResult(AirportsActivity.createIntent(getActivity(), 1), requestCode);
      else
        getActivity().startActivityForResult(AirportsActivity.createIntent(getActivity(), 2), requestCode);
    }
  };

  public MainFragment() {
  }

  /**
   * Only the flight type is stored, in the arguments, which survive the fragment being recreated.
   */
  public static MainFragment newInstance(int typeOfFlight) {
    MainFragment fragment = new MainFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PARAM1, typeOfFlight);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      typeOfFlight = getArguments().getInt(ARG_PARAM1);
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // UserData must be fetched before bindViews, which reads and writes it right away.
    view = inflater.inflate(R.layout.fragment_main, container, false);
    userData = UserData.getInstance();
    bindViews();
    return view;
  }

  private void bindViews() {
    viewHolder = new MainFragment_VH(view);
    viewHolder.setOnMFViewHolderClickListener(this);
    ((TextView) view.findViewById(R.id.text_icon_origin)).setTypeface(Utils.getFontAwesome(getActivity()));
    ((TextView) view.findViewById(R.id.text_icon_des)).setTypeface(Utils.getFontAwesome(getActivity()));
    ((TextView) view.findViewById(R.id.text_origin)).setTypeface(Utils.getFont(getActivity()));
    ((TextView) view.findViewById(R.id.text_origin)).setTypeface(Utils.getFont(getActivity()));
    View relativeFlightClass = view.findViewById(R.id.relative_flight_class);
    new FlightClassAdapter(getActivity());
    // Any type other than 1 or 2 leaves the class row at its layout visibility.
    switch (typeOfFlight) {
      case 1: {
        relativeFlightClass.setVisibility(View.GONE);
        break;
      }
      case 2: {
        relativeFlightClass.setVisibility(View.VISIBLE);
        break;
      }
    }
    destinationChoose = (TextView) view.findViewById(R.id.information_choose_destination);
    destinationChoose.setTypeface(Utils.getFont(getActivity()));
    originChoose = (TextView) view.findViewById(R.id.information_choose_origin);
    originChoose.setTypeface(Utils.getFont(getActivity()));
    destinationCode = (TextView) view.findViewById(R.id.distination_code);
    orginCode = (TextView) view.findViewById(R.id.origin_code);
    ((TextView) view.findViewById(R.id.information_choose_destination)).setText("اصفهان");
    ((TextView) view.findViewById(R.id.distination_code)).setText("IFN");
    // The destination label and code were just preset to fixed text; the city check further down
    // overwrites or clears both.
    view.findViewById(R.id.information_choose_destination).setOnClickListener(cityClick);
    view.findViewById(R.id.information_choose_origin).setOnClickListener(cityClick);
    final RadioButton radioButtonOneWay = (RadioButton) view.findViewById(R.id.one_way_radio);
    ((TextView) view.findViewById(R.id.one_way_text)).setTypeface(Utils.getFont(getActivity()));
    // Checked before any radio listener is attached, so none of them runs for this initial state.
    radioButtonOneWay.setChecked(true);
    radioButtonTwoWay = (RadioButton) view.findViewById(R.id.two_way_radio);
    radioButtonMulti = (RadioButton) view.findViewById(R.id.multi_destination_radio);
    // Runs before the one-way and round-trip listeners are attached; the multi listener it sets
    // unchecks both of them.
    bindMultiDestination(radioButtonOneWay);
    ((TextView) view.findViewById(R.id.two_way_text)).setTypeface(Utils.getFont(getActivity()));
    miladiDate = (TextView) view.findViewById(R.id.miladi_date);
    miladiDate.setTypeface(Utils.getFontEnglish(getActivity()));
    miladiDateBack = (TextView) view.findViewById(R.id.miladi_date_back);
    miladiDateBack.setTypeface(Utils.getFontEnglish(getActivity()));
    setReturnDateBtn = (TextView) view.findViewById(R.id.set_return_date);
    setReturnDateBtn.setTypeface(Utils.getFontIranSans(getActivity()));
    // If round trip was not yet checked, checking it fires its listener, which sets a return date
    // and shows the return row; returnDate then marks the next calendar result as the return date.
    setReturnDateBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((MainActivity) getActivity()).showCalender();
        radioButtonTwoWay.setChecked(true);
        returnDate = true;
      }
    });
    // Checking one-way clears the return date, the return flight and the round-trip flag, hides
    // the return row and unchecks multi-destination.
    radioButtonOneWay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          userData.setReturnDate(null);
          FlightController.getOurInstance().setReturnFlight(null);
          setReturnDateBtn.setText("");
          returnDate = false;
          userData.setRounded(false);
          view.findViewById(R.id.return_layout).setVisibility(View.GONE);
          radioButtonMulti.setChecked(false);
        }
        // Round trip mirrors one-way only while multi-destination is unchecked: when the multi
        // choice unchecks one-way, round trip must stay unchecked instead of being turned back on
        // here.
        radioButtonTwoWay.setChecked(!isChecked && !radioButtonMulti.isChecked());
      }
    });
    // Requires UserData's departure date to be set: the return date is reset to now, and the
    // return label first shows the departure date in Gregorian form.
    radioButtonTwoWay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          returnDate = true;
          userData.setReturnDate(new PersianCalendar());
          // getPersianMonth is 0-based, so 1 is added to give the converter a 1-based month.
          miladiDateBack
              .setText(getCristianDate(userData.getDepartureDate().getPersianYear(), userData.getDepartureDate().getPersianMonth()
                      + 1,
                  userData.getDepartureDate().getPersianDay()));
          userData.setRounded(true);
          view.findViewById(R.id.return_layout).setVisibility(View.VISIBLE);
          radioButtonMulti.setChecked(false);
        }
        // Mirror of the one-way rule: unchecking round trip re-checks one-way unless
        // multi-destination is checked.
        radioButtonOneWay.setChecked(!isChecked && !radioButtonMulti.isChecked());
      }
    });
    // Stored cities are restored only when both exist and the origin's type matches this form;
    // otherwise both are cleared from UserData, so opening the other form type drops the cities
    // chosen there.
    if (userData.getDestination() != null && userData.getOrigin() != null
        && typeOfFlight == userData.getOrigin().getType()) {
      setCity();
    }
    else {
      userData.setOrigin(null);
      userData.setDestination(null);
      destinationChoose.setText("");
      destinationCode.setText("");
      originChoose.setText("");
      orginCode.setText("");
    }
    reverse = (ImageButton) view.findViewById(R.id.sw);
    reverse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Swaps through a temporary only when both ends are set, then redraws all four labels from
        // UserData.
        if (userData.getOrigin() != null && userData.getDestination() != null) {
          City divar = userData.getOrigin();
          userData.setOrigin(userData.getDestination());
          userData.setDestination(divar);
          setCity();
        }
      }
    });
    setDateBtn = (TextView) view.findViewById(R.id.set_date_btn);
    setDateBtn.setTypeface(Utils.getFontIranSans(getActivity()));
    // returnDate false marks the next calendar result as the departure date.
    setDateBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((MainActivity) getActivity()).showCalender();
        returnDate = false;
      }
    });
  }

  /**
   * Assumes both cities in UserData are non-null; both callers check that first.
   */
  private void setCity() {
    originChoose.setText(userData.getOrigin().getName());
    destinationChoose.setText(userData.getDestination().getName());
    orginCode.setText(userData.getOrigin().getCode());
    destinationCode.setText(userData.getDestination().getCode());
  }

  /**
   * The international form's third choice shows the legs in place of the single trip's fields.
   * Picking one-way or round trip unchecks it.
   */
  private void bindMultiDestination(RadioButton radioButtonOneWay) {
    // Only type 2 gets the multi-destination choice; for other types the legs list stays empty and
    // the multi views keep their layout defaults.
    if (typeOfFlight != 2)
      return;
    radioButtonMulti.setVisibility(View.VISIBLE);
    view.findViewById(R.id.multi_destination_text).setVisibility(View.VISIBLE);
    legRows = view.findViewById(R.id.multi_destination_rows);
    // Starts with the minimum of two legs; the check keeps the existing legs when the view is
    // rebuilt for the same fragment instance.
    if (legs.isEmpty()) {
      legs.add(new MultiDestinationRowItem());
      legs.add(new MultiDestinationRowItem());
    }
    view.findViewById(R.id.multi_destination_add).setOnClickListener(v -> {
      legs.add(new MultiDestinationRowItem());
      showLegs();
    });
    radioButtonMulti.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        radioButtonOneWay.setChecked(false);
        radioButtonTwoWay.setChecked(false);
      }
      // Swaps the single-trip fields for the leg list on check, and back on uncheck.
      view.findViewById(R.id.single_trip_layout).setVisibility(isChecked ? View.GONE : View.VISIBLE);
      view.findViewById(R.id.multi_destination_layout).setVisibility(isChecked ? View.VISIBLE : View.GONE);
    });
    showLegs();
  }

  /**
   * One row per leg. Tapping a field opens its picker; a row a search has checked shows its unset
   * values as errors.
   */
  private void showLegs() {
    // The whole list is rebuilt each time, so every change to the legs, or to a leg's values, ends
    // with a call here.
    legRows.removeAllViews();
    for (int i = 0; i < legs.size(); i++) {
      MultiDestinationRowItem leg = legs.get(i);
      // Row numbers are 1-based, so the first leg gets 1.
      leg.setItemRowIndex(String.valueOf(i + 1));
      View row = getLayoutInflater().inflate(R.layout.multi_destination_row, legRows, false);
      ((TextView) row.findViewById(R.id.multi_leg_number)).setText(getString(R.string.multi_destination_leg, i + 1));
      // Each field's request code is its base plus the leg index, e.g. the third leg's destination
      // gets 320 + 2 = 322.
      TextView origin = legField(row, R.id.multi_leg_origin, leg.getOrigin().getLocationName(),
          AirportsActivity.createIntent(getActivity(), 2), LEG_ORIGIN + i);
      TextView destination = legField(row, R.id.multi_leg_destination, leg.getDestination().getLocationName(),
          AirportsActivity.createIntent(getActivity(), 2), LEG_DESTINATION + i);
      TextView date = legField(row, R.id.multi_leg_date, leg.getDepartureDate(),
          new Intent(getActivity(), CalendarActivity.class), LEG_DATE + i);
      TextView classPax = legField(row, R.id.multi_leg_class_pax, leg.getFlightClassAndPaxCount(),
          FlightClassAndPaxCountActivity.createIntent(getActivity()), LEG_CLASS_PAX + i);
      // Only rows flagged by setMultiDestinationTrip show errors, so a newly added leg stays plain
      // until the next search attempt.
      if (leg.getItemRowCheckForValidation()) {
        MultiDestinationRowItemErrorHandler errors = new MultiDestinationRowItemErrorHandler(leg);
        String unset = getString(R.string.multi_destination_unset);
        origin.setError(errors.getHasOriginError() ? unset : null);
        destination.setError(errors.getHasDestinationError() ? unset : null);
        date.setError(errors.getHasDepartureDateError() ? unset : null);
        classPax.setError(errors.getHasFlightClassAndPaxCountError() ? unset : null);
      }
      View remove = row.findViewById(R.id.multi_leg_remove);
      // Remove buttons appear only above two legs, which keeps the minimum of 2.
      remove.setVisibility(legs.size() > 2 ? View.VISIBLE : View.GONE);
      // Removes the captured leg object rather than a position, since positions shift once a leg
      // is gone.
      remove.setOnClickListener(v -> {
        legs.remove(leg);
        showLegs();
      });
      legRows.addView(row);
    }
    // The add button hides at four legs, which also keeps every leg index a single digit for the
    // request codes.
    view.findViewById(R.id.multi_destination_add).setVisibility(legs.size() < 4 ? View.VISIBLE : View.GONE);
  }

  /** Shows the value (a single space is unset, so the hint shows) and opens the picker on a tap. */
  private TextView legField(View row, int id, String value, Intent picker, int requestCode) {
    TextView field = row.findViewById(id);
    field.setText(value.trim());
    // Started from the fragment, so the result comes back to this fragment's onActivityResult.
    field.setOnClickListener(v -> startActivityForResult(picker, requestCode));
    return field;
  }

  /** A leg picker's result goes into the leg it was opened for. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled pickers and results without data leave the legs unchanged.
    if (resultCode != android.app.Activity.RESULT_OK || data == null)
      return;
    // Decodes the request code: 332 gives leg 332 % 10 = 2 and field 332 / 10 * 10 = 330, the
    // date. The leg at that index must still be in legs when the result arrives.
    MultiDestinationRowItem leg = legs.get(requestCode % 10);
    int field = requestCode / 10 * 10;
    switch (field) {
      case LEG_ORIGIN:
      case LEG_DESTINATION: {
        // The picked airport becomes an Origin with its code, Persian city name and multi
        // end-point flag; the same shape serves for origin and destination.
        Airport airport = (Airport) data.getSerializableExtra("InternationalityCity");
        Origin place = new Origin();
        place.setLocationCode(airport.getCode());
        place.setLocationName(airport.getAirportCityPersianName());
        place.setIsMultiEndPoint(airport.isMultiEndPoint());
        if (field == LEG_ORIGIN)
          leg.setOrigin(place);
        else
          leg.setDestination(place);
        break;
      }
      case LEG_DATE: {
        // "yyyy-MM-dd", a Persian date with a 1-based month.
        String picked = data.getStringExtra("PickedDate");
        String[] parts = picked.split("-");
        PersianCalendar date = new PersianCalendar();
        // setPersianDate takes a 0-based month, so 1 is subtracted; the picked string is also kept
        // unchanged, and the short date is what the row displays.
        date.setPersianDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        leg.setDepartPersianCalendar(date);
        leg.setDepartPersianCalendarInString(picked);
        leg.setDepartureDate(date.getPersianShortDate());
        break;
      }
      case LEG_CLASS_PAX: {
        // The class and counts are kept in legClassPax for the search and also turned into display
        // text on the leg.
        FlightClassPaxCount classPax = data.getParcelableExtra("FLIGHT_CLASS_PAX_COUNT_BUNDLE_ID");
        legClassPax.put(leg, classPax);
        // Classes from this picker are 1-based, so class 1 reads FLIGHT_CLASSES[0].
        leg.setFlightClass(Constants.FLIGHT_CLASSES[classPax.getFlightClass() - 1]);
        // Children and infants are appended only when above zero: 2 adults, 0 children and 1
        // infant give the adult part, the separator, then the infant part.
        leg.setPaxCount(classPax.getAdultCount() + " " + getString(R.string.adult)
            + (classPax.getChildCount() > 0 ? "، " + classPax.getChildCount() + " " + getString(R.string.child) : "")
            + (classPax.getInfantCount() > 0 ? "، " + classPax.getInfantCount() + " " + getString(R.string.infant) : ""));
        leg.setFlightClassAndPaxCount(leg.getFlightClass() + "، " + leg.getPaxCount());
        break;
      }
    }
    showLegs();
  }

  /**
   * Needs the view to exist, since radioButtonMulti is assigned in bindViews; for type 1 the
   * button is never made visible.
   */
  public boolean isMultiDestination() {
    return radioButtonMulti.isChecked();
  }

  /**
   * Checks every leg; with none unset, stores them in UserData as the multi-destination search
   * reads them (trip type 3, the legs in order, the first leg's class and passengers) and returns
   * true. Otherwise the rows show what is unset and it returns false.
   */
  public boolean setMultiDestinationTrip() {
    // Every leg is flagged and checked with no early exit, so all incomplete rows show their
    // errors at once.
    boolean complete = true;
    for (MultiDestinationRowItem leg : legs) {
      leg.setItemRowCheckForValidation(true);
      MultiDestinationRowItemErrorHandler errors = new MultiDestinationRowItemErrorHandler(leg);
      complete &= !(errors.getHasOriginError() || errors.getHasDestinationError()
          || errors.getHasDepartureDateError() || errors.getHasFlightClassAndPaxCountError());
    }
    showLegs();
    if (!complete)
      return false;
    List<OriginDestinationInformation> trip = new ArrayList<>();
    for (MultiDestinationRowItem leg : legs) {
      // PersianCalendar's Calendar fields are Gregorian, so the search gets a Gregorian date;
      // MONTH is 0-based, hence the +1, and parts are not zero-padded: month field 2 and day 5
      // give YEAR-3-5T00:00:00.
      PersianCalendar date = leg.getDepartPersianCalendar();
      OriginDestinationInformation information = new OriginDestinationInformation();
      information.setOrigin(leg.getOrigin());
      information.setDestination(leg.getDestination());
      information.setDeparturePersianCalendar(date);
      information.setDepartureDateTime(date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-"
          + date.get(Calendar.DAY_OF_MONTH) + "T00:00:00");
      trip.add(information);
    }
    // Validation passing means the first leg's class-and-passenger picker ran, and that is where
    // its entry in legClassPax is put.
    FlightClassPaxCount first = legClassPax.get(legs.get(0));
    userData.setAdult(first.getAdultCount()).setChild(first.getChildCount()).setInfant(first.getInfantCount());
    // The shared class type is also what the single-trip class dialog starts from when it is first
    // built.
    Constants.FILTER_SEARCH_CLASS_TYPE = first.getFlightClass();
    userData.setOriginDestinationInformationList(trip);
    userData.setTripType(3);
    // The result rows show a leg and the one after it, as a round trip's do.
    userData.setRounded(true);
    return true;
  }

  /**
   * Tells which date the next calendar result belongs to; see returnDate.
   */
  public boolean getReturnDate() {
    return returnDate;
  }

  public boolean getRadioButtonTwoWayIsCheck() {
    return radioButtonTwoWay.isChecked();
  }

  /**
   * With setFromUser the label shows UserData's Persian departure date; otherwise the given date
   * is converted to Gregorian, with the weekday still taken from the stored departure date.
   */
  public void setTextForGoButton(int year, int month, int day, boolean setFromUser) {
    if (setFromUser) {
      setDateBtn.setText(userData.getDepartureDate().getPersianShortDateString());
    }
    else {
      setDateBtn.setText(getSmallChristianDate(year, month, day, 1));
    }
  }

  /**
   * Works like the departure label but reads UserData's return date, which must be set.
   */
  public void setTextForReturnButton(int year, int month, int day, boolean setFromUser) {

    if (setFromUser) {
      setReturnDateBtn.setText(userData.getReturnDate().getPersianShortDateString());
    }
    else {
      setReturnDateBtn.setText(getSmallChristianDate(year, month, day, 2));
    }
  }

  /**
   * Formats a Persian date as Gregorian day, month name and year for the smaller Gregorian labels.
   */
  private String getCristianDate(int year, int month, int day) {
    Roozh roozh = new Roozh();
    roozh.PersianToGregorian(year, month, day);
    return roozh.getDay() + " " + Utils.getGregurianMonthName(roozh.getMonth()) + " " + roozh.getYear();
  }

  /**
   * The first argument goes to the name label and the second to the code label; UserData is not
   * changed here.
   */
  public void changeSource(String city, String cityName) {
    originChoose.setText(city);
    orginCode.setText(cityName);
  }

  public void changeDestination(String city, String cityName) {
    destinationChoose.setText(city);
    destinationCode.setText(cityName);
  }

  /**
   * The label views are exposed so callers can read or set them directly.
   */
  public TextView getDestinationChoose() {
    return destinationChoose;
  }

  public TextView getOriginChoose() {
    return originChoose;
  }

  public TextView getDestinationCode() {
    return destinationCode;
  }

  public TextView getOrginCode() {
    return orginCode;
  }

  /**
   * Selector 1 uses the departure date's weekday and 2 the return date's; any other value returns
   * null. The weekday comes from the stored Persian date, not from the year, month and day passed
   * in.
   */
  private String getSmallChristianDate(int year, int month, int day, int isMoshakhasate) {

    Roozh roozh = new Roozh();
    roozh.PersianToGregorian(year, month, day);

    String date = null;

    switch (isMoshakhasate) {
      case 1:
        date = userData.getDepartureDate().getPersianWeekDayName() + " " + roozh.getDay() + " " +
            Utils.getGregurianMonthNameV2(roozh.getMonth());
        break;
      case 2:
        date = userData.getReturnDate().getPersianWeekDayName() + " " + roozh.getDay() + " " +
            Utils.getGregurianMonthNameV2(roozh.getMonth());
        break;
    }
    return date;
  }

  @Override
  public void onPassengerCountClicked() {
    // Counts passed here are UserData's at the first open; later confirmations update UserData and
    // the summary through onPassengersCountConfirmClicked.
    if (passengerCountDialogBuilder == null) {
      passengerCountDialogBuilder = new PassengerCountDialogBuilder(getActivity(),
          userData.getAdult(),userData.getChild(), userData.getInfant());
      passengerCountDialogBuilder.setOnPassengersDialogListener(this);
    }
    passengerCountDialogBuilder.show();
  }

  @Override
  public void onFlightClassClicked() {
    if (flightClassDialogBuilder == null) {
      flightClassDialogBuilder = new FlightClassDialogBuilder(getActivity(),
          Constants.FILTER_SEARCH_CLASS_TYPE);
      flightClassDialogBuilder.setOnFlightClassCheckedListener(this);
    }
    flightClassDialogBuilder.show();
  }

  /**
   * Stores the counts in UserData and redraws the passenger summary.
   */
  @Override
  public void onPassengersCountConfirmClicked(int adultCount, int childCount, int infantCount) {
    userData.setAdult(adultCount);
    userData.setChild(childCount);
    userData.setInfant(infantCount);
    viewHolder.setPassengerCount(adultCount, childCount, infantCount);
  }

  /**
   * The holder writes the class to Constants.FILTER_SEARCH_CLASS_TYPE as well as to its label.
   */
  @Override
  public void onFlightClassChecked(int filterSearchClassType) {
    viewHolder.setFlightClassType(filterSearchClassType);
  }

  /**
   * These lifecycle overrides only log after the default handling.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Log.d(TAG, "onDestroyView ");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.d(TAG, "onDestroy ");
  }

  @Override
  public void onDetach() {
    super.onDetach();
    Log.d(TAG, "onDetach ");
  }
}
