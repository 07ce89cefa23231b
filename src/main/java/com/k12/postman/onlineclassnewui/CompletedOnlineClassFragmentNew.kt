/*
 * Shows completed online classes one server page at a time, with first, previous, next and last
 * arrows, pull to refresh, and a filter panel. onViewCreated builds the list and starts the first
 * fetch. Every fetch goes through getOnlineClassData, which builds the URL from currentPage and
 * previouslyApplied, then passes the response through checkIfFeedPaidForFutureStudent to
 * updateData. Each arrow, refresh or filter change cancels the request in flight, moves
 * currentPage while keeping the old value in previousPage, and fetches again, so a failed request
 * can put the page back.
 */
package com.k12.postman.onlineclassnewui

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.databinding.FragmentCompletedOnlineClassNewBinding
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.onlineclassnewui.Adapters.CompletedOnlineClassAdapterNew
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * The fragment is its own refresh listener and the click listener for the four pagination arrows,
 * so onRefresh and onClick are where those controls enter the fetch cycle.
 */
class CompletedOnlineClassFragmentNew: Fragment(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    /**
     * Filter code used by getUrl: 0 adds no filter, while 2, 4 and 5 add the parent, optional and
     * cancelled query flags. It changes only when the apply button finds a different selection.
     */
    private var previouslyApplied = 0
    private var isCancelledClicked: Boolean = false
    private var isParentClicked: Boolean = false
    private var isOptionalClicked: Boolean = false
    private var isAllClicked: Boolean = true

    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    private  var isFilter = false
    private var isFutureStudent: Boolean = false

    private lateinit var binding : FragmentCompletedOnlineClassNewBinding
    private var adapter: CompletedOnlineClassAdapterNew? = null
    private var classLists = ArrayList<OnlineClass>()

    /**
     * Page number sent with the next request; the server's current_page overwrites it on success.
     */
    private var currentPage = 1
    /**
     * Holds the page shown before the last navigation or reset, so the error listener can restore
     * currentPage from it.
     */
    private var previousPage = currentPage
    /**
     * Page count from the last successful response; the next and last arrows act only while
     * currentPage is below it.
     */
    private var totalPages = 1
    private var pageSize = 1
    private var check10 = ArrayList<OnlineClass>()

    private var linearLayoutManager: LinearLayoutManager? = null
    private var jsonRequest: JsonObjectRequest? = null
    private var requestQueue: RequestQueue? = null
    var gson: Gson? = null

    private lateinit var displayMetrics: DisplayMetrics
    var scale:Float = 0.0f

    var token:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Read once per fragment creation; it hides the filter button and makes every response
        // depend on the fees_paid flag.
        isFutureStudent = PreferenceManager
            .getDefaultSharedPreferences(activity as Context)
            .getBoolean("is_future_student",false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCompletedOnlineClassNewBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Future students get no filter button, so previouslyApplied stays 0 and their requests
        // carry no filter flag.
        if(isFutureStudent){
           binding.classFilter.visibility = View.GONE
        } else{
            binding.classFilter.visibility = View.VISIBLE
        }

        token = PreferenceManager
            .getDefaultSharedPreferences(activity as Context)
            .getString("token", "")

        filterInitialize()
        gson = Gson()

        classLists = ArrayList()
        // The adapter is given this exact list object, so later updates must clear and refill
        // classLists in place; assigning a new list would leave the adapter showing the old one.
        adapter = activity?.let { CompletedOnlineClassAdapterNew(classLists, it) }

        linearLayoutManager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
        binding.rvCompletedonline.layoutManager = linearLayoutManager
        binding.rvCompletedonline.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density

        // Converts dp to pixels with the screen density: at density 2.0 the icon size is 60 px and
        // the text size is 30 px.
        val iconSize:Int = ((30 * scale).toInt())
        val textSize:Int = ((15 * scale).toInt())

        var paginationLayoutParams: ViewGroup.LayoutParams = LinearLayout.LayoutParams(iconSize,iconSize)
        binding.ivPreviousindex.layoutParams = paginationLayoutParams
        binding.ivNextindex.layoutParams = paginationLayoutParams

        // All four arrows end up with this square of textSize pixels, with 10 dp margins on the
        // left, top and bottom.
        paginationLayoutParams = LinearLayout.LayoutParams(textSize,textSize)
        paginationLayoutParams.leftMargin = (10 * scale).toInt()
        paginationLayoutParams.topMargin = (10 * scale).toInt()
        paginationLayoutParams.bottomMargin = (10 * scale).toInt()

        binding.ivFirstindex.layoutParams = paginationLayoutParams
        binding.ivPreviousindex.layoutParams = paginationLayoutParams
        binding.ivLastindex.layoutParams = paginationLayoutParams
        binding.ivNextindex.layoutParams = paginationLayoutParams

        binding.ivFirstindex.setOnClickListener(this)
        binding.ivLastindex.setOnClickListener(this)
        binding.ivNextindex.setOnClickListener(this)
        binding.ivPreviousindex.setOnClickListener(this)

        // Posting defers the first fetch until the view is attached, so the refresh spinner can
        // show while page 1 loads.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing = true
            getOnlineClassData(currentPage)
        }
    }

    companion object {
        internal val TAG: String = CompletedOnlineClassFragmentNew::class.java.simpleName
    }

    /**
     * Sends an authorised GET for the page chosen by getUrl. The URL reads currentPage and
     * previouslyApplied directly, so callers set those fields before calling. The response arrives
     * on the main thread, where it updates the paging fields and the list.
     */
    private fun getOnlineClassData(currentPageNumber: Int?) {

        val urlstr = getUrl()
        Log.e(TAG, urlstr)

        jsonRequest = object : JsonObjectRequest(Method.GET, urlstr, null,
            Response.Listener<JSONObject> { response ->
                Log.e(TAG, response.toString())
                binding.progressBar.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                try{
                    // Page fields come back as strings and are converted to Int. A missing key
                    // throws JSONException, which the catch below logs, and the list is then left
                    // as it was.
                    val total_page: Int = response.getString("total_pages").toInt()
                    if (total_page != 0) {
                        totalPages = response.getString("total_pages").toInt()
                        currentPage = response.getString("current_page").toInt()
                        pageSize = response.getString("page_size").toInt()
                        // Example: total_pages 4 with current_page 2 shows "2 of 4" and lets the
                        // next and last arrows work.
                        binding.tvPage.text = "$currentPage of $totalPages"

                    } else {
                        binding.tvPage.text = "0 of 0"
                    }
                    
                    // Runs only after the paging fields are stored, because updateData writes the
                    // page label from them again.
                    checkIfFeedPaidForFutureStudent(response)
                    
                }catch (e: JSONException){
                    Log.e(TAG, "onResponse: ", e)
                }

            },
            Response.ErrorListener { error ->
                currentPage= previousPage
                // The line above has already rolled currentPage back. For example, a failed "next"
                // from page 3 leaves currentPage at 3, so a later refresh reloads page 3 rather
                // than 4.
                binding.progressBar.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.tvPage.text = "0 of 0"
                printErrorMessage(error)
            }){

            // Sends the token read from shared preferences in onViewCreated as a bearer credential
            // on every request.
            override fun getHeaders(): Map<String, String>{
                val headers: MutableMap<String, String>? = HashMap()
                headers!!["Authorization"] = "Bearer $token"
                return headers
            }

            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }
        }

        // The queue is created lazily and is nulled in onDestroyView, so the first fetch after the
        // view is rebuilt creates a fresh queue.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context)
        requestQueue!!.add(jsonRequest)
        // Volley's DefaultRetryPolicy arguments are a 60000 ms initial timeout, one retry and a
        // backoff multiplier of 1.
        jsonRequest!!.retryPolicy = DefaultRetryPolicy(60000, 1, 1.0f)

    }

    /**
     * For future students, rows are shown only when the response's fees_paid is true; otherwise
     * the list is hidden and the no-data text appears. All other users go straight to updateData.
     */
    private fun checkIfFeedPaidForFutureStudent(response: JSONObject){
        if (isFutureStudent){
            // getBoolean throws JSONException if fees_paid is absent, and the response listener's
            // catch handles that.
            val feesPaid = response.getBoolean("fees_paid")
            response.getString("message")
            if(feesPaid){
                // Show the data
                updateData(response)
            }else {
                // Show a message saying no payment done till now
                binding.rvCompletedonline.visibility = View.GONE
                // The list and the adapter keep whatever they held before, and only the visibility
                // changes.
                binding.tvNoDataText.visibility = View.VISIBLE
            }
        }else{
            updateData(response)
        }
    }

    /**
     * Replaces the list contents with the "data" array of the response. Shows the list when rows
     * arrived, or the no-data text when the page is empty, then returns to the top.
     */
    private fun updateData(response: JSONObject) {
        val jsonArray = response.getJSONArray("data")

        check10 = ArrayList()
        // A TypeToken keeps the generic element type, which Gson needs to build OnlineClass
        // objects instead of plain maps.
        val type: Type = object : TypeToken<ArrayList<OnlineClass?>?>() {}.getType()
        check10 = gson!!.fromJson("" + jsonArray, type)

        binding.tvPage.text = "$currentPage of $totalPages"
        // Clearing and refilling in place keeps the list object that the adapter was built with.
        classLists.clear()
        if (check10.size > 0) {
            binding.rvCompletedonline.visibility = View.VISIBLE
            binding.tvNoDataText.visibility = View.GONE
            classLists.addAll(check10)
            isLoading = false
        } else {
            classLists.addAll(check10)
            isLoading = false
            // An empty page is treated as the end of the data, and the no-data text takes the
            // list's place.
            isLastPage = true
            if (classLists.size == 0) {
                binding.rvCompletedonline.visibility = View.GONE
                binding.tvNoDataText.visibility = View.VISIBLE
            }
        }
        // A full data-set notification, since the whole page's contents were swapped.
        adapter!!.notifyDataSetChanged()
        // Scrolling back to position 0 matters only when rows are laid out, so a fresh page starts
        // at its first class.
        if (binding.rvCompletedonline.childCount > 0) {
            binding.rvCompletedonline.scrollToPosition(0)
        }
    }

    /**
     * Maps Volley error subclasses, checked in this order, to toast text. Any other VolleyError
     * type leaves the message null and shows no toast.
     */
    private fun printErrorMessage(error: VolleyError) {
        var message: String? = null
        if (error is NetworkError) {
            message = "Network error...Please check your connection!"
        } else if (error is ServerError) {
            message = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            message = "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
            message = "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            message = "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection."
        }
        message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Reloads the current page with the current filter. It closes the filter panel and empties the
     * list first, so old rows don't remain while the request runs.
     */
    override fun onRefresh() {

        if (jsonRequest != null && jsonRequest!!.isCanceled != true) {
            jsonRequest?.cancel()
        }
        binding.llFilterList.visibility = View.GONE
        binding.rvCompletedonline.visibility = View.VISIBLE
        binding.llPagination.visibility = View.VISIBLE
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
            true
        // The list is emptied before the request is sent, so the screen shows no rows until the
        // reply arrives.
        classLists.clear()
        adapter!!.notifyDataSetChanged()
        getOnlineClassData(currentPage)

    }

    /**
     * Cancels the pending request and stops the queue, so no listener touches the binding after
     * the view is gone. Nulling the queue forces a new one on the next fetch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (jsonRequest != null && jsonRequest!!.isCanceled != true) {
            jsonRequest?.cancel()
        }
        requestQueue?.stop()
        requestQueue = null
    }

    /**
     * Each arrow first checks its bound, then cancels any running request so a late reply can't
     * overwrite the new page. It saves previousPage, moves currentPage and fetches.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_firstindex ->{

                // Going back is possible only from page 2 or higher; on page 1 both the first and
                // previous arrows do nothing.
                if(currentPage>1 && totalPages>0){
                    if (jsonRequest != null && jsonRequest!!.isCanceled != true) {
                        jsonRequest?.cancel()
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
                        true
                    previousPage = currentPage
                    currentPage=1
                    getOnlineClassData(currentPage)
                }
            }
            R.id.iv_previousindex ->{

                if(currentPage>1 && totalPages>0){
                    if (jsonRequest != null && jsonRequest!!.isCanceled != true) {
                        jsonRequest?.cancel()
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
                        true
                    previousPage = currentPage
                    // Example: on page 3 of 5, previousPage becomes 3 and page 2 is requested.
                    currentPage -= 1
                    getOnlineClassData(currentPage)
                }
            }
            R.id.iv_nextindex ->{

                // Example: on page 5 of 5 the condition fails, so next and last do nothing.
                if(currentPage<totalPages && totalPages>0){
                    if (jsonRequest != null && jsonRequest!!.isCanceled != true) {
                        jsonRequest?.cancel()
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
                        true
                    previousPage = currentPage
                    currentPage += 1
                    getOnlineClassData(currentPage)
                }
            }
            R.id.iv_lastindex ->{

                if(currentPage<totalPages && totalPages>0){
                    if (jsonRequest != null && jsonRequest!!.isCanceled != true) {
                        jsonRequest?.cancel()
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
                        true
                    previousPage = currentPage
                    // Jumps straight to the page count from the last successful response.
                    currentPage = totalPages
                    getOnlineClassData(currentPage)
                }
            }
        }
    }

    /**
     * Wires the filter panel. The checkbox images act as a single-choice group:
     * setPreviouslyApplied marks one as selected, and the apply button reads which one is marked.
     * Panel open or closed is told from the filter button's own image.
     */
    private fun filterInitialize() {
        binding.llFilterList.setBackgroundResource(R.drawable.ic_rectangle_1298)
        binding.applyFilter.setBackgroundResource(R.drawable.ic_path_6000)

        binding.classFilter.setOnClickListener {
            // Drawables are compared by constantState, because getDrawable returns a new object
            // each time. A match with the filter icon means the panel is closed and this click
            // opens it.
            if(binding.classFilter.drawable.constantState ==
                activity!!.resources.getDrawable(R.drawable.ic_filter_icon).constantState){
                binding.rvCompletedonline.visibility = View.GONE
                binding.llPagination.visibility = View.GONE
                binding.classFilter.setImageResource(R.drawable.ic_group_3796)
                binding.llFilterList.visibility = View.VISIBLE
                // Opening or closing the panel re-marks the filter that is actually applied.
                // Choices made but never applied are thrown away, and the checkboxes again match
                // previouslyApplied.
                setPreviouslyApplied(previouslyApplied)
            } else{
                setPreviouslyApplied(previouslyApplied)
                binding.classFilter.setImageResource(R.drawable.ic_filter_icon)
                binding.llFilterList.visibility = View.GONE
                binding.rvCompletedonline.visibility = View.VISIBLE
                binding.llPagination.visibility = View.VISIBLE
            }
        }

        // A checkbox reacts only while it shows the unselected image. Clicking the one already
        // selected does nothing, so one choice always stays marked.
        binding.cbAllClasses.setOnClickListener {
            if(binding.cbAllClasses.drawable.constantState ==
                activity!!.resources.getDrawable(R.drawable.ic_group_3793).constantState){

                setPreviouslyApplied(0)
            }
        }

        binding.cbParent.setOnClickListener {
            if(binding.cbParent.drawable.constantState ==
                activity!!.resources.getDrawable(R.drawable.ic_group_3793).constantState){

                setPreviouslyApplied(2)
            }
        }

        binding.cbOptional.setOnClickListener {
            if(binding.cbOptional.drawable.constantState ==
                activity!!.resources.getDrawable(R.drawable.ic_group_3793).constantState){

                setPreviouslyApplied(4)
            }
        }

        binding.cbCancelled.setOnClickListener {
            if(binding.cbCancelled.drawable.constantState ==
                activity!!.resources.getDrawable(R.drawable.ic_group_3793).constantState){

                setPreviouslyApplied(5)
            }
        }

        // Closes the panel and works out the chosen filter from the selected image, checking all,
        // parent, optional and cancelled in that order. It reloads from page 1 only when the code
        // differs from previouslyApplied.
        binding.applyFilter.setOnClickListener {
            binding.classFilter.setImageResource(R.drawable.ic_filter_icon)
            binding.llFilterList.visibility = View.GONE
            binding.applyFilter.setBackgroundResource(R.drawable.ic_path_6000)
            binding.rvCompletedonline.visibility = View.VISIBLE
            binding.llPagination.visibility = View.VISIBLE
            binding.tvPage.text = ""

            // Checking against the selected image is how the chosen checkbox is found, because the
            // click handlers store their choice only as an image.
            if(binding.cbAllClasses.drawable.constantState ==
                activity!!.resources.getDrawable(R.drawable.ic_group_3794).constantState){

                if(previouslyApplied!=0){
                    previouslyApplied=0
                    resetData()
                }
                isFilter = false
            }else if(binding.cbParent.drawable.constantState ==
                activity!!.resources.getDrawable(R.drawable.ic_group_3794).constantState){

                if(previouslyApplied!=2){
                    previouslyApplied=2
                    resetData()
                }
                isFilter = true
            }else if(binding.cbOptional.drawable.constantState ==
                activity!!.resources.getDrawable(R.drawable.ic_group_3794).constantState){

                if(previouslyApplied!=4){
                    previouslyApplied=4
                    resetData()
                }
                isFilter = true
            }else if(binding.cbCancelled.drawable.constantState ==
                activity!!.resources.getDrawable(R.drawable.ic_group_3794).constantState){

                if(previouslyApplied!=5){
                    previouslyApplied=5
                    resetData()
                }
                isFilter = true
            }else{
                // If no checkbox shows the selected image, the choice falls back to code 0, the
                // same as all classes.
                if(previouslyApplied!=0){
                    previouslyApplied=0
                    resetData()
                }
                isFilter = false
            }
        }
    }

    /**
     * Sets the four flags and the four checkbox images for a filter code. Codes 0, 2, 4 and 5 mark
     * exactly one box, codes 1 and 3 clear them all, and any other value acts like 0.
     */
    private fun setPreviouslyApplied(position: Int) {
        when (position) {
            0 -> {
                isAllClicked = true
                isOptionalClicked = false
                isParentClicked = false
                isCancelledClicked = false

                binding.cbAllClasses.setImageResource(R.drawable.ic_group_3794)
                binding.cbParent.setImageResource(R.drawable.ic_group_3793)
                binding.cbOptional.setImageResource(R.drawable.ic_group_3793)
                binding.cbCancelled.setImageResource(R.drawable.ic_group_3793)
            }
            // Code 1 unmarks every checkbox; none of the click handlers in this class passes 1.
            1 -> {
                isAllClicked = false
                isOptionalClicked = false
                isParentClicked = false
                isCancelledClicked = false

                binding.cbAllClasses.setImageResource(R.drawable.ic_group_3793)
                binding.cbParent.setImageResource(R.drawable.ic_group_3793)
                binding.cbOptional.setImageResource(R.drawable.ic_group_3793)
                binding.cbCancelled.setImageResource(R.drawable.ic_group_3793)
            }
            2 -> {
                isAllClicked = false
                isOptionalClicked = false
                isParentClicked = true
                isCancelledClicked = false

                binding.cbAllClasses.setImageResource(R.drawable.ic_group_3793)
                binding.cbParent.setImageResource(R.drawable.ic_group_3794)
                binding.cbOptional.setImageResource(R.drawable.ic_group_3793)
                binding.cbCancelled.setImageResource(R.drawable.ic_group_3793)
            }
            3 -> {
                isAllClicked = false
                isOptionalClicked = false
                isParentClicked = false
                isCancelledClicked = false

                binding.cbAllClasses.setImageResource(R.drawable.ic_group_3793)
                binding.cbParent.setImageResource(R.drawable.ic_group_3793)
                binding.cbOptional.setImageResource(R.drawable.ic_group_3793)
                binding.cbCancelled.setImageResource(R.drawable.ic_group_3793)
            }
            4 -> {
                isAllClicked = false
                isOptionalClicked = true
                isParentClicked = false
                isCancelledClicked = false

                binding.cbAllClasses.setImageResource(R.drawable.ic_group_3793)
                binding.cbParent.setImageResource(R.drawable.ic_group_3793)
                binding.cbOptional.setImageResource(R.drawable.ic_group_3794)
                binding.cbCancelled.setImageResource(R.drawable.ic_group_3793)
            }
            5 -> {
                isAllClicked = false
                isOptionalClicked = false
                isParentClicked = false
                isCancelledClicked = true

                binding.cbAllClasses.setImageResource(R.drawable.ic_group_3793)
                binding.cbParent.setImageResource(R.drawable.ic_group_3793)
                binding.cbOptional.setImageResource(R.drawable.ic_group_3793)
                binding.cbCancelled.setImageResource(R.drawable.ic_group_3794)
            }
            else -> {
                // Any code outside 0 to 5 falls back to the all-classes state.
                isAllClicked = true
                isOptionalClicked = false
                isParentClicked = false
                isCancelledClicked = false
                binding.cbAllClasses.setImageResource(R.drawable.ic_group_3794)
                binding.cbParent.setImageResource(R.drawable.ic_group_3793)
                binding.cbOptional.setImageResource(R.drawable.ic_group_3793)
                binding.cbCancelled.setImageResource(R.drawable.ic_group_3793)
            }
        }
    }

    /**
     * Builds the request URL for currentPage with a fixed page size of 10 and appends at most one
     * filter flag. Example: page 2 with code 4 ends in
     * "page_number=2&page_size=10&is_optional=true".
     */
    private fun getUrl(): String{
        var urlstr = "https://school.example/qbox/academic/student_online_class/?is_completed=true" + "&page_number=" + currentPage + "&page_size=" + 10
        // Code 0, or any code other than 2, 4 or 5, adds no filter parameter.
        if (previouslyApplied != 0) {
            when (previouslyApplied) {
                2 -> {
                    urlstr += "&is_assigned_to_parent=true"
                }
                4 -> {
                    urlstr += "&is_optional=true"
                }
                5 -> {
                    urlstr += "&is_cancelled=true"
                }
            }
        }
        return urlstr
    }

    /**
     * Restarts the listing from page 1 after the filter changes. It cancels the running request,
     * shows the spinner, empties the list and hides the no-data text before fetching.
     */
    private fun resetData(){
        if (jsonRequest != null && jsonRequest!!.isCanceled != true) {
            jsonRequest?.cancel()
        }
        // Keeps the old page, so if the page 1 fetch fails the error listener restores it.
        previousPage = currentPage
        currentPage=1
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
            true
        classLists.clear()
        adapter!!.notifyDataSetChanged()
        binding.tvNoDataText.visibility = View.GONE
        getOnlineClassData(currentPage)
    }

}
