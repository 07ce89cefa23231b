/*
 * Shared, stateless Cancel handler for alert dialogs: closing the dialog is its only effect.
 */
package com.k12.postman.newstudent.adapter

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }
}
