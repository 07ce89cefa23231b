/*
 * Shows a paged list of general ebooks fetched from a remote service. The list can be filtered by
 * subject, switched between list and grid layouts, and each book opens either online or from a
 * downloaded copy. Each network call is a Volley request wrapped as an RxJava Observable through a
 * RequestFuture, and all of them share one lazily created queue. Every subscription goes into a
 * CompositeDisposable that is disposed with the view. The pagination buttons and the subject
 * filter only change currentIndex and subject_id and then call callfirst. Tapping a book checks
 * Room for a saved copy for this user: a saved copy opens its stored path, otherwise the user can
 * view online or download, which writes the file, opens it and records it in Room.
 */
package com.k12.postman.ebooknewui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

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
import com.k12.postman.adapter.NewEbookAdapter.OnItemClickListener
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
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

@Suppress(
    "UNREACHABLE_CODE",
    "DEPRECATED_IDENTITY_EQUALS",
    "MemberVisibilityCanBePrivate",
    "DEPRECATION"
)
/**
 * Acts as its own click listener for the layout toggles, the pagination arrows and the filter
 * icon, and as the swipe-to-refresh listener, which reloads the current page.
 */
class NewEbooksFragement : Fragment(), View.OnClickListener, OnRefreshListener {

    /**
     * One-based page number to request next; the pagination buttons keep it between 1 and
     * totalPages before calling callfirst.
     */
    private var currentIndex = 1
    /**
     * Page count from the last successful ebook response; it stays 0 until one arrives, so next
     * and last only show a toast until then.
     */
    private var totalPages = 0
    /**
     * Page number last shown in the "x of y" label, set to 0 when the server reports no pages.
     */
    private var currentPage = 0
    private var userid: String? = null
    /**
     * Backing list handed to NewEbookAdapter; callApi clears and refills it in place, so the
     * adapter keeps its reference across pages.
     */
    private lateinit var classList: ArrayList<EbookData>
    /**
     * Items of the most recent page as parsed by Gson; callApi replaces this list on every
     * success, and it is passed to the adapter through adapter.check.
     */
    private lateinit var check: ArrayList<EbookData>
    private lateinit var sublist: ArrayList<SubjectDetail>
    private lateinit var sub_adapter: EbookSubjectAdapter
    private lateinit var binding: FragmentNewEbooksFragementBinding
    private var gradeId: String? = null
    private var branchId: String? = null
    private lateinit var displayMetrics: DisplayMetrics
    /**
     * Screen density, used to turn dp sizes into pixels for the icons and passed to the adapter.
     */
    var scale = 0f
    private lateinit var adapter: NewEbookAdapter
    /**
     * Message shown when the filter icon is tapped with no subjects loaded; set from the subject
     * response or from a server "status" error.
     */
    private var status = ""
    private lateinit var onItemClickListener: OnItemClickListener
    private lateinit var subject_listener: com.k12.postman.adapter.EbookSubjectAdapter.OnItemClickListener
    /**
     * Selected subject id for filtering, where 0 means no filter and sends the unfiltered request.
     */
    private var subject_id = 0
    /**
     * Book last tapped in the list, read later by the bottom sheet buttons to open or download it.
     */
    private lateinit var ebookData: EbookData
    private lateinit var disposable: CompositeDisposable

    private lateinit var databaseClient: StudentDatabase

    private lateinit var gson: Gson

    /**
     * Single Volley queue reused by every request in this fragment; it is stopped and cleared in
     * onDestroy.
     */
    private var sharedQueue: RequestQueue? = null

    /**
     * Creates the queue on first use only, so later requests reuse the same worker threads.
     */
    private fun obtainQueue(): RequestQueue =
        sharedQueue ?: Volley.newRequestQueue(activity).also { sharedQueue = it }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets AppCompat inflate vector drawables from resources in compat contexts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            NewEbooksFragement().apply {
                // Stores the given value under "param1" in the fragment arguments.
                val args = Bundle()
                args.putString("param1", param1)
                arguments = args
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewEbooksFragementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = CompositeDisposable()
        // All screen state is rebuilt here on every view creation, including a new
        // CompositeDisposable, because onDestroyView disposes the previous one.
        databaseClient = StudentDatabase.getDatabase(activity)
        gson = Gson()
        displayMetrics = DisplayMetrics()
        gradeId = PreferenceManager.getDefaultSharedPreferences(activity).getString("Grade", "");
        branchId = PreferenceManager.getDefaultSharedPreferences(activity).getString("branchId", "");
        userid = PreferenceManager.getDefaultSharedPreferences(activity).getString("userid", "");
        // Fills displayMetrics so that scale and the filter dialog height in openFilter can use
        // the screen size.
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        // A single LayoutParams instance is assigned to all six icons, so the margins added below
        // also apply to ivList and ivGrid, which hold the same object.
        var params = LinearLayout.LayoutParams((15 * scale).toInt(), (15 * scale).toInt())
        binding.ivList.layoutParams = params
        binding.ivGrid.layoutParams = params
        params.leftMargin = (10 * scale).toInt()
        params.topMargin = (10 * scale).toInt()
        params.bottomMargin = (10 * scale).toInt()
        binding.ivFirstindex.layoutParams = params
        binding.ivLastindex.layoutParams = params
        binding.ivNextindex.layoutParams = params
        binding.ivPreviousindex.layoutParams = params
        binding.llList.setOnClickListener(this)
        binding.llGrid.setOnClickListener(this)
        binding.ivFirstindex.setOnClickListener(this)
        binding.ivPreviousindex.setOnClickListener(this)
        binding.ivNextindex.setOnClickListener(this)
        binding.ivLastindex.setOnClickListener(this)
        binding.ivFilter.setOnClickListener(this)
        classList = ArrayList()
        sublist = ArrayList()
        check = ArrayList()
        // The subject list is fetched once, when the view is created; the filter dialog later
        // reads whatever sublist holds.
        if (NetworkCheck.isInternetAvailable(activity)) {
            binding.swipeRefreshLayout.isRefreshing = true
            callSubjectApi()
        } else
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show();
        // This listener must be assigned before checkLinear, which passes it into the adapter.
        onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(item: EbookData, edit: String?) {
                ebookData = item
                // From Android M on, storage permission is checked at runtime; without it the
                // request dialog is shown and the tap does nothing more.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            1001
                        )
                    } else {
                        // Permission is already granted, so the book goes straight to the
                        // saved-copy lookup.
                        getCount(item)
                    }
                } else {
                    getCount(item)
                }
            }
        }
        // The list adapter is created here, before the first page is requested, so the adapter
        // already exists when callApi's success handler calls it.
        checkLinear()
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Posting to the refresh layout delays the first load until the view is laid out, so the
        // refresh spinner can show.
        binding.swipeRefreshLayout.post(object : Runnable {
            override fun run() {
                callfirst()
            }
        }
        )

        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }

            // Filters only the items already loaded for the current page, with no new request;
            // adapter.filter returns the number of matches, and 0 matches swaps the list for the
            // no-data text.
            override fun onQueryTextChange(newText: String): Boolean {
                if (binding.rvEbook.adapter == null || adapter == null) return true
                val integer: Int = adapter.filter(newText)
                if (integer > 0) {
                    binding.tvNoDataText.visibility = View.GONE
                    binding.rvEbook.visibility = View.VISIBLE
                } else {
                    binding.tvNoDataText.visibility = View.VISIBLE
                    binding.rvEbook.visibility = View.GONE
                }
                return true
            }
        })
    }

    /**
     * Single entry point for loading ebooks, used by the first load, refresh, pagination and the
     * filter dialog; it always requests currentIndex with the current subject_id.
     */
    private fun callfirst() {
        if (NetworkCheck.isInternetAvailable(activity)) {
            binding.swipeRefreshLayout.isRefreshing = true
            callApi(currentIndex, subject_id)
        } else
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new adapter over the same classList and check with a two-column grid; the false
     * flag selects the grid item style in NewEbookAdapter.
     */
    private fun checkGrid() {
        adapter = NewEbookAdapter(
            classList, activity
                ?: throw NullPointerException(), onItemClickListener, false, scale
        )
        adapter.check(check)
        val layoutManager = GridLayoutManager(activity, 2)
        binding.rvEbook.layoutManager = layoutManager
        binding.rvEbook.adapter = adapter
    }

    /**
     * Same as checkGrid but vertical, with true selecting the list item style; each toggle
     * replaces the adapter, so layout changes keep the loaded page.
     */
    private fun checkLinear() {
        adapter = NewEbookAdapter(
            classList, activity
                ?: throw NullPointerException(), onItemClickListener, true, scale
        )
        adapter.check(check)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvEbook.layoutManager = layoutManager
        binding.rvEbook.adapter = adapter
    }

    /**
     * The currentPage parameter shadows the field, so the field is reached through
     * this@NewEbooksFragement below.
     */
    fun callApi(currentPage: Int, subject_id: Int) {

        // getEbookData blocks on an io thread until Volley answers, and results come back on the
        // main thread so the views can be updated.
        disposable.add(getEbookData(currentPage, subject_id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer<String> { s ->
                    val obj = JSONObject(s)
                    Log.d("Success", obj.toString())
                    // A "status" key in a successful response holds an error message from the
                    // server, which replaces the list.
                    if (obj.has("status")) {
                        val error = obj.getString("status")
                        binding.tvNoDataText.visibility = View.VISIBLE
                        binding.rvEbook.visibility = View.GONE
                        binding.tvNoDataText.text = error
                    } else {
                        binding.tvNoDataText.text =
                            resources.getString(R.string.no_data_text_lms)
                        // Example: total_pages 0 forces the label to "0 of 0", while total_pages 5
                        // for request 2 shows "2 of 5".
                        totalPages = obj.getInt("total_pages")
                        this@NewEbooksFragement.currentPage =
                            if (totalPages == 0) 0 else currentPage
                        binding.tvPage.text = "" + this@NewEbooksFragement.currentPage +
                                " of " + totalPages
                        check.clear()
                        val getResponse = object : TypeToken<ArrayList<EbookData>>() {}.type
                        // The "data" field is read as a string and parsed by Gson into a new list,
                        // replacing the cleared one.
                        check = gson.fromJson("" + obj.getString("data"), getResponse)
                        classList.clear()
                        classList.addAll(check)
                        adapter.check(check)
                        // Visibility and notifyDataSetChanged follow the size of the new page, and
                        // an empty page shows the no-data text.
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
                }, Consumer<Throwable> { throwable ->
                    if (throwable.cause is VolleyError) {
                        // The refresh spinner is reset only while the fragment is still attached.
                        if (this@NewEbooksFragement.isAdded) {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                        val error = throwable.cause as VolleyError?
                        printErrorMessage(error!!)
                        Log.d(
                            "Error",
                            "onErrorResponse: ERROR - $throwable.localizedMessage"
                        )
                    }
                }
            ))
    }

    /**
     * Loads the subject list used by the filter dialog; it only fills sublist and status, and the
     * dialog reads them when the filter icon is tapped.
     */
    fun callSubjectApi() {
        disposable.add(getEbookSubjectData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer<String> { s ->
                binding.swipeRefreshLayout.isRefreshing = false
                val obj = JSONObject(s)
                if (obj.has("status"))
                    // An error message from the server is stored so the filter icon can show it
                    // instead of opening the dialog.
                    status = obj.getString("status")
                else {
                    Log.d("response", obj.toString())
                    // The value is discarded, but getString throws when "response" is missing,
                    // which sends control to the error consumer before sublist is cleared.
                    obj.getString("response")
                    sublist.clear()
                    val getResponse = object : TypeToken<ArrayList<SubjectDetail>>() {}.type
                    sublist = gson.fromJson("" + obj.getString("subject_details"), getResponse)
                    // An empty subject list keeps the filter closed and shows "No subject list"
                    // when the icon is tapped.
                    status = if (sublist.size > 0) "" else "No subject list"
                }
            }, Consumer<Throwable> {throwable ->
                if (throwable.cause is VolleyError) {
                    if (this@NewEbooksFragement.isAdded) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    val error = throwable.cause as VolleyError?
                    printErrorMessage(error!!)
                    Log.d(
                        "Error",
                        "onErrorResponse: ERROR - $throwable.localizedMessage"
                    )
                }
            }))
    }

    /**
     * Turns a failed request into a message: a server-sent "status" field is shown in place of the
     * list, otherwise the Volley error type picks a fixed message for a toast.
     */
    private fun printErrorMessage(error: VolleyError) {
        // Any failure resets the page label, although totalPages and currentIndex keep their
        // previous values.
        binding.tvPage.text = "0 of 0"
        var obj: JSONObject
        if (error.networkResponse != null)
            obj = try {
                JSONObject(
                    NetworkResponseRequest.parseToString(error.networkResponse)
                )
            } catch (e: JSONException) {
                JSONObject()
            }
        else {
            // With no HTTP response body there can be no "status" field, so the checks fall
            // through to the error types.
            obj = JSONObject()
            obj.put("hello", "hello");
        }
        var errorMessage: String? = null
        if (obj.has("status")) {
            status = obj.getString("status")
            binding.tvNoDataText.visibility = View.VISIBLE
            binding.rvEbook.visibility = View.GONE
            binding.tvNoDataText.text = status
            errorMessage = status
        } else if (error is ClientError) {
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
        // If no branch matched, errorMessage stays null and the elvis operator throws
        // NullPointerException instead of showing a toast.
        errorMessage?.let { toast(this, it) } ?: throw NullPointerException()
    }

    /**
     * Requests one page of ten general ebooks with a bearer token from preferences; a positive
     * subject_id adds branch, grade and subject filters to the query, and otherwise only the page
     * number is sent.
     */
    private fun getEbookData(currentPage: Int, subject_id: Int): Observable<String> {
        val token = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("token", "")
        val futureRequest = RequestFuture.newFuture<String>()
        val strreq = object : StringRequest(
            Method.GET, if (subject_id > 0) "https://lms.example/qbox/academic/ebook/?page_size=10&page_no=$currentPage&branch_id=$branchId&grade_id=$gradeId&subject_id=$subject_id&ebook_type=General" else "https://lms.example/qbox/academic/ebook/?page_size=10&page_no=$currentPage&ebook_type=General",
            futureRequest, futureRequest
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["Authorization"] = "Bearer $token"
                return params
            }
        }

        // The initial socket timeout is 10 × 60000 ms, which is ten minutes, with Volley's default
        // retry count and backoff.
        strreq.retryPolicy = DefaultRetryPolicy(
            (10 * 60000).toInt(),
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        val requestQueue =
            obtainQueue()
        requestQueue.add(strreq)
        // The Observable waits on the future, which completes when the queued request delivers its
        // response or error.
        return Observable.fromFuture(
            futureRequest, (10 * 60000).toLong(), TimeUnit.SECONDS, Schedulers.io()
        )
    }

    /**
     * Same request pattern as getEbookData, fetching the list of subjects that have general
     * ebooks.
     */
    private fun getEbookSubjectData(): Observable<String> {
        val token = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("token", "")
        val futureRequest = RequestFuture.newFuture<String>()
        val strreq = object : StringRequest(
            Method.GET,
            "https://lms.example/qbox/academic/ebook_subjects/?ebook_type=General", futureRequest, futureRequest
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["Authorization"] = "Bearer $token"
                return params
            }
        }

        strreq.retryPolicy = DefaultRetryPolicy(
            (10 * 60000).toInt(),
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        val requestQueue =
            obtainQueue()
        requestQueue.add(strreq)
        return Observable.fromFuture(
            futureRequest, (10 * 60000).toLong(), TimeUnit.SECONDS, Schedulers.io()
        )
    }

    /**
     * Counts saved copies of this book for this user with type "ebook"; defaultIfEmpty(0) treats
     * an empty result as no copy.
     */
    private fun getCount(item: EbookData) {
        disposable.add(databaseClient.studentDaoFile()
            .getCount(item.id,userid,"ebook").defaultIfEmpty(0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer<Int> { s ->
                    if (s > 0) {
                        // A saved copy exists, so its stored path is opened without any network
                        // access.
                        getSingleData(item)
                    } else {
                        // No saved copy, so the user chooses between viewing online and
                        // downloading.
                        openViewPdfBottomSheetFragment()
                    }
                }, Consumer<Throwable> { throwable ->
                    Toast.makeText(activity, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            ))
    }

    /**
     * Loads the saved record for the book and opens the file path stored in it.
     */
    private fun getSingleData(item: EbookData) {
        disposable.add(databaseClient.studentDaoFile()
            .getStudentFile(item.id,userid,"ebook")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer<RoomEbookModel> { s ->
                val file: File = File(s.path)
                filepath(file.path)
            }, Consumer<Throwable> { throwable ->
                Toast.makeText(activity, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
            }
            ))
    }

    /**
     * Opens the viewer on a local file, passed under the "path" extra.
     */
    private fun filepath(filepath: String?) {

        val intent = Intent(activity, NewPdfActivity::class.java)
        intent.putExtra("path", filepath)
        startActivity(intent)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_list -> {
                // Drawables loaded from the same resource share a ConstantState, so equality shows
                // whether the list icon currently shows its selected image.
                val constant: Drawable.ConstantState? =
                    binding.ivList.drawable.constantState
                val constant2: Drawable.ConstantState? =
                    ContextCompat.getDrawable(
                        activity?: throw NullPointerException(), R.drawable.list_selected
                    )!!.constantState
                // Tapping list while list is selected switches to grid, so each tap toggles the
                // layout and keeps both icons in sync.
                if (constant == constant2) {
                    binding.ivList.setImageResource(R.drawable.list_unselected)
                    binding.ivGrid.setImageResource(R.drawable.grid_selected)
                    checkGrid()
                } else {
                    binding.ivList.setImageResource(R.drawable.list_selected)
                    binding.ivGrid.setImageResource(R.drawable.grid_unselected)
                    checkLinear()
                }
            }
            R.id.ll_grid -> {
                val constant: Drawable.ConstantState? =
                    binding.ivGrid.drawable.constantState
                val constant2: Drawable.ConstantState? =
                    ContextCompat.getDrawable(
                        activity ?: throw NullPointerException(), R.drawable.grid_selected
                    )!!.constantState
                // Mirror of the list toggle: tapping grid while grid is selected goes back to the
                // linear layout.
                if (constant == constant2) {
                    binding.ivGrid.setImageResource(R.drawable.grid_unselected)
                    binding.ivList.setImageResource(R.drawable.list_selected)
                    checkLinear()
                } else {
                    binding.ivGrid.setImageResource(R.drawable.grid_selected)
                    binding.ivList.setImageResource(R.drawable.list_unselected)
                    checkGrid()
                }
            }
            // Example with totalPages 5: from page 2, last jumps to 5; on page 5 only the toast is
            // shown.
            R.id.iv_lastindex -> {
                if (currentIndex < totalPages) {
                    currentIndex = totalPages
                    callfirst()
                } else toast(this, "Total pages is equal to current page")
            }
            R.id.iv_firstindex -> {
                if (currentIndex > 1) {
                    currentIndex = 1
                    callfirst()
                } else toast(this, "Current page is 1")
            }
            R.id.iv_nextindex -> {
                // Next stops at totalPages; when totalPages is still 0 before any load, the toast
                // is shown.
                if (currentIndex < totalPages) {
                    currentIndex++
                    callfirst()
                } else toast(this, "Total pages is equal to current page")
            }
            R.id.iv_previousindex -> {
                // Previous and first never go below page 1.
                if (currentIndex > 1) {
                    currentIndex--
                    callfirst()
                } else toast(this, "Current page is 1")
            }
            R.id.iv_filter -> {
                // The filter opens only when subjects have loaded; otherwise status holds the
                // reason to show.
                if (sublist.size > 0)
                    openFilter()
                else
                    Toast.makeText(activity, status, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Bottom dialog offering to view the tapped book online or download it; both buttons act on
     * the ebookData field, not a parameter.
     */
    private fun openViewPdfBottomSheetFragment() {

        val binding = FragmentEbookViewPdfBottomSheetBinding.inflate(layoutInflater)
        // Without an attached activity no dialog is created, and the window access below fails.
        val alertDialog = activity?.let { Dialog(it, R.style.DialogSlideAnim) }

        alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog?.window?.setBackgroundDrawable(null)
        alertDialog?.setContentView(binding.root)
        // The window's own attributes object, so the gravity set after applying still takes effect
        val lp = alertDialog?.window!!.attributes
        lp.copyFrom(alertDialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        alertDialog.window!!.attributes = lp
        lp.gravity = Gravity.BOTTOM
        alertDialog.show()

        binding.viewOnline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                alertDialog.dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            1001
                        )
                    } else {
                        // Online viewing hands the remote file address to the viewer without
                        // saving anything.
                        openPdfViewActivity(ebookData)

                    }
                } else {
                    openPdfViewActivity(ebookData)
                }
            }

        })

        binding.viewOffline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                alertDialog.dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            1001
                        )
                    } else {
                        // Offline viewing checks free space and then downloads, saves and records
                        // the file.
                        checkSize(ebookData)
                    }
                } else {
                    checkSize(ebookData)
                }
            }
        })
    }

    /**
     * Half-screen bottom dialog listing subjects; selecting one sets subject_id, and Done reloads
     * from page 1 with that filter.
     */
    private fun openFilter() {
        val binding = DialogSubjectBinding.inflate(layoutInflater)
        val alertDialog = activity?.let { Dialog(it, R.style.DialogSlideAnim) }

        alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog?.window?.setBackgroundDrawable(null)
        alertDialog?.setContentView(binding.root)
        val lp = alertDialog?.window!!.attributes
        lp.copyFrom(alertDialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = displayMetrics.heightPixels/2
        alertDialog.window!!.attributes = lp
        lp.gravity = Gravity.BOTTOM
        alertDialog.show()

        subject_listener = object : com.k12.postman.adapter.EbookSubjectAdapter.OnItemClickListener {
            // The loop clears every subject except a tapped one that was already selected, then
            // the toggle flips the tapped one: tapping an unselected subject selects only it and
            // sets subject_id to its id, while tapping the selected one clears it and sets
            // subject_id back to 0.
            override fun onItemClick(item: SubjectDetail, position: Int) {
                for (i in sublist) {
                    i.isSelect = (i.id == item.id && item.isSelect)
                }
                item.isSelect = !item.isSelect
                subject_id =
                    if (item.isSelect) item.id else 0
                sublist[position] = item
                sub_adapter.notifyDataSetChanged()
            }
        }

        checksubjectAdapter(binding, sublist)
        binding.btnDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A new filter can have fewer pages, so paging restarts from the first page before
                // the reload.
                currentIndex = 1
                currentPage = 0
                alertDialog.dismiss()
                callfirst()
            }
        })
    }

    /**
     * Builds the subject adapter over the shared sublist with subject_listener, which must be
     * assigned before this call; an empty list shows the no-data text instead.
     */
    private fun checksubjectAdapter(subBinding: DialogSubjectBinding, sublist: ArrayList<SubjectDetail>) {
        if (sublist.size > 0) {
            subBinding.rvSubjectList.visibility = View.VISIBLE
            subBinding.tvNoDataText.visibility = View.GONE
            sub_adapter = EbookSubjectAdapter(
                activity ?: throw NullPointerException(), subject_listener, sublist
            )
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            subBinding.rvSubjectList.layoutManager = layoutManager
            subBinding.rvSubjectList.adapter = sub_adapter
        } else {
            subBinding.rvSubjectList.visibility = View.GONE
            subBinding.tvNoDataText.visibility = View.VISIBLE
        }
    }

    private fun checkSize(ebookData: EbookData) {
        // Free space is measured on the primary external storage as block size times available
        // blocks.
        val root = Environment.getExternalStorageDirectory()
        val statFs = StatFs(root.path)
        val blockSize: Long
        val availableBlocks: Long
        // The long-valued StatFs getters exist from JELLY_BEAN_MR2 on; older versions use the int
        // versions widened to Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.blockSizeLong
            availableBlocks = statFs.availableBlocksLong
        } else {
            blockSize = statFs.blockSize.toLong()
            availableBlocks = statFs.availableBlocks.toLong()
        }
        // Free space in MB
        if ((blockSize * availableBlocks) / 1048576 > 0) {
            try {
                // The progress dialog stays up until the download either succeeds or fails, where
                // hideProgressDialog is called.
                Constant.showProgressDialog(activity, "Please wait")
                getFileSize(ebookData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            Toast.makeText(activity, "No storage", Toast.LENGTH_SHORT).show()
    }

    /**
     * Downloads the book's bytes, writes them to a file named after the last path segment of
     * ebookFileType, opens it, then records it in Room so that later taps find the saved copy.
     */
    private fun getFileSize(homework: EbookData) {
        disposable.add(downloadfile(homework)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<ByteArray> {
                override fun accept(response: ByteArray) {
                    Constant.hideProgressDialog()
                    val fileName: String =
                        homework.ebookFileType.substring(homework.ebookFileType.lastIndexOf("/") + 1)
                    val outputFile = Constant.getFile(activity, fileName)
                    val os: OutputStream = FileOutputStream(outputFile)
                    os.write(response)
                    os.close()
                    // The viewer opens before the Room insert finishes, so the record is written
                    // while the book is already showing.
                    filepath(outputFile.path)
                    val ebookModel = RoomEbookModel()
                    ebookModel.eid = homework.id
                    ebookModel.ebook_name = homework.ebookName
                    ebookModel.ebook_description = homework.ebookDescription
                    ebookModel.subject_name = homework.subject.subjectName
                    ebookModel.userid = userid
                    ebookModel.path = outputFile.path
                    ebookModel.type = "ebook"
                    ebookModel.thumbnail = homework.ebook_thumbnail
                    // The stored author name prefers a non-empty first name, then the username,
                    // and is "No User" when addedBy is null.
                    ebookModel.username = if (homework.addedBy != null) {
                        if (homework.addedBy.firstName.isNotEmpty()) homework.addedBy.firstName
                        else homework.addedBy.username
                    } else "No User"
                    insertroomdb(ebookModel)
                }
            }, object : Consumer<Throwable> {
                override fun accept(volleyError: Throwable) {
                    Constant.hideProgressDialog()
                    Toast.makeText(activity, "Error - $volleyError", Toast.LENGTH_SHORT).show()
                    Log.d("Error", "onErrorResponse: ERROR - $volleyError")
                }
            }))
    }

    /**
     * Saves the download record on an io thread and confirms it with a toast on the main thread.
     */
    private fun insertroomdb(ebookModel: RoomEbookModel) {
        disposable.add(databaseClient.studentDaoFile()
            .insertFile(ebookModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Action {
                Toast.makeText(activity, "Downloaded Successfully", Toast.LENGTH_SHORT).show()
            }, Consumer<Throwable> { throwable ->
                Toast.makeText(activity, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
            }
            ))
    }

    /**
     * Fetches the raw bytes at ebookFileType through InputStreamVolleyRequest on the shared queue,
     * with the same ten-minute timeout pattern as the other requests.
     */
    private fun downloadfile(filepath: EbookData): Observable<ByteArray> {
        val future = RequestFuture.newFuture<ByteArray>()
        val request = InputStreamVolleyRequest(
            Request.Method.GET,
            filepath.ebookFileType, future, future, null
        )
        request.retryPolicy = DefaultRetryPolicy(
            10 * 60000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        val requestQueue = obtainQueue()
        requestQueue.add(request)
        return Observable.fromFuture(future, (10 * 60000).toLong(), TimeUnit.SECONDS, Schedulers.io())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops pending callbacks from touching the binding of a destroyed view, and the
        // database instance is released in the same step.
        if (!disposable.isDisposed) {
            disposable.dispose()
            StudentDatabase.destroyInstanc()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The queue outlives view recreation and is stopped only when the fragment itself is
        // destroyed, so a later request would create a new one.
        sharedQueue?.stop()
        sharedQueue = null
    }

    /**
     * Swipe-to-refresh reloads the current page with the current subject filter.
     */
    override fun onRefresh() {
        callfirst()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1001) {
            if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
    }

    /**
     * Opens the viewer on the remote file, passed under the "url" extra, whereas filepath passes a
     * local file under "path".
     */
    private fun openPdfViewActivity(ebookData: EbookData) {
        val intent = Intent(activity, NewPdfActivity::class.java)
        intent.putExtra("url", ebookData.ebookFileType)
        startActivity(intent)
    }

}
