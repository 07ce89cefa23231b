/*
 * Lists a parent's children as tappable rows, each showing the child's first name and photo. Glide
 * loads the photo and falls back to a profile icon on error. Each holder sizes its icon from the
 * scale passed to the adapter. A tap on a row calls the OnItemClickListener with the item and its
 * position.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.k12.postman.R
import com.k12.postman.databinding.CustomParentchildBinding
import com.k12.postman.model.ParentDashboardListitem

import java.util.ArrayList

class Custom_ParentChildAdapter(
        private var context: Context,
        private var classList: ArrayList<ParentDashboardListitem>,
        private var scale:Float,
        private var listener: OnItemClickListener
) :RecyclerView.Adapter<Custom_ParentChildAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Custom_ParentChildAdapter.MyViewHolder {

        val binding = CustomParentchildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter's scale is handed to each new holder, which uses it once to size the icon.
        return MyViewHolder(binding,scale)
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    override fun onBindViewHolder( holder: MyViewHolder,  position:Int) {
        val listitem = classList[position]
        holder.binding.tvUser.text = listitem.personalInfo.firstName
        // When loading studentPhoto fails, the error drawable ic_profile_user is shown instead.
        Glide.with(context).load(listitem.studentPhoto).error(R.drawable.ic_profile_user).into(holder.binding.icUser)
        holder.binding.llMain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // At click time the item is looked up again in classList, using the position
                // captured when the row was bound.
                val listitem = classList[position]
                listener.onItemClick(listitem, position)
            }
        })
    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {

        return position
    }
    interface OnItemClickListener {
        fun onItemClick(item: ParentDashboardListitem, position: Int?)
    }

    class MyViewHolder(var binding: CustomParentchildBinding,scale: Float) : RecyclerView.ViewHolder(binding.root) {
        init {

            // The icon is a 30-unit square multiplied by scale and truncated to pixels. For
            // example, scale 2.75 gives 82.5, which becomes 82x82.
            val size=(30*scale).toInt()
            val params= LinearLayout.LayoutParams(size,size)
            // The two gravity flags are combined with or, so the icon is centered on both axes
            // within its LinearLayout.
            params.gravity= Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            binding.icUser.layoutParams=params
        }
    }
}
