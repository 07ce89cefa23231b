/*
 * Fetches the student's circulars from a REST endpoint with Volley, parses each JSON array element
 * into a Circular with Gson and shows the list in a RecyclerView through CircularAdapter. onCreate
 * must run first: it reads the bearer token and section mapping id from default shared
 * preferences, which the request URL and headers then use. onCreateView inflates the binding and
 * starts the fetch together, and only while no binding exists yet. Attachment taps check the
 * storage permission on API 23 and up, then either pass the tap to an outside listener or open a
 * PDF, image or generic file viewer. Request errors become a toast, and onDestroy cancels the
 * request and stops the queue.
 */
package com.k12.postman.newstudent.ui.administration.circularsms

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.LoadImageActivity
import com.k12.postman.dataModelCircular.Circular
import com.k12.postman.dataModelCircular.Medium
import com.k12.postman.databinding.FragmentCircularBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.newstudent.adapter.CircularAdapter
import com.k12.postman.oesnativetool.ViewFileActvity
import com.k12.postman.utils.FileExtension
import com.k12.postman.utils.PaginationScrollListener
import com.k12.postman.utils.toast

class CircularFragment : Fragment() {

    /**
     * Kept for the whole fragment instance, so a recreated view reuses this binding and no second
     * fetch starts.
     */
    var binding: FragmentCircularBinding? = null
    var gson: Gson? = null
    var token = ""
    private var sectionMappingId = ""
    /**
     * Each successful response appends to this list, and nothing in the fragment clears it.
     */
    var circulars: ArrayList<Circular> = ArrayList()
    private var linearLayoutManager: LinearLayoutManager? = null
    var adapter: CircularAdapter? = null
    private var jsonarrayRequest: JsonArrayRequest? = null
    private var requestQueue: RequestQueue? = null
    /**
     * Set through setListener. While it is null, taps on a multi-attachment item do nothing.
     */
    private var listener: CircularAdapter.IOnItemClickListener? = null

    fun getLinearLayoutManager(): LinearLayoutManager? {
        return linearLayoutManager
    }

    fun setLinearLayoutManager(linearLayoutManager: LinearLayoutManager?) {
        this.linearLayoutManager = linearLayoutManager
    }

    /**
     * Values declared here live in the companion object, so every CircularFragment instance shares
     * them.
     */
    companion object {
        @JvmStatic
        fun newInstance(): CircularFragment {
            return CircularFragment().apply {
                arguments = bundleOf()
            }
        }

        var isLoadingMore = false
        var isLastPageIndex = false
        var TOTAL_PAGES = 10
        var currentPage = 1
        var TAG = "CircularFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getString returns the given default when the key is absent, so a missing key leaves an
        // empty string here rather than null.
        token =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("token", "")!!

        sectionMappingId =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("SectionMapping", "")!!

        gson = Gson()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Guards both inflation and fetchCirculars. Returning from the back stack reuses the
        // existing view and does not request again.
        if (binding == null) {
            binding = FragmentCircularBinding.inflate(inflater, container, false)
            fetchCirculars()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initPaginationListener() {
        binding?.rvCircular?.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {

            override fun loadMoreItems() {
               isLoadingMore = true
                ++currentPage
                Handler().postDelayed(
                    {
                        callCircularAPI()
                    }, 2000
                )
            }
            override val totalPageCount: Int get() {
                return TOTAL_PAGES
            }

            override val isLastPage: Boolean get() {
                return isLastPageIndex
            }

            override val isLoading: Boolean get() {
                return isLoadingMore
            }

        })
    }

    /**
     * The listener must be set before the first multi-attachment tap, or that tap is dropped.
     */
    fun setListener(listener: CircularAdapter.IOnItemClickListener) {
        this.listener = listener
    }

    /**
     * Builds a GET request for the stored section, fills circulars from the response and sets up
     * the RecyclerView, or shows the no-record text when the array is empty.
     */
    private fun fetchCirculars() {
        val url =
            "https://erp.eduportal.example/qbox/academic/circular/?role=Student&section_mapping_ids=+$sectionMappingId"

        // Initialize a new JsonArrayRequest instance
        // For GET http request
        jsonarrayRequest = object : JsonArrayRequest(
            Request.Method.GET, url, null,
            { response ->
                Log.d(TAG,response.toString())
                binding!!.progressBarCirculars.visibility = View.GONE
                // Each element is turned back into a string and parsed on its own. For example, a
                // three-element array adds three Circular objects.
                for (x in 0 until response.length()){
                    circulars.add(gson!!.fromJson(response.get(x).toString(),Circular::class.java))
                }
                // An empty array reaches hideRecyclerView, which swaps the list for the no-record
                // text.
                if(circulars.size>0) {
                    adapter = CircularAdapter(context!!,circulars,object:CircularAdapter.IOnItemClickListener{
                        override fun onAttachmentClick(item: ArrayList<Medium>) {
                            // From API 23 storage access needs a runtime grant. Without it, write
                            // and read are requested together under code 1001. Nothing in this
                            // class repeats the tap after the grant, so the user taps again.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (activity!!.checkSelfPermission(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ) != PackageManager.PERMISSION_GRANTED
                                )
                                    requestPermissions(
                                        arrayOf(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                        ), 1001
                                    )
                                else {
                                    if(listener!=null){
                                        listener?.onAttachmentClick(item)
                                    }
                                }
                            } else {
                                if(listener!=null){
                                    listener?.onAttachmentClick(item)
                                }
                            }
                        }

                        override fun onSingleAttachmentClick(item: String) {
                            // Only the exact suffixes ".pdf" and ".PDF" match. For example,
                            // "notice.Pdf" goes to the image branch.
                            if (item.endsWith(".pdf") || item.endsWith(".PDF")) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (activity!!.checkSelfPermission(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ) != PackageManager.PERMISSION_GRANTED
                                    )
                                        requestPermissions(
                                            arrayOf(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                            ), 1001
                                        )
                                    else openPdfViewActivity(item)
                                } else openPdfViewActivity(item)
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (activity!!.checkSelfPermission(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ) != PackageManager.PERMISSION_GRANTED
                                    )
                                        requestPermissions(
                                            arrayOf(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                            ), 1001
                                        )
                                    else openImage(item)
                                } else openImage(item)
                            }
                        }

                    })
                    // A fresh LinearLayoutManager is made here. The linearLayoutManager field is
                    // left as it is.
                    binding!!.rvCircular.layoutManager = LinearLayoutManager(context)
                    binding!!.rvCircular.adapter = adapter
                    binding!!.rvCircular.itemAnimator = DefaultItemAnimator()
                    // The adapter was just built from the full list, so this refreshes every row.
                    adapter!!.notifyDataSetChanged()
                } else {
                    hideRecyclerView()
                }
            },
            Response.ErrorListener { error ->
                Log.e(TAG,error.toString())
                // The toast is shown first, and then the progress bar is hidden.
                printErrorMessage(error)
                binding!!.progressBarCirculars.visibility = View.GONE
                binding!!.rvCircular.visibility = View.GONE
                binding!!.tvCircularNoRecord.visibility = View.GONE
            }) {
            // Every attempt sends the stored token. An empty token still produces the header value
            // "Bearer " followed by nothing.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String,String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

       // Sets a 60000 ms timeout and keeps Volley's default retry count and backoff multiplier.
       val policy = DefaultRetryPolicy(
               60000,
               DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
               DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
       )

        // The queue is created on the first call and reused afterwards. add returns the request
        // itself, so queue below refers to jsonarrayRequest.
        val queue = (requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it })
            .add(jsonarrayRequest)
        // The retry policy is attached to the request object after it has been queued.
        queue.retryPolicy = policy
    }

    /**
     * Image URLs open in LoadImageActivity with the last path segment as title. For example,
     * ".../files/notice.png" gives "notice.png". Any other file opens in ViewFileActvity.
     */
    private fun openImage(filePath: String?) {
        if(FileExtension.isImageFile(filePath)){
            // lastIndexOf returns -1 when there is no slash, so index becomes 0 and the whole
            // string is the title.
            val index = filePath!!.lastIndexOf("/")+1
            val title = filePath.substring(index)
            val intent = Intent(context, LoadImageActivity::class.java)
            intent.putExtra("imageUrl", filePath)
            intent.putExtra("title", title)
            context?.startActivity(intent)
        } else {
            val intent = Intent(activity, ViewFileActvity::class.java)
            intent.putExtra("url", filePath)
            startActivity(intent)
        }
   }

    /**
     * The attachment string goes to NewPdfActivity unchanged, under the "url" extra.
     */
    private fun openPdfViewActivity(fileContent: String) {
        val intent = Intent(requireActivity(), NewPdfActivity::class.java)
        intent.putExtra("url", fileContent)
        startActivity(intent)
    }

    /**
     * Shown when the server returns an empty array. Only the no-record text stays visible.
     */
    private fun hideRecyclerView() {
        binding!!.progressBarCirculars.visibility = View.GONE
        binding!!.rvCircular.visibility = View.GONE
        binding!!.tvCircularNoRecord.visibility = View.VISIBLE
    }

    /**
     * Maps the Volley error type to a user message and shows it as a toast. If no branch matches,
     * no toast is shown.
     */
    private fun printErrorMessage(error: VolleyError?) {
        var errorMessage: String? = null

        // In Volley, ClientError extends ServerError, so it is tested first. A 4xx response then
        // shows the server's own body text instead of the generic server message.
        if (error is ClientError) {
            // The response bytes are decoded with the platform default charset.
            val errorResult = String(error.networkResponse.data)
            errorMessage = errorResult
        } else if (error is NetworkError) {
            errorMessage = "Network error...Please check your connection!"
        } else if (error is ServerError) {
            errorMessage =
                "The server could not be found. Please try again after some time!!"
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
     * Cancelling stops Volley from delivering the response to this fragment once it is gone, and
     * stop() halts the dispatcher threads of the queue the fragment created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (jsonarrayRequest != null) {
            jsonarrayRequest!!.cancel()
        }
        requestQueue?.stop()
    }

    private fun callCircularAPI() {

    }
}
