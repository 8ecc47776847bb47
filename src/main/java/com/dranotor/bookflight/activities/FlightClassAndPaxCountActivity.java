/*
 * Lets the user pick a flight class and adult, child and infant counts, and returns them to the
 * calling activity as a FlightClassPaxCount result. Each count has a number picker with increment
 * and decrement buttons. A tap steps once through the click listeners, while holding a button lets
 * a Handler repeat the step every 350 ms until the finger lifts. One shared value-change listener
 * recomputes the maxima after any change, keeping infants at or below adults and adults plus
 * children at or below 9. The pressed button's touch listener records the target picker in
 * whichStepper, which the repeating runnables read each time they run.
 */
package com.dranotor.bookflight.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.customView.AwsomeTextView;
import com.dranotor.bookflight.customView.CustomSwipeNumberPicker;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.FlightClassPaxCount;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class FlightClassAndPaxCountActivity extends AppCompatActivity implements MaterialSpinner.OnItemSelectedListener, View.OnClickListener {

    /**
     * Builds the intent that opens this screen; the selection comes back through setResult when
     * confirm is pressed.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, FlightClassAndPaxCountActivity.class);
    }

    /**
     * Tag values for the buttons. The touch listeners compare tags by reference, so the buttons
     * must carry these exact constants.
     */
    private static final String TAG_NUMBER_STEPPER_ACTION_DECREMENT = "dec";
    private static final String TAG_NUMBER_STEPPER_ACTION_INCREMENT = "inc";

    /**
     * Layout containers: adults use the right stepper, children the middle one and infants the
     * left one, and the picker fields are named by that position.
     */
    View adult_num_stepper, child_num_stepper, infant_num_stepper;
    private CustomSwipeNumberPicker swipeNumberPicker_left, swipeNumberPicker_mid, swipeNumberPicker_right;
    private View.OnTouchListener left_stepper, mid_stepper, right_stepper;

    private AwsomeTextView adult_dec;
    private AwsomeTextView adult_inc;
    private AwsomeTextView child_dec;
    private AwsomeTextView child_inc;
    private AwsomeTextView infant_dec;
    private AwsomeTextView infant_inc;


    /**
     * Defaults to 1, the value for the spinner's first item, so confirming without touching the
     * spinner still returns a class.
     */
    private int flightClass = 1;

    private static final String TAG = "FlightClassAndPaxCount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_class_and_pax_count);
        bindFlightClasses();
        bindConfirmButton();
        bindSteppers();
    }

    private void bindSteppers() {
        // The touch listeners are created before bindPicker, which attaches them to the buttons;
        // created after it, the buttons would get null listeners.
        left_stepper = new OnLeftStepper();
        right_stepper = new OnRightStepper();
        mid_stepper = new OnMidStepper();
        bindPicker(1, 0, 0);
        // Must follow bindPicker, which looks up the button views this sets fonts on.
        setViewsTypeFace(this);
    }

    private void setViewsTypeFace(Context context) {
        Typeface typeface = Utils.getFontAwesome(context);
        adult_dec.setTypeface(typeface);
        adult_inc.setTypeface(typeface);
        child_dec.setTypeface(typeface);
        child_inc.setTypeface(typeface);
        infant_dec.setTypeface(typeface);
        infant_inc.setTypeface(typeface);

    }

    private void bindPicker(int right, int mid, int left) {
        adult_num_stepper = findViewById(R.id.right_num_stepper);
        child_num_stepper = findViewById(R.id.mid_num_stepper);
        infant_num_stepper = findViewById(R.id.left_num_stepper);

        swipeNumberPicker_right = adult_num_stepper.findViewById(R.id.number_picker);
        adult_inc = adult_num_stepper.findViewById(R.id.inc_btn);
        adult_dec = adult_num_stepper.findViewById(R.id.dec_btn);

        swipeNumberPicker_mid = child_num_stepper.findViewById(R.id.number_picker);
        child_inc = child_num_stepper.findViewById(R.id.inc_btn);
        child_dec = child_num_stepper.findViewById(R.id.dec_btn);

        swipeNumberPicker_left = infant_num_stepper.findViewById(R.id.number_picker);
        infant_inc = infant_num_stepper.findViewById(R.id.inc_btn);
        infant_dec = infant_num_stepper.findViewById(R.id.dec_btn);

        // Adults start at a minimum of 1, children and infants at 0.
        swipeNumberPicker_left.setMinValue(0);
        swipeNumberPicker_mid.setMinValue(0);
        swipeNumberPicker_right.setMinValue(1);

        swipeNumberPicker_left.setMaxValue(swipeNumberPicker_right.getMaxValue());
        // These initial maxima suit the default of 1 adult and 0 children: children up to 9 - 1 =
        // 8, and adults up to 9 - 0 = 9. The change listener recomputes them after every later
        // change.
        swipeNumberPicker_mid.setMaxValue(8);
        swipeNumberPicker_right.setMaxValue(9);

        // These values are set before the change listener is attached further down, so they cannot
        // trigger it.
        swipeNumberPicker_left.setValue(left, true);
        swipeNumberPicker_mid.setValue(mid, true);
        swipeNumberPicker_right.setValue(right, true);

        // The touch listeners drive hold-to-repeat stepping, while the click listeners below give
        // one step per tap.
        infant_inc.setOnTouchListener(left_stepper);
        infant_dec.setOnTouchListener(left_stepper);
        adult_inc.setOnTouchListener(right_stepper);
        adult_dec.setOnTouchListener(right_stepper);
        child_inc.setOnTouchListener(mid_stepper);
        child_dec.setOnTouchListener(mid_stepper);

        infant_dec.setOnClickListener(view -> numberStepperDecrement(swipeNumberPicker_left));
        child_dec.setOnClickListener(view -> numberStepperDecrement(swipeNumberPicker_mid));
        adult_dec.setOnClickListener(view -> numberStepperDecrement(swipeNumberPicker_right));

        infant_inc.setOnClickListener(view -> numberStepperIncrement(swipeNumberPicker_left));
        adult_inc.setOnClickListener(view -> numberStepperIncrement(swipeNumberPicker_right));
        child_inc.setOnClickListener(view -> numberStepperIncrement(swipeNumberPicker_mid));

        infant_dec.setTag(TAG_NUMBER_STEPPER_ACTION_DECREMENT);
        infant_inc.setTag(TAG_NUMBER_STEPPER_ACTION_INCREMENT);
        adult_dec.setTag(TAG_NUMBER_STEPPER_ACTION_DECREMENT);
        adult_inc.setTag(TAG_NUMBER_STEPPER_ACTION_INCREMENT);
        child_dec.setTag(TAG_NUMBER_STEPPER_ACTION_DECREMENT);
        child_inc.setTag(TAG_NUMBER_STEPPER_ACTION_INCREMENT);


        // Created on the main thread in onCreate, so the repeating runnables run on the UI thread
        // and can update the pickers directly.
        handler = new Handler();

        final int[] time = {0};
        // Steps whichStepper down once and re-posts itself every DELAY_MILLIS until a touch
        // listener removes it. The target is read on each run, so it follows the last button
        // pressed.
        runnableDecrement = new Runnable() {

            @Override
            public void run() {

                numberStepperDecrement(whichStepper);
                time[0]++;
                handler.postDelayed(this, DELAY_MILLIS);
            }
        };
        // Same loop as the decrement runnable, but stepping up.
        runnableIncrement = new Runnable() {

            @Override
            public void run() {

                numberStepperIncrement(whichStepper);
                time[0]++;
                handler.postDelayed(this, DELAY_MILLIS);
            }
        };


        // infants can't exceed adults, and adults plus children can't exceed 9
        CustomSwipeNumberPicker.OnValueChangeListener onValueChangeListener =
                (picker, oldVal, newVal) -> {

                    // Example: with 3 adults and 4 children the maxima become 3 infants, 6
                    // children and 5 adults. With 3 adults and 3 infants, lowering adults to 2
                    // sets the infant maximum to 2, and the check below pulls infants down from 3
                    // to 2.
                    swipeNumberPicker_left.setMaxValue(swipeNumberPicker_right.getValue());
                    swipeNumberPicker_mid.setMaxValue(9 - swipeNumberPicker_right.getValue());
                    swipeNumberPicker_right.setMaxValue(9 - swipeNumberPicker_mid.getValue());


                    // Any value left above its new maximum is lowered to that maximum.
                    if (swipeNumberPicker_mid.getValue() > swipeNumberPicker_mid.getMaxValue()) {
                        swipeNumberPicker_mid.setValue(swipeNumberPicker_mid.getMaxValue(), true);
                    }

                    if (swipeNumberPicker_left.getValue() > swipeNumberPicker_left.getMaxValue()) {
                        swipeNumberPicker_left.setValue(swipeNumberPicker_left.getMaxValue(), true);
                    }

                    return true;
                };

        // One listener serves all three pickers, so a change to any count recomputes every bound.
        swipeNumberPicker_left.setOnValueChangeListener(onValueChangeListener);
        swipeNumberPicker_right.setOnValueChangeListener(onValueChangeListener);
        swipeNumberPicker_mid.setOnValueChangeListener(onValueChangeListener);

    }


    /**
     * Hold-to-repeat for the infant buttons: ACTION_DOWN schedules the matching runnable after
     * DELAY_MILLIS, and ACTION_UP or ACTION_CANCEL removes it. A tap shorter than 350 ms therefore
     * produces no repeat.
     */
    private class OnLeftStepper implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Runnable runnable = null;

                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    runnable = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    runnable = runnableIncrement;
                }
                handler.postDelayed(runnable, DELAY_MILLIS);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                Runnable runnable = null;

                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    runnable = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    runnable = runnableIncrement;
                }
                // Only the runnable for this button's direction is removed, because that is the
                // one this press scheduled.
                handler.removeCallbacks(runnable);
            }
            // Returning false leaves the event to the button's own handling, so its click listener
            // still receives the tap and performs the single step.
            return false;
        }
    }

    /**
     * Same as the infant listener, but targets the adult picker.
     */
    private class OnRightStepper implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Runnable runnable = null;

                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_right;
                    runnable = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_right;
                    runnable = runnableIncrement;
                }
                handler.postDelayed(runnable, DELAY_MILLIS);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {

                Runnable runnable = null;

                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_right;
                    runnable = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_right;
                    runnable = runnableIncrement;
                }
                handler.removeCallbacks(runnable);
            }
            return false;
        }
    }

    /**
     * Same pattern again, targeting the child picker.
     */
    private class OnMidStepper implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Runnable runnable = null;

                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_mid;
                    runnable = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_mid;
                    runnable = runnableIncrement;
                }
                handler.postDelayed(runnable, DELAY_MILLIS);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                Runnable runnable = null;

                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_mid;
                    runnable = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_mid;
                    runnable = runnableIncrement;
                }
                handler.removeCallbacks(runnable);
            }
            return false;
        }
    }

    /**
     * Shared by all three touch listeners. whichStepper holds the picker that the pending runnable
     * will change. DELAY_MILLIS is both the wait before the first repeat and the interval between
     * repeats.
     */
    private Handler handler;
    private Runnable runnableDecrement, runnableIncrement;
    private static final int DELAY_MILLIS = 350;
    private CustomSwipeNumberPicker whichStepper;

    /**
     * Does nothing at the maximum, so a runnable still re-posting at the bound leaves the value
     * unchanged.
     */
    private void numberStepperIncrement(CustomSwipeNumberPicker stepper) {
        if (stepper.getValue() < stepper.getMaxValue())
            stepper.setValue(stepper.getValue() + 1, true);
    }

    /**
     * Stops at the minimum, which is 1 for adults and 0 for children and infants.
     */
    private void numberStepperDecrement(CustomSwipeNumberPicker stepper) {
        if (stepper.getValue() > stepper.getMinValue())
            stepper.setValue(stepper.getValue() - 1, true);
    }


    private void bindConfirmButton() {
        // This activity is the confirm button's click listener; see onClick.
        Button button = findViewById(R.id.btnConfirm);
        button.setTypeface(Utils.getFont(this));
        button.setOnClickListener(this);
    }

    private void bindFlightClasses() {
        MaterialSpinner spinner = findViewById(R.id.flightClass);
        spinner.setTextSize(25.0f);
        // Item positions are turned into flight class values in onItemSelected.
        spinner.setItems(Constants.FLIGHT_CLASSES);
        spinner.setTextColor(getResources().getColor(R.color.black));
        Typeface typeFace = Utils.getFont(this);
        spinner.setTypeface(typeFace);
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object o) {
        // Example: choosing the third item gives i = 2 and flightClass = 3.
        Log.d(TAG, "onItemSelected: " + i);
        // flight class values start at 1
        flightClass = i + 1;
    }

    @Override
    public void onClick(View view) {
        Log.d(TAG, "onClick: ");
        // The result intent carries the selection under FLIGHT_CLASS_PAX_COUNT_BUNDLE_ID, and
        // finish returns to the caller with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("FLIGHT_CLASS_PAX_COUNT_BUNDLE_ID", createAndReturnFlightPaxObject());
        setResult(RESULT_OK, intent);
        finish();
    }

    private FlightClassPaxCount createAndReturnFlightPaxObject() {
        // Arguments are adults, children, infants, then flight class, read from the right, middle
        // and left pickers in that order.
        FlightClassPaxCount model = new FlightClassPaxCount(swipeNumberPicker_right.getValue(), swipeNumberPicker_mid.getValue(),
                swipeNumberPicker_left.getValue(), flightClass);
        return model;
    }
}
