/*
 * Renders fee-payment records as RecyclerView rows: each AllTranctionFeeModel becomes one
 * CustomAlltrancations1Binding row whose labels and values are styled text from
 * SpannableUtils.applyFont. The typefaces, colours and sizes it uses are read once from resources
 * when the adapter is constructed. A record with two or more fee types shows only a View button,
 * while one with fewer shows its first fee type and paid amount inline. Button taps go to the
 * OnItemClickListener with the row's model and an action string, "delete" or "print".
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.dataModel.AllTranctionFeeModel
import com.k12.postman.databinding.CustomAlltrancations1Binding
import com.k12.postman.utils.SpannableUtils

class AllTransationAdapter(
    val context: Context,
    val listitems: ArrayList<AllTranctionFeeModel>,
    var listener: OnItemClickListener
) : RecyclerView.Adapter<AllTransationAdapter.MyViewHolder>() {

    /**
     * Loaded once per adapter rather than per bind; the !! makes construction throw a
     * NullPointerException if getFont returns null.
     */
    private var openSemiBold =
        ResourcesCompat.getFont(context, R.font.opensans_semibold)!!
    private var openSansBold = ResourcesCompat.getFont(context, R.font.opensans_regular)!!
    private var openSansRegular = ResourcesCompat.getFont(context, R.font.opensans_regular)!!
    private var blackDark = ContextCompat.getColor(context, R.color.payment_label)
    private var black = ContextCompat.getColor(context, R.color.payment_label)
    /**
     * getDimension returns pixels with the sp scaling applied, truncated by toInt; at 2.0 px per
     * sp, 16sp gives 32.0 and then 32.
     */
    private var fontMedium = context.resources.getDimension(R.dimen.dimen_16sp).toInt()
    private var fontNormal = context.resources.getDimension(R.dimen.dimen_14sp).toInt()
    private var green = ContextCompat.getColor(context, R.color.green)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = CustomAlltrancations1Binding.inflate(inflater, viewGroup, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {

        // Every view in the row is rebuilt from this model on each bind.
        val model: AllTranctionFeeModel = listitems.get(position)
        viewHolder.binding.tvTranctionid.text =
            SpannableUtils.applyFont(
                "Transaction Id : ",
                model.transaction_id.toString(),
                openSemiBold,
                openSemiBold,
                fontMedium,
                fontMedium,
                blackDark,
                black
            )
        // Label rows pass an empty value and only style the label; the matching ": value" text
        // goes into the *Value views below.
        viewHolder.binding.tvRecieptno.text =
            SpannableUtils.applyFont(
                "Receipt No",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                green,
                green
            )
        viewHolder.binding.tvDueDate.text =
            SpannableUtils.applyFont(
                "Date Of Payment",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvPaymentMode.text =
            SpannableUtils.applyFont(
                "Payment Mode",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        // A null receipt number, payment date or payment mode shows as "--" instead.
        viewHolder.binding.tvRecieptnoValue.text =
            SpannableUtils.applyFont(
                " : ",
                model.recepitNo ?: "--",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                green,
                green
            )

        viewHolder.binding.tvDueDateValue.text =
            SpannableUtils.applyFont(
                " : ",
                model.date_of_payment ?: "--",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )

        viewHolder.binding.tvPaymentModeValue.text =
            SpannableUtils.applyFont(
                " : ",
                model.payment_mode ?: "--",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )

        // Check if there are more than one entries in fee_type array
        if (model.fee_type != null && model.fee_type!!.isNotEmpty() && model.fee_type!!.size >= 2) {
            // Reached when fee_type is non-null with at least two entries; for example, 3 entries
            // hide the four inline fee views and show btnView to open the details.
            viewHolder.binding.tvPaymentFeeType.visibility = View.GONE
            viewHolder.binding.tvPaymentPaidAmount.visibility = View.GONE
            viewHolder.binding.tvPaymentFeeTypeValue.visibility = View.GONE
            viewHolder.binding.tvPaymentPaidAmountValue.visibility = View.GONE
            viewHolder.binding.btnView.visibility = View.VISIBLE
        } else {
            // Covers a null, empty or single-entry fee_type list.
            viewHolder.binding.btnView.visibility = View.GONE
            viewHolder.binding.tvPaymentFeeType.text =
                SpannableUtils.applyFont(
                    "Fee Type",
                    "",
                    openSansBold,
                    openSansRegular,
                    fontNormal,
                    fontNormal,
                    blackDark,
                    black
                )
            viewHolder.binding.tvPaymentPaidAmount.text =
                SpannableUtils.applyFont(
                    "Amount Paid",
                    "",
                    openSansBold,
                    openSansRegular,
                    fontNormal,
                    fontNormal,
                    green,
                    green
                )
            // getOrNull(0) yields null for an empty list, so both a null and an empty list show
            // "Fee Type : --".
            viewHolder.binding.tvPaymentFeeTypeValue.text =
                SpannableUtils.applyFont(
                    " : ",
                    model.fee_type?.getOrNull(0)?.fee_type_installment ?: "--",
                    openSansBold,
                    openSansRegular,
                    fontNormal,
                    fontNormal,
                    blackDark,
                    black
                )

            viewHolder.binding.tvPaymentPaidAmountValue.text =
                SpannableUtils.applyFont(
                    " : \u20B9 ",
                    model.fee_type?.getOrNull(0)?.let { it.paid_amount.toString() } ?: "--",
                    openSansBold,
                    openSansRegular,
                    fontNormal,
                    fontNormal,
                    green,
                    green
                )
        }

        // Listeners are reassigned on every bind and capture the position of that bind; the View
        // button reports the action string "delete".
        viewHolder.binding.btnView.setOnClickListener {
            listener.onItemClick(listitems[position], "delete")
        }

        viewHolder.binding.btnPrint.setOnClickListener {
            listener.onItemClick(listitems[position], "print")
        }
        // The PDF icon delegates to btnPrint, so both raise the same "print" callback with the
        // same model.
        viewHolder.binding.ivPDFDownload.setOnClickListener {
            viewHolder.binding.btnPrint.performClick()
        }
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for a row at the same position; onCreateViewHolder ignores viewType and inflates the
     * same layout for all.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return listitems.size
    }

    /**
     * edit carries the action string chosen by the tapped control, "delete" or "print".
     */
    interface OnItemClickListener {
        fun onItemClick(item: AllTranctionFeeModel?, edit: String?)
    }

    class MyViewHolder(var binding: CustomAlltrancations1Binding) : RecyclerView.ViewHolder(binding.root)

}
