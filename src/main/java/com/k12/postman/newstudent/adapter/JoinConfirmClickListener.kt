/*
 * Handles a tap on a class row's join control by deciding whether to confirm first. When the class
 * at the captured position is marked optional, a dialog opens and only its Confirm button starts
 * the adapter's API call for that holder and position. Otherwise the call starts at once.
 */
package com.k12.postman.newstudent.adapter

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.view.View
import com.k12.postman.R

class JoinConfirmClickListener(
    private val adapter: ParentUpcomingOnlineClassAdapterNew,
    private val position: Int,
    private val holder: ParentUpcomingOnlineClassAdapterNew.ClassViewHolder,

    ) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Above KITKAT the custom dialog style applies; 0 lets the builder fall back to its
        // default theme.
        val alertDialogStyle =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.style.MyAlertDialogStyle else 0
        // Optional classes ask for confirmation before a spot is taken
        if (adapter.classList[position].zoomMeeting?.onlineClass?.isOptional!!) {
            AlertDialog.Builder(view!!.rootView.context, alertDialogStyle)
                .setMessage("Please accept the class only when you are sure you can attend it. The spots are limited and this blocks a spot that can be used by someone else.")
                .setPositiveButton("Confirm",
                    DialogInterface.OnClickListener { dialog, id ->
                        adapter.doApiCall(holder, position)
                    })
                .setNegativeButton(
                    "Cancel",
                    DialogInterface.OnClickListener { dialog, id -> dialog.dismiss() })
                .setCancelable(true)
                .show()
        } else {
            adapter.doApiCall(holder, position)

        }
    }
}
