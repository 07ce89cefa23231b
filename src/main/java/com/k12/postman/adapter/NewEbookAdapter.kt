/*
 * Shows a list of ebooks in a RecyclerView, either as grid cells or as linear rows, and lets the
 * user filter them by name. The isLoadingAdded flag decides which layout every row uses, and the
 * holders size each thumbnail from scale. The adapter edits classList in place. check stores a
 * full copy of the list that filter rebuilds classList from, so check must run before filter. Taps
 * on a row's read control go to the OnItemClickListener.
 */
package com.k12.postman.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.k12.postman.R
import com.k12.postman.databinding.CustomGridebooklistBinding
import com.k12.postman.databinding.CustomLinearebooklistBinding
import com.k12.postman.model.EbookData
import java.util.Locale

class NewEbookAdapter(
    private var classList: ArrayList<EbookData>,
    private var context: Context,
    private var listener: OnItemClickListener,
    private var isLoadingAdded: Boolean,
    private var scale: Float
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val LINEAR_ITEM: Int = 1
    private var GRID_ITEM = 0
    /**
     * Full, unfiltered snapshot. It is lateinit, so calling filter before check throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var search: ArrayList<EbookData>

    /**
     * Copies searchEvent into a new list, so later changes to classList don't change the snapshot
     * that filter reads.
     */
    fun check(searchEvent: ArrayList<EbookData>) {
        search = ArrayList()
        search.addAll(searchEvent)
    }

    /**
     * Holds a grid cell and gives its thumbnail a fixed square size and the grid bottom background
     * once, when the holder is created.
     */
    private class MyGridHolder(var binding: CustomGridebooklistBinding, scale: Float) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // FrameLayout.LayoutParams takes pixels, so a scale of 2.5 gives a 250 by 250 pixel
            // thumbnail.
            val size = (100 * scale).toInt()
            val layoutParams = FrameLayout.LayoutParams(size, size)
            binding.ivPdfImage.layoutParams = layoutParams
            binding.ivPdfImage.scaleType = ImageView.ScaleType.FIT_XY
            binding.llBottom.setBackgroundResource(R.drawable.grid_bottom)
        }
    }

    /**
     * Same square sizing as the grid holder, but with the list bottom background.
     */
    private class MyLinearHolder(var binding: CustomLinearebooklistBinding, scale: Float) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val size = (100 * scale).toInt()
            val layoutParams = FrameLayout.LayoutParams(size, size)
            binding.ivPdfImage.layoutParams = layoutParams
            binding.ivPdfImage.scaleType = ImageView.ScaleType.FIT_XY
            binding.llBottom.setBackgroundResource(R.drawable.list_bottom)
        }
    }

    /**
     * getItemViewType returns only GRID_ITEM or LINEAR_ITEM. Any other viewType reaches the null
     * branch, and the !! then throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            GRID_ITEM -> MyGridHolder(
                CustomGridebooklistBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), scale
            )
            LINEAR_ITEM -> MyLinearHolder(
                CustomLinearebooklistBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), scale
            )

            else -> null
        }!!
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    override fun getItemViewType(position: Int): Int {
        // For any bound position the first test is false, so the flag alone picks the layout: true
        // gives LINEAR_ITEM and false gives GRID_ITEM.
        return if (position > classList.size - 1 || !isLoadingAdded) {
            GRID_ITEM
        } else {
            LINEAR_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val results = classList[position]
        when (getItemViewType(position)) {
            GRID_ITEM -> {
                (holder as MyGridHolder).binding.tvFirstLetter.text =
                    if (results.addedBy != null) {
                        // Builds an initial from firstName, or from username when firstName is
                        // empty. For example, "author" becomes "A  |". With no addedBy, the text
                        // is "N |".
                        if (results.addedBy.firstName.isNotEmpty()) {
                            results.addedBy.firstName.substring(0, 1).uppercase(Locale.getDefault()) + "  |"
                        } else {
                            results.addedBy.username.substring(0, 1).uppercase(Locale.getDefault()) +
                                    "  |"
                        }
                    } else {
                        "N |"
                    }
                // Shows the same fallback order as the initial, ending in "No User" when addedBy
                // is null.
                holder.binding.tvName.text =
                    if (results.addedBy != null) {
                        if (results.addedBy.firstName.isNotEmpty()) {
                            results.addedBy.firstName
                        } else {
                            results.addedBy.username
                        }
                    } else {
                        "No User"
                    }
                // If the thumbnail fails to load, profile_background is drawn instead.
                Glide.with(context).load(results.ebook_thumbnail)
                    .error(R.drawable.profile_background)
                    .into(holder.binding.ivPdfImage)
            }
            LINEAR_ITEM -> {
                (holder as MyLinearHolder).binding.tvFirstLetter.text =
                    if (results.addedBy != null) {
                        if (results.addedBy.firstName.isNotEmpty()) {
                            results.addedBy.firstName.substring(0, 1).uppercase(Locale.getDefault()) + "  |"
                        } else {
                            results.addedBy.username.substring(0, 1).uppercase(Locale.getDefault()) +
                                    "  |"
                        }
                    } else {
                        "N |"
                    }
                holder.binding.tvName.text =
                    if (results.addedBy != null) {
                        if (results.addedBy.firstName.isNotEmpty()) {
                            results.addedBy.firstName
                        } else {
                            results.addedBy.username
                        }
                    } else {
                        "No User"
                    }
                // Only the linear row shows the ebook name and a read control. The grid cell shows
                // just the author and thumbnail.
                holder.binding.tvDescription.text = results.ebookName
                Glide.with(context).load(results.ebook_thumbnail)
                    .error(R.drawable.profile_background)
                    .into(holder.binding.ivPdfImage)

                // Looks up the item again when clicked, using the position captured at bind time,
                // and reports it with the action "read".
                holder.binding.tvRead.setOnClickListener {
                    val data = classList[position]
                    listener.onItemClick(data, "read")
                }
            }
        }
    }

    /**
     * Rebuilds classList from the snapshot using a case-insensitive substring match on ebookName,
     * refreshes every row, and returns the number of matches.
     */
    fun filter(charText: String): Int {
        val filterString = charText.lowercase(Locale.getDefault())
        // clear the currently shown ebooks
        classList.clear()
        if (filterString.isEmpty()) {
            // empty query shows every ebook again
            classList.addAll(search)
        } else {
            for (wp in search) {
                // With the query "MATH" and ebooks "Math Basics" and "History", the query
                // lowercases to "math", only "math basics" contains it, and 1 is returned.
                if (wp.ebookName.lowercase(Locale.getDefault()).contains(filterString)) {
                    classList.add(wp)
                    Log.i("@@@search@@@", "" + classList)
                }
            }
        }
        val itemCount = classList.size
        notifyDataSetChanged()
        return itemCount
    }

    /**
     * Callback for row actions. The second argument names the action, such as "read".
     */
    interface OnItemClickListener {
        fun onItemClick(item: EbookData, edit: String?)
    }
}
