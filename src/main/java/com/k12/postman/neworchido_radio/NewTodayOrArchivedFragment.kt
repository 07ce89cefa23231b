/*
 * Shows a paged list of radio programs for one day and plays them one at a time. When find is
 * "Today" the date is fixed; otherwise it starts at yesterday and can be stepped back, stepped
 * forward no further than yesterday, or picked, and each change goes back to page 1. Every load
 * runs through firsttime and then callApi, which fills classList from getRadio and hands over to
 * checkplayer. The text of tvList, either "List" or "Detail", is the mode flag that decides
 * whether the list or the player panel shows. Playback, view posts and likes share mediaPlayer,
 * currentPlayerIndex and one request queue, and onDestroyView tears all of them down.
 */
package com.k12.postman.neworchido_radio

import android.app.DatePickerDialog
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.adapter.NewOrchidoAdapter
import com.k12.postman.databinding.FragmentNewTodayOrArchivedBinding
import com.k12.postman.model.OrchidoRadioModel
import com.k12.postman.service.NetworkResponseRequest
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Handles every click itself in onClick by switching on the view id. A pull to refresh reloads the
 * current page through onRefresh.
 */
class NewTodayOrArchivedFragment : Fragment(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and read by every handler below, so it must not be used before the view
     * exists.
     */
    internal lateinit var binding: FragmentNewTodayOrArchivedBinding

    /**
     * Made again in each onViewCreated and disposed in onDestroyView, which drops any load, view
     * post or like whose result has not yet arrived.
     */
    private lateinit var disposable: CompositeDisposable
    // One queue for the view's requests, made on first use and stopped with the view.
    private var requestQueue: RequestQueue? = null
    /**
     * The same instance is passed to the adapter, so loads change it in place with clear and
     * addAll rather than replacing it.
     */
    private lateinit var classList: ArrayList<OrchidoRadioModel>
    private lateinit var gson: Gson
    private lateinit var displayMetrics: DisplayMetrics
    /**
     * Pixels per dp from the display density, which turns every size below into pixels: with
     * density 2.0, the 130 width becomes 260 px. It is also passed to the adapter.
     */
    var scale = 0f
    private lateinit var adapter: NewOrchidoAdapter
    /**
     * 1-based page number sent as page_number. Date changes and the first-page button set it back
     * to 1.
     */
    private var currentIndex = 1
    /**
     * Page number shown in the "x of y" label. It is 0 when the server reports no items, otherwise
     * it equals the requested page.
     */
    private var currentPage = 0
    /**
     * The date being shown. In archived mode it moves with the date arrows and the picker.
     */
    private lateinit var calendar: Calendar
    /**
     * Latest date that the Next arrow and the picker allow.
     */
    private lateinit var currentdate: Calendar
    /**
     * Seeds for the date picker. The month is 0-based, as Calendar returns it.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    /**
     * Page count derived from the server's item count at 10 items per page. It bounds the
     * next-page and last-page buttons.
     */
    private var totalPages = 0
    var simpleDateFormat = SimpleDateFormat("dd MMM yyyy")
    /**
     * Format of the date query value, for example 2024-03-05.
     */
    private var requestDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * The page most recently parsed from the server, before it is copied into classList.
     */
    private lateinit var check: ArrayList<OrchidoRadioModel>
    /**
     * Date string sent with each load. It is kept in step with calendar whenever the date changes.
     */
    private lateinit var checkdate: String
    private lateinit var onItemClickListener: NewOrchidoAdapter.OnItemClickListener
    /**
     * Null until an item is played. Every replacement resets and releases the previous player
     * first.
     */
    internal var mediaPlayer: MediaPlayer? = null
    /**
     * Position in classList of the item in the player panel. Any date or page change resets it to
     * 0.
     */
    private var currentPlayerIndex = 0
    /**
     * Mode flag. Kotlin's nullable equals with ignoreCase returns false for a null receiver, so a
     * null value behaves like archived mode.
     */
    var find: String? = null
    /**
     * Created with no looper argument, so it is bound to the looper of the thread that constructs
     * the fragment.
     */
    internal val mHandler = Handler()
    // Keeps the seek bar and time labels in step with the player
    private val mRunnable: Runnable = SeekRunnable(this)

    /**
     * Reads the mode again from the arguments, so a fragment rebuilt by the framework keeps it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that the framework rebuilds has only its arguments.
        find = arguments?.getString("param1")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // Passing false leaves it to the fragment manager to attach the root view.
        binding = FragmentNewTodayOrArchivedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These objects are rebuilt for each new view, so state from an earlier view is not
        // reused.
        disposable = CompositeDisposable()
        classList = ArrayList()
        gson = Gson()
        displayMetrics = DisplayMetrics()
        // Today mode hides the date controls and keeps both dates at the current time.
        if(find.equals("Today", true)){
            calendar = Calendar.getInstance()
            currentdate = Calendar.getInstance()
            binding.llPrevious.visibility = View.GONE
            binding.llNext.visibility = View.GONE
            binding.tvDate.visibility= View.GONE
        }else{
            calendar = Calendar.getInstance()
            // Both calendars are moved back from the same instant, so they start equal. Because
            // Next only advances while calendar is before currentdate, it is refused until
            // Previous has been pressed.
            currentdate = calendar.clone() as Calendar
            calendar.add(Calendar.DAY_OF_MONTH,-1)
            currentdate.add(Calendar.DAY_OF_MONTH,-1)
            binding.llPrevious.visibility = View.VISIBLE
            binding.llNext.visibility = View.VISIBLE
            binding.tvDate.visibility= View.VISIBLE
        }
        // The picker opens on these values unless onClick refreshes them first.
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH)
        mDay = calendar.get(Calendar.DAY_OF_MONTH)
        binding.tvDate.text = simpleDateFormat.format(calendar.time)
        checkdate = requestDateFormat.format(calendar.time)
        // Needs an attached activity, which holds during onViewCreated.
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        // Sizes in dp converted to pixels with scale and truncated to whole pixels.
        var width = (130 * scale).toInt()
        var arrow = (30 * scale).toInt()
        var playlist = (40 * scale).toInt()
        var listicon = (20 * scale).toInt()
        var player = (15 * scale).toInt()
        var heightplayplay = (60 * scale).toInt()
        var heightimage = (90 * scale).toInt()
        var linearLayoutPlaylist =
            LinearLayout.LayoutParams(playlist, playlist, 1f)
        var heightimageview =
            LinearLayout.LayoutParams(heightplayplay, heightplayplay, 1f)
        var heightimageplayer =
            LinearLayout.LayoutParams(heightimage, heightimage, 1f)
        var heightAndwidtharrow =
            LinearLayout.LayoutParams(arrow, arrow)
        var heightAndwidthlist =
            LinearLayout.LayoutParams(listicon, listicon)
        binding.ivPrevious.layoutParams = heightAndwidtharrow
        binding.ivNext.layoutParams = heightAndwidtharrow
        binding.ivList.layoutParams = heightAndwidthlist

        binding.ivPlayerPrevious.layoutParams = linearLayoutPlaylist
        binding.ivBackward.layoutParams = linearLayoutPlaylist
        binding.ivPlayerNext.layoutParams = linearLayoutPlaylist
        binding.ivForward.layoutParams = linearLayoutPlaylist

        binding.ivPlayerPlay.layoutParams = heightimageview
        binding.ivPlayerImage.layoutParams = heightimageplayer
        // The tag mirrors the icon because an ImageView cannot report its resource id. The play
        // button handler in onClick reads the tag to choose between start and pause.
        binding.ivPlayerPlay.setImageResource(R.drawable.ic_group_190)
        binding.ivPlayerPlay.tag = R.drawable.ic_group_190

        var linearLayout =
            LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        linearLayout.gravity = Gravity.CENTER
        binding.tvPlaying.layoutParams = linearLayout
        binding.tvPlaying.setBackgroundResource(R.drawable.ic_online_radio_button)
        binding.rrNoDatafound.setBackgroundResource(R.drawable.group_371)
        binding.rrPlayer.setBackgroundResource(R.drawable.group_371)
        var linearLayout2 =
            LinearLayout.LayoutParams(player, player)
        linearLayout2.leftMargin = (10 * scale).toInt()
        linearLayout2.topMargin = (10 * scale).toInt()
        linearLayout2.bottomMargin = (10 * scale).toInt()
        binding.ivFirstindex.layoutParams = linearLayout2
        binding.ivPreviousindex.layoutParams = linearLayout2
        binding.ivLastindex.layoutParams = linearLayout2
        binding.ivNextindex.layoutParams = linearLayout2

        binding.tvList.text = "List"
        binding.tvList.setOnClickListener(this)
        binding.llNext.setOnClickListener(this)
        binding.llPrevious.setOnClickListener(this)
        binding.tvDate.setOnClickListener(this)
        binding.ivPlayerPlay.setOnClickListener(this)
        binding.ivPlayerNext.setOnClickListener(this)
        binding.ivPlayerPrevious.setOnClickListener(this)
        binding.ivBackward.setOnClickListener(this)
        binding.ivForward.setOnClickListener(this)
        binding.llLikes.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)

        binding.ivFirstindex.setOnClickListener(this)
        binding.ivPreviousindex.setOnClickListener(this)
        binding.ivNextindex.setOnClickListener(this)
        binding.ivLastindex.setOnClickListener(this)

        // The adapter reports an action string: "expand" stores the changed item, "likes" posts a
        // like for it, and anything else plays it.
        onItemClickListener = object : NewOrchidoAdapter.OnItemClickListener {
            override fun onItemClick(
                item: OrchidoRadioModel,
                edit: String,
                position: Int
            ) {
                if (edit.equals("expand")) {
                    // The item is stored back at its position so the redraw shows its new state.
                    classList.set(position, item)
                    adapter.notifyDataSetChanged()
                } else if (edit.equals("likes")) {
                    val jsonObject = JSONObject()
                    jsonObject.put(
                        "radio_program_id",
                        item.id!!
                    )
                    if (NetworkCheck.isInternetAvailable(activity)) {
                        Constant.showProgressDialog(
                            activity,
                            "Please wait"
                        )
                        postLike(jsonObject)
                    } else {
                        Toast.makeText(
                            activity,
                            "check internet connection",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Sets the index before playitem, which uses it for the "Playing n/total"
                    // label.
                    currentPlayerIndex = position
                    playitem(item, "first")
                }
            }

        }

        // The adapter gets classList itself, so notifyDataSetChanged after an in-place change is
        // enough to redraw.
        adapter =
            activity?.let { NewOrchidoAdapter(classList, it, onItemClickListener, scale) }!!
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvOrchidoRadio.layoutManager = mLayoutManager
        binding.rvOrchidoRadio.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Queues the first load on the view's message queue, so it runs after onViewCreated
        // returns.
        binding.swipeRefreshLayout.post(Runnable {
            firsttime("first")
        })

    }

    /**
     * The argument is a mode string carried down to callApi and checkplayer. "first" also turns on
     * the refresh spinner and, in detail mode, starts playback again. "second" hides the progress
     * dialog that the like buttons show. Any other value, such as "four", only reloads. Without a
     * connection nothing is sent and a toast is shown.
     */
    private fun firsttime(first: String) {
        if (NetworkCheck.isInternetAvailable(activity)) {
            if (first.equals("first", true)) {
                binding.swipeRefreshLayout.isRefreshing = true
            }
            callApi(first, currentIndex)
        } else {
            Toast.makeText(
                activity,
                "check the internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loads page currentIndex for checkdate. Callbacks run on the main thread because of
     * observeOn, so they can touch the views. Both paths stop the spinner.
     */
    fun callApi(first: String, currentIndex: Int) {
        disposable.add(getRadio(checkdate, currentIndex).observeOn(
            AndroidSchedulers.mainThread()
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                binding.swipeRefreshLayout.isRefreshing = false
                // The response is a JSON object with count and data, plus success and message
                // keys.
                var jsonObject = JSONObject(it)
                Log.d("Success", jsonObject.toString())
                // The values are unused, but getString throws if a key is missing. The subscriber
                // then routes that exception to the error handler below, where it is only logged.
                jsonObject.getString("success")
                jsonObject.getString("message")
                var count = jsonObject.getInt("count")
                // For example, count 23 gives ceil(2.3) = 3 pages, and count 0 gives 0 pages and
                // the label "0 of 0".
                totalPages = Math.ceil(count / 10.0).toInt()
                currentPage = if (totalPages == 0) {
                    0
                } else {
                    currentIndex
                }
                binding.tvPage.text = "" + currentPage + " of " + totalPages
                check = ArrayList()
                val type1 =
                    object : TypeToken<ArrayList<OrchidoRadioModel>>() {}.type
                // Gson parses the data array into OrchidoRadioModel items through the TypeToken,
                // which keeps the generic list type.
                check =
                    gson.fromJson(
                        "" + jsonObject.getString(
                            "data"
                        ), type1
                    )
                // A non-empty page replaces the list. An empty page clears it, and checkplayer
                // then releases the player and, in detail mode, shows the no-data panel.
                if (check.size > 0) {
                    binding.tvNoDataText.visibility = View.GONE
                    binding.rvOrchidoRadio.visibility = View.VISIBLE
                    classList.clear()
                    classList.addAll(check)
                    adapter.notifyDataSetChanged()
                    binding.tvPlaying.text = find
                    checkplayer(first)
                } else {
                    classList.clear()
                    checkplayer(first)
                    binding.tvPlaying.text = find
                    binding.tvNoDataText.visibility = View.VISIBLE
                    binding.rvOrchidoRadio.visibility = View.GONE
                }
                // Only like requests pass "second". They opened the progress dialog that is closed
                // here.
                if (first.equals("second", true)) {
                    Constant.hideProgressDialog()
                }
            }, {
                // fromFuture reports the Volley failure wrapped, so printErrorMessage runs only
                // when the cause is a VolleyError. Other failures, such as JSON errors, are only
                // logged.
                binding.swipeRefreshLayout.isRefreshing = false
                if (first.equals("second", true)) {
                    Constant.hideProgressDialog()
                }
                (Exception(it.cause).cause as? VolleyError)?.let { printErrorMessage(it) }
                Log.d("Error", "onErrorResponse: ERROR - " + it + ".localizedMessage")
            })
        )
    }

    /**
     * Resets the page label and shows one toast. A "status" field in the server's error body wins.
     * Otherwise the message is chosen by the Volley error subclass. With no network response a
     * placeholder object without "status" is used, and a body that fails to parse leaves
     * jsonObject null, so both cases fall through to the subclass checks.
     */
    private fun printErrorMessage(error: VolleyError) {
        binding.tvPage.text = "0 of 0"
        var jsonObject: JSONObject? = null
        var errorString: String? = null
        if (error.networkResponse != null) {
            try {
                jsonObject = JSONObject(
                    NetworkResponseRequest.parseToString(
                        error.networkResponse
                    )
                )
            } catch (e: Exception) {
                Log.e("NewTodayOrArchived", e.toString())
            }
        } else {
            jsonObject = JSONObject()
            jsonObject.put("hello", "hello")
        }
        if (jsonObject != null && jsonObject.has("status")) {
            errorString = jsonObject.getString("status")
        } else {
            if (error is ClientError) {
                errorString = "Client error...Please try again after sometime!!"
            } else if (error is NetworkError) {
                errorString = "Network error...Please check your connection!"
            } else if (error is ServerError) {
                errorString = "The server couldn't be found. Please try again after sometime!!"
            } else if (error is AuthFailureError) {
                errorString = "Authorization failed...Please check your connection!"
            } else if (error is ParseError) {
                errorString = "Parsing error! Please try again after sometime!!"
            } else if (error is NoConnectionError) {
                errorString = "No connection error...Please check your connection!"
            } else if (error is TimeoutError) {
                errorString = "Connection TimeOut! Please check your internet connection!"
            }
        }
        toast(this, errorString!!)
    }

    /**
     * Each branch either changes state and reloads through firsttime or checkplayer, or shows a
     * toast explaining why nothing happened.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ll_next -> {
                if(!find.equals("Today",true)){
                    // A day is added only while the shown date is still earlier than the latest
                    // allowed one.
                    if (calendar.before(currentdate)) {
                        // A new date starts again at page 1 with the first item.
                        currentIndex = 1
                        currentPlayerIndex = 0
                        currentPage = 0
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        binding.tvDate.text = simpleDateFormat.format(calendar.time)
                        checkdate = requestDateFormat.format(calendar.time)
                        firsttime("first")
                    } else {
                        Toast.makeText(activity, "equal to current date", Toast.LENGTH_SHORT)
                            .show()
                    }
                }else{
                    Toast.makeText(activity, "Today Programs", Toast.LENGTH_SHORT)
                        .show()
                }




            }
            R.id.ll_previous -> {
                if(!find.equals("Today",true)){
                    // There is no earliest bound, so Previous can go back any number of days.
                    calendar.add(Calendar.DAY_OF_MONTH, -1)
                    binding.tvDate.text = simpleDateFormat.format(calendar.time)
                    checkdate = requestDateFormat.format(calendar.time)
                    currentPlayerIndex = 0
                    currentIndex = 1
                    currentPage = 0
                    firsttime("first")
                }else{
                    Toast.makeText(activity, "Today Programs", Toast.LENGTH_SHORT)
                        .show()
                }


            }
            R.id.tv_date -> {
                if(!find.equals("Today",true)){
                    mYear = calendar.get(Calendar.YEAR)
                    mMonth = calendar.get(Calendar.MONTH)
                    mDay = calendar.get(Calendar.DAY_OF_MONTH)
                    var themepicker = 0
                    // 0 makes DatePickerDialog use the activity's default theme on API 19 and
                    // below.
                    if (Build.VERSION.SDK_INT > 19) {
                        themepicker = R.style.DatePickerDialogTheme
                    }
                    val mdateDialog =
                        DatePickerDialog(
                            activity!!,
                            themepicker,
                            object : DatePickerDialog.OnDateSetListener {
                                override fun onDateSet(
                                    view: DatePicker?,
                                    year: Int,
                                    monthOfYear: Int,
                                    dayOfMonth: Int
                                ) {
                                    // A fresh instance keeps the current time of day and takes
                                    // only the picked year, month and day.
                                    calendar = Calendar.getInstance()
                                    calendar.set(year, monthOfYear, dayOfMonth)
                                    binding.tvDate.text = simpleDateFormat.format(calendar.time)
                                    checkdate = requestDateFormat.format(calendar.time)
                                    currentPlayerIndex = 0
                                    currentIndex = 1
                                    currentPage = 0
                                    firsttime("first")
                                }
                            },
                            mYear,
                            mMonth,
                            mDay
                        )
                    // Dates after currentdate cannot be picked, matching the limit on the Next
                    // arrow.
                    mdateDialog.datePicker.maxDate = currentdate.timeInMillis
                    mdateDialog.show()
                }else{
                    Toast.makeText(activity, "Today Programs", Toast.LENGTH_SHORT)
                        .show()
                }




            }
            R.id.iv_player_play -> {
                // The tag holds whichever of the two icons is shown, which tells whether the
                // player is paused or playing.
                var play = (view as ImageView).tag as Int
                if (mediaPlayer != null) {
                    if (play == R.drawable.ic_group_190) {
                        binding.ivPlayerPlay.setImageResource(R.drawable.ic_group_195)
                        binding.ivPlayerPlay.tag = R.drawable.ic_group_195
                        mediaPlayer!!.start()
                    } else {
                        mediaPlayer!!.pause()
                        binding.ivPlayerPlay.setImageResource(R.drawable.ic_group_190)
                        binding.ivPlayerPlay.tag = R.drawable.ic_group_190
                    }
                } else {
                    toast(this, "please wait")
                }


            }
            R.id.iv_player_next -> {
                // Stops at the last item of the loaded page; it does not move to the next page.
                if (currentPlayerIndex < classList.size - 1) {
                    currentPlayerIndex++
                    checkplayer("first")
                } else {
                    toast(this, "current index is more than list")
                }

            }
            R.id.iv_player_previous -> {
                if (currentPlayerIndex > 0 && classList.size > 0) {
                    currentPlayerIndex--
                    checkplayer("first")
                } else {
                    toast(this, "current index is zero")
                }

            }
            R.id.iv_backward -> {

                if (mediaPlayer != null) {
                    // Steps back 5000 ms and clamps at zero: at 3000 ms the target is -2000, so it
                    // seeks to 0.
                    var currentpostion = mediaPlayer!!.currentPosition
                    var forwardposition = currentpostion - 5000
                    if (forwardposition < 0) {
                        mediaPlayer!!.seekTo(0)
                    } else {
                        mediaPlayer!!.seekTo(forwardposition)
                    }
                } else {
                    toast(this, "current index is more than list")
                }

            }
            R.id.iv_forward -> {
                if (mediaPlayer != null) {
                    var currentpostion = mediaPlayer!!.currentPosition
                    var forwardposition = currentpostion + 5000
                    // Steps forward 5000 ms and clamps at the duration: at 58000 of 60000 ms the
                    // target is 63000, so it seeks to 60000.
                    if (forwardposition <= mediaPlayer!!.duration) {
                        mediaPlayer!!.seekTo(forwardposition)
                    } else {
                        mediaPlayer!!.seekTo(mediaPlayer!!.duration)
                    }
                } else {
                    toast(this, "current index is more than list")
                }

            }
            R.id.tv_list -> {


                if (classList.size > 0) {
                    // "List" here means the list is showing. Switching to "Detail" plays the
                    // current item; switching back releases the player and restores the list,
                    // pager and, outside Today mode, the date controls.
                    if (binding.tvList.text == "List") {
                        binding.tvList.text = "Detail"
                        checkplayer("first")
                    } else {
                        binding.tvList.text = "List"
                        binding.tvPlaying.text = find
                        if (mediaPlayer != null) {
                            // reset before release drops the loaded source. Nulling the field
                            // makes later handlers treat the player as absent.
                            mediaPlayer!!.reset()
                            mediaPlayer!!.release()
                            mediaPlayer = null
                        }
                        binding.rrRecylcerview.visibility = View.VISIBLE
                        binding.rrNoDatafound.visibility = View.GONE
                        binding.rrPlayer.visibility = View.GONE
                        binding.llLast.visibility = View.VISIBLE
                        if(!find.equals("Today",true)){
                            binding.llPrevious.visibility = View.VISIBLE
                            binding.llNext.visibility = View.VISIBLE
                            binding.tvDate.visibility= View.VISIBLE
                        }

                    }
                } else {
                    toast(this, "please wait no data is loaded")
                }

            }
            R.id.ll_likes -> {
                if (classList.size > 0) {
                var jsonObject = JSONObject()
                    // Likes the item currently in the player panel.
                    var item = classList[currentPlayerIndex]
                jsonObject.put(
                    "radio_program_id",
                    item.id!!
                )
                if (NetworkCheck.isInternetAvailable(activity)) {
                    Constant.showProgressDialog(activity, "Please wait")
                    postLike(jsonObject)
                } else {
                    Toast.makeText(
                        activity,
                        "check internet connection",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } else {
                toast(this, "please wait")
            }
            }
            R.id.btn_back -> {
                // Same behavior as the previous-item arrow of the player.
                if (currentPlayerIndex > 0 && classList.size > 0) {
                    currentPlayerIndex--
                    checkplayer("first")
                } else {
                    toast(this, "current index is zero")
                }

            }
            R.id.btn_next -> {
                if (currentPlayerIndex < classList.size - 1) {
                    currentPlayerIndex++
                    checkplayer("first")
                } else {
                    toast(this, "current index is more than list")
                }

            }

            R.id.iv_firstindex->{
                // The four pager buttons change currentIndex within 1..totalPages and reload from
                // the first item. At a bound they only show a toast.
                if (currentIndex > 1) {
                    currentIndex = 1
                    currentPlayerIndex = 0
                    firsttime("first")
                } else {
                    toast(this, "Current page is " + currentPage)
                }

            }
            R.id.iv_previousindex->{
                if (currentIndex > 1) {
                    currentIndex--
                    currentPlayerIndex = 0
                    firsttime("first")
                } else {
                    toast(this, "Current page is " + currentPage)
                }
            }
            R.id.iv_nextindex->{
                // With totalPages 0 this is false even on page 1, so an empty day cannot page
                // forward.
                if (currentIndex < totalPages) {
                    currentIndex++
                    currentPlayerIndex = 0
                    firsttime("first")
                } else {
                    toast(this, "Total pages is equal to current page")
                }
            }
            R.id.iv_lastindex->{
                if (currentIndex < totalPages) {
                    currentIndex = totalPages
                    currentPlayerIndex = 0
                    firsttime("first")
                } else {
                    toast(this, "Total pages is equal to current page")
                }
            }

        }
    }

    /**
     * Called after every load and every item change. It plays only in detail mode, and passes the
     * mode string on so that playback restarts only for "first".
     */
    private fun checkplayer(first: String) {
        if (classList.size > 0) {
            if (binding.tvList.text == "Detail") {
                if(!find.equals("Today",true)){
                    binding.llPrevious.visibility = View.GONE
                    binding.llNext.visibility = View.GONE
                    binding.tvDate.visibility= View.GONE
                }
                binding.llLast.visibility = View.GONE
                // Assumes currentPlayerIndex is within the list; the navigation handlers keep it
                // in 0..size-1.
                var player = classList[currentPlayerIndex]
                playitem(player, first)
            }
        } else {
            // With no items, the player is released whichever mode is showing.
            if (mediaPlayer != null) {
                mediaPlayer!!.reset()
                mediaPlayer!!.release()
                mediaPlayer = null
            }

            if (binding.tvList.text == "Detail") {
                binding.rrRecylcerview.visibility = View.GONE
                binding.rrPlayer.visibility = View.GONE
                binding.rrNoDatafound.visibility = View.VISIBLE
                if(!find.equals("Today",true)){
                    binding.llPrevious.visibility = View.GONE
                    binding.llNext.visibility = View.GONE
                    binding.tvDate.visibility= View.GONE
                }
                binding.llLast.visibility = View.GONE
            }
        }
    }

    /**
     * Sends a view for a program and toasts the server message.
     */
    private fun postView(jsonObject: JSONObject) {

        disposable.add(
            PostRadioView(
                jsonObject
            ).observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.d("Success", it.toString())
                    it.getString("success")
                    val message = it.getString("message")
                    Toast.makeText(
                        activity,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                    // A mode string other than "first" refreshes the counts without starting
                    // playback again. Starting it again would call playertoplay, which posts
                    // another view, and the two would keep triggering each other.
                    firsttime("four")
                }, {
                    (Exception(it.cause).cause as? VolleyError)?.let { printErrorMessage(it) }
                    Log.d("Error", "onErrorResponse: ERROR - $it")
                })
        )
    }
    /**
     * A JsonObjectRequest with a non-null body is sent as POST. The result comes back through the
     * RequestFuture, which is both the listener and the error listener.
     */
    private fun PostRadioView(date: JSONObject): Observable<JSONObject> {
        var preferences =
            PreferenceManager.getDefaultSharedPreferences(activity)
        // Sends an empty token when none is stored.
        var token = preferences.getString("token", "")
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val request = object : JsonObjectRequest(
            "https://erp.example/qbox/academic/radio/add_participant/",
            date, future, future
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // 600000 ms is the timeout for each attempt; the retry count and backoff are Volley's
        // defaults.
        request.retryPolicy = DefaultRetryPolicy(
            600000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        getRequestQueue().add(request)
        // The Observable blocks on the future on the io scheduler and emits the response once.
        return Observable.fromFuture<JSONObject>(
            future,
            600000L,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    /**
     * Fills the player panel for one item and always switches the mode text to "Detail". An item
     * without an audio file shows the no-data panel.
     */
    private fun playitem(player: OrchidoRadioModel, first: String) {
        binding.tvList.text = "Detail"
        if (player.audioFile == null) {
            binding.rrRecylcerview.visibility = View.GONE
            binding.rrPlayer.visibility = View.GONE
            binding.rrNoDatafound.visibility = View.VISIBLE
        } else {
            val builderOrchido =
                SpannableString("Orchadio \n by")
            // "Orchadio" is 8 characters, so the word keeps full size and everything after it is
            // drawn at 70%.
            builderOrchido.setSpan(
                RelativeSizeSpan(.7f),
                8,
                builderOrchido.length,
                0
            )
            binding.tvOrchidoby.text = builderOrchido
            // For example, the second of ten items shows "Playing 2/10".
            binding.tvPlaying.text = "Playing" + " " + (currentPlayerIndex + 1) + "/" + classList.size
            binding.rrRecylcerview.visibility = View.GONE
            binding.rrPlayer.visibility = View.VISIBLE
            binding.rrNoDatafound.visibility = View.GONE
            binding.tvLikes.text = "" + player.totalProgramLikes
            binding.tvView.text = "" + player.totalProgramParticipants
            binding.tvOrchidodecription.text = player.programName + " ," + player.branch
            // Other mode strings only refresh the labels and leave the current playback alone.
            if (first.equals("first", true)) {
                playertoplay(player)
            }
        }
    }

    /**
     * Each call frees the old player, posts a view when online and prepares a new player for the
     * item's audio file.
     */
    private fun playertoplay(player: OrchidoRadioModel) {
        if (mediaPlayer != null) {
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        val jsonObject = JSONObject()
        jsonObject.put(
            "radio_program_id",
            player.id!!
        )
        // The view is posted before preparing starts, so it is sent even if the audio later fails
        // to load.
        if (NetworkCheck.isInternetAvailable(activity)) {
            postView(jsonObject)
        } else {
            Toast.makeText(
                activity,
                "check internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.setDataSource(player.audioFile)
        // Preparing runs in the background. The dialog shown next is hidden once onPrepared fires,
        // where playback starts and the button switches to its pause icon, or once preparing fails.
        mediaPlayer!!.setOnErrorListener { _, _, _ ->
            Constant.hideProgressDialog()
            false
        }
        // The prepared callback comes through the looper of the thread that created the player,
        // here the main thread, so setting the listener after this call still catches it.
        mediaPlayer!!.prepareAsync()
        Constant.showProgressDialog(activity, "Loading")
        mediaPlayer!!.setOnPreparedListener { mp ->
            mp.start()
            binding.ivPlayerPlay.setImageResource(R.drawable.ic_group_195)
            binding.ivPlayerPlay.tag = R.drawable.ic_group_195
            // Starts the ticker, which moves the seek bar while mediaPlayer is set.
            mRunnable.run()
            Constant.hideProgressDialog()
        }
    }

    /**
     * Formats milliseconds as hh:mm:ss: 3725000 gives 1 hour, 125000 ms left for 2 minutes, then 5
     * seconds, so "01:02:05".
     */
    internal fun getTimeString(millis: Int): String {
        val buf = StringBuffer()
        val hours = millis / (1000 * 60 * 60)
        val minutes = millis % (1000 * 60 * 60) / (1000 * 60)
        val seconds = millis % (1000 * 60 * 60) % (1000 * 60) / 1000
        buf.append(String.format("%02d", hours))
            .append(":")
            .append(String.format("%02d", minutes))
            .append(":")
            .append(String.format("%02d", seconds))
        return buf.toString()
    }

    /**
     * Stops playback, drops pending subscriptions and stops the queue, so no callback touches the
     * released binding. The queue field is cleared so a new view makes a new queue.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mediaPlayer != null) {
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        if (!disposable.isDisposed)
            disposable.dispose()
        requestQueue?.stop()
        requestQueue = null
    }

    /** The view's one queue, made on first use. */
    private fun getRequestQueue(): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }

    /**
     * Keeps the current page and date, but returns the player to the first item.
     */
    override fun onRefresh() {
        currentPlayerIndex = 0
        firsttime("first")
    }

    /**
     * GETs one page of 10 programs for the given date. The page size of 10 must match the divisor
     * used for totalPages in callApi.
     */
    private fun getRadio(date: String, currentIndex: Int): Observable<String> {
        var preferences =
            PreferenceManager.getDefaultSharedPreferences(activity)
        var token = preferences.getString("token", "")
        val future: RequestFuture<String> = RequestFuture.newFuture()
        Log.e(
            "NewTodayOrArchived",
            "https://erp.example/qbox/academic/radio/create_program/?date=$date&page_number=$currentIndex&page_size=10"
        )
        // The three-argument StringRequest constructor sends GET and delivers the raw body to the
        // future.
        val request = object : StringRequest(
            "https://erp.example/qbox/academic/radio/create_program/?date=$date&page_number=$currentIndex&page_size=10",
            future, future
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        request.retryPolicy = DefaultRetryPolicy(
            600000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        getRequestQueue().add(request)
        return Observable.fromFuture<String>(
            future,
            600000L,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    /**
     * Same request setup as PostRadioView, aimed at the like endpoint.
     */
    private fun PostRadioLike(date: JSONObject): Observable<JSONObject> {
        var preferences =
            PreferenceManager.getDefaultSharedPreferences(activity)
        var token = preferences.getString("token", "")
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val request = object : JsonObjectRequest(
            "https://erp.example/qbox/academic/radio/add_like_and_dislike/",
            date, future, future
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        request.retryPolicy = DefaultRetryPolicy(
            600000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        getRequestQueue().add(request)
        return Observable.fromFuture<JSONObject>(
            future,
            600000L,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    /**
     * After a successful like it reloads the page with "second", which refreshes the counts and
     * closes the dialog without restarting playback.
     */
    fun postLike(jsonObject: JSONObject) {

        disposable.add(
            PostRadioLike(
                jsonObject
            ).observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.d("Success", it.toString())
                    it.getString("success")
                    val message = it.getString("message")
                    Toast.makeText(
                        activity,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Reloads with "second" so that callApi closes the progress dialog once the
                    // counts are fresh.
                    firsttime("second")
                }, {
                    // Both like buttons show a progress dialog before calling this.
                    Constant.hideProgressDialog()
                    (Exception(it.cause).cause as? VolleyError)?.let { printErrorMessage(it) }
                    Log.d("Error", "onErrorResponse: ERROR - $it")
                })
        )
    }
    companion object {
        private const val TAG = "NewTodayOrArchived"
        /**
         * Builds the fragment with its mode stored in the arguments under "param1".
         */
        @JvmStatic fun newInstance( param1: String) =
            NewTodayOrArchivedFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
                // The mode is read from find, which onCreate takes again from "param1".
                find = param1
            }

    }
}
