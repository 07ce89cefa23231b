/*
 * Shows a list of file paths as rows with an icon, the file name and a delete button, and opens a
 * file when its row is tapped. onBindViewHolder hands each path to the holder's bind, which points
 * the shared binding field at that row before bindDefaultImage and the click handlers use it.
 * Audio paths open AudioPlayerActivity with the path in the "audio" extra, and other paths get a
 * view intent filled in by openFile.
 */
package com.k12.postman.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.AudioPlayerActivity
import com.k12.postman.R
import com.k12.postman.databinding.AdapterFileItemBinding
import com.k12.postman.utils.FileExtension
import java.io.File

class FileListAdapter(
    private var context: Context,
    private var itemList: ArrayList<String>,
    private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<FileListAdapter.FileAdapterViewHolder>() {

    /**
     * Shared by all rows and pointing at whichever row was created or bound last, so
     * bindDefaultImage only updates the right row when it runs after bind has reset this field.
     */
    private lateinit var binding: AdapterFileItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileAdapterViewHolder {
        binding =
            AdapterFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileAdapterViewHolder(binding.root)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: FileAdapterViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item, position)
    }

    inner class FileAdapterViewHolder(binding: View) :
        RecyclerView.ViewHolder(binding.rootView) {
        fun bind(item: String, position: Int) {
            // Must come first, since binding may still point at another row's views.
            binding = AdapterFileItemBinding.bind(itemView)
            // Keeps the text after the last slash, so "/sdcard/docs/a.pdf" gives "a.pdf". A path
            // with no slash has lastIndexOf -1, so the whole string is kept.
            val itemName: String = item.substring(item.lastIndexOf("/") + 1)
            bindDefaultImage(item)
            binding.tvFileItem.text = itemName

            binding.layoutFileItem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Any failure while building or starting the intent, such as no app able to
                    // handle it, ends in the toast below rather than a crash.
                    try {
                        if (FileExtension.isAudioFile(item)) {
                            val intent = Intent(context, AudioPlayerActivity::class.java)
                            intent.putExtra(
                                "audio",
                                item
                            )
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            openFile(intent, item)
                            context.startActivity(intent)
                        }

                    } catch (ex: java.lang.Exception) {
                        System.out.print(ex.message)
                        Toast.makeText(
                            context,
                            "Sorry, Cannot open this file",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
            binding.ivDeleteFile.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Passes the path at the position captured when this row was bound. The
                    // adapter itself never changes itemList.
                    val item: String = itemList.get(position)
                    onItemClickListener.onItemClick(item, position)
                }
            })
        }
    }

    /**
     * The first matching check wins: audio, video and generic files get fixed icons, and anything
     * else is loaded as an image from its own path.
     */
    private fun bindDefaultImage(item: String) {
        if (FileExtension.isAudioFile(item)) {
            binding.ivFileItem.setImageResource(R.drawable.ic_music)
        } else if (FileExtension.isVideoFile(item)) {
            binding.ivFileItem.setImageResource(R.drawable.ic_video)
        } else if (FileExtension.isFile(item)) {
            binding.ivFileItem.setImageResource(R.drawable.ic_content)
        } else {
            binding.ivFileItem.setImageURI(Uri.parse(item))
        }
    }

    /**
     * Fills in the caller's intent, and the caller starts it. Generic files get a content URI from
     * the app's file provider, which other apps may read; the rest use the raw path parsed as a
     * URI.
     */
    fun openFile(intent: Intent, item: String) {

        // The checks run in order, so a path that matches isFile takes the provider branch even if
        // a later type would also match. The ".txt" test matches that text anywhere in the path.
        val uri = Uri.parse(item)
        if (FileExtension.isFile(item)) {
            val file = File(item)
            intent.setDataAndType(FileProvider.getUriForFile(context, "com.k12.postman.provider", file), "application/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else if (FileExtension.isImageFile(item)) {
            intent.setDataAndType(uri, "image/*")
        } else if (item.contains(".txt")) {
            intent.setDataAndType(uri, "text/*")
        } else if (FileExtension.isVideoFile(item)) {
            intent.setDataAndType(uri, "video/*")
        } else {
            intent.setDataAndType(uri, "*/*")
        }
        // Added in every branch, because starting an activity from a non-Activity context needs a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    interface OnItemClickListener {
        fun onItemClick(item: String, position: Int)
    }
}
