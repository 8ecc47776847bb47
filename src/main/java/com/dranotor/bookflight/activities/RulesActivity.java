package com.dranotor.bookflight.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.dranotor.bookflight.BuildConfig;
import com.dranotor.bookflight.R;

/**
 * The terms and rules page the user agrees to when registering or paying: the agency website's
 * BuildConfig.Rules page in a WebView, as AboutUsActivity shows its page. Callers pass no extras.
 */
public class RulesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        overridePendingTransition(R.anim.in_right, R.anim.out_right);

        ImageButton back = findViewById(R.id.btnRulesBack);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> onBackPressed());

        WebView rules = findViewById(R.id.web_rules);
        rules.setWebViewClient(new WebViewClient());
        rules.getSettings().setJavaScriptEnabled(true);
        rules.getSettings().setDomStorageEnabled(true);
        rules.loadUrl(BuildConfig.BASE_WEBSITE + BuildConfig.Rules);
    }
}
