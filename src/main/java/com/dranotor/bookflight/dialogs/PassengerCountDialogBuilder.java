/*
 * Shows a dialog with three number steppers for adult, child and infant passenger counts, and
 * reports the chosen counts to a listener when the user confirms. The constructor inflates the
 * layout, then bindPicker wires each stepper's picker, +/- buttons and limits. One shared
 * value-change listener keeps infants at most the adult count and adults plus children at most 9,
 * pulling other pickers down when their cap drops. A tap steps once through the click listener.
 * Holding a button starts a Handler loop that steps every 350 ms until release, sharing the
 * whichStepper and repeatTimes state with the touch listeners.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.customView.AwsomeTextView;
import com.dranotor.bookflight.customView.CustomSwipeNumberPicker;
import com.dranotor.bookflight.essetials.Utils;

public class PassengerCountDialogBuilder extends AppCompatDialog {

    View adult_num_stepper, child_num_stepper, infant_num_stepper;
    private Button confirmButton;
    private CustomSwipeNumberPicker swipeNumberPicker_right,
            swipeNumberPicker_mid, swipeNumberPicker_left;
    private AwsomeTextView adult_inc, adult_dec, child_inc,
            child_dec, infant_inc, infant_dec;
    private View.OnTouchListener right_stepper, mid_stepper, left_stepper;
    private Handler handler;
    /**
     * Delay before a held button first repeats, and between later repeats; a tap released sooner
     * than this never reaches the repeat loop.
     */
    private static final int DELAY_MILLIS = 350;

    private Runnable runnableDecrement;
    private Runnable runnableIncrement;
    /**
     * Counts how many repeat steps ran during the current press; it is read on release to decide
     * whether the normal click may still fire.
     */
    private int[] repeatTimes;

    /**
     * View tags are compared to these constants by reference (==). That matches only because the
     * tags are set from equal string literals, which Java interns; a tag built at runtime with the
     * same text would not match.
     */
    private static final String TAG_NUMBER_STEPPER_ACTION_INCREMENT = "inc";
    private static final String TAG_NUMBER_STEPPER_ACTION_DECREMENT = "dec";

    /**
     * Receives the final counts; the confirm handler calls it without a null check, so it must be
     * set before the user can confirm.
     */
    private OnPassengersDialogListener onPassengersDialogListener;

    private static final String TAG = "PassengerCountDialogBuilder";

    /**
     * adult, child and infant are the starting values of the three pickers; they are set before
     * the cross-picker listener is attached, so they are not clamped against each other at
     * construction.
     */
    public PassengerCountDialogBuilder(Context context, int adult, int child, int infant) {
        super(context);
        init(context, adult, child,infant);
    }

    private void init(Context context, int adult, int child, int infant) {

        // The layout must be inflated before any findViewById below.
        setContentView(R.layout.passenger_count_dialog);

        confirmButton = (Button) findViewById(R.id.btnConfirm);
        confirmButton.setTypeface(Utils.getFont(getContext()));
        confirmButton.setOnClickListener(new OnConfirmClickListener());

        // The touch listeners are created before bindPicker because it attaches them; created
        // afterwards, the buttons would be given null listeners.
        left_stepper = new OnLeftStepper();
        right_stepper = new OnRightStepper();
        mid_stepper = new OnMidStepper();

        bindPicker(adult, child, infant);
        setViewsTypeFace(context);
    }

    public void setOnPassengersDialogListener(OnPassengersDialogListener onPassengersDialogListener) {
        this.onPassengersDialogListener = onPassengersDialogListener;
    }

    /**
     * binds number pickers together
     */
    private void bindPicker(int adult, int child, int infant) {
        //find number picker views
        adult_num_stepper = findViewById(R.id.right_num_stepper);
        child_num_stepper = findViewById(R.id.mid_num_stepper);
        infant_num_stepper = findViewById(R.id.left_num_stepper);

        // Each stepper is the same included layout, so number_picker, inc_btn and dec_btn are
        // looked up inside that stepper's own view rather than in the whole dialog.
        swipeNumberPicker_right = (CustomSwipeNumberPicker) adult_num_stepper
                .findViewById(R.id.number_picker);
        adult_inc = (AwsomeTextView) adult_num_stepper.findViewById(R.id.inc_btn);
        adult_dec = (AwsomeTextView) adult_num_stepper.findViewById(R.id.dec_btn);

        swipeNumberPicker_mid = (CustomSwipeNumberPicker) child_num_stepper
                .findViewById(R.id.number_picker);
        child_inc = (AwsomeTextView) child_num_stepper.findViewById(R.id.inc_btn);
        child_dec = (AwsomeTextView) child_num_stepper.findViewById(R.id.dec_btn);

        swipeNumberPicker_left = (CustomSwipeNumberPicker) infant_num_stepper
                .findViewById(R.id.number_picker);
        infant_inc = (AwsomeTextView) infant_num_stepper.findViewById(R.id.inc_btn);
        infant_dec = (AwsomeTextView) infant_num_stepper.findViewById(R.id.dec_btn);

        //set min value

        swipeNumberPicker_left.setMinValue(0);
        swipeNumberPicker_mid.setMinValue(0);
        // Adults start at a minimum of 1 and decrement stops at the minimum, so the adult count
        // cannot be stepped below 1; children and infants may reach 0.
        swipeNumberPicker_right.setMinValue(1);

        //set max values
        swipeNumberPicker_left.setMaxValue(swipeNumberPicker_right.getMaxValue());
        // These starting caps hold only until the first value change, when the listener recomputes
        // all three caps from the current counts. The infant cap above copies the adult picker's
        // maximum as it stood before 9 is assigned here.
        swipeNumberPicker_mid.setMaxValue(8);
        swipeNumberPicker_right.setMaxValue(9);

        //set default values
        swipeNumberPicker_left.setValue(infant, true);
        // These calls run before the change listener is attached at the end of this method, so the
        // initial values do not trigger cross-picker clamping.
        swipeNumberPicker_mid.setValue(child, true);
        swipeNumberPicker_right.setValue(adult, true);

        //set touch listeners on stepper !
        infant_inc.setOnTouchListener(left_stepper);
        infant_dec.setOnTouchListener(left_stepper);
        adult_inc.setOnTouchListener(right_stepper);
        adult_dec.setOnTouchListener(right_stepper);
        child_inc.setOnTouchListener(mid_stepper);
        child_dec.setOnTouchListener(mid_stepper);

        //set on click listeners
        infant_dec.setOnClickListener(view -> {
            // A tap steps once through this click path; after a hold, the touch listener turns the
            // release into a cancel, so this does not add another step.
            numberStepperDecrement(swipeNumberPicker_left);
        });

        child_dec.setOnClickListener(view -> {
            numberStepperDecrement(swipeNumberPicker_mid);
        });

        adult_dec.setOnClickListener(view -> {
            numberStepperDecrement(swipeNumberPicker_right);
        });

        infant_inc.setOnClickListener(view -> {
            numberStepperIncrement(swipeNumberPicker_left);
        });

        adult_inc.setOnClickListener(view -> {
            numberStepperIncrement(swipeNumberPicker_right);
        });

        child_inc.setOnClickListener(view -> {
            numberStepperIncrement(swipeNumberPicker_mid);
        });

        //set tags on stepper !
        infant_dec.setTag("dec");
        // The tags tell the shared touch listeners whether a button increments or decrements, and
        // they must be the same string objects as the constants.
        infant_inc.setTag("inc");

        adult_dec.setTag("dec");
        adult_inc.setTag("inc");

        child_dec.setTag("dec");
        child_inc.setTag("inc");

        //init a handler on stepper !
        handler = new Handler();
        // The counter lives in a local one-element array so the anonymous runnables below can
        // capture and change it; repeatTimes points to the same array so the touch listeners can
        // reset and read it.
        int times[] = {0};
        repeatTimes = times;

        //stepper action !

        runnableDecrement = new Runnable() {
            @Override
            public void run() {
                // Steps whichever picker the latest press chose, counts the step and reposts
                // itself, so a hold keeps stepping until the touch listener removes it. Example:
                // held for 1 s, it runs at 350 and 700 ms, giving two steps.
                numberStepperDecrement(whichStepper);
                times[0]++;
                handler.postDelayed(this, DELAY_MILLIS);
            }
        };

        runnableIncrement = new Runnable() {
            @Override
            public void run() {
                // This is the same loop as the decrement runnable. Both read whichStepper on every
                // run, so they follow the picker set by the latest press.
                numberStepperIncrement(whichStepper);
                times[0]++;
                handler.postDelayed(this, DELAY_MILLIS);
            }
        };

        //set on Value change listener to number pickers !


        CustomSwipeNumberPicker.OnValueChangeListener onValueChangeListener =
                (picker, oldVal, newVal) -> {

                    //setting new range of numbers on number pickers !
                    swipeNumberPicker_left.setMaxValue(swipeNumberPicker_right.getValue());
                    // Infants are capped at the adult count, while children and adults cap each
                    // other so their sum stays at most 9. Example: 4 adults and 3 children give
                    // caps of 4 infants, 5 children and 6 adults.
                    swipeNumberPicker_mid.setMaxValue(9 - swipeNumberPicker_right.getValue());
                    swipeNumberPicker_right.setMaxValue(9 - swipeNumberPicker_mid.getValue());

                    //set value of mid number picker according to its max !
                    {
                        // A lower cap can leave a picker above it, so its value is pulled down.
                        // Example: with 3 infants, dropping adults from 4 to 2 sets the infant cap
                        // to 2 and the infant count to 2.
                        if (swipeNumberPicker_mid.getValue() > swipeNumberPicker_mid.getMaxValue()) {
                            swipeNumberPicker_mid.setValue(swipeNumberPicker_mid.getMaxValue(), true);
                        }
                    }

                    //set value of left number picker according to its max !
                    {

                        if (swipeNumberPicker_left.getValue() > swipeNumberPicker_left.getMaxValue()) {
                            swipeNumberPicker_left.setValue(swipeNumberPicker_left.getMaxValue(), true);
                        }
                    }
                    return true;
                };


        // The same listener serves all three pickers, so a change to any of them recomputes every
        // cap.
        swipeNumberPicker_left.setOnValueChangeListener(onValueChangeListener);
        swipeNumberPicker_right.setOnValueChangeListener(onValueChangeListener);
        swipeNumberPicker_mid.setOnValueChangeListener(onValueChangeListener);
    }

    /**
     * Touch listener for the infant buttons; the adult and child listeners below differ only in
     * the picker they assign to whichStepper.
     */
    private class OnLeftStepper implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            Runnable r = null;
            // On press, the repeat counter is reset and the chosen runnable is queued to start
            // after DELAY_MILLIS; a release before then removes it before it ever runs.
            if (action == MotionEvent.ACTION_DOWN) {
                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    r = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    r = runnableIncrement;
                }
                repeatTimes[0] = 0;
                handler.postDelayed(r, DELAY_MILLIS);
            }

            // Release or cancel removes the runnable that this button's tag selects, which stops
            // the repeat loop.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    r = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    r = runnableIncrement;
                }
                handler.removeCallbacks(r);
                if (action == MotionEvent.ACTION_UP && repeatTimes[0] > 0) {
                    // The held button already stepped, so the release must not click again.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
            // Returning false lets the view handle the event as well, which is what delivers the
            // click on a plain tap.
            return false;
        }
    }

    /**
     * Touch listener for the adult buttons, with the same press, hold and release handling aimed
     * at the right picker.
     */
    private class OnRightStepper implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            Runnable r = null;
            if (action == MotionEvent.ACTION_DOWN) {
                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_right;
                    r = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_right;
                    r = runnableIncrement;
                }
                repeatTimes[0] = 0;
                handler.postDelayed(r, DELAY_MILLIS);
            }

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_right;
                    r = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_right;
                    r = runnableIncrement;
                }
                handler.removeCallbacks(r);
                if (action == MotionEvent.ACTION_UP && repeatTimes[0] > 0) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
            return false;
        }
    }

    /**
     * Touch listener for the child buttons, with the same handling aimed at the middle picker.
     */
    private class OnMidStepper implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            Runnable r = null;
            if (action == MotionEvent.ACTION_DOWN) {
                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_mid;
                    r = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_mid;
                    r = runnableIncrement;
                }
                repeatTimes[0] = 0;
                handler.postDelayed(r, DELAY_MILLIS);
            }

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_mid;
                    r = runnableDecrement;
                } else if (view.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_mid;
                    r = runnableIncrement;
                }
                handler.removeCallbacks(r);
                if (action == MotionEvent.ACTION_UP && repeatTimes[0] > 0) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
            return false;
        }
    }

    /**
     * Picker that the repeat runnables step; each touch listener sets it on press, so the last
     * stepper pressed decides which picker repeats.
     */
    private CustomSwipeNumberPicker whichStepper;

    private class OnConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Counts are passed in adult, child, infant order from the right, middle and left
            // pickers, and then the dialog closes.
            onPassengersDialogListener.onPassengersCountConfirmClicked(swipeNumberPicker_right.getValue()
                    ,swipeNumberPicker_mid.getValue(),swipeNumberPicker_left.getValue());
            dismiss();
        }
    }

    private void numberStepperIncrement(CustomSwipeNumberPicker numberPicker) {
        // Stops at the current cap, which the change listener keeps up to date, so the buttons
        // cannot push adults plus children past 9 or infants past adults.
        if (numberPicker.getValue() < numberPicker.getMaxValue()) {
            numberPicker.setValue(numberPicker.getValue() + 1, true);
        }
    }

    private void numberStepperDecrement(CustomSwipeNumberPicker numberPicker) {

        // Stops at the picker's minimum: 1 for adults and 0 for children and infants.
        if (numberPicker.getValue() > numberPicker.getMinValue()) {
            numberPicker.setValue(numberPicker.getValue() - 1, true);
        }
    }

    private void setViewsTypeFace(Context context) {
        // All six inc/dec buttons get the typeface from Utils.getFontAwesome; the confirm button
        // uses Utils.getFont instead.
        Typeface typeface = Utils.getFontAwesome(context);
        adult_dec.setTypeface(typeface);
        adult_inc.setTypeface(typeface);
        child_dec.setTypeface(typeface);
        child_inc.setTypeface(typeface);
        infant_dec.setTypeface(typeface);
        infant_inc.setTypeface(typeface);
    }

    /**
     * Implemented by the caller to receive the confirmed counts.
     */
    public interface OnPassengersDialogListener {
        void onPassengersCountConfirmClicked(int adult, int child, int infant);
    }
}
