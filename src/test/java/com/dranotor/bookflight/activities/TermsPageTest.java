/*
 * Opens the e-mail registration form, clicks its terms text, and checks that the rules screen's
 * WebView loaded the address made of the website base and the rules path, both read from
 * BuildConfig.
 */
package com.dranotor.bookflight.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dranotor.bookflight.BuildConfig;
import com.dranotor.bookflight.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.ApiServer;
import testsupport.Host;

/**
 * The terms link of the registration form opens the rules page of the agency's website.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsPageTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registrationTermsLinkShowsRulesPage() {
        Registeration form = Robolectric.buildActivity(Registeration.class).setup().windowFocusChanged(true).get();
        form.findViewById(R.id.text_accept).performClick();

        RulesActivity rules = Host.follow(RulesActivity.class, 5000);
        WebView page = rules.findViewById(R.id.web_rules);
        // The expected address is the two BuildConfig strings joined with nothing between them, so
        // any separator must already be part of one of them.
        assertEquals(BuildConfig.BASE_WEBSITE + BuildConfig.Rules, shadowOf(page).getLastLoadedUrl());
    }
}
