/*
 * Shows or hides a view by animating its layout height: expand measures the full content height
 * and grows the view from 1 px to it, and collapse shrinks the view from its last measured height
 * and then hides it. Both take their duration from duration().
 */
package com.dranotor.bookflight.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens and closes a section by animating its height between 0 and its measured height, at a
 * speed of about one pixel per dp per millisecond.
 */
public class AnimationUtils {

    public static void expand(final View view) {
        // Uses the parent's current width, exactly, with no height limit, so the parent must
        // already be laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT, so later content changes
                // still resize the view; before that it scales, e.g. 200 px at time 0.25 gives 50.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration(view, targetHeight));
        view.startAnimation(animation);
    }

    public static void collapse(final View view) {
        // This is the size from the last measure pass, so a view that has never been laid out
        // gives 0.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // Hides the view instead of setting its height to 0; expand sets the height
                    // again itself.
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration(view, initialHeight));
        view.startAnimation(animation);
    }

    private static long duration(View view, int heightPx) {
        // For example, 300 px at density 2.0 gives 150 ms.
        return (long) (heightPx / view.getContext().getResources().getDisplayMetrics().density);
    }
}
