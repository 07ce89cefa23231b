/*
 * Shows one homework submission as rows, one per entry in its correction-detail list, each with
 * two dates and one action button. The isCorrected flag, fixed at construction, picks what each
 * row shows: the corrected file, always opened as an image, or the student's own submission,
 * labelled and opened by its type. Images open in LoadImageActivity; audio and video go through
 * clickedBtn to another app.
 */
package com.k12.postman.homework

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.LoadImageActivity
import com.k12.postman.R
import com.k12.postman.databinding.AdapterHomeworkDisplayBinding
import com.k12.postman.model.HomeworkSubmission
import com.k12.postman.utils.Constant

import java.text.SimpleDateFormat
import java.util.Date

class HomeworkDisplayAdapter(
    private var context: Context,
    private var homeworkSubmission: HomeworkSubmission?,
    private var isCorrected: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the binding of the most recently created holder; each holder keeps its own views.
     */
    private var binding: AdapterHomeworkDisplayBinding? =null
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var requestDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Views are looked up once per holder, so recycled rows are rebound without new lookups.
     */
    class HomeworkDisplayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val submittedDate = itemView.findViewById<TextView>(R.id.submitted_date_titlle)
        val correctedDate = itemView.findViewById<TextView>(R.id.corrected_date_titlle)


        val showImage = itemView.findViewById<Button>(R.id.show_image)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterHomeworkDisplayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return HomeworkDisplayViewHolder(binding!!.root)

    }

    /**
     * Needs the submission and its correction-detail list to be non-null, or the !! throws; an
     * empty list gives no rows.
     */
    override fun getItemCount(): Int {
        return homeworkSubmission?.homeworkSubmissionCorrectionDetail?.size!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HomeworkDisplayViewHolder
        val item = homeworkSubmission?.homeworkSubmissionCorrectionDetail?.get(position)
            // Corrected mode enables the button only when the entry has a correction detail with a
            // non-empty file URL; the click handler repeats this test.
            if (isCorrected){
                if(item?.homeworkCorrectionDetail != null && item.homeworkCorrectionDetail.correctedHomeworkSubmission?.isNotEmpty() == true){
                    holder.showImage.isEnabled = true
                    holder.showImage.text = "Show Image"
                }else{
                    holder.showImage.text = "No Result"
                    holder.showImage.isEnabled = false
                }
            }
            else{
                // Submission mode enables the button whenever the submission detail exists; the
                // label follows submissionType, matched case-insensitively.
                if(item?.homeworkSubmissionDetail !=null){
                    holder.showImage.isEnabled = true
                    val submissionType=item.homeworkSubmissionDetail.submissionType
                    if (submissionType.equals("image", ignoreCase = true)){
                        holder.showImage.text = "View Image"
                    }
                    else if (submissionType.equals("audio", ignoreCase = true)) {
                        holder.showImage.text = "Play Audio"
                    }
                    else if (submissionType.equals("video", ignoreCase = true)) {
                        holder.showImage.text = "View Video"
                    }
                }else{
                    holder.showImage.text = "No Result"
                    holder.showImage.isEnabled = false
                }
            }
        // Both dates come from the shared homeworkDetail, so every row shows the same pair.
        // Parsing and reformatting with one pattern keeps only the date part, because parse
        // ignores text after the matched pattern.
        val date: Date = simpleDateFormat.parse(homeworkSubmission?.homeworkDetail?.submittedAt!!)!!
        val submittedDate: String = requestDateFormat.format(date)

        val date2: Date = simpleDateFormat.parse(homeworkSubmission?.homeworkDetail?.correctedAt!!)!!
        val correctedDate: String = requestDateFormat.format(date2)

        holder.submittedDate.text = "Submitted Date: $submittedDate"
        holder.correctedDate.text = "Corrected Date: $correctedDate"
        // The listener checks the same conditions as the labels above, so when they fail a click
        // does nothing.
        holder.showImage.setOnClickListener {
            if(!isCorrected) {
                if (item?.homeworkSubmissionDetail != null) {
                    val submissionType=item.homeworkSubmissionDetail.submissionType
                    val url: String? = item.homeworkSubmissionDetail.submission
                  // Title is the text after the last slash, e.g. "files/hw/page1.jpg" gives
                  // "page1.jpg"; with no slash, lastIndexOf returns -1 and the whole URL is used.
                  val fileName= url!!.substring(url.lastIndexOf("/") + 1)
                    if (submissionType.equals("image", ignoreCase = true)){
                        val intent = Intent(context, LoadImageActivity::class.java)
                        intent.putExtra("imageUrl", url)
                        intent.putExtra("title", fileName)
                        context.startActivity(intent)
                    }
                    else if (submissionType.equals("audio", ignoreCase = true)) {
                        // Audio and video share clickedBtn, which picks the MIME family from the
                        // URL itself, not from submissionType.
                        clickedBtn(url)
                    }
                    else if (submissionType.equals("video", ignoreCase = true)) {
                        clickedBtn(url)
                    }
                }
            }else{
                if(item?.homeworkCorrectionDetail != null && item.homeworkCorrectionDetail.correctedHomeworkSubmission?.isNotEmpty() == true){
                    val url: String? = item.homeworkCorrectionDetail.correctedHomeworkSubmission
                   val fileName= url!!.substring(url.lastIndexOf("/") + 1)

                    val intent = Intent(context, LoadImageActivity::class.java)
                    intent.putExtra("imageUrl", url)
                    intent.putExtra("title", fileName)
                    context.startActivity(intent)
                }
            }
        }
    }
    private fun clickedBtn(url: String) {
        val vidUri = Uri.parse(url)
        val typ = Constant.getMimeType(url)
        val vIntent = Intent(Intent.ACTION_VIEW)
        if (typ.contains("video", true))
            vIntent.setDataAndType(vidUri, "video/*")
        else
            vIntent.setDataAndType(vidUri, "audio/*")
        context.startActivity(vIntent)
    }
}
