/*
 * Fetches the welcome notes assigned to the stored ERP code, shows them in a list, and opens a
 * tapped note as an image or a PDF. onViewCreated reads the token, role and ERP code from default
 * shared preferences, sets the toolbar and starts the fetch before the adapter exists. This works
 * because the result is handled on the main thread after onViewCreated returns. The Volley request
 * is bridged into RxJava through a RequestFuture and held in a CompositeDisposable. A PDF tap may
 * wait for a storage permission result, with the file parked in pendingPdf until the result
 * arrives.
 */
package com.k12.postman.newstudent.ui.administration.welcomenotes

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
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
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentWelcomeNotesBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.newstudent.adapter.WelcomeNotesAdapter
import com.k12.postman.newstudent.model.WelcomeNotesModel
import com.k12.postman.newstudent.utils.alertWithOkButton
import com.k12.postman.newstudent.utils.ImageViewFragment
import com.k12.postman.utils.Constant
import com.k12.postman.utils.FileExtension
import com.k12.postman.utils.NetworkCheck
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

class WelcomeNotesFragment : Fragment() {
    private var binding: FragmentWelcomeNotesBinding? = null
    private var adapter: WelcomeNotesAdapter? = null
    /**
     * Cleared at the start of each fetch and appended to by updateData, then handed whole to the
     * adapter.
     */
    private var itemList = ArrayList<WelcomeNotesModel>()
    /**
     * Sent as the Bearer value of the Authorization header, and empty when nothing is stored.
     */
    var token = ""
    private var disposable: CompositeDisposable? = null
    private var erp = ""
    private var gson = Gson()
    /**
     * Always either "Student" or "GuestStudent": any stored role other than "GuestStudent",
     * including a missing one, becomes "Student".
     */
    private var role = ""
    /**
     * The file waiting on the storage permission result; set just before the request and cleared
     * when the result arrives.
     */
    private var pendingPdf: String? = null


    companion object {
        /**
         * Arguments is an empty Bundle, so the fragment takes no parameters.
         */
        @JvmStatic
        fun newInstance() = WelcomeNotesFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWelcomeNotesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh container each time the view is created, so fetches started here are tracked
        // together.
        disposable = CompositeDisposable()
        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")!!
        role = if (PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("role", "") != "GuestStudent"
        ) "Student" else "GuestStudent"
        erp = PreferenceManager.getDefaultSharedPreferences(activity).getString("ERP Code", "")!!
        initToolbar()
        callApi()
        iniRecyclerView()

    }

    private fun callApi() {
        if (NetworkCheck.isInternetAvailable(activity)) {
            // Guests get an alert instead of a fetch; its OK action goes back through the host
            // activity, and the title and list are hidden.
            if (!role.equals("GuestStudent", ignoreCase = true)) {

                binding?.tvTitle?.visibility = View.VISIBLE
                binding?.rvWelcomeNotes?.visibility = View.VISIBLE
                getWelcomeNotes()
            } else {
                context?.let {
                    it.alertWithOkButton(
                        "Alert !",
                        resources.getString(R.string.contact_branch),
                        {
                            (activity as NewSideMenuActivity).onBackPressed()
                        }
                    )

                }

                binding?.tvTitle?.visibility = View.GONE
                binding?.rvWelcomeNotes?.visibility = View.GONE
            }
        } else {
            // Offline, only a toast is shown, so the list stays empty and the progress bar keeps
            // its state.
            Toast.makeText(
                activity,
                "check the internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun initToolbar() {
        (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text =
            resources.getString(R.string.welcome_notes)
        binding?.ivBack?.setOnClickListener { (activity as NewSideMenuActivity).onBackPressed() }
    }

    private fun getWelcomeNotes() {
        // Emptied before the request so a repeated fetch does not append duplicates.
        itemList.clear()
        disposable?.add(
            getWelcomeResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        binding?.progressBar?.visibility = View.GONE
                        Log.d("Welcome Notes",it.toString())
                        try {
                            // Only this exact message shows the empty state; any other message, or
                            // none, is parsed as data, so {"message":"ok","data":[...]} still
                            // reaches updateData.
                            if (it.has("message")){
                                if (it.getString("message") == "Welcome notes not found."){
                                    binding?.tvNoRecord?.text = it.getString("message").toString()
                                    binding?.tvNoRecord?.visibility = View.VISIBLE
                                    binding?.rvWelcomeNotes?.visibility = View.GONE

                                } else {
                                    updateData(it)
                                }
                            }else{
                                updateData(it)
                            }

                        } catch (e: Exception) {
                            // Parse failures are only printed; the progress bar is already hidden.
                            e.printStackTrace()
                        }
                    },
                    {
                        // On failure the progress bar is hidden and the error is handed to
                        // Constant.printErrorMessage as a VolleyError taken from the throwable's
                        // cause.
                        binding?.progressBar?.visibility = View.GONE
                        Log.e("Welcome Notes",it.toString())
                        Constant.printErrorMessage(Exception(it.cause).cause as VolleyError, activity)
                    }
                )
        )
    }

    private fun updateData(it: JSONObject) {
        // The TypeToken keeps the generic list type, so Gson builds WelcomeNotesModel objects
        // rather than plain maps.
        val type: Type = object : TypeToken<ArrayList<WelcomeNotesModel?>?>() {}.getType()
        itemList.addAll(
            gson.fromJson(
                it.optJSONArray("data")
                    .toString(), type
            ) as MutableCollection<out WelcomeNotesModel>
        )
        binding?.tvNoRecord?.visibility = View.GONE
        binding?.rvWelcomeNotes?.visibility = View.VISIBLE

        // The adapter gets the same itemList instance, not a copy.
        adapter?.updateAdapter(itemList)
    }

    private fun getWelcomeResponse(): Observable<JSONObject> {
        // The future serves as both the success listener and the error listener, so waiting on it
        // yields the JSON or fails with the Volley error as the cause.
        val future = RequestFuture.newFuture<JSONObject>()
        val url = "https://erp.portal.example/qbox/accounts/welcome_notes/assign/?erp=${erp}"

        // With a null body, Volley's JsonObjectRequest sends a GET.
        val request = object : JsonObjectRequest(
            url,
            null,
            future,
            future
        ) {
            // Returns only the Authorization header for this request.
            override fun getHeaders(): MutableMap<String, String> {
                val headers =
                    HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // The timeout is 600000 ms per attempt, with Volley's default retry count and backoff
        // multiplier.
        request.retryPolicy = DefaultRetryPolicy(
            600000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // A new request queue is created on every call.
        val requestQueue = Volley.newRequestQueue(activity)
        requestQueue.add(request)

        // Waits for the future on the io scheduler with a limit of 600000 in TimeUnit.SECONDS, so
        // a failed request arrives as onError.
        return Observable.fromFuture(
            future,
            600000,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    private fun iniRecyclerView() {
        binding?.rvWelcomeNotes?.layoutManager = LinearLayoutManager(context)
        // Each item's file string is passed back to openFile.
        adapter = WelcomeNotesAdapter(context, activity) { openFile(it) }
        binding?.rvWelcomeNotes?.adapter = adapter
    }

     private fun openFile(it: String) {
         // Image files open in ImageViewFragment tagged "Welcome". Names ending in "pdf", in any
         // case, go through the permission check, so "notes.PDF" opens as a PDF while "notes.docx"
         // does nothing.
         if (FileExtension.isImageFile(it)) {
            (activity as NewSideMenuActivity).showfragment(
                ImageViewFragment.newInstance(
                    it,
                    "Welcome"
                ) as Fragment
            )
        } else {
            if (it.endsWith("pdf", true)) {
                checkPermission(it)
            }
        }

     }
    private fun checkPermission(file: String) {
        // From Android M on, storage access is granted at runtime. Older versions grant it at
        // install, and from Android 13 on write storage is never granted, so the pdf opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (activity!!.checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED) {
                // Saved so the result callback knows which file to open.
                pendingPdf = file
                // Requested on the fragment so the result comes back to its own
                // onRequestPermissionsResult, where code 1001 is matched.
                requestPermissions(arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    1001
                )
            } else {
                openPdfViewActivity(file)
            }
        } else {
            openPdfViewActivity(file)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            // Cleared before the grant check, so a denied request leaves no stale file behind; if
            // denied, nothing opens.
            val file = pendingPdf
            pendingPdf = null
            if (file != null && grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                openPdfViewActivity(file)
            }
        }
    }

    private fun openPdfViewActivity(fileContent: String) {
        // requireActivity throws if the fragment is detached; NewPdfActivity receives the file
        // under the "url" extra.
        val intent = Intent(requireActivity(),NewPdfActivity::class.java)
        intent.putExtra("url", fileContent)
        startActivity(intent)
    }


}
