/*
 * Backs a fixed twelve-row RecyclerView form for editing one passenger's details. Row values live
 * in the passengerInfo map: setDataSet and updateDataSet fill it, and each bind method copies its
 * entry into its row. Typing in the text rows, through OnPaxTextChangedListener, and choices in
 * the two spinner rows write into one SinglePerson, which getUpdatedSinglePerson returns.
 * getItemViewType picks one of four row layouts for each position, and the holder constructor
 * reads that choice from the shared viewType field. Row clicks go by position to an optional
 * OnPaxRowsClickListener, and the four name rows carry input filters checked against letter-set
 * string resources.
 */
package com.dranotor.bookflight.activities.editprevpax;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.customView.SnackController;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.HashMap;
import java.util.Map;

public class PassengerEditionAdapter extends RecyclerView.Adapter<PassengerEditionAdapter.PaxManipulating_VH> {

	private OnPaxRowsClickListener onPaxRowsClickListener;
	/**
	 * These are the values getItemViewType returns; onCreateViewHolder and the PaxManipulating_VH
	 * constructor both switch on them.
	 */
	private final int NORMAL_LAYOUT = 1;
	private final int NATIONAL_ID_LAYOUT = 2;
	private final int GENDER_LAYOUT = 3;
	private final int AGE_TYPE_LAYOUT = 4;
	/**
	 * Row positions fix the form order, and onBindViewHolder, getItemViewType and setPaxInfo all
	 * switch on them. NUMBER_OF_ROWS must stay one more than the largest position.
	 */
	private final int FIRST_PERSIAN_NAME_POSITION = 0;
	private final int LAST_PERSIAN_NAME_POSITION = 1;
	private final int FIRST_ENGLISH_NAME_POSITION = 2;
	private final int LAST_ENGLISH_NAME_POSITION = 3;
	private final int BIRTH_DATE_POSITION = 4;
	private final int GENDER_POSITION = 5;
	private final int AGE_TYPE_POSITION = 6;
	private final int NATIONAL_ID_POSITION = 7;
	private final int PASSPORT_NUMBER_POSITION = 8;
	private final int BIRTH_PLACE_POSITION = 9;
	private final int PASSPORT_PLACE_OF_ISSUE_POSITION = 10;
	private final int PASSPORT_EXPIRATION_DATE_POSITION = 11;
	/**
	 * These ids are stamped onto the two spinners so that the single onItemSelected callback can
	 * tell which spinner fired.
	 */
	private final int GENDER_SPINNER_ID = 100;
	private final int AGE_TYPE_SPINNER_ID = 200;
	private final int NUMBER_OF_ROWS = 12;
	/**
	 * Each key starts out mapped to its own label string, and the bind methods read that as "no
	 * value yet": a stored value equal to the label gives an empty field that shows the label as
	 * its hint.
	 */
	private Map<String, String> passengerInfo = new HashMap<>();
	/**
	 * Every getItemViewType call writes this field and the PaxManipulating_VH constructor reads
	 * it, so a holder sets itself up for the type most recently returned there, not from the
	 * argument of onCreateViewHolder.
	 */
	private int viewType = NORMAL_LAYOUT;
	/**
	 * Collects the edits. It is a new object, not the one given to setDataSet, so it holds only
	 * the fields that binds, text watchers and spinners write into it.
	 */
	private SinglePerson singlePerson = new SinglePerson();
	private final String TAG = "PassengerEditionAdapter";
	private Context context;
	private int blackColor;

	/**
	 * Rejects an insertion with any character found in R.string.persian_letter and shows a
	 * warning. Returning "" drops the whole inserted text, and null keeps it unchanged. Every
	 * inserted character is checked, and an empty source, as on deletion, always passes. It is
	 * attached to the English name rows.
	 */
	private InputFilter persianFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			String persian_letter = context.getResources().getString(R.string.persian_letter);
			String acceptedChar = source.subSequence(start, end).toString();
			if (acceptedChar.length() > 0) {
				if (Utils.containsBlocked(acceptedChar, persian_letter)) {
					SnackController.getInstance().init(context, context.getResources().getString(R.string.warning_persian)).showSnackBar();
					return "";
				}
			}
			return null;
		}
	};

	/**
	 * Follows the same scheme as persianFilter, but checks against R.string.english_letter and
	 * shows warning_english; it is attached to the two Persian name rows. The whole inserted range
	 * is tested at once, so a multi-character paste that fails the check is dropped as a whole.
	 */
	private InputFilter englishFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			String englishLetter = context.getResources().getString(R.string.english_letter);
			String acceptedChar = source.subSequence(start, end).toString();
			if (acceptedChar.length() > 0) {
				if (Utils.containsBlocked(acceptedChar, englishLetter)) {
					SnackController.getInstance().init(context, context.getResources().getString(R.string.warning_english)).showSnackBar();
					return "";
				}
			}
			return null;
		}
	};

	/**
	 * The listener may stay null; every click handler checks for null before forwarding.
	 */
	public void setOnPaxRowsClickListener(OnPaxRowsClickListener onPaxRowsClickListener) {
		this.onPaxRowsClickListener = onPaxRowsClickListener;
	}

	/**
	 * The Context supplies the strings, color and fonts used by the filters, the holders and every
	 * bind. The label entries put in the map here are the placeholders that the bind methods
	 * compare against.
	 */
	public PassengerEditionAdapter(Context appContext) {
		context = appContext;
		blackColor = context.getResources().getColor(R.color.black);
		passengerInfo.put("PERSIAN_FIRST_NAME", context.getString(R.string.persian_first_name));
		passengerInfo.put("PERSIAN_LAST_NAME", context.getString(R.string.persian_last_name));
		passengerInfo.put("ENGLISH_FIRST_NAME", context.getString(R.string.fname_english));
		passengerInfo.put("ENGLISH_LAST_NAME", context.getString(R.string.lname_english));
		passengerInfo.put("BIRTH_DATE", context.getString(R.string.birth_date));
		passengerInfo.put("GENDER", context.getString(R.string.gender));
		passengerInfo.put("NATIONAL_ID", context.getString(R.string.national_code));
		passengerInfo.put("BIRTH_PLACE", context.getString(R.string.place_of_birth));
		passengerInfo.put("PASSPORT_PLACE_OF_ISSUE", context.getString(R.string.place_of_issue));
		passengerInfo.put("PASSPORT_NUMBER", context.getString(R.string.passport_number));
		passengerInfo.put("PASSPORT_EXPIRATION_DATE", context.getString(R.string.passport_date_of_expiry));
	}

	@Override
	public PaxManipulating_VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = null;
		switch (viewType) {
			case NORMAL_LAYOUT:
				v = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.normal_pax_info_row, parent, false);
				break;
			case NATIONAL_ID_LAYOUT:
				v = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.national_id_row, parent, false);
				break;
			case GENDER_LAYOUT:
				v = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.gender_row, parent, false);
				break;
			case AGE_TYPE_LAYOUT:
				v = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.age_type_row, parent, false);
				break;
		}
		return new PaxManipulating_VH(v);
	}

	@Override
	public void onBindViewHolder(PaxManipulating_VH holder, int position) {
		// This runs before the row's bind so a recycled holder drops the watcher and filters of
		// the row it last showed. Without it, the new setText would fire the old watcher and write
		// this row's text into another SinglePerson field.
		resetPaxField(holder);
		// The spinner rows at positions 5 and 6 get their selection listeners in the holder
		// constructor, not here.
		switch (position) {
			case FIRST_PERSIAN_NAME_POSITION:
				bindFirstPersianName(holder);
				break;
			case LAST_PERSIAN_NAME_POSITION:
				bindLastPersianName(holder);
				break;
			case FIRST_ENGLISH_NAME_POSITION:
				bindFirstEnglishName(holder);
				break;
			case LAST_ENGLISH_NAME_POSITION:
				bindLastEnglishName(holder);
				break;
			case BIRTH_DATE_POSITION:
				bindBirthDate(holder);
				break;
			case GENDER_POSITION:
				bindGender(holder);
				break;
			case AGE_TYPE_POSITION:
				bindPassengerAgeType(holder);
				break;
			case NATIONAL_ID_POSITION:
				bindNationalId(holder);
				break;
			case PASSPORT_NUMBER_POSITION:
				bindPassportNumber(holder);
				break;
			case BIRTH_PLACE_POSITION:
				bindPlaceOfBirth(holder);
				break;
			case PASSPORT_PLACE_OF_ISSUE_POSITION:
				bindPassportPlaceOfIssue(holder);
				break;
			case PASSPORT_EXPIRATION_DATE_POSITION:
				bindPassportExpirationDate(holder);
				break;
		}
	}

	/**
	 * Only normal and national ID holders ever get a watcher, so the EditText is taken from
	 * whichever of those layouts is non-null. The default filters saved in holdNormalView are put
	 * back. Touch-mode focus is also restored, because setFocusable(false) in the date and place
	 * binds clears it and setFocusable(true) in the text binds does not set it again.
	 */
	private void resetPaxField(PaxManipulating_VH holder) {
		if (holder.paxTextWatcher != null) {
			EditText editText = holder.paxNormalLayout != null ? holder.getPaxInfoEditText() : holder.getPaxNationalIdEditText();
			editText.removeTextChangedListener(holder.paxTextWatcher);
			holder.paxTextWatcher = null;
		}
		if (holder.paxNormalLayout != null) {
			holder.getPaxInfoEditText().setFilters(holder.defaultFilters);
			holder.getPaxInfoEditText().setFocusableInTouchMode(true);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Any position outside the switch keeps NORMAL_LAYOUT. For example, position 7 gives
		// NATIONAL_ID_LAYOUT and position 8 gives NORMAL_LAYOUT.
		viewType = NORMAL_LAYOUT;
		switch (position) {
			case FIRST_PERSIAN_NAME_POSITION:
				viewType = NORMAL_LAYOUT;
				break;
			case LAST_PERSIAN_NAME_POSITION:
				viewType = NORMAL_LAYOUT;
				break;
			case FIRST_ENGLISH_NAME_POSITION:
				viewType = NORMAL_LAYOUT;
				break;
			case LAST_ENGLISH_NAME_POSITION:
				viewType = NORMAL_LAYOUT;
				break;
			case BIRTH_DATE_POSITION:
				viewType = NORMAL_LAYOUT;
				break;
			case GENDER_POSITION:
				viewType = GENDER_LAYOUT;
				break;
			case AGE_TYPE_POSITION:
				viewType = AGE_TYPE_LAYOUT;
				break;
			case NATIONAL_ID_POSITION:
				viewType = NATIONAL_ID_LAYOUT;
				break;
			case PASSPORT_NUMBER_POSITION:
				viewType = NORMAL_LAYOUT;
				break;
			case BIRTH_PLACE_POSITION:
				viewType = NORMAL_LAYOUT;
				break;
			case PASSPORT_PLACE_OF_ISSUE_POSITION:
				viewType = NORMAL_LAYOUT;
				break;
			case PASSPORT_EXPIRATION_DATE_POSITION:
				viewType = NORMAL_LAYOUT;
				break;
		}
		return viewType;
	}

	private void bindNationalId(PaxManipulating_VH holder) {
		Log.d(TAG, "bindNationalId ");
		holder.getPaxNationalIdEditText().setFocusable(true);
		holder.paxNationalIdLayout.setHint(context.getString(R.string.national_code));

		// Before setDataSet the map still holds the national_code label, so the field is cleared
		// and only the hint shows. After setDataSet it holds the person's id, which is shown and
		// copied into singlePerson by hand, because the watcher is attached only after setText and
		// so never sees the loaded value.
		if (!passengerInfo.get("NATIONAL_ID").equals(context.getString(R.string.national_code))) {
			holder.getPaxNationalIdEditText().setText(passengerInfo.get("NATIONAL_ID"));
			singlePerson.setNationalId(holder.getPaxNationalIdEditText().getText().toString());
		} else {
			holder.getPaxNationalIdEditText().setText("");
		}
		// From here on every edit rewrites singlePerson's national id.
		holder.paxTextWatcher = new OnPaxTextChangedListener(NATIONAL_ID_POSITION);
		holder.getPaxNationalIdEditText().addTextChangedListener(holder.paxTextWatcher);

		holder.paxNationalIdLayout.getEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onPaxRowsClickListener != null) {
					onPaxRowsClickListener.onPaxRowClicked(NATIONAL_ID_POSITION);
				}
			}
		});
	}

	/**
	 * This row is non-focusable and has no watcher, so a tap fires the click listener instead of
	 * opening the keyboard. The shown value changes only when setDataSet or updateDataSet changes
	 * the map, and this adapter never writes it into singlePerson.
	 */
	private void bindPassportExpirationDate(PaxManipulating_VH holder) {
		Log.d(TAG, "bindPassportExpirationDate ");
		holder.getPaxInfoEditText().setFocusable(false);
		holder.paxNormalLayout.setHint(context.getString(R.string.passport_date_of_expiry));
		if (!passengerInfo.get("PASSPORT_EXPIRATION_DATE").equals(context.getString(R.string.passport_date_of_expiry))) {
			holder.getPaxInfoEditText().setText(passengerInfo.get("PASSPORT_EXPIRATION_DATE"));
		} else {
			holder.getPaxInfoEditText().setText("");

		}
		holder.getPaxInfoEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onPaxRowsClickListener != null) {
					onPaxRowsClickListener.onPaxRowClicked(PASSPORT_EXPIRATION_DATE_POSITION);
				}
			}
		});
	}

	/**
	 * This is an editable text row: a loaded passport number is shown and copied into
	 * singlePerson, then a watcher keeps later edits in step. No language filter is set, so the
	 * defaults restored by resetPaxField apply.
	 */
	private void bindPassportNumber(PaxManipulating_VH holder) {
		Log.d(TAG, "bindPassportNumber ");
		holder.getPaxInfoEditText().setFocusable(true);
		holder.paxNormalLayout.setHint(context.getString(R.string.passport_number));
		if (!passengerInfo.get("PASSPORT_NUMBER").equals(context.getString(R.string.passport_number))) {
			holder.getPaxInfoEditText().setText(passengerInfo.get("PASSPORT_NUMBER"));
			singlePerson.setPassportNumber(holder.getPaxInfoEditText().getText().toString());
		} else {
			holder.getPaxInfoEditText().setText("");
		}
		holder.paxTextWatcher = new OnPaxTextChangedListener(PASSPORT_NUMBER_POSITION);
		holder.getPaxInfoEditText().addTextChangedListener(holder.paxTextWatcher);
		holder.paxNormalLayout.getEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onPaxRowsClickListener != null) {
					onPaxRowsClickListener.onPaxRowClicked(PASSPORT_NUMBER_POSITION);
				}
			}
		});
	}

	private void setPassengerGender(int selectedItem) {

	}

	/**
	 * Uses the same display-only scheme as bindPassportExpirationDate, keyed on
	 * PASSPORT_PLACE_OF_ISSUE.
	 */
	private void bindPassportPlaceOfIssue(PaxManipulating_VH holder) {
		Log.d(TAG, "bindPassportPlaceOfIssue ");
		holder.getPaxInfoEditText().setFocusable(false);
		holder.paxNormalLayout.setHint(context.getString(R.string.place_of_issue));
		if (!passengerInfo.get("PASSPORT_PLACE_OF_ISSUE").equals(context.getString(R.string.place_of_issue))) {
			holder.getPaxInfoEditText().setText(passengerInfo.get("PASSPORT_PLACE_OF_ISSUE"));
		} else {
			holder.getPaxInfoEditText().setText("");
		}
		holder.getPaxInfoEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onPaxRowsClickListener != null) {
					onPaxRowsClickListener.onPaxRowClicked(PASSPORT_PLACE_OF_ISSUE_POSITION);
				}
			}
		});
	}

	/**
	 * Uses the same display-only scheme as bindPassportExpirationDate, keyed on BIRTH_PLACE.
	 */
	private void bindPlaceOfBirth(PaxManipulating_VH holder) {
		Log.d(TAG, "bindPlaceOfBirth ");
		holder.getPaxInfoEditText().setFocusable(false);
		holder.paxNormalLayout.setHint(context.getString(R.string.place_of_birth));
		if (!passengerInfo.get("BIRTH_PLACE").equals(context.getString(R.string.place_of_birth))) {
			holder.getPaxInfoEditText().setText(passengerInfo.get("BIRTH_PLACE"));
		} else {
			holder.getPaxInfoEditText().setText("");
		}
		holder.getPaxInfoEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onPaxRowsClickListener != null) {
					onPaxRowsClickListener.onPaxRowClicked(BIRTH_PLACE_POSITION);
				}
			}
		});
	}

	/**
	 * Maps the spinner index to a passenger type id by adding one: 0 gives 1, 1 gives 2 and 2
	 * gives 3. Any other index leaves the id unchanged. The index follows the order of
	 * Constants.AGE_TYPES as set in holdPassengerAgeTypeView.
	 */
	private void setAgeType(int selectedItem) {
		switch (selectedItem) {
			case 0:
				singlePerson.setPassengerTypeId(1);
				break;
			case 1:
				singlePerson.setPassengerTypeId(2);
				break;
			case 2:
				singlePerson.setPassengerTypeId(3);
				break;
		}
	}

	private void bindPassengerAgeType(PaxManipulating_VH holder) {
	}

	private void bindGender(PaxManipulating_VH holder) {
		Log.d(TAG, "bindGender ");
	}

	/**
	 * Uses the same display-only scheme as bindPassportExpirationDate, keyed on BIRTH_DATE; the
	 * map value is a string that setDataSet received as given.
	 */
	private void bindBirthDate(PaxManipulating_VH holder) {
		Log.d(TAG, "bindBirthDate ");
		holder.getPaxInfoEditText().setFocusable(false);
		holder.paxNormalLayout.setHint(context.getString(R.string.birth_date));
		if (!passengerInfo.get("BIRTH_DATE").equals(context.getString(R.string.birth_date))) {
			holder.getPaxInfoEditText().setText(passengerInfo.get("BIRTH_DATE"));
		} else {
			holder.getPaxInfoEditText().setText("");
		}
		holder.paxNormalLayout.getEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onPaxRowsClickListener != null) {
					onPaxRowsClickListener.onPaxRowClicked(BIRTH_DATE_POSITION);
				}
			}
		});
	}

	/**
	 * setText runs before setFilters, so the loaded name passes only the default filters, and
	 * persianFilter checks only what is typed afterwards. The loaded value is copied into
	 * singlePerson because the watcher is added only at the end.
	 */
	private void bindLastEnglishName(PaxManipulating_VH holder) {
		Log.d(TAG, "bindLastEnglishName ");
		holder.getPaxInfoEditText().setFocusable(true);
		holder.paxNormalLayout.setHint(context.getString(R.string.lname_english));
		if (!passengerInfo.get("ENGLISH_LAST_NAME").equals(context.getString(R.string.lname_english))) {
			holder.getPaxInfoEditText().setText(passengerInfo.get("ENGLISH_LAST_NAME"));
			singlePerson.setEnglishLastName(holder.getPaxInfoEditText().getText().toString());
		} else {
			holder.getPaxInfoEditText().setText("");
		}
		holder.getPaxInfoEditText().setFilters(new InputFilter[]{persianFilter});
		holder.paxNormalLayout.getEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onPaxRowsClickListener != null) {
					onPaxRowsClickListener.onPaxRowClicked(LAST_ENGLISH_NAME_POSITION);
				}
			}
		});
		holder.paxTextWatcher = new OnPaxTextChangedListener(LAST_ENGLISH_NAME_POSITION);
		holder.getPaxInfoEditText().addTextChangedListener(holder.paxTextWatcher);
	}

	/**
	 * Follows the same steps as bindLastEnglishName for the English first name. Adding the watcher
	 * before the click listener changes nothing, since the two are independent.
	 */
	private void bindFirstEnglishName(PaxManipulating_VH holder) {
		Log.d(TAG, "bindFirstEnglishName ");
		holder.getPaxInfoEditText().setFocusable(true);
		holder.paxNormalLayout.setHint(context.getString(R.string.fname_english));
		if (!passengerInfo.get("ENGLISH_FIRST_NAME").equals(context.getString(R.string.fname_english))) {
			holder.getPaxInfoEditText().setText(passengerInfo.get("ENGLISH_FIRST_NAME"));
			singlePerson.setEnglishName(holder.getPaxInfoEditText().getText().toString());
		} else {
			holder.getPaxInfoEditText().setText("");
		}
		holder.getPaxInfoEditText().setFilters(new InputFilter[]{persianFilter});
		holder.paxTextWatcher = new OnPaxTextChangedListener(FIRST_ENGLISH_NAME_POSITION);
		holder.getPaxInfoEditText().addTextChangedListener(holder.paxTextWatcher);
		holder.paxNormalLayout.getEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onPaxRowsClickListener != null) {
					onPaxRowsClickListener.onPaxRowClicked(FIRST_ENGLISH_NAME_POSITION);
				}
			}
		});
	}

	/**
	 * This Persian last-name row is filtered by englishFilter, and its loaded value is copied into
	 * singlePerson because the watcher is attached only after setText.
	 */
	private void bindLastPersianName(PaxManipulating_VH holder) {
		Log.d(TAG, "bindLastPersianName ");
		holder.getPaxInfoEditText().setFocusable(true);
		holder.paxNormalLayout.setHint(context.getString(R.string.persian_last_name));
		if (!passengerInfo.get("PERSIAN_LAST_NAME").equals(context.getString(R.string.persian_last_name))) {
			holder.getPaxInfoEditText().setText(passengerInfo.get("PERSIAN_LAST_NAME"));
			singlePerson.setPersianLastName(holder.getPaxInfoEditText().getText().toString());
		} else {
			holder.getPaxInfoEditText().setText("");
		}
		holder.getPaxInfoEditText().setFilters(new InputFilter[]{englishFilter});
		holder.paxTextWatcher = new OnPaxTextChangedListener(LAST_PERSIAN_NAME_POSITION);
		holder.getPaxInfoEditText().addTextChangedListener(holder.paxTextWatcher);
		holder.paxNormalLayout.getEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onPaxRowsClickListener != null) {
					onPaxRowsClickListener.onPaxRowClicked(LAST_PERSIAN_NAME_POSITION);
				}
			}
		});
	}

	/**
	 * This Persian first-name row uses the same scheme as bindLastPersianName, writing to the
	 * Persian first name.
	 */
	private void bindFirstPersianName(PaxManipulating_VH holder) {
		Log.d(TAG, "bindFirstPersianName ");
		holder.getPaxInfoEditText().setFocusable(true);
		holder.paxNormalLayout.setHint(context.getString(R.string.persian_first_name));
		if (!passengerInfo.get("PERSIAN_FIRST_NAME").equals(context.getString(R.string.persian_first_name))) {
			holder.getPaxInfoEditText().setText(passengerInfo.get("PERSIAN_FIRST_NAME"));
			singlePerson.setPersianName(holder.getPaxInfoEditText().getText().toString());
		} else {
			holder.getPaxInfoEditText().setText("");
		}
		holder.getPaxInfoEditText().setFilters(new InputFilter[]{englishFilter});
		holder.paxTextWatcher = new OnPaxTextChangedListener(FIRST_PERSIAN_NAME_POSITION);
		holder.getPaxInfoEditText().addTextChangedListener(holder.paxTextWatcher);
		holder.paxNormalLayout.getEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onPaxRowsClickListener != null) {
					onPaxRowsClickListener.onPaxRowClicked(FIRST_PERSIAN_NAME_POSITION);
				}
			}
		});
	}

	/**
	 * Overwrites the ten text-row entries from selectedPerson, taking the two dates as given
	 * strings, and rebinds every row. The GENDER entry keeps its label. singlePerson is not
	 * replaced, so each value reaches it only when its row is bound.
	 */
	public void setDataSet(SinglePerson selectedPerson, String birthDate, String expirationDate) {
		passengerInfo.put("PERSIAN_FIRST_NAME", selectedPerson.getPersianName());
		passengerInfo.put("PERSIAN_LAST_NAME", selectedPerson.getPersianLastName());
		passengerInfo.put("ENGLISH_FIRST_NAME", selectedPerson.getEnglishName());
		passengerInfo.put("ENGLISH_LAST_NAME", selectedPerson.getEnglishLastName());
		passengerInfo.put("BIRTH_DATE", birthDate);
		passengerInfo.put("NATIONAL_ID", selectedPerson.getNationalId());
		passengerInfo.put("BIRTH_PLACE", selectedPerson.getPlaceOfBirth());
		passengerInfo.put("PASSPORT_PLACE_OF_ISSUE", selectedPerson.getPlaceOfIssue());
		passengerInfo.put("PASSPORT_NUMBER", selectedPerson.getPassportNumber());
		passengerInfo.put("PASSPORT_EXPIRATION_DATE", expirationDate);
		notifyDataSetChanged();
	}

	/**
	 * Replaces one map entry and rebinds all rows. The key must match one read by a bind method,
	 * such as "BIRTH_DATE", for any row to show the value.
	 */
	public void updateDataSet(String key, String value, int position) {
		passengerInfo.put(key, value);
		notifyDataSetChanged();
	}

	/**
	 * Returns the live instance rather than a copy, so later edits keep changing it.
	 */
	public SinglePerson getUpdatedSinglePerson() {
		return singlePerson;
	}

	/**
	 * Index 0 gives title id 1 and index 1 gives 2, in the order of Constants.genders; any other
	 * index leaves the title id as it was.
	 */
	private void setGenderPassenger(int selectedItem) {
		switch (selectedItem) {
			case 0:
				singlePerson.setTitleId(1);
				break;
			case 1:
				singlePerson.setTitleId(2);
				break;
		}
	}

	@Override
	public int getItemCount() {
		// The row count is fixed and does not depend on the contents of passengerInfo.
		return NUMBER_OF_ROWS;
	}

	/**
	 * Only the views of the layout chosen at construction are set. getPaxInfoEditText may
	 * therefore be called only on normal-layout holders, and getPaxNationalIdEditText only on the
	 * national ID holder.
	 */
	public class PaxManipulating_VH extends RecyclerView.ViewHolder implements MaterialSpinner.OnItemSelectedListener {
		private TextInputLayout paxNormalLayout;
		private TextInputLayout paxNationalIdLayout;
		private MaterialSpinner genderSpinner;
		private MaterialSpinner nationalitySpinner;
		private TextWatcher paxTextWatcher;
		/**
		 * Holds the filters the EditText had when it was inflated, so resetPaxField can undo a
		 * language filter added by an earlier bind.
		 */
		private InputFilter[] defaultFilters;

		public PaxManipulating_VH(View itemView) {
			super(itemView);
			// Switches on the adapter's viewType field, which getItemViewType set for the position
			// about to be created.
			switch (viewType) {
				case NORMAL_LAYOUT:
					holdNormalView();
					break;
				case NATIONAL_ID_LAYOUT:
					holdNationalIdView();
					break;
				case GENDER_LAYOUT:
					holdGenderView();
					break;
				case AGE_TYPE_LAYOUT:
					holdPassengerAgeTypeView();
					break;
			}

		}


		private void holdNationalIdView() {
			paxNationalIdLayout = (TextInputLayout) itemView.findViewById(R.id.national_id_row);
			paxNationalIdLayout.setTypeface(Utils.getFont(context));
			paxNationalIdLayout.getEditText().setTypeface(Utils.getFont(context));
		}

		private void holdPassengerAgeTypeView() {
			nationalitySpinner = (MaterialSpinner) itemView.findViewById(R.id.passenger_age_type_row);
			nationalitySpinner.setTextColor(blackColor);
			nationalitySpinner.setTypeface(Utils.getFont(context));
			// This id replaces the layout id so that onItemSelected routes this spinner's choices
			// to setAgeType.
			nationalitySpinner.setId(AGE_TYPE_SPINNER_ID);
			nationalitySpinner.setItems(Constants.AGE_TYPES);
			nationalitySpinner.setOnItemSelectedListener(this);
		}

		private void holdGenderView() {
			genderSpinner = (MaterialSpinner) itemView.findViewById(R.id.gender_row);
			genderSpinner.setTextColor(blackColor);
			genderSpinner.setTypeface(Utils.getFont(context));
			genderSpinner.setItems(Constants.genders);
			genderSpinner.setId(GENDER_SPINNER_ID);
			genderSpinner.setOnItemSelectedListener(this);
		}

		private void holdNormalView() {
			paxNormalLayout = (TextInputLayout) itemView.findViewById(R.id.normalPaxInfo);
			paxNormalLayout.setTypeface(Utils.getFont(context));
			paxNormalLayout.getEditText().setTypeface(Utils.getFont(context));
			defaultFilters = paxNormalLayout.getEditText().getFilters();
		}

		public EditText getPaxInfoEditText() {
			return paxNormalLayout.getEditText();
		}

		public TextInputEditText getPaxNationalIdEditText() {
			return (TextInputEditText) paxNationalIdLayout.getEditText();
		}

		@Override
		public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object o) {
			int spinnerId = materialSpinner.getId();
			switch (spinnerId) {
				case GENDER_SPINNER_ID:
					setGenderPassenger(i);
					break;
				case AGE_TYPE_SPINNER_ID:
					setAgeType(i);
					break;
			}
		}

	}


	public interface OnPaxRowsClickListener {
		void onPaxRowClicked(int rowPosition);
	}

	/**
	 * Each instance is tied to one row position when it is created, so it must not be reused
	 * across rows; resetPaxField removes it before the holder is bound again.
	 */
	private class OnPaxTextChangedListener implements TextWatcher {
		int holderPosition = 0;

		public OnPaxTextChangedListener(int position) {
			holderPosition = position;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Passes the whole current text, not just the changed range, so each call overwrites
			// the field with the full value, including an empty string after the field is cleared.
			setPaxInfo(holderPosition, editable.toString());
		}

		private void setPaxInfo(int position, String paxInfo) {
			// Positions with no case here, such as the date and place rows, are ignored.
			switch (position) {
				case FIRST_PERSIAN_NAME_POSITION:
					singlePerson.setPersianName(paxInfo);
					break;
				case LAST_PERSIAN_NAME_POSITION:
					singlePerson.setPersianLastName(paxInfo);

					break;
				case FIRST_ENGLISH_NAME_POSITION:
					singlePerson.setEnglishName(paxInfo);
					break;
				case LAST_ENGLISH_NAME_POSITION:
					singlePerson.setEnglishLastName(paxInfo);
					break;
				case NATIONAL_ID_POSITION:
					singlePerson.setNationalId(paxInfo);
					break;
				case PASSPORT_NUMBER_POSITION:
					singlePerson.setPassportNumber(paxInfo);
					break;
			}
		}
	}
}
