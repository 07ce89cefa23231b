/*
 * Dismisses the supplied androidx AlertDialog when the view it is attached to is clicked.
 */
package com.k12.postman.onlineclassnewui.Adapters

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissClickListener(private val dialogBuilder: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialogBuilder.dismiss()
    }
}
