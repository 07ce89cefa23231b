/*
 * Shows a non-cancelable, full-width payment result dialog built from a PaymentStatus passed in
 * the fragment arguments. newInstance puts the status into the arguments and the callback on the
 * instance. onCreate reads the status back, and onViewCreated fills the layout, hiding the receipt
 * and amount rows when their values are empty. The single button dismisses the dialog and then
 * reports true to the callback if one was set.
 */
package com.k12.postman.finance

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.k12.postman.R
import com.k12.postman.model.PaymentStatus

class PaymentStatusDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreate, so it may only be read after that; a bundle lacking the key fails at
     * the non-null assertion.
     */
    private lateinit var paymentStatus: PaymentStatus
    /**
     * Kept only on this instance and not in the arguments, so a fragment recreated by the system
     * has no callback; the click handler checks isInitialized for that case.
     */
    private lateinit var onClickPaymentStatus: (Boolean) -> Unit

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Back presses and outside touches cannot close the dialog, so the button is the only way
        // out.
        isCancelable = false
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentStatus = it.getParcelable(PAYMENT_STATUS)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment_status_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        // The order id row is never hidden, so a missing id shows as ": N/A".
        val orderId = paymentStatus.order_id ?: "N/A"
        // A null or empty receipt number hides both its label and value views and yields "", which
        // is written behind the gone view; otherwise both views are made visible.
        val refNo = if (paymentStatus.receipt_number.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentRefNo).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentRefNoValue).visibility = View.GONE
            ""
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentRefNo).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentRefNoValue).visibility = View.VISIBLE
            paymentStatus.receipt_number ?: "N/A"
        }

        // Same rule for the amount: "500" shows ": 500", while null hides the row.
        val amount = if (paymentStatus.amount.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentAmount).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentAmountValue).visibility = View.GONE
            ""
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentAmount).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentAmountValue).visibility = View.VISIBLE
            paymentStatus.amount ?: "N/A"
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvPaymentTitle).text = paymentStatus.title
        requireView().findViewById<AppCompatTextView>(R.id.tvPaymentMsg).text = paymentStatus.message

        requireView().findViewById<AppCompatTextView>(R.id.tvPaymentRefNoValue).text = ": $refNo"
        requireView().findViewById<AppCompatTextView>(R.id.tvPaymentOrderIdValue).text = ": $orderId"
        requireView().findViewById<AppCompatTextView>(R.id.tvPaymentAmountValue).text = ": $amount"

        // dismiss runs before the callback, and the callback always receives true.
        requireView().findViewById<AppCompatButton>(R.id.btnPaymentStatus).setOnClickListener {
            dismiss()
            if (::onClickPaymentStatus.isInitialized) onClickPaymentStatus.invoke(true)
        }
    }

    companion object {

        const val PAYMENT_STATUS = "PAYMENT_STATUS"

        @JvmStatic
        fun newInstance(paymentStatus: PaymentStatus, onClickPaymentStatus: (Boolean) -> Unit) =
            PaymentStatusDialogFragment().also {
                it.onClickPaymentStatus = onClickPaymentStatus
                it.arguments = bundleOf(PAYMENT_STATUS to paymentStatus)
            }
    }
}
