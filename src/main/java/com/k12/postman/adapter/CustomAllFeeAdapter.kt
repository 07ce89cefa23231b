/*
 * Shows a list of fee payments as RecyclerView rows: the FeeTypeModel at each position becomes one
 * row whose title and amount TextViews each get a styled label/value text from
 * SpannableUtils.applyFont. Fonts, colors and text sizes are resolved once from the context when
 * the adapter is built, and every bind reuses them.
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
import com.k12.postman.dataModel.FeeTypeModel
import com.k12.postman.databinding.CustomAlltransactionfeetypeBinding
import com.k12.postman.utils.SpannableUtils

import java.util.ArrayList

class CustomAllFeeAdapter(val context: Context, val listitems: ArrayList<FeeTypeModel>) :
    RecyclerView.Adapter<CustomAllFeeAdapter.MyViewHolder>() {
    /**
     * Each font is loaded once here. The !! makes construction throw a NullPointerException if
     * ResourcesCompat.getFont returns null.
     */
    private var openSemiBold: Typeface = ResourcesCompat.getFont(context, R.font.opensans_semibold)!!
    private var openSansBold: Typeface = ResourcesCompat.getFont(context, R.font.opensans_regular)!!
    private var openSansRegular: Typeface =
        ResourcesCompat.getFont(context, R.font.opensans_regular)!!
    private var blackDark = ContextCompat.getColor(context, R.color.payment_label)
    private var black = ContextCompat.getColor(context, R.color.payment_label)
    /**
     * getDimension returns pixels as a float, and toInt drops the fraction, so 42.75px becomes 42.
     */
    private var fontMedium = context.resources.getDimension(R.dimen.dimen_16sp).toInt()
    private var fontNormal = context.resources.getDimension(R.dimen.dimen_14sp).toInt()
    private var green: Int = ContextCompat.getColor(context, R.color.green)

    class MyViewHolder(var binding: CustomAlltransactionfeetypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {

        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        val binding = CustomAlltransactionfeetypeBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {

        val listitem = listitems[position]

        // A null fee_type_installment is shown as "--" so the label is never followed by an empty
        // value.
        viewHolder.binding.tvFeeTitle.text = SpannableUtils.applyFont(
            "Fee Type : ",
            listitem.fee_type_installment ?: "--",
            openSemiBold,
            openSemiBold,
            fontMedium,
            fontNormal,
            blackDark, black
        )

        viewHolder.binding.tvAmount.text = SpannableUtils.applyFont(
            "Amount Paid : ₹ ",
            listitem.paid_amount.toString() ?: "--",
            openSansBold,
            openSansRegular,
            fontMedium,
            fontNormal,
            green, green
        )


    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only hands a
     * recycled holder back to that same position.
     */
    override fun getItemViewType(position: Int): Int {

        return position
    }

    override fun getItemCount(): Int {
        return listitems.size
    }
}
