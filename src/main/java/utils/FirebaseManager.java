/*
 * Turns a Firebase data message into a posted system notification. notificationBuilder copies the
 * payload into intent extras and uses "---" for a missing title or text. It attaches a big picture
 * when an image URL is given and picks what a tap opens: the store page, a given URL or the splash
 * screen. On Android 8 and later it creates a channel named after the app, then posts under one
 * fixed id. The picture is fetched synchronously, so the whole call must run off the main thread.
 */
package utils;

import activity.splash.SplashActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.RemoteMessage;
import com.orm.R;

import java.util.concurrent.ExecutionException;

public class FirebaseManager {

    /**
     * Created on the first getInstance call; neither static notification method reads it.
     */
    private static FirebaseManager firebaseManager;

    /**
     * Serves as both the PendingIntent request code and the notification id, so each new
     * notification replaces the one already shown.
     */
    private final static int OMIDPARVAZ_NOTIF_REQUEST_ID = 100;

    private static Bitmap bitmap;

    private FirebaseManager() {
    }

    public static FirebaseManager getInstance() {
        if (firebaseManager == null) {
            firebaseManager = new FirebaseManager();
        }
        return firebaseManager;
    }


    public static void notificationBuilder(Context mContext, RemoteMessage remoteMessage) {


        Bundle notifData = new Bundle();

        // Every payload entry is copied as a string extra, so the opened activity receives the
        // whole payload and not only the fields read below.
        for (String key : remoteMessage.getData().keySet()) {
            notifData.putString(key, remoteMessage.getData().get(key));
        }
        String appName = mContext.getString(R.string.app_name);
        String message = remoteMessage.getData().get("message");
        String title = remoteMessage.getData().get("title");
        String imgUrl = remoteMessage.getData().get("img_url");

        // The app name is also the channel id; on Android 8+ the channel is created below before
        // the notification is posted.
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(mContext, appName);
        if (message != null) {
            notificationCompatBuilder.setContentText(message);
        } else {
            notificationCompatBuilder.setContentText("---");
        }
        if (title != null) {
            notificationCompatBuilder.setContentTitle(title);
        } else {
            notificationCompatBuilder.setContentTitle("---");
        }

        if (imgUrl != null) {
            setImageToNotif(mContext, notificationCompatBuilder, imgUrl);
        }


        Intent intent;
        // Only the presence of "market" is checked and its value is ignored; it takes precedence
        // over "url", so a payload with both keys opens the store page.
        if (remoteMessage.getData().get("market") != null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=ir.bahamro"));
        } else if (remoteMessage.getData().get("url") != null) {
            String urlString = remoteMessage.getData().get("url");
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlString));
        } else {
            // With neither key present, a tap opens the app's splash screen carrying the payload
            // extras.
            intent = new Intent(mContext, SplashActivity.class);

        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(notifData);

        // FLAG_ONE_SHOT lets the intent fire only once; Android 12 and later require a mutability
        // flag such as FLAG_IMMUTABLE on a PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, OMIDPARVAZ_NOTIF_REQUEST_ID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationCompatBuilder.setSmallIcon(ir.bahamro.R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setChannelId(appName)
                .setSound(soundUri);


        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later a notification on a channel that doesn't exist is not shown;
        // creating a channel whose id already exists keeps its current settings, so this can run
        // on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel(appName, appName, NotificationManager.IMPORTANCE_DEFAULT));
        notificationManager.notify(OMIDPARVAZ_NOTIF_REQUEST_ID, notificationCompatBuilder.build());


    }

    /**
     * Loads the image at url as a 100x100 bitmap and, if loading succeeds, sets it as the
     * builder's big-picture style; on an error the stack trace is printed and the notification
     * keeps its plain style.
     */
    private static void setImageToNotif(Context context, NotificationCompat.Builder notifBuilder, String url) {
        Bitmap image = null;
        try {
            // get() blocks until the 100x100 bitmap loads, so this must run off the main thread.
            // On failure image stays null and no style is set.
            image = Glide.with(context).asBitmap().load(url).into(100, 100).get();
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, because it was cleared when the exception was thrown,
            // so the calling thread can still see that it was interrupted.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        if (image != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(image);
            notifBuilder.setStyle(bigPictureStyle);
        }
    }


}
