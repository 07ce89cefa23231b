/*
 * Shows grievance type entries as rows with a text label and a checkbox, and tells the
 * OnItemChecked callback each time an entry's id is checked or unchecked. The adapter keeps the
 * checked ids itself, so a recycled row gets its checkbox state back from that set on bind rather
 * than from the reused view.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R

import com.k12.postman.model.GrievanceTypeData

class GuestComplaintAdapter(
    val context: Context,
    private val typeList: ArrayList<GrievanceTypeData>,
    onItemChecked: OnItemChecked
) : RecyclerView.Adapter<GuestComplaintAdapter.ViewHolder>() {

    private var itemClick: OnItemChecked = onItemChecked

    /**
     * Holds ids, not positions, so the checked state follows the entry. Adding an id again, or
     * removing one that is absent, changes nothing.
     */
    private val checkedIds = HashSet<Int>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView
        var checkbox: CheckBox

        init {
            // Views are looked up once per holder here rather than on every bind.
            textView = itemView.findViewById(R.id.complaint_adapter_text)
            checkbox = itemView.findViewById(R.id.checkbox_adapter)

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.complaint_element, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return typeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.textView.text = typeList.get(position).sub_type_name
        holder.checkbox.isChecked = checkedIds.contains(typeList.get(position).id)
        holder.checkbox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The checkbox has already toggled when the click arrives, so isChecked is the
                // state the user just chose.
                if (holder.checkbox.isChecked) {
                    checkedIds.add(typeList.get(position).id)
                    itemClick.itemChecked(typeList.get(position).id)
                } else {
                    checkedIds.remove(typeList.get(position).id)
                    itemClick.itemUnchecked(typeList.get(position).id)
                }
            }

        })

    }

    interface OnItemChecked {
        fun itemChecked(id: Int)
        fun itemUnchecked(id: Int)
    }
}
