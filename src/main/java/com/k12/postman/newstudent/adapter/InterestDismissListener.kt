/*
 * Click listener that closes the dialog it was given whenever the attached view is tapped.
 */
package com.k12.postman.newstudent.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog

class InterestDismissListener(
    private val dialogBuilder: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialogBuilder.dismiss()
    }
}
