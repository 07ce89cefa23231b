/*
 * Fills message rows from a fixed list of SMSViewList entries, showing the content, its time and
 * the capitalised first letter of the content in a round badge. Each bind picks a badge background
 * at random and sets a tap handler that lets the content grow to 100 lines.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.SMSNewUI.SMSViewList

class SMSNewAdapter(
  context: Context,
  smsList: ArrayList<SMSViewList>

) : RecyclerView.Adapter<SMSNewAdapter.ViewHolder>() {
  private val smsList: List<SMSViewList> = smsList
  var context: Context
  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

  init {
    this.context = context

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.holder_sms_item, parent, false)

    return ViewHolder(view)

  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val sMSViewList: SMSViewList = smsList[position]
    // The colour is drawn afresh on every bind, so a row scrolled away and back may show a
    // different badge.
    setRandomColor(holder);
    holder.itemView.findViewById<AppCompatTextView>(R.id.tvSMSContent).text =
      sMSViewList.sms_content
    holder.itemView.findViewById<AppCompatTextView>(R.id.tvSMSTime).text =
      sMSViewList.created_at
    // Needs sms_content to be non-empty, since the badge shows its first character.
    holder.itemView.findViewById<AppCompatTextView>(R.id.image_item).text =
      sMSViewList.sms_content.substring(0, 1).capitalize()
    holder.itemView.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvSMSContent).setMaxLines(100);
      }

    })


  }



  override fun getItemCount(): Int {
    return smsList.size
  }
  private fun setRandomColor(hold:ViewHolder){
    // create the 6 themes
    when ((0..6).random()) {
      1 -> {hold.itemView.findViewById<AppCompatTextView>(R.id.image_item).setBackgroundResource(R.drawable.bg_circle)}
      2 -> { hold.itemView.findViewById<AppCompatTextView>(R.id.image_item).setBackgroundResource(R.drawable.bg_circle1)}
      3 -> { hold.itemView.findViewById<AppCompatTextView>(R.id.image_item).setBackgroundResource(R.drawable.bg_circle2)}
      4 -> {hold.itemView.findViewById<AppCompatTextView>(R.id.image_item).setBackgroundResource(R.drawable.bg_circle3)}
      5 -> {hold.itemView.findViewById<AppCompatTextView>(R.id.image_item).setBackgroundResource(R.drawable.bg_circle4)}
      6 -> {hold.itemView.findViewById<AppCompatTextView>(R.id.image_item).setBackgroundResource(R.drawable.bg_circle5)}
      else -> {hold.itemView.findViewById<AppCompatTextView>(R.id.image_item).setBackgroundResource(R.drawable.bg_circle3)}
    }



  }

}
