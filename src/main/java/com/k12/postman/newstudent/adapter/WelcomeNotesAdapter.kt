/*
 * Displays a RecyclerView list of welcome-note images loaded from URLs with Glide, and passes a
 * tapped note's URL to onClickNote. updateAdapter replaces the list and redraws every row,
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder resets the image
 * height, queues a bitmap load and sets the click listener. Each holder remembers its last bound
 * URL, so a load that finishes after the row has been recycled is dropped. Landscape bitmaps
 * resize the image view to keep their aspect ratio at full screen width.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.k12.postman.databinding.AdapterWelcomeNotesBinding
import com.k12.postman.newstudent.model.WelcomeNotesModel

class WelcomeNotesAdapter(
    private var context: Context?,
    val activity: FragmentActivity?,
    var onClickNote: ((String) -> Unit)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole by updateAdapter, and read by position in getItemCount and
     * onBindViewHolder.
     */
    private var itemList: ArrayList<WelcomeNotesModel> = arrayListOf()
    /**
     * Holds only the binding inflated most recently; each row reads its own binding from its
     * holder.
     */
    private var binding: AdapterWelcomeNotesBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterWelcomeNotesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WelcomeNotesViewHolder(binding!!)
    }

    /**
     * Keeps the caller's list reference instead of copying it, then redraws every row.
     */
    fun updateAdapter(itemList: ArrayList<WelcomeNotesModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as WelcomeNotesViewHolder).binding
        val url = itemList[position].url
        holder.boundUrl = url
        // Restores the height read when the holder was created, so a height set for an earlier
        // landscape image does not carry over.
        binding?.ivWelcomeNote?.layoutParams?.height = holder.defaultHeight
        // The request is posted to the view's message queue, so it runs after the current layout
        // work.
        binding?.ivWelcomeNote?.post {
            Glide.with(holder.itemView.context)
                .asBitmap()
                .load(url)
                .thumbnail(0.1f)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding?.progressBar?.post {
                            binding?.progressBar?.visibility = View.GONE
                        }
                        // Returning false leaves the default failure handling to Glide.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The holder was rebound to another URL while this request ran, so the
                        // bitmap is ignored.
                        if (holder.boundUrl != url) return false
                        resource.let { bitmap ->

                            // Landscape images: scale the view height to keep the aspect ratio at screen width
                            if (bitmap.height < bitmap.width) {

                                // For example, a 1200×800 bitmap gives a ratio of 0.667, and on a
                                // screen 1080 pixels wide the new height is 720.
                                val ratio: Double =
                                    bitmap.height.toDouble() / bitmap.width.toDouble()
                                val newHeight =
                                    (binding?.ivWelcomeNote?.context?.resources?.displayMetrics?.widthPixels?.let {
                                        ratio.times(
                                            it
                                        )
                                    })?.toInt()

                                if (newHeight != 0)
                                    binding?.ivWelcomeNote?.layoutParams?.height = newHeight!!

                            }

                            // The URL is checked again because the holder can be rebound between
                            // this callback and the posted runnable.
                            binding?.ivWelcomeNote?.post {
                                if (holder.boundUrl == url)
                                    binding?.ivWelcomeNote?.setImageBitmap(bitmap)
                            }
                        }

                        binding?.progressBar?.post {
                            binding?.progressBar?.visibility = View.GONE
                        }

                        return false
                    }
                })
                .submit()
        }


        // A new listener is set on each bind, so a click reports the URL at the position from that
        // bind.
        binding?.ivWelcomeNote?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                onClickNote.invoke(itemList[position].url)
            }
        })
    }

    inner class WelcomeNotesViewHolder(val binding: AdapterWelcomeNotesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in onBindViewHolder and compared in the Glide callbacks to detect rows recycled
         * during a load.
         */
        var boundUrl: String? = null
        /**
         * Read once from the inflated layout, before any landscape resize changes it.
         */
        val defaultHeight: Int = binding.ivWelcomeNote.layoutParams.height
    }
}
