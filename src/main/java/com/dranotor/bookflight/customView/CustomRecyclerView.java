package com.dranotor.bookflight.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows can fade in one after another: setAnimate(true) runs the layout
 * animation on the next layout (after a new result list or a toolbar mode switch).
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAnimate(boolean animate) {
        if (animate) {
            LayoutAnimationController controller = new LayoutAnimationController(
                    AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in), 0.15f);
            setLayoutAnimation(controller);
            scheduleLayoutAnimation();
        } else {
            setLayoutAnimation(null);
        }
    }
}
