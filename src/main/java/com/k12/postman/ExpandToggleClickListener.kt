/*
 * Shows or hides the parent's student list when the header is tapped, and does nothing for other
 * roles. The role comes from the default shared preferences key "Role" and is compared without
 * case, so "Parent" also matches.
 */
package com.k12.postman

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.preference.PreferenceManager

class ExpandToggleClickListener(private val activity: NewSideMenuActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val role =
            PreferenceManager.getDefaultSharedPreferences(activity).getString("Role", "").toString()
        if (role.equals("parent", ignoreCase = true)) {
            // Visibility changes only when the 300 ms animation ends, so a second tap within that
            // time still sees the old state and takes the same branch.
            if (activity.expandHeaderBinding.rvListStudent.visibility == View.GONE) {
                activity.expandHeaderBinding.rvListStudent.alpha = 1f
                activity.expandHeaderBinding.rvListStudent.animate().alpha(1f).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            activity.expandHeaderBinding.rvListStudent.visibility =
                                View.VISIBLE
                        }
                    })
            } else {
                // Alpha is already 1 before it animates to 1, so the animation adds no fade here,
                // only the delay.
                activity.expandHeaderBinding.rvListStudent.alpha = 1f
                activity.expandHeaderBinding.rvListStudent.animate().alpha(1f).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            activity.expandHeaderBinding.rvListStudent.visibility =
                                View.GONE
                        }
                    })
            }
        }
    }
}
