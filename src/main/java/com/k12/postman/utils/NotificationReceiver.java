/*
 * Reacts to any broadcast it receives by queuing NotificationGenerateService work, which then
 * decides on its own whether to show a reminder; the incoming intent's extras are not passed on.
 */
package com.k12.postman.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationReceiver extends BroadcastReceiver {

    static final String TAG="NotifBroadcastReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, NotificationGenerateService.class);
        Log.d(TAG, "onReceive: ");
        NotificationGenerateService.enqueueWork(context, i);
    }
}
