/*
 * Shows GradeBook entries as rows, each with its grade text in black or gray and a right-hand
 * checkmark when selected. The adapter only reads each item's selected flag. A tap hands the item
 * and its position to the listener, so changing the selection and refreshing rows happen outside
 * this class.
 */
package com.k12.postman.newstudent.ui.gradeBook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.databinding.CustomGradeMappingBinding
import com.k12.postman.model.GradeBook
import java.util.ArrayList

class GradeMappingAdapter(
    val context: Context,
    val listener: OnItemClickListener,
    val listitems: ArrayList<GradeBook>
) :
    RecyclerView.Adapter<GradeMappingAdapter.MyViewHolder>() {

    /**
     * Each position is its own view type, so a holder built for one position is only reused for
     * that same position, and onCreateViewHolder ignores viewType.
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
        val gradeModel = listitems[position]
        holder.binding.tvGradeName.text = gradeModel.grade
        // The colour comes from color(): black when selected, gray otherwise.
        holder.binding.tvGradeName.setTextColor(color(gradeModel))

        // The else branch removes the drawable, so a row that is rebound after being deselected
        // loses its checkmark. A zero id means no drawable on that side.
        if (gradeModel.selected) {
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

        // The position passed on is the one captured when this row was last bound.
        holder.binding.llMain.setOnClickListener {
            listener.onItemClick(gradeModel, position)
        }
    }

    fun color(model: GradeBook): Int {
        return if (model.selected) {
            context.resources.getColor(R.color.black)
        } else {
            context.resources.getColor(R.color.gray)
        }
    }

    /**
     * Returns the 14sp dimension for a selected item and the 12sp one otherwise, in pixels as
     * getDimension scales it. It reads the adapter's own context.
     */
    fun size(
        model: GradeBook,
        context: Context
    ): Float {
        return if (model.selected) {
            this.context.resources.getDimension(R.dimen.dimen_14sp)
        } else {
            this.context.resources.getDimension(R.dimen.dimen_12sp)
        }
    }

    class MyViewHolder(var binding: CustomGradeMappingBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(
            item: GradeBook,
            position: Int
        )
    }
}
