/*
 * Shows a paged list of forum posts fetched from a server with Volley, with first, previous, next
 * and last arrows to move between pages. onCreate reads the bearer token from the default shared
 * preferences, and onViewCreated sizes and wires the arrows and loads the first page. getPosts
 * replaces the shared posts list with one page of Gson-parsed results and rebuilds the adapter,
 * whose taps go either to postLike or to the listener. pageNumber and totalPages come from each
 * response and decide which page the arrows request next. postLike reloads the current page after
 * a like, and onDestroy cancels both requests and stops the shared queue.
 */
package com.k12.postman.discussionforum

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.ViewDiscussionListener
import com.k12.postman.databinding.FragmentActivityLogBinding
import com.k12.postman.discussionforum.models.ForumPost
import org.json.JSONObject

/**
 * The no-argument constructor lets the framework recreate the fragment; the listener constructor
 * is for callers that supply their own post, answer and award handling.
 */
class ActivityLogFragment() : Fragment(), View.OnClickListener {
    /**
     * Set either by the secondary constructor or by the fallback in onCreate, so it is initialised
     * before any adapter callback can run.
     */
    private lateinit var listener: IOnClickListener

    constructor(listener: IOnClickListener) : this() {
        this.listener = listener
    }

    /**
     * Item actions from the list are forwarded here, except likes, which this fragment sends
     * itself.
     */
    interface IOnClickListener {
        fun onClickViewPost(item: ForumPost)
        fun onClickAnswer(item: ForumPost)
        fun onClickGiveAward(item: ForumPost)
    }

    companion object {
        private val TAG = "ActivityLog"
    }

    private var adapter: ViewDiscussionAdapter? = null
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a fragment
     * coming back from the back stack reuses the same view hierarchy.
     */
    private var binding: FragmentActivityLogBinding? = null
    /**
     * Both request fields are kept so that onDestroy can cancel whatever is still in flight.
     */
    private var getPostsRequest: JsonObjectRequest? = null
    private var gson: Gson? = null
    private var jsonObjectRequest: JsonObjectRequest? = null
    private var requestQueue: RequestQueue? = null
    private var progressbar: ProgressBar? = null
    private var rvPosts: RecyclerView? = null
    var scale = 0f
    private var token: String = ""
    private var gradeId: String = ""
    private var branchId: String = ""
    /**
     * One list instance is handed to every adapter that getPosts builds, and it is cleared at the
     * start of each load.
     */
    private var posts = ArrayList<ForumPost>()
    /**
     * Reused for every like; only the "post" key is written, so each call overwrites the previous
     * post id.
     */
    private var jsonRequestMap = JSONObject()

    /**
     * The page that the server last reported as current; onClick computes its target page from
     * this value.
     */
    private var pageNumber = 1
    private var totalPages = 1
    /**
     * Sent as page_size and overwritten by the server's "limit" field, so later requests use the
     * server's size.
     */
    private var pageSize = 10
    private var displayMetrics = DisplayMetrics()
    /**
     * Only feeds the "x of y" label.
     */
    private var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that the framework recreated opens posts, answers and awards as the side
        // menu's forum does.
        if (!::listener.isInitialized) listener = ViewDiscussionListener(activity as NewSideMenuActivity)
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        token = defaultSharedPreferences.getString("token", "")!!
        gradeId = PreferenceManager.getDefaultSharedPreferences(context).getString("gradeId", "").toString()
        branchId = PreferenceManager.getDefaultSharedPreferences(context).getString("branchId", "")!!
        gson = Gson()
    }

    /**
     * The root is returned without being attached, because attachToRoot is false and the framework
     * adds it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = FragmentActivityLogBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These views must be looked up before getPosts runs, because getPosts dereferences
        // progressbar with !!.
        progressbar = view.findViewById(R.id.progress_bar_posts)
        rvPosts = view.findViewById(R.id.rv_posts)

        getPosts(pageNumber)

        binding!!.ivActivityLog.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }
        binding!!.tvActivityLog.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }

        displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Density converts dp to pixels; for example, at density 2.0 the 30 dp arrows below become
        // 60 px squares.
        scale = displayMetrics.density
        var linearParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams((30 * scale).toInt(), (30 * scale).toInt())
        binding!!.ivPreviousindex.layoutParams = linearParams
        binding!!.ivNextindex.layoutParams = linearParams

        // A 15 dp square with 10 dp left, top and bottom margins; at density 3.0 that is 45 px
        // with 30 px margins. All four arrows share this one params object.
        var linearParams1: LinearLayout.LayoutParams = LinearLayout.LayoutParams((15 * scale).toInt(), (15 * scale).toInt())
        linearParams1.leftMargin = (10 * scale).toInt()
        linearParams1.topMargin = (10 * scale).toInt()
        linearParams1.bottomMargin = (10 * scale).toInt()

        binding!!.ivFirstindex.layoutParams = linearParams1
        binding!!.ivPreviousindex.layoutParams = linearParams1
        binding!!.ivLastindex.layoutParams = linearParams1
        binding!!.ivNextindex.layoutParams = linearParams1

        binding!!.ivFirstindex.setOnClickListener(this)
        binding!!.ivLastindex.setOnClickListener(this)
        binding!!.ivPreviousindex.setOnClickListener(this)
        binding!!.ivNextindex.setOnClickListener(this)
    }

    /**
     * Clears the list before the request, so a page replaces the previous one instead of being
     * appended to it.
     */
    private fun getPosts(currentPageNumber: Int) {
        posts.clear()
        progressbar!!.visibility = View.VISIBLE
        // page_size uses pageSize, which an earlier response may have changed through "limit".
        val url = "https://erp.school-portal.example/qbox/discussion/my_activity_posts_mobile/?page=$currentPageNumber&page_size=$pageSize"
        Log.d(TAG, url)
        // An anonymous subclass is used so that getHeaders can add the bearer token.
        getPostsRequest = object : JsonObjectRequest(
                Method.GET, url, null,
                Response.Listener { response: JSONObject? ->
                    Log.d(TAG, response.toString())
                    progressbar!!.visibility = View.GONE
                    try {
                        // total_pages is read as a string and parsed. A missing key or a
                        // non-numeric value throws, and the catch below then leaves the list
                        // cleared with the progress bar already hidden.
                        if (response!!.getString("total_pages").toInt() != 0) {
                            totalPages = response.getString("total_pages").toInt()
                            currentPage = response.getString("current_page").toInt()
                            pageSize = response.getString("limit").toInt()
                        } else {
                            binding!!.tvPage.text = "0 of 0"
                        }

                        binding!!.tvPage.text = "$currentPage of $totalPages"
                        if (response != null) {
                            val resultArray = response.getJSONArray("results")
                            // pageNumber is what the arrows navigate from; for example,
                            // current_page 3 with total_pages 5 makes Next request page 4 and Last
                            // request page 5.
                            totalPages = response.getInt("total_pages")
                            pageNumber = response.getInt("current_page")
                            if (resultArray.length() > 0) {
                                binding!!.rvPosts!!.visibility = View.VISIBLE
                                binding!!.noDataTextPosts.visibility = View.GONE
                                for (i in 0 until resultArray.length()) {
                                    // Each result object is turned back into JSON text and mapped
                                    // onto ForumPost by Gson.
                                    posts.add(gson!!.fromJson(resultArray.getJSONObject(i).toString(), ForumPost::class.java))
                                    if(posts.size!=0){
                                        binding!!.tvPage.text = "$currentPage of $totalPages"
                                        binding!!.rvPosts!!.layoutManager = LinearLayoutManager(context)
                                        // The adapter is bound to the shared posts list; a like
                                        // goes to postLike, and view, answer and award taps go to
                                        // the listener.
                                        adapter =
                                            ViewDiscussionAdapter(
                                                context,
                                                posts,
                                                object : ViewDiscussionAdapter.IOnClickLike {
                                                    override fun addLikeToPost(postId: String) {
                                                        // postLike reloads the current page on success, so
                                                        // the list shows the updated like state.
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
                                        binding!!.rvPosts!!.adapter = adapter
                                        adapter!!.notifyDataSetChanged()
                                        binding!!.rvPosts!!.itemAnimator = DefaultItemAnimator()
                                        binding!!.noDataTextPosts.visibility = View.GONE
                                    }else{
                                        hideRecyclerView()
                                    }
                                }
                            } else {
                                hideRecyclerView()
                            }
                        } else {
                            hideRecyclerView()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                },
                Response.ErrorListener { t ->
                    progressbar!!.visibility = View.GONE
                    binding!!.rvPosts!!.visibility = View.GONE
                    binding!!.noDataTextPosts.visibility = View.VISIBLE
                    binding!!.tvPage.text = "0 of 0"
                    Log.d(TAG, t.toString())
                }
            ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headerParams = HashMap<String, String>()
                // The token comes from the "token" preference read in onCreate.
                headerParams.put("Authorization", "Bearer $token")
                return headerParams
            }
        }

        // Volley policy: a 60,000 ms timeout, one retry and a backoff multiplier of 1, so the
        // retry waits the same timeout again.
        val policy: RetryPolicy = DefaultRetryPolicy(60000, 1, 1f)
        // add returns the same request, so the policy is set on the request that was just queued.
        queue().add(getPostsRequest).retryPolicy = policy
    }

    /**
     * Lazily creates a single queue on the application context, shared by page loads and likes;
     * onDestroy stops it and sets it to null.
     */
    private fun queue(): RequestQueue {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context!!.applicationContext)
        }
        return requestQueue!!
    }

    /**
     * Shared empty state for when a response contains no posts: the list is hidden, the no-data
     * text is shown and the label reads "0 of 0".
     */
    private fun hideRecyclerView () {
        binding!!.progressBarPosts.visibility = View.GONE
        binding!!.noDataTextPosts.visibility = View.VISIBLE
        binding!!.rvPosts.visibility = View.GONE
        binding!!.tvPage.text = "0 of 0"
    }

    private fun postLike(postId: String) {
        try {
            // The catch only logs, so a failed put still sends the map as it was left by an
            // earlier like.
            jsonRequestMap.put("post", postId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        progressbar!!.visibility = View.VISIBLE
        jsonObjectRequest = object : JsonObjectRequest(
            Method.POST, "https://erp.school-portal.example/qbox/discussion/add_like/", jsonRequestMap,
            Response.Listener { response: JSONObject? ->
                getPosts(pageNumber)
                progressbar!!.visibility = View.GONE
            },
            Response.ErrorListener { t: VolleyError ->
                t.printStackTrace()
                progressbar!!.visibility = View.GONE
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headerParams = HashMap<String, String>()
                headerParams.put("Authorization", "Bearer $token")
                return headerParams
            }
        }
        val policy: RetryPolicy = DefaultRetryPolicy(60000, 1, 1f)
        queue().add(jsonObjectRequest).retryPolicy = policy
    }

    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity).getAppBarBinding()?.tvTitle?.setText("Discussion Forum")
    }

    /**
     * Clicks are matched against the binding's arrow ids. For example, with pageNumber 1 and
     * totalPages 4, First and Previous do nothing, Next requests page 2 and Last requests page 4.
     */
    override fun onClick(item: View) {
        when (item.id) {
            binding!!.ivFirstindex.id -> {
                // First is ignored on page 1, so the same page is not reloaded.
                if (pageNumber > 1 && totalPages > 0) {
                    binding!!.progressBarPosts.visibility = View.VISIBLE
                    getPosts(1)
                }
            }

            binding!!.ivLastindex.id -> {
                if (totalPages > pageNumber) {
                    if (totalPages > 0) {
                        binding!!.progressBarPosts.visibility = View.VISIBLE
                        getPosts(totalPages)
                    }
                }
            }

            binding!!.ivPreviousindex.id -> {
                if (pageNumber > 1) {
                    if (totalPages > 0) {
                        binding!!.progressBarPosts.visibility = View.VISIBLE
                        getPosts(pageNumber - 1)
                    }
                }
            }

            binding!!.ivNextindex.id -> {
                if (pageNumber < totalPages) {
                    if (totalPages > 0) {
                        binding!!.progressBarPosts.visibility = View.VISIBLE
                        getPosts(pageNumber + 1)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Volley does not deliver responses for cancelled requests, so no callback runs after the
        // fragment is destroyed.
        if (jsonObjectRequest != null)
            jsonObjectRequest!!.cancel()
        if (getPostsRequest != null)
            getPostsRequest!!.cancel()
        requestQueue?.stop()
        // Clearing the field makes queue() build a fresh queue if the fragment instance is used
        // again.
        requestQueue = null
    }
}
