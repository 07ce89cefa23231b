/*
 * Stateless singleton that dismisses whichever dialog it is attached to, such as on Cancel.
 */
package com.k12.postman.onlineclassnewui.Adapters

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }
}
