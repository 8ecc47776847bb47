/*
 * A dialog that passes its context to AppCompatDialog; its init step has an empty body.
 */
package com.dranotor.bookflight.calendar;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class PersianCalendarDialog extends AppCompatDialog {

    public PersianCalendarDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

    }
}
