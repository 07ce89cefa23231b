/*
 * Lets a student book an appointment. A form with two spinners, date and time pickers and a
 * concern box is validated, turned into a JSON body and posted over Volley, and the reply is shown
 * in a dialog. Every request builder wraps a Volley RequestFuture in an RxJava Observable that is
 * subscribed on the io scheduler and observed on the main thread. The token, branch id, ERP code
 * and role are read from shared preferences in onViewCreated, and all requests use them. The date
 * picker sets calendar and resultDate, the time picker reads calendar to decide whether past times
 * are rejected, and bookAppointmentAPI joins both values.
 */
package com.k12.postman.newstudent.ui.administration.appointment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentAppointmentBinding
import com.k12.postman.newstudent.model.ContactType
import com.k12.postman.utils.Constant
import com.k12.postman.utils.RxButtonObservable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONObject

class AppointmentFragment : Fragment(), View.OnClickListener {

    /**
     * Inflated in onCreateView and read mostly through safe calls by the form, picker and dialog
     * code.
     */
    private var binding: FragmentAppointmentBinding? = null
    /**
     * Created in onViewCreated. It collects the list, booking and accept/reject subscriptions so
     * onDestroyView can dispose them together.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Sent as the Bearer value in every request's Authorization header.
     */
    private var token: String? = ""
    private var gson = Gson()
    private var branchId: String? = ""
    private var erp: String = ""
    /**
     * "Student" unless the stored role is exactly "GuestStudent". It decides whether the ERP code
     * is sent under form_id or erp.
     */
    private var role = ""
    /**
     * Filled from the current time in openTimePicker before the dialog is built, so the non-null
     * assertions there hold.
     */
    private var mHour: Int? = null
    private var mMinute: Int? = null
    private var mSecond: Int? = null
    private var mYear: Int = 0
    private var mMonth: Int = 0
    private var mDay: Int = 0
    /**
     * Day of month from the last date pick. It stays 0 until a date is chosen, and while it is 0
     * the time picker skips its past-time check.
     */
    private var mSelectedDay: Int = 0
    /**
     * Starts at the current moment and is moved to each picked date. Both pickers read it.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Server date format: two-digit day, two-digit month and four-digit year joined by hyphens.
     */
    private var requestDateFormat: SimpleDateFormat =
        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    var formattedDate: String = requestDateFormat.format(calendar.time)
    /**
     * Display format with the full month name, shown in the date field.
     */
    var simpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    private var parseDate: String? = null
    /**
     * Combined with resultTime as "resultDate resultTime" in the date_time field of the booking
     * body.
     */
    private var resultDate = ""
    private var resultTime = ""
    /**
     * Copied from the spinners only after validation passes, just before the request is built.
     */
    private var selectedAppointmentType = ""
    private var selectedAppointmentVirtualType = ""

    private var mLastClickTime: Long = 0

    private var requestQueue: RequestQueue? = null

    companion object {
        var TAG = "AppointmentFragment"

        @JvmStatic
        fun newInstance(contact: ContactType?) = AppointmentFragment().apply {
            arguments = bundleOf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentAppointmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new container each time the view is created, because a disposed CompositeDisposable
        // cannot accept new subscriptions.
        disposable = CompositeDisposable()
        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        branchId = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("branchId", "")
        erp = PreferenceManager.getDefaultSharedPreferences(activity).getString("ERP Code", "")!!
        role = if (PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("role", "") != "GuestStudent"
        ) "Student" else "GuestStudent"

        // Order matters: initUI fires the list request, which needs token and branchId, so the
        // preferences are read before it runs.
        initToolBar()
        initUI()
        clickListener()
        binding?.btnAppointment?.let {
            // Only the last click in a burst separated by less than FILTER_DEBOUNCE_TIME ms
            // triggers a booking. debounce emits on RxJava's computation scheduler, so observeOn
            // moves bookAppointment back to the main thread for the UI work.
            RxButtonObservable.fromView(it)
                .debounce(Constant.FILTER_DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    bookAppointment()
                }, {
                })
        }

        // Caps the concern at 101 characters. Input past that limit is dropped.
        binding?.etDescriptionAppointment?.filters = arrayOf(InputFilter.LengthFilter(101))

        binding?.etDescriptionAppointment?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Casts the host to NewSideMenuActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private fun initToolBar() {
        (activity as NewSideMenuActivity).appBarBinding?.tvTitle
            ?.text = resources.getString(R.string.contact_us_book_an_appointment_label)

    }

    private fun initUI() {
        callAppointmentListAPI()
    }

    private fun clickListener() {

        // onClick has no branch for this button, so bookings go only through the debounced stream.
        binding?.btnAppointment?.setOnClickListener(this)
        binding?.etDateAppointment?.setOnClickListener(this)
        binding?.etTimeAppointment?.setOnClickListener(this)
        binding?.ivBackAppointment?.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.etDateAppointment -> {
                openDatePicker()
            }
            R.id.etTimeAppointment -> {
                openTimePicker()
            }

            R.id.ivBackAppointment -> {

                // The keyboard is hidden before leaving so it does not stay open over the previous
                // screen.
                hideKeyBoard()

                (activity as NewSideMenuActivity).onBackPressed()
            }

        }
    }

    @SuppressLint("CheckResult")
    private fun bookAppointment() {

        // Spinner values are stored only once every field has passed isValidData.
        if (isValidData()) {


            selectedAppointmentType = binding?.spTypeAppointment?.selectedItem?.toString() ?: ""
            selectedAppointmentVirtualType =
                binding?.spTypeLinkAppointment?.selectedItem?.toString() ?: ""


            bookAppointmentAPI()
        }
    }

    private fun openDatePicker() {
        // The dialog opens on calendar's date, so reopening it shows the last pick.
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH)
        mDay = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog =
            DatePickerDialog(context!!, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                val dateString = "$year ${month + 1} $dayOfMonth"
                val dateFormatter = SimpleDateFormat("yyyy MM dd", Locale.getDefault())
                try {
                    mSelectedDay = dayOfMonth
                    val date: Date = dateFormatter.parse(dateString)!!
                    resultDate = requestDateFormat.format(date)
                    parseDate = simpleDateFormat.format(date)

                    // Only the date fields change. The time picker compares YEAR and DAY_OF_YEAR
                    // of this calendar with the current moment.
                    calendar.set(year, month, dayOfMonth)
                    binding!!.etDateAppointment.setText(parseDate)
                    // Clearing the time forces a new pick, so the past-time check is run against
                    // the newly chosen date.
                    binding?.etTimeAppointment?.text?.clear()

                } catch (exception: Exception) {
                    println("Error" + exception)
                }
            }, mYear, mMonth, mDay)


        val mDatePicker = datePickerDialog.datePicker
        // One second before now keeps today selectable and disables all earlier days.
        mDatePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    private fun openTimePicker() {

        val locale = Locale.getDefault()
        val sdf = SimpleDateFormat("HH:mm:ss", locale)

        // mCalendar holds the picked time, instance the time the picker was opened
        val mCalendar = Calendar.getInstance()
        // Both calendars keep today's date, and only mCalendar's hour and minute are replaced
        // after the pick, so the comparison below is only meaningful when today is picked.
        val instance = Calendar.getInstance()

        mYear = instance.get(Calendar.YEAR)
        mMonth = instance.get(Calendar.MONTH)
        mDay = instance.get(Calendar.DAY_OF_MONTH)
        mHour = instance.get(Calendar.HOUR_OF_DAY)
        mMinute = instance.get(Calendar.MINUTE)
        mSecond = instance.get(Calendar.SECOND)

        val mTimePicker: TimePickerDialog

        mTimePicker = TimePickerDialog(
            activity,
            TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
                val currentTime = Calendar.getInstance()

                mCalendar.set(Calendar.HOUR_OF_DAY, selectedHour)
                mCalendar.set(Calendar.MINUTE, selectedMinute)

                // Seconds come from the moment the picker opened. For example, picking 14:30 when
                // the picker opened at 9:05:12 gives "14:30:12".
                val dateNewTime = sdf.format(mCalendar.time)

                // The past-time check runs only when the picked date is today. Any other date
                // accepts every time.
                if (mSelectedDay != 0 && calendar[Calendar.YEAR] == currentTime[Calendar.YEAR] &&
                    calendar[Calendar.DAY_OF_YEAR] == currentTime[Calendar.DAY_OF_YEAR]) {

                    // mCalendar is created just before instance, so picking the current minute
                    // compares as earlier or equal and is rejected. If the picker opened at
                    // 10:15:40, choosing 10:15 is refused and 10:16 is accepted.
                    if (mCalendar.compareTo(instance) <= 0) {

                        binding?.etTimeAppointment?.text?.clear()

                        // The rejection message includes the time the picker was opened.
                        val timeValidMsg =
                            String.format(
                                getString(R.string.calendar_time_not_valid),
                                sdf.format(instance.time)
                            )

                        // With a null response, the dialog shows this text unchanged as its
                        // message.
                        showBookedAppointmentDialog(timeValidMsg, null)

                    } else {
                        binding?.etTimeAppointment?.setText(dateNewTime)
                        resultTime = dateNewTime
                    }
                } else {
                    binding?.etTimeAppointment?.setText(dateNewTime)
                    resultTime = dateNewTime
                }

            }, mHour!!, mMinute!!, true
        )

        mTimePicker.updateTime(mHour ?: mCalendar[Calendar.HOUR_OF_DAY], mMinute ?: mCalendar[Calendar.MINUTE])
        mTimePicker.show()
    }

    @SuppressLint("CheckResult")
    private fun callAppointmentListAPI() {
        // Fetches the branch's appointment list when the view is created. Both handlers are empty,
        // so the reply does not change the UI.
        disposable?.add(
            appointmentListResponse().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                }, {
                })
        )
    }

    @SuppressLint("CheckResult")
    private fun bookAppointmentAPI() {

        // Shown before the request. Both the success handler and the error handler hide it.
        Constant.showProgressDialog(requireContext(), "Wait a moment your appointment booking...")

        val jsonObject = JSONObject()
        jsonObject.put("branch_id", branchId)

        // Guests send their stored ERP code under form_id, and everyone else sends it under erp.
        if (role.equals("GuestStudent", ignoreCase = true)) {
            jsonObject.put("form_id", erp)
        } else {
            jsonObject.put("erp", erp)
        }

        jsonObject.put("host", selectedAppointmentType)
        // Gives "dd-MM-yyyy HH:mm:ss", for example "07-01-" followed by the year, a space, then
        // "14:30:12".
        jsonObject.put("date_time", "$resultDate $resultTime")
        jsonObject.put("mode", selectedAppointmentVirtualType)
        jsonObject.put("concern", binding?.etDescriptionAppointment?.text.toString().trim())

        disposable?.add(bookAppointmentResponse(jsonObject).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {

                Constant.hideProgressDialog()

                hideKeyBoard()

                // getString throws if "message" is missing. RxJava's lambda observer then routes
                // that exception to the error handler below, where the cause is not a VolleyError,
                // so no dialog appears.
                showBookedAppointmentDialog(it.getString("message"), it)

            },
                {
                    Log.d(TAG, it.toString())
                    Constant.hideProgressDialog()
                    (it.cause as? VolleyError)?.let { error -> printErrorMessage(error) }
                })
        )
    }

    private fun navigateToViewBookedAppointment() {
        (activity as NewSideMenuActivity)
            .showfragment(AppointmentListFragment.newInstance())
    }

    @SuppressLint("CheckResult")
    private fun acceptRejectAppointmentAPI() {
        val jsonObject = JSONObject()
        jsonObject.put("accepted", true)
        jsonObject.put("response", "appointment scheduled at 1 pm")
        jsonObject.put("date_time", "10-12-2020 12:00:00")
        jsonObject.put("appointment_id", 1)

        disposable?.add(acceptRejectAppResponse(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
            }, {
            }))
    }

    private fun appointmentListResponse(): Observable<JSONObject> {

        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        // Without a method argument, Volley's JsonObjectRequest uses GET when the body is null.
        val request = object : JsonObjectRequest(
            "https://api.example/qbox/accounts/branch_appointment/?branch_id=$branchId",
            null,
            future,
            future
        ) {
            // Sends the saved auth token with the request
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // 600000 ms timeout, one retry and backoff 1.0. After a first timeout, Volley adds timeout
        // times multiplier, so the retry waits 1200000 ms.
        request.retryPolicy = DefaultRetryPolicy(
            600000, 1, 1.0f
        )
        requestQueue().add(request)
        // Blocks an io thread on the future until the response, the error or the timeout arrives.
        return Observable.fromFuture(
            future, 600000, TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    private fun bookAppointmentResponse(jsonObject: JSONObject): Observable<JSONObject> {
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val request = object : JsonObjectRequest(
            1,
            "https://api.example/qbox/accounts/branch_appointment/",
            jsonObject,
            future,
            future
        ) {
            // Sends the saved auth token with the request
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        request.retryPolicy = DefaultRetryPolicy(
            600000, 1, 1.0f
        )
        requestQueue().add(request)
        return Observable.fromFuture(
            future, 600000, TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    private fun acceptRejectAppResponse(jsonObject: JSONObject): Observable<JSONObject> {
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val request = object : JsonObjectRequest(
            2,
            "https://api.example/qbox/accounts/branch_appointment/",
            jsonObject,
            future,
            future
        ) {
            // Sends the saved auth token with the request
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        request.retryPolicy = DefaultRetryPolicy(
            600000, 1, 1.0f
        )
        requestQueue().add(request)
        return Observable.fromFuture(
            future, 600000, TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    private fun isValidData(): Boolean {

        // The first failing check wins, and only its toast is shown. The spinners are compared
        // with their literal placeholder texts. If binding is null, the spinner checks pass and
        // the check fails at "Select Date", because a null text counts as empty.
        return when {
            binding?.spTypeAppointment?.selectedItem?.toString() == "Select appointment" -> {
                toast("Select appointment")
                false
            }
            binding?.etDateAppointment?.text?.toString().isNullOrEmpty() -> {
                toast("Select Date")
                false
            }
            binding?.etTimeAppointment?.text?.toString().isNullOrEmpty() -> {
                toast("Select Time")
                false
            }
            binding?.spTypeLinkAppointment?.selectedItem?.toString() == "Select appointment mode" -> {
                toast("Select appointment mode")
                false
            }
            binding?.etDescriptionAppointment?.text?.toString().isNullOrEmpty() -> {
                toast("Add Concern to process...")
                false
            }
            else -> {
                true
            }
        }
    }

    private fun toast(msg: String) {
        // requireContext throws if the fragment is no longer attached.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun printErrorMessage(error: VolleyError) {
        // Branch order matters. ClientError is a subclass of ServerError and NoConnectionError is
        // a subclass of NetworkError in Volley, and the first matching branch wins. A
        // no-connection error therefore shows the NetworkError text.
        val message: String? = when (error) {
            is ClientError -> {
                when (error.networkResponse.statusCode) {
                    400 -> {
                        if (error.networkResponse.data.isNotEmpty()) {
                            val errorMessage =
                                String(error.networkResponse.data, Charsets.UTF_8)
                            // A body of {"message":"Slot taken"} gives "Slot taken". A non-JSON
                            // body makes JSONObject throw, so the raw text is used instead.
                            runCatching { JSONObject(errorMessage).getString("message") }
                                .getOrDefault(errorMessage)
                        } else {
                            getString(R.string.appointment_booked_msg_error_day)
                        }
                    }
                    else -> {
                        // For other client status codes, the raw response body decoded as UTF-8 is
                        // shown.
                        String(error.networkResponse.data, Charsets.UTF_8)
                    }
                }
            }
            is NetworkError -> {
                "Network error...Please check your connection!"
            }
            is ServerError -> {
                "The server could not be found. Please try again after some time!!"
            }
            is AuthFailureError -> {
                "Authorization Failed...Please check your connection!"
            }
            is ParseError -> {
                "Parsing error! Please try again after some time!!"
            }
            is NoConnectionError -> {
                "No Connection error...Please check your connection!"
            }
            is TimeoutError -> {
                "Connection TimeOut! Please check your internet connection."
            }
            else -> {
                null
            }
        }

        showBookedAppointmentDialog(message!!, null)

    }

    private fun showBookedAppointmentDialog(msg: String, response: JSONObject?) {

        var message = ""
        var title = ""

        // With a null response, msg is shown unchanged. The time-error title is used only when msg
        // equals the unformatted calendar_time_not_valid text. With a response, the message is
        // always the appointment_booked_msg text.
        if (msg == getString(R.string.appointment_booked_msg) || response == null) {

            if (msg == getString(R.string.calendar_time_not_valid))
                title = getString(R.string.appointment_booked_time_error)
            else
                title = getString(R.string.appointment_booked_title)
            message = msg
        } else {
            message = getString(R.string.appointment_booked_msg)
            title = getString(R.string.appointment_booked_title)
        }

        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, _ ->

            if (response != null) {
                if (response.has("data")) {
                    dialog.dismiss()
                    binding?.ivBackAppointment?.performClick()
                    navigateToViewBookedAppointment()
                }
            } else {
                if (message == getString(R.string.appointment_booked_msg_error_day))
                    dialog.dismiss()
                else
                    dialog.dismiss()
            }

        })

        // The user can only leave the dialog through OK.
        dialogBuilder.setCancelable(false)
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        // getButton returns the button views only after show(), so the colours are set afterwards.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.colorPrimaryDark))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.colorPrimaryDark))

    }

    private fun hideKeyBoard() {
        (activity as NewSideMenuActivity).hideSoftKeyboard()
    }

    /**
     * Created on first use and shared by every request of this view. onDestroyView stops and
     * clears it, so the next view gets a new queue.
     */
    private fun requestQueue(): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(requireContext()).also { requestQueue = it }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels any pending list or booking callbacks, so none of them run against a
        // destroyed view.
        if (disposable != null && !disposable!!.isDisposed)
            disposable!!.dispose()
        requestQueue?.stop()
        requestQueue = null
    }


}
