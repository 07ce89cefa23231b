/*
 * Shows a list of fee transactions for a session year that another screen pushes through a shared
 * LiveData, and downloads and opens a PDF invoice for a chosen transaction. Each LiveData value is
 * stored in `string` and triggers callFirst, which checks the network and runs callAllFeeApi. That
 * call waits on a Volley future off the main thread, parses the "results" array with Gson and
 * rebuilds the adapter. A "print" click saves the transaction id, goes through the storage
 * permission flow and ends in callPDFAPI, which writes the bytes to a file and hands it to a PDF
 * viewer through a FileProvider.
 */
package com.k12.postman.finance

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.adapter.AllTransationAdapter
import com.k12.postman.dataModel.AllTranctionFeeModel
import com.k12.postman.databinding.FragmentAllTrancationBinding
import com.k12.postman.utils.Constant
import com.k12.postman.utils.InputStreamVolleyRequest
import com.k12.postman.utils.NetworkCheck
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AllTrancationFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Reassigned, not refilled, on each successful load, so the adapter must be rebuilt to see the
     * new list.
     */
    private var mainModel = ArrayList<AllTranctionFeeModel>()
    var binding: FragmentAllTrancationBinding? = null
    private var disposable: CompositeDisposable? = null
    /**
     * Session year taken from the LiveData; sent as session_year for the list and as academic_year
     * for the invoice.
     */
    var string = ""
    private var adapter : AllTransationAdapter? = null
    private var listener : AllTransationAdapter.OnItemClickListener? = null
    private var gson = Gson()

    /**
     * Set by a "print" click and read once permissions are granted; cleared when the user cancels
     * the permission dialog.
     */
    private var transactionID = ""

    private var requestQueue: RequestQueue? = null

    /**
     * Created lazily on the application context, so the queue does not hold this fragment's
     * activity; onDestroy stops it and clears it, and the next call builds a new one.
     */
    private fun queue(): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(requireContext().applicationContext).also { requestQueue = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        binding = FragmentAllTrancationBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposable = CompositeDisposable()

        mainModel.clear()

        // Must be set before checkAllAdapter, which dereferences it with !!. "delete" opens a
        // bottom sheet with the item's fee_type list under the key "arraylist"; "print" starts the
        // download flow only when the item has a non-empty transaction id.
        listener = object  : AllTransationAdapter.OnItemClickListener {
            override fun onItemClick(item: AllTranctionFeeModel?,edit : String?) {
                if (edit == "delete"){
                    val data = Bundle()
                    data.putParcelableArrayList("arraylist", item!!.fee_type)
                    val fragment = AllTranctionFeetypeBottomFragment()
                    fragment.arguments = data
                    fragment.show(childFragmentManager,fragment.tag)
                }else if (edit == "print"){
                    if (!item?.transaction_id.isNullOrEmpty()){
                        transactionID = item?.transaction_id.toString()
                        requestPermissionForReadAndWriteStorage()
                    }
                }
            }
        }

        showLoading(true)

        checkAllAdapter()

        binding!!.swipeRefreshLayout.setOnRefreshListener(this)


        // Needs newInstance to have run first, because the companion property is lateinit and
        // reading it earlier throws. The post defers the load to a later turn of the main loop
        // instead of running it inside the observer callback.
        stringmutableLiveData.observe(viewLifecycleOwner,{
            string = it
            binding!!.swipeRefreshLayout.post {
                callFirst()
            }
        })

    }
    /**
     * Builds a fresh adapter over the current mainModel object. It throws if the fragment has no
     * activity or listener is still null.
     */
    private fun checkAllAdapter() {
        adapter  = activity?.let { AllTransationAdapter(it,mainModel,listener!!) }!!
        binding!!.rvAlltranctionlist.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false)
        binding!!.rvAlltranctionlist.adapter = adapter!!
    }

    fun callFirst(){
        if (NetworkCheck.isInternetAvailable(activity)){
            // Skips the request if the fragment was detached while the post was pending.
            if (isAdded && activity != null){
                callAllFeeApi(string)
            }
        }else{
            Toast.makeText(activity,"check the internet connection",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a GET request for the session's transactions with the stored bearer token. The
     * returned Observable emits the JSON body, or an error, once the future completes.
     */
    private fun getAllFee(date : String): Observable<JSONObject> {
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val token = preferences.getString("token","")
        val future = RequestFuture.newFuture<JSONObject>()
        val request: JsonObjectRequest =
            object : JsonObjectRequest(
                "https://erp.school.example/qbox/finance/studenttransactionataccountant/?session_year=" +date,
                null, future, future
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params["Authorization"] = "Bearer $token"
                    return params
                }
            }

        // 10 * 60000 = 600000 ms, a ten-minute socket timeout, with one retry and a backoff
        // multiplier of 1.0.
        request.retryPolicy = DefaultRetryPolicy(10 * 60000, 1, 1.0F)
        val requestQueue = queue()
        requestQueue.add(request)
        // The blocking get on the future runs on the io scheduler, so waiting for the response
        // never happens on the main thread.
        return Observable.fromFuture(future, (10 * 60000).toLong(), TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * Same pattern as getAllFee, but it fetches raw bytes through InputStreamVolleyRequest and
     * puts the current session year in the URL.
     */
    private fun getPdf(transactionId : String): Observable<ByteArray> {
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val token = preferences.getString("token","")
        val future = RequestFuture.newFuture<ByteArray>()
        val request: InputStreamVolleyRequest =
            object : InputStreamVolleyRequest(Request.Method.GET,
                "https://erp.school.example/qbox/finance/android/download-pdf/?transaction_id=" +transactionId + "&academic_year=" + string, future, future, null) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params["Authorization"] = "Bearer $token"
                    return params
                }
            }

        request.retryPolicy = DefaultRetryPolicy(10 * 60000, 1, 1.0F)
        val requestQueue = queue()
        requestQueue.add(request)
        return Observable.fromFuture(future, (10 * 60000).toLong(), TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * Shows a progress dialog that both the success handler and the error handler hide.
     */
    private fun callPDFAPI(transactionId : String) {
        try {
            Constant.showProgressDialog(requireContext(), "Downloading invoice...")
            disposable!!.add(
                getPdf(transactionId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ result ->
                        val filename = "Payment_Invoice_$transactionId.pdf"
                        // Each download for the same transaction id gets the same file name,
                        // Payment_Invoice_<id>.pdf.
                        val file = Constant.getSDCardFile(requireContext(),filename)
                        val nFile: OutputStream? = FileOutputStream(file)
                        nFile!!.write(result)
                        nFile.flush()
                        nFile.close()
                        Constant.hideProgressDialog()
                        Log.e("file","______"+ file.toString())
                        openPDFNative(file)
                    }) { error: Throwable ->
                        try {
                            Log.e("error","______"+ error.message)
                            Constant.hideProgressDialog()
                            // RequestFuture reports a failed request as an exception whose cause
                            // is the VolleyError. Wrapping error.cause in a new Exception and
                            // reading .cause back gives that same object, which is then cast. A
                            // failure in this step is caught and printed.
                            Constant.printErrorMessage(Exception(error.cause).cause as VolleyError,activity)
                        }catch (e : Exception){
                            e.printStackTrace()
                        }
                        Log.d("Error", "onErrorResponse: ERROR - $error.localizedMessage")
                    }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The authority is the package name plus ".provider", which must match a provider declared for
     * the app. The read-grant flag lets the viewing app open the content URI.
     */
    private fun openPDFNative(file: File) {
        val target = Intent()
        target.action = Intent.ACTION_VIEW
        val contentUri = FileProvider.getUriForFile(
            requireContext(),
            context?.packageName.toString() + ".provider",
            file
        )
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        target.setDataAndType(contentUri, "application/pdf")
        startActivity(target)
    }

    /**
     * On success it replaces the list, toggles between the empty-state text and the list, rebuilds
     * the adapter and stops both loading indicators.
     */
    private fun callAllFeeApi(date : String) {
        try {
            disposable!!.add(
                getAllFee(date)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ result ->
                        mainModel.clear()
                        // The TypeToken keeps the generic element type, so Gson builds
                        // AllTranctionFeeModel objects and not untyped maps.
                        val listType = object : TypeToken<ArrayList<AllTranctionFeeModel>>() {}.type
                        // getString on the "results" array returns its JSON text, which Gson then
                        // parses into the list.
                        mainModel = gson.fromJson<ArrayList<AllTranctionFeeModel>>("" + result!!.getString("results"), listType)

                        if (mainModel.size > 0){
                            binding!!.tvNoDataText.visibility = View.GONE
                            binding!!.rvAlltranctionlist.visibility = View.VISIBLE
                        }else{
                            binding!!.tvNoDataText.visibility = View.VISIBLE
                            binding!!.rvAlltranctionlist.visibility = View.GONE
                        }
                        checkAllAdapter()
                        showLoading(false)
                        binding!!.swipeRefreshLayout.isRefreshing = false
                    }) { error: Throwable ->
                        try {
                            Constant.printErrorMessage(Exception(error.cause).cause as VolleyError,activity)
                            // The error path checks isAdded before touching the view, because the
                            // fragment may have been removed while the request was in flight.
                            if (isAdded){
                                showLoading(false)
                                binding!!.swipeRefreshLayout.isRefreshing = false
                            }
                        }catch (e : Exception){
                            e.printStackTrace()
                        }
                        Log.d("Error", "onErrorResponse: ERROR - $error.localizedMessage")
                    }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The swipe spinner is the loading indicator during a pull-to-refresh, so the centre progress
     * bar is hidden.
     */
    override fun onRefresh() {
       binding?.swipeRefreshLayout?.isRefreshing = true
        showLoading(false)
        callFirst()
    }


    /**
     * True only when both the write and the read storage permissions are granted.
     */
    private fun checkPermissionForReadAndWriteStorage(): Boolean {
        val result = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val result1 = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }

    /**
     * This method is both the entry point and the re-check after a grant. Once permissions are
     * present it downloads the pending transaction, or shows a toast if no id is stored.
     */
    private fun requestPermissionForReadAndWriteStorage() {
        if (!checkPermissionForReadAndWriteStorage()) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE
            )
        } else {
            if (transactionID.isNotEmpty() && transactionID.length > 0){
                callPDFAPI(transactionID)
            }else{
                Toast.makeText(requireContext(),"Retry again , something went wrong",Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * ANDs every result, so a single denial counts as a refusal. An empty grantResults array
     * leaves isGranted true, so the permission check simply runs again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE) {
            var isGranted = true
            for (res in grantResults) {
                isGranted = isGranted and (res == PackageManager.PERMISSION_GRANTED)
            }
            if (isGranted) {
                requestPermissionForReadAndWriteStorage()
            }else {
                getCustomDialog()
            }
        }
    }

    /**
     * The dialog cannot be dismissed without a choice. OK asks for the permissions again; Cancel
     * drops the pending transaction id.
     */
    private fun getCustomDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("App need this permission")
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog, id ->
                dialog.dismiss()
                requestPermissionForReadAndWriteStorage()
            })
            .setNegativeButton(getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                    transactionID = ""
                })
        val alert = builder.create()
        alert.setTitle("Permission!!")
        // Dialog buttons exist only once the dialog is shown, so they are styled in the show
        // listener.
        alert.setOnShowListener {
            val btn = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            btn.textSize = 16f
            btn.typeface = ResourcesCompat.getFont(requireContext(),R.font.opensans_semibold)
            val btn1 = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
            btn1.textSize = 16f
            btn1.typeface = ResourcesCompat.getFont(requireContext(),R.font.opensans_semibold)
        }
        alert.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, while the disposable and the request queue live
        // until onDestroy.
        if (binding != null){
            binding = null;
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requestQueue?.stop()
        requestQueue = null
    }

    /**
     * Uses safe calls, so it does nothing once the view binding has been released.
     */
    private fun showLoading(isLoading: Boolean) { binding?.pbPaymentLoad?.isVisible = isLoading }

    companion object {
        const val PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 1001

        /**
         * Held statically because a LiveData cannot go into the arguments Bundle. Every instance
         * observes whichever LiveData the most recent newInstance call stored.
         */
        lateinit var stringmutableLiveData : MutableLiveData<String>

        @JvmStatic
        fun newInstance(param1: String,mutableLiveData: MutableLiveData<String>) =
            AllTrancationFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    stringmutableLiveData = mutableLiveData
                }
            }
    }
}
