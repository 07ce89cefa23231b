/*
 * Shows profile fields as text inputs, one row per ViewProfile. Each item's hint labels the input
 * layout, and its username fills the input's text.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.dataModel.ViewProfile
import com.k12.postman.databinding.CustomViewprofileBinding

import java.util.ArrayList

class ViewProfileAdapter(
    private var classList:ArrayList<ViewProfile>,var context: Context
) : RecyclerView.Adapter<ViewProfileAdapter.MyViewHolder>() {
    /**
     * Returning the position gives every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        var binding : CustomViewprofileBinding
        binding =
            CustomViewprofileBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return MyViewHolder(binding)
    }
    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val classes = classList[position]
        viewHolder.binding.tiHint.hint=classes.hint
        // This assumes the input layout in CustomViewprofile contains an EditText; otherwise
        // binding throws.
        viewHolder.binding.tiHint.editText!!.setText(classes.username)
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    class MyViewHolder(var binding: CustomViewprofileBinding) :
            RecyclerView.ViewHolder(binding.root)
}
