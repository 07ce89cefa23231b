/*
 * Lists an online class's web links, showing each name and URL with an open button. The click does
 * not open anything itself. It passes the URL to the openLinkListener supplied by the caller,
 * which decides how to open it.
 */
package com.k12.postman.onlineclassnewui.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.databinding.AdapterResourceLinksBinding
import com.k12.postman.model.OnlineClassResourceLink

class ResourceLinksAdapter(
    private var context: Context,
    private var itemList: ArrayList<OnlineClassResourceLink>,
    private var openLinkListener: (url: String) ->Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten on every onCreateViewHolder call; binding is done from each holder's itemView
     * instead.
     */
    private lateinit var binding: AdapterResourceLinksBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterResourceLinksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view: CardView = binding.getRoot()
        return ResourceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches set every view on the row, so a recycled row never keeps an old URL or
        // click handler.
        if (itemList[position].resourceUrl.isNotEmpty()) {
            val binding = AdapterResourceLinksBinding.bind(holder.itemView)
            binding.textViewResourceName.text = itemList[position].name
            binding.textViewResourceLink.text = itemList[position].resourceUrl
            binding.btnOpenLink.setOnClickListener { view: View ->
                openLinkListener(itemList[position].resourceUrl)
            }
        } else {
            val binding = AdapterResourceLinksBinding.bind(holder.itemView)
            binding.textViewResourceName.text = itemList[position].name
            binding.textViewResourceLink.text = ""
            // Removing the listener stops a reused row from opening the URL of the item it showed
            // before.
            binding.btnOpenLink.setOnClickListener(null)
            // Shown every time an empty-URL row is bound, including after scrolling back to it.
            Toast.makeText(context, "No resources for this online class", Toast.LENGTH_SHORT).show()
        }
    }

    inner class ResourceViewHolder(itemViewer: View) : RecyclerView.ViewHolder(itemViewer.rootView) {


    }

}
