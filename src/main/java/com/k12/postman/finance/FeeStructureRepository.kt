/*
 * Fetches the student's fee structure from the finance endpoint and publishes it into LiveData
 * that the caller supplies. getFinanceFeeStructureData subscribes to getFinanceFeeList, which
 * queues a Volley GET on this repository's own queue and wraps the RequestFuture in an Observable.
 * The JSON text is parsed with Gson on the main thread. The caller's CompositeDisposable holds the
 * subscription, so disposing it stops delivery.
 */
package com.k12.postman.finance

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.model.FinanceFeeModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class FeeStructureRepository(context: Context,private val disposable: CompositeDisposable) {
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context)
    private val gson = Gson()
    /**
     * Read once at construction, so a token stored later is not seen by this instance. A missing
     * key gives an empty token, which is sent as "Bearer " alone.
     */
    val token: String = PreferenceManager.getDefaultSharedPreferences(context!!)
        .getString("token", "").toString()
    val AUTH = "Authorization"
    val BEARER = "Bearer "
    /**
     * Volley initial timeout of 600000 ms, one retry, and a backoff multiplier of 1.0, so the
     * retry keeps the same timeout.
     */
    var retryPolicy: DefaultRetryPolicy =
        DefaultRetryPolicy(600000, 1, 1.0f)
    fun getFinanceFeeStructureData(financeFeeList: MutableLiveData<ArrayList<FinanceFeeModel>>, isLoadingData: MutableLiveData<Boolean>){
        val financeFeeListType: Type = object : TypeToken<ArrayList<FinanceFeeModel>>() {}.type
        disposable.add(getFinanceFeeList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A null or empty body leaves both LiveData untouched, so isLoadingData keeps its
                // previous value. Only the error path always publishes an empty list.
                if(it != null && it.isNotEmpty()){
                    val financeFee = gson.fromJson<Any>(
                        it,
                        financeFeeListType
                    ) as ArrayList<FinanceFeeModel>

                    if (financeFee != null){
                        financeFeeList.value = financeFee
                    }

                    isLoadingData.value = false

                }
            }, {
                financeFeeList.value = ArrayList()
                isLoadingData.value = false
            })
        )
    }

    private fun getFinanceFeeList(): Observable<String> {
        val future = RequestFuture.newFuture<String>()
        val request = object : StringRequest(
            Request.Method.GET,
            "https://erp.school.example/qbox/finance/studentfeedisplay/",
            future,
            future
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers[AUTH] = BEARER + token
                return headers
            }
        }
        request.retryPolicy = retryPolicy
        requestQueue.add(request)
        return io.reactivex.Observable.fromFuture(future,
            600000L,
            TimeUnit.SECONDS, Schedulers.io()
        )
    }
}
