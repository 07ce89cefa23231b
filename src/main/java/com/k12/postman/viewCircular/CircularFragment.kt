/*
 * Shows the student's circulars. It reads the saved token and section mapping id, then on first
 * view creation fetches a JSON array with Volley, parses each element with Gson into `circulars`
 * and hands the list to `CircularAdapter`. Row callbacks send multi-attachment taps to the host's
 * listener, and single-file taps to a PDF viewer or an image/file viewer; on Android M and newer
 * each is gated on the storage permission. Failures end in a toast chosen by Volley error class.
 * The binding and list live as long as the fragment instance, so the request runs once per
 * instance.
 */
package com.k12.postman.viewCircular

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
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
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.LoadImageActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.dataModelCircular.Circular
import com.k12.postman.dataModelCircular.Medium
import com.k12.postman.databinding.FragmentCircularsBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.oesnativetool.ViewFileActvity
import com.k12.postman.utils.FileExtension
import com.k12.postman.utils.toast
import org.json.JSONArray
import java.util.ArrayList

class CircularFragment : Fragment() {

    /**
     * Receives multi-attachment taps; stays null until setListener is called, and while null those
     * taps do nothing.
     */
    private var listener: IOnItemClickListener? = null
    var adapter:CircularAdapter?=null

    var binding: FragmentCircularsBinding? = null
    /**
     * Only appended to, in onResponse, and never cleared; because the fetch runs once per fragment
     * instance, it holds one response's items.
     */
    var circulars= arrayListOf<Circular>()
    var gson:Gson?=null
    private var jsonarrayRequest: JsonArrayRequest? = null
    /**
     * Filled in onCreate and read by getHeaders when the request is sent, so onCreate must run
     * before fetchCirculars.
     */
    var token=""
    private var sectionMappingId=""

    /**
     * Implemented by the host to show all attachments of one circular at once.
     */
    interface IOnItemClickListener {
        fun onAttachmentClick(item: ArrayList<Medium>)
    }

    companion object {
        @JvmStatic
        var TAG = "CircularFragment"


        fun newInstance(): CircularFragment {
            val fragment = CircularFragment()
            // The bundle stays empty because the fragment takes its inputs from default shared
            // preferences, not arguments.
            fragment.arguments = Bundle().apply {
            }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a non-null default, getString returns "" for a missing key, so the !! holds in that
        // case.
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")!!
        sectionMappingId = PreferenceManager.getDefaultSharedPreferences(context).getString("SectionMapping", "")!!
        gson=Gson()
    }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives the view, so when the fragment comes back from the back stack the
        // same root is returned and no second request is made.
        if (binding == null) {
            binding = FragmentCircularsBinding.inflate(inflater, container, false)
             fetchCirculars()
        }

        return binding!!.root
    }

    fun setListener(listener: IOnItemClickListener){
        this.listener = listener
    }

    private fun fetchCirculars() {

        val url =
            "https://school-erp.example/qbox/academic/circular/?role=Student&section_mapping_ids=+"+sectionMappingId
        jsonarrayRequest = object : JsonArrayRequest(
            Method.GET, url,
            null, object : Response.Listener<JSONArray?> {
                override fun onResponse(jsonArray: JSONArray?) {
                    Log.d(TAG, jsonArray.toString())
                    binding!!.progressBarCirculars.visibility=View.GONE

                    // The !! assumes the success listener always receives a non-null array.
                    val length = jsonArray!!.length()
                    for (i in 0 until length) {
                        // Each element is turned back into a JSON string and parsed by Gson; for
                        // example, a response of 3 elements adds 3 Circular objects.
                        circulars.add(gson!!.fromJson(jsonArray.get(i).toString(), Circular::class.java))
                    }
                    // An empty response skips adapter setup and shows the no-circulars text
                    // instead.
                    if(circulars.size>0) {
                        adapter = CircularAdapter(context!!, circulars, object : CircularAdapter.IOnItemClickListener {

                            override fun onAttachmentClick(item: ArrayList<Medium>) {
                                // Below API 23, storage permissions are granted at install time,
                                // so the tap goes straight to the listener.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if ((activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                                        // Without permission this tap only requests both storage
                                        // permissions with request code 1001; the attachment is
                                        // not opened, so the user must tap again after granting.
                                        requestPermissions(
                                            arrayOf(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                            ),
                                            1001
                                        )
                                    } else {
                                        listener?.onAttachmentClick(item)
                                    }
                                } else {
                                    listener?.onAttachmentClick(item)
                                }
                            }

                            override fun onSingleAttachmentClick(item: String) {

                                // Only the exact suffixes ".pdf" and ".PDF" match; a name such as
                                // "x.Pdf" takes the image branch.
                                if (item.endsWith(".pdf") || item.endsWith(".PDF")) {
                                    //Open PDF
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if ((activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                                            requestPermissions(
                                                arrayOf(
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                                ),
                                                1001
                                            )
                                        } else {
                                            openPdfViewActivity(item)
                                        }
                                    } else {
                                        openPdfViewActivity(item)
                                    }

                                } else {
                                    //Load Image
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if ((activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                                            requestPermissions(
                                                arrayOf(
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                                ),
                                                1001
                                            )
                                        } else {
                                            openImage(item)
                                        }
                                    } else {
                                        openImage(item)
                                    }
                                }

                            }

                        })
                        // The layout manager and adapter are attached only after data arrives, so
                        // the list stays empty while the progress bar shows.
                        binding!!.rvCirculars.layoutManager = LinearLayoutManager(context)
                        binding!!.rvCirculars.adapter = adapter

                        binding!!.rvCirculars.itemAnimator = DefaultItemAnimator()
                        adapter!!.notifyDataSetChanged()
                    }else{
                        hideRecyclerView()
                    }
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError?) {
                    Log.e(TAG, error.toString())
                    printErrorMessage(error!!)
                    // On error, all three views are hidden, which leaves only the toast as
                    // feedback.
                    binding!!.progressBarCirculars.visibility = View.GONE
                    binding!!.rvCirculars.visibility = View.GONE
                    binding!!.tvNoCirculars.visibility = View.GONE
                }
            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // The socket timeout is 60 s; with DEFAULT_MAX_RETRIES and a backoff multiplier of 1.0,
        // each retry waits the same 60 s instead of growing.
        val socketTimeout = 60000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            1.0f
        )
        // add returns the request itself, so the policy is set on the same object that onDestroy
        // cancels; a new queue is created per call.
        Volley.newRequestQueue(context).add(jsonarrayRequest).retryPolicy = policy

    }

    internal fun openImage(item:String){
        // Image files open in LoadImageActivity; any other non-PDF file goes to ViewFileActvity.
        if(FileExtension.isImageFile(item)) {

            // The title is the text after the last slash, e.g. ".../circulars/notice.jpg" gives
            // "notice.jpg"; with no slash, lastIndexOf returns -1 and the whole string is kept.
            val mediaName = item.substring(item.lastIndexOf("/") + 1)
            val intent = Intent(context, LoadImageActivity::class.java)
            intent.putExtra("imageUrl", item)
            intent.putExtra("title", mediaName)
            context?.startActivity(intent)

        } else {

            val intent = Intent(activity, ViewFileActvity::class.java)
            intent.putExtra("url", item)
            startActivity(intent)

        }

    }

    internal fun openPdfViewActivity(fileContent: String){
        val intent=Intent(context, NewPdfActivity::class.java)
        intent.putExtra("url",fileContent)
        context!!.startActivity(intent)
    }

    internal fun hideRecyclerView(){
        binding!!.progressBarCirculars.visibility=View.GONE
        binding!!.rvCirculars.visibility=View.GONE
        binding!!.tvNoCirculars.visibility=View.VISIBLE
    }

    private fun printErrorMessage(error: VolleyError) {
        val message: String?
        if (error is ClientError) {
            // For client errors, the server's raw response body is shown as the message, decoded
            // with the platform default charset.
            message = String(error.networkResponse.data)
        } else if (error is NetworkError) {
            message = "Network error...Please check your connection!"
        } else if (error is ServerError) {
            message = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            message = "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
            message = "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            message = "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection."
        } else {
            throw NullPointerException()
        }

        toast(message)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops Volley from delivering a late response to listeners that touch the
        // binding after the fragment is gone.
        jsonarrayRequest?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The host must be NewSideMenuActivity or the cast throws; activity!! throws if the
        // fragment is detached.
        val newSideMenuActivity: NewSideMenuActivity = activity!! as NewSideMenuActivity
        val appBarBinding = newSideMenuActivity.appBarBinding
        if (appBarBinding != null) {
            val tvTitle: AppCompatTextView? = appBarBinding.tvTitle
            tvTitle?.setText("Circulars")
        }
    }
}
