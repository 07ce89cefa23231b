package com.k12.postman.service;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class CircularNotificationService extends FirebaseMessagingService {

    private static final String NOTIFICATION_CHANNEL_ID = "001_ID";
    NotificationCompat.Builder mBuilder;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Creates a new builder for every message, bound to channel "001_ID". On Android 8 and
        // later, that channel must be registered before anything built from it can be posted.
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
    }
}
