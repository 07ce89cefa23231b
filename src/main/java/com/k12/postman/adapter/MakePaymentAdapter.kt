/*
 * Shows one card per installment in a payment list, pairing fixed labels with the installment's
 * fee type, amounts, due date and status, styled through SpannableUtils.applyFont.
 * onBindViewHolder reads an InstallmentModel from listitems and reports back to the
 * OnItemClickListener in two ways: a checkbox tap flips isSelected, and, when isApplicable is
 * true, the partial-payment field stores its parsed value in enterAmount and then calls
 * onPriceUpdate. The adapter and its caller share the same InstallmentModel objects.
 * updatePartialPayment switches the partial-payment mode and rebinds every row.
 */
package com.k12.postman.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.dataModel.InstallmentModel
import com.k12.postman.databinding.CustomMakepayment1Binding
import com.k12.postman.utils.SpannableUtils
import java.util.ArrayList

/**
 * isApplicable is a var because updatePartialPayment replaces it; listitems is held by reference,
 * and each bind reads from it by position.
 */
class MakePaymentAdapter(val context: Context, val listitems: ArrayList<InstallmentModel>, var listener: OnItemClickListener, var isApplicable:Boolean) :
    RecyclerView.Adapter<MakePaymentAdapter.MyViewHolder>() {
    /**
     * Typefaces, colors and sizes are resolved once per adapter rather than once per bind; the !!
     * makes construction throw if a font resource cannot be loaded.
     */
    private val openSemiBold: Typeface = ResourcesCompat.getFont(context, R.font.opensans_semibold)!!
    private val openSansBold: Typeface = ResourcesCompat.getFont(context, R.font.opensans_regular)!!
    private val openSansRegular: Typeface = ResourcesCompat.getFont(context, R.font.opensans_regular)!!
    private val green=ContextCompat.getColor(context, R.color.payment_border_2)
    private  val blackDark=ContextCompat.getColor(context, R.color.payment_label)
    private val black=ContextCompat.getColor(context, R.color.payment_label)
    private val red=ContextCompat.getColor(context, R.color.red)
    /**
     * getDimension returns the size already converted to pixels for the current display, and toInt
     * drops the fraction, so 14sp at a scale of 2.625 gives 36.75 and becomes 36.
     */
    private val fontMedium=context.resources.getDimension(R.dimen.dimen_16sp).toInt()
    private val fontNormal=context.resources.getDimension(R.dimen.dimen_14sp).toInt()
    /**
     * Each row inflates its own binding without attaching it to the parent, because RecyclerView
     * adds the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = CustomMakepayment1Binding.inflate(inflater, viewGroup, false)
        return MyViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: MyViewHolder,position: Int) {
        // listitem1 is the same object stored in the list, so the later writes to isSelected and
        // enterAmount change the caller's data directly.
        val listitem1: InstallmentModel = listitems[position]
        val installmentAmount=listitem1.installment_amount
        // The amount label and value are green only above 1; an amount of 0, a negative amount and
        // an amount of exactly 1 are all shown in red.
        val amountColor=if(installmentAmount>1){green}else{red}
        // Every applyFont call passes a label or prefix, then a value string, two typefaces, two
        // pixel sizes and two colors; here the fee type is the only value given next to its label.
        viewHolder.binding.tvFeeTitle.text =
            SpannableUtils.applyFont(
                "Fee type",
                listitem1.fee_type,
                openSemiBold,
                openSemiBold,
                fontMedium,
                fontMedium,
                blackDark,
                    black
            )
        // The label rows below pass an empty value, and the matching ...Value views hold the
        // figures; the Amount label reuses amountColor so it matches its value.
        viewHolder.binding.tvAmount.text =
            SpannableUtils.applyFont(
                "Amount",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                amountColor,
                amountColor
            )
        viewHolder.binding.tvPaidAmount.text =
            SpannableUtils.applyFont(
                "Paid Amount",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvBalanceAmount.text =
            SpannableUtils.applyFont(
                "Balance",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvDueDate.text =
            SpannableUtils.applyFont(
                "Due Date",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvInstallmentAmount.text =
            SpannableUtils.applyFont(
                "Installment Amount",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvConcessions.text =
            SpannableUtils.applyFont(
                "Concession",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvFineAmount.text =
            SpannableUtils.applyFont(
                "Fine Amount",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvPartialPayment.text =
            SpannableUtils.applyFont(
                "Partial Amount",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvStatusPayment.text =
            SpannableUtils.applyFont(
                "Status",
                "",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        // Value rows use " : ₹ " as the prefix and the number converted with toString, so an
        // installment of 1500 reads " : ₹ 1500".
        viewHolder.binding.tvAmountValue.text =
            SpannableUtils.applyFont(
                " : ₹ ",
                installmentAmount.toString(),
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                amountColor,
                amountColor
            )

        viewHolder.binding.tvPaidAmountValue.text =
            SpannableUtils.applyFont(
                " : ₹ ",
                listitem1.amount_paid.toString(),
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvBalanceAmountValue.text =
            SpannableUtils.applyFont(
                " : ₹ ",
                listitem1.balance.toString(),
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        // A null due date is shown as "--" rather than as the text "null".
        viewHolder.binding.tvDueDateValue.text =
            SpannableUtils.applyFont(
                " : ",
                listitem1.due_date?:"--",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvInstallmentAmountValue.text =
            SpannableUtils.applyFont(
                " : ₹ ",
                installmentAmount.toString(),
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvConcessionsValue.text =
            SpannableUtils.applyFont(
                " : ₹ ",
                listitem1.discount.toString(),
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        viewHolder.binding.tvFineAmountValue.text =
            SpannableUtils.applyFont(
                " : ₹ ",
                listitem1.fine_amount.toString(),
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )

        // The status value is always the literal "N/A"; no model field is read for it.
        viewHolder.binding.tvStatusPaymentValue.text =
            SpannableUtils.applyFont(
                " : ",
                "N/A",
                openSansBold,
                openSansRegular,
                fontNormal,
                fontNormal,
                blackDark,
                black
            )
        // The checkbox can be used for any amount of 1 or more, so a row with 0 cannot be
        // selected.
        viewHolder.binding.cbPaySelect.isEnabled = installmentAmount >= 1
        // A tap toggles isSelected on the shared model and then tells the listener with the tag
        // "payment"; the adapter does not rebind the row itself.
        viewHolder.binding.cbPaySelect.setOnClickListener {
            listitem1.isSelected=!listitem1.isSelected
            listener.onItemClick(listitem1,"payment")
        }

       // When partial payment is allowed, the field starts as " : " plus the full balance and
       // accepts edits; otherwise it is disabled and shows " : N/A".
       if(isApplicable) {
           viewHolder.binding.tvPartialPaymentValue.isEnabled = isApplicable
           viewHolder.binding.tvPartialPaymentValue.text =
               SpannableUtils.applyFont(
                   " : ",
                   listitem1.balance.toString(),
                   openSansBold,
                   openSansRegular,
                   fontNormal,
                   fontNormal,
                   blackDark,
                   black
               )
           // The watcher keeps the listitem1 and position from this bind and acts only in
           // afterTextChanged.
           viewHolder.binding.tvPartialPaymentValue.addTextChangedListener(object : TextWatcher{
               override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                   // Nothing to do before text changed
               }

               override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

               }

               override fun afterTextChanged(s: Editable?) {
                   // Texts shorter than two characters are ignored, so clearing the field
                   // completely leaves enterAmount at its last value.
                   if (isApplicable && !s.isNullOrEmpty() && s.length >= 2) {

                       // Strip the " : " prefix to get the entered amount
                       val text = s.toString()
                       // All spaces and colons are removed to leave the digits. For " : 250", trim
                       // gives ": 250", removing spaces gives ":250", and removing colons gives
                       // "250". The last two replace calls find nothing left to remove.
                       val numbers = text.trim().replace(" ", "").replace(":", "").replace(" : ", "").replace(" :", "")
                       // The entered value is checked against the balance at the captured
                       // position. With a balance of 500, typing 600 shows the toast and leaves
                       // enterAmount unchanged, while typing 300 stores 300 and calls
                       // onPriceUpdate.
                       if(numbers.isNotEmpty() && numbers.toInt()>listitems[position].balance){
                           Toast.makeText(context,"Amount can't greter then balance",Toast.LENGTH_SHORT).show()
                       }else if(numbers.isNotEmpty()){
                           listitem1.enterAmount=numbers.toInt()
                           listener.onPriceUpdate()
                       }else{
                           // This branch runs when only the prefix remains: " : " reduces to "",
                           // so the entered amount resets to 0 and the listener is still notified.
                           listitem1.enterAmount=0
                           listener.onPriceUpdate()
                       }
                   }
               }
           })
       }else{
           // setText replaces the text directly, so any earlier entry in this row's field is
           // discarded.
           viewHolder.binding.tvPartialPaymentValue.isEnabled = isApplicable
           viewHolder.binding.tvPartialPaymentValue.setText(" : N/A")
       }

    }


    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position and calls onCreateViewHolder for each new position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The flag must be stored first because notifyDataSetChanged rebinds the rows, and each bind
     * reads isApplicable to choose between the editable form and " : N/A".
     */
    fun updatePartialPayment(isApplicable: Boolean) {
        this.isApplicable = isApplicable
        notifyDataSetChanged()
    }

    /**
     * The holder only keeps the binding; all view setup happens in onBindViewHolder.
     */
    class MyViewHolder(var binding: CustomMakepayment1Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * onItemClick receives the toggled model together with a tag string, which is always "payment"
     * here. onPriceUpdate carries no data, so the new amounts are held only in the shared models'
     * enterAmount fields.
     */
    interface OnItemClickListener {
        fun onItemClick( item: InstallmentModel,edit:String)
        fun onPriceUpdate()
    }

    /**
     * The count follows listitems directly, so the caller must call a notify method after changing
     * that list.
     */
    override fun getItemCount(): Int {
        return listitems.size
    }
}
