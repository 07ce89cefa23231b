/*
 * Shows radio programme rows in a RecyclerView and, while more rows are loading, a progress row at
 * the end. That progress row is a blank OrchidoRadioModel appended to classList, and it is
 * recognised only through isLoadingAdded, which makes getItemViewType report LOADING for the last
 * position. Taps on a row's expand icon, likes area or description go to the listener with the
 * action "expand", "likes" or "play" and the row's position. The adapter itself only flips
 * isExpand and never redraws the row after a tap.
 */
package com.k12.postman.adapter

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R
import com.k12.postman.databinding.CustomNewOrchadioBinding
import com.k12.postman.databinding.ItemProgressBinding
import com.k12.postman.model.OrchidoRadioModel

import java.text.SimpleDateFormat

class NewOrchidoAdapter (
    private var classList: ArrayList<OrchidoRadioModel>,
    private var context: Context,
    private var listener: OnItemClickListener,
    private val scale: Float
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var ITEM  = 0
    private val LOADING = 1
    /**
     * True while the blank placeholder from addLoadingFooter sits at the end of classList.
     */
    private var isLoadingAdded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ITEM) {
            val binding = CustomNewOrchadioBinding.inflate(inflater, parent, false)
            viewHolder = MyViewHolder(binding, scale)
        }else if (viewType == LOADING) {
            val binding = ItemProgressBinding.inflate(inflater, parent, false)
            viewHolder = LoadingVH(binding.root)
        }
        return viewHolder!!

    }

    override fun getItemCount(): Int {
        return classList.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 10 programmes plus the placeholder (11 rows) and the flag set,
        // position 10 is LOADING and positions 0 to 9 are ITEM.
        return if (position == classList.size - 1 && isLoadingAdded) LOADING else ITEM

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This read happens for the placeholder row too, but only the ITEM branch uses the model's
        // fields.
        val model: OrchidoRadioModel = classList[position]
        when (getItemViewType(position)) {
            ITEM -> {

                val myViewHolder = holder as MyViewHolder

                // When expanded, the description wraps over several lines; when collapsed, it is
                // one line cut off with an ellipsis.
                if (model.isExpand) {
                    myViewHolder.binding.tvDescription.setSingleLine(false)
                    myViewHolder.binding.ivExpand.setImageResource(R.drawable.ic_expand_icon)
                } else {
                    myViewHolder.binding.ivExpand.setImageResource(R.drawable.ic_collapse)
                    myViewHolder.binding.tvDescription.setEllipsize(TextUtils.TruncateAt.END)
                    myViewHolder.binding.tvDescription.setSingleLine(true)
                }

                // startTime must match the holder's input pattern, otherwise
                // SimpleDateFormat.parse throws ParseException.
                val start_time = myViewHolder.inputFormat.parse(model.startTime)
                val spannableString = SpannableString(myViewHolder.outputFormat.format(start_time))
                // Everything from index 2 onward is drawn at 70% size, so only the two-digit day
                // stays at full size above the smaller month, year and time.
                spannableString.setSpan(RelativeSizeSpan(0.7f), 2, spannableString.length, 0)
                myViewHolder.binding.tvTime.text = spannableString
                myViewHolder.binding.tvDescription.text =
                    model.programName.toString() + " ," + model.programMadeBy.toString()
                myViewHolder.binding.tvLikes.text = model.totalProgramLikes.toString()
                myViewHolder.binding.tvView.text = model.totalProgramParticipants.toString()

                // All three listeners capture the position from bind time, so they report the
                // row's index as it was when the row was bound.
                myViewHolder.binding.ivExpand.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View) {
                        val model: OrchidoRadioModel = classList[position]
                        // The flag is changed in place with no notify call, so the new icon and
                        // line mode only appear once the row is bound again.
                        model.isExpand = !model.isExpand
                        listener.onItemClick(model,"expand",position)
                    }

                })
                //likes
                myViewHolder.binding.llLikes.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                       val model: OrchidoRadioModel = classList[position]
                       listener.onItemClick(model,"likes",position)
                    }

                })

                //play
                myViewHolder.binding.tvDescription.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val model: OrchidoRadioModel = classList[position]
                        listener.onItemClick(model,"play",position)
                    }

                })

            }
            LOADING -> {

            }
        }
    }

    /**
     * Adds an empty model as the last row and sets the flag so that row is drawn with the progress
     * layout.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(OrchidoRadioModel())
    }
    /**
     * Removes whatever row is currently last, so it should only follow addLoadingFooter; it clears
     * the flag first, so the last row reverts to ITEM if it is drawn again.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = classList.size - 1
        val item: OrchidoRadioModel? = getItem(position)
        if (item != null) {
            classList.removeAt(position)
            notifyItemRemoved(position)
        }
    }
    fun getItem(position: Int): OrchidoRadioModel? {
        return classList[position]
    }

    class MyViewHolder(itemView: CustomNewOrchadioBinding, scale: Float) : RecyclerView.ViewHolder(itemView.root) {

        var binding: CustomNewOrchadioBinding = itemView

        /**
         * Each holder has its own pair of formatters. The input pattern has no time zone, so times
         * are read in the device's default zone.
         */
        var inputFormat : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        /**
         * The newline inside the quotes puts the date on one line and the time on the next.
         */
        var outputFormat : SimpleDateFormat = SimpleDateFormat ("dd MMM yyyy '\n' hh:mm a")

        init {

            // Sizes are in pixels, scaled from base values. With scale 2.0 the main icon is 140
            // square, the expand icon 80 square, and its margins 10.
            val iconSize = (70 * scale).toInt()
            val iconSize1 = (40 * scale).toInt()

            val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
            layoutParams.gravity = Gravity.CENTER
            binding.ivMain.layoutParams = layoutParams
            binding.ivMain.setImageResource(R.drawable.ic_group_200)
            //expand collapse
            val layoutParams1 = LinearLayout.LayoutParams(iconSize1, iconSize1)
            layoutParams1.gravity = Gravity.CENTER
            val margin = (5 * scale).toInt()
            layoutParams1.setMargins(margin, margin, margin, margin)
            binding.ivExpand.layoutParams = layoutParams1

            //participant
            binding.tvView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_yellow_face_24px, 0, 0, 0)

            //likes
            binding.tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_orange_favorite_border_24px, 0, 0, 0)
        }
    }

    /**
     * Wraps the progress layout; onBindViewHolder binds nothing to it.
     */
    protected class LoadingVH(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    }
    interface OnItemClickListener  {
        fun onItemClick(item: OrchidoRadioModel, edit : String,position: Int)
    }
    /**
     * Appends a non-null model and announces an insertion at the new last index.
     */
    fun add(mc: OrchidoRadioModel?) {
        if (mc != null) {
            classList.add(mc)
        }
        notifyItemInserted(classList.size - 1)
    }
}
