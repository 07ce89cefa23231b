/*
 * Binds each Daily diary entry to one card row in a RecyclerView. Each row shows the date, the
 * subject name with a subject-coloured header, classwork, homework, an upload button and a nested
 * list of the entry's media files. Entries arrive through updateDailyDiary together with the
 * subject id and name lists. bind finds each entry's subject by its position in the id list and
 * reads the name at the same index, so the two lists must stay index-aligned. Any exception while
 * binding a row is caught inside bind, and that row is blanked instead.
 */
package com.k12.postman.allhomeworks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R
import com.k12.postman.UploadHomeworkActivity
import com.k12.postman.adapter.DailyDiaryListViewImageAdapter
import com.k12.postman.dataModel.Daily
import com.k12.postman.databinding.AdapterMyDiaryHomeworkBinding
import com.k12.postman.model.DailyDiaryListImagePojo
import com.k12.postman.utils.CustomLinearLayoutManager

import java.text.SimpleDateFormat
import java.util.ArrayList

class MyDiaryHomeworkAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder call, so it refers to the most recently inflated row
     * and not to any particular one. Rows read their views through the holder's own view instead.
     */
    lateinit var binding: AdapterMyDiaryHomeworkBinding
    /**
     * Replaced wholesale by updateDailyDiary. subjectId[i] and subjectName[i] describe the same
     * subject.
     */
    var dailyDiaryList: ArrayList<Daily> = ArrayList()
    var subjectId: ArrayList<String> = ArrayList()
    var subjectName: ArrayList<String> = ArrayList()

    /**
     * The constructor parameter named binding is the row's root View. Inside bind it shadows the
     * adapter's binding field, so every findViewById below searches this row only. The inflated
     * layout is not attached when the holder is created, so rootView is that inflated view itself.
     */
    inner class MyDiaryViewHolder(val binding: View) : RecyclerView.ViewHolder(binding.rootView) {
        fun bind(item: Daily, position: Int) {
            try {
                val dailySubject = item.subjectmapping
                // The subject value is converted to Int and back to text, so the lookup compares
                // its plain integer form with the stored ids. If no id matches, indexOf returns -1
                // and the subjectName lookup below throws, which ends in the catch block and
                // blanks the row.
                val subjectPosition: Int = subjectId.indexOf(dailySubject.subject.toInt().toString())
                // whichDay is a timestamp; only the date part before "T" is shown
                val dailyClassTeacherName = item.whichDay!!.split("T")
                // Parsing and re-formatting with the same pattern checks the date part. Text that
                // SimpleDateFormat cannot parse throws, and the catch block blanks the row.
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                val parsedDate = formatter.parse(dailyClassTeacherName[0])
                binding.findViewById<AppCompatTextView>(R.id.tv_date_time).text = SimpleDateFormat("yyyy-MM-dd").format(parsedDate)
                binding.findViewById<TextView>(R.id.tv_subject).text = subjectName[subjectPosition]
                binding.findViewById<AppCompatTextView>(R.id.tv_classwork_val).text = item.classswork
                binding.findViewById<AppCompatTextView>(R.id.tv_homework_val).text = item.homework
                var homeworkSubmitted = item.homeworkSubmitted
                // Both branches set visibility because a recycled row keeps whatever the previous
                // item left.
                if(homeworkSubmitted){
                    binding.findViewById<AppCompatButton>(R.id.btn_upload_homework).visibility = View.GONE
                }else{
                    binding.findViewById<AppCompatButton>(R.id.btn_upload_homework).visibility = View.VISIBLE
                }

                // A new listener is set on each bind, so a click always carries this item's id.
                // The id is converted to Int when the button is clicked, not during bind.
                binding.findViewById<AppCompatButton>(R.id.btn_upload_homework).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(it: View) {
                        val intent: Intent = Intent(context, UploadHomeworkActivity::class.java)
                        intent.putExtra("id",item.id.toInt())
                        intent.putExtra("report_id","teacher_report_id")
                        context.startActivity(intent)

                    }

                })
                // Subject header background is picked by the words in the subject name
                when {
                    // Branches are tested top to bottom with case-sensitive contains, so the first
                    // match wins. A name containing both "Hindi" and "Maths" gets the language
                    // shape, and "maths" in lower case falls through to else.
                    subjectName[subjectPosition].contains("English") -> {
                        binding.findViewById<FrameLayout>(R.id.fl_subject).setBackgroundResource(R.drawable.shape_right_corner_english)
                    }
                    subjectName[subjectPosition].contains("Hindi") -> binding.findViewById<FrameLayout>(R.id.fl_subject)
                        .setBackgroundResource(R.drawable.shape_right_corner_other_language)
                    subjectName[subjectPosition].contains("French") -> binding.findViewById<FrameLayout>(R.id.fl_subject)
                        .setBackgroundResource(R.drawable.shape_right_corner_other_language)
                    subjectName[subjectPosition].contains("Kannada") -> binding.findViewById<FrameLayout>(R.id.fl_subject)
                        .setBackgroundResource(R.drawable.shape_right_corner_other_language)
                    subjectName[subjectPosition].contains("Maths") -> binding.findViewById<FrameLayout>(R.id.fl_subject)
                        .setBackgroundResource(R.drawable.shape_right_corner_maths)
                    subjectName[subjectPosition].contains("Science") -> binding.findViewById<FrameLayout>(R.id.fl_subject)
                        .setBackgroundResource(R.drawable.shape_right_corner_science)
                    subjectName[subjectPosition].contains("Other Language") -> binding.findViewById<FrameLayout>(R.id.fl_subject)
                        .setBackgroundResource(R.drawable.shape_right_corner_other_language)
                    subjectName[subjectPosition].contains("Others") -> binding.findViewById<FrameLayout>(R.id.fl_subject)
                        .setBackgroundResource(R.drawable.shape_right_corner_others)
                    subjectName[subjectPosition].contains("Sports") -> binding.findViewById<FrameLayout>(R.id.fl_subject)
                        .setBackgroundResource(R.drawable.shape_right_corner_sports)
                    subjectName[subjectPosition].contains("Performing Arts")->{
                        binding.findViewById<FrameLayout>(R.id.fl_subject)
                            .setBackgroundResource(R.drawable.shape_right_corner_performing_arts)
                    }
                    else -> binding.findViewById<FrameLayout>(R.id.fl_subject)
                        .setBackgroundResource(R.drawable.shape_right_corner_others)
                }

                // Each media entry becomes one pojo that holds its full URI string and its last
                // path segment. For example, a path ending in /notes/page1.jpg gives page1.jpg.
                val cameraUriList = arrayListOf<DailyDiaryListImagePojo>()
                val iterator: Iterator<com.k12.postman.dataModel.Medium> = item.media.iterator()

                while (iterator.hasNext()) {
                    val nextCount = iterator.next()
                    val uri = Uri.parse(nextCount.mediaFile)
                    cameraUriList.add(
                        DailyDiaryListImagePojo(
                            uri.toString(), uri.lastPathSegment
                        )
                    )
                }
                // A fresh layout manager and nested adapter are built on every bind, so the media
                // list shows only this item's files.
                binding.findViewById<RecyclerView>(R.id.layoutVerifyServerImage).layoutManager = CustomLinearLayoutManager(context)
                binding.findViewById<RecyclerView>(R.id.layoutVerifyServerImage).adapter =
                    DailyDiaryListViewImageAdapter(context, cameraUriList)
                binding.findViewById<AppCompatTextView>(R.id.tv_media_count_val).text = item.media.size.toString()
                // With no media, the title, divider and list are hidden. The else branch shows
                // them again for recycled rows.
                if (item.media.size == 0){
                    binding.findViewById<AppCompatTextView>(R.id.tv_media_title).visibility = View.GONE
                    binding.findViewById<View>(R.id.view_media).visibility = View.GONE
                    binding.findViewById<RecyclerView>(R.id.layoutVerifyServerImage).visibility = View.GONE

                } else {
                    binding.findViewById<AppCompatTextView>(R.id.tv_media_title).visibility = View.VISIBLE
                    binding.findViewById<View>(R.id.view_media).visibility = View.VISIBLE
                    binding.findViewById<RecyclerView>(R.id.layoutVerifyServerImage).visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // Any failure while binding ends here. The texts are emptied and the upload button
                // is hidden so the row keeps nothing from the previous item.
                e.printStackTrace()
                binding.findViewById<AppCompatTextView>(R.id.tv_date_time).text = ""
                binding.findViewById<TextView>(R.id.tv_subject).text = ""
                binding.findViewById<AppCompatTextView>(R.id.tv_classwork_val).text = ""
                binding.findViewById<AppCompatTextView>(R.id.tv_homework_val).text = ""
                binding.findViewById<AppCompatTextView>(R.id.tv_media_count_val).text = ""
                binding.findViewById<AppCompatButton>(R.id.btn_upload_homework).visibility = View.GONE
                binding.findViewById<AppCompatButton>(R.id.btn_upload_homework).setOnClickListener(null)
            }
        }

    }


    /**
     * Inflates without attaching to the parent, because RecyclerView attaches rows itself, and
     * passes only the root view to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterMyDiaryHomeworkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyDiaryViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return dailyDiaryList.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates MyDiaryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userData: Daily = dailyDiaryList[position]
        (holder as MyDiaryViewHolder).bind(userData, position)
    }

    /**
     * Keeps the caller's list objects, not copies, so later changes the caller makes to these
     * lists are seen here. notifyDataSetChanged then redraws every row.
     */
    fun updateDailyDiary(
        items: ArrayList<Daily>,
        idList: ArrayList<String>,
        nameList: ArrayList<String>,
    ) {

        this.dailyDiaryList = items
        this.subjectId = idList
        this.subjectName = nameList
        notifyDataSetChanged()
    }

    /**
     * Empties the held list in place and then redraws, so no rows remain. That list is the same
     * object the caller passed to updateDailyDiary, so the caller's list is emptied too.
     */
    fun clear() {
        if (dailyDiaryList.size != 0) {
            dailyDiaryList.clear()
        }
        notifyDataSetChanged()
    }
}
