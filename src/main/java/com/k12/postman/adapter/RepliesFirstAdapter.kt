/*
 * Lists grievance replies in a RecyclerView, showing for each the category and sub-category of its
 * first sub-type plus its title and message. Views are found once per row in ViewHolder and
 * refilled on every bind.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.k12.postman.R
import com.k12.postman.model.ReplyData

class RepliesFirstAdapter(val context: Context, private val listData: ArrayList<ReplyData>) :
    RecyclerView.Adapter<RepliesFirstAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.reply_data_view, parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the first grievance sub-type is read, so each reply needs at least one; get(0)
        // throws on an empty list.
        holder.textCategory.setText(listData.get(position).grievance_sub_type.get(0).type.type_name)
        holder.textSubCategory.setText(listData.get(position).grievance_sub_type.get(0).sub_type_name)
        holder.textComplaint.setText(listData.get(position).title)
        holder.textMessage.setText(listData.get(position).message)
        holder.replyButton.setOnClickListener {

        }
    }
    /**
     * The five child views are looked up once when the row is created, so binding only sets their
     * contents.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var textCategory: TextView = itemView.findViewById(R.id.category_name);
        var textSubCategory: TextView = itemView.findViewById(R.id.sub_category_name);
        var textComplaint: TextView = itemView.findViewById(R.id.complaint_title_name);
        var textMessage: TextView = itemView.findViewById(R.id.message_title_name);
        var replyButton: MaterialButton = itemView.findViewById(R.id.replies_button);
    }
}
