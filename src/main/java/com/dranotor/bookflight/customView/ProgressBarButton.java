/*
 * A plain AppCompatButton that writes a debug log line each time it is created. It has no
 * context-only constructor, so it is built with attributes, as from XML.
 */
package com.dranotor.bookflight.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;

public class ProgressBarButton extends AppCompatButton {
    private final String TAG = "ProgressBarButton";
    public ProgressBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d(TAG, "ProgressBarButton: ");
    }

    public ProgressBarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d(TAG, "ProgressBarButton: ");
    }
}
