/*
 * Collects a school name, address, city and pincode on one screen and hands the result to the host
 * through IOnClickListener. onViewCreated fills the four text fields from default shared
 * preferences, and onActivityCreated can then overwrite them with text saved in the instance
 * Bundle. Tapping Next checks that each field is non-empty, sends a map holding the address and
 * pincode to onClickNext, and writes all four values back to preferences for the next visit. Both
 * the back icon and the hardware back key call onClickBack. A Volley request can fill a sorted
 * string adapter with city entries; building that adapter relies on the context held between
 * onAttach and onDetach.
 */
package com.k12.postman.Fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.k12.postman.R
import com.k12.postman.model.City
import com.k12.postman.ui.guest_login.GuestRegistrationFragment
import com.k12.postman.utils.PrefConstant

import org.json.JSONException
import org.json.JSONObject

/**
 * The host supplies the listener through the constructor, so it is not kept in the arguments
 * Bundle.
 */
class GuestUserLocationFragment(private var listener: IOnClickListener) : Fragment(), View.OnClickListener {

    /**
     * Holds the editor from the last successful Next; it is recreated on each submit.
     */
    private var pref: SharedPreferences.Editor? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only the ADDRESS and PINCODE keys are written to this map, and the same instance is passed
     * on every successful Next.
     */
    private var userData: HashMap<String, String> = HashMap()
    /**
     * Set in onAttach and cleared in onDetach; setUpCitySpinner unwraps it with !!, so it must run
     * while the fragment is attached.
     */
    private var fContext: Context? = null
    /**
     * The parsed City objects, in the order the response returned them.
     */
    private var cityStateDistrictList: ArrayList<City> = ArrayList()
    private var gson: Gson = Gson()
    /**
     * Display strings shaped "city, district"; the adapter wraps this list directly.
     */
    private val list = mutableListOf<String>()
    private var adapter: ArrayAdapter<String>? = null

    /**
     * The host's callbacks: onClickNext receives the collected data and onClickBack handles both
     * back paths.
     */
    interface IOnClickListener {
        fun onClickNext(userData: HashMap<String, String>)
        fun onClickBack()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_guest_user_location, container, false)
    }

    /**
     * requireView() only works once the view exists, so listeners and prefills are set here rather
     * than in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        val schoolNameEt = requireView().findViewById<TextInputEditText>(R.id.et_school_guest)
        // The "" default means a field with nothing stored starts empty. These keys are the same
        // ones checkUserData writes, so a later visit shows the last values that were submitted.
        val schoolName = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(PrefConstant.SCHOOL, "")!!
        schoolNameEt.setText(schoolName)

        val addressEt = requireView().findViewById<TextInputEditText>(R.id.et_address_guest)
        val address = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(PrefConstant.ADDRESS, "")!!
        addressEt.setText(address)

        val cityAutoCompleteEt = requireView().findViewById<TextInputEditText>(R.id.actv_city_guest)
        val city = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(PrefConstant.CITY, "")!!
        cityAutoCompleteEt.setText(city)

        val pincodeEt = requireView().findViewById<TextInputEditText>(R.id.et_pincode_guest)
        val pinCode = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(PrefConstant.PINCODE, "")!!
        pincodeEt.setText(pinCode)
    }

    private fun initListener() {
        val backBtn = requireView().findViewById<AppCompatImageView>(R.id.iv_btn_back)
        backBtn.setOnClickListener(this)
        val nextBtn = requireView().findViewById<AppCompatButton>(R.id.button_next)
        nextBtn.setOnClickListener(this)

        val pincodeEditText = requireView().findViewById<TextInputEditText>(R.id.et_pincode_guest)
        // Any edit to the pincode resets the Next button to the enabled background drawable,
        // firing from both onTextChanged and afterTextChanged.
        pincodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                requireView().findViewById<AppCompatButton>(R.id.button_next).background = resources.getDrawable(R.drawable.button_bg_enabled)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                requireView().findViewById<AppCompatButton>(R.id.button_next).background = resources.getDrawable(R.drawable.button_bg_enabled)
            }
        })

    }

    /**
     * Sends a GET for a JSON array of cities, parses each element with Gson on Volley's response
     * callback, then builds the adapter. Failures are only logged.
     */
    private fun fetchCities() {
        Log.d(TAG, "fetch cities: guest registration $CITIES_API_LINK")

        val jsonObjectRequest: JsonArrayRequest = object : JsonArrayRequest(
                Method.GET,
                CITIES_API_LINK, null,
                { response ->
                        Log.d(TAG, "onResponse: $response")

                        // Each element is parsed in its own try block, so a JSONException on one
                        // element is logged and the loop continues.
                        for (i in 0 until response.length()) {
                            try {
                                val citySpinnerData: JSONObject = response.getJSONObject(i)
                                cityStateDistrictList.add(gson.fromJson(citySpinnerData.toString(), City::class.java))
                                // For a City with city "Pune" and district "Pune", the entry
                                // becomes "Pune, Pune".
                                list.add("${cityStateDistrictList[i].city}, ${cityStateDistrictList[i].district}")
                            } catch (e: JSONException) {
                                Log.e(TAG, "onResponse: ", e)
                            }
                        }
                    setUpCitySpinner()
                }, { error: VolleyError -> Log.e(GuestRegistrationFragment.TAG, "onErrorResponse: ", error) }) {
        }
        // Volley treats 10000 as the initial timeout in milliseconds. A backoff multiplier of 1.0
        // keeps that timeout the same on every retry.
        val retryPolicy: RetryPolicy = DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f)
        val requestQueue = Volley.newRequestQueue(requireActivity())
        // A new request queue is created for each call to this method.
        requestQueue.add(jsonObjectRequest).apply { this.retryPolicy = retryPolicy }

    }

    private fun setUpCitySpinner() {
        // The sort happens in place before the adapter is built, so the dropdown shows entries
        // alphabetically by city and then district.
        list.sort()
        adapter = ArrayAdapter(fContext!!, R.layout.city_spinner_dropdown_item, list)
        adapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_btn_back -> {
                listener.onClickBack()
            }
            R.id.button_next -> {
                checkUserData()
            }
        }
    }

    /**
     * Validates the four fields and submits them. On the first empty field, it sets an error and
     * stops without calling the listener.
     */
    private fun checkUserData() {
        val schoolNameEt = requireView().findViewById<TextInputEditText>(R.id.et_school_guest)
        val addressEt = requireView().findViewById<TextInputEditText>(R.id.et_address_guest)
        val cityAutoCompleteEt = requireView().findViewById<TextInputEditText>(R.id.actv_city_guest)
        val pincodeEt = requireView().findViewById<TextInputEditText>(R.id.et_pincode_guest)

        // The branches are checked in order, so each tap flags only one field. If school and
        // pincode are both empty, only school gets the error; pincode is flagged on the next tap.
        // Text made only of spaces counts as filled.
        when {
            schoolNameEt.text.isNullOrEmpty() -> schoolNameEt.error = resources.getString(R.string.required_field)
            addressEt.text.isNullOrEmpty() -> addressEt.error = resources.getString(R.string.required_field)
            cityAutoCompleteEt.text.isNullOrEmpty() -> cityAutoCompleteEt.error = resources.getString(R.string.required_field)
            pincodeEt.text.isNullOrEmpty() -> pincodeEt.error = resources.getString(R.string.required_field)
            else -> {

                // School and city are not put in the map and reach the host only through
                // preferences.
                userData[PrefConstant.ADDRESS] = addressEt.text.toString()
                userData[PrefConstant.PINCODE] = pincodeEt.text.toString()
                requireView().findViewById<AppCompatButton>(R.id.button_next).apply {
                    background = resources.getDrawable(R.drawable.button_bg_enabled)
                }
                // The host is notified before the preferences are written, and apply() saves them
                // asynchronously.
                listener.onClickNext(userData)

                val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
                pref = sharedPref.edit()
                pref!!.putString(PrefConstant.SCHOOL, schoolNameEt.text.toString())
                pref!!.putString(PrefConstant.ADDRESS, addressEt.text.toString())
                pref!!.putString(PrefConstant.CITY, cityAutoCompleteEt.text.toString())
                pref!!.putString(PrefConstant.PINCODE, pincodeEt.text.toString())
                pref!!.apply()
            }
        }
    }

    /**
     * This runs after onViewCreated, so non-null values restored from the Bundle replace the
     * preference prefills for the same fields.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            savedInstanceState.getString("city")?.let { requireView().findViewById<TextInputEditText>(R.id.actv_city_guest).setText(it) }
            savedInstanceState.getString("address")?.let { requireView().findViewById<TextInputEditText>(R.id.et_address_guest).setText(it) }
            savedInstanceState.getString("school")?.let { requireView().findViewById<TextInputEditText>(R.id.et_school_guest).setText(it) }
            savedInstanceState.getString("pincode")?.let { requireView().findViewById<TextInputEditText>(R.id.et_pincode_guest).setText(it) }
        }
        // The root view must be focusable and hold focus to receive key events for the listener
        // below.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Route the hardware back key to the listener
        requireView().setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only ACTION_DOWN of the back key is consumed, so the matching ACTION_UP returns
                // false.
                if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    listener.onClickBack()
                    return true
                }
                return false
            }
        })
    }

    /**
     * When the view is gone, null is stored, and the ?.let calls in onActivityCreated then skip
     * that field on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These values come from the current field text; they are null when the view is gone.
        outState.putString("city", view?.findViewById<TextInputEditText>(R.id.actv_city_guest)?.text?.toString())
        outState.putString("address", view?.findViewById<TextInputEditText>(R.id.et_address_guest)?.text?.toString())
        outState.putString("school", view?.findViewById<TextInputEditText>(R.id.et_school_guest)?.text?.toString())
        outState.putString("pincode", view?.findViewById<TextInputEditText>(R.id.et_pincode_guest)?.text?.toString())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fContext = context
    }

    override fun onDetach() {
        super.onDetach()
        fContext = null
    }

    /**
     * TAG is used for this class's logs, apart from the Volley error callback.
     */
    companion object{
        private const val TAG = "GuestUserLocation"
        private const val CITIES_API_LINK = "https://cities-api.example/cities"
    }
}
