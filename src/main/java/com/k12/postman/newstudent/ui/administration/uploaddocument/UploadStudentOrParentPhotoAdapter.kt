/*
 * A RecyclerView adapter that shows uploaded documents as tiles. A URL ending in "pdf" (any case)
 * gets a PDF icon; any other URL is loaded as an image by Glide, and the title is shown beneath
 * it. Data arrives through updateAdapter, which replaces the list and redraws every row, and
 * onBindViewHolder passes each item and its position to the view holder's bind. Tapping a tile
 * sends the URL and title to the supplied listener. The delete icon opens a yes/no confirmation
 * dialog.
 */
package com.k12.postman.newstudent.ui.administration.uploaddocument

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.k12.postman.R
import com.k12.postman.databinding.AdapterStudentOrParentPhotoBinding
import com.k12.postman.newstudent.model.UploadedStudentDocument
import com.k12.postman.newstudent.utils.alert

class UploadStudentOrParentPhotoAdapter(
    private var context: Context,
    private var onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until updateAdapter is called, so the list starts with no rows.
     */
    private var itemList: ArrayList<UploadedStudentDocument> = arrayListOf()
    private var binding: AdapterStudentOrParentPhotoBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding =
            AdapterStudentOrParentPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UploadPhotoViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The cast holds because onCreateViewHolder always returns an UploadPhotoViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UploadPhotoViewHolder).bind(itemList[position], position)
    }


    @SuppressLint("SetTextI18n")
    inner class UploadPhotoViewHolder(private var binding: AdapterStudentOrParentPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UploadedStudentDocument, position: Int) {
            // The check is case-insensitive and looks only at the end of the string, so
            // "report.PDF" gets the icon while "a.pdf?x=1" is passed to Glide.
            if (item.url.endsWith("pdf", true)) {
                binding.ivFileItem.setImageResource(R.drawable.ic_pdf_new)
            } else {
                Glide.with(context).load(Uri.parse(item.url)).centerCrop()
                    .into(binding.ivFileItem)
            }


            binding.tvSelectedItem.apply {
                text = item.title
            }


            // A new listener is set on each bind and captures this item, so a recycled view opens
            // the item it currently shows.
            binding.layoutFileItem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Any exception thrown by the listener is caught and reported with a short
                    // toast, so it does not propagate out of the click handler.
                    try {
                        onItemClickListener.onItemClick(item.url,item.title)
                    }catch (e:Exception){
                        print(e.message)
                        Toast.makeText(context, "Sorry, Cannot open this file", Toast.LENGTH_SHORT).show()
                    }
                }

            })


            binding.ivDeleteFile.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {

                    context.alert(context.resources.getString(R.string.delete),
                        context.resources.getString(R.string.text_delete_confirmation),
                        yes = {
                            itemList[position]
                        }, no = {

                        })
                }

            })


        }

    }

    /**
     * The given list is kept by reference, not copied, and notifyDataSetChanged rebinds every row.
     */
    fun updateAdapter(itemList: ArrayList<UploadedStudentDocument>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    /**
     * Receives the document URL first, then its title.
     */
    interface OnItemClickListener {
        fun onItemClick(item: String,title:String)
    }
}
