/*
 * Adds two Context extensions that build an AlertDialog in MyAlertDialogStyle, run the caller's
 * lambdas on button taps, and then restyle the buttons. The colour and size are set only after
 * show(), because the dialog creates its buttons when it is shown.
 */
package com.k12.postman.newstudent.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.k12.postman.R

/**
 * yes and no must be crossinline because they run inside button listeners rather than in the
 * inlined body. Both receive Unit.
 */
inline fun Context.alert(
    title: String,
    msg: String,
    crossinline yes: (Unit) -> Unit,
    crossinline no: (Unit) -> Unit,
    positiveBtnText: Int = R.string.dialog_action_yes,
    negativeBtnText: Int = R.string.dialog_action_cancel
) {
    val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        .setTitle(title)
    builder.setMessage(msg)
    builder.setPositiveButton(positiveBtnText) { dialog, _ ->
        dialog?.dismiss()
        yes(Unit)
    }
    // Passing zero or a negative id as negativeBtnText leaves out the negative button.
    if (negativeBtnText > 0) {
        builder.setNegativeButton(negativeBtnText) { dialog, _ ->
            no(Unit)
            dialog?.dismiss()
        }
    }
    val alert = builder.create()
    alert.show()
    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
    alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))
    alert.getButton(AlertDialog.BUTTON_POSITIVE).textSize = resources.getDimension(R.dimen.dimen_8sp)
    alert.getButton(AlertDialog.BUTTON_NEGATIVE).textSize = resources.getDimension(R.dimen.dimen_8sp)
}

inline fun Context.alertWithOkButton(
    title: String,
    msg: String,
    crossinline yes: (Unit) -> Unit,
    positiveBtnText: Int = R.string.dialog_action_ok
) {
    val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        .setTitle(title)
    // Not cancelable, so a back press or an outside tap does not close the dialog. Only the button
    // does.
    builder.setCancelable(false)
    builder.setMessage(msg)
    // The single button sits in the negative slot, carries the positiveBtnText label, and runs yes
    // before dismissing.
    builder.setNegativeButton(positiveBtnText) { dialog, _ ->
        yes(Unit)
        dialog?.dismiss()
    }

    val alert = builder.create()
    alert.show()
    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
    alert.getButton(AlertDialog.BUTTON_POSITIVE).textSize = resources.getDimension(R.dimen.dimen_8sp)

}
