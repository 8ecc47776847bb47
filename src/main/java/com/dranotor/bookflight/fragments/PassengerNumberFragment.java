/*
 * Shows a bottom sheet where the user picks how many adults, children and infants are travelling,
 * each with a swipe number picker and a pair of increment and decrement buttons. A tap on a button
 * steps its picker once, and holding the button repeats the step every 350 ms through a shared
 * Handler until the finger lifts. After every value change, a shared listener recomputes each
 * picker's maximum so the three counts stay linked, then pulls the child and infant values down if
 * they now exceed their limits. Continue passes the three counts to MainActivity and closes the
 * sheet.
 */
package com.dranotor.bookflight.fragments;

import activity.MainActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.customView.AwsomeTextView;
import com.dranotor.bookflight.customView.CustomSwipeNumberPicker;
import com.dranotor.bookflight.essetials.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PassengerNumberFragment extends BottomSheetDialogFragment {
    private static final String TAG_NUMBER_STEPPER_ACTION_DECREMENT = "dec";
    private static final String TAG_NUMBER_STEPPER_ACTION_INCREMENT = "inc";
    /**
     * Both the wait before auto-repeat starts and the gap between repeated steps while a button is
     * held.
     */
    private static final int DELAY_MILLIS = 350;
    /**
     * The left picker holds infants, the middle one children and the right one adults, as wired in
     * bindViews and read by the Continue handler.
     */
    private CustomSwipeNumberPicker swipeNumberPicker_left;
    private CustomSwipeNumberPicker swipeNumberPicker_mid;
    private CustomSwipeNumberPicker swipeNumberPicker_right;
    private AwsomeTextView infant_inc;
    private AwsomeTextView infant_dec;
    private AwsomeTextView adult_inc;
    private AwsomeTextView adult_dec;
    private AwsomeTextView child_inc;
    private AwsomeTextView child_dec;
    View adult_num_stepper;
    View child_num_stepper;
    View infant_num_stepper;
    /**
     * The two runnables repost themselves through this handler, and whichStepper tells them which
     * picker to step; the touch listeners set whichStepper before posting.
     */
    private Handler handler;
    private Runnable runnableIncrement;
    private Runnable runnableDecrement;
    private CustomSwipeNumberPicker whichStepper;

    public static PassengerNumberFragment getInstance() {
        return new PassengerNumberFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The three stepper containers must be found before bindViews, which looks up each picker
        // and button inside its own container by the same shared ids.
        View view = inflater.inflate(R.layout.bottom_fragment, container);
        adult_num_stepper = view.findViewById(R.id.adult_num_stepper);
        child_num_stepper = view.findViewById(R.id.child_num_stepper);
        infant_num_stepper = view.findViewById(R.id.infant_num_stepper);
        bindViews(view);
        // Called after bindViews because it uses the button fields that bindViews assigns.
        setViewsTypeFace();
        return view;

    }

    private void bindViews(View view) {
        swipeNumberPicker_right = adult_num_stepper.findViewById(R.id.number_picker);
        adult_inc = adult_num_stepper.findViewById(R.id.inc_btn);
        adult_dec = adult_num_stepper.findViewById(R.id.dec_btn);
        swipeNumberPicker_mid = child_num_stepper.findViewById(R.id.number_picker);
        child_inc = child_num_stepper.findViewById(R.id.inc_btn);
        child_dec = child_num_stepper.findViewById(R.id.dec_btn);
        swipeNumberPicker_left = infant_num_stepper.findViewById(R.id.number_picker);
        infant_inc = infant_num_stepper.findViewById(R.id.inc_btn);
        infant_dec = infant_num_stepper.findViewById(R.id.dec_btn);

        // Initial ranges are adults 1–9, children 0–8 and infants 0–1, matching the limits the
        // value-change listener would compute for one adult, no children and no infants. The
        // listener is only attached at the end of this method, so these setValue calls do not
        // trigger it.
        swipeNumberPicker_left.setMinValue(0);
        swipeNumberPicker_mid.setMinValue(0);
        swipeNumberPicker_right.setMinValue(1);

        swipeNumberPicker_left.setMaxValue(1);
        swipeNumberPicker_mid.setMaxValue(8);
        swipeNumberPicker_right.setMaxValue(9);
        swipeNumberPicker_left.setValue(0, true);
        swipeNumberPicker_mid.setValue(0, true);
        swipeNumberPicker_right.setValue(1, true);

        // The touch listeners handle press-and-hold repetition, and the click listeners below
        // handle the single step on a tap.
        infant_inc.setOnTouchListener(left_stepper);
        infant_dec.setOnTouchListener(left_stepper);
        adult_inc.setOnTouchListener(right_stepper);
        adult_dec.setOnTouchListener(right_stepper);
        child_inc.setOnTouchListener(mid_stepper);
        child_dec.setOnTouchListener(mid_stepper);
        infant_dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                numberStepperDecrement(swipeNumberPicker_left);
            }
        });
        child_dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                numberStepperDecrement(swipeNumberPicker_mid);
            }
        });
        adult_dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                numberStepperDecrement(swipeNumberPicker_right);
            }
        });
        infant_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                numberStepperIncrement(swipeNumberPicker_left);
            }
        });
        adult_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                numberStepperIncrement(swipeNumberPicker_right);
            }
        });
        child_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                numberStepperIncrement(swipeNumberPicker_mid);
            }
        });
        // The touch listeners compare these tags against the same constants to tell an increment
        // button from a decrement button.
        infant_dec.setTag(TAG_NUMBER_STEPPER_ACTION_DECREMENT);
        infant_inc.setTag(TAG_NUMBER_STEPPER_ACTION_INCREMENT);
        adult_dec.setTag(TAG_NUMBER_STEPPER_ACTION_DECREMENT);
        adult_inc.setTag(TAG_NUMBER_STEPPER_ACTION_INCREMENT);
        child_dec.setTag(TAG_NUMBER_STEPPER_ACTION_DECREMENT);
        child_inc.setTag(TAG_NUMBER_STEPPER_ACTION_INCREMENT);
        // Created on the thread running onCreateView, so the repeating runnables run on that
        // thread's looper.
        handler = new Handler();
        final int[] time = {0};

        // Each run steps whichStepper once and reposts itself, so holding the button gives one
        // step every 350 ms until removeCallbacks stops the loop. Holding at the limit keeps
        // reposting, but the bounds check in numberStepperDecrement and numberStepperIncrement
        // makes those runs do nothing.
        runnableDecrement = new Runnable() {
            @Override
            public void run() {

                numberStepperDecrement(whichStepper);
                time[0]++;
                handler.postDelayed(this, DELAY_MILLIS);
            }
        };
        runnableIncrement = new Runnable() {
            @Override
            public void run() {
                numberStepperIncrement(whichStepper);
                time[0]++;
                handler.postDelayed(this, DELAY_MILLIS);
            }
        };
        // Arguments go in the order adults, children, infants, taken from the right, middle and
        // left pickers.
        view.findViewById(R.id.button_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).setPassengers(swipeNumberPicker_right.getValue(), swipeNumberPicker_mid.getValue(), swipeNumberPicker_left.getValue());
                dismiss();
            }
        });

        // Shared by all three pickers, so any change recomputes all three maximums from the
        // current values.
        CustomSwipeNumberPicker.OnValueChangeListener valueChangeListener = new CustomSwipeNumberPicker.OnValueChangeListener() {
            @Override
            public boolean onValueChange(CustomSwipeNumberPicker picker, int oldVal, int newVal) {
                // The total is capped at 9 passengers, and infants are further capped at the
                // number of adults. For example, with 3 adults and 4 children, the infant max is
                // min(3, 9-3-4) = 2, the child max is 9-3-infants and the adult max is
                // 9-infants-4.
                swipeNumberPicker_left.setMaxValue(Math.min(swipeNumberPicker_right.getValue(), 9 - swipeNumberPicker_right.getValue() - swipeNumberPicker_mid.getValue()));
                swipeNumberPicker_mid.setMaxValue(9 - swipeNumberPicker_right.getValue() - swipeNumberPicker_left.getValue());
                swipeNumberPicker_right.setMaxValue(9 - swipeNumberPicker_left.getValue() - swipeNumberPicker_mid.getValue());
                // A lower maximum can leave a value above it, so the child and infant values are
                // clamped. Adults are not clamped here.
                if (swipeNumberPicker_mid.getValue() > swipeNumberPicker_mid.getMaxValue())
                    swipeNumberPicker_mid.setValue(swipeNumberPicker_mid.getMaxValue(), true);
                if (swipeNumberPicker_left.getValue() > swipeNumberPicker_left.getMaxValue())
                    swipeNumberPicker_left.setValue(swipeNumberPicker_left.getMaxValue(), true);

                return true;
            }
        };
        swipeNumberPicker_left.setOnValueChangeListener(valueChangeListener);
        swipeNumberPicker_right.setOnValueChangeListener(valueChangeListener);
        swipeNumberPicker_mid.setOnValueChangeListener(valueChangeListener);

    }

    /**
     * Steps up by one only while below the picker's current maximum, so repeated calls at the
     * limit leave the value unchanged.
     */
    private void numberStepperIncrement(CustomSwipeNumberPicker picker) {
        if (picker.getValue() < picker.getMaxValue()) {
            picker.setValue(picker.getValue() + 1, true);
        }
    }

    /**
     * Steps down by one only while above the minimum, which is 1 for adults and 0 for the others.
     */
    private void numberStepperDecrement(CustomSwipeNumberPicker picker) {
        if (picker.getValue() > picker.getMinValue()) {
            picker.setValue(picker.getValue() - 1, true);
        }
    }

    /**
     * Drives press-and-hold on the infant buttons. On ACTION_DOWN it picks the increment or
     * decrement runnable from the view's tag and schedules it, and on ACTION_UP or ACTION_CANCEL
     * it removes that same runnable.
     */
    private View.OnTouchListener left_stepper = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Runnable runnable = null;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {

                if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    runnable = runnableDecrement;
                } else if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_left;

                    runnable = runnableIncrement;
                }
                // The first repeat comes only after DELAY_MILLIS, so a short tap releases before
                // it and gets just the click listener's single step.
                handler.postDelayed(runnable, DELAY_MILLIS);
            }

            // The runnable is chosen again from the tag because the local variable from
            // ACTION_DOWN is gone once that call returns.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    runnable = runnableDecrement;
                } else if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_left;
                    runnable = runnableIncrement;
                }
                handler.removeCallbacks(runnable);
            }
            // Returning false lets the view handle the event normally, so the click listener still
            // fires on release.
            return false;
        }
    };
    /**
     * The same press-and-hold logic as left_stepper, applied to the adult picker.
     */
    private View.OnTouchListener right_stepper = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Runnable runnable = null;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {

                if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_right;
                    runnable = runnableDecrement;
                } else if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_right;

                    runnable = runnableIncrement;
                }
                handler.postDelayed(runnable, DELAY_MILLIS);
            }

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_right;
                    runnable = runnableDecrement;
                } else if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_right;

                    runnable = runnableIncrement;
                }
                handler.removeCallbacks(runnable);
            }
            return false;
        }
    };

    /**
     * The same press-and-hold logic as left_stepper, applied to the child picker.
     */
    private View.OnTouchListener mid_stepper = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Runnable runnable = null;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {

                if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_mid;
                    runnable = runnableDecrement;
                } else if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_mid;

                    runnable = runnableIncrement;
                }
                handler.postDelayed(runnable, DELAY_MILLIS);
            }

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_DECREMENT) {
                    whichStepper = swipeNumberPicker_mid;
                    runnable = runnableDecrement;
                } else if (v.getTag() == TAG_NUMBER_STEPPER_ACTION_INCREMENT) {
                    whichStepper = swipeNumberPicker_mid;

                    runnable = runnableIncrement;
                }
                handler.removeCallbacks(runnable);
            }
            return false;
        }
    };

    /**
     * Applies the Font Awesome typeface to all six stepper buttons, so their text shows as icons.
     */
    private void setViewsTypeFace() {
        Typeface fontAwesome = Utils.getFontAwesome(getActivity());
        adult_dec.setTypeface(fontAwesome);
        adult_inc.setTypeface(fontAwesome);

        child_dec.setTypeface(fontAwesome);
        child_inc.setTypeface(fontAwesome);

        infant_dec.setTypeface(fontAwesome);
        infant_inc.setTypeface(fontAwesome);
    }
}
