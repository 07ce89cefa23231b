/*
 * Button handler that cancels its dialog, whichever button was pressed.
 */
package com.k12.postman

import android.content.DialogInterface

object DialogCancelListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
