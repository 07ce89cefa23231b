/*
 * Lists subjects as cards, colours each card by its selected flag, and toggles that flag when the
 * card is tapped. A tap flips the model's flag and then reports the item and position to
 * OnItemClickListener, but the adapter does not refresh the card itself, so the new colour appears
 * only when the row is bound again.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.dataModel.Lms_SubjectModel
import com.k12.postman.databinding.CustomSubjectBinding

class NewLmsSubjectAdapter(
    val context: Context,
    val onItemClickListener: OnItemClickListener,
    val listitems: ArrayList<Lms_SubjectModel>,
) : RecyclerView.Adapter<NewLmsSubjectAdapter.MyViewHolder>() {
    interface OnItemClickListener {
        abstract fun onItemClick(item: Lms_SubjectModel, position: Int)
    }

    class MyViewHolder(var binding: CustomSubjectBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returning the position gives every row its own view type, so holders are never shared
     * between positions; onCreateViewHolder ignores the type and inflates the same layout every
     * time.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        val view =
            CustomSubjectBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listitems.size
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val list: Lms_SubjectModel = listitems[position]
        viewHolder.binding.tvSubjectName.text = list.subjectName
        // selected must be non-null, because a null flag throws here.
        viewHolder.binding.cvCardView.setCardBackgroundColor(
            if (list.selected!!) context.resources.getColor(R.color.redtext) else context.resources.getColor(
                R.color.subjectcolor
            )
        )
        viewHolder.binding.cvCardView.setOnClickListener {
            val item = listitems[position]
            // The model in listitems is flipped before the listener is called, so the listener
            // sees the new value.
            item.selected = !item.selected!!
            onItemClickListener.onItemClick(item, position)
        }
    }
}
