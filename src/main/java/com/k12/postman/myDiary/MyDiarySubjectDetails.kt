/*
 * Shows one diary entry for a single subject. The entry arrives as JSON text, together with two
 * parallel lists of subject ids and names, in the fragment's arguments. onCreate restores them and
 * onCreateView fills the views. The subject name is found by matching the report's subject id
 * against the id list and taking the name at the same position, and that name also picks the card
 * colour. The homework buttons either start an upload activity or swap a homework fragment into
 * the host's content container.
 */
package com.k12.postman.myDiary

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.UploadHomeworkActivity
import com.k12.postman.adapter.DailyDiaryListViewImageAdapter
import com.k12.postman.dataModel.Daily
import com.k12.postman.databinding.FragmentMyDiarySubjectDetailsBinding
import com.k12.postman.homework.HomeworkFragment
import com.k12.postman.model.DailyDiaryListImagePojo
import com.k12.postman.utils.CustomLinearLayoutManager

import java.text.SimpleDateFormat
import java.util.ArrayList

import kotlin.jvm.JvmStatic

/**
 * Keys shared by newInstance, which writes the arguments, and onCreate, which reads them back;
 * both sides must use the same key.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_REPORT = "report"
private const val ARG_SUBJECT_IDS = "subject_ids"
private const val ARG_SUBJECT_NAMES = "subject_names"

/**
 * A simple [Fragment] subclass.
 * Use the [MyDiarySubjectDetails.newInstance] factory method to
 * create an instance of this fragment.
 */

class MyDiarySubjectDetails : Fragment() {

    private lateinit var binding : FragmentMyDiarySubjectDetailsBinding
    private var param1: String? = null
    var report: Daily? = null
    /**
     * Parallel lists: the name at position i belongs to the id at position i, so both must keep
     * the same order and length.
     */
    var subjectIds: ArrayList<String> = ArrayList()
    var subjectNames: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            // Rebuilds the Daily from the JSON text written by newInstance.
            report = Gson().fromJson(it.getString(ARG_REPORT), Daily::class.java)
            // Falls back to the existing empty list when the key is absent, so the field stays
            // non-null.
            subjectIds = it.getStringArrayList(ARG_SUBJECT_IDS) ?: subjectIds
            subjectNames = it.getStringArrayList(ARG_SUBJECT_NAMES) ?: subjectNames
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before displayDetails, which writes into its views.
        binding = FragmentMyDiarySubjectDetailsBinding.inflate(inflater, container, false)
        displayDetails()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it is restored when this fragment comes back into
        // view; other host activities are left untouched.
        if(activity is NewSideMenuActivity) {
            (activity as NewSideMenuActivity).getAppBarBinding()?.tvTitle?.text = "My Diary"
        }
    }
    private fun displayDetails() {
        try {
            // The subject is turned into a string before the lookup, so a null subject becomes
            // "null". For example, ids ["4","7"] with names ["Maths","Science"] and subject 7 give
            // index 1 and "Science". An id missing from the list gives -1, the get throws, and the
            // catch below leaves every later view unfilled.
            var index = subjectIds.indexOf(report?.subjectmapping?.subject.toString())
            binding.tvSubject.text = subjectNames.get(index)

            binding.tvClassworkVal.text = report!!.classswork
            binding.tvHomeworkVal.text = report!!.homework

                // Exactly one of the two homework buttons is visible, depending on whether
                // homework was already submitted.
                if (report!!.homeworkSubmitted) {
                    binding.btnViewHomework.visibility = View.VISIBLE
                    binding.btnUploadHomework.visibility = View.GONE
                } else {
                    binding.btnUploadHomework.visibility = View.VISIBLE
                    binding.btnViewHomework.visibility = View.GONE
                }

            // Click listeners run later, outside this try, so a null id or context there is not
            // caught by the catch below.
            binding.btnUploadHomework.setOnClickListener {
                var intent = Intent(context, UploadHomeworkActivity::class.java)
                // The upload screen receives the report's id, which must be non-null when the
                // button is pressed.
                intent.putExtra("id", report!!.id!!)
                intent.putExtra("report_id", "teacher_report_id")
                context!!.startActivity(intent)
            }

            // The checks run in order with substring matching, so the first match wins: "Maths and
            // Science" gets the maths colour. A name matching none of them falls through to the
            // others colour.
            if (subjectNames.get(index).contains("English")) {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.english)
                )
            } else if (subjectNames.get(index).contains("Hindi")) {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.other_language)
                )
            } else if (subjectNames.get(index).contains("French")) {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.other_language)
                )
            } else if (subjectNames.get(index).contains("Kannada")) {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.other_language)
                )
            } else if (subjectNames.get(index).contains("Maths")) {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.maths)
                )
            } else if (subjectNames.get(index).contains("Science")) {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.science)
                )
            } else if (subjectNames.get(index).contains("Other Language")) {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.other_language)
                )
            } else if (subjectNames.get(index).contains("Others")) {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.others)
                )
            } else if (subjectNames.get(index).contains("Sports")) {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.sports)
                )
            } else if (subjectNames.get(index).contains("Performing Arts")) {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.performing_arts)
                )
            } else {
                binding.cardSubjectDateUploadwork.setCardBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.others)
                )
            }

            // Builds one image entry per media item, holding the full URI string and its last path
            // segment, so ".../files/a.jpg" gives "a.jpg".
            val dailyDiaryListImagePojos = java.util.ArrayList<DailyDiaryListImagePojo>()
            for (i in report!!.media.indices) {
                var uri = Uri.parse(report!!.media.get(i).mediaFile)
                dailyDiaryListImagePojos.add(
                    DailyDiaryListImagePojo(uri.toString(), uri.getLastPathSegment()))
            }

            binding.layoutVerifyServerImage.layoutManager =
                CustomLinearLayoutManager(context)
            binding.layoutVerifyServerImage.adapter =
                DailyDiaryListViewImageAdapter(context, dailyDiaryListImagePojos)

            // whichDay is an ISO timestamp; only the date part before "T" is parsed
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = inputFormat.parse(report!!.whichDay.split("T")[0])
            // Output uses the same pattern as input, so the text shown is the parsed date part,
            // re-formatted.
            val outputFormat = SimpleDateFormat("yyyy-MM-dd")
            binding.tvDate.text = outputFormat.format(date)

            binding.btnViewHomework.setOnClickListener {
                // Assumes the fragment's context is an AppCompatActivity; any other host makes
                // this cast throw when the button is tapped.
                val fragmentManager: FragmentManager = (context as AppCompatActivity).supportFragmentManager
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                // Replaces whatever is in fragment_content, including this fragment, with the
                // homework list.
                fragmentTransaction.replace(
                    R.id.fragment_content,
                    HomeworkFragment.newInstance()
                )
                // Adding to the back stack lets Back return to this detail view.
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment MyDiarySubjectDetails.
         */
        @JvmStatic
        fun newInstance(param1: String, daily: Daily, subIds: ArrayList<String>, subNames: ArrayList<String>) =
            MyDiarySubjectDetails().apply {
                // Arguments are kept across recreation, unlike plain fields, so onCreate can
                // rebuild state from them.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    // Kept as arguments, so a fragment that the framework recreates shows the
                    // same report.
                    putString(ARG_REPORT, Gson().toJson(daily))
                    // Both lists are stored in the order given, which keeps the id-to-name pairing
                    // that displayDetails relies on.
                    putStringArrayList(ARG_SUBJECT_IDS, subIds)
                    putStringArrayList(ARG_SUBJECT_NAMES, subNames)
                }
            }
    }
}
