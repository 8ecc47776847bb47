package com.dranotor.bookflight.animations;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Its overrides only defer to Animation, except willChangeBounds, which always reports true.
 */
public class SizeAnimation extends Animation {
    /*invoked for each animation step; applies no transformation of its own*/
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
    }

    /*initializes the animation with the width, height, parent width and parent height*/
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

    }

    /*returning true means that any animation step will end up with changed layout of the view*/
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
