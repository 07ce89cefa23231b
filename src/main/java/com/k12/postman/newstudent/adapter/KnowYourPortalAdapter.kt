/*
 * Lists portal videos as cards, each with a title and a Glide-loaded image; tapping a card passes
 * its url to the listener given to setListener. updateAdapter swaps in a new list and redraws
 * every row. When a loaded bitmap is wider than tall, the row's image height is changed to keep
 * the bitmap's aspect ratio across the screen width. Because rows are recycled, each bind first
 * restores the height read from the inflated layout. The progress bar is hidden whether the load
 * succeeds or fails.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.k12.postman.databinding.AdapterKnowYourPortalBinding
import com.k12.postman.newstudent.model.PortalVideo
import java.util.ArrayList

/**
 * With a null context no image is requested, but the title and click handler are still set.
 */
class KnowYourPortalAdapter(
    private var context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var binding: AdapterKnowYourPortalBinding? = null
    private var itemList = ArrayList<PortalVideo>()
    /**
     * Stays null until setListener is called, and card taps are ignored until then.
     */
    private var listener: IKnowYourPortalListener? = null

    interface IKnowYourPortalListener {
        fun onClick(item: String)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterKnowYourPortalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return KnowYourPortalViewHolder(binding!!)
    }

    fun setListener(listener: IKnowYourPortalListener) {
        this.listener = listener
    }

    /**
     * Keeps a reference to the caller's list rather than copying it.
     */
    fun updateAdapter(itemList: ArrayList<PortalVideo>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        (holder as KnowYourPortalViewHolder).bind(item, position)
    }

    inner class KnowYourPortalViewHolder(
        private val binding: AdapterKnowYourPortalBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once per holder, from the inflated layout before any resizing, so it stays the
         * layout's own height.
         */
        private val defaultHeight = binding.ivKnowYourPortal.layoutParams.height

        fun bind(item: PortalVideo, position: Int) {
            // A null or empty url is replaced by a fixed fallback address. thumbnail(0.10f) loads
            // a copy at a tenth of full size first.
            context?.let {
                val ivKnowYourPortal = binding.ivKnowYourPortal
                // A previous landscape item may have changed this row's height, so it is reset
                // before the new load.
                ivKnowYourPortal.layoutParams.height = defaultHeight
                // The request is started with into(), so it is tied to the view and a request
                // still running for an earlier item on this row is cancelled.
                Glide.with(it)
                    .asBitmap()
                    .load(if (item.url.isNullOrEmpty()) "https://www.google.com" else item.url)
                    .fitCenter()
                    .thumbnail(0.10f)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide carry on with its normal failure handling
                            // for the target.
                            binding.progressBar.post(object : Runnable {
                                override fun run() {
                                    binding.progressBar.visibility = View.GONE
                                }
                            })
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            val width = resource.width
                            val height = resource.height
                            // Landscape images get a height scaled to the screen width
                            if (height < width) {
                                // For a 1280×720 bitmap the ratio is 0.5625; on a screen 1080
                                // pixels wide newHeight is 607.5, truncated to 607.
                                val ratio = height.toDouble() / width.toDouble()
                                val displayMetrics =
                                    ivKnowYourPortal.context?.resources?.displayMetrics
                                val parentWidth = displayMetrics?.widthPixels
                                val newHeight = (ratio * parentWidth!!.toDouble()).toInt()
                                // A result truncated to 0 leaves the reset default height in
                                // place.
                                if (newHeight != 0) {
                                    val layoutParams = ivKnowYourPortal.layoutParams
                                    layoutParams?.height = newHeight
                                }
                            }

                            // The post runs on the view's thread after the current work.
                            ivKnowYourPortal.post(object : Runnable {
                                override fun run() {
                                    ivKnowYourPortal.setImageBitmap(resource)
                                }
                            })
                            binding.progressBar.post(object : Runnable {
                                override fun run() {
                                    binding.progressBar.visibility = View.GONE
                                }
                            })
                            // Returning false means Glide also puts the bitmap into the target
                            // view.
                            return false
                        }
                    })
                    .into(ivKnowYourPortal)
            }

            binding.cvKnowYourPortal.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Passes the item's url unchanged, not the fallback address used for loading.
                    listener?.onClick(item.url)
                }
            })
            binding.tvTopicTitle.setText(item.title)
        }
    }
}
