/*
 * Shows the answers to one forum post as a list, loaded with an authorized GET through a Volley
 * queue that the fragment creates in onCreate. onViewCreated starts the first load. Each load
 * empties the shared forumComments list, refills it from the response's "results" array, and then
 * either builds a new adapter or shows the empty-state text. The adapter's reply and like
 * callbacks POST to the server and reload the whole list on success, while view-comment opens a
 * reply fragment in the host activity. onDestroy cancels the tracked requests and stops the queue.
 */
package com.k12.postman.discussionforum

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.discussionforum.models.ForumComment
import com.k12.postman.discussionforum.models.ForumPost
import org.json.JSONObject

class ViewAnswerFragment : Fragment(R.layout.fragment_view_answer) {

    /**
     * The three request fields are kept only so onDestroy can cancel them; each new call replaces
     * its reference, so only the latest request of each kind can be cancelled.
     */
    private var getCommentsRequest: JsonObjectRequest? = null
    private lateinit var gson: Gson
    private lateinit var requestQueue: RequestQueue
    private var jsonObjectRequest: JsonObjectRequest? = null
    private var postCommentRequest: JsonObjectRequest? = null
    private var postId: Int? = null
    private var progressBar: ProgressBar? = null

    private lateinit var viewPostAdapter: ViewAnswerAdapter

    var token: String = ""
    /**
     * The same list instance is cleared and refilled on every load and is handed to each adapter
     * this fragment builds.
     */
    private val forumComments = arrayListOf<ForumComment>()

    /**
     * Every load asks for page 1 with 10 items, because nothing in this class changes these
     * values.
     */
    private var pageNumber: Int? = 1
    private var pageSize: Int? = 10

    /**
     * These request bodies are reused between calls; put overwrites the same keys each time rather
     * than building a new object.
     */
    private var jsonRequestMap: JSONObject = JSONObject()
    private var likeCommentRequestMap: JSONObject = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The token is read once when the fragment is created and sent as a Bearer header on every
        // request.
        token = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("token", "")!!

        arguments?.let {
            // postId comes from the bundle that newInstance fills under the same POST_ID key.
            postId = it.getInt(POST_ID)
        }

        gson = Gson()
        // Each fragment owns its own queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.progress_bar_view_post)
        // Loading waits until the view exists, because getComments and its callbacks touch
        // progressBar and views found through requireView.
        getComments()
    }

    private fun getComments() {
        forumComments.clear()
        // The existing adapter is notified right after the clear so it stops showing the old rows
        // during the reload; the adapter is only set after a load that returned at least one
        // comment.
        if (::viewPostAdapter.isInitialized) viewPostAdapter.notifyDataSetChanged()
        progressBar!!.visibility = View.VISIBLE
        // For example, post 7 gives "...list_comments_mobile/?post_id=7&page=1&page_size=10",
        // since the companion keys double as query parameter names.
        val url = "https://erp.school.example/qbox/discussion/list_comments_mobile/?" + POST_ID + "=" + postId + "&" + PAGE_NO + "=" + pageNumber + "&" + PAGE_SIZE + "=" + pageSize
        Log.d(TAG, url)

        getCommentsRequest = object : JsonObjectRequest(
            Method.GET, url, null,
            Response.Listener { response: JSONObject? ->
                Log.d(TAG, response.toString())
                progressBar!!.visibility = View.GONE

                if(response != null) {
                    val commentArray = response.getJSONArray("results")
                    if (commentArray.length() > 0) {
                        // Each array element is turned back into a JSON string and parsed by Gson
                        // into a ForumComment.
                        for (i in 0 until commentArray.length()) {
                            forumComments.add(
                                gson.fromJson(
                                    commentArray.get(i).toString(),
                                    ForumComment::class.java
                                )
                            )
                        }
                        // A new adapter and layout manager are built on every successful load
                        // rather than reusing the old adapter.
                        setUpRecyclerView()
                    } else {
                        hideRecyclerView()
                    }
                } else {
                    hideRecyclerView()
                }
            },
            Response.ErrorListener { error: VolleyError ->
                // On failure show the empty-state text instead of the list
                progressBar!!.visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_comments).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.no_data_comments).visibility = View.VISIBLE
                Log.d(TAG, error.toString())
            }
        ) {
            // All three requests in this class send the same single Authorization header.
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // Volley takes the timeout in milliseconds: 60 s, one retry, and a backoff multiplier of
        // 1, so the retry also waits 60 s. All calls share one request queue.
        requestQueue.add(getCommentsRequest).retryPolicy = DefaultRetryPolicy(
            60000, 1, 1f
        )
    }

    private fun setUpRecyclerView() {
        // A response can arrive after the fragment has left its activity; without this check
        // requireView and requireContext would throw.
        if (isAdded) {
            if (forumComments.size != 0) {
                requireView().findViewById<RecyclerView>(R.id.rv_comments).layoutManager =
                    LinearLayoutManager(requireContext())

                viewPostAdapter = ViewAnswerAdapter(requireContext(),
                    forumComments,
                    object : ViewAnswerAdapter.IOnClickListener {
                        // The cast assumes the host activity is a NewSideMenuActivity, which shows
                        // the reply screen for the tapped comment.
                        override fun onClickViewComment(item: ForumComment) {
                            (activity as NewSideMenuActivity).showfragment(
                                ViewReplyFragment.newInstance(item)
                            )
                        }

                        override fun onClickReply(answer: String, commentId: Int) {
                            postComment(answer, commentId)
                        }

                        override fun onClickLike(commentId: Int) {
                            likeComment(commentId)
                        }
                    }
                )

                requireView().findViewById<RecyclerView>(R.id.rv_comments).adapter = viewPostAdapter
                requireView().findViewById<RecyclerView>(R.id.rv_comments).itemAnimator =
                    DefaultItemAnimator()
            } else {
                hideRecyclerView()
            }
        }
    }

    /**
     * Sends {"comment": commentId}; a successful response triggers a full reload of the list
     * through getComments.
     */
    private fun likeComment(commentId: Int) {
        try {
            likeCommentRequestMap.put("comment", commentId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        progressBar!!.visibility = View.VISIBLE

        jsonObjectRequest = object : JsonObjectRequest(
            Method.POST,
            "https://erp.school.example/qbox/discussion/AddCommentLike/",
            likeCommentRequestMap,
            Response.Listener { response: JSONObject? ->
                getComments()
                progressBar!!.visibility = View.GONE
            },
            Response.ErrorListener { error: VolleyError ->
                error.printStackTrace()
                progressBar!!.visibility = View.GONE
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        requestQueue.add(jsonObjectRequest).retryPolicy = DefaultRetryPolicy(
            60000, 1, 1f
        )
    }

    /**
     * Sends {"answer": text, "comment_fk": id as a string}; on success the progress bar is hidden
     * and the list is reloaded so the new reply is counted.
     */
    private fun postComment(answer: String, commentId: Int) {
        progressBar!!.visibility = View.VISIBLE
        try {
            jsonRequestMap.put("answer", answer)
            jsonRequestMap.put("comment_fk", commentId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        postCommentRequest = object : JsonObjectRequest(
            Method.POST, "https://erp.school.example/qbox/discussion/replay/", jsonRequestMap,
            Response.Listener { response: JSONObject? ->
                Log.d(TAG, response.toString())
                progressBar!!.visibility = View.GONE
                getComments()
            },
            Response.ErrorListener { error: VolleyError ->
                Log.e(TAG, error.toString())
                progressBar!!.visibility = View.GONE
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        requestQueue.add(postCommentRequest).retryPolicy = DefaultRetryPolicy(
            60000, 1, 1f
        )
    }

    /**
     * Used for an empty result, a null response, or a list with no comments: it shows the
     * empty-state text and hides the list and the progress bar.
     */
    private fun hideRecyclerView() {
        requireView().findViewById<AppCompatTextView>(R.id.no_data_comments).visibility = View.VISIBLE
        progressBar!!.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_comments).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, because the app bar belongs to the activity and other
        // fragments can change it.
        val sideMenu: NewSideMenuActivity = (activity as NewSideMenuActivity?)!!
        sideMenu.appBarBinding?.tvTitle?.text = "Discussion Forum"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Volley does not deliver responses for cancelled requests, so pending callbacks cannot
        // touch this fragment's views after it is gone.
        getCommentsRequest?.cancel()
        postCommentRequest?.cancel()
        jsonObjectRequest?.cancel()
        requestQueue.stop()
    }

    companion object {
        /**
         * These names serve both as bundle keys and as query parameter names in the list URL.
         */
        private var POST_ID = "post_id"
        private var PAGE_NO = "page"
        private var PAGE_SIZE = "page_size"
        private var TAG = "ViewAnswerForum"

        @JvmStatic
        fun newInstance(item: ForumPost) = ViewAnswerFragment().apply {
            arguments = Bundle().apply {
                putInt(POST_ID, item.postId)
            }
        }
    }
}
