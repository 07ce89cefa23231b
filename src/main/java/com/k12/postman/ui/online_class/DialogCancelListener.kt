/*
 * Shared dialog button listener that cancels whichever dialog it is attached to.
 */
package com.k12.postman.ui.online_class

import android.content.DialogInterface

object DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
