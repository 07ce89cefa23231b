/*
 * Runs as queued background work that decides whether to post one daily reminder notification.
 * Each run registers the channel on API 26 and later, then builds a notification that opens
 * LoginActivity when tapped. It then compares the current time with 19:12:00 today. The
 * notification is posted only when that time has passed on a weekday; otherwise the run ends with
 * nothing shown.
 */
package com.k12.postman.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.k12.postman.LoginActivity;
import com.k12.postman.R;

import java.util.Calendar;

public class NotificationGenerateService extends JobIntentService {

    static final String TAG = "NotificationService";
    static private final int JOB_ID = 1234;
    /**
     * Posting always reuses this ID, so a later run replaces the reminder already shown instead of
     * adding a second one.
     */
    static private final int NOTIFICATION_ID = 1234;
    /**
     * Every enqueue goes through this helper, so the service is always queued under the same
     * JOB_ID.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, NotificationGenerateService.class, JOB_ID, work);
    }

    private static final String CHANNEL_ID = "k12";

    @Override
    protected void onHandleWork(Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

        // If API level is 26 or higher, create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        PendingIntent pendingIntent;

        Intent resultIntent = new Intent(this, LoginActivity.class);
        pendingIntent = PendingIntent.getActivity(this, 2, resultIntent, 134217728);
        mBuilder.setContentTitle("K12 Parent Portal")
                .setContentText("Please check the daily diary for today")
                .setSmallIcon(R.drawable.k12)
                .setContentIntent(pendingIntent);
        // With auto-cancel off, tapping opens the activity but leaves the reminder in place, and
        // only-alert-once keeps a repost under the same ID from alerting again.
        mBuilder.setAutoCancel(false)
                .setOnlyAlertOnce(true);

        Log.d(TAG, "onHandleIntent: service started "+ Calendar.getInstance().getTime());
        // The threshold is today's date with the clock set to 19:12:00.000, so a run at 18:00
        // skips and a run at 21:00 the same day posts.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY,19);
        cal.set(Calendar.MINUTE, 12);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        
        int day = cal.get(Calendar.DAY_OF_WEEK);
        Log.d(TAG, "onHandleWork: day value"+ day);
        Log.d(TAG, "onHandleWork: cal value "+cal.getTimeInMillis());
        Log.d(TAG, "onHandleWork: current value "+Calendar.getInstance().getTimeInMillis());
        long calTime = cal.getTimeInMillis();
        long currentTime = Calendar.getInstance().getTimeInMillis();

        Log.d(TAG, "onHandleWork: "+(calTime<currentTime));
        // Notify only on weekdays (Monday to Friday) once the reminder time has passed
        if (calTime<=currentTime && (day>Calendar.SUNDAY && day<Calendar.SATURDAY)) {
            Log.d(TAG, "onHandleWork: Notification created");
            notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }
}
