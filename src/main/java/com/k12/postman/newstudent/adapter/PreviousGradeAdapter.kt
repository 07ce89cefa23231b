/*
 * RecyclerView adapter that lists e-books. updateAdapter swaps in a new list and redraws every
 * row. Each row shows the book's name and a thumbnail loaded with Glide, and tapping its card
 * hands that EbookData to the caller's onClickViewPdf callback. The context given at construction
 * is used only for loading images, so a null context means no thumbnail request is made.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyLog
import com.bumptech.glide.Glide
import com.k12.postman.R
import com.k12.postman.databinding.HolderPreviousGradeBinding
import com.k12.postman.model.EbookData
import java.io.File

class PreviousGradeAdapter(context: Context?,val onClickViewPdf:(EbookData)->Unit) :
    RecyclerView.Adapter<PreviousGradeAdapter.PreviousViewHolder>() {

    private val APP_FOLDER = "Parent Portal"
    private var ebookDataList: ArrayList<EbookData> = ArrayList()
    private var context: Context? = context
    /**
     * Holds only the most recently inflated row. Each holder keeps its own binding for bindUI.
     */
    private lateinit var binding: HolderPreviousGradeBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviousViewHolder {
        binding = HolderPreviousGradeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreviousViewHolder(binding)
    }

    fun updateAdapter(itemList: ArrayList<EbookData>) {
        // The list is stored by reference, not copied, so later edits by the caller reach this
        // adapter without a notify.
        this.ebookDataList = itemList
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return ebookDataList.size
    }

    override fun onBindViewHolder(holder: PreviousViewHolder, position: Int) {
        holder.bindUI(ebookDataList[position])
    }

    inner class PreviousViewHolder(var binding: HolderPreviousGradeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindUI(ebookData: EbookData) {
            // A null name leaves the old text in place, which on a recycled row belongs to another
            // book.
            ebookData.ebookName?.let { binding.tvPreviousGradeName.text = it }
            // With a null or empty thumbnail, no load runs and the image view shows the placeholder.
            if (ebookData.ebook_thumbnail?.isNotEmpty() == true) {
                context?.let { context ->
                    Glide.with(context)
                        .load(ebookData.ebook_thumbnail)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .fitCenter()
                        .into(binding.ivPreviousGradeBook)
                }
            } else {
                // Clearing cancels a pending load on a recycled row, so an earlier book's image
                // cannot arrive late.
                Glide.with(binding.ivPreviousGradeBook).clear(binding.ivPreviousGradeBook)
                binding.ivPreviousGradeBook.setImageResource(R.drawable.ic_image_placeholder)
            }
            binding.cvGradeBook.setOnClickListener {
                onClickViewPdf.invoke(ebookData)
            }
        }


    }



    /**
     * mkdirs also returns false when the folder already exists, so the error log does not by
     * itself mean failure. The File is returned either way.
     */
    private fun getAppDirectory(): File {
        val current =
            Environment.getExternalStorageDirectory().toString() + File.separator + APP_FOLDER
        val rootFile = File(current)
        Log.d(VolleyLog.TAG, "getAppDirectory: current path " + rootFile.absolutePath)
        if (!rootFile.mkdirs()) {
            Log.e(VolleyLog.TAG, "Directory not created")
        }
        return rootFile
    }
}
