/*
 * Lists radio programs for one day, either today's or a chosen archived day, and lets the user
 * play a program or send a like. The date controls move a Calendar, which is formatted into
 * checkdate for the request and into the visible date label. Every change goes through firsttime,
 * which checks the network and then calls callApi. callApi fetches the list through getRadio, a
 * Volley future wrapped in an Observable, and swaps the result into the list the adapter shares. A
 * like goes through postLike and then reloads in "second" mode, and the companion listener lets
 * RadioActivity trigger the same reload after it records a view.
 */
package com.k12.postman.orchido_radio

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.adapter.OrchidoRadioAdapter
import com.k12.postman.databinding.FragmentTodayOrArchievedRadioBinding
import com.k12.postman.model.OrchidoRadioModel
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.json.JSONObject


/**
 * Argument key for the page type read back into find; the value "Today" hides the archived-date
 * controls.
 */
private const val ARG_PARAM1 = "param1"

class TodayOrArchievedRadio : Fragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    var binding: FragmentTodayOrArchievedRadioBinding? = null
    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var adapter: OrchidoRadioAdapter
    private lateinit var onItemClickListener: OrchidoRadioAdapter.OnItemClickListener
    /**
     * The day being shown. The arrows shift it in place, and the picker replaces it with a fresh
     * instance set to the chosen day.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Upper bound for date navigation, fixed when the fragment object is created; both the next
     * arrow and the picker's maxDate compare against it.
     */
    var currentdate: Calendar = Calendar.getInstance()
    var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy")
    /**
     * Request format, distinct from the display format above; checkdate must always be written
     * from the same calendar as dateText so the list matches the label.
     */
    private var requestDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    private lateinit var gson: Gson
    /**
     * mYear, mMonth and mDay only seed the date picker's initial selection; mMonth is zero-based
     * like Calendar.MONTH.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    private lateinit var checkdate:String
    /**
     * Backing list handed to the adapter; callApi clears and refills this same instance, so it
     * must not be reassigned after the adapter is built.
     */
    private var classList : ArrayList<OrchidoRadioModel> = ArrayList()
    private var check : ArrayList<OrchidoRadioModel> = ArrayList()
    /**
     * Page type, taken from the arguments in onViewCreated; a null value fails the "Today"
     * comparison, so the archived controls stay visible.
     */
    var find:String?=null
    private lateinit var disposable : CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=FragmentTodayOrArchievedRadioBinding.inflate(inflater,container,false)
        return binding!!.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recreated on every view creation because onDestroyView disposes the previous one, and a
        // disposed CompositeDisposable disposes anything added to it later.
        disposable = CompositeDisposable()

        classList=ArrayList()
        // Static hook that RadioActivity calls after its view post succeeds; the string it passes
        // is ignored and the list reloads. The fragment whose view was created last owns the hook.
        listener=object : RadioActivity.OnItemClickListener{
            override fun onItemClick(edit: String?) {
                firsttime("first")
            }

        }

        // The adapter reports either "play", which opens RadioActivity with the model under the
        // "object" extra, or anything else, which is treated as a like for that program's id.
        onItemClickListener=object :OrchidoRadioAdapter.OnItemClickListener{
            override fun onItemClick(item: OrchidoRadioModel?, edit: String?) {
             if(edit.equals("play",true))
             {
                 Intent(activity,RadioActivity::class.java).also {
                     it.putExtra("object", item)
                     startActivity(it)
                 }
             }
             else{
                 val jsonObject= JSONObject()
                 jsonObject.put("radio_program_id",item!!.id)
                 if(NetworkCheck.isInternetAvailable(activity))
                 {
                     // This dialog stays open until the reload started by postLike in "second"
                     // mode, or postLike's error path, hides it.
                     Constant.showProgressDialog(activity,"Please wait")
                     postLike(jsonObject)
                 }
                 else{
                     Toast.makeText(activity,"check internet connection", Toast.LENGTH_SHORT).show()
                 }
             }
            }
        }
        // Throws if the fragment is not attached, because the !! sees a null from activity?.let.
        adapter = activity?.let { OrchidoRadioAdapter(classList, it, onItemClickListener) }!!
        linearLayoutManager= LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        binding!!.rvRadio.also {
            it.layoutManager = linearLayoutManager
            it.adapter = adapter
        }
        gson=Gson()
        find = arguments?.getString(ARG_PARAM1) ?: find


        binding!!.also {
            it.dateFrame.setOnClickListener(this)
            it.frameNextDate.setOnClickListener(this)
            it.frameLastDate.setOnClickListener(this)
            it.clArchiveddate.visibility=if(find.equals("Today",true)) View.GONE else View.VISIBLE
        }
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH)
        mDay = calendar.get(Calendar.DAY_OF_MONTH)
        checkdate=requestDateFormat.format(calendar.time)
        binding!!.dateText.text=simpleDateFormat.format(calendar.time)

        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        // Posting defers the first load until the view's message queue runs it, after this method
        // has returned, so the refresh spinner set in firsttime is shown on a laid-out view.
        binding!!.swipeRefreshLayout.post(object : Runnable {
            override fun run() {
                firsttime("first")
            }
        })
    }
    private fun firsttime(first:String)
    {if (NetworkCheck.isInternetAvailable(activity))
    {
        // "first" loads show the swipe spinner; "second" loads rely on the progress dialog already
        // opened by a like.
        if(first.equals("first",true)) {
            binding!!.swipeRefreshLayout.isRefreshing = true  }
        callApi(first)
    }
    else
    {
        Toast.makeText(activity,"check the internet connection",Toast.LENGTH_SHORT).show()
    }
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String) :TodayOrArchievedRadio{
            val fragment = TodayOrArchievedRadio()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            // onViewCreated reads find back from the arguments, so a fragment the system
            // recreates keeps its page type.
            fragment.find=param1
            fragment.arguments = args
            return fragment
        }
        var listener:RadioActivity.OnItemClickListener?=null
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {

            R.id.date_frame -> {
                mYear = calendar.get(Calendar.YEAR)
                mMonth = calendar.get(Calendar.MONTH)
                mDay = calendar.get(Calendar.DAY_OF_MONTH)

                // Above KITKAT the custom picker theme is used; 0 tells DatePickerDialog to use
                // the default theme.
                val style = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    R.style.DatePickerDialogTheme
                } else {
                    0
                }
                val datePickerDialog =
                    DatePickerDialog(activity!!, style,
                            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                                calendar= Calendar.getInstance()
                                // monthOfYear is zero-based, as Calendar.set expects, so the
                                // picker's values pass straight through.
                                calendar.set(year,monthOfYear,dayOfMonth)
                                checkdate=requestDateFormat.format(calendar.time)
                                binding!!.dateText.text=simpleDateFormat.format(calendar.time)
                                firsttime("first")},
                                mYear,mMonth,mDay
                            )
                // Future days cannot be picked because the picker is capped at currentdate.
                datePickerDialog.datePicker.maxDate=currentdate.timeInMillis
                datePickerDialog.show()
            }
            R.id.frame_last_date->{
                // Stepping back has no lower bound; each tap moves one day earlier and reloads.
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                checkdate=requestDateFormat.format(calendar.time)
                binding!!.dateText.text=simpleDateFormat.format(calendar.time)
                firsttime("first")
            }
            R.id.frame_next_date ->{
                // Stepping forward only happens while the shown day's instant is before
                // currentdate; otherwise a toast is shown and nothing reloads.
                if(calendar.before(currentdate))
                {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    checkdate=requestDateFormat.format(calendar.time)
                    binding!!.dateText.text=simpleDateFormat.format(calendar.time)
                    firsttime("first")
                }
                else{
                    Toast.makeText(activity,"current date",Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
    fun callApi(first:String) {
        val observable = getRadio(checkdate)
        disposable.add(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->

                                binding!!.swipeRefreshLayout.isRefreshing = false
                                // Only a reload after a like opened the progress dialog, so only
                                // "second" mode closes it here.
                                if(first.equals("second",true)) {
                                    Constant.hideProgressDialog()
                                }
                                val jsonObject = JSONObject(response)
                                Log.d("Success",jsonObject.toString())
                                // These reads discard their values; a missing key throws, and
                                // RxJava's lambda subscriber routes that throw to the error
                                // callback below.
                                jsonObject.getString("success")
                                jsonObject.getString("message")
                                check= ArrayList()
                                val itemType: Type = object : TypeToken<ArrayList<OrchidoRadioModel>>() {}.type
                                // getString returns the "data" value as JSON text, which Gson
                                // parses into the model list through the TypeToken type.
                                check = gson.fromJson(""+jsonObject.getString("data"),itemType)
                                // On an empty result the old items stay in classList but the list
                                // is hidden behind the no-data text.
                                if (check.size > 0) {
                                    binding!!.nodatatext.visibility = View.GONE
                                    binding!!.rvRadio.visibility = View.VISIBLE
                                    classList.clear()
                                    classList.addAll(check)
                                    adapter.notifyDataSetChanged()
                                } else {
                                    binding!!.nodatatext.visibility = View.VISIBLE
                                    binding!!.rvRadio.visibility = View.GONE
                                }
                            }, { error ->
                                binding!!.swipeRefreshLayout.isRefreshing = false
                                binding!!.nodatatext.visibility = View.VISIBLE
                                binding!!.rvRadio.visibility = View.GONE
                                if(first.equals("second",true)) {
                                    Constant.hideProgressDialog()
                                }
                                // Any failure, network or parsing, also hides the list and shows
                                // the no-data text.
                                printErrorMessage(error.localizedMessage)
                                Log.d("Error", "onErrorResponse: ERROR - " + error + ".localizedMessage")
                            }
                        )
                )
    }
    fun postLike(jsonObject: JSONObject) {
        val observable = PostRadioLike(jsonObject)
        disposable.add(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                        Log.d("Success",response.toString())
                        response.getString("success")
                        val message= response.getString("message")
                        Toast.makeText(activity,message,Toast.LENGTH_SHORT).show()
                        // Reloading in "second" mode both refreshes the like state and closes the
                        // dialog opened before the like was sent.
                        firsttime("second")

            }, { error ->
                        Constant.hideProgressDialog()
                        printErrorMessage(error.localizedMessage)
                        Log.d("Error", "onErrorResponse: ERROR - " + error)
                    }
                )
        )

    }
    override fun onRefresh() {
        firsttime("first")
    }

    /**
     * GET with the date as a query parameter and the stored token as a Bearer header; a missing
     * token gives an empty value after "Bearer".
     */
    private fun getRadio(date:String): Observable<String> {
        val pref =
            PreferenceManager.getDefaultSharedPreferences(activity)
        val token = pref.getString("token", "")
        val future = RequestFuture.newFuture<String>()
        val stringRequest = object :
            StringRequest("https://api.radio-portal.example/qbox/academic/radio/create_program/?date="+date, future, future)
        {
            override fun getHeaders(): MutableMap<String, String>? {
                val params: MutableMap<String, String>? =
                    HashMap()
                params!!["Authorization"] = "Bearer $token"
                return params
            }
        }
        // Ten-minute socket timeout, one retry, backoff multiplier 1, so the retry gets the same
        // ten minutes.
        val policy = DefaultRetryPolicy(10 * 60000, 1, 1F)
        stringRequest.retryPolicy = policy
        // create a RequestQueue
        val queue = Volley.newRequestQueue(activity)
        queue.add(stringRequest)
        // fromFuture blocks an io thread until Volley's listener or error listener completes the
        // future; doFinally stops this call's own queue once the stream ends or is disposed.
        return Observable.fromFuture(future, 600000L, TimeUnit.SECONDS, Schedulers.io())
            .doFinally { queue.stop() }
    }
    /**
     * POSTs the JSON body holding radio_program_id with the same header and retry policy as
     * getRadio, emitting the server's JSON reply.
     */
    private fun PostRadioLike(jsonObject: JSONObject): Observable<JSONObject> {
        val pref =
            PreferenceManager.getDefaultSharedPreferences(activity)
        val token = pref.getString("token", "")
        val future = RequestFuture.newFuture<JSONObject>()
        val jsonObjectRequest = object :
            JsonObjectRequest("https://api.radio-portal.example/qbox/academic/radio/add_like_and_dislike/", jsonObject, future, future)
        {
            override fun getHeaders(): MutableMap<String, String>? {
                val params: MutableMap<String, String>? =
                    HashMap()
                params!!["Authorization"] = "Bearer $token"
                return params
            }

        }
        val policy = DefaultRetryPolicy(10 * 60000, 1, 1F)
        jsonObjectRequest.retryPolicy = policy
        // create a RequestQueue
        val queue = Volley.newRequestQueue(activity)
        queue.add(jsonObjectRequest)
        return Observable.fromFuture(future, 600000L, TimeUnit.SECONDS, Schedulers.io())
    }
    /**
     * Disposing here cancels pending subscriptions so their callbacks do not touch binding after
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!disposable.isDisposed)
        { disposable.dispose() }
    }

    /**
     * Passes the message to the toast extension; the !! throws if the error carries no message.
     */
    private fun printErrorMessage(localizedMessage: String?) {
        toast(localizedMessage!!)
    }
}
