/*
 * Restyles an AlertDialog: it puts the app font on the message and on the positive and negative
 * buttons, then reorders the buttons so that positive comes before negative.
 */
package com.dranotor.bookflight.customView;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranotor.bookflight.essetials.Utils;

public class DialogUtils {
    public static void setDialogStyle(AlertDialog dialog, Context context) {
        // The message and both buttons are used without null checks, so the dialog must already be
        // shown and have all three.
        TextView message = dialog.findViewById(android.R.id.message);
        message.setTypeface(Utils.getFont(context));
        Button btnPos = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btnNeg = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnPos.setTypeface(Utils.getFont(context));
        btnNeg.setTypeface(Utils.getFont(context));
        ViewGroup parent = (ViewGroup) btnPos.getParent();
        // Removing both buttons and appending positive then negative puts them last in that order,
        // and any other children stay ahead of them.
        if (parent.indexOfChild(btnPos) > parent.indexOfChild(btnNeg)) {
            parent.removeView(btnPos);
            parent.removeView(btnNeg);
            parent.addView(btnPos);
            parent.addView(btnNeg);
        }
    }
}
