/*
 * Checks BaahamroNotifService by calling its push callbacks directly on a service Robolectric has
 * created, then reading what it stored or posted. A new token goes to both SharedPrefManager and
 * UserData. A data message's keys choose the notification's text and what tapping it opens, and
 * the notification manager's shadow shows the result.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import activity.splash.SplashActivity;

/**
 * Push messages as the messaging service receives them: a new token is kept for registration, and
 * a data message becomes a notification that opens the market page, a link or the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaahamroNotifServiceTest {

    private Application app;
    private BaahamroNotifService service;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, so the callbacks below see a set-up service.
        service = Robolectric.buildService(BaahamroNotifService.class).create().get();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void newTokenIsKeptForRegistration() {
        service.onNewToken("push-token-1");

        assertEquals("push-token-1", new SharedPrefManager(app).getPushToken());
        // The same token also becomes UserData's user id.
        assertEquals("push-token-1", UserData.getInstance().getUserId());
    }

    @Test
    public void dataMessageShowsNotificationThatOpensSplash() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "تخفیف");
        data.put("message", "پروازهای مشهد ارزان شد");
        service.onMessageReceived(new RemoteMessage(data));

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("تخفیف", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("پروازهای مشهد ارزان شد", shown.extras.getString(Notification.EXTRA_TEXT));
        // The channel is looked up with the app name string as its id.
        assertNotNull(notifications.getNotificationChannel(app.getString(R.string.app_name)));
        // The saved intent is the one the notification's PendingIntent would fire on tap.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // The title is passed on to the splash screen as an extra.
        assertEquals("تخفیف", opens.getStringExtra("title"));
    }

    @Test
    public void marketWinsOverUrlAndEmptyMessageShowsNothing() {
        // A message with no data keys posts nothing.
        service.onMessageReceived(new RemoteMessage(new HashMap<>()));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        Map<String, String> data = new HashMap<>();
        data.put("url", "https://travel-agency.example/offers");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals("https://travel-agency.example/offers", openedUri());
        // Without a title key, the notification shows --- as its title.
        assertEquals("---", shadowOf(notifications).getAllNotifications().get(0).extras
                .getString(Notification.EXTRA_TITLE));

        // The url key stays in the map, so this message carries both keys, and the market link is
        // the one opened.
        data.put("market", "1");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals("market://details?id=ir.bahamro", openedUri());
        // There is still one notification, because the second replaced the first instead of adding
        // to it.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    /**
     * Returns the link opened by tapping the first posted notification, after asserting that it is
     * a VIEW intent.
     */
    private String openedUri() {
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        return opens.getData().toString();
    }
}
