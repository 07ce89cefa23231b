/*
 * Binds each HomeworkSubmissionCorrectionDetail in homeworkDataArray to one MaterialButton card
 * and passes button taps to the caller's IOnClickListener. Each view holder records the button's
 * inflated tint and text once. Every bind restores those before deciding whether to apply the
 * corrected tint and the "Corrections" label, so a recycled row never keeps another row's styling.
 */
package com.k12.postman.homework

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.k12.postman.R
import com.k12.postman.databinding.CardViewHomeworkInnerBinding
import com.k12.postman.model.HomeworkSubmissionCorrectionDetail
import java.util.ArrayList

class CorrectedListAdapter(var context: Context, var homeworkDataArray: ArrayList<HomeworkSubmissionCorrectionDetail>, var viewText: Boolean, var listener: IOnClickListener): RecyclerView.Adapter<CorrectedListAdapter.CorrectedViewHolder>() {

    private lateinit var binding: CardViewHomeworkInnerBinding

    class CorrectedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var homeworkButton: MaterialButton = itemView.findViewById(R.id.homework_recycler)
        /**
         * These are captured once, when the holder is built and before any bind changes the
         * button, so they hold the layout's own tint and text for onBindViewHolder to restore.
         */
        val defaultTint = homeworkButton.backgroundTintList
        val defaultText: CharSequence = homeworkButton.text
    }

    interface IOnClickListener{
        fun onClickView(item: HomeworkSubmissionCorrectionDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorrectedViewHolder {
        binding = CardViewHomeworkInnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CorrectedViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: CorrectedViewHolder, position: Int) {
        val item = homeworkDataArray[position]

        // The tint and label change only when the submission is corrected and viewText is set;
        // otherwise the button shows the tint and text it was inflated with.
        holder.homeworkButton.backgroundTintList = holder.defaultTint
        holder.homeworkButton.text = holder.defaultText
        // Both conditions must hold, so with viewText false a corrected item looks the same as an
        // uncorrected one.
        if(homeworkDataArray[position].homeworkSubmissionDetail.isCorrected){
            if(viewText){
                holder.homeworkButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.corrected_homework)
                holder.homeworkButton.text = "Corrections"
            }
        }
        // The lambda captures item at bind time, so the listener gets that object even if
        // homeworkDataArray changes before the tap; a later bind replaces this listener.
        holder.homeworkButton.setOnClickListener {
            listener.onClickView(item)
        }
    }

    override fun getItemCount(): Int = homeworkDataArray.size
}
