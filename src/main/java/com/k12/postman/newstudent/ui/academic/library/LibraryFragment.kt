/*
 * Shows a two-column, paged grid of general e-books fetched from a remote API with a bearer token,
 * and opens a tapped book in the PDF viewer. onViewCreated resets the shared paging state, starts
 * the first fetch and then wires up the grid. Each response appends to ebookDataList, which the
 * adapter renders, while check keeps only the latest page. The scroll listener asks for the next
 * page only while the last page was full and no request is in flight, after a half-second delay.
 * Paging state lives in the companion object, so all instances share it and it must be reset
 * before the first fetch.
 */
package com.k12.postman.newstudent.ui.academic.library

import android.Manifest
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentLibraryBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.model.EbookData
import com.k12.postman.newstudent.adapter.PreviousGradeAdapter
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.PaginationScrollListener

import org.json.JSONObject

class LibraryFragment : Fragment() {
    var binding: FragmentLibraryBinding? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var curriculumAdapter: PreviousGradeAdapter? = null
    var token : String = ""
    /**
     * ebookDataList gathers every page loaded so far; check holds only the most recent page, is
     * cleared at the start of each fetch and is read by loadMoreItems to decide whether another
     * page may exist.
     */
    private var ebookDataList: ArrayList<EbookData> = ArrayList()
    var check : ArrayList<EbookData> = ArrayList()
    /**
     * Built on the first fetch and reused for later pages until onDestroy stops it and drops it.
     */
    private var requestQueue: RequestQueue? = null


    companion object {

        var isLastPageIndex: Boolean = false
        var isLoadingMore: Boolean = false
        /**
         * Serves both as page_size in the request URL and as totalPageCount for the scroll
         * listener.
         */
        var TOTAL_PAGES: Int = 10
        var currentPage: Int = 1
        private val TAG = LibraryFragment::class.java.simpleName
        @JvmStatic
        fun newInstance() =
            LibraryFragment().apply {
                arguments = bundleOf(

                )
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentLibraryBinding.inflate(inflater, container, false);
        return binding?.root
    }

    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text = resources.getString(R.string.grade_e_library)

        binding?.ivBack?.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }
        // Every fetch sends this stored value as a Bearer Authorization header.
        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")!!
        linearLayoutManager = GridLayoutManager(context,2)
        // Companion fields outlive this view, so they are reset here before the first fetch;
        // otherwise a returning user would resume at a later page or with a stale loading flag.
        currentPage = 1
        isLoadingMore = false
        isLastPageIndex = false
        ebookDataList.clear()

        if (NetworkCheck.isInternetAvailable(activity)) {
            fetchGradeBookList()
        } else {
            Toast.makeText(activity,"check the internet connection", Toast.LENGTH_SHORT).show()
        }

        // The fetch is asynchronous, so the adapter is in place before the response arrives and
        // the response reaches it through curriculumAdapter.
        initRecyclerView()

    }

    internal fun fetchGradeBookList() {
        check.clear()
        // With page size 10 and currentPage 2 the query asks for page_size=10&page_no=2.
        val offerUrl =
            "https://erp.ebook-portal.example/qbox/academic/ebook/?page_size=$TOTAL_PAGES&page_no=$currentPage&ebook_type=General"
        // The full-screen loader shows only for the first page; later pages use the small
        // pagination bar that loadMoreItems makes visible.
        if (currentPage == 1){
            showLoading(true)
        }else{
            showLoading(false)
        }
        val jsonObjectRequest = object : JsonObjectRequest(Request.Method.GET, offerUrl, null,
            Response.Listener { response: JSONObject? ->
                binding?.pbGradePagination?.visibility = View.GONE
                // Clearing the flag lets the scroll listener trigger the next page again.
                isLoadingMore = false
                showLoading(false)
                val jsonArray = response!!.getJSONArray("data")
                val totalCount = response.getInt("total_count")
                Log.d("Curriculum Activity", "getJSONVolleyRequest: $response")
                try {
                    val type = object : TypeToken<ArrayList<EbookData?>?>() {}.type
                    val gsonObj = Gson()
                    binding?.tvTitle?.text = "Total books: $totalCount"
                    // The same JSON is parsed into both lists: the running total for display and
                    // the latest page for the full-page check.
                    ebookDataList.addAll(gsonObj.fromJson(jsonArray.toString(), type))
                    check.addAll(gsonObj.fromJson(jsonArray.toString(),type))
                    curriculumAdapter?.updateAdapter(ebookDataList)
                    // Since later pages only append, the list is empty here only when the first
                    // page held no items.
                    if (ebookDataList.size==0){
                        hideRecyclerView()
                    }

                } catch (e: Exception) {
                    Log.d("Curriculum Activity", "Error$e")
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                Log.e(Companion.TAG, error.toString())
                // Clearing the flag on failure lets a later scroll retry the same page, because
                // currentPage has already moved forward.
                isLoadingMore = false
                Constant.printErrorMessage(error, activity)
            // A failed request hides the list only when no page has loaded.
            if (ebookDataList.isEmpty()) hideRecyclerView()
            else binding?.pbGradePagination?.visibility = View.GONE
            }) {
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["Authorization"] = "Bearer $token"
                return params
            }
        }
        // Socket timeout in milliseconds, 60 seconds, combined with Volley's default retry count
        // and backoff multiplier.
        val socketTimeout = 60000
        val policy: RetryPolicy =
            DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        val requestQueue = this.requestQueue ?: Volley.newRequestQueue(context).also { this.requestQueue = it }
        val request = requestQueue.add(jsonObjectRequest)
        request.retryPolicy = policy
    }

    private fun initRecyclerView() {
        binding?.rvGradeBook?.layoutManager = linearLayoutManager
        curriculumAdapter = PreviousGradeAdapter(requireContext()) { item ->
            checkPermission(item.ebookFileType!!)
        }
        binding?.rvGradeBook?.itemAnimator = DefaultItemAnimator()
        curriculumAdapter?.updateAdapter(ebookDataList)
        binding?.rvGradeBook?.adapter = curriculumAdapter
        // The listener gets the same grid layout manager so it can tell when the user nears the
        // end of the list.
        binding?.rvGradeBook?.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            override val totalPageCount: Int
                get() = TOTAL_PAGES
            override val isLastPage: Boolean
                get() = isLastPageIndex
            override val isLoading: Boolean
                get() = isLoadingMore

            override fun loadMoreItems() {
                // A page shorter than 10 items means the server has no more; for example, a third
                // page of 7 items stops further loads, while a full third page of 10 lets page 4
                // load.
                if (check.size>=10){

                    // Set before the delayed fetch so that scroll events during the 500 ms wait do
                    // not request the same page again.
                    isLoadingMore = true
                    currentPage += 1
                    binding?.pbGradePagination?.post {
                        binding?.pbGradePagination?.visibility = View.VISIBLE
                    }
                    curriculumAdapter?.notifyDataSetChanged()
                    Handler(Looper.myLooper()!!).postDelayed({
                        fetchGradeBookList()
                    }, 500)
                }

            }

        })
    }
    private fun hideRecyclerView(){
        binding?.pbGradePagination?.visibility=View.GONE
        // Hides both loaders along with the list and shows the no-records text instead.
        binding!!.pbGradeBook.visibility = View.GONE
        binding!!.rvGradeBook.visibility = View.GONE
        binding!!.tvGradeNoRecord.visibility=View.VISIBLE
    }

    /**
     * On API 23 and above the viewer opens only if write storage permission is already granted;
     * otherwise read and write storage permissions are requested with code 1001 and nothing opens
     * from this call. Below API 23 the viewer opens directly.
     */
    private fun checkPermission(file:String) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity!!.checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(
                        WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 1001
                )
            } else openPdfViewActivity(file)
                  }else openPdfViewActivity(file)


    }
    private fun openPdfViewActivity(fileContent: String) {
        val intent = Intent(requireActivity(), NewPdfActivity::class.java)
        // The file value travels to the viewer under the "url" extra key.
        intent.putExtra("url",fileContent)
        startActivity(intent)
    }

    private fun showLoading(isLoading: Boolean) {
        // Toggles only the first-page loader; the pagination bar is shown and hidden separately.
        binding?.pbGradeBook?.isVisible = isLoading
    }

    override fun onDestroy() {
        // Stopping the queue halts its dispatchers so no further pages are fetched for this
        // fragment; nulling it means a later fetch would build a fresh queue.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

}
