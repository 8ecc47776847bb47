package com.dranotor.bookflight.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows one number between a minimum and a maximum; a vertical swipe (up adds, down subtracts)
 * or setValue changes it. The listener sees each change after the value is set and may refuse
 * it by returning false, which puts the old value back. setMaxValue/setMinValue do not move the
 * current value; the callers pull it into range themselves.
 */
public class CustomSwipeNumberPicker extends AppCompatTextView {
    private int minValue = 0;
    private int maxValue = 9;
    private int value = 0;
    private float lastY;
    private final float stepPx;
    private OnValueChangeListener onValueChangeListener;

    public CustomSwipeNumberPicker(Context context) {
        this(context, null);
    }

    public CustomSwipeNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwipeNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stepPx = 24 * context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setText(String.valueOf(value));
    }

    public int getValue() {
        return value;
    }

    /**
     * Clamps newValue to [min, max]; with notify, the listener is told of a real change.
     */
    public void setValue(int newValue, boolean notify) {
        int clamped = Math.max(minValue, Math.min(maxValue, newValue));
        int oldValue = value;
        if (clamped == oldValue)
            return;
        show(clamped);
        if (notify && onValueChangeListener != null
                && !onValueChangeListener.onValueChange(this, oldValue, clamped))
            show(oldValue);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    private void show(int newValue) {
        value = newValue;
        setText(String.valueOf(newValue));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                if (Math.abs(dy) >= stepPx) {
                    setValue(value + (dy > 0 ? 1 : -1), true);
                    lastY = event.getY();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnValueChangeListener {
        /**
         * @return false to refuse the change
         */
        boolean onValueChange(CustomSwipeNumberPicker picker, int oldVal, int newVal);
    }
}
