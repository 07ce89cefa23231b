/*
 * Lists downloaded ebooks stored as RoomEbookModel, each with show and delete buttons. Those
 * buttons go to the listener with the action "show" or "delete" and the row's position. listitems
 * is the list shown on screen. filter rebuilds listitems from a separate copy held in search,
 * which check fills, so check must be given the full list before any filtering. filter returns how
 * many rows remain.
 */
package com.k12.postman.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R
import com.k12.postman.databaseHandlerPackage.RoomEbookModel
import com.k12.postman.databinding.AdapterEbookDownloadsBinding

import java.util.Locale

class OfflineDownloadAdapter(private val context: Context, private var listitems: ArrayList<RoomEbookModel>, private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<OfflineDownloadAdapter.MyViewHolder>() {

    /**
     * The unfiltered copy that filter reads from. It stays empty until check runs.
     */
    private var search = ArrayList<RoomEbookModel>()
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {

        val binding = AdapterEbookDownloadsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return MyViewHolder(binding)
   }

    /**
     * This keeps a separate copy of the full list, and filter rebuilds listitems from it (from an
     * empty copy until this has run).
     */
    fun check(searchEvent: ArrayList<RoomEbookModel>) {
         // A new list is made, so clearing listitems in filter cannot wipe this copy, even if
         // listitems itself was passed in.
         search = ArrayList()
        search.addAll(searchEvent)
    }


    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {

        val model = listitems[position]
        val boldName = SpannableStringBuilder("Name: " + model.ebook_name)
        // Bold spans cover the labels: 0–5 is "Name", 0–13 is "Description: " (12 characters plus
        // the space), and 0–13 is "Subject Name:".
        boldName.setSpan(StyleSpan(Typeface.BOLD), 0, 5, 0)
        val boldDesc = SpannableStringBuilder("Description: " + model.ebook_description)
        boldDesc.setSpan(StyleSpan(Typeface.BOLD), 0, 13, 0)
        val nameType = SpannableStringBuilder("Subject Name: " + model.subject_name)
        nameType.setSpan(StyleSpan(Typeface.BOLD), 0, 13, 0)

        viewHolder.binding.tvEbookName.text =boldName
        viewHolder.binding.tvEbookDescription.text = boldDesc
        viewHolder.binding.tvEbookSubjectName.text = nameType
        // A null or non-"ebook" type hides the subject line.
        viewHolder.binding.tvEbookSubjectName.visibility = if(model.type.equals("ebook")) View.VISIBLE else View.GONE

        viewHolder.binding.buttonShowEbook.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The listeners use the position captured at bind time to look up the row when
                // tapped.
                val model = listitems[position]
                onItemClickListener.onItemClick(model, "show", position)
            }
        })

        viewHolder.binding.buttonDeleteEbook.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val model = listitems[position]
                onItemClickListener.onItemClick(model, "delete", position)
            }
        })

    }

    override fun getItemCount(): Int {
        return listitems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView never reuses a holder for a row at a
        // different position.
        return position
    }

    interface OnItemClickListener {
        fun onItemClick(item: RoomEbookModel, edit: String?, position: Int)

    }


    /**
     * Matching ignores case, using the default locale, and looks for the text as a substring of
     * the name, subject or description; all three must be non-null. For example, "bio" keeps an
     * ebook whose subject is "Biology". Empty text restores the full copy. The return value is the
     * number of rows left, 0 when nothing matches.
     */
    fun filter(charText: String): Int {
        val charText = charText.lowercase(Locale.getDefault())
        listitems.clear()
        if (charText.isEmpty()) {
            listitems.addAll(search)
        } else {
            for (post in search) {
                if (post.ebook_name!!.lowercase(Locale.getDefault()).contains(charText) || post.subject_name!!.lowercase(Locale.getDefault()).contains(charText) || post.ebook_description!!.lowercase(Locale.getDefault()).contains(charText)) {
                    listitems.add(post)
                    Log.i("@@@search@@@", "" + listitems)
                }
            }
        }
        val isEmpty: Int = listitems.size
        notifyDataSetChanged()

        return isEmpty
    }

    /**
     * An inner class, so it can use the adapter's context to load the button icons once when the
     * holder is created.
     */
    inner class MyViewHolder(var binding: AdapterEbookDownloadsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {

            binding.buttonShowEbook.setCompoundDrawablesWithIntrinsicBounds( AppCompatResources.getDrawable(context, R.drawable.ic_book_black_24dp),null,null,null)
            binding.buttonDeleteEbook.setCompoundDrawablesWithIntrinsicBounds( AppCompatResources.getDrawable(context, R.drawable.delete),null,null,null)
        }
    }
}
