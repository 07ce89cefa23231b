/*
 * Shows the parent's students as rows of name and erp, and marks the row whose erp equals
 * setSelected with a right-hand checkmark and black text; every other row gets gray text and no
 * drawable. updateAdapter replaces both the list and the selection, then redraws every row.
 * onBindViewHolder passes each item to the holder's bind and loads the photo with Glide. A tap
 * sets setSelected and reports the item and its position to the listener, but the adapter does not
 * redraw then, so the checkmark moves only on a later rebind.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.k12.postman.R
import com.k12.postman.databinding.AdapterSwitchStudentBinding
import com.k12.postman.model.ParentDashboardListitem

/**
 * Adapter for switching students
 */
class SwitchStudentAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemList = ArrayList<ParentDashboardListitem>()
    /**
     * Compared by erp in bind, so a different object with the same erp still counts as selected.
     */
    var setSelected: ParentDashboardListitem? = null
    private var listener: SwitchStudentClickListener? = null
    private var lastChecked: RadioButton? = null
    private var defaultCheckedPosition = 0
    /**
     * Each holder keeps its own binding; this field only holds the most recently inflated one.
     */
    private var binding: AdapterSwitchStudentBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterSwitchStudentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StudentViewHolder(binding!!)
    }

    /**
     * The given list is stored as-is, so later changes the caller makes to it appear on the next
     * bind.
     */
    fun updateAdapter(itemList: ArrayList<ParentDashboardListitem>, selectedStudent: ParentDashboardListitem?) {
        this.itemList = itemList
        setSelected = selectedStudent
        notifyDataSetChanged()
    }

    fun setListener(listener: SwitchStudentClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return itemList.size
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StudentViewHolder
        viewHolder.bind(itemList[position], position)

        // ic_profile_user is shown when the photo load fails.
        Glide.with(holder.itemView.context)
            .load(itemList[position].studentPhoto)
            .error(R.drawable.ic_profile_user)
            .into(viewHolder.binding.ivProfile)
    }


    fun color(selected : Boolean) : Int {
         if (selected) {
           return context.resources.getColor(R.color.black)
        } else{
           return context.resources.getColor(R.color.gray)

        }
    }

    inner class StudentViewHolder(val binding: AdapterSwitchStudentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ParentDashboardListitem, position: Int) {


            // The two name parts are joined with no space, so "Ann", "Lee" and erp 42 give "Name :
            // AnnLee" above "Erp : 42".
            val studentName = "Name : ${item.personalInfo.firstName}${item.personalInfo.secondName}"
            val studentErp = "Erp : ${item.erp}"
            binding.rbName.text = "$studentName\n$studentErp"
            if (item.erp == setSelected?.erp) {
                // The arguments are left, top, right and bottom, so the checkmark sits at the
                // row's right end.
                binding.rbName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.checkmark_selected, 0
                )
                binding!!.rbName.setTextColor(color(true))
            } else {
                binding!!.rbName.setTextColor(color(false))
                // Rows are recycled, so the drawable must be cleared here or a reused row would
                // keep an old checkmark.
                binding.rbName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            binding.rbName.setOnClickListener {
                setSelected = item
               // The position is the one captured at bind time, not read again at click time.
               listener?.onChecked(item, position)

            }

        }
    }


    interface SwitchStudentClickListener {
        fun onChecked(item: ParentDashboardListitem, position: Int)
    }
}
