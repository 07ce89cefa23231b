/*
 * A RecyclerView adapter whose ViewHolder holds only its item view and whose item count is fixed
 * at two.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class GuestComplaintPagerAdapter(var context: Context) : RecyclerView.Adapter<GuestComplaintPagerAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        // The count does not depend on any data, so RecyclerView will request exactly positions 0
        // and 1.
        return 2
    }

}
