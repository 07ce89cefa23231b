/*
 * Confirm button of the optional-class warning. It reads adapter, holder and position back from
 * the ConfirmClickListener that built the dialog.
 */
package com.k12.postman.newstudent.adapter

import android.content.DialogInterface

internal class ConfirmDialogListener(val clickListener: ConfirmClickListener) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        clickListener.adapter.doApiCall(clickListener.holder, clickListener.position)
    }
}
