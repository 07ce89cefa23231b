/*
 * Shows a paged list of recorded lectures from the school server, filtered by grade and by
 * subjects the user picks in a bottom dialog. Startup builds the adapter over an empty list, then
 * requests the subject list and the first page. Both requests are Volley calls wrapped as Rx
 * Observables through a RequestFuture, and they share one lazily created RequestQueue. Paging
 * buttons, swipe refresh and the filter's Done button all change currentIndex or intArray and then
 * call callfirst, which requests that page. A response refills classlist in place, so the adapter
 * made once in checkAdapter keeps seeing the current rows.
 */
package com.k12.postman.lmsnewui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import com.android.volley.RequestQueue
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
import com.k12.postman.databinding.FragmentNewlmslecturerecordBinding
import com.k12.postman.service.NetworkResponseRequest
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own click listener for the filter and paging icons, and its own refresh
 * listener for the swipe layout.
 */
class NewLmsLectureRecordFragment : Fragment(), View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {


    private lateinit var binding: FragmentNewlmslecturerecordBinding


    /**
     * This is the page number shown in the label. It is 0 when the server reports no pages;
     * otherwise it is the last page loaded.
     */
    private var currentPage = 0
    /**
     * This is the 1-based page number sent with the next request. The paging buttons keep it
     * between 1 and totalPages.
     */
    private var currentIndex = 1
    private lateinit var role: String
    private lateinit var gradeId: String
    private lateinit var disposable: CompositeDisposable
    private lateinit var gson: Gson
    /**
     * The adapter is built on this list instance, so responses clear and refill it rather than
     * replace it.
     */
    private lateinit var classlist: ArrayList<LmsMainModel>
    /**
     * Each response replaces this with a freshly parsed list, which is then handed to the adapter
     * through check().
     */
    private lateinit var check: ArrayList<LmsMainModel>
    private lateinit var adapterAll: NewAllLmsAdapter
    private lateinit var listener: NewAllLmsAdapter.OnItemClickListener
    private var totalPages = 0
    /**
     * Either request builder creates this on first use. onDestroy stops it and sets it back to
     * null, so a later request makes a new queue.
     */
    private var requestQueue: RequestQueue? = null

    /** filter **/
    private var intList = ArrayList<Int>()
    /**
     * This is the subject filter sent with page requests, copied from intList only when Done is
     * pressed. When it is empty, the URL has no subject_id parameter.
     */
    private var intArray: IntArray = IntArray(intList.size)
    private lateinit var sublist: ArrayList<Lms_SubjectModel>
    private lateinit var subAdapter: NewLmsSubjectAdapter
    private lateinit var subjectListener: NewLmsSubjectAdapter.OnItemClickListener
    private lateinit var displayMetrics: DisplayMetrics
    /**
     * Screen density, used to turn dp into pixels; at a density of 2.0, 15 dp becomes 30 px.
     */
    var scale = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewlmslecturerecordBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Any stored role other than "GuestStudent", including a missing one, is sent as
        // "Student". This also decides which subject endpoint is called.
        role =
            if (PreferenceManager.getDefaultSharedPreferences(activity)
                    .getString("role", "") == "GuestStudent"
            ) {
                "GuestStudent"
            } else {
                "Student"
            }

        if (PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("role", "") == "GuestStudent"
        ) {

            // Guest students read their grade from a separate preference key.
            gradeId = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("guest_grade_id", "")!!
        } else {
            gradeId = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("gradeId", "")!!
        }


        disposable = CompositeDisposable()
        gson = Gson()

        intList = ArrayList<Int>()
        intArray = IntArray(intList.size)
        sublist = ArrayList()
        displayMetrics = DisplayMetrics()
        // activity!! throws if the fragment is not attached when its view is created.
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density

        // The four paging icons become 15 dp squares with 10 dp left, top and bottom margins.
        val params = LinearLayout.LayoutParams((15 * scale).toInt(), (15 * scale).toInt())


        params.leftMargin = (10 * scale).toInt()
        params.topMargin = (10 * scale).toInt()
        params.bottomMargin = (10 * scale).toInt()

        binding.ivFirstindex.layoutParams = params
        binding.ivPreviousindex.layoutParams = params
        binding.ivLastindex.layoutParams = params
        binding.ivNextindex.layoutParams = params
        binding.ivFilter.setOnClickListener(this)
        binding.ivFirstindex.setOnClickListener(this)
        binding.ivPreviousindex.setOnClickListener(this)
        binding.ivNextindex.setOnClickListener(this)
        binding.ivLastindex.setOnClickListener(this)


        classlist = ArrayList<LmsMainModel>()
        check = ArrayList<LmsMainModel>()


        listener = object : NewAllLmsAdapter.OnItemClickListener {
            override fun onItemClick(item: LmsMainModel?, edit: String?) {
                // The stored video id is wrapped in quotes; strip the first and last character
                startActivity(Intent(activity, NewLmsVideoPlayActivity::class.java).apply {
                    putExtra("video_id", item!!.video!!.substring(1, item.video!!.length - 1))
                })
            }
        }


        // The adapter is created here over the still-empty list, so adapterAll exists before the
        // search listener or callApi use it.
        checkAdapter(classlist)


        // The subject list must be loaded before the filter dialog can open; onClick shows "please
        // wait" while sublist is empty.
        if (NetworkCheck.isInternetAvailable(activity)) {
            // Code to execute if internet is available
            binding.swipeRefreshLayout.isRefreshing = true
            callLMSSubjectApi()

        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // Posting to the view queue runs the first page request after the current layout pass.
        binding.swipeRefreshLayout.post(Runnable {
            callfirst()
        })



        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(text: String?): Boolean {
                if (binding.rvLms.adapter != null && adapterAll != null) {
                    // filter() returns how many items match the text. That count decides whether
                    // the list or the no-data text is shown.
                    val count = text?.let { adapterAll.filter(it) }
                    if (count!! > 0) {
                        binding.tvNoDataText.visibility = View.GONE
                        binding.rvLms.visibility = View.VISIBLE
                    } else {
                        binding.tvNoDataText.visibility = View.VISIBLE
                        binding.rvLms.visibility = View.GONE
                    }
                }

                return true
            }
        })

    }

    /**
     * All page loads go through here. It requests page currentIndex with the current intArray and
     * only checks connectivity first.
     */
    private fun callfirst() {
        if (NetworkCheck.isInternetAvailable(activity)) {
            // Code to execute if internet is available
            binding.swipeRefreshLayout.isRefreshing = true
            callApi(intArray, gradeId, currentIndex)


        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Besides building the adapter, this resets the view to a visible list with refreshing off.
     */
    private fun checkAdapter(classList: ArrayList<LmsMainModel>) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rvLms.visibility = View.VISIBLE
        binding.tvNoDataText.visibility = View.GONE
        adapterAll = activity?.let { NewAllLmsAdapter(classList, it, scale, listener,"lecture") }!!
        adapterAll.check(check)
        val linearLayoutManager1 =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvLms.layoutManager = linearLayoutManager1
        binding.rvLms.adapter = adapterAll

    }

    /**
     * Pending Volley requests are stopped with the fragment. A future that never completes is then
     * left to the Observable timeout or to disposal.
     */
    override fun onDestroy() {
        super.onDestroy()
        requestQueue?.stop()
        requestQueue = null
    }

    /**
     * After dispose(), the composite disposes anything added to it. onViewCreated assigns a fresh
     * one for each new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }

    }

    /**
     * The Observable blocks on an io thread until the future completes, and the result is handled
     * on the main thread. For example, total_page_count 5 with pageIndex 2 shows "2 of 5", and
     * total_page_count 0 shows "0 of 0".
     */
    private fun callApi(intArray: IntArray, gradeId: String, pageIndex: Int) {
        disposable.add(getStoredLmsData(pageIndex, intArray, gradeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ s: String? ->

                val jsonObject = JSONObject(s)
                // The total page count bounds the next and last buttons in onClick.
                totalPages = jsonObject.getInt("total_page_count")
                currentPage = if (totalPages == 0) {
                    0
                } else {
                    pageIndex
                }

                binding.tvPage.text = "$currentPage of $totalPages"


                check.clear()
                val type = object : TypeToken<ArrayList<LmsMainModel>>() {}.type
                // The "data" field is parsed as a JSON string into a new list. classlist then
                // takes the same elements, so the adapter list and check hold identical items.
                check =
                    gson.fromJson(jsonObject.getString("data") + "", type)
                classlist.clear()
                classlist.addAll(check)



                // The adapter gets the new list even when it is empty. It is only told to redraw
                // when the page has rows.
                adapterAll.check(check)
                if (check.size > 0) {
                    binding.tvNoDataText.visibility = View.GONE
                    binding.rvLms.visibility = View.VISIBLE
                    adapterAll.notifyDataSetChanged()
                } else {
                    binding.tvNoDataText.visibility = View.VISIBLE
                    binding.rvLms.visibility = View.GONE
                }

                binding.swipeRefreshLayout.isRefreshing = false

            }) { throwable: Throwable ->
                binding.swipeRefreshLayout.isRefreshing = false

                // Exception(cause).cause is throwable.cause itself. RequestFuture reports a Volley
                // failure as an ExecutionException whose cause is the VolleyError, and only such a
                // cause is passed on.
                val exception = Exception(throwable.cause)
                (exception.cause as? VolleyError)?.let { printErrorMessage(it) }
                Log.d("Error", "onErrorResponse: ERROR - $throwable.localizedMessage")
            })

    }

    /**
     * The page URL always carries video_type=[1], the role, the grade id in brackets and
     * is_video_of_day=false. Subject ids go in Arrays.toString form, so ids 3 and 7 become
     * subject_id=[3, 7].
     */
    private fun getStoredLmsData(currentIndex: Int, intArray: IntArray, gradeId: String): Observable<String> {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val token = sharedPreferences.getString("token", "")

        val URL: String
        if (intArray.isNotEmpty()) {
            URL =
                "https://erp.school.example/qbox/" + "lms/add_video/?page_number=" + currentIndex + "&video_type=[1]" + "&role=" + role + "&grade_id=[" + gradeId + "]&subject_id=" + Arrays.toString(
                    intArray
                ) + "&is_video_of_day=false"

        } else {
            URL = "https://erp.school.example/qbox/" + "lms/add_video/?page_number=" + currentIndex + "&video_type=[1]" + "&role=" + role+"&grade_id=[" + gradeId + "]&is_video_of_day=false"

        }


        // The future is both the success and the error listener. Observable.fromFuture then waits
        // for it on an io thread, and a Volley failure surfaces as an ExecutionException wrapping
        // the VolleyError.
        val future: RequestFuture<String> = RequestFuture.newFuture()

        val stringRequest: StringRequest =
            object : StringRequest(URL, future, future) {

                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    params["Authorization"] = "Bearer $token"
                    return params
                }

            }

        // This sets a 600000 ms socket timeout, one retry and a backoff multiplier of 1.0.
        stringRequest.retryPolicy = DefaultRetryPolicy(600000, 1, 1.0f)
        // The queue is shared with getLmsSubjectData, so both requests go through one
        // RequestQueue.
        val queue = requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }
        queue.add(stringRequest)

        // The wait limit here is 600000 in TimeUnit.SECONDS, which is separate from the Volley
        // timeout above.
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * Loads the subjects offered in the filter dialog. Success replaces sublist and leaves the
     * refresh spinner alone; the page request turns it off.
     */
    fun callLMSSubjectApi() {
        disposable.add(getLmsSubjectData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ s ->
                val type = object : TypeToken<ArrayList<Lms_SubjectModel>>() {}.type
                // The JSONArray is turned back into text with "".plus(s) so Gson can parse it into
                // subject models.
                sublist =
                    gson.fromJson("".plus(s), type)
            }) { throwable ->
                val exception = Exception(throwable.cause)
                (exception.cause as? VolleyError)?.let { printErrorMessage(it) }
                Log.d("Error", "onErrorResponse: ERROR - $throwable.localizedMessage")
            })
    }


    /**
     * A server body with a "status" field wins; otherwise the message comes from the error's
     * Volley type. Every failure also resets the page label to "0 of 0".
     */
    private fun printErrorMessage(error: VolleyError) {
        binding.tvPage.text = "0 of 0"
        // A body that is not valid JSON becomes an empty object. With no network response, the
        // placeholder object has no "status" key, so both cases fall through to the type checks.
        val jsonObject: JSONObject = if (error.networkResponse != null) {
            val res = NetworkResponseRequest.parseToString(error.networkResponse)
            try {
                JSONObject(res)
            } catch (e: JSONException) {
                JSONObject()
            }
        } else {
            JSONObject().apply {
                put("hello", "hello")
            }
        }
        val errorMessage = when {
            jsonObject.has("status") -> jsonObject.getString("status")
            error is ClientError -> "Client error...Please try again after sometime!!"
            error is NetworkError -> "Network error...Please check your connection!"
            error is ServerError -> "The server couldn't be found. Please try again after sometime!!"
            error is AuthFailureError -> "Authorization failed...Please check your connection!"
            error is ParseError -> "Parsing error! Please try again after sometime!!"
            error is NoConnectionError -> "No connection error...Please check your connection!"
            error is TimeoutError -> "Connection TimeOut! Please check your internet connection!"
            else -> null
        }
        toast(this, errorMessage!!)
    }

    /**
     * This dialog binding is local and separate from the fragment's binding field. Ticks change
     * intList right away, but the page is only reloaded when Done is pressed.
     */
    private fun openFilter() {
        val binding = DialogSubjectBinding.inflate(layoutInflater)
        val dialog = Dialog(activity!!, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(null)
        dialog.setContentView(binding.getRoot())
        val lp = dialog.window!!.attributes
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The dialog takes the full width and half the screen height; for example, 1920 px tall
        // gives 960 px.
        lp.height = displayMetrics.heightPixels / 2
        dialog.window!!.attributes = lp
        lp.gravity = Gravity.BOTTOM
        dialog.show()

        // A selected item adds its subjectId to intList. A deselected one removes that id by
        // value, and the row is then written back into sublist.
        subjectListener = object : NewLmsSubjectAdapter.OnItemClickListener {
            override fun onItemClick(item: Lms_SubjectModel, position: Int) {
                if (item.selected!!) {
                    intList.add(item.subjectId!!)
                } else {
                    item.subjectId?.let { intList.remove(it) }
                }
                sublist[position] = item
                subAdapter.notifyDataSetChanged()
            }
        }

        // The subject adapter is built on the same sublist, so rows changed by the listener show
        // up after notifyDataSetChanged.
        checksubjectAdapter(binding, sublist)

        binding.btnDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A new filter starts again from page 1.
                currentIndex = 1
                currentPage = 0

                // Taking a snapshot here keeps later ticks out of page requests until Done is
                // pressed again.
                intArray = intList.toIntArray()
                dialog.dismiss()
                callfirst()
            }
        })
    }




    /**
     * Builds the dialog's subject list, or shows the dialog's no-data text when there are no
     * subjects.
     */
    private fun checksubjectAdapter(
        binding: DialogSubjectBinding,
        sublist: ArrayList<Lms_SubjectModel>,
    ) {

        if (sublist.size > 0) {
            binding.rvSubjectList.visibility = View.VISIBLE
            binding.tvNoDataText.visibility = View.GONE

            subAdapter = activity?.let { NewLmsSubjectAdapter(it, subjectListener, sublist) }!!
            val linearLayoutManager1 =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.rvSubjectList.layoutManager = linearLayoutManager1
            binding.rvSubjectList.adapter = subAdapter

        } else {
            binding.rvSubjectList.visibility = View.GONE
            binding.tvNoDataText.visibility = View.VISIBLE
        }

    }

    /**
     * Students get their subject mapping with lmscontent_data_only=true and no grade; any other
     * role gets the subjects for gradeId.
     */
    private fun getLmsSubjectData(): Observable<JSONArray> {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val token = sharedPreferences.getString("token", "")
        val URL: String
        if (role.equals("Student", ignoreCase = true)) {
            URL = "https://erp.school.example/qbox/" + "activity_app/v2/subjectmapping/?lmscontent_data_only=true"

        } else {
            URL = "https://erp.school.example/qbox/" + "activity_app/v2/grade_subjects/?grade_id=" + gradeId
        }

        // This uses the same future-plus-Observable pattern as getStoredLmsData, but Volley parses
        // the body as a JSONArray.
        val future: RequestFuture<JSONArray> = RequestFuture.newFuture()

        val stringRequest: JsonArrayRequest =
            object : JsonArrayRequest(URL, future, future) {

                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    params["Authorization"] = "Bearer $token"
                    return params
                }

            }

        stringRequest.retryPolicy = DefaultRetryPolicy(600000, 1, 1.0f)
        val queue = requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }
        queue.add(stringRequest)

        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * The paging branches keep currentIndex between 1 and totalPages. For example, with totalPages
     * 5 and currentIndex 5, next and last only show a toast.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_filter -> {
                if (sublist.size > 0) {
                    openFilter()
                } else {
                    Toast.makeText(
                        activity,
                        "please wait",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            R.id.iv_firstindex -> {
                if (currentIndex > 1) {
                    currentIndex = 1
                    callfirst()
                } else {
                    // The toast reports currentPage, the last page loaded, not currentIndex.
                    toast(this, "Current page is $currentPage")
                }
            }

            R.id.iv_previousindex -> {
                if (currentIndex > 1) {
                    currentIndex--
                    callfirst()
                } else {
                    toast(this, "Current page is $currentPage")
                }
            }

            R.id.iv_nextindex -> {
                if (currentIndex < totalPages) {
                    currentIndex++
                    callfirst()
                } else {
                    toast(this, "Total pages is equal to current page")
                }
            }

            R.id.iv_lastindex -> {
                if (currentIndex < totalPages) {
                    currentIndex = totalPages
                    callfirst()
                } else {
                    toast(this, "Total pages is equal to current page")
                }
            }
        }

    }

    /**
     * A swipe refresh reloads the current page with the current subject filter.
     */
    override fun onRefresh() {
        callfirst()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment NewLmsLectureRecordFragment.
         */
        @JvmStatic
        fun newInstance(param1: String): NewLmsLectureRecordFragment {
            // The single argument is stored in the fragment's arguments under the key "param1".
            return NewLmsLectureRecordFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
        }
    }
}
