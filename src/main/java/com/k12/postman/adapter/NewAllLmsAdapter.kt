/*
 * A RecyclerView adapter that shows video entries as rows, each with a title and a smaller chapter
 * suffix, the uploader's first name, a description, a reformatted upload time and a thumbnail
 * loaded by Glide. Tapping play passes the row's item and "play" to the listener. check must run
 * before filter, because filter rebuilds classList in place from the snapshot that check stores.
 */
package com.k12.postman.adapter

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.k12.postman.R
import com.k12.postman.dataModel.LmsMainModel
import com.k12.postman.databinding.CustomNewLmsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewAllLmsAdapter(
    private var classList: ArrayList<LmsMainModel>,
    private val context: Context,
    private val scale: Float,
    private var listener: OnItemClickListener,
    private val title: String
) :
    RecyclerView.Adapter<NewAllLmsAdapter.MyViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(item: LmsMainModel?, edit: String?)
    }

    /**
     * Fixes the thumbnail height at 200 * scale pixels, so a scale of 2.0 gives 400 px.
     */
    class MyViewHolder(var binding: CustomNewLmsBinding, scale: Float) :
        RecyclerView.ViewHolder(binding.root) {
        var inputFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        var outputFormat = SimpleDateFormat("hh:mm a ',' MMMM dd yyyy")

        init {
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (200 * scale).toInt()
            )
            binding.ivLmsVideo.layoutParams = lp
            binding.tvTitle.paintFlags = binding.tvTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.ivLmsVideo.scaleType = ImageView.ScaleType.FIT_XY
            binding.ivPlay.setImageResource(R.drawable.ic_lms_play)
            binding.llBottom.setBackgroundResource(R.drawable.ic_lms_custom)
            binding.tvDate.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_lmscalendar,
                0,
                0,
                0
            )
        }
    }

    /**
     * Snapshot that filter reads; calling filter before check throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var search: ArrayList<LmsMainModel>
    fun check(searchEvent: ArrayList<LmsMainModel>) {
        search = ArrayList()
        search.addAll(searchEvent)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Enables vector drawables from resources before the layout that uses them is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val view = CustomNewLmsBinding.inflate(layoutInflater, parent, false)
        return MyViewHolder(view, scale);
    }

    override fun getItemCount() = classList.size
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var item = classList.get(position)
        // The section header appears only on row 0, and only for the titles "all" and "Lecture";
        // any other title leaves tvTitle as the layout sets it.
        if (title.equals("all", ignoreCase = true) || title.equals("Lecture", ignoreCase = true)) {
            holder.binding.tvTitle.text =
                if (title.equals("all", ignoreCase = true)) "All academic video" else "All lecture video"
            if (position == 0) {
                holder.binding.tvTitle.visibility = View.VISIBLE
            } else {
                holder.binding.tvTitle.visibility = View.GONE
            }
        }
        // For the title "Atoms" and the chapter "Basics", this builds "Atoms ( Basics )", and the
        // span shrinks everything from index 5 onward to 70% size.
        val text =
            item.videoTitle!!.trim() + " ( " + (if (item.chapter != null) item.chapter!!.chapterName!!.trim() else "No chapter") + " )"
        val spannable = SpannableString(text)
        val sizeSpan = RelativeSizeSpan(0.70f)
        spannable.setSpan(sizeSpan, item.videoTitle!!.length, spannable.length, 0)
        holder.binding.tvLmsName.text = spannable
        holder.binding.tvLmsteacherName.text = item.uploadedBy!!.firstName!!.trim()
        holder.binding.tvLmsDescription.text = item.videoDescription!!.trim()
        // If the upload time fails to parse, tvDate keeps whatever text it already had.
        try {
            val date: Date = holder.inputFormat.parse(item.uploadedDatetime)
            val str: String = holder.outputFormat.format(date)
            holder.binding.tvDate.text = str
        } catch (e: Exception) {

        }
        // The thumbnail id is the video value without its last character
        val url = item.video!!.substring(0, item.video!!.length - 1)
        // The error drawable is shown when the thumbnail cannot be loaded.
        Glide.with(context).load("https://i.vimeocdn.com/video/" + url + ".jpg")
            .error(R.drawable.login_new_bg_wide).into(holder.binding.ivLmsVideo)

        // The click reads classList at the position captured when the row was bound.
        holder.binding.ivPlay.setOnClickListener {
            val item = classList[position]
            listener.onItemClick(item, "play")
        }
    }


     /**
      * Matches titles by case-insensitive substring against the snapshot and returns the match
      * count; for example, "ato" keeps "Atoms" and drops "Cells". An empty query restores the full
      * snapshot.
      */
     fun filter(charText: String):Int {
        var charText = charText
        charText = charText.lowercase(Locale.getDefault())
        classList.clear()
        if (charText.isEmpty()) {
            classList.addAll(search)
        } else {
            for (wp in search) {
                if (wp.videoTitle!!.lowercase(Locale.getDefault()).contains(charText)) {
                    classList.add(wp)
                    Log.i("@@@search@@@", "" + classList)
                }
            }
        }
        val siz = classList.size
        notifyDataSetChanged()
        return siz
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
