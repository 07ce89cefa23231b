/*
 * Shows SubjectDetail entries as rows, reusing the grade row layout: each row has the subject_name
 * text in black or gray and a right-hand checkmark when isSelect is true. The list is read but
 * never changed here. A tap reports the item and its position to the listener, which owns any
 * selection change and the rebinding of rows.
 */
package com.k12.postman.newstudent.ui.gradeBook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.databinding.CustomGradeMappingBinding
import com.k12.postman.model.SubjectDetail
import java.util.ArrayList

class SubjectMappingAdapter(
    val context: Context,
    val listener: OnItemClickListener,
    val listitems: ArrayList<SubjectDetail>
) :
    RecyclerView.Adapter<SubjectMappingAdapter.MyViewHolder>() {

    /**
     * Returning the position makes every row its own view type, so recycled holders only return to
     * the same position and viewType goes unused when inflating.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return listitems.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val binding = CustomGradeMappingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        val subjectModel = listitems[position]
        holder.binding.tvGradeName.text = subjectModel.subject_name
        holder.binding.tvGradeName.setTextColor(color(subjectModel))

        // Both branches set the drawables, so a holder rebound after a selection change shows or
        // clears the checkmark correctly. Zero ids mean no drawable.
        if (subjectModel.isSelect) {
            holder.binding.tvGradeName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.checkmark_selected,
                0
            )
        } else {
            holder.binding.tvGradeName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }

        // The listener gets the position as it was at this bind.
        holder.binding.llMain.setOnClickListener {
            listener.onItemClick(subjectModel, position)

        }
    }

    fun color(model: SubjectDetail): Int {
        return if (model.isSelect) {
            context.resources.getColor(R.color.black)
        } else {
            context.resources.getColor(R.color.gray)
        }
    }

    /**
     * Returns the 14sp dimension in pixels when isSelect is true and the 12sp one otherwise,
     * always through the adapter's own context.
     */
    fun size(
        model: SubjectDetail,
        context: Context
    ): Float {
        return if (model.isSelect) {
            this.context.resources.getDimension(R.dimen.dimen_14sp)
        } else {
            this.context.resources.getDimension(R.dimen.dimen_12sp)
        }
    }

    class MyViewHolder(var binding: CustomGradeMappingBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(
            item: SubjectDetail,
            position: Int
        )
    }
}
