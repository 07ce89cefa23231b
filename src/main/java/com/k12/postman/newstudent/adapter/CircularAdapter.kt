/*
 * Shows a list of circulars as cards, each with a colored letter avatar, the name, a two-line
 * description, a date and time, and an attachment count. onBindViewHolder picks a random avatar
 * background and hands the row to the holder's bindUI, which fills the views and sets the click
 * handlers. Attachment taps go out through IOnItemClickListener. One expand flag, shared by every
 * row, drives the description toggle.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.dataModelCircular.Circular
import com.k12.postman.dataModelCircular.Medium
import com.k12.postman.databinding.HolderCircularItemBinding
import java.text.SimpleDateFormat

class CircularAdapter(
    val context: Context,
    private var circulars: ArrayList<Circular>,
    private var listener: IOnItemClickListener
) : RecyclerView.Adapter<CircularAdapter.MySMSViewHolder>() {

    /**
     * Holds only the binding inflated most recently; each holder keeps and uses its own binding.
     */
    private var binding: HolderCircularItemBinding? = null
    /**
     * Adapter-wide rather than per row, so expanding one card changes how the next tap on any card
     * is handled.
     */
    private var isExpandedTrue: Boolean = false

    /**
     * Input format for timeStamp, which must include milliseconds or parse throws.
     */
    var spf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    private var requestDateFormat = SimpleDateFormat("dd-MM-yyyy")
    var requestedTimeFormat = SimpleDateFormat("hh:mm a")


    /**
     * Event interface
     */
    interface IOnItemClickListener {
        // Called when a circular has more than one attachment.
        fun onAttachmentClick(item: ArrayList<Medium>)
        // Receives the fileContent of the only attachment.
        fun onSingleAttachmentClick(item: String)
    }

    /**
     * Creates a new [RecyclerView.ViewHolder].
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySMSViewHolder {
        binding = HolderCircularItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return MySMSViewHolder(binding!!)
    }

    /**
     * Binds the listener to the ViewHolder, and sets the text of the items.
     */
    override fun onBindViewHolder(holder: MySMSViewHolder, position: Int) {
        // Hides the divider view on the last card.
        if (position == itemCount - 1) {
            holder.binding.viewCircular.visibility = View.GONE
        }
        // With recycling off, this holder's hidden divider and avatar color are not reused for
        // another position.
        holder.setIsRecyclable(false)
        val item = circulars[position]
        setRandomColor(holder, holder.binding)
        holder.bindUI(item)
    }

    private fun setRandomColor(holder: MySMSViewHolder, binding: HolderCircularItemBinding?) {
        // The range has seven values, and 0 falls to the else branch, so 0 and 4 both give
        // bg_circle3.
        val cardViewRandomColor: Int = (0..6).random()
        when (cardViewRandomColor) {
            1 -> {
                binding?.imageItem?.setBackgroundResource(R.drawable.bg_circle)
            }
            2 -> {
                binding?.imageItem?.setBackgroundResource(R.drawable.bg_circle1)
            }
            3 -> {
                binding?.imageItem?.setBackgroundResource(R.drawable.bg_circle2)
            }
            4 -> {
                binding?.imageItem?.setBackgroundResource(R.drawable.bg_circle3)
            }
            5 -> {
                binding?.imageItem?.setBackgroundResource(R.drawable.bg_circle4)
            }
            6 -> {
                binding?.imageItem?.setBackgroundResource(R.drawable.bg_circle5)
            }
            else -> {
                binding?.imageItem?.setBackgroundResource(R.drawable.bg_circle3)
            }
        }
    }


    /**
     * Returns the size of the list.
     */
    override fun getItemCount(): Int {
        return circulars.size
    }


    inner class MySMSViewHolder(val binding : HolderCircularItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindUI(item: Circular) {
            binding?.let { binding->
                if (!item.circularName.isNullOrEmpty()) {
                    val name = item.circularName
                    binding.tvCircularFromName.text = name
                    // The avatar shows the first character of the name, capitalized, so "science"
                    // shows "S".
                    binding.imageItem.text = name.substring(0, 1).capitalize()
                }
                if (!item.description.isNullOrEmpty()) {
                    binding.tvCircularContent.text = item.description
                    // The collapsed length is set only when there is a description; the toggle
                    // below compares against it.
                    binding.tvCircularContent.maxLines = 2
                }

                var strDate = ""
                var strTime = ""

                // The timestamp gives a day-month-year date and a 12-hour time with AM/PM. When it
                // is empty, both parts stay blank and the label shows just the two separating
                // spaces.
                if (!item.timeStamp.isNullOrEmpty()) {
                    val date = spf.parse(item.timeStamp)
                    strDate = requestDateFormat.format(date)
                }

                if (!item.timeStamp.isNullOrEmpty()) {
                    val date = spf.parse(item.timeStamp)
                    strTime = requestedTimeFormat.format(date)
                }

                binding.tvCircularTime.text = "${strDate}  ${strTime}"

                Log.e("media.", "______" + item.media.size)
                // When there are no attachments, the count reads "0" rather than staying blank.
                if (!item.media.isNullOrEmpty()) {
                    binding.tvCircularCount.text = item.media?.size?.toString()
                } else {
                    binding.tvCircularCount.text = "0"
                }

                binding.tvCircularCount.setOnClickListener {
                    // More than one attachment sends the whole list. Exactly one sends its
                    // fileContent, and none does nothing.
                    if (item.media.size > 1) {
                        listener.onAttachmentClick(item.media as ArrayList<Medium>)
                    } else {
                        if (!item.media.isNullOrEmpty()) {
                            listener.onSingleAttachmentClick(item.media[0].fileContent)
                        }
                    }
                }



                // Toggles the description between two lines and the expanded view
                binding.root.setOnClickListener {
                    // Any card not yet expanded opens to 100 lines. When the shared flag is
                    // already set, the tap collapses to two lines instead. So after expanding card
                    // A, the first tap on card B only clears the flag, and a second tap expands B.
                    if (binding.tvCircularContent.maxLines >= 2 && !isExpandedTrue) {
                        isExpandedTrue = true
                        binding.tvCircularContent.maxLines = 100
                    } else if (isExpandedTrue && binding.tvCircularContent.maxLines >= 2) {
                        isExpandedTrue = false
                        binding.tvCircularContent.maxLines = 2
                    } else {
                        isExpandedTrue = false
                        binding.tvCircularContent.maxLines = 2
                    }
                }
            }

        }
    }


}
