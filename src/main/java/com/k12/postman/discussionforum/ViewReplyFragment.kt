/*
 * Shows the replies to one forum comment. newInstance puts the comment id into the arguments, and
 * onCreate reads it back along with the stored token. onViewCreated then starts a single
 * authenticated GET. Gson parses the returned JSON array into ForumReply objects, which
 * ViewReplyAdapter binds to the RecyclerView. An empty array shows the no-data text instead, and
 * onDestroy cancels the pending request.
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
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.discussionforum.models.ForumComment
import com.k12.postman.discussionforum.models.ForumReply

private const val COMMENT_ID = "comment_id"
private const val TAG = "ViewRepliesForum"

class ViewReplyFragment : Fragment(R.layout.fragment_view_reply) {

    private var commentId: Int? = null

    private var token = ""

    private var progressBar: ProgressBar? = null

    private var gson: Gson? = null

    private var getAllRepliesRequest: JsonArrayRequest? = null

    private var forumReplies: java.util.ArrayList<ForumReply> = arrayListOf()

    private var viewReplyAdapter: ViewReplyAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The token comes from default shared preferences under "token" and is later sent as a
        // Bearer header by getHeaders, so it must be read before any request is built.
        token = PreferenceManager.getDefaultSharedPreferences(context).getString(
            "token",
            ""
        ) ?: throw java.lang.NullPointerException()

        // Without arguments, commentId stays null and onViewCreated makes no request; a bundle
        // lacking the key would yield 0 from getInt.
        arguments?.let {
            commentId = it.getInt(COMMENT_ID)
        }

        gson = Gson()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be assigned before getAllReplies runs, because that method and both listeners
        // dereference progressBar with !!.
        progressBar = view.findViewById(R.id.progress_bar_view_post)

        commentId?.let { getAllReplies(it) }
    }

    private fun getAllReplies(it: Int) {

        // Clearing first stops a repeated load from appending duplicates to the list the adapter
        // holds.
        forumReplies.clear()

        progressBar!!.visibility = View.VISIBLE

        // The comment id is appended as a query parameter, so id 42 ends the URL with
        // comment_id=42.
        val url: String =
            "https://erp.example/qbox/discussion/replay/?last_index=0&comment_id=$it"

        getAllRepliesRequest = object : JsonArrayRequest(
            Method.GET,
            url,
            null,
            Response.Listener {

                // The response can arrive after the view is gone; returning early keeps
                // requireView from throwing.
                if (view == null) return@Listener

                progressBar!!.visibility = View.GONE

                Log.d(TAG, it.toString())

                // Each array element is turned back into a string and parsed by Gson into a
                // ForumReply, in the order the server sent them.
                if (it.length() > 0) {
                    for (i in 0 until it.length()) {
                        forumReplies.add(
                            gson!!.fromJson(
                                it[i].toString(),
                                ForumReply::class.java
                            )
                        )
                    }

                    if (forumReplies.size != 0) {

                        // Layout manager, adapter and animator are only attached when at least one
                        // reply was parsed.
                        requireView().findViewById<RecyclerView>(R.id.rv_replies).layoutManager =
                            LinearLayoutManager(context)
                        viewReplyAdapter = ViewReplyAdapter(context, forumReplies)
                        requireView().findViewById<RecyclerView>(R.id.rv_replies).adapter =
                            viewReplyAdapter
                        requireView().findViewById<RecyclerView>(R.id.rv_replies).itemAnimator =
                            DefaultItemAnimator()

                    } else hideRecyclerView()

                } else hideRecyclerView()

            },
            Response.ErrorListener {

                // On failure only the spinner is hidden; neither the list nor the no-data text
                // changes.
                progressBar!!.visibility = View.GONE

                Log.d(TAG, it.toString())
            }
        ) {
            // Authenticates the request with the stored user token
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // A fresh request queue is created on every call.
        val queue: RequestQueue = Volley.newRequestQueue(context)
        queue.add(getAllRepliesRequest)

        getAllRepliesRequest!!.retryPolicy = DefaultRetryPolicy(
            60000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            1f
        )

    }

    /**
     * Swaps the list for the no-data text and stops the spinner whenever the response array is
     * empty.
     */
    private fun hideRecyclerView() {
        requireView().findViewById<AppCompatTextView>(R.id.no_data_comments).visibility =
            View.VISIBLE
        progressBar!!.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_replies).visibility = View.GONE
    }

    /**
     * The title is set again on each resume, and the cast requires the host activity to be
     * NewSideMenuActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity?)!!.appBarBinding?.tvTitle?.text = "Discussion Forum"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops callbacks after destruction, while the view check in the success
        // listener covers the earlier window when only the view is gone.
        getAllRepliesRequest?.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(item: ForumComment) =
            ViewReplyFragment().apply {
                // Only commentId is carried over from the ForumComment, under the same key that
                // onCreate reads.
                arguments = Bundle().apply {
                    putInt(COMMENT_ID, item.commentId)
                }
            }
    }


}
