/*
 * Shows a list of academic-year strings in a RecyclerView, one CustomYearBinding row per entry,
 * and hands the string of a tapped row to the caller's OnItemClickListener.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.CustomYearBinding

class AcademicYearAdapter(
    var context: Context,
    val itemList: ArrayList<String>,
    var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CustomYearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AcademicViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates AcademicViewHolder; the click
     * listener is replaced on every bind and reports the string at the bound position, so a tap on
     * row 2 sends itemList[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AcademicViewHolder
        holder.binding.academicYear.text = itemList[position]
        holder.binding.academicYear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onItemClickListener.onItemClick(itemList[position])
            }

        })
    }

    /**
     * Receives the academic-year text of the tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

    inner class AcademicViewHolder(val binding: CustomYearBinding) :
        RecyclerView.ViewHolder(binding.root)

}
