/*
 * Shows a terms-and-conditions dialog that only its Close button can dismiss, laid out across the
 * screen width on a white background inset from the edges.
 */
package com.k12.postman.finance

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.k12.postman.R
import com.k12.postman.databinding.FragmentFinanceTermsCondDialogBinding

class FinanceTermsAndConditionFragment : DialogFragment() {
    private lateinit var binding: FragmentFinanceTermsCondDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
    binding = FragmentFinanceTermsCondDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        // Turns off dismissal by back press and by outside touch, leaving btnClose as the only way
        // to close the dialog.
        isCancelable = false
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
                val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
                // Width fills the screen and height follows the content.
                dialog.window?.setLayout(width, height)

                val backColor =
                    ColorDrawable(ContextCompat.getColor(context!!, R.color.white))
                // The 60-pixel inset applies to every side, leaving a transparent margin around
                // the white fill.
                val insetDrawable: Drawable = InsetDrawable(backColor, 60)
                dialog.window?.setBackgroundDrawable(insetDrawable)
            }
        }
    }
}
