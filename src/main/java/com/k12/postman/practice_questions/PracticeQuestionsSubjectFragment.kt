/*
 * Shows the practice-question subjects for the student's grade as a two-column grid, fetched over
 * HTTP with Volley. onCreate reads the grade id from the default shared preferences, and
 * onViewCreated sets up the header and retry policy before calling fetchSubjects. The success
 * listener parses each entry of the response's data array into SubjectData with Gson and hands the
 * list to SubjectListAdapter. Tapping a card asks the host NewSideMenuActivity to show the chapter
 * fragment for that subject. The request is kept in a field so teardown can cancel it, and
 * failures are reported as toasts.
 */
package com.k12.postman.practice_questions

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RetryPolicy
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.ui.practice_question.models.subject.SubjectData
import com.k12.postman.utils.toast

/**
 * Bundle key under which newInstance stores its single string argument.
 */
private const val ARG_PARAM1 = "param1"

class PracticeQuestionsSubjectFragment : Fragment() {

    /**
     * Filled by the success listener and passed by reference to the adapter; fetchSubjects clears
     * it first, so a repeat fetch does not append duplicates.
     */
    var subjectList = arrayListOf<SubjectData>();
    var subjectAdapter: SubjectListAdapter? = null
    /**
     * When true, the grade id is read from the "previous_grade_id" preference instead of
     * "gradeId".
     */
    private var isFutureStudent: Boolean = false

    var gson: Gson? = null
    var progressBar: ProgressBar? = null
    /**
     * Built in onViewCreated and applied to the request in fetchSubjects.
     */
    private var policy: RetryPolicy? = null
    private var layoutHeader: LinearLayout? = null;
    /**
     * Kept so onDestroyView and onDestroy can cancel the request still in flight.
     */
    private var subjectRequest: JsonObjectRequest? = null;

    /**
     * Inserted as-is into the query string of the subject URL.
     */
    private var gradeId: String? = null

    companion object {
        val TAG = "PractiseTestFragment"
        @JvmStatic
        fun newInstance(param1: String) =
            PracticeQuestionsSubjectFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFutureStudent = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getBoolean("is_future_student", false)
        gradeId = if(isFutureStudent) {
            PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("previous_grade_id", "")
        } else {
            PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("gradeId", "")
        }
        gson = Gson();
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val view = inflater.inflate(R.layout.fragment_practise_questions_subject, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar_test)
        layoutHeader = view.findViewById(R.id.layout_test_header)
        layoutHeader!!.background = context?.resources!!.getDrawable(R.drawable.ic_rectangle_bg_test_header)
        // Timeout of 60000 ms with one retry; Volley adds timeout times multiplier on a retry, so
        // with 1f the retry waits 120000 ms.
        policy = DefaultRetryPolicy(60000, 1, 1f);

        // Must run after the view exists, because fetchSubjects uses requireView().
        fetchSubjects()
    }

    private fun fetchSubjects() {
        progressBar!!.visibility = View.VISIBLE
        val rvSubjectListings = requireView().findViewById<RecyclerView>(R.id.rv_subjects)

        // Detaches the old adapter before the shared list is cleared, so the RecyclerView never
        // binds from the emptied list.
        rvSubjectListings.adapter = null;
        subjectList.clear()
        val subjectListUrl = "https://api.school.example/qbox/academic/questbox/subject_questions/?grade_id=${gradeId}"
        Log.d(TAG, "subjectListUrl: ${subjectListUrl}")
        // An anonymous subclass lets getHeaders add the auth headers; Volley delivers both
        // listeners on the main thread.
        subjectRequest = object : JsonObjectRequest(
            Method.GET,
            subjectListUrl,
            null,

            { response ->
                Log.d(TAG, "subjectResponse: ${response}")
                progressBar!!.visibility = View.GONE
                if (response != null) {
                    // total_count is shown exactly as the server sends it, while the subject count
                    // below is the length of the data array.
                    if(response.has("total_count")) {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_total_number_of_test).text = response.getString("total_count");
                    }
                    if (response.has("data")) {
                        val subDataJsonArray = response.getJSONArray("data");
                        requireView().findViewById<AppCompatTextView>(R.id.tv_total_number_of_subjects).text = subDataJsonArray.length().toString();

                        // Each element is turned back into a JSON string and parsed by Gson; a
                        // data array of 3 objects gives 3 list entries and a count of "3".
                        for (i in 0 until subDataJsonArray.length()) {
                            subjectList.add(gson!!.fromJson(subDataJsonArray.get(i).toString(), SubjectData::class.java))
                        }
                    }
                    // A missing data key and an empty array both end up here and show the empty
                    // message.
                    if (subjectList.size == 0) {
                        // The response can arrive after the fragment is detached, so the view is
                        // touched only while it is added.
                        if(isAdded) {
                            requireView().findViewById<AppCompatTextView>(R.id.no_subject_items).visibility = View.VISIBLE;
                            requireView().findViewById<RecyclerView>(R.id.rv_subjects).visibility = View.GONE;
                        }
                    } else {
                        /* For loading in a grid of two */
                        subjectAdapter = SubjectListAdapter(
                            context,
                            subjectList,
                            null,
                            null,
                            object : SubjectListAdapter.IOnItemClickListener {
                                // The cast assumes the host is NewSideMenuActivity; any other host
                                // throws ClassCastException.
                                override fun onItemClick(subjectData: SubjectData) {
                                    ((activity as NewSideMenuActivity)).showfragment(PracticeQuestionsChapterFragment.newInstance(subjectData));
                                }
                            })
                        if(isAdded) {
                            // Two columns, so 5 subjects lay out as rows of 2, 2 and 1.
                            val gridLayoutManager = GridLayoutManager(requireContext(), 2)
                            requireView().findViewById<RecyclerView>(R.id.rv_subjects).layoutManager =
                                gridLayoutManager
                            requireView().findViewById<RecyclerView>(R.id.rv_subjects).adapter = subjectAdapter;
                        }

                    }
                }
            }, { error ->
                progressBar!!.visibility = View.GONE;
                (requireView().findViewById<AppCompatTextView>(R.id.no_subject_items)).visibility =
                    View.VISIBLE;
                Log.d(TAG, "subjectResponseError: ${error}")
                // Shows a toast for the error type, after the empty message has been made visible.
                printErrorMessage(error);
            }
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): MutableMap<String, String> {
                return getApiHeader();
            }
        }
        // A new request queue is created for each fetch; setRetryPolicy acts on the request object
        // that add returns.
        Volley.newRequestQueue(requireActivity()).add(subjectRequest).setRetryPolicy(policy)
    }

    private fun getApiHeader(): MutableMap<String, String> {
        val header: MutableMap<String, String> = HashMap<String, String>()
        Log.d(TAG, "getHeaders")
        // Sent with every request through getHeaders, with the token read fresh from preferences
        // each time.
        header["Authorization"] = "Bearer " + PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString(("token"), "");
        header["Content-Type"] = "application/json"
        return header
    }

    /**
     * Sets the host toolbar title on each resume, so the title is restored when this fragment is
     * shown again.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text = "Practice Questions";
    }


    /**
     * The type checks run in order and the first match wins; a ClientError shows the raw response
     * body decoded as UTF-8, and a type that matches none leaves the message null, so no toast
     * appears.
     */
    private fun printErrorMessage(error: VolleyError) {
        var errorMessage: String? = null
        if (error is ClientError) {
            errorMessage = String(error.networkResponse.data)
        } else if (error is NetworkError) {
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

    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners touch the view, so no response or error is delivered once it is gone.
        // onViewCreated fetches again when the view is recreated.
        subjectRequest?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels again at final teardown; a request that is already cancelled is unaffected.
        subjectRequest?.cancel()
    }
}
