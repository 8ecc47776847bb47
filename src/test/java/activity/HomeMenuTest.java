package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.dranotor.bookflight.BuildConfig;
import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.AboutUsActivity;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.ListHeaderModel;
import com.dranotor.bookflight.models.TokenModelGetter;
import com.dranotor.bookflight.requests.RawRequest;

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
        click(home(), R.string.aboutUs);
        AboutUsActivity about = Host.follow(AboutUsActivity.class, 5000);

        WebView page = about.findViewById(R.id.web_about);
        String html;
        try (InputStream in = app.getAssets().open("aboutus.html")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertEquals(html, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void supportDialsAndShareSendsTheAppText() {
        MainActivity home = home();
        click(home, R.string.home_menu_support);
        Intent dial = Host.nextStarted(5000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + BuildConfig.SupprtNumber, dial.getData().toString());

        click(home, R.string.share);
        Intent chooser = Host.nextStarted(5000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.shareTextAppHasForeignModule)));
    }

    @Test
    public void signOutForgetsTheLoginAndLeavesTheMenu() {
        boolean[] loggedIn = {false};
        RawRequest login = new RawRequest(app, "user@example.com", "123456");
        login.setListener(new RawRequest.TokenListener() {
            @Override
            public void onTokenSuccess(TokenModelGetter tokenModelGetter) {
                loggedIn[0] = true;
            }

            @Override
            public void onTokenFailed(String message) {
                throw new AssertionError(message);
            }
        });
        login.execute();
        Host.waitUntil(() -> loggedIn[0], 10000);
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        MainActivity home = home();

        click(home, R.string.home_menu_sign_out);

        SharedPrefManager prefs = new SharedPrefManager(app);
        assertTrue(prefs.getToken().isEmpty());
        assertTrue(prefs.getEmail().isEmpty());
        assertEquals(app.getString(R.string.home_signed_out), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, rowOf(home, R.string.home_menu_sign_out));
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
    }

    private static void click(MainActivity home, int title) {
        int row = rowOf(home, title);
        if (row < 0)
            throw new AssertionError("no menu row " + home.getString(title));
        shadowOf((ListView) home.findViewById(R.id.home_menu_list)).performItemClick(row);
    }

    private static int rowOf(MainActivity home, int title) {
        ListView menu = home.findViewById(R.id.home_menu_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (home.getString(title).equals(((ListHeaderModel) menu.getAdapter().getItem(i)).getMenu()))
                return i;
        return -1;
    }
}
