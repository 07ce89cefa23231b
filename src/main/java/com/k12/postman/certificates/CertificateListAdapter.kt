/*
 * Shows a list of CertificateModel items as coloured cards in a RecyclerView. Each row gets a
 * background colour picked by its position, the certificate image loaded by Glide from
 * certificateFile, the event name, and the conducted date rewritten as day-month-year. A tap on
 * the preview icon or the card goes to IOnItemClickListener with the current adapter position, the
 * whole list and the image view. The image view's transition name is set to the file string, so
 * the receiver can use it for a shared-element transition. The list is kept by reference and never
 * changed here.
 */
package com.k12.postman.certificates

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.k12.postman.R

import java.text.SimpleDateFormat

class CertificateListAdapter(
    private val context: Context,
    private var certificates: ArrayList<CertificateModel>,
    private var listener: IOnItemClickListener
) : RecyclerView.Adapter<CertificateListAdapter.CertificateViewHolder>() {

    /**
     * Row colours as hex strings for Color.parseColor, used in a repeating cycle by position.
     */
    private val colorList = arrayListOf<String>()
    /**
     * Parses conductedDate with no zone, so the device default zone applies; text after the
     * seconds is ignored, but a string that does not start with this shape makes parse throw.
     */
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * Output shape: "2021-03-05T10:30:00" becomes "05-03-2021".
     */
    var requiredFormat = SimpleDateFormat("dd-MM-yyyy")

    /**
     * Seven colours, so rows 0 and 7 share the first one.
     */
    init {
        colorList.add("#FFED90")
        colorList.add("#C1E391")
        colorList.add("#F5D8E4")
        colorList.add("#D4ADD8")
        colorList.add("#C8E7F3")
        colorList.add("#B1E7D7")
        colorList.add("#F9E2BF")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificateViewHolder {
        return CertificateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_certificate, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return certificates.size
    }

    override fun onBindViewHolder(holder: CertificateViewHolder, position: Int) {
        // The same colour goes on the detail layout and both side images; position 9 gives 9 % 7 =
        // 2, which is "#F5D8E4".
        holder.layoutQuiz.setBackgroundColor(Color.parseColor(colorList[position % colorList.size]))
        holder.imageViewCardLeft.setBackgroundColor(
            Color.parseColor(
                colorList[position % colorList.size]
            )
        )
        holder.imageViewCardRight.setBackgroundColor(
            Color.parseColor(
                colorList[position % colorList.size]
            )
        )

        // The progress bar is hidden on both failure and success; each callback returns false, so
        // Glide still shows the image or its error drawable itself.
        Glide.with(context)
            .load(Uri.parse(certificates[position].certificateFile))
            .addListener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressBar.visibility = View.GONE
                    return false
                }
            })
            .into(holder.imageView)

        holder.quizName.text = certificates[position].recievedFrom.eventName

        val conductedDate = certificates[position].recievedFrom.conductedDate
        // A date that does not match throws ParseException from inside binding; parse returns a
        // platform type, so the !! only asserts non-null.
        val date = simpleDateFormat.parse(conductedDate)
        holder.quizDate.text = requiredFormat.format(date!!)

        // A unique name per file lets the click receiver pair this view with its target in a
        // transition.
        ViewCompat.setTransitionName(holder.imageView, certificates[position].certificateFile)

        holder.previewItem.setOnClickListener {
            // adapterPosition is read at click time because the bound position can be stale after
            // list changes. It can be -1 if the row is being removed.
            listener.onItemClick(holder.adapterPosition, certificates, holder.imageView)
        }

        // The whole card sends the same callback as the preview icon.
        holder.cardView.setOnClickListener {
            listener.onItemClick(
                holder.adapterPosition,
                certificates,
                holder.imageView
            )
        }
    }

    /**
     * Looks up each child view once per inflated row, so rebinding does no findViewById calls.
     */
    class CertificateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: AppCompatImageView = itemView.findViewById(R.id.iv_certificate)
        val quizName: AppCompatTextView = itemView.findViewById(R.id.tv_quiz_subject_name)
        val quizDate: AppCompatTextView = itemView.findViewById(R.id.tv_quiz_date)
        val imageViewCardLeft: AppCompatImageView = itemView.findViewById(R.id.iv_card_left)
        val imageViewCardRight: AppCompatImageView = itemView.findViewById(R.id.iv_card_right)
        val layoutQuiz: RelativeLayout = itemView.findViewById(R.id.layout_quiz_detail)
        val previewItem: AppCompatImageView = itemView.findViewById(R.id.iv_preview)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar_file_item)
        val cardView: CardView = itemView.findViewById(R.id.layout_quiz_item)
    }

    /**
     * Gets the full list rather than one item, so the receiver can page through every certificate
     * from the tapped index.
     */
    interface IOnItemClickListener {
        fun onItemClick(
            position: Int,
            certificates: ArrayList<CertificateModel>,
            imageView: AppCompatImageView
        )
    }
}
