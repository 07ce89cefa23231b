/*
 * Shows a list of prospectus entries, each with a thumbnail and view, download and share buttons.
 * The owner supplies rows through updateAdapter and a click handler through setListener. The
 * buttons pass the entry's fileUrl to that handler and do nothing while no handler is set. Each
 * bind resets the image height, then Glide loads the thumbnail with no disk or memory cache. For a
 * landscape bitmap, the image view is resized to keep its aspect ratio at full screen width, and
 * the row's progress bar is hidden once the load succeeds or fails.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.k12.postman.databinding.AdapterProspectusBinding
import com.k12.postman.newstudent.model.Prospectus

class ProspectusAdapter(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private var itemList: ArrayList<Prospectus> = ArrayList()
  private var context: Context? = null
  private var listener: IProspectusItemCLickListener? = null
  private var binding: AdapterProspectusBinding? = null


  init {
    this.context = context
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    binding = AdapterProspectusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ProspectusViewHolder(binding!!)
  }

  fun setListener(listener: IProspectusItemCLickListener) {
    this.listener = listener
  }

  /**
   * Keeps the given list itself rather than a copy and redraws every row, so later edits to that
   * list appear only after another refresh.
   */
  fun updateAdapter(itemList: ArrayList<Prospectus>) {
    this.itemList = itemList
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = itemList.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    (holder as ProspectusViewHolder).bind(itemList[position], position)
    context?.let {
      val iv = holder.binding.ivProspectus
      // A recycled row may still carry a height computed for an earlier bitmap, so the inflated
      // default height is restored before each load.
      iv.layoutParams.height = holder.defaultHeight
      Glide.with(it)
        .asBitmap()
        .load(itemList[position].thumbnailUrl)
        .fitCenter()
        .thumbnail(0.1f)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)

        .listener(object : RequestListener<Bitmap> {
          override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Bitmap>,
            isFirstResource: Boolean
          ): Boolean {
            holder.binding.progressBar.visibility = ViewGroup.GONE

            return false
          }

          override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
          ): Boolean {

            // Only landscape bitmaps change the height: for an 800x400 bitmap the ratio is 0.5, so
            // on a 1080-pixel-wide screen the view becomes 540 pixels tall, while square or
            // portrait bitmaps keep the default height.
            if (resource.height < resource.width) {

              val ratio: Double = (resource.height.toDouble() / resource.width.toDouble())
              val width =
                iv?.context?.getResources()?.getDisplayMetrics()?.widthPixels!!.toDouble();

              val height = (ratio * width).toInt()

              // A very wide bitmap can truncate to 0, for example 1x2000 on a 1080-pixel screen
              // gives 0.54, and then the default height is kept.
              if (height != 0) {
                iv?.layoutParams?.height = height
              }

            }
            // The bitmap is also set here by hand on the row's image view.
            iv?.setImageBitmap(resource)
            holder.binding.progressBar.visibility = ViewGroup.GONE

            // Returning false lets Glide go on to deliver the bitmap to the image view passed to
            // into.
            return false
          }


        }).into(iv)
    }
  }

  inner class ProspectusViewHolder(val binding: AdapterProspectusBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val defaultHeight: Int = binding.ivProspectus.layoutParams.height

    fun bind(item: Prospectus, position: Int) {
      binding.btnView.setOnClickListener {
        listener?.openPdf(item.fileUrl)
      }
      binding.btnDownload.setOnClickListener {
        listener?.downloadFile(item.fileUrl)
      }
      binding.btnShare.setOnClickListener {
        listener?.shareFile(item.fileUrl)
      }
    }
  }

  interface IProspectusItemCLickListener {
    fun openPdf(item: String)
    fun downloadFile(item: String)
    fun shareFile(item: String)
  }
}
