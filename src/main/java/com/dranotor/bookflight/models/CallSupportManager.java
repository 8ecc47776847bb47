package com.dranotor.bookflight.models;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranotor.bookflight.BuildConfig;

/**
 * Makes a "call support" view open the phone app on the agency's support number
 * (BuildConfig.SupprtNumber) when tapped.
 */
public class CallSupportManager {

    public void callSupport(View supportView) {
        if (supportView == null)
            return;
        supportView.setOnClickListener(view -> {
            Intent support = new Intent(Intent.ACTION_VIEW);
            support.setData(Uri.parse("tel:" + BuildConfig.SupprtNumber));
            view.getContext().startActivity(support);
        });
    }
}
