/*
 * Turns an incoming Firebase data message into a system notification that reopens SplashActivity
 * with the message's data as extras. notificationBuilder copies every data entry into a Bundle and
 * fills the title and text, using "---" for either one when it is missing. It optionally attaches
 * a downloaded picture and then posts the notification. One fixed ID serves as both the
 * PendingIntent request code and the notification ID, so each new message replaces the one shown
 * before.
 */
package com.dranotor.bookflight.essetials;

import activity.splash.SplashActivity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.dranotor.bookflight.R;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.ExecutionException;

public class FirebaseManager {

    private static FirebaseManager firebaseManager;
    private static final int NOTIFICATION_REQUEST_ID = 100;

    private FirebaseManager() {
    }

    /**
     * Lazily creates the single instance on the first call. notificationBuilder and
     * setImageToNotif are static, so they never need it.
     */
    public static FirebaseManager getInstance() {
        if (firebaseManager == null)
            firebaseManager = new FirebaseManager();
        return firebaseManager;
    }

    public static void notificationBuilder(Context context, RemoteMessage remoteMessage) {

        Bundle data = new Bundle();
        // Every key/value pair of the payload is copied, including message, title and img_url, so
        // SplashActivity receives the whole payload.
        for (String key : remoteMessage.getData().keySet()) {
            String value = remoteMessage.getData().get(key);
            data.putString(key, value);
        }

        // The channel ID is the app_name string. On Android 8.0 and later the notification only
        // shows if a channel with this ID exists.
        String channelID = context.getString(R.string.app_name);

        String message = remoteMessage.getData().get("message");
        String title = remoteMessage.getData().get("title");
        String img_url = remoteMessage.getData().get("img_url");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID);


        if (message != null)
            builder.setContentText(message);
        else
            builder.setContentText("---");


        if (title != null)
            builder.setContentTitle(title);
        else
            builder.setContentTitle("---");

        if (img_url != null)
            setImageToNotif(context, builder, img_url);

        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(data);

        // FLAG_ONE_SHOT lets the PendingIntent fire once. Reusing NOTIFICATION_REQUEST_ID means a
        // later notification's intent targets the same request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_REQUEST_ID, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setChannelId(channelID)
                .setSound(soundUri);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_REQUEST_ID, builder.build());
    }

    private static void setImageToNotif(Context context, NotificationCompat.Builder builder, String imgURL) {
        Bitmap bitmap = null;

        try {
            // get() blocks until Glide delivers a 100×100 bitmap, so this path must not run on the
            // main thread.
            bitmap = Glide.with(context).asBitmap().load(imgURL).into(100, 100).get();
        } catch (InterruptedException e) {
            // Re-sets the interrupt flag so code higher up still sees the interruption. The bitmap
            // stays null and no picture is attached.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        if (bitmap != null)
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap));
    }
}
