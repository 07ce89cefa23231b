/*
 * A registration step that collects a date of birth and a grade and passes them to the
 * IOnClickListener given to the constructor. onViewCreated prefills both fields from default
 * shared preferences, starts a Volley request for the grade list and wires the listeners. Choosing
 * a date stores a displayed ordinal form in the field and a yyyy-MM-dd form in checkdate. Choosing
 * a grade sets gradeId from gradeList at the chosen position. On Next, checkUserData validates
 * both fields, fills userData, calls onClickNext and then writes the shown texts back to
 * preferences; the back arrow and the hardware back key both call onClickBack with the same map.
 */
package com.k12.postman.Fragments

import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.k12.postman.NewGuestRegistrationActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentGuestUserMilestoneBinding
import com.k12.postman.dataModel.FinanceWalletData.Student.AcadBranchMapping.Grade
import com.k12.postman.utils.PrefConstant

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

class GuestUserMilestoneFragment(private var listener: IOnClickListener) : Fragment(), View.OnClickListener {
    companion object {
        var TAG = "GuestUserMilestone"
    }
    /**
     * Both callbacks receive the same userData instance, so onClickBack gets whatever the last
     * successful Next stored, or an empty map.
     */
    interface IOnClickListener {
        fun onClickBack(userData: HashMap<String, String>)
        fun onClickNext(userData: HashMap<String, String>)
    }
    private var gContext: Context? = null

    private var binding: FragmentGuestUserMilestoneBinding? = null

    /**
     * Zero means no grade has been resolved yet.
     */
    private var gradeId: Int = 0

    private var pref: SharedPreferences.Editor? = null
    private var requestDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Stays empty until the picker sets it or checkUserData parses the shown date text.
     */
    private var checkdate: String = ""

    /**
     * calendar holds the last picked date and seeds the picker, while currentdate is fixed when
     * the fragment is constructed and caps the selectable date.
     */
    var calendar: Calendar
    var currentdate: Calendar
    init {
        calendar = Calendar.getInstance()
        currentdate = Calendar.getInstance()
    }
    private var gson = Gson()
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    // Ordinal suffix indexed by day of month
    var suffixes = arrayOf(
        "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
        "th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
        "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
        "th", "st"
    )
    private var userData = HashMap<String, String>()
    private var gradeList: ArrayList<Grade> = ArrayList()
    private var gradeNameList: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGuestUserMilestoneBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.etDateOfBirth.setText(PreferenceManager.getDefaultSharedPreferences(context).getString(PrefConstant.DOB, ""))
        binding!!.actvGrade.setText(PreferenceManager.getDefaultSharedPreferences(context).getString(PrefConstant.GRADE, ""))

        fetchGrades()
        initListeners()
    }

    private fun initListeners() {
        binding!!.ivBtnBack.setOnClickListener(this)
        binding!!.buttonNext.setOnClickListener(this)
        binding!!.etDateOfBirth.setOnClickListener(this)
        // Returning true consumes the touch, so the field never opens the keyboard for typing and
        // only shows the dropdown.
        binding!!.actvGrade.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                (activity as NewGuestRegistrationActivity?)?.hideSoftKeyboard()
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.actv_grade).showDropDown()
                return true
            }
        })
        // The adapter position is used directly as an index into gradeList.
        binding!!.actvGrade.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                gradeId = gradeList[position].id
            }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_btn_back -> {

                listener.onClickBack(userData)

            }
            R.id.button_next -> {
                checkUserData()
            }
            // The picker opens on the last picked date, or today on first use; the month is
            // zero-based as Calendar returns it.
            R.id.et_date_of_birth -> {
                mYear = calendar.get(Calendar.YEAR)
                mMonth = calendar.get(Calendar.MONTH)
                mDay = calendar.get(Calendar.DAY_OF_MONTH)
                val datePickerDialog = DatePickerDialog(
                    activity!!,
                    if(Build.VERSION.SDK_INT > 19) R.style.DatePickerDialogTheme else 0, { view, year, monthOfYear, dayOfMonth ->
                            calendar = Calendar.getInstance()
                            calendar.set(year, monthOfYear, dayOfMonth)
                            // Picking 7 March 2015 gives checkdate "2015-03-07" while the field
                            // shows "7th March 2015".
                            checkdate = requestDateFormat.format(calendar.getTime())
                            binding!!.etDateOfBirth.setText(formatDate())

                    }, mYear, mMonth, mDay
                )

                // Dates after the fragment's creation time cannot be picked.
                datePickerDialog.datePicker.maxDate = currentdate.timeInMillis
                datePickerDialog.show()


                // This runs as soon as the dialog opens, whether or not a date is then chosen.
                binding!!.buttonNext.background = resources.getDrawable(R.drawable.button_bg_enabled)
            }
        }
    }

    /**
     * Both lists are cleared before the request, so a repeated call rebuilds them from the
     * response. An element that throws JSONException is logged and skipped, and the adapter is
     * built once the loop ends. A failed request is only logged, leaving the dropdown empty.
     */
    private fun fetchGrades() {
        gradeList.clear()
        gradeNameList.clear()
        val url: String = "https://erp.example/qbox/accounts/grade/"
        Log.d(TAG, "fetchGrades: guest registration $url")
        val jsonArrayRequest: JsonArrayRequest = object : JsonArrayRequest(Request.Method.GET, url, null, Response.Listener<JSONArray> { response ->
                Log.d(TAG, "onResponse: $response")
                for (i in 0 until response.length()) {
                    try {
                        val jsonObject = response.getJSONObject(i)
                        gradeList.add(gson.fromJson(jsonObject.toString(), Grade::class.java))
                        gradeNameList.add(gradeList[i].grade)
                    } catch(e: JSONException) {
                        Log.e(TAG, "onResponse: ", e)
                    }
                }
                setUpGradeSpinner()
            }, Response.ErrorListener { error -> Log.e(TAG, "onErrorResponse: ", error) }) {
        }

        // Initialize a new RequestQueue instance
        val requestQueue = Volley.newRequestQueue(activity)
        // 10000 ms timeout, one retry, backoff multiplier 1.0.
        jsonArrayRequest.retryPolicy = DefaultRetryPolicy(
                10000,
                1,
                1.0f
        )
        requestQueue.add(jsonArrayRequest)
    }

    /**
     * gContext is null after onDetach, so a response arriving then installs a null adapter.
     * Otherwise the adapter wraps gradeNameList itself.
     */
    private fun setUpGradeSpinner() {
        val spinnerAdapter: ArrayAdapter<String>? = if (gContext != null)
            ArrayAdapter(gContext!!, R.layout.grade_spinner_dropdown_item, gradeNameList)
        else null

        if (spinnerAdapter != null) {
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding!!.actvGrade.setAdapter(spinnerAdapter)
    }

    /**
     * The date is checked before the grade, so only the first empty field is marked with an error
     * per click.
     */
    private fun checkUserData() {
        if(binding!!.etDateOfBirth.text == null || binding!!.etDateOfBirth.text!!.isEmpty())
            binding!!.etDateOfBirth.error = resources.getString(R.string.required_field)
        else if(binding!!.actvGrade.editableText == null || binding!!.actvGrade.editableText!!.isEmpty())
            binding!!.actvGrade.error = resources.getString(R.string.required_field)
        else {
            // When the date text came from preferences or saved state, no picker value exists, so
            // the shown text is parsed back into yyyy-MM-dd.
            if (checkdate.isEmpty()) checkdate = shownDate()
            // A grade restored as text rather than picked is matched by exact name against the
            // loaded list.
            if (gradeId == 0) gradeId = gradeList.firstOrNull { it.grade == binding!!.actvGrade.text.toString() }?.id ?: 0
            userData["date_of_birth"] = checkdate
            // gradeId stays 0 until an item is chosen or the shown grade is found in gradeList.
            userData["grade_id"] = gradeId.toString()

            binding!!.buttonNext.background = resources.getDrawable(R.drawable.button_bg_enabled)
            // The listener is notified before the preferences are written.
            listener.onClickNext(userData)
            pref = PreferenceManager.getDefaultSharedPreferences(context).edit()
            // The displayed form, such as "7th March 2015", is stored, which is why shownDate must
            // parse it on the next visit.
            pref!!.putString(PrefConstant.DOB, view!!.findViewById<TextInputEditText>(R.id.et_date_of_birth).text.toString())
            pref!!.putString(PrefConstant.GRADE, view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_grade).editableText.toString())
            pref!!.apply()
        }
    }

    private fun shownDate(): String {
        // Strips the ordinal suffix, turning "7th March 2015" into "7 March 2015".
        val text = binding!!.etDateOfBirth.text.toString().replace(Regex("(\\d+)(st|nd|rd|th)"), "$1")
        // Parsing with a ParsePosition returns null instead of throwing, so text that does not
        // match the pattern yields "" from this method.
        val date = SimpleDateFormat("d MMMM yyyy", Locale.US).parse(text, ParsePosition(0))
        return if (date != null) requestDateFormat.format(date) else ""
    }

    /**
     * The day of month indexes suffixes directly, which is why the array has 32 entries with index
     * 0 unused; day 22 gives "22nd", and with the month's long US name and the year this produces
     * "22nd March 2015".
     */
    private fun formatDate(): String? {
        val day = calendar[Calendar.DAY_OF_MONTH]
        return day.toString() + suffixes[day] + " " + calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG, Locale.US
        ) + " " + calendar[Calendar.YEAR]
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The "grade_id" key holds the shown grade name, not the numeric id.
        outState.putString("grade_id", binding!!.actvGrade.text.toString())
        outState.putString("date_of_birth", binding!!.etDateOfBirth.text.toString())
    }


    /**
     * This runs after onViewCreated, so saved texts replace the preference values. gradeId and
     * checkdate are not saved, so checkUserData re-derives them from the restored texts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(savedInstanceState != null) {
            binding!!.etDateOfBirth.setText(savedInstanceState.get("date_of_birth").toString())
            binding!!.actvGrade.setText(savedInstanceState.get("grade_id").toString())
            binding!!.buttonNext.background = resources.getDrawable(R.drawable.button_bg_enabled)
        }

        // The root view must be focusable and focused to receive key events at all.
        view!!.isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(object: View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if(event != null && event.action == KeyEvent.ACTION_DOWN) {
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        listener.onClickBack(userData)
                        return true
                    }
                }
                // Other keys and key-up events are left to the default handling.
                return false
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so setUpGradeSpinner can build its adapter when the response arrives.
        gContext = context
    }

    override fun onDetach() {
        super.onDetach()
        gContext = null
    }
}
