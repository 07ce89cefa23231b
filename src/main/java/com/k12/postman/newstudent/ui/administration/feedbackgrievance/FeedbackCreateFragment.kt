/*
 * Lets a signed-in user send feedback by posting a title and a message as JSON to a fixed
 * endpoint. The token and user id come from default shared preferences in onViewCreated, and
 * fieldsValid gates each submit. The Volley request completes a RequestFuture, which is wrapped in
 * an RxJava Observable so its result reaches the main thread. The submit button stays disabled
 * while a request runs; success shows a toast and navigates back, and an error re-enables the
 * button. The host activity must be a NewSideMenuActivity, because the toolbar setup and back
 * navigation cast to it.
 */
package com.k12.postman.newstudent.ui.administration.feedbackgrievance

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentFeedbackCreateBinding
import com.k12.postman.utils.Constant
import com.k12.postman.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import kotlin.jvm.JvmStatic

class FeedbackCreateFragment : Fragment() {

    /**
     * Set in onCreateView; every use goes through ?. so a call with no view does nothing instead
     * of throwing.
     */
    private var binding: FragmentFeedbackCreateBinding? = null
    /**
     * Created anew in each onViewCreated and disposed in onDestroyView, so each view lifetime owns
     * its own subscriptions.
     */
    private var disposable: CompositeDisposable? = null

    private var userId = ""
    var token: String? = ""
    private val categoryList = ArrayList<String>()
    var categoryPos = 0

    companion object {
        private val TAG = this::class.java.simpleName
        private const val PARAM_ID = "user_id"
        private const val PARAM_SUBJECT = "subject"
        private const val PARAM_MESSAGE = "message"
        private const val PARAM_MODE = "mode"


        @JvmStatic
        fun newInstance() = FeedbackCreateFragment().apply { arguments = bundleOf() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFeedbackCreateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = CompositeDisposable()

        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        // The "" default keeps the non-null assertion from failing when no user id is stored.
        userId = PreferenceManager.getDefaultSharedPreferences(activity).getString("userid", "")!!
        initToolBar()
        clickListener()
        // Each watcher only clears the error that fieldsValid sets, once the field has text.
        addTextWatchers(binding?.etTitle, binding?.tilTitle)
        addTextWatchers(binding?.etMessage, binding?.tilMessage)
    }


    private fun initToolBar() {
        val binding = (activity as NewSideMenuActivity).appBarBinding
        binding?.tvTitle?.text = resources.getString(R.string.feedback)
    }

    private fun clickListener() {
        binding?.ivBackFeedbackCreate?.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }
        binding?.btnSubmit?.setOnClickListener {
            // Disabling the button before the call blocks duplicate submits from repeated taps;
            // only the error callback enables it again.
            if (fieldsValid()) {
                binding?.btnSubmit?.isEnabled = false
                callCreateFeedbackAPI()
            }
        }
    }

    private fun fieldsValid(): Boolean {
        var valid = true
        // Both fields are checked without an early return, so both errors can show at once; text
        // made only of spaces counts as filled.
        if (binding?.etTitle?.text.toString().isEmpty()) {
            binding?.tilTitle?.error = resources.getString(R.string.field_not_empty)
            valid = false
        } else binding?.tilTitle?.error = null
        if (binding?.etMessage?.text.toString().isEmpty()) {
            binding?.tilMessage?.error = resources.getString(R.string.field_not_empty)
            valid = false
        } else binding?.tilMessage?.error = null
        return valid
    }

    private fun addTextWatchers(editText: TextInputEditText?, textInputLayout: TextInputLayout?) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing any character clears the error, but clearing the field does not set the
                // error again until the next submit.
                if (s!!.length >= 1) {
                    textInputLayout?.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setFeedbackSpinner() {
        // The placeholder sits at position 0 of the spinner.
        categoryList.add("Select Type")
        val adapter = object : ArrayAdapter<String>(requireContext(),
            android.R.layout.simple_spinner_item, categoryList) {}

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spTypeFeedback?.adapter = adapter
        binding?.spTypeFeedback?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View, pos: Int, id: Long
            ) {
                try {
                    // Restyles the row shown in the closed spinner, which is child 0; any
                    // exception here, such as a failed cast, is swallowed.
                    view.setBackgroundColor(Color.TRANSPARENT)
                    (parent.getChildAt(0) as TextView).setTextColor(Color.BLACK)
                    (parent.getChildAt(0) as TextView).textSize = 14f
                    // ArrayAdapter's item id equals its position, so picking the third entry gives
                    // 2; a null binding or spinner gives -1.
                    categoryPos = binding?.spTypeFeedback?.getItemIdAtPosition(pos)?.toInt() ?: -1
                } catch (e: Exception) {
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    private fun callCreateFeedbackAPI() {
        // observeOn sends the callbacks to the main thread so they can touch views, while the
        // blocking wait on the future runs on io.
        disposable?.add(
            createFeedbackAPI()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.d(TAG, "$it")
                    toast(this@FeedbackCreateFragment, "Feedback sent successfully")
                    (activity as NewSideMenuActivity).onBackPressed()
                }, {
                    binding?.btnSubmit?.isEnabled = true
                    Log.e(TAG, "$it")
                    // Errors from the future arrive wrapped, and their cause carries the Volley
                    // error passed to Constant.printErrorMessage; a throwable with no cause, such
                    // as a timeout, falls back to a generic toast.
                    it.cause?.run { Constant.printErrorMessage(this as VolleyError, requireActivity()) }
                    ?: toast(this@FeedbackCreateFragment, "Something went wrong!!!")
                })
        )
    }

    private fun createFeedbackAPI(): Observable<JSONObject> {
        // The same future acts as response listener and error listener, so it completes with
        // either the JSON reply or the VolleyError.
        val future = RequestFuture.newFuture<JSONObject>()
        val body = JSONObject()
        body.apply {
            put(PARAM_MESSAGE, binding?.etMessage?.text.toString())
            put(PARAM_SUBJECT, binding?.etTitle?.text.toString())
            put(PARAM_MODE, "send")
            put(PARAM_ID, userId)
        }
        // POSTs the body because a non-null JSON body is supplied, with the token as a bearer
        // header.
        val request = object : JsonObjectRequest("https://erp.example/qbox/assessment/feedback/", body, future, future) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // 600000 ms gives each attempt a 10-minute socket timeout, with Volley's default retry
        // count and backoff.
        request.retryPolicy = DefaultRetryPolicy(
            600000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Each submit builds a new request queue from the activity.
        Volley.newRequestQueue(activity).add(request)
        // Waits on io for up to 600000 seconds, about 166 hours, before emitting a
        // TimeoutException.
        return Observable.fromFuture(
            future,
            600000L,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the success and error callbacks from running against a destroyed view.
        disposable?.let { if (!it.isDisposed) it.dispose() }
    }
}
