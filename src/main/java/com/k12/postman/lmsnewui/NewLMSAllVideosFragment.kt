/*
 * Shows two lists of learning videos: a paged list of all videos for the student's grade,
 * optionally narrowed by chosen subjects, and a horizontal list of the videos of the day for one
 * chosen date. Role and grade come from the default shared preferences, and the subject list is
 * fetched once, when the view is created, to feed the filter dialog. Every reload goes through
 * callfirst, which zips the two video requests; on success the first response sets the page
 * counters and fills the all-videos list, and the second fills the day list. The paging icons,
 * date arrows, date picker, swipe refresh and the filter's Done button each change currentIndex,
 * date or int_Array and then call callfirst. All subscriptions share one CompositeDisposable,
 * which onDestroyView disposes.
 */
package com.k12.postman.lmsnewui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.adapter.NewAllLmsAdapter
import com.k12.postman.adapter.NewLmsSubjectAdapter
import com.k12.postman.dataModel.LmsMainModel
import com.k12.postman.dataModel.Lms_SubjectModel
import com.k12.postman.databinding.DialogSubjectBinding
import com.k12.postman.databinding.FragmentNewLmsAllVideosBinding
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment is its own click and refresh listener, so onClick routes every navigation view by
 * its id and onRefresh reloads.
 */
class NewLMSAllVideosFragment : Fragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: FragmentNewLmsAllVideosBinding
    /**
     * The 1-based page asked for in the all-videos request; filter Done resets it to 1, and the
     * next and last icons keep it at or below totalPages.
     */
    private var currentIndex = 1
    /**
     * The page shown in the label: 0 when the server reports no pages, otherwise the index that
     * was requested.
     */
    private var currentPage = 0
    /**
     * Taken from total_page_count in the last successful all-videos response; while it is still 0,
     * the next and last icons do nothing because 1 < 0 is false.
     */
    private var totalPages = 0
    private lateinit var role: String
    private lateinit var gradeId: String
    private lateinit var disposable: CompositeDisposable
    private lateinit var gson : Gson
    private lateinit var sub_adapter: NewLmsSubjectAdapter
    private lateinit var subject_listener: NewLmsSubjectAdapter.OnItemClickListener
    private lateinit var alllistener: NewAllLmsAdapter.OnItemClickListener
    /**
     * Subject ids sent with the all-videos request, where empty means no subject filter; it is
     * rebuilt from int_list only when Done is pressed.
     */
    private lateinit var int_Array: IntArray
    /**
     * Subject ids toggled in the filter dialog; the list is kept between openings of the dialog.
     */
    private lateinit var int_list: ArrayList<Int>
    /**
     * Subjects from the subject request; the filter icon will not open the dialog while this is
     * empty.
     */
    private lateinit var sublist: ArrayList<Lms_SubjectModel>
    private lateinit var videoadapter: NewAllLmsAdapter
    private lateinit var alladapter: NewAllLmsAdapter
    private lateinit var displayMetrics: DisplayMetrics
    /**
     * all_video and day_video are the lists the two adapters were built over and are refilled in
     * place; all_check and day_check hold each freshly parsed page before it is copied over.
     */
    private lateinit var all_video : ArrayList<LmsMainModel>
    private lateinit var day_video : ArrayList<LmsMainModel>
    private lateinit var all_check : ArrayList<LmsMainModel>
    private lateinit var day_check : ArrayList<LmsMainModel>
    private lateinit var date : String
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    /**
     * calendar is the selected day; currentdate is the day at load time and is the upper bound for
     * the next arrow and the date picker.
     */
    private lateinit var calendar: Calendar
    private lateinit var currentdate: Calendar
    var scale = 0f
    /**
     * Label format for the screen; requestDateFormat below is the format sent to the server.
     */
    var simpleDateFormat = SimpleDateFormat("dd MMM yyyy")
    private var requestDateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewLmsAllVideosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Date
        calendar = Calendar.getInstance()
        // A clone, so that moving calendar back and forth never moves the upper bound.
        currentdate = calendar.clone() as Calendar
        mYear = calendar[Calendar.YEAR]
        mMonth = calendar[Calendar.MONTH]
        mDay = calendar[Calendar.DAY_OF_MONTH]
        // Any stored role other than GuestStudent, a missing one included, becomes Student.
        role = if (PreferenceManager.getDefaultSharedPreferences(activity!!).getString("role", "") == "GuestStudent") {
            "GuestStudent"
        } else {
            "Student"
        }
        // Guests read guest_grade_id and everyone else reads gradeId; a missing key gives an empty
        // string.
        gradeId = if (PreferenceManager.getDefaultSharedPreferences(activity!!).getString("role", "") == "GuestStudent") {
            PreferenceManager.getDefaultSharedPreferences(activity!!).getString("guest_grade_id", "")!!
        } else {
            PreferenceManager.getDefaultSharedPreferences(activity!!).getString("gradeId", "")!!
        }

        disposable = CompositeDisposable()
        gson = Gson()
        int_list = ArrayList()
        // int_list is still empty here, so int_Array starts empty and the first load asks for
        // every subject.
        int_Array = IntArray(int_list.size)
        sublist = ArrayList()
        displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        // Converts dp to pixels with the screen density; at density 2.0 the icons become 30 px
        // squares with 20 px margins.
        val fifteenDp = (15 * scale).toInt()
        val fifteenDpparams = LinearLayout.LayoutParams(fifteenDp, fifteenDp)
        fifteenDpparams.leftMargin = (10 * scale).toInt()
        fifteenDpparams.topMargin = (10 * scale).toInt()
        fifteenDpparams.bottomMargin = (10 * scale).toInt()
        // One params object is shared by all four paging icons.
        binding.ivFirstindex?.layoutParams = fifteenDpparams
        binding.ivPreviousindex?.layoutParams = fifteenDpparams
        binding.ivLastindex?.layoutParams = fifteenDpparams
        binding.ivNextindex?.layoutParams = fifteenDpparams

        binding.tvDate.text = simpleDateFormat.format(calendar.time)
        // This is the value the day-videos request sends as date_filter.
        date = requestDateFormat.format(calendar.time)
        binding.ivFilter.setOnClickListener(this)
        binding.ivFirstindex.setOnClickListener(this)
        binding.ivPreviousindex.setOnClickListener(this)
        binding.ivNextindex.setOnClickListener(this)
        binding.ivLastindex.setOnClickListener(this)
        binding.llPrevious.setOnClickListener(this)
        binding.llNext.setOnClickListener(this)
        binding.tvDate.setOnClickListener(this)
        all_video = ArrayList()
        day_video= ArrayList()
        all_check = ArrayList()
        day_check = ArrayList()

        // Both adapters share this listener, which starts the player with the item's video id.
        alllistener=object : NewAllLmsAdapter.OnItemClickListener {
            override fun onItemClick(item: LmsMainModel?, edit: String?) {
                val intent = Intent(activity, NewLmsVideoPlayActivity::class.java)
                // the stored value has one extra character at each end
                val video = item!!.video!!.substring(1, item.video!!.length - 1)
                intent.putExtra("video_id", video)
                startActivity(intent)
            }
        }
        // Both adapters are built over empty lists before any request, so the search and response
        // handlers find them set up; later responses refill the same lists.
        checkVideoAdapter(day_video)
        checkAllAdapter(all_video)

        // Subjects are fetched only here, so a swipe refresh does not fetch them again.
        if (NetworkCheck.isInternetAvailable(activity)) {
            binding.swipeRefreshLayout.isRefreshing = true
            callLMSSubjectApi()
        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // The first video load is posted, so it runs on the main thread after this setup finishes.
        binding.swipeRefreshLayout.post(Runnable {
            callfirst()
        })

        // The same text filters both lists; the value each adapter's filter returns is read as a
        // count, and above zero shows the list, otherwise the no-data text.
        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if(binding.rvAllLms.adapter != null) {
                    if(alladapter != null) {
                        val result = newText?.let { alladapter?.filter(newText) }
                        if (result!! > 0) {
                            binding.tvNoDataText.visibility = View.GONE
                            binding.rvAllLms.visibility = View.VISIBLE
                        } else {
                            binding.tvNoDataText.visibility = View.VISIBLE
                            binding.rvAllLms.visibility = View.GONE
                        }
                    }
                }
                if(binding.rvVideoLms.adapter != null) {
                    if(videoadapter != null) {
                        val result2 = newText?.let { videoadapter?.filter(newText) }
                        if (result2!! > 0) {
                            binding.tvVideoDataText.visibility = View.GONE
                            binding.rvVideoLms.visibility = View.VISIBLE
                        } else {
                            binding.tvVideoDataText.visibility = View.VISIBLE
                            binding.rvVideoLms.visibility = View.GONE
                        }
                    }
                }
                return true
            }

        })

    }
    /**
     * The JSONArray's string form is parsed by Gson into a new list that replaces sublist.
     * Observing on the main thread means the replacement happens on the thread where onClick reads
     * sublist.
     */
    fun callLMSSubjectApi(){
        val observable = getLmsSubjectData()
        disposable.add(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { it ->
                val listType = object : TypeToken<ArrayList<Lms_SubjectModel>>() {}.type
                sublist = gson.fromJson("$it", listType)
            }, Consumer { throwable ->
                val exception = Exception(throwable.cause)
                printErrorMessage(exception.cause as? VolleyError)
                Log.d("Error","onErrorResponse: ERROR - "+throwable+".localizedMessage")
            }))
    }
    /**
     * The page label is reset to "0 of 0" for every error. The type checks run in order and the
     * first match wins, so a Volley subclass listed after its parent type gets the parent's
     * message. A null error matches nothing and shows no toast.
     */
    private fun printErrorMessage(error: VolleyError?) {
        var errorMessage: String? = null
        binding.tvPage.text = "0 of 0"

        if (error is ClientError) {
            errorMessage = "Client error...Please try again after sometime!!"

        } else if (error is NetworkError) {
            errorMessage = "Network error...Please check your connection!"

        } else if (error is ServerError) {
            errorMessage = "The server couldn't be found. Please try again after sometime!!"

        } else if (error is AuthFailureError) {
            errorMessage = "Authorization failed...Please check your connection!"

        } else if (error is ParseError) {
            errorMessage = "Parsing error! Please try again after sometime!!"

        } else if (error is NoConnectionError) {
            errorMessage = "No connection error...Please check your connection!"

        } else if (error is TimeoutError) {
            errorMessage = "Connection TimeOut! Please check your internet connection!"

        }

        errorMessage?.let { toast(it) }
    }
    /**
     * The single entry point for reloading both lists with the current page, subject filter and
     * date; with no network it only shows a toast.
     */
    private fun callfirst(){
        if (NetworkCheck.isInternetAvailable(activity)) {
            binding.swipeRefreshLayout.isRefreshing = true
            calltwoapi(int_Array, gradeId,currentIndex,date)
        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Builds the day-videos request with a bearer token from preferences, which is empty when no
     * token is stored. The request is queued on a new Volley queue as soon as this method runs,
     * not when the observable is subscribed.
     */
    private fun getVideoLmsData(indexed: Int, date: String): Observable<String> {
        val token = PreferenceManager.getDefaultSharedPreferences(activity!!).getString("token", "")
        val request: StringRequest
        var url = ""

        // date is in yyyy-MM-dd from requestDateFormat. The day's videos have no paging of their
        // own, so calltwoapi asks for their first page whatever page the all-videos list is on.
        url = "https://lms.example/qbox/" + "lms/add_video/?page_number=" + indexed + "&is_video_of_day=true&role="+role+"&date_filter=" + date


        val context = RequestFuture.newFuture<String>()
        request = object : StringRequest(url, context, context) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // Gives an initial timeout of 600000 ms and one retry; the backoff multiplier of 1 keeps
        // the retry at the same timeout.
        request.retryPolicy = DefaultRetryPolicy(600 * 1000, 1, 1f)
        Volley.newRequestQueue(activity).add(request)
        // Waits on the future from an io thread, so the blocking get never runs on the main
        // thread.
        return Observable.fromFuture(context, 600000, TimeUnit.SECONDS, Schedulers.io())
    }
    /**
     * Zip emits once, after both requests succeed; if either fails, the error handler runs and
     * neither list changes.
     */
    @SuppressLint("CheckResult")
    fun calltwoapi(intArray: IntArray, gradeId: String, currentIndex: Int, date: String) {
        // passes the zipped responses on as they are
        val calltwoapiCombiner = Function<Array<Any>, Array<Any>> { it }
        // The order of adds fixes the indexes read below: 0 is the all-videos response and 1 is
        // the day-videos response.
        val arrayList = java.util.ArrayList<Observable<String>>()
        val all_lms = getAllLmsData(currentIndex, intArray, gradeId)
        if (all_lms != null) {
            arrayList.add(all_lms)
        }
        val video_lms = getVideoLmsData(1, date)
        if (video_lms != null) {
            arrayList.add(video_lms)
        }
        disposable.add(Observable.zip(arrayList,calltwoapiCombiner)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { retrieveList ->
                val response = retrieveList[0] as String
                val jsonObject = JSONObject(response)
                // For example, a total_page_count of 5 with currentIndex 2 shows "2 of 5", and a
                // count of 0 shows "0 of 0".
                totalPages = jsonObject.getInt("total_page_count")
                currentPage = if(totalPages == 0){
                    0
                } else {
                    currentIndex
                }
                binding.tvPage.text = "$currentPage of $totalPages"
                all_check.clear()
                val listType = object : TypeToken<ArrayList<LmsMainModel>>() {}.type
                // The data field is read as a string and parsed again by Gson into a new list;
                // all_video is then refilled in place because the adapter holds that list object.
                all_check = gson.fromJson("" + jsonObject.getString("data"), listType)
                all_video.clear()
                all_video.addAll(all_check)
                alladapter.check(all_check)
                // An empty page hides the list and shows the no-data text instead.
                if (all_check.size > 0) {
                    binding.tvNoDataText.visibility = View.GONE
                    binding.rvAllLms.visibility = View.VISIBLE
                    alladapter.notifyDataSetChanged()
                } else {
                    binding.tvNoDataText.visibility = View.VISIBLE
                    binding.rvAllLms.visibility = View.GONE
                }

                day_check.clear()
                val response1 = retrieveList[1] as String
                val jsonObject1 = JSONObject(response1)
                day_check = gson.fromJson(
                    "" + jsonObject1.getString("data"),
                    listType
                )
                day_video.clear()
                day_video.addAll(day_check)
                videoadapter.check(day_check)
                if (day_video.size > 0) {
                    binding.tvVideoDataText.visibility = View.GONE
                    binding.rvVideoLms.visibility = View.VISIBLE
                    videoadapter.notifyDataSetChanged()
                } else {
                    binding.tvVideoDataText.visibility = View.VISIBLE
                    binding.rvVideoLms.visibility = View.GONE
                }

                // The spinner stops only after both lists have been handled.
                binding.swipeRefreshLayout.isRefreshing = false

            }, Consumer { handleError ->
                binding.swipeRefreshLayout.isRefreshing = false
                // The error path stops the spinner first, then shows the mapped message.
                val exception = Exception(handleError.cause)
                printErrorMessage(exception.cause as? VolleyError)
                Log.d("Error","onErrorResponse: ERROR - "+handleError+".localizedMessage")
            }))
    }
    /**
     * Builds the all-videos request. With a subject filter, Arrays.toString gives the bracketed
     * list, so ids 3 and 7 become subject_id=[3, 7]; the grade is wrapped in brackets too, so
     * grade 4 becomes grade_id=[4]. With no ids the subject_id parameter is left off. The token,
     * retry policy and waiting work as in getVideoLmsData.
     */
    private fun getAllLmsData(indexed: Int, intArray: IntArray, grade_id: String): Observable<String> {
        val token = PreferenceManager.getDefaultSharedPreferences(activity!!).getString("token", "")
        var request: StringRequest? = null
        var url = ""
        if (intArray.size > 0) {
            val all_subject = Arrays.toString(intArray)
            url = "https://lms.example/qbox/" + "lms/add_video/?page_number=" + indexed + "&grade_id=[" + grade_id + "]&role="+role+"&is_video_of_day=false&subject_id=" + all_subject

        } else {
            url = "https://lms.example/qbox/" + "lms/add_video/?page_number=" + indexed + "&grade_id=[" + grade_id + "]&role="+role+"&is_video_of_day=false"

        }
        val context = RequestFuture.newFuture<String>()
        request = object : StringRequest(url, context, context) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        request.retryPolicy = DefaultRetryPolicy(600 * 1000, 1, 1f)
        Volley.newRequestQueue(activity).add(request)
        return Observable.fromFuture(context, 600000, TimeUnit.SECONDS, Schedulers.io())
    }
    /**
     * Sets up the day list as a horizontal row, shown with its empty text hidden until a response
     * decides otherwise.
     */
    private fun checkVideoAdapter(classList : ArrayList<LmsMainModel>){
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rvVideoLms.visibility = View.VISIBLE
        binding.tvVideoDataText.visibility = View.GONE
        videoadapter = NewAllLmsAdapter(classList, activity!!, scale!!, alllistener!!,"video")
        videoadapter!!.check(classList)
        binding.rvVideoLms.layoutManager =
            LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVideoLms.adapter = videoadapter
    }
    /**
     * Sets up the all-videos list vertically; at setup time classList and all_check are both
     * empty.
     */
    private fun checkAllAdapter(classList : ArrayList<LmsMainModel>){
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rvAllLms.visibility = View.VISIBLE
        binding.tvNoDataText.visibility = View.GONE
        alladapter = NewAllLmsAdapter(classList, activity!!, scale!!, alllistener!!, "all")
        alladapter!!.check(all_check)
        binding.rvAllLms.layoutManager =
            LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        binding.rvAllLms.adapter = alladapter
    }
    /**
     * A Student role (case ignored) uses the subject-mapping endpoint; otherwise the
     * grade-subjects endpoint is used with gradeId.
     */
    private fun getLmsSubjectData(): Observable<JSONArray> {
        val token = PreferenceManager.getDefaultSharedPreferences(activity!!).getString("token", "")
        var request: JsonArrayRequest? = null
        var url = ""
        url = if(role.equals("Student",true)){
            "https://lms.example/qbox/activity_app/v2/subjectmapping/?lmscontent_data_only=true"
        } else {
            "https://lms.example/qbox/" + "activity_app/v2/grade_subjects/?grade_id=" + gradeId
        }
        val context = RequestFuture.newFuture<JSONArray>()
        request = object : JsonArrayRequest(url, context, context) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        request.retryPolicy = DefaultRetryPolicy(600 * 1000, 1, 1f)
        Volley.newRequestQueue(activity).add(request)
        return Observable.fromFuture(context, 600000, TimeUnit.SECONDS, Schedulers.io())
    }
    /**
     * Opens the subject filter as a full-width dialog at the bottom of the screen, half the screen
     * height as measured in onViewCreated.
     */
    private fun openFilter() {
        val subviewBinding: DialogSubjectBinding = DialogSubjectBinding.inflate(layoutInflater)
        val subjectdialog = Dialog(activity!!, R.style.DialogSlideAnim)
        subjectdialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        subjectdialog.window!!.setBackgroundDrawable(null)
        subjectdialog.setContentView(subviewBinding.root)
        val window = subjectdialog.window
        val layoutParams = window!!.attributes
        layoutParams.copyFrom(subjectdialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT

        layoutParams.height =  displayMetrics.heightPixels / 2

        subjectdialog.window!!.attributes = layoutParams
        window.attributes.gravity = Gravity.BOTTOM
        subjectdialog.show()

        // Each tap adds or removes the subject id by value according to the item's selected flag,
        // and stores the item back into sublist so the choice shows again the next time the dialog
        // opens. This listener must be set before checksubjectAdapter, which passes it to the
        // adapter.
        subject_listener=object :NewLmsSubjectAdapter.OnItemClickListener{
            override fun onItemClick(item: Lms_SubjectModel, position: Int) {
                if(item.selected!!){
                    int_list.add(item.subjectId!!)
                } else {
                    val subId = item.subjectId?.toInt()
                    if (subId != null) {
                        int_list.remove(subId)
                    }
                }
                sublist.set(position,item)
                sub_adapter.notifyDataSetChanged()
            }
        }
        checksubjectAdapter(subviewBinding,sublist)
        // Done returns to page 1 and copies the selections into int_Array before reloading;
        // closing the dialog any other way leaves int_Array as it was, so the toggles only take
        // effect at the next Done.
        subviewBinding.btnDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                currentIndex = 1
                currentPage = 0
                int_Array = int_list.toIntArray()
                subjectdialog.dismiss()
                callfirst()
            }

        })
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a recreated view
     * depends on onViewCreated creating a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
    /**
     * sub_adapter is assigned only when there are subjects; the filter icon's check on sublist
     * ensures that here.
     */
    private fun checksubjectAdapter(subviewBinding: DialogSubjectBinding, classList : ArrayList<Lms_SubjectModel>){
        if (classList.size > 0) {
            subviewBinding.rvSubjectList.visibility = View.VISIBLE
            subviewBinding.tvNoDataText.visibility = View.GONE
            sub_adapter = NewLmsSubjectAdapter(activity!!, subject_listener!!, classList)
            subviewBinding.rvSubjectList.layoutManager =
                LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
            subviewBinding.rvSubjectList.adapter = sub_adapter
        } else {
            subviewBinding.rvSubjectList.visibility = View.GONE
            subviewBinding.tvNoDataText.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View?) {
        when(view!!.id){
            R.id.ll_next ->{
                // Moves forward only while the selected day is before the load-time day. Setting
                // DATE one past the end rolls over because Calendar is lenient, so day 31 plus 1
                // becomes day 1 of the next month.
                if (calendar.before(currentdate)) {
                    calendar[Calendar.DATE] = calendar[Calendar.DATE] + 1;
                    binding.tvDate.text = simpleDateFormat.format(calendar.time)
                    date = requestDateFormat.format(calendar.time)
                    callfirst()
                } else {
                    Toast.makeText(activity, "current date", Toast.LENGTH_SHORT).show()

                }
            }
            R.id.ll_previous ->{
                // Going back has no lower bound; day 1 minus 1 rolls over to the last day of the
                // previous month.
                calendar[Calendar.DATE] = calendar[Calendar.DATE] - 1;
                binding.tvDate.text = simpleDateFormat.format(calendar.time)
                date = requestDateFormat.format(calendar.time)
                callfirst()
            }
            R.id.iv_filter ->{
                // The filter needs the subject list, which may still be loading.
                if(sublist.size > 0){
                    openFilter()
                }else{
                    Toast.makeText(activity, "please wait", Toast.LENGTH_SHORT).show()
                }
            }
            // The paging icons move currentIndex within 1..totalPages and reload only when it
            // changes; otherwise they show a toast.
            R.id.iv_firstindex->{
                if(currentIndex > 1){
                    currentIndex = 1
                    callfirst()
                } else {
                    toast("Current page is $currentPage")
                }
            }
            R.id.iv_previousindex ->{
                if(currentIndex > 1){
                    currentIndex -= 1
                    callfirst()
                } else {
                    toast("Current page is $currentPage")
                }
            }
            R.id.iv_nextindex ->{
                if(currentIndex < totalPages){
                    currentIndex += 1
                    callfirst()
                } else {
                    toast("Total pages is equal to current page")
                }
            }
            R.id.iv_lastindex ->{
                if(currentIndex < totalPages){
                    currentIndex = totalPages
                    callfirst()
                } else {
                    toast("Total pages is equal to current page")
                }
            }
            R.id.tv_date->{
                mYear = calendar[Calendar.YEAR]
                mMonth = calendar[Calendar.MONTH]
                mDay = calendar[Calendar.DAY_OF_MONTH]
                // The custom theme is used only above API 19; 0 selects the dialog's default
                // theme.
                val dateOnly = if (Build.VERSION.SDK_INT > 19) R.style.DatePickerDialogTheme else 0
                val getLMSDatePickerDialog = DatePickerDialog(activity!!, dateOnly, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                        // A fresh instance keeps the current time of day and replaces only the
                        // date, and the indexed set below calls set(year, month, dayOfMonth).
                        calendar = Calendar.getInstance()
                        calendar[year, month] = dayOfMonth
                        binding.tvDate.text = simpleDateFormat.format(calendar.time)
                        date = requestDateFormat.format(calendar.time)
                        callfirst()
                    }

                }, mYear, mMonth, mDay)
                // Days after the load-time day cannot be picked.
                getLMSDatePickerDialog.datePicker.setMaxDate(currentdate.timeInMillis)
                getLMSDatePickerDialog.show()
            }
        }
    }

    /**
     * A pull-to-refresh reloads both video lists with the same page, filter and date; subjects are
     * not fetched again.
     */
    override fun onRefresh() {
        callfirst()
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            NewLMSAllVideosFragment().apply {
                // Stores the argument under the key "param1".
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }
}
