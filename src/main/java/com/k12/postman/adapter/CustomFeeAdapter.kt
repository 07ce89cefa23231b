/*
 * Shows one card per FeeDetailsModel. Each card has a fee-type title and five captions (discount,
 * installment amount, refund, paid amount, balance), and each caption has a separate value
 * TextView whose text begins with " : ₹ ". SpannableUtils.applyFont builds every caption and value
 * text from fonts, colors and sizes resolved once at construction. updateRefundData replaces the
 * stored refund list and forces every row to rebind.
 */
package com.k12.postman.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R
import com.k12.postman.dataModel.FeeDetailsModel
import com.k12.postman.dataModel.FinanceRefundData
import com.k12.postman.databinding.CustomFees1Binding
import com.k12.postman.utils.SpannableUtils

import java.util.ArrayList

class CustomFeeAdapter(val context: Context, val listitems: ArrayList<FeeDetailsModel>) :
    RecyclerView.Adapter<CustomFeeAdapter.MyViewHolder>() {
    /**
     * Fonts are loaded once per adapter. The !! makes construction throw a NullPointerException if
     * ResourcesCompat.getFont returns null.
     */
    private var openSemiBold: Typeface = ResourcesCompat.getFont(context, R.font.opensans_semibold)!!
    private var openSansBold: Typeface = ResourcesCompat.getFont(context, R.font.opensans_regular)!!
    private var openSansRegular: Typeface =
        ResourcesCompat.getFont(context, R.font.opensans_regular)!!
    private var blackDark = ContextCompat.getColor(context, R.color.payment_label)
    private var black = ContextCompat.getColor(context, R.color.payment_label)
    /**
     * getDimension yields pixels as a float, and toInt truncates them. fontMedium is used only for
     * the title, and fontNormal for every caption and value.
     */
    private var fontMedium = context.resources.getDimension(R.dimen.dimen_16sp).toInt()
    private var fontNormal = context.resources.getDimension(R.dimen.dimen_14sp).toInt()
    /**
     * Starts empty. updateRefundData replaces it by assigning the caller's list reference, not a
     * copy.
     */
    private var walletRefundList:ArrayList<FinanceRefundData> = ArrayList()


    class MyViewHolder(var binding: CustomFees1Binding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        // The row is not attached here because RecyclerView attaches it when laying out.
        val binding =
            CustomFees1Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {

        val listitem = listitems[position]

        // The title passes fontMedium for both size arguments, so both parts of the title get the
        // same size.
        viewHolder.binding.tvFeeTitle.text = SpannableUtils.applyFont(
            "Fee type : ",
            listitem.fee_type.fee_type_name.toString(),
            openSemiBold,
            openSemiBold,
            fontMedium,
            fontMedium,
            blackDark, black
        )
        // Each of the five caption texts passes an empty value, so the caption TextView holds only
        // its label. The matching amount goes into the paired *Value TextView.
        viewHolder.binding.tvDiscount.text = SpannableUtils.applyFont(
                "Discount", "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark, black
        )
        viewHolder.binding.tvInstallmentAmount.text = SpannableUtils.applyFont(
                "Installment Amount", "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark, black
        )
        viewHolder.binding.tvRefundAmount.text = SpannableUtils.applyFont(
                "Refund", "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark, black
        )

        viewHolder.binding.tvPaidAmount.text = SpannableUtils.applyFont(
                "Paid Amount", "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark, black
        )
        viewHolder.binding.tvBalanceAmount.text = SpannableUtils.applyFont(
                "Balance", "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark, black
        )
        // Every value text uses " : ₹ " as its first part and the amount's toString() form as its
        // second part. For example, an integer discount of 50 is passed as " : ₹ " and "50".
        viewHolder.binding.tvDiscountValue.text = SpannableUtils.applyFont(
            " : ₹ ",
            listitem.discount.toString() ?: "--",
            openSansBold,
            openSansRegular,
            fontNormal,
            fontNormal,
            blackDark, black
        )
        // The installment amount is read through the item's nested installments object, not from a
        // top-level field.
        viewHolder.binding.tvInstallmentAmountValue.text = SpannableUtils.applyFont(
            " : ₹ ",
            listitem.installments.installment_amount.toString() ?: "--",
            openSansBold,
            openSansRegular,
            fontNormal,
            fontNormal,
            blackDark, black
        )

        viewHolder.binding.tvPaidAmountValue.text = SpannableUtils.applyFont(
            " : ₹ ",
            listitem.amount_paid.toString() ?: "--",
            openSansBold,
            openSansRegular,
            fontNormal,
            fontNormal,
            blackDark, black
        )
        viewHolder.binding.tvBalanceAmountValue.text = SpannableUtils.applyFont(
            " : ₹ ",
            listitem.balance.toString() ?: "--",
            openSansBold,
            openSansRegular,
            fontNormal,
            fontNormal,
            blackDark, black
        )

        // The refund value comes from the item's own refundAmount field.
        viewHolder.binding.tvRefundAmountValue.text       = SpannableUtils.applyFont(
                " : ₹ ",
                listitem.refundAmount.toString() ?: "N/A",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark, black
        )
    }

    /**
     * Returning the position makes every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {

        return position
    }

    override fun getItemCount(): Int {
        return listitems.size
    }

     /**
      * Stores the new list, then calls notifyDataSetChanged so that every visible row is rebound.
      */
     fun updateRefundData(walletRefundList: ArrayList<FinanceRefundData>) {
        this.walletRefundList = walletRefundList
        notifyDataSetChanged()
    }
}
