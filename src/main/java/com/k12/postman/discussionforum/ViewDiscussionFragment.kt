/*
 * Shows a paged list of discussion forum posts, filtered by a category spinner, and hands user
 * actions on posts to a listener. onCreateView reads the token, grade and branch from default
 * shared preferences and, only when the binding is first inflated, starts the category fetch;
 * onViewCreated loads page 1 and sizes and wires the paging arrows. Every request goes through one
 * lazily created Volley queue and carries a bearer token header, and each posts reply overwrites
 * the page fields that the arrows and the spinner later read. Liking a post sends it to the server
 * and then reloads the current page; onDestroy cancels pending requests and stops the queue.
 */
package com.k12.postman.discussionforum

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.ViewDiscussionListener
import com.k12.postman.databinding.FragmentViewDiscussionBinding
import com.k12.postman.discussionforum.models.ForumCategory
import com.k12.postman.discussionforum.models.ForumPost
import com.k12.postman.utils.toast
import org.json.JSONArray
import org.json.JSONObject

/**
 * The no-argument constructor is the one the framework uses when it recreates the fragment; the
 * secondary one lets the creator supply the click listener directly.
 */
class ViewDiscussionFragment() : Fragment(), View.OnClickListener {
    /**
     * Set either by the secondary constructor or in onCreateView; reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: IOnClickListener

    constructor(listener: IOnClickListener) : this() {
        this.listener = listener
    }

    private var getCategoryRequest: JsonArrayRequest? = null
    private var getPostsRequest: JsonObjectRequest? = null
    private var jsonObjectRequest: JsonObjectRequest? = null
    private var binding: FragmentViewDiscussionBinding? = null
    private var adapter: ViewDiscussionAdapter? = null
    private var gson: Gson? = null
    private var token: String = ""
    private var gradeId: String = ""
    private var branchId: String = ""
    /**
     * An empty value picks the URL with an empty category parameter, and the "All" spinner entry
     * resets it to that.
     */
    private var categoryId: String = ""
    /**
     * Page number taken from the last posts reply; the paging arrows compute their targets from it
     * and totalPages.
     */
    private var pageNumber: Int = 1
    private var totalPages: Int = 1
    /**
     * Sent as page_size; replaced by the server's "limit" whenever a reply reports a non-zero page
     * count.
     */
    private var pageSize: Int = 10
    private var posts: ArrayList<ForumPost> = arrayListOf()
    private var categories: ArrayList<ForumCategory> = arrayListOf()
    private var categoryTitles: ArrayList<String> = arrayListOf()
    /**
     * Maps a category title to its id for the spinner; if two categories share a title, the later
     * one's id wins.
     */
    private var categoryMap: HashMap<String, Int> = hashMapOf<String, Int>()
    /**
     * Reused for every like, so each call replaces the previous "post" value and the body holds
     * only that key.
     */
    private var jsonRequestMap = JSONObject()
    /**
     * Screen density, used to turn dp sizes into pixels for the paging arrows.
     */
    var scale: Float = 0.toFloat()
    private var displayMetrics: DisplayMetrics = DisplayMetrics()
    /**
     * Only feeds the "x of y" label; the arrows use pageNumber instead.
     */
    private var currentPage: Int = 1
    /**
     * Created on first use by getRequestQueue and cleared in onDestroy.
     */
    private var sharedRequestQueue: RequestQueue? = null

    companion object {
        const val TAG: String = "ViewDiscussionForum"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A fragment that the framework recreated gets the listener that the side menu gives it.
        if (!::listener.isInitialized) listener = ViewDiscussionListener(activity as NewSideMenuActivity)

        // Preferences are read again on every view creation, so a changed token or branch applies
        // to requests made afterwards.
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")!!
        gradeId = PreferenceManager.getDefaultSharedPreferences(context).getString("gradeId", "").toString()
        branchId = PreferenceManager.getDefaultSharedPreferences(context).getString("branchId", "")!!
        gson = Gson()
        // The binding outlives view recreation, so the category fetch and the "All" entry are set
        // up once per fragment instance.
        if (binding == null) {
            binding = FragmentViewDiscussionBinding.inflate(inflater, container, false)
            getCategory()
            // Volley delivers replies on the main thread after this method returns, so "All" lands
            // at index 0 ahead of any fetched titles.
            categoryTitles.add("All")
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the first page for whatever category is currently selected, which is none on first
        // creation.
        getPosts(categoryId, 1)
        binding!!.ivAdd.setOnClickListener(this)
        binding!!.tvActivityLog.setOnClickListener(this)

        displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, at density 2.0 the 15 dp arrows below become 30 px squares with 20 px
        // margins.
        scale = displayMetrics.density

        val ivLayoutParamSize = (30 * scale).toInt()
        val layoutParams1 = LinearLayout.LayoutParams(ivLayoutParamSize, ivLayoutParamSize)
        binding!!.ivPreviousindex.layoutParams = layoutParams1
        binding!!.ivNextindex.layoutParams = layoutParams1

        // All four arrows end up sharing this one params object: a 15 dp square with 10 dp left,
        // top and bottom margins.
        val ivLayoutParamSize1 = (15 * scale).toInt()
        val layoutParams2 = LinearLayout.LayoutParams(ivLayoutParamSize1, ivLayoutParamSize1)
        layoutParams2.leftMargin = (10 * scale).toInt()
        layoutParams2.topMargin = (10 * scale).toInt()
        layoutParams2.bottomMargin = (10 * scale).toInt()
        binding!!.ivFirstindex.layoutParams = layoutParams2
        binding!!.ivPreviousindex.layoutParams = layoutParams2
        binding!!.ivLastindex.layoutParams = layoutParams2
        binding!!.ivNextindex.layoutParams = layoutParams2

        binding!!.ivFirstindex.setOnClickListener(this)
        binding!!.ivLastindex.setOnClickListener(this)
        binding!!.ivPreviousindex.setOnClickListener(this)
        binding!!.ivNextindex.setOnClickListener(this)


    }

    /**
     * Builds the list URL from grade, branch, category, page and page size, sends an authorized
     * GET, and rebuilds the list and the page label from the reply.
     */
    private fun getPosts(categoryId: String, currentPageNumber: Int) {
        binding!!.progressBarPosts.visibility = View.VISIBLE

        val url: String = if (categoryId == "") {
            "https://erp.school.example/qbox/discussion/list_posts_mobile/?grade=$gradeId&branch=$branchId&category=&page=$currentPageNumber&page_size=$pageSize"
        } else {
            "https://erp.school.example/qbox/discussion/list_posts_mobile/?grade=$gradeId&branch=$branchId&category=$categoryId&page=$currentPageNumber&page_size=$pageSize"
        }

        Log.d(TAG, url)

        // The field holds only the latest posts request, which is the one onDestroy cancels.
        getPostsRequest = object :
            JsonObjectRequest(
                Method.GET,
                url,
                null,
                Response.Listener { response ->
                    Log.d(TAG, response.toString())
                    binding!!.progressBarPosts.visibility = View.GONE
                    try {

                        // A zero page count means the server has no pages, so the label shows "0
                        // of 0" and the old paging values stay. Otherwise, with total_pages "3",
                        // current_page "2" and limit "10", the label later reads "2 of 3".
                        if (response.getString("total_pages").toInt() != 0) {
                            totalPages = response.getString("total_pages").toInt()
                            currentPage = response.getString("current_page").toInt()
                            pageSize = response.getString("limit").toInt()
                        } else {
                            binding!!.tvPage.text = "0 of 0"
                        }

                        if (response != null) {
                            val postsArray = response.getJSONArray("results")
                            // The adapter holds this same list, so it is emptied here, where the
                            // reply's posts are added, and not when a request is sent.
                            posts.clear()
                            // pageNumber is set from the reply even when the count is zero; the
                            // arrow guards then see totalPages 0 and do nothing.
                            totalPages = response.getInt("total_pages")
                            pageNumber = response.getInt("current_page")

                            // An empty results array falls through to the empty state.
                            if (postsArray.length() > 0) {
                                binding!!.rvPosts.visibility = View.VISIBLE
                                binding!!.noDataTextPosts.visibility = View.GONE
                                for (i in 0 until postsArray.length()) {

                                    // Each result object is turned back into text and parsed by
                                    // Gson into a ForumPost.
                                    posts.add(
                                        gson!!.fromJson(
                                            postsArray.getJSONObject(
                                                i
                                            ).toString(), ForumPost::class.java
                                        )
                                    )
                                    if (posts.size != 0) {
                                        binding!!.tvPage.text = "$currentPage of $totalPages"
                                        binding!!.rvPosts.layoutManager = LinearLayoutManager(context)
                                        // Likes are handled here through postLike, while award,
                                        // view and answer taps go to the fragment's listener.
                                        adapter = ViewDiscussionAdapter(context, posts, object :
                                            ViewDiscussionAdapter.IOnClickLike {
                                            override fun addLikeToPost(postId: String) {
                                                postLike(postId)
                                            }

                                            override fun onClickGiveAward(item: ForumPost) {
                                                listener.onClickGiveAward(item)
                                            }

                                            override fun onClickViewPost(item: ForumPost) {
                                                listener.onClickViewPost(item)
                                            }

                                            override fun onClickAnswers(item: ForumPost) {
                                                listener.onClickAnswer(item)
                                            }
                                        })

                                        binding!!.rvPosts.adapter = adapter
                                        adapter!!.notifyDataSetChanged()
                                        binding!!.rvPosts.itemAnimator = DefaultItemAnimator()
                                        binding!!.noDataTextPosts.visibility = View.GONE
                                    } else {
                                        hideRecyclerView()
                                    }
                                }
                            } else {
                                hideRecyclerView()
                            }
                        } else {
                            hideRecyclerView()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    binding!!.progressBarPosts.visibility = View.GONE
                    binding!!.rvPosts.visibility = View.GONE
                    binding!!.noDataTextPosts.visibility = View.VISIBLE
                    printErrorMessage(error)
                    binding!!.tvPage.text = "0 of 0"
                    Log.d(TAG, error.toString())
                }
            ) {
            // Every request in this fragment sends the saved token as a bearer Authorization
            // header.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + token
                return headers
            }
        }

        val requestQueue = getRequestQueue()
        // A 60 s timeout with one retry. All calls share one request queue.
        requestQueue.add(getPostsRequest).retryPolicy =
            DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
    }

    /**
     * Returns the one queue shared by all requests, creating a new one if none exists yet or if
     * onDestroy has cleared the last one.
     */
    private fun getRequestQueue(): RequestQueue {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context)
        }
        return sharedRequestQueue!!
    }

    /**
     * Empty state: hides the list and the progress bar, shows the no-data text and resets the
     * label.
     */
    private fun hideRecyclerView() {
        binding!!.progressBarPosts.visibility = View.GONE
        binding!!.noDataTextPosts.visibility = View.VISIBLE
        binding!!.rvPosts.visibility = View.GONE
        binding!!.tvPage.text = "0 of 0"
    }

    /**
     * Posts the like for one post id, then reloads the current page and category so the list
     * reflects it.
     */
    private fun postLike(postId: String) {
        try {
            // Any exception from building the body is only logged; the request is sent either way.
            jsonRequestMap.put("post", postId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding!!.progressBarPosts.visibility = View.VISIBLE
        jsonObjectRequest = object :
            JsonObjectRequest(
                Method.POST,
                "https://erp.school.example/qbox/discussion/add_like/",
                jsonRequestMap,
                Response.Listener { response ->
                    // Reload the current page so the new like shows up
                    getPosts(
                        categoryId,
                        pageNumber
                    )
                    binding!!.progressBarPosts.visibility = View.GONE
                },
                Response.ErrorListener { error ->
                    error.printStackTrace()
                    binding!!.progressBarPosts.visibility = View.GONE
                    printErrorMessage(error)
                }
            ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + token
                return headers
            }
        }
        val requestQueue = getRequestQueue()
        requestQueue.add(jsonObjectRequest).retryPolicy =
            DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
    }

    /**
     * Fetches every category once, then fills the spinner after the "All" entry.
     */
    private fun getCategory() {
        Log.d(TAG, "https://erp.school.example/qbox/discussion/list_category/")

        getCategoryRequest = object :
            JsonArrayRequest(
                Method.GET,
                "https://erp.school.example/qbox/discussion/list_category/",
                null,
                Response.Listener { response: JSONArray ->
                    Log.d(TAG, response.toString())
                    // An empty array leaves the spinner without an adapter, so no category
                    // selection can be made.
                    if (response.length() > 0) {
                        for (i in 0 until response.length()) {
                            categories.add(
                                gson!!.fromJson(
                                    response.getJSONObject(i).toString(),
                                    ForumCategory::class.java
                                )
                            )
                            // Titles follow "All" in server order, so spinner position n maps to
                            // categories[n - 1].
                            categoryTitles.add(categories[i].title)
                            categoryMap[categories[i].title] = categories[i].categoryId
                        }
                        if (categoryTitles.size > 0) {
                            setSpinnerAdapter()
                        }
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    Log.d(TAG, error.toString())
                }
            ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + token
                return headers
            }
        }

        val requestQueue = getRequestQueue()
        requestQueue.add(getCategoryRequest).retryPolicy =
            DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
    }

    private fun setSpinnerAdapter() {
        // With no context attached the adapter is null, and the spinner is given a null adapter.
        val categoryAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.spinner_category_item, categoryTitles
            )
        }
        categoryAdapter?.setDropDownViewResource(R.layout.spinner_category_drop_down_item)
        binding!!.spinnerCategory.adapter = categoryAdapter
        binding!!.spinnerCategory.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (parent != null) {
                        // "All" has no entry in categoryMap, so the lookup gives null for it; the
                        // branch below handles that case by title.
                        val id = categoryMap[categoryTitles[position]]
                        if (categoryTitles[position] == "All") {
                            categoryId = ""
                            // Clears the filter and requests the page number from the last reply
                            // instead of page 1.
                            getPosts("", pageNumber)
                        } else {
                            categoryId = id.toString()
                            // Changing category goes back to page 1.
                            getPosts(id.toString(), 1)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Cancels the three tracked requests and stops the queue; clearing the field makes any later
     * call build a new queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        getCategoryRequest?.cancel()
        getPostsRequest?.cancel()
        jsonObjectRequest?.cancel()
        sharedRequestQueue?.stop()
        sharedRequestQueue = null
    }

    override fun onResume() {
        super.onResume()

        (activity as NewSideMenuActivity?)!!.appBarBinding?.tvTitle?.text = "Discussion Forum"
    }

    /**
     * Chooses a message by the type of the Volley error, testing the types in this order; any
     * other VolleyError type gives no toast.
     */
    private fun printErrorMessage(error: VolleyError) {
        var errorMessage: String? = null
        if (error is NetworkError) {
            errorMessage = "Network error...Please check your connection!"
        } else if (error is ServerError) {
            errorMessage = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            errorMessage = "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
            errorMessage = "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            errorMessage = "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            errorMessage = "Connection TimeOut! Please check your internet connection."
        }
        errorMessage?.let { toast(it) }
    }

    /**
     * Each arrow only requests a page inside 1..totalPages. For example, with pageNumber 2 of 3,
     * first and previous load page 1 and next and last load page 3; on page 3 next and last do
     * nothing.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {
            R.id.tv_activity_log -> {
                listener.onClickActivityLog()
            }

            R.id.iv_firstindex -> {
                if (pageNumber > 1 && totalPages > 0) {
                    binding!!.progressBarPosts.visibility = View.VISIBLE
                    getPosts(categoryId, 1)
                }
            }

            R.id.iv_lastindex -> {
                if (totalPages > pageNumber && totalPages > 0) {
                    binding!!.progressBarPosts.visibility = View.VISIBLE
                    getPosts(categoryId, totalPages)
                }
            }
            R.id.iv_previousindex -> {
                if (pageNumber > 1 && totalPages > 0) {
                    binding!!.progressBarPosts.visibility = View.VISIBLE
                    getPosts(categoryId, pageNumber - 1)
                }
            }

            R.id.iv_nextindex -> {
                if (pageNumber < totalPages && totalPages > 0) {
                    binding!!.progressBarPosts.visibility = View.VISIBLE
                    getPosts(categoryId, pageNumber + 1)
                }

            }

            R.id.iv_add -> {
                listener.onClickAdd()
            }
        }
    }

    /**
     * Implemented by the host to handle navigation: the activity log, adding a post, and award,
     * view and answer actions on a single post.
     */
    interface IOnClickListener {
        fun onClickActivityLog()
        fun onClickGiveAward(item: ForumPost)
        fun onClickViewPost(item: ForumPost)
        fun onClickAnswer(item: ForumPost)
        fun onClickAdd()
    }
}
