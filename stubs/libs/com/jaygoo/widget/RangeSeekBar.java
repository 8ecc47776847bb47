/*
 * Draws a horizontal track with two round thumbs and an accent-coloured segment between them,
 * mapping values in the range linearly onto the padded width inset by the thumb radius. A touch
 * picks the nearer thumb and drags it without letting it pass the other one. Each drag reports
 * onRangeChanged with isFromUser true between onStartTrackingTouch and onStopTrackingTouch, while
 * setValue reports with false.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the RangeSeekBar library's view (not served): only the members this app calls. A
 * horizontal track with two thumbs selecting [min, max] inside the range. Dragging moves the
 * thumb nearest to the touch and reports the new values with isFromUser true.
 */
public class RangeSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    private float rangeMin = 0f;
    private float rangeMax = 100f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    /** Thumb being dragged: true for the left one; only meaningful while dragging. */
    private boolean draggingLeft;
    private boolean dragging;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the standard View attributes are read from attrs here. Sizes are fixed in dp and
        // colours come from the theme's colorAccent, whereas the library reads its own rsb_
        // attributes for these.
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        int accent = Color.parseColor("#FF4081");
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            accent = value.data;
        }
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(accent);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(accent);
    }

    /** Sets the bounds of the bar; the selected values are pulled inside them. */
    public void setRange(float min, float max) {
        rangeMin = Math.min(min, max);
        rangeMax = Math.max(min, max);
        leftValue = clamp(leftValue);
        rightValue = clamp(rightValue);
        invalidate();
    }

    /** Selects [min, max] (clamped to the range) and reports it with isFromUser false. */
    public void setValue(float min, float max) {
        leftValue = clamp(Math.min(min, max));
        rightValue = clamp(Math.max(min, max));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float v) {
        return Math.max(rangeMin, Math.min(rangeMax, v));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - trackStart());
    }

    private float valueToX(float v) {
        float span = rangeMax - rangeMin;
        float fraction = span == 0f ? 0f : (v - rangeMin) / span;
        return trackStart() + fraction * trackWidth();
    }

    private float xToValue(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - trackStart()) / trackWidth()));
        return rangeMin + fraction * (rangeMax - rangeMin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = valueToX(leftValue);
        float right = valueToX(rightValue);
        canvas.drawLine(trackStart(), cy, trackStart() + trackWidth(), cy, trackPaint);
        canvas.drawLine(left, cy, right, cy, progressPaint);
        canvas.drawCircle(left, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(right, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float toLeft = Math.abs(x - valueToX(leftValue));
                float toRight = Math.abs(x - valueToX(rightValue));
                // Thumbs on top of each other: the side of the touch decides which one moves.
                draggingLeft = toLeft < toRight || (toLeft == toRight && x < valueToX(leftValue));
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveThumb(event.getX());
                    }
                    dragging = false;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, draggingLeft);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the dragged thumb to x without passing the other one, and reports a change. */
    private void moveThumb(float x) {
        float v = xToValue(x);
        float oldLeft = leftValue;
        float oldRight = rightValue;
        if (draggingLeft) {
            leftValue = Math.min(v, rightValue);
        } else {
            rightValue = Math.max(v, leftValue);
        }
        if (oldLeft != leftValue || oldRight != rightValue) {
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, leftValue, rightValue, true);
            }
        }
    }

    /**
     * Receives value changes and the start and end of each drag.
     */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }
}
