/*
 * Renders a list of Daily diary entries as cards, each showing the entry's date, its subject name
 * and a card colour picked from that name. Data comes only through updateDailyDiary, which swaps
 * in the entry list plus two parallel lists of subject ids and subject names. A row finds its
 * subject name by looking up the entry's subject id in the id list and reading the name at the
 * same index, so both lists must stay aligned. The Details button replaces the fragment_content
 * container with MyDiarySubjectDetails and pushes that change onto the back stack.
 */
package com.k12.postman.myDiary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.k12.postman.R
import com.k12.postman.dataModel.Daily
import com.k12.postman.databinding.AdapterMyDiaryBinding

import java.text.SimpleDateFormat

/**
 * The context must be an AppCompatActivity, because the Details click casts it to reach the
 * support fragment manager.
 */
class MyDiaryAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each onCreateViewHolder call overwrites this with the newest row; rows read their views
     * through their own root, not through this field.
     */
    lateinit var binding: AdapterMyDiaryBinding
    var dailyDiaryList = ArrayList<Daily>()
    /**
     * subjectId and subjectName are parallel: the name at index i belongs to the id at index i.
     */
    var subjectId = ArrayList<String>()
    var subjectName = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding =
            AdapterMyDiaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyDiaryViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return dailyDiaryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val daily = dailyDiaryList[position]
        (holder as MyDiaryViewHolder).bind(daily, position)
    }

    /**
     * Here binding is the row's root view, and every field is looked up with findViewById on each
     * bind.
     */
    inner class MyDiaryViewHolder(val binding: View) :
        RecyclerView.ViewHolder(binding.rootView) {
        fun bind(item: Daily, position: Int) {
            // Holders are recycled, so the text, click listener and colour are reset first; if any
            // step below throws, the row shows blanks and the default colour rather than the
            // previous entry's values.
            binding.findViewById<TextView>(R.id.tv_date).text = ""
            binding.findViewById<TextView>(R.id.tv_subject).text = ""
            binding.findViewById<AppCompatButton>(R.id.btn_details).setOnClickListener(null)
            binding.findViewById<MaterialCardView>(R.id.card_subject)
                .setCardBackgroundColor(ContextCompat.getColor(context, R.color.others))
            try {
                val subject = item.subjectmapping
                // Passing the id through Int drops leading zeros, e.g. "07" becomes "7", so it can
                // match the stored id form; a non-numeric id throws and is caught below, and an id
                // not in the list gives -1.
                val index = subjectId.indexOf(subject.subject.toInt().toString())
                // whichDay is expected as a timestamp like yyyy-MM-ddThh:mm:ss; only the part
                // before 'T' is parsed and then formatted again as yyyy-MM-dd.
                val date = SimpleDateFormat("yyyy-MM-dd").parse(item.whichDay.split("T")[0])
                binding.findViewById<TextView>(R.id.tv_date).text =
                    SimpleDateFormat("yyyy-MM-dd").format(date!!)
                // With index -1 this throws, so the date already set stays but the name and the
                // Details listener are left unset.
                binding.findViewById<TextView>(R.id.tv_subject).text = subjectName[index]
                // The click captures this row's item and the current id and name lists, and passes
                // them with the string "hi" to the details fragment.
                binding.findViewById<AppCompatButton>(R.id.btn_details).setOnClickListener {
                    val fm = (context as AppCompatActivity).supportFragmentManager
                    val transaction: FragmentTransaction = fm.beginTransaction()
                    transaction.replace(
                        R.id.fragment_content,
                        MyDiarySubjectDetails.newInstance("hi", item, subjectId, subjectName)
                    )
                    transaction.addToBackStack(null)
                    transaction.commit()
                }

                // Card colour depends on the subject name
                if (subjectName[index].contains("English")) {
                    // Checks are substring matches taken in order, and the first match wins, e.g.
                    // "English Grammar" gets the English colour; Hindi, French, Kannada and "Other
                    // Language" share one colour.
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.english))
                } else if (subjectName[index].contains("Hindi")) {
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.other_language))
                } else if (subjectName[index].contains("French")) {
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.other_language))
                } else if (subjectName[index].contains("Kannada")) {
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.other_language))

                } else if (subjectName[index].contains("Maths")) {
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.maths))
                } else if (subjectName[index].contains("Science")) {
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.science))
                } else if (subjectName[index].contains("Other Language")) {
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.other_language))
                } else if (subjectName[index].contains("Others")) {
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.others))
                } else if (subjectName[index].contains("Sports")) {
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.sports))
                } else if (subjectName[index].contains("Performing Arts")) {
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.performing_arts))
                } else {
                    // Names matching none of the checks keep the same colour as the reset above.
                    binding.findViewById<MaterialCardView>(R.id.card_subject)
                        .setCardBackgroundColor(ContextCompat.getColor(context, R.color.others))

                }
            } catch (e: Exception) {
                // Any failure is only logged, leaving the row as far as it got before the
                // exception.
                e.printStackTrace()
            }


        }
    }

    /**
     * Stores the caller's list objects themselves, so later changes the caller makes to them show
     * up here; notifyDataSetChanged redraws every row.
     */
    fun updateDailyDiary(
        items: java.util.ArrayList<Daily>,
        idList: ArrayList<String>,
        nameList: ArrayList<String>
    ) {
        dailyDiaryList = items
        this.subjectId = idList
        this.subjectName = nameList
        notifyDataSetChanged()
    }

    /**
     * Empties the stored list object in place, which also empties the list the caller passed to
     * updateDailyDiary.
     */
    fun clear() {
        if (dailyDiaryList.size != 0) {
            dailyDiaryList.clear()
        }
        notifyDataSetChanged()
    }

}
