/*
 * Handles Firebase Cloud Messaging events for the app. Data messages go to
 * FirebaseManager.notificationBuilder, which posts the notification. A refreshed token is saved
 * through SharedPrefManager and also stored as the user id in the UserData singleton. The send,
 * send-error and deleted-message callbacks only log.
 */
package services;

import android.util.Log;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import utils.FirebaseManager;

public class BaahamroNotifService extends FirebaseMessagingService {

    private final String TAG = "BaahamroNotifService";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "onMessageReceived ");

        // A message with an empty data map, such as a notification-only message, posts nothing
        // here.
        if (remoteMessage.getData().size() > 0) {
            FirebaseManager.notificationBuilder(this, remoteMessage);
        }
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        Log.d(TAG, "onMessageSent ");
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        Log.d(TAG, "onSendError ");
    }

    @Override
    public void onNewToken(String pushToken) {
        super.onNewToken(pushToken);
        Log.d(TAG, "onNewToken ");
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        sharedPrefManager.setPushToken(pushToken);
        // The push token doubles as the user id, so a token refresh also changes the id.
        UserData.getInstance().setUserId(pushToken);

    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.d(TAG, "onDeletedMessages ");

    }
}
