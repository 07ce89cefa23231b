/*
 * Shows a list of prospectus documents fetched from the school server and lets the user open,
 * download or share each one. When the view is created it reads the token and role from default
 * shared preferences. A guest gets an alert and is sent back; any other role triggers a Volley
 * request wrapped in an RxJava Observable, and the JSON "result" array is parsed with Gson into
 * the list the adapter shows. Taps from the adapter come back through a listener that opens a PDF
 * screen, queues a DownloadManager download, or sends the link to WhatsApp. Opening and
 * downloading first check storage permission; when a request is needed, the link is kept in a
 * field so onRequestPermissionsResult can finish the action chosen by request code.
 */
package com.k12.postman.newstudent.ui.administration.prospectus

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentProspectusBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.newstudent.adapter.ProspectusAdapter
import com.k12.postman.newstudent.model.Prospectus
import com.k12.postman.newstudent.utils.alertWithOkButton
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Must be hosted by NewSideMenuActivity, because onViewCreated and the back handlers cast the
 * activity to it and would throw ClassCastException under another host.
 */
class ProspectusFragment : Fragment() {

    /**
     * Set in onCreateView; every view access goes through safe calls, so a null binding turns
     * those updates into no-ops.
     */
    private var binding: FragmentProspectusBinding? = null
    /**
     * Created anew in each onViewCreated and holds the subscription made by getProspectus.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Bearer token read in onViewCreated; getHeaders reads this field when Volley sends the
     * request.
     */
    var token = ""
    /**
     * Link from the most recent download tap, used by onRequestPermissionsResult for any request
     * code other than 1002.
     */
    private var url = ""
    /**
     * Link kept while the permission request with code 1002 is pending.
     */
    private var pdfFile = ""
    /**
     * Holds only "GuestStudent" or "Student", as set in onViewCreated.
     */
    private var role = ""
    private var gson = Gson()
    /**
     * Backing list handed to the adapter; it is cleared at each fetch and then refilled.
     */
    private var itemList = ArrayList<Prospectus>()
    private val adapter = ProspectusAdapter(context)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentProspectusBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = CompositeDisposable()
        // A missing key yields the empty default, so the header becomes "Bearer " followed by
        // nothing.
        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")!!
        // This comparison is case-sensitive, so a stored "gueststudent" becomes "Student", and the
        // ignoreCase check in callApi then sees "Student" and fetches normally.
        role =
            if (PreferenceManager.getDefaultSharedPreferences(activity).getString("role", "")
                    .equals("GuestStudent")
            )
                "GuestStudent"
            else
                "Student"
        val activity1 = activity as NewSideMenuActivity
        activity1.appBarBinding?.tvTitle?.text = resources.getString(R.string.prospectus)

        binding?.ivBackProspectus?.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }
        // The response is delivered on a later main-thread message, so initRecyclerView attaches
        // the adapter before any items arrive.
        callApi()
        initRecyclerView()
        setListener()
    }

    private fun callApi() {
        // When offline, only a toast appears; the list stays empty and the no-result text is not
        // shown.
        if (NetworkCheck.isInternetAvailable(activity)) {
            if (role.equals("GuestStudent", true)) {
                // Guests get an alert whose OK button pops back, so no request is made for them.
                context?.let { context ->
                    val contactBranch = resources.getString(R.string.contact_branch)
                    context.alertWithOkButton("Alert !", contactBranch, yes = {
                        (activity as NewSideMenuActivity).onBackPressed()
                    })
                }
            } else {
                getProspectus()
            }

        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getProspectus() {
        // Clearing before the fetch keeps repeated calls from duplicating items.
        itemList.clear()
        showLoading(true)
        disposable?.add(
            getProspectusResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    showLoading(false)
                    Log.d("Prospectus", it.toString())
                    try {
                        // The TypeToken keeps the element type, so Gson builds Prospectus objects
                        // instead of generic maps.
                        val type1 = object : TypeToken<ArrayList<Prospectus>>() {}.type
                        // If "result" is missing, the string "null" parses to null, addAll throws,
                        // and the catch below leaves the list and empty view unchanged apart from
                        // the hidden loader.
                        val list =
                            gson.fromJson<ArrayList<Prospectus>>(
                                it.optJSONArray("result").toString(),
                                type1
                            )
                        itemList.addAll(list)
                        adapter.updateAdapter(itemList)

                        // Checks the adapter after the update, so an empty result array shows the
                        // no-prospectus text.
                        if (adapter.itemCount == 0) {
                            noResultFound(true, false)

                        } else {
                            noResultFound(false, false)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    // On a failed request, the list is hidden and the empty view shows the
                    // technical error text.
                    showLoading(false)
                    Log.e("Prospectus", it.toString())
                    noResultFound(true,true)
                    Constant.printErrorMessage(
                        Exception(
                            it.cause
                        ).cause as VolleyError, activity
                    )
                })
        )
    }

    private fun getProspectusResponse(): Observable<JSONObject> {
        // The future serves as both the success and the error listener, so the Observable emits
        // the JSON or fails with the Volley error wrapped by the future.
        val future = RequestFuture.newFuture<JSONObject>()
        val url =
            "https://erp-portal.example/qbox/academic/newsletter/?is_delete=false&type=prospectus"
        // With a null body this constructor issues a GET.
        val request: JsonObjectRequest = object : JsonObjectRequest(url, null, future, future) {
            override fun getHeaders(): Map<String, String> {
                val header: MutableMap<String, String> = HashMap()
                header["Authorization"] = "Bearer $token"
                return header
            }
        }
        // Each attempt times out after 600000 ms, with one retry.
        request.retryPolicy =
            DefaultRetryPolicy(600000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        // A new request queue is built for every call.
        val queue = Volley.newRequestQueue(activity)
        queue.add(request)
        // fromFuture blocks an io thread waiting on the future until it returns a response, fails
        // or times out.
        return Observable.fromFuture(
            future,
            600000,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    private fun setListener() {
        // Each of the three callbacks receives the item's link string.
        val iProspectusItemCLickListener = object : ProspectusAdapter.IProspectusItemCLickListener {
            override fun openPdf(item: String) {
                checkPermission(item)
            }

            override fun downloadFile(item: String) {
                // Stored before the permission check so the permission result can resume this
                // download.
                url = item
                haveStoragePermission(item)
            }

            override fun shareFile(item: String) {
                shareFileTo(item)
            }
        }
        adapter.setListener(iProspectusItemCLickListener)
    }

    private fun shareFileTo(item: String) {
        // Sharing only goes through WhatsApp. The link travels as EXTRA_SUBJECT and EXTRA_TEXT and
        // no file stream is attached.
        if (appInstalledOrNot("com.whatsapp")) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, item);
            share.putExtra(Intent.EXTRA_TEXT, item);
            share.setPackage("com.whatsapp");
            startActivity(share);
        } else {
            Toast.makeText(
                requireContext(),
                "Whats app not installed on your device",
                Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     */
    private fun appInstalledOrNot(url: String): Boolean {
        val packageManager = activity?.packageManager!!
        val app_installed: Boolean
        app_installed = try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return app_installed
    }

    private fun initRecyclerView() {
        // The adapter is attached only after the layout manager is set, starting with whatever
        // itemList holds at that moment.
        binding?.rvProspectus?.layoutManager = LinearLayoutManager(context)
        adapter.updateAdapter(itemList)
        binding?.rvProspectus?.adapter = adapter
    }

    /**
     * Only the write permission is checked; if it is missing, both write and read are requested
     * under code 1002 and the link is stored in pdfFile.
     */
    private fun checkPermission(file: String) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !== PackageManager.PERMISSION_GRANTED) {
                pdfFile = file
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 1002
                )
            } else {
                openPdfActivity(file)
            }
        } else {
            openPdfActivity(file)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding?.progressBar?.isVisible = isLoading
    }

    /**
     * isNoData hides the list and shows the text view; serverError matters only when isNoData is
     * true, and it replaces that view's text.
     */
    private fun noResultFound(isNoData: Boolean,serverError:Boolean) {
        if (isNoData) {
            binding?.rvProspectus?.visibility = View.GONE
            binding?.tvNoProspectus?.visibility = View.VISIBLE
            if (serverError){
                binding?.tvNoProspectus?.text ="Technical error , we will reach out soon !"
            }
        } else {
            binding?.rvProspectus?.visibility = View.VISIBLE
            binding?.tvNoProspectus?.visibility = View.GONE
        }
    }

    /**
     * NewPdfActivity receives the link under the "url" extra.
     */
    private fun openPdfActivity(file: String) {
        val intent = Intent(requireActivity(), NewPdfActivity::class.java)
        intent.putExtra("url", file)
        startActivity(intent)
    }

    /**
     * Requested under code 1001 by haveStoragePermission, which onRequestPermissionsResult routes
     * to downloadProspectus(url).
     */
    var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * An empty link is skipped on both branches; below API 23 the download starts at once, because
     * runtime permissions do not apply there.
     */
    fun haveStoragePermission(item: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(permissions, 1001)

            } else {
                if (item.isNotEmpty()) {
                    downloadProspectus(item)

                }
            }
        } else { //you dont need to worry about these stuff below api level 23
            if (item.isNotEmpty()) {
                downloadProspectus(item)
            }
        }
    }

    private fun downloadProspectus(item: String) {
        try {
            // The file name is the text after the last slash: for ".../docs/guide.pdf" the title
            // is "guide.pdf". With no slash, -1 + 1 gives 0 and the whole string is used.
            val startIndex = item.lastIndexOf("/") + 1
            val title = item.substring(startIndex)

            val request = DownloadManager.Request(Uri.parse(item))
            request.setDescription(title)
            request.setTitle("Prospectus")
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // The file is saved under that name in the public Downloads directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)

            // get download service and enqueue file
            val manager =
                activity!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The system download service runs the transfer and posts a notification on
            // completion; the returned id is not kept.
            manager.enqueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // an interrupted permission request delivers no results
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Code 1002 resumes opening the tapped PDF. Any other code resumes with the link from
            // the most recent download tap.
            if (requestCode == 1002) {
                openPdfActivity(pdfFile)
            } else {
                downloadProspectus(url)
            }
        }
    }

    /**
     * Builds the same kind of authorized GET as getProspectusResponse for the academic session
     * endpoint, but reads the token from preferences instead of the field.
     */
    private fun getYear():Observable<JSONObject>{
        val token: String? = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")

        val future = RequestFuture.newFuture<JSONObject>()
        val url = "https://erp-portal.example/qbox/accounts/util/academicsession/"
        val request: JsonObjectRequest = object : JsonObjectRequest(url, null, future, future) {
            override fun getHeaders(): Map<String, String> {
                val header: MutableMap<String, String> = HashMap()
                header["Authorization"] = "Bearer $token"
                return header
            }
        }
        request.retryPolicy =
            DefaultRetryPolicy(600000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        val queue = Volley.newRequestQueue(activity)
        queue.add(request)
        return Observable.fromFuture(
            future,
            600000,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    companion object {
        private const val TAG = "Prospectus"

        /**
         * Returns the fragment with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance() =
            ProspectusFragment().apply {
                arguments = Bundle()
            }
    }
}
