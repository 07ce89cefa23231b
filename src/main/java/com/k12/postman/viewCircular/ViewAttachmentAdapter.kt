/*
 * Lists attachment entries (Medium) in a RecyclerView. Each row shows the entry's fileName, and
 * tapping its view label opens fileContent, either in NewPdfActivity or through an ACTION_VIEW
 * intent typed as an image. The adapter keeps the list reference it was given and never changes
 * it, so the owner must notify it of any changes.
 */
package com.k12.postman.viewCircular

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.dataModelCircular.Medium
import com.k12.postman.databinding.AdapterAttachmentItemBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity

class ViewAttachmentAdapter constructor(private var context: Context, private var itemList: ArrayList<Medium>) :
    RecyclerView.Adapter<ViewAttachmentAdapter.ViewAttachmentViewHolder>() {
    private lateinit var binding: AdapterAttachmentItemBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAttachmentViewHolder {
        // The row is inflated with attachToParent false because RecyclerView adds the view to the
        // parent itself.
        binding = AdapterAttachmentItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewAttachmentViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewAttachmentViewHolder, position: Int) {
        // The label comes from fileName, while the tap action uses fileContent as the location to
        // open.
        holder.fileName.text = itemList[position].fileName
        holder.view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Anything that is not a PDF is handed to an external image viewer
                if (!itemList[position].fileContent.endsWith(".pdf")
                    && !itemList[position].fileContent.endsWith(".PDF")
                ) {
                    // The suffix check is case-sensitive and matches only all-lowercase or
                    // all-uppercase forms, so "a.pdf" and "a.PDF" open as PDF but "a.Pdf" takes
                    // this image branch.
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setDataAndType(Uri.parse(itemList[position].fileContent), "image/*")
                    context.startActivity(i)
                } else {
                    openPdfViewActivity(itemList[position].fileContent)
                }
            }
        })
    }

    private fun openPdfViewActivity(fileContent: String) {
        // NewPdfActivity reads the address under the extra key "url", so that key is the contract
        // with that screen.
        val intent = Intent(context, NewPdfActivity::class.java);
        intent.putExtra("url", fileContent);
        context.startActivity(intent);
    }


    /**
     * Both TextViews are looked up once when the holder is created and reused on every bind.
     */
    class ViewAttachmentViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView)  {
        val fileName = itemView.findViewById<TextView>(R.id.tv_file_name)
        val view = itemView.findViewById<TextView>(R.id.tv_view)
    }
}
