/*
 * Lets the user pick a three-level forum category and a title before a post is created, then hands
 * the chosen ids and title to a listener. onCreateView loads top-level categories over an
 * authenticated GET. Each selection in a higher spinner clears the lower levels and fetches the
 * next level's list using the chosen id. Titles fill the spinners, and per-level maps turn a
 * selected title back into its numeric id. The Next button checks that a category and a title are
 * present before calling back.
 */
package com.k12.postman.discussionforum

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentCreatePostBinding
import com.k12.postman.discussionforum.models.ForumCategory
import com.k12.postman.utils.toast

import org.json.JSONArray

/**
 * Built either with no arguments, which leaves listener null so Next only validates, or with an
 * IOnClickListener that receives the selection.
 */
class CreatePostFragment : Fragment {
    /**
     * Inflated once and kept across view recreation, so the fetched lists and spinner state
     * survive while the fragment instance lives.
     */
    private var binding: FragmentCreatePostBinding? = null
    /**
     * Bearer token sent with every request, read from default shared preferences on each
     * onCreateView; a missing entry becomes an empty string.
     */
    var token = ""


    /**
     * Kept so onDestroy can cancel any request still in flight.
     */
    private var getCategoryRequest: JsonArrayRequest? = null
    private var getSubCategoryRequest: JsonArrayRequest? = null
    private var getSubSubCategoryRequest: JsonArrayRequest? = null
    private var jsonArrayRequest: JsonArrayRequest? = null
    /**
     * Parsed rows per level; the response loops index these by loop counter, so each list must be
     * empty before its fetch appends to it.
     */
    private var categories = ArrayList<ForumCategory>()
    private var subCategories = ArrayList<ForumCategory>()
    private var subSubCategories = ArrayList<ForumCategory>()


    /**
     * Spinner items per level; index 0 is always the "Select" placeholder, so spinner position p
     * maps to parsed row p-1.
     */
    private var categoryTitles = ArrayList<String>()
    private var subCategoryTitles = ArrayList<String>()
    private var subSubCategoryTitles = ArrayList<String>()
    /**
     * Title-to-id lookups; duplicate titles overwrite each other and the last id wins, and
     * "Select" has no entry.
     */
    private var categoryMap = HashMap<String, Int>()
    private var subCategoryMap = HashMap<String, Int>()
    private var subSubCategoryMap = HashMap<String, Int>()
    /**
     * Assigned in onViewCreated; the response callbacks dereference it, which works because Volley
     * delivers responses on the main thread after onViewCreated has already run.
     */
    private var gson: Gson? = null

    /**
     * Each holds "" when reset, "null" when the placeholder was selected (a missing map entry
     * stringified), or a decimal id such as "3".
     */
    private var categoryId = ""
    private var subCategoryId = ""
    private var subSubCategoryId = ""

    private var listener: IOnClickListener? = null
    private var volleyQueue: RequestQueue? = null

    constructor() : super()

    constructor(iOnClickListener: IOnClickListener) : super() {
        listener = iOnClickListener
    }

    interface IOnClickListener {
        fun onNextClick(
            categoryId : String, subCategoryId : String,
            subSubCategoryId : String, title : String
        )
    }

    companion object {
        private var TAG = "CreatePostForum"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        token = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("token", "")!!
        if (binding == null) {
            binding = FragmentCreatePostBinding.inflate(inflater, container, false)
            // Fires the top-level fetch only on first inflation, because reused bindings already
            // hold the lists.
            getCategory()
            categoryTitles.add("Select")
            // Titles hold just "Select" here, so each spinner starts with only its disabled,
            // grayed placeholder.
            setUpSpinner(binding!!.spinnerCategory, categoryTitles)
            subCategoryTitles.add("Select")
            setUpSpinner(binding!!.spinnerSubCategoryOne, subCategoryTitles)
            subSubCategoryTitles.add("Select")
            setUpSpinner(binding!!.spinnerSubCategoryTwo, subSubCategoryTitles)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()
        binding!!.btnNext.setOnClickListener {
            when {
                // Picking the placeholder makes the map lookup null, which is stored as "null", so
                // this rejects a missing category.
                categoryId.equals("null", true) -> {
                    Toast.makeText(context, "Please Select category", Toast.LENGTH_SHORT).show()
                }
                binding!!.etAddTitle.text.isNullOrEmpty() -> {
                    Toast.makeText(context, "Please Add title", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // Subcategories are optional: a placeholder pick is sent to the listener as an
                    // empty string rather than "null".
                    if (subCategoryId.equals("null", true))
                        subCategoryId = ""
                    if (subSubCategoryId.equals("null", true))
                        subSubCategoryId = ""
                    listener?.onNextClick(
                        categoryId, subCategoryId,
                        subSubCategoryId, binding!!.etAddTitle.text.toString()
                    )
                }
            }
        }
        // Makes the whole row open the spinner, not just the spinner view itself.
        binding?.rlSubCategoryOne?.setOnClickListener {
            binding?.apply {
                spinnerSubCategoryOne?.performClick()
            }
        }
        binding?.rlSubCategoryTwo?.setOnClickListener {
            binding?.apply {
                spinnerSubCategoryTwo?.performClick()
            }
        }
    }

    /**
     * On success it appends each row to categories, titles and map, then rebinds the spinner; on
     * failure it only hides the progress bar and logs, with no toast. For example,
     * [{"title":"Math","categoryId":3}] gives titles ["Select","Math"] and map {"Math":3}.
     */
    private fun getCategory() {
        Log.d(TAG, "https://api.example/qbox/discussion/list_category/")
        binding!!.progressBarCreatePost.visibility = View.VISIBLE
        getCategoryRequest = object : JsonArrayRequest(
            Method.GET, "https://api.example/qbox/discussion/list_category/", null,
            { response: JSONArray ->
                Log.d(TAG, response.toString())
                binding!!.progressBarCreatePost.visibility = View.GONE
                // An empty array leaves the spinner showing only "Select".
                if (response.length() > 0) {
                    for (i in 0 until response.length()) {
                        categories.add(gson!!.fromJson(response.getJSONObject(i).toString(), ForumCategory::class.java))
                        categoryTitles.add(categories[i].title)
                        categoryMap[categories[i].title] = categories[i].categoryId
                    }
                    if (categoryTitles.size > 0) {
                        setSpinnerAdapter(binding!!.spinnerCategory, categoryTitles)
                    }
                }
            }, { error ->
                binding!!.progressBarCreatePost.visibility = View.GONE
                Log.d(TAG, error.toString())
            }){
            // Adds the bearer token to this request's headers.
            override fun getHeaders(): Map<String?, String?> {
                val headers: MutableMap<String?, String?> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // RequestQueue.add returns the request it was given, so the retry policy lands on the
        // request: a 60 000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        val requestQueue = getRequestQueue().add(getCategoryRequest)
        requestQueue.retryPolicy =
            DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
    }

    /**
     * Works like getCategory, but for the second level: the URL carries the parent id, for example
     * category 3 gives ?category_id=3, and errors also show a toast.
     */
    private fun getSubCategory(categoryId: Int) {
        binding!!.progressBarCreatePost.visibility = View.VISIBLE
        Log.d(TAG, "https://api.example/qbox/discussion/list_subcategory/")
        var url = "https://api.example/qbox/discussion/list_subcategory/?category_id=${categoryId}"
        getSubCategoryRequest = object : JsonArrayRequest(
            Method.GET, url, null,
            { response: JSONArray ->
                binding!!.progressBarCreatePost.visibility = View.GONE
                Log.d(TAG, response.toString())
                if (response.length() > 0) {
                    for (i in 0 until response.length()) {
                        subCategories.add(gson!!.fromJson(response.getJSONObject(i).toString(), ForumCategory::class.java))
                        subCategoryTitles.add(subCategories[i].title)
                        subCategoryMap[subCategories[i].title] = subCategories[i].categoryId
                    }
                    // Swaps in a plain ArrayAdapter over the same title list; the listener set in
                    // setUpSpinner stays attached.
                    if (subCategories.size > 0) {
                        setSpinnerAdapter(binding!!.spinnerSubCategoryOne, subCategoryTitles)
                    }
                }
            }, { error ->
                binding!!.progressBarCreatePost.visibility = View.GONE
                printErrorMessage(error)
                Log.d(TAG, error.toString())
            }) {
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        val requestQueue = getRequestQueue().add(getSubCategoryRequest)
        requestQueue.retryPolicy =
            DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
    }

    /**
     * Third-level fetch keyed by both parents, for example category 3 and subcategory 7 give
     * ?category_id=3&sub_category_id=7.
     */
    private fun getSubSubCategory(categoryId: Int, subCategoryId: Int) {
        binding!!.progressBarCreatePost.visibility = View.VISIBLE
        Log.d(TAG, "https://api.example/qbox/discussion/list_sub_subcategory/")
        var url =
            "https://api.example/qbox/discussion/list_sub_subcategory/?category_id=$categoryId&sub_category_id=$subCategoryId"
        getSubSubCategoryRequest = object : JsonArrayRequest(
            Method.GET, url, null,
            { response: JSONArray ->
                binding!!.progressBarCreatePost.visibility = View.GONE
                Log.d(TAG, response.toString())
                if (response.length() > 0) {
                    for (i in 0 until response.length()) {
                        subSubCategories.add(gson!!.fromJson(response.getJSONObject(i).toString(), ForumCategory::class.java))
                        subSubCategoryTitles.add(subSubCategories[i].title)
                        subSubCategoryMap[subSubCategories[i].title] = subSubCategories[i].categoryId
                    }
                    if (subSubCategories.size > 0) {
                        setSpinnerAdapter(binding!!.spinnerSubCategoryTwo, subSubCategoryTitles)
                    }
                }
            }, { error ->
                binding!!.progressBarCreatePost.visibility = View.GONE
                printErrorMessage(error)
                Log.d(TAG, error.toString())
            }) {
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }

        }
        val requestQueue = getRequestQueue().add(getSubSubCategoryRequest)
        requestQueue.retryPolicy =
            DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
    }


    // To fill the spinner value with adapter
    private fun setSpinnerAdapter(
        spinner: AppCompatSpinner,
        itemList: ArrayList<String>
    ) {
        // Null when the fragment is detached, in which case the spinner gets a null adapter.
        val adapterItems =
            context?.let {
                ArrayAdapter(
                    it, R.layout.spinner_category_item, itemList
                )
            }
        adapterItems?.setDropDownViewResource(
            R.layout
                .spinner_category_drop_down_item
        )
        // ArrayAdapter keeps the list it is given, so this adapter and the one built in
        // setUpSpinner share the same titles list, and the selection listener's getItem sees the
        // new entries.
        spinner.adapter = adapterItems
        // Re-applies the full setup only when attached and the list is empty.
        if (isAdded) {
            if (itemList.isNullOrEmpty()) {
                setUpSpinner(spinner, itemList)
            }
        }
    }

    // Common spinner listener
    private fun setUpSpinner(
        spinner: AppCompatSpinner,
        items: ArrayList<String>
    ) {
        // Requires an attached context. This adapter disables and grays position 0 so the
        // placeholder appears but cannot be picked from the dropdown.
        val adapterItems =
            object : ArrayAdapter<String>(
                context!!, R.layout.spinner_category_item, (items),
            ) {
                override fun isEnabled(position: Int): Boolean {
                    return checkIsEnabled(position)
                }

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    return setSpinnerDropDownView(
                        position,
                        super.getDropDownView(position, convertView, parent)
                    )
                }
            }
        adapterItems.setDropDownViewResource(
            R.layout
                .spinner_category_drop_down_item
        )
        spinner.adapter = adapterItems

        // Hides the soft keyboard when the user lifts a finger on any spinner.
        spinner.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            onTouchSomeSpinner(motionEvent)
        }

        // One listener shape serves all three spinners, telling them apart by view id. Selecting a
        // level resets every level below it before loading the next.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                when (spinner.id) {
                    R.id.spinner_category -> {
                        // Clears lower-level data before the new fetch, because the response loop
                        // indexes the rows from 0.
                        subCategories.clear()
                        subCategoryTitles.clear()
                        subCategoryTitles.add("Select")
                        subSubCategories.clear()
                        subSubCategoryTitles.clear()
                        subSubCategoryTitles.add("Select")
                        subCategoryId = ""
                        subSubCategoryId = ""
                        // Resolves the title at this position through the map; position 0
                        // ("Select") yields "null".
                        categoryId = categoryMap[adapterItems.getItem(position)].toString()
                        // Position 0 is the placeholder, so no request goes out and the lower
                        // levels stay at "Select" only.
                        if (position != 0) {
                            getSubCategory(categoryId.toInt())
                        }
                    }
                    R.id.spinner_sub_category_one -> {
                        subSubCategories.clear()
                        subSubCategoryTitles.clear()
                        subSubCategoryTitles.add("Select")
                        // Passes both ids to the fetch; categoryId must already hold a numeric
                        // string, or toInt throws.
                        subCategoryId = subCategoryMap[adapterItems.getItem(position)].toString()
                        if (position != 0) {
                            getSubSubCategory(categoryId.toInt(), subCategoryId.toInt())
                        }
                    }
                    // Last level: only records the id, with no further fetch.
                    R.id.spinner_sub_category_two -> {
                        subSubCategoryId =
                            subSubCategoryMap[adapterItems.getItem(position)].toString()
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }

    // Check whether it is first entity or not
    private fun checkIsEnabled(position: Int): Boolean {
        // Keeps the placeholder at index 0 unselectable.
        return position != 0
    }

    // On Touch on any spinner listener
    private fun onTouchSomeSpinner(motionEvent: MotionEvent): Boolean {
        // Requires the host activity to be NewSideMenuActivity; any other host throws
        // ClassCastException here.
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            (activity as NewSideMenuActivity).hideSoftKeyboard()
        }
        // Returning false leaves the event unconsumed, so the spinner still opens its dropdown.
        return false
    }

    // To style the first item of every spinner differently from the rest
    private fun setSpinnerDropDownView(position: Int, view: View): View {
        // Assumes the drop-down item layout's root is a TextView; otherwise the cast throws.
        val textView: TextView = view as TextView
        // Real entries show black, mixed-case text, and the placeholder is gray.
        if (position != 0) {
            textView.isAllCaps = false
            textView.setTextColor(Color.BLACK)
        } else {
            textView.setTextColor(Color.GRAY)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared app bar title each time the fragment resumes; it has the same
        // host-activity requirement as the touch handler.
        val newSideMenuActivity = activity as NewSideMenuActivity
        newSideMenuActivity.getAppBarBinding()?.tvTitle?.text = "Discussion Forum"
    }

    /**
     * Creates the queue lazily, so a later call after onDestroy nulled it builds a fresh one.
     */
    private fun getRequestQueue(): RequestQueue {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(context)
        }
        return volleyQueue!!
    }

    /**
     * Cancels pending requests so their callbacks never run, then stops and drops the queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        jsonArrayRequest?.cancel()
        getCategoryRequest?.cancel()
        getSubCategoryRequest?.cancel()
        getSubSubCategoryRequest?.cancel()
        volleyQueue?.stop()
        volleyQueue = null
    }

    private fun printErrorMessage(error: VolleyError) {
        var message: String? = null
        // The first matching branch sets the message; error types not listed here leave message
        // null and show nothing.
        when (error) {
            is NetworkError -> {
                message = "Network error...Please check your connection!"
            }
            is ServerError -> {
                message = "The server could not be found. Please try again after some time!!"
            }
            is AuthFailureError -> {
                message = "Authorization Failed...Please check your connection!"
            }
            is ParseError -> {
                message = "Parsing error! Please try again after some time!!"
            }
            is NoConnectionError -> {
                message = "No Connection error...Please check your connection!"
            }
            is TimeoutError -> {
                message = "Connection TimeOut! Please check your internet connection."
            }
        }
        // Shows the message through the project's toast helper only when one was chosen.
        message?.let { toast(it) }
    }


}
