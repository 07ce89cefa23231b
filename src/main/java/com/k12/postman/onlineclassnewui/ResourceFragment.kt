/*
 * Shows an online class's resource files and resource links in a dialog, fetching both lists over
 * Volley when the view is created. onCreateView reads the class id from the arguments and the
 * token from default shared preferences before it starts the two requests, because the URLs and
 * the Authorization headers built by the request classes depend on them. Both requests go through
 * one lazily created queue, which is stopped in onDestroy. Files are parsed here into resources,
 * while ResourceLinksListener parses links into resourceLinks; for that reason binding, gson and
 * resourceLinks are reachable outside this class. Each fetch shows the shared progress bar, and
 * each callback hides it.
 */
package com.k12.postman.onlineclassnewui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.databinding.FragmentResourceBinding
import com.k12.postman.model.OnlineClassResource
import com.k12.postman.model.OnlineClassResourceLink
import com.k12.postman.onlineclassnewui.Adapters.ResourceFilesAdapter

class ResourceFragment : DialogFragment() {

    /**
     * Null until onCreateView inflates it. Every access uses ?., so a callback that runs without a
     * binding skips its view updates.
     */
    internal var binding: FragmentResourceBinding? = null

    /**
     * Assigned in onCreateView before either request starts. Both response parsers dereference it
     * with !!, so it must be set before a response arrives.
     */
    var gson : Gson? = null
    /**
     * Set only when the arguments contain online_class_id. It becomes the query value in both
     * request URLs.
     */
    private var onlineClassId: Int? = null
    /**
     * Filled by the files response and handed to ResourceFilesAdapter.
     */
    private var resources = ArrayList<OnlineClassResource>()
    /**
     * Internal so that ResourceLinksListener can append parsed links and pass the list to its
     * adapter.
     */
    internal var resourceLinks = ArrayList<OnlineClassResourceLink>()

    /**
     * Stays null when the host activity does not implement OnTapListener, because onAttach catches
     * the failed cast.
     */
    private var onTapListener: OnTapListener? = null
    /**
     * Created on first use by sharedQueue; onDestroy stops it and drops it.
     */
    private var volleyQueue: RequestQueue? = null
    /**
     * Overwritten in onCreateView with the stored "token" preference. The request classes read it
     * when Volley asks for headers.
     */
    var token : String? = ""

    companion object{
         val TAG = "OnlineClassResource"
    }

    public override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            // The dialog window exists by onStart, so it can be widened to full screen width here,
            // with its height fitted to the content.
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onDestroy() {
        // Stops the queue's dispatchers. Nulling the field makes any later sharedQueue call build
        // a new queue.
        volleyQueue?.stop()
        volleyQueue = null
        super.onDestroy()
    }

    /**
     * Builds the queue from the activity on the first call and stores it, so later calls return
     * the same instance until onDestroy clears it.
     */
    private fun sharedQueue(): RequestQueue {
        val queue = volleyQueue ?: Volley.newRequestQueue(activity)
        volleyQueue = queue
        return queue
    }

    override fun onAttach(activity: Activity)
    {
        super.onAttach(activity)
        try
        {
            // The cast throws when the activity does not implement OnTapListener; the catch prints
            // the trace and leaves the listener null.
            onTapListener = this.activity as OnTapListener
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //viewBinding
        binding = FragmentResourceBinding.inflate(inflater,container,false)
        // Arguments, gson and token are set up before the two fetches, because the URLs use
        // onlineClassId, the parsers use gson and the headers use token.
        extractBundle()
        gson = Gson()
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
        getOnlineClassResourceFiles()
        getOnlineClassResourceLinks()
        // Lets a back press or a tap outside dismiss the dialog.
        isCancelable = true
        return binding?.root
    }

    private fun extractBundle(){
        arguments?.let {
            if (it.containsKey("online_class_id")) {
                // The key was checked just above, so the default 0 applies only when the stored
                // value is not an int.
                onlineClassId = it.getInt("online_class_id", 0)
                Log.e(TAG,onlineClassId.toString())
            }
        }
    }

    private fun getOnlineClassResourceFiles() {
        // Both fetches show this same bar and each callback hides it, so the first reply to arrive
        // hides it even while the other is pending.
        binding?.progressBarResources?.visibility = View.VISIBLE

        val urlString =  "https://portal.school.example/qbox/academic/online/onlineClassResourceAPI/?id=" + onlineClassId
        Log.d(TAG,urlString)
        // The fragment is passed in so that the request's getHeaders can read token; there is no
        // body because this is a GET.
        val request = ResourceFilesRequest(this,urlString, Request.Method.GET,urlString,null,
            Response.Listener { response ->
                binding?.progressBarResources?.visibility = View.GONE
                Log.d(TAG,response.toString())
                val resourceArray = response.getJSONArray("data")
                val size = resourceArray.length()
                for (i in 0 until size){
                    // Each element of the "data" array is turned back into a string and
                    // deserialized by Gson into an OnlineClassResource.
                    val resourceFile  = gson!!.fromJson(resourceArray.getJSONObject(i).toString(),
                        OnlineClassResource::class.java) as OnlineClassResource
                    resources.add(resourceFile)
                }
                // With at least one file, the list is shown and the shared no-files label hidden.
                // With none, only the list is hidden, and the label keeps whatever the layout or
                // the links callback last set.
                if(resources.size!=0) {
                    binding?.recyclerViewResources?.visibility = View.VISIBLE
                    binding?.tvNoFiles?.visibility = View.GONE
                    binding?.recyclerViewResources?.setLayoutManager(LinearLayoutManager(context))
                    // The adapter is attached only while the fragment still has a context.
                    context?.let { binding?.recyclerViewResources?.setAdapter(ResourceFilesAdapter(it,resources)) }
                }
                else{
                    binding?.recyclerViewResources?.visibility = View.GONE
                }
            },
            Response.ErrorListener { error ->
                try
                {
                    // A 400 status only hides the bar. Other statuses show a toast only when the
                    // error's cause is itself a VolleyError. Errors with no network response are
                    // only logged.
                    if(error!=null) {
                        if(error.networkResponse!=null) {
                            if(error.networkResponse.statusCode==400) {
                                binding?.progressBarResources?.visibility = View.GONE
                            }
                            else {
                                binding?.progressBarResources?.visibility = View.GONE
                                val cause = error.cause
                                if(cause is VolleyError) {
                                    printErrorMessage(error)
                                }
                            }
                        }
                        Log.e(TAG,error.toString())
                    }
                }
                catch (ex:Exception){
                    Log.e(TAG,ex.toString())
                }
                // Hides the bar whichever branch ran, even if that branch threw.
                binding?.progressBarResources?.visibility = View.GONE
            })
        // Both fetches share one request queue.
        val addedRequest = sharedQueue().add(request)
        // Timeout is 30000 ms with one retry and a backoff multiplier of 1.0, so the retry waits
        // 30000 + 30000 × 1.0 = 60000 ms.
        addedRequest.retryPolicy = DefaultRetryPolicy(
            30000,
            1,
            1.0f)
    }

    private fun getOnlineClassResourceLinks(){
        binding?.progressBarResources?.visibility = View.VISIBLE
        // This endpoint answers with a bare JSON array, which is why a JsonArrayRequest subclass
        // is used.
        val urlString =  "https://portal.school.example/qbox/academic/online_class/resource_link/?online_class_id=" + onlineClassId
        Log.d(TAG,urlString)
        // ResourceLinksListener parses the array into resourceLinks and binds the links list.
        val request = ResourceLinksRequest(this,urlString, Request.Method.GET,urlString,null,
            ResourceLinksListener(this),
            Response.ErrorListener { error ->
                if(error!=null) {
                    if(error.networkResponse!=null) {
                        if(error.networkResponse.statusCode==400) {
                            binding?.progressBarResources?.visibility = View.GONE
                        }
                        else {
                            binding?.progressBarResources?.visibility = View.GONE
                            val cause = error.cause
                            if(cause is VolleyError) {
                                printErrorMessage(error)
                            }
                        }
                    }
                    Log.e(TAG,error.toString())
                }
                binding?.progressBarResources?.visibility = View.GONE
            })
        val addedRequest = sharedQueue().add(request)
        // Same 30000 ms timeout and single retry as the files request.
        addedRequest.retryPolicy = DefaultRetryPolicy(
            30000,
            1,
            1.0f)

    }
    /**
     * Called by the links adapter's tap handler with the link text.
     */
    fun openWebPage(url: String) {
        var webpage = Uri.parse(url)
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            webpage = Uri.parse("http://$url")
        }
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }
    /**
     * Picks a toast text from the error's type; the first matching branch in the chain wins, and a
     * type that matches none shows nothing.
     */
    private fun printErrorMessage(error: VolleyError) {
        var message:String? = null
        if (error is NetworkError) {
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
        }
        message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
    }
    //call backs
    interface OnTapListener {
        /**
         * The host activity implements this, and onAttach casts the activity to it.
         */
        fun sendData(input: String, pageNumber: String)
    }


}
