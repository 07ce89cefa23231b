/*
 * Handles a dashboard list pick the same way: the item is stored first, then a future student gets
 * the flag saved and the username-based route, and others get goToMainActivity.
 */
package com.k12.postman

import com.k12.postman.model.ParentDashboardListitem

class NewLoginDialogSelection2(val owner:  LoginResponseListener): (ParentDashboardListitem, Int) -> Unit {
    override fun invoke(dashboardListitem: ParentDashboardListitem, itemPosition: Int) {
        owner.activity.storeInLocal(dashboardListitem)
        if(dashboardListitem.isFutureStudent) {
            this.owner.activity.pref?.putBoolean("is_future_student",dashboardListitem.isFutureStudent)
            // toLong throws unless the username is numeric, and !! throws if arrayStudentDetails
            // is null.
            owner.activity.navigateToMainActivity(owner.activity.arrayStudentDetails!!, HashMap<String, String>(),dashboardListitem.personalInfo.username.toLong())
        }else
            owner.activity.goToMainActivity(owner.activity.arrayStudentDetails!!, HashMap<String, String>())



    }
}
