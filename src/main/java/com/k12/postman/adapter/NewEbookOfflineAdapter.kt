/*
 * Shows offline ebook records in a RecyclerView, either as grid cells or as list rows with read
 * and delete actions, and the isLoadingAdded flag picks which. Both holder types size the
 * thumbnail to a square derived from scale, and Glide loads each thumbnail with a fallback
 * drawable. check stores a separate copy of the full list, and filter rebuilds classList from that
 * copy by ebook name, so check must run before filter. Taps on list rows go back through
 * OnItemClickListener with an action string.
 */
package com.k12.postman.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.k12.postman.R
import com.k12.postman.databaseHandlerPackage.RoomEbookModel
import com.k12.postman.databinding.CustomGridebooklistBinding
import com.k12.postman.databinding.CustomLinearebookofflineBinding
import java.util.Locale

class NewEbookOfflineAdapter(
    private var classList: ArrayList<RoomEbookModel>,
    private var context: Context,
    private var listener: OnItemClickListener,
    private var isLoadingAdded: Boolean,
    private var scale: Float
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the tapped record plus "read" or "delete"; only list rows report taps.
     */
    interface OnItemClickListener {
        abstract fun onItemClick(item: RoomEbookModel?, edit: String?)
    }

    private var GRID_ITEM: Int = 0
    private val LINEAR_ITEM: Int = 1
    /**
     * Unfiltered baseline that filter reads from; it is lateinit, so filter throws if check has
     * not been called first.
     */
    private lateinit var search: ArrayList<RoomEbookModel>
    /**
     * Copies the given records into a new list, so later changes to searchEvent or to classList
     * leave this baseline unchanged.
     */
    fun check(searchEvent: ArrayList<RoomEbookModel>) {
        search = ArrayList()
        search.addAll(searchEvent)
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    /**
     * Every bound position is at most size - 1, so the result depends only on isLoadingAdded: true
     * gives list rows and false gives grid cells.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position <= classList.size - 1 && isLoadingAdded) {
            LINEAR_ITEM
        } else {
            GRID_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == GRID_ITEM) {
            val grid = CustomGridebooklistBinding.inflate(inflater, parent, false)
            viewHolder = MyGridHolder(grid, scale)
        } else if (viewType == LINEAR_ITEM) {
            val linear = CustomLinearebookofflineBinding.inflate(inflater, parent, false)
            viewHolder = MyLinearHolder(linear, scale)
        }
        // viewType only comes from getItemViewType, which returns one of the two known types, so a
        // holder is always created here.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder2: RecyclerView.ViewHolder, position: Int) {
        val item = classList[position]
        val viewType = getItemViewType(position)
        if (viewType == GRID_ITEM) {
            val grid = holder2 as MyGridHolder
            // Shows the first character upper-cased plus a separator, so "maths" becomes "M  |";
            // an empty name gives just "  |".
            grid.binding.tvFirstLetter.text =
                item.username.take(1).uppercase(Locale.getDefault()) + "  |"
            grid.binding.tvName.text = item.username
            Glide.with(context).load(item.thumbnail) .error(R.drawable.profile_background)
                .into(grid.binding.ivPdfImage)
        } else if (viewType == LINEAR_ITEM) {
            val linear = holder2 as MyLinearHolder
            // Names longer than one character are cut to their first character; a single-character
            // or empty name is upper-cased whole, which gives the same text as the grid branch.
            if (item.username.toString().length > 1) {
                linear.binding.tvFirstLetter.text =
                    "${item.username.toString().substring(0, 1).uppercase(Locale.getDefault())}  |"
            } else {
                linear.binding.tvFirstLetter.text = "${item.username.uppercase(Locale.getDefault())}  |"
            }
            linear.binding.tvName.text = item.username
            linear.binding.tvDescription.text = item.ebook_name
            Glide.with(context).load(item.thumbnail) .error(R.drawable.profile_background)
                .into(linear.binding.ivPdfImage)

            // position is the index captured when this row was bound, and the listener receives
            // whatever record sits at that index in classList when the tap happens.
            linear.binding.tvRead.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onItemClick(classList[position], "read")
                }
            })

            linear.binding.tvDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onItemClick(classList[position], "delete")
                }
            })
        }
    }

    private class MyGridHolder(var binding: CustomGridebooklistBinding, scale: Float) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The thumbnail is a square of 100 times scale pixels, truncated to an Int; a scale of
            // 2.5 gives 250 by 250.
            val width = (100 * scale).toInt()
            val height = (100 * scale).toInt()
            val layout = FrameLayout.LayoutParams(width, height)
            binding.ivPdfImage.layoutParams = layout
            binding.ivPdfImage.scaleType = ImageView.ScaleType.FIT_XY
            binding.llBottom.setBackgroundResource(R.drawable.grid_bottom)
        }
    }

    private class MyLinearHolder(var binding: CustomLinearebookofflineBinding, scale: Float) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Sizing matches the grid holder; only the bottom bar background differs.
            val width = (100 * scale).toInt()
            val height = (100 * scale).toInt()
            val params = FrameLayout.LayoutParams(width, height)
            binding.ivPdfImage.layoutParams = params
            binding.ivPdfImage.scaleType = ImageView.ScaleType.FIT_XY
            binding.llBottom.setBackgroundResource(R.drawable.list_bottom)
        }
    }

    /**
     * Matching is a case-insensitive substring test on ebook_name in the default locale, so "geo"
     * matches "Basic Geography". An empty query restores the whole baseline. classList is cleared
     * in place and the whole data set is redrawn. Returns how many records remain shown, which is
     * 0 when nothing matches.
     */
    fun filter(charText: String): Int {
        var charText = charText
        charText = charText.lowercase(Locale.getDefault())
        classList.clear()
        if (charText.length == 0) {
            classList.addAll(search)
        } else {
            for (wp in search) {
                if (wp.ebook_name.lowercase(Locale.getDefault()).contains(charText)) {
                    classList.add(wp)
                    Log.i("@@@search@@@", "" + classList)
                }
            }
        }
        val newlength = classList.size
        notifyDataSetChanged()
        return newlength
    }
}
