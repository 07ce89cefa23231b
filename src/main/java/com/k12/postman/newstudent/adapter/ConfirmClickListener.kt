/*
 * Handles a tap on a class row's confirm control. For optional classes it first shows a warning
 * dialog, whose Confirm button calls the adapter's doApiCall with this holder and position through
 * ConfirmDialogListener, and whose Cancel button goes to DismissDialogListener. Any other class
 * calls doApiCall at once, with no dialog.
 */
package com.k12.postman.newstudent.adapter

import android.app.AlertDialog
import android.os.Build
import android.view.View
import com.k12.postman.R

internal class ConfirmClickListener(val adapter: OptionalUpcomingOnlineClassAdapterNew, val position: Int, val holder: OptionalUpcomingOnlineClassAdapterNew.ClassViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        // Zero stays as the theme on KitKat and older, which leaves the builder on its default
        // dialog theme.
        var themeResId = 0
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            themeResId = R.style.MyAlertDialogStyle
        }


        // Each !! requires that value to be present, so a null anywhere in the chain throws before
        // any dialog or call.
        if (adapter.classList[position].zoomMeeting!!.onlineClass!!.isOptional!!) {

            val builder = AlertDialog.Builder(view.rootView.context, themeResId)
            builder.setMessage("Please accept the class only when you are sure you can attend it. The spots are limited and this blocks a spot that can be used by someone else.")
                    .setPositiveButton("Confirm", ConfirmDialogListener(this))
                    .setNegativeButton("Cancel", DismissDialogListener)
                    .setCancelable(true)
                    .show()
        } else {
            adapter.doApiCall(holder, position)
        }
    }
}
