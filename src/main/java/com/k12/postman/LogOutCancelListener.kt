/*
 * Cancels the clicked dialog; a null dialog throws NullPointerException.
 */
package com.k12.postman

import android.content.DialogInterface

object LogOutCancelListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }
}
