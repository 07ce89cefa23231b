/*
 * Handles a tap on a class's accept control. If the class is optional, it shows a confirmation
 * dialog whose Confirm button goes through ConfirmAcceptListener to the adapter's doApiCall.
 * Otherwise it calls doApiCall at once. Adapter, position and holder are kept as internal fields
 * so the dialog listener can reuse them.
 */
package com.k12.postman.onlineclassnewui.Adapters

import android.app.AlertDialog
import android.os.Build
import android.view.View
import com.k12.postman.R

class ClassAcceptClickListener(
    internal val adapter: UpcmoningOnlineClassAdapterNew,
    internal val position: Int,
    internal val holder: UpcmoningOnlineClassAdapterNew.ClassViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A style of 0 leaves the builder on its default dialog theme; only API levels above
        // KitKat get the custom style.
        var style = 0
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            style = R.style.MyAlertDialogStyle
        }
        // Each !! throws NullPointerException if zoomMeeting, onlineClass or isOptional is null
        // for the item at this position.
        val onlineClass = adapter.classList[position].zoomMeeting!!.onlineClass!!
        val optional = onlineClass.isOptional!!
        if (optional) {
            val dialogbuilder = AlertDialog.Builder(view.rootView.context, style)
                .setMessage("Please accept the class only when you are sure you can attend it. The spots are limited and this blocks a spot that can be used by someone else.")
                .setPositiveButton("Confirm", ConfirmAcceptListener(this))
                .setNegativeButton("Cancel", DismissDialogListener)
                .setCancelable(true)

            dialogbuilder.show()

        } else {
            adapter.doApiCall(holder, position)
        }

    }
}
