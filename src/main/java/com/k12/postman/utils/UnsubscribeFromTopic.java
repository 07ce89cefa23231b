/*
 * Unsubscribes the device from Firebase Cloud Messaging topics built from stored session, role,
 * branch, grade, section and user IDs. The work is handed to the diskIO executor of a new
 * AppExecutors instance. Each topic name extends the previous one by one more underscore-separated
 * ID, which gives five nested topics.
 */
package com.k12.postman.utils;

import android.content.Context;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;

public class UnsubscribeFromTopic {
    private static final String TAG = UnsubscribeFromTopic.class.getSimpleName();

    /**
     * The private constructor leaves the static now method as the only entry point.
     */
    private UnsubscribeFromTopic() {
    }

    public static void now(Context context) {
        AppExecutors executors = new AppExecutors();
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                //Unsubscribe from topics
                String acadSessionId = PreferenceManager.getDefaultSharedPreferences(context).getString("AcadSessionId","l");
                // This read and the others, including the session ID above, fall back to l when
                // the key is missing, so topic names still form with l in that place.
                String roleId = PreferenceManager.getDefaultSharedPreferences(context).getString("RoleId","l");
                String sectionId = PreferenceManager.getDefaultSharedPreferences(context).getString("sectionId","l");
                String branchId = PreferenceManager.getDefaultSharedPreferences(context).getString("branchId","l");
                String userId = PreferenceManager.getDefaultSharedPreferences(context).getString("UserId","l");
                String gradeId = PreferenceManager.getDefaultSharedPreferences(context).getString("gradeId","l");
                Log.d(TAG, "getCircularNotifications: "+acadSessionId+" "+roleId+" "+sectionId+ " "+branchId+" "+userId+" "+gradeId);
                // For session S, role R, branch B, grade G, section C and user U, the topics are
                // S_R, S_R_B, S_R_B_G, S_R_B_G_C and S_R_B_G_C_U.
                String topic = acadSessionId+"_"+roleId;
                String topic1 = topic+"_"+branchId;
                String topic2 = topic1+"_"+gradeId;
                String topic3 = topic2+"_"+sectionId;
                String topic4 = topic3+"_"+userId;

                Log.d(TAG, "getCircularNotifications: "+topic4);

                // Each call returns a Task that is neither waited on nor checked here.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic1);
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic2);
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic3);
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic4);
            }
        });
    }
}
