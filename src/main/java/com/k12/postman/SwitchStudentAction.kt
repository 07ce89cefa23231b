/*
 * Runs when a parent picks a student from the dashboard list. On the UI thread it stores the
 * student's future-student flag on the activity and in preferences, refreshes the views and user
 * details, then loads that student's account.
 */
package com.k12.postman

import androidx.preference.PreferenceManager
import com.k12.postman.model.ParentDashboardListitem

class SwitchStudentAction(private val activity: NewSideMenuActivity): (ParentDashboardListitem, Int) -> Unit {
    override fun invoke(item: ParentDashboardListitem, position: Int) {
        val thread = Thread()
        activity.runOnUiThread(
            Runnable {
                // A missing flag counts as false.
                activity.isFutureStudent = item.isFutureStudent ?: false
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putBoolean("is_future_student", activity.isFutureStudent).apply()
                activity.loadInitView()
                activity.updateUserDetails()
                val studentId = item.personalInfo.username
                // The username must be numeric; otherwise toLong throws NumberFormatException.
                activity.loadSelectedAccount(studentId.toLong(), position)
            }
        )
    }
}
