/*
 * Shows each SubjectDetail as a card with its name and reports taps to the OnItemClickListener
 * with the item and its position. A card is colored redtext when isSelect is true and subjectcolor
 * otherwise. The adapter never changes isSelect itself, so a card's color changes only when it is
 * bound again.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R
import com.k12.postman.databinding.CustomSubjectBinding
import com.k12.postman.model.SubjectDetail

class EbookSubjectAdapter(
    val context: Context,
    val onItemClickListener: OnItemClickListener,
    val listitems: ArrayList<SubjectDetail>
) : RecyclerView.Adapter<EbookSubjectAdapter.MyViewHolder>() {

    class MyViewHolder(var binding: CustomSubjectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        val binding = CustomSubjectBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {

        val item = listitems[position]
        viewHolder.binding.tvSubjectName.text = item.subject_name
        if (item.isSelect) {

            viewHolder.binding.cvCardView.setCardBackgroundColor(context.resources.getColor(R.color.redtext))

        } else {
            viewHolder.binding.cvCardView.setCardBackgroundColor(context.resources.getColor(R.color.subjectcolor))
        }
        // The position is captured at bind time and the item is looked up again on tap, so the
        // listener gets whatever sits at that index then.
        viewHolder.binding.cvCardView.setOnClickListener {
            val item = listitems[position]
            onItemClickListener.onItemClick(item, position)
        }



    }

    override fun getItemCount(): Int {
        return listitems.size
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only recycled for
     * the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface OnItemClickListener {
        fun onItemClick(item: SubjectDetail, position: Int)

    }

}
