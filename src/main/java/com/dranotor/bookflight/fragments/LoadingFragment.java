/*
 * Shows a loading page with a status text and a back-to-main button, and lets the host change that
 * text and slide the button in or out. The views are looked up in onCreateView, so setIssueText,
 * setBackToMainVisibilityStatus and setBookingStatusVisibilityStatus may only be called after it
 * has run.
 */
package com.dranotor.bookflight.fragments;

import activity.MainActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;

public class LoadingFragment extends Fragment {
    View view;
    public static final String TAG = "LoadingFragment";
    private TextView textDiscribe;
    private Button button;

    public static LoadingFragment newInstance() {
        LoadingFragment fragment = new LoadingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.loading_page, container, false);
        button = view.findViewById(R.id.backToMain);
        // Finishes every activity in the task's affinity and then starts MainActivity, so the user
        // lands on a fresh main screen without this flow beneath it.
        button.setOnClickListener(view -> {
            ActivityCompat.finishAffinity(getActivity());
            startActivity(new Intent(getActivity(), MainActivity.class));
        });
        init();
        return view;
    }

    private void init() {
        textDiscribe = view.findViewById(R.id.text);
        textDiscribe.setTypeface(Utils.getFont(view.getContext()));
    }

    public void setIssueText() {
        textDiscribe.setText(R.string.issue);
    }

    /**
     * Only View.VISIBLE and View.GONE are handled; any other value does nothing. Showing places
     * the button one screen width to the right and slides it into place over 300 ms. Hiding
     * cancels any running slide, resets the offset and slides the button one screen width to the
     * left over 3000 ms. In both cases the visibility itself is applied only when the slide ends.
     */
    public void setBackToMainVisibilityStatus(int visibilityStatus) {
        switch (visibilityStatus) {
            case View.VISIBLE:
                button.setTranslationX(Utils.getWidth(getActivity()));
                button.animate().translationX(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        button.setVisibility(visibilityStatus);
                    }
                });
                break;
            case View.GONE:
                button.animate().cancel();
                button.setTranslationX(0);
                button.animate().translationX(-Utils.getWidth(getActivity())).setDuration(3000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        button.setVisibility(visibilityStatus);
                    }
                });
                break;

        }
    }

    public void setBookingStatusVisibilityStatus(int visibilityStatus) {
        // This is the same view init stores in textDiscribe, so hiding it also hides any issue
        // text.
        view.findViewById(R.id.text).setVisibility(visibilityStatus);
    }
}
