/*
 * Sends the accept API call, using the owning click listener's adapter, holder and position, when
 * Confirm is pressed.
 */
package com.k12.postman.onlineclassnewui.Adapters

import android.content.DialogInterface

class ConfirmAcceptListener(private val owner: ClassAcceptClickListener) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        owner.adapter.doApiCall(owner.holder, owner.position)
    }
}
