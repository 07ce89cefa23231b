/*
 * Closes the given AppCompat dialog when the view this listener is attached to is clicked.
 */
package com.k12.postman.newstudent.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DismissOnClickListener(private val dialogBuilder: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialogBuilder.dismiss()
    }
}
