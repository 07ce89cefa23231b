package com.k12.postman.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.k12.postman.LoginActivity;
import com.k12.postman.R;

public class CircularNotificationService extends FirebaseMessagingService {

    private static final String NOTIFICATION_CHANNEL_ID = "001_ID";
    NotificationCompat.Builder mBuilder;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android 8 and later, channel "001_ID" must be registered before anything built from
        // it can be posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Creates a new builder for every message, bound to channel "001_ID", filled from the
        // message's notification, or from its data when it has none.
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        RemoteMessage.Notification notification = message.getNotification();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 2, new Intent(this, LoginActivity.class), 134217728);
        mBuilder.setContentTitle(notification != null ? notification.getTitle() : message.getData().get("title"))
                .setContentText(notification != null ? notification.getBody() : message.getData().get("body"))
                .setSmallIcon(R.drawable.k12)
                .setContentIntent(pendingIntent);
        notificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
    }
}
