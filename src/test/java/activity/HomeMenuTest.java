/*
 * Drives the home screen's own menu rows under Robolectric against a stub API server, which is
 * started before each test and stopped after it. Each test builds a fresh home through home() and
 * reaches a row by its string resource through Host.openMenu. The about row must load the bundled
 * aboutus.html, support must start a dial intent, and share must start a chooser around a send
 * intent. Sign out must clear both the stored account and the token, but only once the accounts
 * permission request has been answered.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.dranotor.bookflight.BuildConfig;
import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.AboutUsActivity;
import com.dranotor.bookflight.essetials.SharedPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import stub.ApiServer;
import testsupport.Host;

/**
 * The home menu's own rows: about us, call support, share the app and sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    /**
     * Holds the stub API server for one test; setUp and tearDown start and stop it in pairs, so no
     * test inherits a running server.
     */
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutUsShowsTheLocalPage() throws Exception {
        // The about row must start AboutUsActivity; that started instance is then used to read its
        // web view.
        Host.openMenu(home(), R.string.aboutUs);
        AboutUsActivity about = Host.follow(AboutUsActivity.class, 5000);

        WebView page = about.findViewById(R.id.web_about);
        String html;
        // The expected HTML comes from the same asset the screen should show, so editing the page
        // does not break the test; try-with-resources closes the stream even if reading fails.
        try (InputStream in = app.getAssets().open("aboutus.html")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Robolectric's WebView shadow records the data of the last loadDataWithBaseURL call, so
        // the page has to be loaded through that method and not through loadUrl.
        assertEquals(html, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void supportDialsAndShareSendsTheAppText() {
        MainActivity home = home();
        Host.openMenu(home, R.string.home_menu_support);
        Intent dial = Host.nextStarted(5000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data must be exactly tel: followed by the build's support number, with
        // nothing added.
        assertEquals("tel:" + BuildConfig.SupprtNumber, dial.getData().toString());

        // The same home serves both rows, so the chooser is the next started intent after the dial
        // one.
        Host.openMenu(home, R.string.share);
        Intent chooser = Host.nextStarted(5000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent travels inside the chooser as its EXTRA_INTENT extra; only the
        // start of its text is checked, so anything appended after the share string still passes.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.shareTextAppHasForeignModule)));
    }

    @Test
    public void signOutForgetsTheLoginAndLeavesTheMenu() {
        Host.logIn("user@example.com", "123456");
        AccountManager accounts = AccountManager.get(app);
        String type = app.getString(R.string.app_name);
        // An account of the app-name type is added next to the stored login, so sign out has both
        // an account and a token to forget.
        accounts.addAccountExplicitly(new Account("user@example.com", type), "123456", null);
        MainActivity home = home();

        Host.openMenu(home, R.string.home_menu_sign_out);
        // it asks for GET_ACCOUNTS first and forgets nothing until that is answered
        SharedPrefManager prefs = new SharedPrefManager(app);
        assertFalse(prefs.getToken().isEmpty());
        // Robolectric shows no permission dialog, so the grant is set on the shadow application
        // and the result is delivered by hand; the test relies on 1001 being the request code the
        // home handles.
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        home.onRequestPermissionsResult(1001, new String[]{Manifest.permission.GET_ACCOUNTS},
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(0, accounts.getAccountsByType(type).length);
        assertTrue(prefs.getToken().isEmpty());
        assertEquals(app.getString(R.string.home_signed_out), ShadowToast.getTextOfLatestToast());
        // A menuRow result of -1 is taken to mean the sign-out row is gone from the menu.
        assertEquals(-1, Host.menuRow(home, R.string.home_menu_sign_out));
    }

    private MainActivity home() {
        // Runs the activity through Robolectric's setup and then reports window focus before the
        // menu is opened.
        return Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
    }
}
