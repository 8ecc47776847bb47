/*
 * A shared singleton that shows one custom snackbar at a time. init makes a new Snackbar on the
 * activity's content view, hides its built-in text and inserts an inflated snackbar layout whose
 * bold white text takes its place. setAction and setText adjust that layout, and showSnackBar
 * displays it. When the snackbar is dismissed, a callback drops every reference init created, so
 * the calls go init, then optionally setAction or setText, then showSnackBar, with a new init for
 * each snackbar.
 */
package com.dranotor.bookflight.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.google.android.material.snackbar.Snackbar;

public class SnackController {
    private Snackbar snackbar;
    private Snackbar.SnackbarLayout layout;
    /**
     * Created eagerly with the class; the private constructor keeps it the only instance.
     */
    private static SnackController ourInstance = new SnackController();
    private String text;
    private LayoutInflater mInflater;
    private View snackView;
    private TextView textViewTop;

    public static SnackController getInstance() {
        return ourInstance;
    }

    public SnackController init(Context context, String text) {
        // The context must be an Activity, since it is cast to find the content view. This variant
        // always uses LENGTH_LONG, and each call replaces the previous snackbar fields.
        snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG);
        releaseOnDismiss(snackbar);
        layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textView = layout.findViewById(R.id.snackbar_text);
        // The built-in text view is hidden rather than removed, so it keeps its place in the
        // layout while showing nothing.
        textView.setVisibility(View.INVISIBLE);
        mInflater = LayoutInflater.from(context);
        snackView = mInflater.inflate(R.layout.snackbar, null);
        textViewTop = snackView.findViewById(R.id.snackbar_text);
        textViewTop.setTypeface(Utils.getBoldFont(context));
        textViewTop.setText(text);
        textViewTop.setTextColor(Color.WHITE);
        // Index 0 places the custom layout before the snackbar's own children.
        layout.addView(snackView, 0);
        return this;
    }

    public SnackController init(Context context, String text, int duration) {
        // Same as the other init except that the duration is passed in, such as
        // Snackbar.LENGTH_SHORT.
        snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), "", duration);
        releaseOnDismiss(snackbar);
        layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textView = layout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        mInflater = LayoutInflater.from(context);
        snackView = mInflater.inflate(R.layout.snackbar, null);
        textViewTop = snackView.findViewById(R.id.snackbar_text);
        textViewTop.setTypeface(Utils.getBoldFont(context));
        textViewTop.setText(text);
        textViewTop.setTextColor(Color.WHITE);
        layout.addView(snackView, 0);
        return this;
    }

    public SnackController setAction(String text, View.OnClickListener listener) {
        // Needs init first, since snackView is null before it and after dismissal. The layout's
        // action view must be a LightTextView.
        LightTextView actionView = snackView.findViewById(R.id.snackbar_action);
        actionView.setVisibility(View.VISIBLE);
        actionView.setText(text);
        actionView.setOnClickListener(listener);
        layout.invalidate();
        return this;
    }

    public SnackController setText( String text) {
        this.text = text;
        // With no current snackbar, only the field changes.
        if (textViewTop != null) textViewTop.setText(text);
        return this;
    }

    public void dismiss() {
        if (snackbar != null) snackbar.dismiss();
    }

    private SnackController() {

    }

    private void releaseOnDismiss(final Snackbar bar) {
        bar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // Only the dismissal of the current snackbar clears the fields. If init ran again
                // before an older snackbar was dismissed, the newer snackbar's references stay.
                if (snackbar == bar) {
                    snackbar = null;
                    layout = null;
                    mInflater = null;
                    snackView = null;
                    textViewTop = null;
                }
            }
        });
    }

    public void showSnackBar() {
        // Does nothing after dismissal until init builds a new snackbar.
        if (snackbar != null) snackbar.show();
    }
}
