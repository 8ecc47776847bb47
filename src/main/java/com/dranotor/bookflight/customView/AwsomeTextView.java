package com.dranotor.bookflight.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dranotor.bookflight.essetials.Utils;

/**
 * A TextView drawn in the FontAwesome font, so its text shows as icons (the stepper buttons of the
 * passenger pickers).
 */
public class AwsomeTextView extends AppCompatTextView {

    public AwsomeTextView(Context context) {
        this(context, null);
    }

    public AwsomeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AwsomeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setTypeface(Utils.getFontAwesome(context));
    }
}
