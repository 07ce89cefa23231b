/*
 * Shows a paged two-column grid of curriculum ebooks loaded from the server with Volley, and lets
 * the user narrow it by subject or grade and open a book as a PDF. onViewCreated resets the paging
 * state and calls fetchGradeBookList. That method builds the query URL for currentPage, appends
 * the parsed books to ebookDataList, and on page 1 refreshes the grade and subject option lists
 * used by the filter dialogs. The scroll listener raises currentPage and fetches again. Each
 * filter callback resets paging, clears the lists and refetches from page 1. The paging flags live
 * in the companion object, so every instance of this fragment shares them.
 */
package com.k12.postman.newstudent.ui.academic.gradeBook

import android.Manifest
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
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentPreviousGradeBookBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.model.EbookData
import com.k12.postman.model.GradeBook
import com.k12.postman.model.SubjectDetail
import com.k12.postman.newstudent.adapter.PreviousGradeAdapter
import com.k12.postman.newstudent.ui.gradeBook.GradeFilterFragment
import com.k12.postman.newstudent.ui.gradeBook.SubjectMappingDialogFragment
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.PaginationScrollListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * The class registers itself with GradeFilterFragment, which calls back onApplyFilterGradeList or
 * onClearFilterGradeList.
 */
class PreviousGradeBookFragment : Fragment(), GradeFilterFragment.OnGradeFilterSelectListener {
    private var sectionMappingId: String = ""
    private var gson: Gson? = null
    private var jsonarrayRequest: JsonArrayRequest? = null
    /**
     * The queue is created on first fetch and is stopped and set to null in onDestroy, so any
     * later fetch builds a new one.
     */
    private var volleyQueue: RequestQueue? = null

    /**
     * These fields are shared by all instances; onViewCreated resets them so each new screen
     * starts at page 1. TOTAL_PAGES is sent as page_size and is also reported as the scroll
     * listener's totalPageCount.
     */
    companion object {
        var isLoadingMore = false
        var isLastPageIndex = false
        var TOTAL_PAGES = 10
        var currentPage = 1
        private val TAG = PreviousGradeBookFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() =
            PreviousGradeBookFragment().apply {
                arguments = bundleOf()
            }
    }

    var binding: FragmentPreviousGradeBookBinding? = null
    var curriculumAdapter: PreviousGradeAdapter? = null
    var gradeSelectedArrayList: ArrayList<GradeBook>? = null
    var subjectSelectedArrayList: ArrayList<SubjectDetail>? = null

    private var token: String = ""
    /**
     * Accumulates every page loaded under the current filter; the adapter is always given this
     * list.
     */
    private var ebookDataList = ArrayList<EbookData>()
    /**
     * Holds only the most recent page; loadMoreItems reads its size to decide whether another page
     * may exist.
     */
    private var check = ArrayList<EbookData>()
    var branchId: String? = ""
    var linearLayoutManager: LinearLayoutManager? = null
    var gradeId: String = ""
    var subjectId: String = ""
    var subjectDetails: ArrayList<SubjectDetail> = ArrayList()
    var gradeDetails: ArrayList<GradeBook> = ArrayList()

    private var positionList = HashMap<Int, Boolean>()
    private var positionGradeList = HashMap<Int, Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPreviousGradeBookBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text =
            resources.getString(R.string.grade_e_book)

        binding?.ivBack?.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }

        // The token is sent as a Bearer Authorization header on every request built in
        // fetchGradeBookList.
        token = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("token", "")!!
        branchId = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("branchId", "")!!

        // A GridLayoutManager is a LinearLayoutManager, so the same instance can serve both the
        // RecyclerView and PaginationScrollListener.
        linearLayoutManager = GridLayoutManager(context, 2)

        // Resets the shared paging state and the list before the first fetch, so nothing carries
        // over from an earlier instance.
        currentPage = 1
        isLoadingMore = false
        isLastPageIndex = false
        ebookDataList.clear()
        // When offline, only a toast is shown, but the RecyclerView and click listeners are still
        // set up, so the list stays empty.
        if (NetworkCheck.isInternetAvailable(activity)) {
            fetchGradeBookList()
        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT)
                .show()
        }
        initRecyclerView()
        clickListener()
    }

    private fun clickListener() {
        binding?.ivFilter?.setOnClickListener {
            openSubjectBottomSheet()
        }
        binding?.ivFilterApply?.setOnClickListener {
            val filter = GradeFilterFragment.newInstance(gradeDetails, subjectDetails)
            filter.setGradeFilterListener(this)
            filter.show(childFragmentManager, GradeFilterFragment.TAG)
        }
    }

    private fun openSubjectBottomSheet() {
        // subjectDetails is non-null, so the dialog is always built; its options are whatever page
        // 1 of the last fetch returned.
        val fragment = subjectDetails?.let { SubjectMappingDialogFragment.newInstance(it) }
        fragment?.setListener(object : SubjectMappingDialogFragment.OnChooseReasonListener {
            override fun onChooseSubject(subjectModelList: ArrayList<SubjectDetail>) {
                subjectSelectedArrayList = subjectModelList
                // Only the first chosen subject is used, both for the label and for subjectId.
                binding?.ivFilter?.text = subjectModelList[0].subject_name.toString()
                subjectId = subjectSelectedArrayList!![0].id.toString()
                // Going back to page 1 and clearing both lists makes the filtered results replace
                // the old ones instead of being appended to them.
                if (subjectId.isNotEmpty()) {
                    currentPage = 1
                    isLoadingMore = false
                    check.clear()
                    ebookDataList.clear()
                    curriculumAdapter?.notifyDataSetChanged()
                    fetchGradeBookList()
                }
            }
        })
        fragment?.show(childFragmentManager, SubjectMappingDialogFragment::class.java.simpleName)
    }

    fun fetchGradeBookList() {
        // Cleared up front so check describes only the page this request returns.
        check.clear()

        // With currentPage 2 the query carries page_size=10&page_no=2. When both ids are set,
        // subjectId wins, because only the first branch below runs and grade_id is then left out.
        var url = "https://erp.school.example/qbox/academic/ebook/" + "?page_size=" + TOTAL_PAGES + "&page_no=" + currentPage + "&ebook_type=Curriculum"

        if(subjectId.isNotEmpty()){
            val subjectParam = if (subjectId.isNotEmpty()) "&subject_id=$subjectId" else ""
            url = "https://erp.school.example/qbox/academic/ebook/" + "?page_size=" + TOTAL_PAGES + "&page_no=" + currentPage + "&ebook_type=Curriculum" + subjectParam
        }else if(gradeId.isNotEmpty()){
            val gradeParam = if (gradeId.isNotEmpty()) "&grade_id=$gradeId" else ""
            url = "https://erp.school.example/qbox/academic/ebook/" + "?page_size=" + TOTAL_PAGES + "&page_no=" + currentPage + "&ebook_type=Curriculum" + gradeParam
        }

        Log.e(TAG, url)
        // On success, the response must hold the arrays grade_details, subject_details and data
        // and the integer total_count.
        val getRequest = object : JsonObjectRequest(Method.GET, url, null, { response: JSONObject ->

            binding?.pbGradePagination?.visibility = View.GONE
            isLoadingMore = false
            val jsonGradeArray: JSONArray = response.getJSONArray("grade_details")
            val jsonSubjectArray: JSONArray = response.getJSONArray("subject_details")
            val total = response.getInt("total_count")
            val jsonObject = response.getJSONArray("data")
            Log.d(TAG, "getJSONVolleyRequest: $response")

            try {
                val listType = object : TypeToken<ArrayList<EbookData>>() {}.type

                val listTypeGrade = object : TypeToken<ArrayList<GradeBook>>() {}.type

                val listTypeSubject = object : TypeToken<ArrayList<SubjectDetail>>() {}.type
                val gson = Gson()

                binding?.tvTitle?.text = "Total books: $total"

                // Appends rather than replaces, so page 2 extends page 1 in the grid.
                ebookDataList.addAll(gson.fromJson(jsonObject.toString(), listType))

                // The filter options are refreshed only on page 1, so later pages cannot overwrite
                // them.
                if (currentPage == 1) {
                    gradeDetails.clear()
                    subjectDetails.clear()
                    gradeDetails.addAll(gson.fromJson(jsonGradeArray.toString(), listTypeGrade))
                    subjectDetails.addAll(
                        gson.fromJson(
                            jsonSubjectArray.toString(),
                            listTypeSubject
                        )
                    )
                }

                // For example, a page of 10 items leaves check.size at 10 and allows another page
                // to load, while a page of 7 stops further loading.
                check.addAll(gson.fromJson(jsonObject.toString(), listType))
                curriculumAdapter?.updateAdapter(ebookDataList)
                binding?.pbGradeBook?.visibility = View.GONE
                // The filter button shows when either option list has entries.
                if (gradeDetails.size > 0 || subjectDetails.size > 0) {
                    binding?.ivFilter?.visibility = View.VISIBLE
                } else {
                    binding?.ivFilter?.visibility = View.GONE
                }
                // An empty accumulated list switches the screen to the no-record view.
                if (ebookDataList.size == 0) {
                    hideRecyclerView()
                } else {
                    binding?.rvGradeBook?.visibility = View.VISIBLE
                    binding?.tvGradeNoRecord?.visibility = View.GONE
                }

            } catch (e: Exception) {
                Log.d(TAG, "Error$e")
            }

        }, Response.ErrorListener { error: VolleyError ->
            Log.e(TAG, error.toString())
            // Clearing the loading flag lets a later scroll try again. The empty state appears
            // only if nothing has been loaded yet.
            isLoadingMore = false
            if (ebookDataList.size == 0) {
                hideRecyclerView()
            } else {
                binding?.pbGradePagination?.visibility = View.GONE
            }
        }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // Sets a 60-second timeout and one retry, and a backoff multiplier of 1.0 keeps the same
        // timeout for the retry.
        val policy: RetryPolicy = DefaultRetryPolicy(60000, 1, 1.0f)

        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(context)
        }
        // add returns the same request, and its retry policy is set on the next line.
        val requestQueue = volleyQueue!!.add(getRequest)

        requestQueue.retryPolicy = policy
    }

    private fun initRecyclerView() {
        binding?.rvGradeBook?.layoutManager = linearLayoutManager
        // A tapped item's ebookFileType is passed on and in the end becomes the "url" extra given
        // to NewPdfActivity.
        curriculumAdapter = PreviousGradeAdapter(requireContext()) {
            checkPermission(it.ebookFileType!!)
        }

        binding?.rvGradeBook?.itemAnimator = DefaultItemAnimator()
        curriculumAdapter?.updateAdapter(ebookDataList)
        binding?.rvGradeBook?.adapter = curriculumAdapter
        binding?.rvGradeBook?.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Another page is requested only when the last page was full (10 items, the same
                // value as TOTAL_PAGES); a shorter page means the end was reached.
                if (check.size >= 10) {
                    isLoadingMore = true
                    currentPage += 1

                    // Posted so the progress bar visibility changes after the current scroll pass.
                    binding?.pbGradePagination?.post { binding?.pbGradePagination?.visibility = View.VISIBLE }

                    curriculumAdapter?.notifyDataSetChanged()
                    // Request the next page after a short delay
                    Handler(Looper.myLooper()!!).postDelayed({
                        fetchGradeBookList()
                    }, 500)
                }
            }

            override val totalPageCount: Int
                get() = TOTAL_PAGES
            // Reads the shared flag, which this fragment sets to false on start.
            override val isLastPage: Boolean
                get() = isLastPageIndex
            override val isLoading: Boolean
                get() = isLoadingMore
        })
    }

    /**
     * Hides both progress bars and the list, and shows the no-record text.
     */
    private fun hideRecyclerView() {
        binding?.pbGradePagination?.visibility = View.GONE
        binding!!.pbGradeBook.visibility = View.GONE
        binding!!.rvGradeBook.visibility = View.GONE
        binding!!.tvGradeNoRecord.visibility = View.VISIBLE
    }

    /**
     * On API 23 and above, if write storage permission is missing, read and write access are
     * requested with code 1001 and the file is not opened in this call. Otherwise the PDF opens at
     * once.
     */
    private fun checkPermission(file: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionCheck = activity!!.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 1001
                )
            } else {
                openPdfViewActivity(file)
            }
        } else {
            openPdfViewActivity(file)
        }
    }

    /**
     * Stops the queue before the fragment is destroyed.
     */
    override fun onDestroy() {
        volleyQueue?.stop()
        volleyQueue = null
        super.onDestroy()
    }

    /**
     * Passes the item's value to NewPdfActivity under the "url" key.
     */
    private fun openPdfViewActivity(fileContent: String) {
        var intent = Intent(requireActivity(), NewPdfActivity::class.java)
        intent.putExtra("url", fileContent)
        startActivity(intent)
    }

    override fun onApplyFilterGradeList(
        gradeSelectedArrayList: ArrayList<GradeBook>?,
        subjectSelectedArrayList: ArrayList<SubjectDetail>?
    ) {
        // Only the first selected grade and the first selected subject are used. An empty or null
        // list keeps the id set earlier.
        if(!gradeSelectedArrayList.isNullOrEmpty()){
            this.gradeSelectedArrayList = gradeSelectedArrayList
            gradeId = gradeSelectedArrayList[0].id.toString()
            binding?.ivFilter?.visibility = View.VISIBLE
        }

        if(!subjectSelectedArrayList.isNullOrEmpty()){
            this.subjectSelectedArrayList = subjectSelectedArrayList
            subjectId = subjectSelectedArrayList[0].id.toString()
            binding?.ivFilter?.visibility = View.VISIBLE
        }

        Log.e("gradeId", "___$gradeId" + "subjectId_____" + subjectId)

        // Refetches from page 1 only if some filter id is set. When both are set,
        // fetchGradeBookList sends only subject_id.
        if (gradeId.isNotEmpty() || subjectId.isNotEmpty()) {
            currentPage = 1
            isLoadingMore = false
            check.clear()
            ebookDataList.clear()
            curriculumAdapter?.notifyDataSetChanged()
            fetchGradeBookList()
        }
    }

    /**
     * Clears both ids and the paging state, then loads unfiltered page 1. The filter button stays
     * hidden until that response shows options again.
     */
    override fun onClearFilterGradeList() {
        binding?.ivFilter?.visibility = View.GONE
        gradeId = ""
        subjectId = ""
        isLoadingMore = false
        currentPage = 1
        check.clear()
        ebookDataList.clear()
        positionList.clear()
        positionGradeList.clear()
        curriculumAdapter?.notifyDataSetChanged()
        fetchGradeBookList()
    }
}
