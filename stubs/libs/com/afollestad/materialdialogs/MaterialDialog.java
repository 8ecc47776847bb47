package com.afollestad.materialdialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the Material Dialogs library's MaterialDialog (the served version needs an unserved
 * support library): only the members this app calls. An AppCompat AlertDialog whose content is an
 * inflated custom layout.
 */
public class MaterialDialog extends AlertDialog {

    private final View customView;

    protected MaterialDialog(@NonNull Context context, View customView, boolean wrapInScroll) {
        super(context);
        this.customView = customView;
        if (wrapInScroll) {
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(customView);
            setView(scrollView);
        } else {
            setView(customView);
        }
    }

    /** The view inflated from the layout given to {@link Builder#customView(int, boolean)}. */
    public View getCustomView() {
        return customView;
    }

    /**
     * Builds and shows the dialog.
     */
    public static class Builder {

        private final Context context;
        private View customView;
        private boolean wrapInScroll;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /** Inflates the layout as the dialog's content, inside a ScrollView if wrapInScroll. */
        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScroll) {
            this.customView = LayoutInflater.from(context).inflate(layoutRes, null, false);
            this.wrapInScroll = wrapInScroll;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(context, customView, wrapInScroll);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
