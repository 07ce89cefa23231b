/*
 * Shows a list of radio programs in a RecyclerView, each row with a name, a like count, a
 * participant count and a play button, and can add a progress row at the end while more data
 * loads. The adapter and its caller share classList. addLoadingFooter appends a blank model and
 * sets isLoadingAdded, and getItemViewType then maps the last position to the progress layout.
 * removeLoadingFooter must be called to drop that blank entry before real items are appended.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.databinding.CustomOrchidoRadioAdapterBinding
import com.k12.postman.databinding.ItemProgressBinding
import com.k12.postman.model.OrchidoRadioModel

class OrchidoRadioAdapter(private var classList: ArrayList<OrchidoRadioModel>, private var context: Context,
                          private var listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var ITEM = 0
    private val LOADING = 1
    /**
     * While true, the last entry of classList is the blank footer model rather than a program.
     */
    private var isLoadingAdded = false

    class MyViewHolder(var binding: CustomOrchidoRadioAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The play and viewer icons never change with the data, so they are set once per holder
         * here instead of on every bind.
         */
        init {
            binding.btnPlay.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.play, 0,0, 0)
            binding.btnViews.setCompoundDrawablesWithIntrinsicBounds(
                0,0,R.drawable.ic_baseline_person_outline_24,
                0)
        }
    }
protected class LoadingVH : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView) {}
    }
    interface OnItemClickListener {
        /**
         * The edit string tells which button was pressed: "likes" or "play".
         */
        fun onItemClick(item: OrchidoRadioModel?, edit: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder?=null
        // The layout is chosen from getItemViewType: ITEM inflates a program row and LOADING
        // inflates a progress row.
        if (viewType== ITEM){
            val binding: CustomOrchidoRadioAdapterBinding =
                CustomOrchidoRadioAdapterBinding.inflate(inflater,parent,false)
            return MyViewHolder(binding)
        }
        else if (viewType == LOADING){
            val binding: ItemProgressBinding = ItemProgressBinding.inflate(inflater,parent,false)
            return LoadingVH(binding.root)
        }
        return viewHolder!!
    }

    override fun getItemCount(): Int = classList.size

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the footer, and only while the flag is set. With 5 entries
        // and a footer added, position 4 gives LOADING and positions 0 to 3 give ITEM.
        return if (position == classList.size - 1 && isLoadingAdded) LOADING else ITEM
    }


    override fun onBindViewHolder(holder2: RecyclerView.ViewHolder, position: Int) {
        val model : OrchidoRadioModel = classList[position]


        // The footer row comes from the progress layout and takes no data, so only program rows
        // are bound.
        if (getItemViewType(position)== ITEM){
            val holder: MyViewHolder= holder2 as MyViewHolder
            // A case-insensitive match on "False" shows the outline heart, and any other value
            // shows the filled one. The icon is set on every bind because a recycled row keeps the
            // previous row's drawable.
            holder.binding.btnLikes.setCompoundDrawablesWithIntrinsicBounds(0,0,
                if(model.isLiked.equals("False",true)) R.drawable.ic_heart else R.drawable.ic_fillheart,0)

            holder.binding.tvName.text= model.programName
            holder.binding.btnLikes.text= "" + model.totalProgramLikes
            holder.binding.btnViews.text= "" + model.totalProgramParticipants
            // Rows without an audio file hide the play button. Setting VISIBLE in the other branch
            // undoes a GONE left behind by a recycled row.
            holder.binding.btnPlay.visibility= if(model.audioFile==null) View.GONE else View.VISIBLE

            holder.binding.btnLikes.setOnClickListener {
                // The clicked model is read again from classList at the position captured during
                // this bind.
                val model = classList[position]
                listener.onItemClick(model,"likes")
            }
            holder.binding.btnPlay.setOnClickListener {
                val model = classList[position]
                listener.onItemClick(model,"play")
            }
        }
    }

    fun addLoadingFooter() {
        isLoadingAdded = true
        add(OrchidoRadioModel())
    }

    /**
     * It removes whatever sits at the end of classList, so the footer must still be the last
     * entry. It then notifies the view of that single removal.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = classList.size - 1
        val item = getItem(position)
        if (item != null) {
            classList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): OrchidoRadioModel? {
        return classList[position]
    }

    /**
     * The item is appended to the end, and only that one inserted row is notified, so existing
     * rows are not rebound.
     */
    fun add(mc: OrchidoRadioModel?) {
        mc?.let { classList.add(it) }
        notifyItemInserted(classList.size - 1)
    }

}
