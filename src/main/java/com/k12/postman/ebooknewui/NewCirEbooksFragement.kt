/*
 * Lists curriculum ebooks fetched one page at a time from a remote API, optionally narrowed to one
 * subject, shown as a list or a grid, and opens or downloads the book the user taps. When the view
 * is created it reads the grade, branch and user ids from shared preferences, loads the subject
 * list and then the first page. Each network call goes through one cached Volley queue and a
 * RequestFuture, which becomes an RxJava Observable run on the io scheduler and observed on the
 * main thread; every subscription is collected in one CompositeDisposable that onDestroyView
 * disposes. Tapping a book looks for a stored copy of type "circular" in the Room table: a hit
 * opens that file, a miss shows a sheet offering to view online or to download, save, open and
 * record the file. The paging buttons, the subject filter and swipe-to-refresh all change the
 * shared fields currentIndex and subject_id and then reload through callfirst.
 */
package com.k12.postman.ebooknewui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.adapter.EbookSubjectAdapter
import com.k12.postman.adapter.NewEbookAdapter
import com.k12.postman.databaseHandlerPackage.RoomEbookModel
import com.k12.postman.databaseHandlerPackage.StudentDatabase
import com.k12.postman.databinding.DialogSubjectBinding
import com.k12.postman.databinding.FragmentEbookViewPdfBottomSheetBinding
import com.k12.postman.databinding.FragmentNewEbooksFragementBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.model.EbookData
import com.k12.postman.model.SubjectDetail
import com.k12.postman.service.NetworkResponseRequest
import com.k12.postman.utils.Constant
import com.k12.postman.utils.InputStreamVolleyRequest
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Acts as the click listener for the layout, filter and paging buttons and as the swipe-to-refresh
 * listener, so onClick and onRefresh below receive those events.
 */
class NewCirEbooksFragement : Fragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: FragmentNewEbooksFragementBinding
    /**
     * Screen density, copied from displayMetrics in onViewCreated, used to turn dp sizes into
     * pixels here and passed to each NewEbookAdapter.
     */
    var scale = 0f
    private lateinit var gson: Gson
    private lateinit var gradeId: String
    private lateinit var branchId: String
    private lateinit var userid: String
    /**
     * Backing list handed to every NewEbookAdapter; callApi clears and refills it in place instead
     * of assigning a new list.
     */
    private lateinit var classList: ArrayList<EbookData>
    private lateinit var sublist: ArrayList<SubjectDetail>
    private lateinit var adapter: NewEbookAdapter
    private lateinit var onItemClickListener: NewEbookAdapter.OnItemClickListener
    private lateinit var displayMetrics: DisplayMetrics
    /**
     * Page number shown in the "x of y" label; 0 when the server reports no pages.
     */
    private var currentPage = 0
    /**
     * Page count from the last successful callApi response; the next and last buttons stop at this
     * value.
     */
    private var totalPages = 0
    private lateinit var databaseClient: StudentDatabase
    private lateinit var disposable: CompositeDisposable
    /**
     * Subject filter sent to the API; 0 means no subject, which selects the shorter URL in
     * getEbookData.
     */
    private var subject_id = 0
    private lateinit var sub_adapter: EbookSubjectAdapter
    /**
     * Books parsed from the last page response, also passed to the adapter through adapter.check.
     */
    private lateinit var check: ArrayList<EbookData>
    private lateinit var subject_listener: EbookSubjectAdapter.OnItemClickListener
    /**
     * Message kept from the subject call or from an error body; the filter button shows it when
     * there are no subjects.
     */
    private var status = ""
    /**
     * 1-based page requested by the next callApi; the paging buttons and the filter's Done button
     * change it.
     */
    private var currentIndex: Int = 1
    /**
     * Book tapped last, set in onItemClick before anything else, so the bottom sheet buttons that
     * read it always have a value.
     */
    private lateinit var ebookData: EbookData
    private var volleyQueue: RequestQueue? = null

    /**
     * Builds the Volley queue on first use and caches it; after onDestroyView sets it back to
     * null, the next call builds a fresh queue.
     */
    private fun requestQueue(): RequestQueue {
        val queue = volleyQueue ?: Volley.newRequestQueue(activity)
        volleyQueue = queue
        return queue
    }

    companion object {
        private const val TAG = "NewCirEbooksFragement"

        /**
         * Builds the fragment with param1 stored in its arguments bundle under the key "param1".
         */
        @JvmStatic
        fun newInstance(param1: String): NewCirEbooksFragement {
            val newCirEbooksFragement = NewCirEbooksFragement()
            val args = Bundle()
            args.putString("param1", param1)
            newCirEbooksFragement.arguments = args
            return newCirEbooksFragement
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets vector drawables be loaded from resources on older platform versions through
        // AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewEbooksFragementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The disposable is created here and not at declaration, so every later subscription
        // belongs to this view's lifetime.
        disposable = CompositeDisposable()
        databaseClient = StudentDatabase.getDatabase(activity)
        gson = Gson()
        displayMetrics = DisplayMetrics()
        // Grade, branch and user id come from default shared preferences, with "" when a key is
        // missing; the ids go into API URLs and Room lookups.
        gradeId = PreferenceManager.getDefaultSharedPreferences(activity).getString("Grade", "")!!
        branchId =
            PreferenceManager.getDefaultSharedPreferences(activity).getString("branchId", "")!!
        userid = PreferenceManager.getDefaultSharedPreferences(activity).getString("userid", "")!!
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Density converts dp to px, e.g. density 2.0 gives 15 * 2.0 = 30 px for each icon.
        scale = displayMetrics.density
        // The same params object is shared by all icons, so the margins below apply to all of them
        val linear = LinearLayout.LayoutParams((15 * scale).toInt(), (15 * scale).toInt())
        binding.ivList.layoutParams = linear
        binding.ivGrid.layoutParams = linear
        linear.leftMargin = (10 * scale).toInt()
        linear.topMargin = (10 * scale).toInt()
        linear.bottomMargin = (10 * scale).toInt()
        binding.ivFirstindex.layoutParams = linear
        binding.ivLastindex.layoutParams = linear
        binding.ivNextindex.layoutParams = linear
        binding.ivPreviousindex.layoutParams = linear
        binding.llList.setOnClickListener(this)
        binding.llGrid.setOnClickListener(this)
        binding.ivFirstindex.setOnClickListener(this)
        binding.ivPreviousindex.setOnClickListener(this)
        binding.ivNextindex.setOnClickListener(this)
        binding.ivLastindex.setOnClickListener(this)
        binding.ivFilter.setOnClickListener(this)
        classList = arrayListOf()
        sublist = arrayListOf()
        check = arrayListOf()


        // The subject list is loaded first so that the filter button has data; when offline only a
        // toast appears and sublist stays empty.
        if (NetworkCheck.isInternetAvailable(activity)) {
            binding.swipeRefreshLayout.isRefreshing = true
            callSubjectApi()
        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
        }

        // On tap, remembers the book and, once storage permission is held, checks Room for a saved
        // copy; without permission it only requests both storage permissions with code 1001.
        onItemClickListener = object : NewEbookAdapter.OnItemClickListener {
            override fun onItemClick(item: EbookData, edit: String?) {
                ebookData = item
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Runtime permission checks exist only from API 23 (M); older versions grant
                    // storage at install, so they go straight to getCount.
                    if (activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 1001
                        )
                    } else {
                        getCount(item)
                    }
                } else {
                    getCount(item)
                }
            }
        }

        // Starts in list mode with an empty classList; callApi fills it when the first page
        // arrives.
        checkLinear()

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Posting to the layout's message queue runs callfirst after onViewCreated has returned
        // rather than during it.
        binding.swipeRefreshLayout.post(object : Runnable {
            override fun run() {
                callfirst()
            }
        })

        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Filters the current page through the adapter and uses the returned match count to
            // swap between the list and the no-data text, e.g. 0 matches shows the text.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (binding.rvEbook.adapter != null) {
                    if (adapter != null) {
                        val k = if (newText != null) adapter.filter(newText) else null
                        if (k!! > 0) {
                            binding.tvNoDataText.visibility = View.GONE
                            binding.rvEbook.visibility = View.VISIBLE
                        } else {
                            binding.tvNoDataText.visibility = View.VISIBLE
                            binding.rvEbook.visibility = View.GONE
                        }
                    }
                }
                return true;
            }
        })

    }

    /**
     * Single entry point for loading a page: shows the refresh spinner and requests page
     * currentIndex with the current subject_id, or only shows a toast when offline.
     */
    private fun callfirst() {
        if (NetworkCheck.isInternetAvailable(activity)) {
            binding.swipeRefreshLayout.isRefreshing = true
            callApi(currentIndex, subject_id)
        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Rebuilds the adapter in grid mode (false flag) with two columns; the list and check data
     * carry over because the same lists are passed in.
     */
    private fun checkGrid() {
        adapter = NewEbookAdapter(classList, activity!!, onItemClickListener, false, scale)
        adapter.check(check)
        var layoutManager = GridLayoutManager(activity, 2)
        binding.rvEbook.layoutManager = layoutManager
        binding.rvEbook.adapter = adapter
    }

    /**
     * Rebuilds the adapter in list mode (true flag) with a vertical LinearLayoutManager over the
     * same data.
     */
    private fun checkLinear() {
        adapter = NewEbookAdapter(classList, activity!!, onItemClickListener, true, scale)
        adapter.check(check)
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvEbook.layoutManager = linearLayoutManager
        binding.rvEbook.adapter = adapter
    }

    /**
     * Loads one page and updates the list, the page label and the no-data text on the main thread;
     * the spinner is turned off on both success and error.
     */
    fun callApi(currentIndex: Int, subject_id: Int) {
        disposable.add(
            getEbookData(currentIndex,subject_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    val jsonobject = JSONObject(response)
                    // A body carrying "status" is treated as a message to show in place of the
                    // list, and the page fields stay as they were.
                    if (jsonobject.has("status")) {
                        val status = jsonobject.getString("status")
                        binding.tvNoDataText.visibility = View.VISIBLE
                        binding.rvEbook.visibility = View.GONE
                        binding.tvNoDataText.text = status
                    } else {
                        Log.d("Success", jsonobject.toString())
                        binding.tvNoDataText.text =
                            getResources().getString(R.string.no_data_text_lms)
                        // For example total_pages 3 with currentIndex 2 shows "2 of 3", while
                        // total_pages 0 shows "0 of 0" whatever index was asked for.
                        totalPages = jsonobject.getInt("total_pages")
                        currentPage = if (totalPages == 0) 0 else currentIndex
                        binding.tvPage.text = currentPage.toString() + " of " + totalPages
                        check.clear()
                        val type = object : TypeToken<ArrayList<EbookData>>() {}.type
                        // check is replaced by the list that Gson parses from the "data" string;
                        // the clear on the line above only empties the previous list.
                        check = gson.fromJson("" + jsonobject.getString("data"), type)
                        // Refilled in place because the adapter was built on this same classList
                        // object.
                        classList.clear()
                        classList.addAll(check)
                        adapter.check(check)
                        if (check.size > 0) {
                            binding.tvNoDataText.visibility = View.GONE
                            binding.rvEbook.visibility = View.VISIBLE
                            adapter.notifyDataSetChanged()
                        } else {
                            binding.tvNoDataText.visibility = View.VISIBLE
                            binding.rvEbook.visibility = View.GONE
                        }
                    }
                    binding.swipeRefreshLayout.isRefreshing = false
                }, { error ->
                    binding.swipeRefreshLayout.isRefreshing = false
                    // The future wraps the VolleyError, so it is taken from the cause
                    (error.cause as? VolleyError)?.let { printErrorMessage(it) }
                    Log.d(
                        "Error", "onErrorResponse: ERROR - " + error.toString() + ".localizedMessage"
                    )
                })
        )
    }

    /**
     * Loads the subject list for the filter dialog; the result is kept in sublist and status and
     * is not shown until the filter button is used.
     */
    fun callSubjectApi() {
        disposable.add(
            getEbookSubjectData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    binding.swipeRefreshLayout.isRefreshing = false
                    val jsonobject = JSONObject(response)
                    if (jsonobject.has("status")) {
                        status = jsonobject.getString("status")
                        binding.tvNoDataText.visibility = View.VISIBLE
                        binding.rvEbook.visibility = View.GONE
                        binding.tvNoDataText.text = status
                    } else {
                        Log.d("response", jsonobject.toString())
                        sublist.clear()
                        val type = object : TypeToken<ArrayList<SubjectDetail>>() {}.type
                        sublist = gson.fromJson("" + jsonobject.getString("subject_details"), type)
                        // An empty subject list leaves the message "No subject list", which the
                        // filter button shows as a toast.
                        status = if (sublist.size > 0) "" else "No subject list"
                    }
                }, { error ->
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Wrapping in Exception and reading cause back gives error.cause, the
                    // VolleyError that the future carried.
                    printErrorMessage(Exception(error.cause).cause as? VolleyError)
                })
        )
    }


    /**
     * Shows a failed request to the user: a "status" message from the response body goes into the
     * no-data text, otherwise a toast is picked by Volley error type; the page label is reset to
     * "0 of 0" in every case.
     */
    private fun printErrorMessage(error: VolleyError?) {
        binding.tvPage.text = "0 of 0"
        var jsonobject: JSONObject? = null
        // A body that does not parse as JSON is only logged, which leaves jsonobject null and
        // leads to the toast branch.
        if (error!!.networkResponse != null) {
            try {
                val value = NetworkResponseRequest.parseToString(error.networkResponse)
                jsonobject = JSONObject(value)
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
            }
        } else {
            // With no network response there is no body, so a JSON object without "status" is
            // built to send control to the toast branch.
            jsonobject = JSONObject()
            jsonobject.put("hello", "hello")
        }
        if (jsonobject != null && jsonobject.has("status")) {
            status = jsonobject.getString("status")
            binding.tvNoDataText.visibility = View.VISIBLE
            binding.rvEbook.visibility = View.GONE
            binding.tvNoDataText.text = status
        } else {
            // ClientError is tested before ServerError because in Volley ClientError is a subclass
            // of ServerError and would otherwise match the server message.
            val message = when (error) {
                is ClientError -> {
                    "Client error...Please try again after sometime!!"
                }
                is NetworkError -> {
                    "Network error...Please check your connection!"
                }
                is ServerError -> {
                    "The server couldn't be found. Please try again after sometime!!"
                }
                is AuthFailureError -> {
                    "Authorization failed...Please check your connection!"
                }
                is ParseError -> {
                    "Parsing error! Please try again after sometime!!"
                }
                is NoConnectionError -> {
                    "No connection error...Please check your connection!"
                }
                is TimeoutError -> {
                    "Connection TimeOut! Please check your internet connection!"
                }
                else -> {
                    null
                }
            }
            // The else branch yields null, so an error type not listed here shows no toast.
            message?.let { toast(it) }

        }
    }


    /**
     * Builds an authorised GET for one page of ten Curriculum ebooks and returns an Observable
     * that emits the response body once the request completes.
     */
    private fun getEbookData(
        currentPage: Int, subject_id: Int
    ): Observable<String?> {
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        // With a subject filter the URL also carries branch, grade and subject ids; without one it
        // sends only the page number and ebook type.
        val url: String = if (subject_id > 0) {
            "https://lms.example/qbox/academic/ebook/" + "?page_size=10" + "&page_no=" + currentPage + "&branch_id=" + branchId + "&grade_id=" + gradeId + "&subject_id=" + subject_id + "&ebook_type=Curriculum"
        } else {
            "https://lms.example/qbox/academic/ebook/" + "?page_size=10" + "&page_no=" + currentIndex + "&ebook_type=Curriculum"
        }
        // The future serves as both the success and the error listener of the request, so the
        // outcome of the call is whatever the future completes with.
        val future: RequestFuture<String> = RequestFuture.newFuture()
        val request: StringRequest = object : StringRequest(url, future, future) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                // The token from shared preferences, "" when absent, is sent as a Bearer
                // Authorization header.
                headers["Authorization"] = "Bearer $preferences"
                return headers
            }
        }
        // Long initial timeout, the default retry count and a backoff multiplier of 1.0, so a
        // retry waits no longer than the first attempt.
        request.retryPolicy = DefaultRetryPolicy(
            600000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f
        )
        // One request queue is shared by all calls while the view exists.
        requestQueue().add(request)
        // fromFuture blocks an io thread until Volley completes the future, and emits its result
        // or error to the subscriber.
        return Observable.fromFuture(
            future, 600000, TimeUnit.SECONDS, Schedulers.io()
        )
    }

    /**
     * Same request pattern as getEbookData but for the Curriculum subject list; it takes no page
     * or filter arguments.
     */
    private fun getEbookSubjectData(): Observable<String?> {
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        val future: RequestFuture<String> = RequestFuture.newFuture()
        val request: StringRequest = object : StringRequest(
            "https://lms.example/qbox/academic/ebook_subjects/?ebook_type=Curriculum", future, future
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $preferences"
                return headers
            }
        }
        request.retryPolicy = DefaultRetryPolicy(
            600000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f
        )
        requestQueue().add(request)
        return Observable.fromFuture(
            future, 600000, TimeUnit.SECONDS, Schedulers.io()
        )
    }


    private fun getCount(item: EbookData) {
        // Counts stored rows of type "circular" for this book and user; defaultIfEmpty(0) makes an
        // empty source count as not stored.
        disposable.add(
            databaseClient.studentDaoFile()
                .getCount(item.id, userid, "circular").defaultIfEmpty(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ c ->
                    if (c > 0) {
                        // A stored copy exists, so the saved file is opened without asking online
                        // or offline.
                        getSingleData(item)
                    } else {
                        openViewPdfBottomSheetFragment()
                    }
                }, { error ->
                    Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show()
                })
        )
    }

    /**
     * Reads the saved Room record for this book and user and opens its path in the PDF activity; a
     * failed read shows its message as a toast.
     */
    private fun getSingleData(item: EbookData) {
        val mDisposable =
            databaseClient.studentDaoFile().getStudentFile(item.id, userid, "circular")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ ebookModel: RoomEbookModel ->
                    val filepath = File(ebookModel.path)
                    filepath(filepath.path)
                }, { error -> Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show() })
        disposable.add(mDisposable)
    }

    /**
     * Opens NewPdfActivity for a local file, passed under the "path" extra.
     */
    private fun filepath(path: String) {
        val intent = Intent(activity, NewPdfActivity::class.java)
        intent.putExtra("path", path)
        startActivity(intent)
    }

    /**
     * Handles the layout toggles, the filter button and the four paging buttons; every paging
     * change goes through callfirst.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_list -> {
                // The current mode is read from the icon: comparing drawable constant states tells
                // whether the list icon now shows its selected image.
                if (binding.ivList.drawable.constantState == ContextCompat.getDrawable(
                        activity!!, R.drawable.list_selected
                    )!!.constantState
                ) {
                    binding.ivList.setImageResource(R.drawable.list_unselected)
                    binding.ivGrid.setImageResource(R.drawable.grid_selected)
                    checkGrid()
                } else {
                    binding.ivList.setImageResource(R.drawable.list_selected)
                    binding.ivGrid.setImageResource(R.drawable.grid_unselected)
                    checkLinear()
                }
            }
            // Mirror of the list toggle: a selected grid icon switches to list mode, anything else
            // switches to grid mode.
            R.id.ll_grid -> {
                if (binding.ivGrid.drawable.constantState == ContextCompat.getDrawable(
                        activity!!, R.drawable.grid_selected
                    )!!.constantState
                ) {
                    binding.ivGrid.setImageResource(R.drawable.grid_unselected)
                    binding.ivList.setImageResource(R.drawable.list_selected)
                    checkLinear()
                } else {
                    binding.ivGrid.setImageResource(R.drawable.grid_selected)
                    binding.ivList.setImageResource(R.drawable.list_unselected)
                    checkGrid()
                }
            }
            // The filter opens only after subjects have loaded; otherwise the toast shows status,
            // or a default message when status is "".
            R.id.iv_filter ->
                if (sublist.size > 0) {
                    openFilter()
                } else {
                    Toast.makeText(activity,
                        if (status != "") status else "We have not yet received payment from you.",
                        Toast.LENGTH_SHORT).show()
                }
            // First and previous need currentIndex above 1; on page 1 they only report the shown
            // page number.
            R.id.iv_firstindex -> {
                if (currentIndex > 1) {
                    currentIndex = 1
                    callfirst()
                } else {
                    toast("Current page is $currentPage")
                }
            }
            R.id.iv_previousindex -> {
                if (currentIndex > 1) {
                    currentIndex -= 1
                    callfirst()
                } else {
                    toast("Current page is $currentPage")
                }
            }
            R.id.iv_nextindex -> {
                // Next and last need currentIndex below totalPages, e.g. index 5 of 5 only shows a
                // toast, while index 2 of 5 moves to 3 or to 5.
                if (currentIndex < totalPages) {
                    currentIndex += 1
                    callfirst()
                } else {
                    toast("Total pages is equal to current page")
                }
            }
            R.id.iv_lastindex -> {
                if (currentIndex < totalPages) {
                    currentIndex = totalPages
                    callfirst()
                } else {
                    toast("Total pages is equal to current page")
                }
            }
        }
    }


    /**
     * Bottom dialog at full width offering to view the tapped book online or to download it for
     * offline use.
     */
    private fun openViewPdfBottomSheetFragment() {
        val pdfViewBottomSheetBinding =
            FragmentEbookViewPdfBottomSheetBinding.inflate(layoutInflater)
        val dialog = Dialog(activity!!, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(null)
        dialog.setContentView(pdfViewBottomSheetBinding.root)
        val layoutParams = dialog.window!!.attributes
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        layoutParams.gravity = Gravity.BOTTOM
        dialog.show()

        // View online re-checks storage permission, dismisses the dialog and opens the remote file
        // URL without saving anything.
        pdfViewBottomSheetBinding.viewOnline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 1001
                        )
                    } else {
                        openPdfViewActivity(ebookData)
                    }
                } else {
                    openPdfViewActivity(ebookData)
                }
            }
        })
        // Download checks permission, then free space through checkSize, which starts the
        // download.
        pdfViewBottomSheetBinding.viewOffline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 1001
                        )
                    } else {
                        checkSize(ebookData)
                    }
                } else {
                    checkSize(ebookData)
                }
            }
        })
    }

    /**
     * Bottom dialog covering half the screen height that lists subjects for single selection; Done
     * resets paging and reloads with the chosen subject_id.
     */
    private fun openFilter() {
        val subBinding = DialogSubjectBinding.inflate(layoutInflater)
        val mBottomSheetDialog = Dialog(activity!!, R.style.DialogSlideAnim)
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBottomSheetDialog.window!!.setBackgroundDrawable(null)
        mBottomSheetDialog.setContentView(subBinding.root)
        val layoutParams = mBottomSheetDialog.window!!.attributes
        layoutParams.copyFrom(mBottomSheetDialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Half the display height in pixels, e.g. 1920 px gives a 960 px dialog.
        layoutParams.height = displayMetrics.heightPixels / 2
        mBottomSheetDialog.window!!.attributes = layoutParams
        layoutParams.gravity = Gravity.BOTTOM
        mBottomSheetDialog.show()
        subject_listener = object : EbookSubjectAdapter.OnItemClickListener {
            override fun onItemClick(item: SubjectDetail, i: Int) {
                // Clears every other subject while the tapped one keeps its old flag; the toggle
                // below then flips it, so tapping a selected subject deselects it and sets
                // subject_id to 0, and tapping another selects only that one.
                for (p in sublist) {
                    p.isSelect = p.id == item.id && item.isSelect
                }
                item.isSelect = !item.isSelect
                subject_id = if (item.isSelect) item.id else 0
                sublist[i] = item
                sub_adapter.notifyDataSetChanged()
            }
        }
        checksubjectAdapter(subBinding, sublist)
        subBinding.btnDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A new filter always starts again from page 1.
                currentIndex = 1
                currentPage = 0
                mBottomSheetDialog.dismiss()
                callfirst()
            }
        })

    }

    /**
     * Shows the subject list when sublist has items and the no-data text otherwise;
     * subject_listener must be assigned before this runs because the adapter takes it.
     */
    private fun checksubjectAdapter(
        subBinding: DialogSubjectBinding, sublist: ArrayList<SubjectDetail>
    ) {
        if (sublist.size > 0) {
            subBinding.rvSubjectList.visibility = View.VISIBLE
            subBinding.tvNoDataText.visibility = View.GONE
            sub_adapter = EbookSubjectAdapter(activity!!, subject_listener, sublist)
            val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            subBinding.rvSubjectList.layoutManager = mLayoutManager
            subBinding.rvSubjectList.adapter = sub_adapter
        } else {
            subBinding.rvSubjectList.visibility = View.GONE
            subBinding.tvNoDataText.visibility = View.VISIBLE
        }
    }

    /**
     * Works out free external storage in whole MiB and starts the download only when at least 1
     * MiB is free, showing a progress dialog first.
     */
    private fun checkSize(tabData: EbookData) {
        val path = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        // From API 18 (JELLY_BEAN_MR2) the long getters are used; older versions only have the int
        // ones.
        var blockSize: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            stat.blockSizeLong
        } else {
            stat.blockSize.toLong()
        }
        var availableBlocks: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            stat.availableBlocksLong
        } else {
            stat.availableBlocks.toLong()
        }
        // Integer division in MiB, e.g. 1000 free blocks of 4096 bytes gives 4,096,000 / 1,048,576
        // = 3; under 1 MiB gives 0 and the "No storage" toast.
        val size = availableBlocks * blockSize / (1024 * 1024)
        if (size > 0) {
            try {
                Constant.showProgressDialog(activity, "Please wait")
                getFileSize(tabData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(activity, "No storage", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Downloads the book, writes the bytes to a file named after the last URL segment, opens it,
     * then records it in Room so later taps open the saved copy; any failure inside is only
     * printed.
     */
    private fun getFileSize(ebookData: EbookData) {
        val mdisposable = downloadfile(ebookData)
        disposable.add(mdisposable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response: ByteArray ->
                Constant.hideProgressDialog()
                try {
                    // Takes the text after the last "/", e.g. ".../books/math.pdf" gives
                    // "math.pdf"; with no "/" the index is -1 + 1 = 0 and the whole string is
                    // used.
                    val fileend = ebookData.ebookFileType!!.lastIndexOf("/") + 1
                    val filetype = ebookData.ebookFileType!!.substring(fileend)
                    val filepath = Constant.getFile(activity, filetype)
                    val fileOutputStream: OutputStream = FileOutputStream(filepath)
                    fileOutputStream.write(response)
                    fileOutputStream.close()
                    filepath(filepath.path)
                    // The record uses type "circular" and the current userid, the same keys
                    // getCount and getSingleData search by.
                    val ebookModel = RoomEbookModel()
                    ebookModel.eid = ebookData.id
                    ebookModel.ebook_name = ebookData.ebookName
                    ebookModel.ebook_description = ebookData.ebookDescription
                    ebookModel.subject_name = ebookData.subject!!.subjectName
                    ebookModel.userid = userid
                    ebookModel.path = filepath.path
                    ebookModel.type = "circular"
                    ebookModel.thumbnail = ebookData.ebook_thumbnail
                    val addedBy = ebookData.addedBy
                    // Uses the uploader's first name when it is non-empty, else the username, and
                    // "No User" when there is no uploader.
                    val userName = if (addedBy != null) {
                        if (addedBy.firstName.length > 0) {
                            addedBy.firstName
                        } else {
                            addedBy.username
                        }
                    } else {
                        "No User"
                    }
                    ebookModel.username = userName
                    insertroomdb(ebookModel)
                } catch (e: Exception) {
                    println("Exception: $e")
                }
            }, { error ->
                Constant.hideProgressDialog()
                Toast.makeText(activity, "Error - $error", Toast.LENGTH_SHORT).show()
                Log.d("Error", "onErrorResponse: ERROR - $error")
            }))
    }

    /**
     * Saves the download record on an io thread and reports success or the error message as a
     * toast.
     */
    private fun insertroomdb(ebookModel: RoomEbookModel) {
        val mlessondisposable =
            databaseClient.studentDaoFile().insertFile(ebookModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Toast.makeText(activity, "Downloaded Successfully", Toast.LENGTH_SHORT).show()
                }) { error: Throwable ->
                    Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show()
                }
        disposable.add(mlessondisposable)
    }

    /**
     * Fetches the book URL as a byte array through the shared queue, using the same
     * future-to-Observable pattern as the API calls.
     */
    private fun downloadfile(filepath: EbookData): Observable<ByteArray> {
        val future: RequestFuture<ByteArray> = RequestFuture.newFuture()
        val request = InputStreamVolleyRequest(
            Request.Method.GET, filepath.ebookFileType, future, future, null
        )
        request.retryPolicy = DefaultRetryPolicy(
            600000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f
        )
        requestQueue().add(request)

        return Observable.fromFuture(
            future, 600000, TimeUnit.SECONDS, Schedulers.io()
        )
    }

    /**
     * Stops pending Volley work and ends every Rx subscription, so no callback touches the binding
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field makes requestQueue build a new queue if the view is created again.
        volleyQueue?.stop()
        volleyQueue = null
        if (!disposable.isDisposed()) {
            disposable.dispose();
            StudentDatabase.destroyInstanc();
        }
    }

    /**
     * Swipe-to-refresh reloads the current page with the current filter; an exception from the
     * reload is logged rather than thrown.
     */
    override fun onRefresh() {
        try {
            callfirst()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == 1001 && permissions.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    /**
     * Unlike filepath, which passes a local file under "path", this passes the remote
     * ebookFileType under "url".
     */
    private fun openPdfViewActivity(ebookData: EbookData) {
        val intent = Intent(activity, NewPdfActivity::class.java)
        intent.putExtra("url", ebookData.ebookFileType)
        startActivity(intent)
    }

}
