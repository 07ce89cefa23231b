/*
 * Lets a student pick fee installments, optionally draw on a wallet balance, and pay either wholly
 * from the wallet or through an online order opened in WebViewActivity. Each academic year posted
 * to the companion's stringmutableLiveData triggers callFirst. callFirst fetches partial-payment
 * applicability and then the installments, while the wallet balance loads in parallel. Adapter
 * selections come back through the listener, which sums amount; checkDataWithWallet then splits it
 * into totalAmountPay and walletAmount. Payment needs the terms text to have been tapped, and a
 * gateway result returns via onActivityResult for a status check and reload.
 */
package com.k12.postman.finance

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.adapter.MakePaymentAdapter
import com.k12.postman.dataModel.FinanceWalletData
import com.k12.postman.dataModel.InstallmentModel
import com.k12.postman.dataModel.MakePaymentModel
import com.k12.postman.databinding.FragmentMakePaymentBinding
import com.k12.postman.model.PaymentStatus
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates


private const val ARG_PARAM1 = "param1"

class MakePaymentFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced on every checkAllAdapter call. The listener reads listitems from whichever adapter
     * is current.
     */
    private lateinit var adapter: MakePaymentAdapter
    var binding: FragmentMakePaymentBinding? = null
    /**
     * Applied to every request in this fragment: a 600000 ms initial timeout with Volley's default
     * retry count and backoff multiplier.
     */
    var retryPolicy: DefaultRetryPolicy = DefaultRetryPolicy(
        600000,
        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
    )
    private var fontMedium by Delegates.notNull<Int>()
    private var fontNormal by Delegates.notNull<Int>()
    private lateinit var openSansRegular: Typeface
    private lateinit var openSansBold: Typeface
    private var blackDark by Delegates.notNull<Int>()
    private var black by Delegates.notNull<Int>()
    /**
     * Recreated in each onViewCreated and disposed in onDestroyView. A disposed
     * CompositeDisposable disposes anything added to it later, so a recreated view needs a fresh
     * one.
     */
    private lateinit var disposable: CompositeDisposable

    /**
     * Must be assigned before the first checkAllAdapter call, which passes it to the adapter.
     */
    private lateinit var listener: MakePaymentAdapter.OnItemClickListener
    /**
     * Sum of the selected installments, rebuilt by the listener on every change and reset to 0 by
     * callFirst.
     */
    var amount = 0.0
    /**
     * Wallet balance left after the current selection is applied; it is shown in the switch text.
     */
    private var walletAmount = 0.0
    /**
     * Part of amount still to be paid outside the wallet. It is sent as total_paid_amount on the
     * order path.
     */
    private var totalAmountPay = 0.0
    private var gson = Gson()
    /**
     * Kept across status checks, together with receiptNo: a response lacking amount or
     * receipt_number reuses the previous value.
     */
    var totalAmount: String? = null
    var receiptNo: String? = null
    private var orderId: String? = null
    /**
     * Parsed installment response. Only the first element is used, for fee_account_id and for
     * building the fee arrays.
     */
    private var mainModel: ArrayList<MakePaymentModel> = ArrayList()
    /**
     * The list given to the adapter. It is cleared and refilled in place from mainModel[0] on each
     * load.
     */
    private var checkModel: ArrayList<InstallmentModel> = ArrayList()
    /**
     * Academic year last received from stringmutableLiveData. It is used as academic_year in
     * queries and as session_year in payloads.
     */
    var string = ""
    private var studentId: String? = ""
    private var grade: String? = ""
    /**
     * Set true only by tapping tvTermsAndCondition and not reset while this instance lives;
     * btnPayment checks it.
     */
    private var isTermsAndCondition: Boolean = false
    /**
     * is_applicable from the partial-payment endpoint, passed to each new MakePaymentAdapter. It
     * keeps its last value if that request fails.
     */
    private var isApplicable: Boolean = false
    /**
     * Set only when the wallet endpoint returns exactly one entry. It is not cleared on refresh,
     * so an earlier entry stays in use otherwise.
     */
    private var walletDataModel: FinanceWalletData? = null
    /**
     * Mirrors the wallet switch. callJson reads this field, while checkDataWithWallet reads the
     * switch directly.
     */
    private var isWalletUsed: Boolean = false

    /**
     * Format for current_date and date_of_payment in both payment payloads.
     */
    var inputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fonts and colours are resolved once per fragment instance. activity!! requires the
        // fragment to be attached when onCreate runs.
        openSansBold = ResourcesCompat.getFont(activity!!, R.font.opensans_bold)!!
        openSansRegular = ResourcesCompat.getFont(activity!!, R.font.opensans_regular)!!
        blackDark = ContextCompat.getColor(activity!!, R.color.black)
        fontMedium = resources.getDimension(R.dimen.dimen_16sp).toInt()
        fontNormal = resources.getDimension(R.dimen.dimen_14sp).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMakePaymentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The progress bar stays on until the installment request finishes or fails.
        showLoading(true)
        studentId = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString("ERP Code", "")
        // The gradeId preference with the word "Grade" removed; it is sent as the grades query
        // parameter.
        grade = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString("gradeId", "")?.replace("Grade", "")

        disposable = CompositeDisposable()

        // Drops installment data left from a previous view of this same instance.
        mainModel.clear()

        Log.i("erp", "" + studentId)
        Log.e(
            "grade",
            "____" + PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString("Grade", "")
        )

        // Both callbacks do the same work: recompute amount from the adapter's selection, show or
        // hide the payment controls, then refresh the wallet split.
        listener = object : MakePaymentAdapter.OnItemClickListener {
            @SuppressLint("SetTextI18n")
            override fun onPriceUpdate() {
                amount = 0.0
                var sele = false
                // A selected row adds its full balance when enterAmount is 0, otherwise the
                // entered amount. For example, a row with balance 500 and enterAmount 0 plus a row
                // with enterAmount 200 gives amount 700.
                for (i in adapter.listitems) {
                    if (i.isSelected) {
                        sele = true
                        amount += if (i.enterAmount == 0) {
                            i.balance
                        } else {
                            i.enterAmount
                        }
                    }
                }
                if (sele) {
                    binding!!.btnPayment.visibility = View.VISIBLE
                    binding!!.tvTermsAndCondition.visibility = View.VISIBLE
                    // The wallet switch is shown here only for a positive amount.
                    // checkDataWithWallet may hide it again when the stored wallet balance is 0.
                    if (amount > 0){
                        binding!!.switchWallet.visibility = View.VISIBLE
                    }
                } else {
                    // With nothing selected, every payment control is hidden.
                    binding!!.cbTermsAndCondition.visibility = View.GONE
                    binding!!.tvTermsAndCondition.visibility = View.GONE
                    binding!!.btnPayment.visibility = View.GONE
                    binding!!.switchWallet.visibility = View.GONE
                }

                checkDataWithWallet()
            }

            // Ignores item and edit; the result depends only on the adapter's current selection.
            @SuppressLint("SetTextI18n")
            override fun onItemClick(item: InstallmentModel, edit: String) {

                amount = 0.0
                var sele = false
                for (i in adapter.listitems) {
                    if (i.isSelected) {
                        sele = true
                        amount += if (i.enterAmount == 0) {
                            i.balance
                        } else {
                            i.enterAmount
                        }
                    }
                }
                if (sele) {
                    binding!!.btnPayment.visibility = View.VISIBLE
                    binding!!.tvTermsAndCondition.visibility = View.VISIBLE
                    if (amount > 0){
                        binding!!.switchWallet.visibility = View.VISIBLE
                    }
                } else {
                    binding!!.cbTermsAndCondition.visibility = View.GONE
                    binding!!.tvTermsAndCondition.visibility = View.GONE
                    binding!!.btnPayment.visibility = View.GONE
                    binding!!.switchWallet.visibility = View.GONE
                }

                checkDataWithWallet()
            }

        }

        // Attaches an adapter over the still-empty checkModel so the list exists before the first
        // load. callMakeApi later replaces it with a new adapter.
        checkAllAdapter()
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)

        // Each academic-year value starts a full reload. post runs callFirst on the main thread
        // once the swipe layout is attached. The companion LiveData must have been set through
        // newInstance before this point, or the lateinit access throws.
        stringmutableLiveData.observe(viewLifecycleOwner, {
            string = it
            if (this.isAdded && activity != null) {
                binding!!.swipeRefreshLayout.post {
                    callFirst()
                }
            }
        })

        // recalculate the amounts when wallet use is toggled
        binding!!.switchWallet.setOnCheckedChangeListener { buttonView, isChecked ->
            isWalletUsed = isChecked
            // Only the displayed split changes here; nothing is sent until btnPayment is pressed.
            checkDataWithWallet()
        }



        // Payment starts only after the terms text has been tapped. The progress dialog shown here
        // is hidden by whichever request callJson makes, or by its no-network branch.
        binding!!.btnPayment.setOnClickListener {
            if (isTermsAndCondition){
                Constant.showProgressDialog(activity, "please wait")
                callJson()
            }else{
                paymentAlertDialog(
                    "Terms and condition",
                    "Check Terms and condition to process payment !"
                )
            }

        }

        // Tapping the text both opens the terms dialog and marks the terms as accepted, before the
        // dialog is closed.
        binding?.tvTermsAndCondition?.setOnClickListener {
            isTermsAndCondition = true
            binding?.tvTermsAndCondition?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryDark
                )
            )
            val finance = FinanceTermsAndConditionFragment()
            finance.show(parentFragmentManager, finance.tag)
        }

        // Checking the box only opens the dialog and does not set isTermsAndCondition; unchecking
        // it does nothing.
        binding?.cbTermsAndCondition?.setOnCheckedChangeListener { compoundButton, b ->
            when (compoundButton.id) {
                R.id.cbTermsAndCondition -> {
                    if (b) {
                        val finance = FinanceTermsAndConditionFragment()
                        finance.show(parentFragmentManager, finance.tag)
                    }
                }
            }
        }

    }

    /**
     * Splits amount between the wallet and other payment. With the switch on and a remaining
     * balance of 300, amount 700 gives totalAmountPay 400 and walletAmount 0. Amount 200 gives
     * walletAmount 100 but leaves totalAmountPay at 200, since callJson sends that case to
     * payOnlyUsingWallet. With the switch off, the full balance stays and totalAmountPay equals
     * amount. Without wallet data, walletAmount keeps whatever it held, which is 0 after
     * callFirst.
     */
    @SuppressLint("SetTextI18n")
    private fun checkDataWithWallet() {
        if (walletDataModel != null) {

            walletAmount = walletDataModel!!.reamingAmount
            totalAmountPay = amount

            if (binding!!.switchWallet.isChecked){
                //show wallet amount left after calculation ----------->>>>>
                if (amount >= walletAmount){
                    totalAmountPay = amount - walletAmount
                    walletAmount = 0.0
                }else{
                    walletAmount -= amount
                }

            }else{
                walletAmount = walletDataModel!!.reamingAmount
                totalAmountPay = amount
            }

            // Visibility follows the stored balance, so a zero balance hides the switch even after
            // the listener has shown it.
            if (walletDataModel!!.reamingAmount > 0){
                binding!!.switchWallet.visibility = View.VISIBLE
            }else{
                binding!!.switchWallet.visibility = View.GONE
            }

        }else{
            totalAmountPay = amount
        }

        // Shown every time this runs, including when nothing is selected and the amount is 0.
        binding!!.tvAmountToBePaid.visibility = View.VISIBLE
        binding!!.switchWallet.text = "Wallet balance: ${walletAmount}"
        binding!!.tvAmountToBePaid.text = "Amount to be paid: ${totalAmountPay}"
    }

    /**
     * Builds the order payload from the current selection and routes it. With the wallet switched
     * on and the amount within the stored balance, the wallet-only endpoint is called with amount
     * instead. Otherwise wallet fields are added, with wallet_amount_taken set to amount -
     * totalAmountPay (for example 700 - 400 = 300).
     */
    private fun callJson() {
        val date = Date()
        val json = JSONObject()
        json.put("is_mobile", true)
        json.put("current_date", inputFormat.format(date))
        json.put("date_of_payment", inputFormat.format(date))
        // fee_account_id comes only from the first response element and is omitted when nothing
        // was loaded. normalJson and otherJson below still read mainModel[0].
        if (mainModel.isNotEmpty())
            json.put("fee_account_id", mainModel[0].fee_account_id)
        json.put("is_partial_payment", false)
        // An array with no selected rows is left out of the payload rather than sent empty.
        if (normalJson().length() > 0)
            json.put("normal_fee_amount", normalJson())
        if (otherJson().length() > 0)
            json.put("other_fee_amount", otherJson())
        json.put("session_year", string)
        json.put("student", PreferenceManager.getDefaultSharedPreferences(activity).getString("ERP Code", ""))
        // The amount left after the wallet share, not the full selection; for example 400 when 300
        // of 700 comes from the wallet.
        json.put("total_paid_amount", totalAmountPay)

        if (NetworkCheck.isInternetAvailable(activity)) {
            if (isWalletUsed && walletDataModel != null) {
                // Takes the wallet-only path when the whole selection fits within the stored
                // balance, for example 200 against 300.
                if (amount > 0.0 && walletAmount >= 0.0 && amount <= walletDataModel!!.reamingAmount){
                    json.put("total_paid_amount", amount)
                    payOnlyUsingWallet(amount, ONLY_WALLET)
                }else{
                    json.put("session_year", string)
                    json.put("student", studentId)
                    json.put("wallet_agree", true)
                    json.put("wallet_data", JSONObject(gson.toJson(walletDataModel)))
                    // payment_mode 6 is sent on both wallet paths, here and in payOnlyUsingWallet.
                    json.put("payment_mode", 6)
                    json.put("wallet_amount_taken", amount - totalAmountPay)
                    callCreateOrder(json)
                }
            }else{
                callCreateOrder(json)
            }
        } else {
            // With no connection, the progress dialog opened by btnPayment is closed and nothing
            // is sent.
            Constant.hideProgressDialog()
            toast(this, "check internet connection")
        }
    }

    /**
     * Collects selected installments that are not other fees, each using the listener's amount
     * rule and balance 0. Precondition: mainModel is non-empty, because mainModel[0] is read.
     */
    private fun normalJson(): JSONArray {
        val array = JSONArray()
        for (main in mainModel[0].installments_data) {
            val json = JSONObject()
            if (main.isSelected && !main.is_other_fee) {
                json.put("id", main.id)
                json.put(
                    "amount",
                    if (main.enterAmount == 0) {
                        main.balance
                    } else {
                        main.enterAmount
                    }
                )
                json.put("balance", 0)
                json.put("fee_type", main.fee_type_id)
                json.put("installment_id", main.installments_id)
                array.put(json)
            }
        }
        return array
    }

    /**
     * Counterpart of normalJson for other fees. These rows use the keys other_fee and
     * other_fee_installments instead of fee_type and installment_id.
     */
    private fun otherJson(): JSONArray {
        val array = JSONArray()
        for (main in mainModel[0].installments_data) {
            val json = JSONObject()
            if (main.isSelected && main.is_other_fee) {
                json.put("id", main.id)
                json.put(
                    "amount",
                    if (main.enterAmount == 0) {
                        main.balance
                    } else {
                        main.enterAmount
                    }
                )
                json.put("balance", 0)
                json.put("other_fee", main.fee_type_id)
                json.put("other_fee_installments", main.installments_id)
                array.put(json)
            }
        }
        return array
    }

    /**
     * Queues a GET for one academic year's installments on a new RequestQueue and returns the
     * future as an Observable. The future serves as both success and error listener, so a Volley
     * failure surfaces as an Observable error whose cause is the VolleyError.
     */
    private fun getMakePayment(date: String): Observable<JSONArray> {
        val token = PreferenceManager.getDefaultSharedPreferences(
            activity
        ).getString("token", "")
        val url = "https://portal.example/qbox/finance/studentmakepayment/?academic_year=$date"
        val future = RequestFuture.newFuture<JSONArray>()
        val myReq: JsonArrayRequest = object : JsonArrayRequest(
            url, future, future
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] = "Bearer $token"
                return params
            }
        }
        myReq.retryPolicy = retryPolicy
        Volley.newRequestQueue(activity).add(myReq)
        // fromFuture blocks an io thread until the response arrives or the timeout elapses; the
        // unit given here is seconds.
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * Replaces mainModel with the parsed response, refills checkModel from its first element, and
     * rebuilds the adapter so the current isApplicable applies. The old adapter's selection is
     * lost, so the payment controls are hidden again.
     */
    private fun callMakeApi(date: String) {
        try {
            val getMakePayment: Observable<JSONArray> = getMakePayment(date)
            disposable.add(getMakePayment.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: JSONArray ->
                    showLoading(false)

                    mainModel.clear()
                    val type: Type =
                        object : TypeToken<ArrayList<MakePaymentModel>?>() {}.type
                    // Gson builds a new list here, so mainModel no longer refers to the list
                    // cleared above.
                    mainModel = gson.fromJson("" + response, type)

                    checkModel.clear()
                    // An empty response shows tvNoDataText instead of the list.
                    if (mainModel.size > 0) {
                        checkModel.addAll(mainModel[0].installments_data)
                    }

                    if (checkModel.size > 0) {
                        binding!!.tvNoDataText.visibility = View.GONE
                        binding!!.rvMakepaymentlist.visibility = View.VISIBLE
                    } else {
                        binding!!.tvNoDataText.visibility = View.VISIBLE
                        binding!!.rvMakepaymentlist.visibility = View.GONE
                    }
                    checkAllAdapter()
                    binding!!.btnPayment.visibility = View.GONE
                    binding!!.cbTermsAndCondition.visibility = View.GONE
                    binding!!.tvTermsAndCondition.visibility = View.GONE
                    binding!!.tvAmountToBePaid.visibility = View.GONE
                    binding!!.swipeRefreshLayout.isRefreshing = false
                    showLoading(false)
                }) { error: Throwable ->
                    try {
                        showLoading(false)
                        // The new Exception keeps error.cause as its cause, so the cast reaches
                        // the VolleyError. Any other cause makes the cast throw; the catch below
                        // only prints it, and the refresh indicator keeps running.
                        val exception = Exception(error.cause)
                        val t =
                            exception.cause as VolleyError
                        Constant.printErrorMessage(t, activity)
                        if (isAdded) {
                            showLoading(false)
                            binding!!.swipeRefreshLayout.isRefreshing = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Log.d("Error", "onErrorResponse: ERROR - " + error + ".localizedMessage")
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the student's wallet for the given year. Only a response with exactly one entry
     * updates walletDataModel and walletAmount. Other sizes leave them unchanged, and the empty
     * error callback discards failures.
     */
    private fun getWalletAmount(date: String) {
        val walletDetails = getWalletDetails(date)
        disposable.add(walletDetails.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response: JSONArray ->

                val type: Type =
                    object : TypeToken<ArrayList<FinanceWalletData>?>() {}.type
                val walletAmountRes: ArrayList<FinanceWalletData> = gson.fromJson("" + response, type)
                if (walletAmountRes.size == 1){
                    walletDataModel = walletAmountRes[0]
                    walletAmount = walletDataModel!!.reamingAmount
                    Log.i("wallet data", "amount "+walletDataModel!!.reamingAmount)
                }

            }, {
            })
        )
    }

    /**
     * Same request pattern as getMakePayment. It adds the studentId read in onViewCreated as the
     * student query parameter.
     */
    private fun getWalletDetails(year: String): Observable<JSONArray> {

        val token = PreferenceManager.getDefaultSharedPreferences(
            activity
        ).getString("token", "")

        val url =
            "https://portal.example/qbox/store/student-wallet-amount/?academic_year=" + year + "&student=" + studentId

        val future: RequestFuture<JSONArray> = RequestFuture.newFuture()
        val myReq: JsonArrayRequest = object :
            JsonArrayRequest(url, future, future) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] = "Bearer $token"
                return params
            }
        }

        myReq.retryPolicy = retryPolicy
        Volley.newRequestQueue(activity).add(
            myReq
        )
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * Reads is_applicable from the first element and then loads the installments. The error
     * callback also loads them, keeping the previous isApplicable. An empty array makes
     * getJSONObject(0) throw, and RxJava routes that to the error callback, so callMakeApi still
     * runs once.
     */
    private fun getPartialPayment() {
        val partialPaymentResponse = getPartialPaymentResponse()
        val disposable: Disposable = partialPaymentResponse.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                isApplicable = response.getJSONObject(0).getBoolean("is_applicable")
                Log.d("success", response.toString())
                callMakeApi(string)
            }) { e ->
                Log.e("error", e.toString())
                callMakeApi(string)
            }
        // Added to the fragment's CompositeDisposable so onDestroyView cancels it; the local val
        // shadows the field of the same name.
        disposable.let { this.disposable.add(it) }
    }

    private fun getPartialPaymentResponse(): Observable<JSONArray> {
        val token = PreferenceManager.getDefaultSharedPreferences(
            activity
        ).getString("token", "")
        // grade is empty when no gradeId preference exists. string already holds the academic
        // year, because this chain starts from the LiveData observer.
        val url =
            "https://portal.example/qbox/finance/list_partial_payment_applicable/?academic_year=" + string + "&grades=" + grade
        val future: RequestFuture<JSONArray> = RequestFuture.newFuture()
        val myReq: JsonArrayRequest = object : JsonArrayRequest(
            Method.GET, url, null, future, future
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] = "Bearer $token"
                return params
            }
        }
        myReq.retryPolicy = retryPolicy
        Volley.newRequestQueue(activity).add(
            myReq
        )
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * Passing a non-null JSON body makes this JsonObjectRequest constructor send a POST; the JSON
     * response comes back through the future.
     */
    private fun createOrderID(json: JSONObject): Observable<JSONObject> {
        val token = PreferenceManager.getDefaultSharedPreferences(
            activity
        ).getString("token", "")

        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val myReq: JsonObjectRequest = object : JsonObjectRequest(
            "https://portal.example/qbox/pg/android/fee_payment/", json, future, future
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] = "Bearer $token"
                return params
            }
        }

        myReq.retryPolicy = retryPolicy
        Volley.newRequestQueue(activity).add(
            myReq
        )
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * Opens nothing unless order_id is non-empty. A link starting with https sets the
     * payment_web_link extra, and a non-empty html then replaces that intent with one carrying the
     * url extra, so html wins when both are present. Request code 1001 is matched in
     * onActivityResult.
     */
    private fun callCreateOrder(json: JSONObject) {
        Log.i("response", "callCreateOrder")
        val createOrderID = createOrderID(json)
        disposable.add(createOrderID.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                Constant.hideProgressDialog()
                if (response != null) {
                    if (response.has("order_id")) {
                        orderId = response.optString("order_id")
                        if (orderId.isNullOrEmpty()) {
                            Toast.makeText(
                                requireContext(),
                                "order not available...",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            // Stays an empty Intent when the response has neither an https link
                            // nor html.
                            var browserIntent = Intent()
                            if (response.optString("link").isNullOrEmpty().not()
                                && response.optString("link").startsWith("https")
                            ) {
                                browserIntent = Intent(requireContext(), WebViewActivity::class.java)
                                browserIntent.putExtra("orderId", orderId)
                                browserIntent.putExtra("payment_web_link", response.optString("link"))
                            }
                            if (response.optString("html").isNullOrEmpty().not()) {
                                browserIntent = Intent(requireContext(), WebViewActivity::class.java)
                                browserIntent.putExtra("orderId", orderId)
                                browserIntent.putExtra("url", response.optString("html"))
                            }
                            startActivityForResult(browserIntent, 1001)
                        }
                    }
                }
            }) { error ->
                Constant.hideProgressDialog()
                // Same cause unwrapping as in callMakeApi, but the as? cast skips the message for
                // non-Volley errors.
                val exception = Exception(error.cause)
                (exception.cause as? VolleyError)?.let { Constant.printErrorMessage(it, activity) }
                Log.d("Error", "onErrorResponse: ERROR - " + error + ".localizedMessage")
            })
    }

    /**
     * GET for one order's status. Here the retry policy is set on the returned request after it
     * has been queued.
     */
    private fun orderStatusCheckAPI(orderId: String?): Observable<JSONObject> {
        val token = PreferenceManager.getDefaultSharedPreferences(
            activity
        ).getString("token", "")
        val url = "https://portal.example/qbox/pg/order-status?order_id=$orderId"
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val myReq: JsonObjectRequest = object : JsonObjectRequest(
            Method.GET, url, null, future, future
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] = "Bearer $token"
                return params
            }
        }

        val that: Request<JSONObject> =
            Volley.newRequestQueue(activity).add(
                myReq
            )
        that.retryPolicy = retryPolicy

        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * Shows PaymentStatusDialogFragment when the response carries a non-empty status. Only the
     * exact text "Success" selects the success message; any other status gets the failure message.
     * When the dialog reports true, amount is reset and the screen reloads.
     */
    private fun callStatusAPI(orderId: String?) {
        val statusCheckAPI = orderStatusCheckAPI(orderId)
        var statusPayment: String? = null
        disposable.add(statusCheckAPI.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response != null) {
                    if (response.has("status")) {

                        if (response.optString("status").isNullOrEmpty().not()) {
                            statusPayment = response.optString("status")

                            // receiptNo and totalAmount keep values from an earlier check if this
                            // response lacks them.
                            if (response.optString("receipt_number").isNullOrEmpty().not()) {
                                receiptNo = response.optString("receipt_number")
                            }

                            if (response.optString("amount").isNullOrEmpty().not()) {
                                totalAmount = response.optString("amount")
                            }

                            val paymentStatus = PaymentStatus()
                            paymentStatus.title = statusPayment
                            paymentStatus.receipt_number = receiptNo
                            paymentStatus.amount = totalAmount
                            paymentStatus.order_id = orderId
                            paymentStatus.status = response.optString("status")

                            if (statusPayment == "Success") {
                                paymentStatus.message = getString(R.string.payment_success_message)
                            } else {
                                paymentStatus.message = getString(R.string.payment_failed_message)
                            }

                            PaymentStatusDialogFragment.newInstance(paymentStatus) {
                                if (it) {
                                    showLoading(true)
                                    // Throws NullPointerException if the view is gone when the
                                    // dialog returns; both branches end with the indicator off.
                                    if ((binding?.swipeRefreshLayout?.isRefreshing
                                            ?: throw NullPointerException())
                                    ) {
                                        binding?.swipeRefreshLayout?.isRefreshing = false
                                    } else {
                                        binding?.swipeRefreshLayout?.isRefreshing = false
                                    }
                                    amount = 0.0
                                    callFirst()
                                }
                            }.show(
                                childFragmentManager,
                                PaymentStatusDialogFragment::class.java.simpleName
                            )

                        }
                    }
                }
            }) { error ->
                showLoading(false)
                // A failed status check hides the loader and shows the Volley message when there
                // is one; no dialog appears.
                val exception = Exception(error.cause)
                (exception.cause as? VolleyError)?.let { Constant.printErrorMessage(it, activity) }
            })
    }

    /**
     * Swipe-to-refresh shows its own indicator instead of the progress bar; callMakeApi turns the
     * indicator off when the list arrives.
     */
    override fun onRefresh() {
        showLoading(false)
        binding?.swipeRefreshLayout?.isRefreshing = true
        callFirst()
    }


    /**
     * Builds a new adapter each time, so selections made in the previous one are dropped.
     * activity!! requires the fragment to be attached.
     */
    private fun checkAllAdapter() {
        adapter = MakePaymentAdapter(activity!!, checkModel, listener, isApplicable)
        val l = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )
        binding?.rvMakepaymentlist?.layoutManager = l
        binding?.rvMakepaymentlist?.adapter = adapter
    }

    /**
     * Resets the three amounts, then starts the partial-payment-then-installments chain and the
     * wallet request together. checkDataWithWallet runs before either answers, so it shows 0 to
     * pay, using any walletDataModel from an earlier load.
     */
    internal fun callFirst() {
        amount = 0.0
        walletAmount = 0.0
        totalAmountPay = 0.0
        if (NetworkCheck.isInternetAvailable(activity)) {
            if (this.isAdded && activity != null) {
                getPartialPayment()
                getWalletAmount(string)
                checkDataWithWallet()
            }
        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Only request 1001 with RESULT_OK and an orderId extra triggers the status check, which first
     * waits 2000 ms on a main-thread Handler. Any other result leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("orderId")) {
                    val orderId = data.getStringExtra("orderId")
                    showLoading(true)
                    if (NetworkCheck.isInternetAvailable(activity)) {
                        Handler().postDelayed(
                            { callStatusAPI(orderId) }, 2000)
                    } else {
                        showLoading(false)
                        Toast.makeText(
                            activity,
                            "check the internet connection",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Plain OK dialog. With isPayment true, pressing OK reloads the screen; the wallet-only
     * payment uses this after both success and failure.
     */
    private fun paymentAlertDialog(title: String, statusMsg: String, isPayment: Boolean = false) {
        @SuppressLint("InlinedApi")
        val alertDialog: AlertDialog = AlertDialog.Builder(
            requireContext(),
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.style.MyAlertDialogStyle else 0
        )
            .setTitle(title)
            .setMessage(
                statusMsg
            )
            .setPositiveButton("Ok", DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
                if (isPayment)
                    callFirst()
            })
            .create()

        alertDialog.show()
    }

    /**
     * Posts the selection as paid entirely from the wallet. When called from callJson,
     * total_paid_amount and wallet_amount_taken are both the selected amount. Success shows a
     * dialog only when paymentShow is ONLY_WALLET; failure always shows one.
     */
    private fun payOnlyUsingWallet(
        walletAmountTaken: Double,
        paymentShow: String
    ) {
        Log.i("response", "payOnlyUsingWallet")
        val date = Date()
        val json = JSONObject()
        json.put("session_year", string)
        json.put("student", studentId)
        json.put("date_of_payment", inputFormat.format(date))
        json.put("current_date", inputFormat.format(date))
        if (normalJson().length() > 0) {
            json.put("normal_fee_amount", normalJson())
        }
        if (otherJson().length() > 0) {
            json.put("other_fee_amount", otherJson())
        }


        if (mainModel.isNotEmpty()) {
            json.put("fee_account_id", mainModel[0].fee_account_id)
        }

        json.put("is_partial_payment", false)
        json.put("total_paid_amount", amount)
        json.put("wallet_agree", true)
        // wallet_data is the stored wallet entry, serialised by Gson and reparsed into a
        // JSONObject.
        if (walletDataModel != null)
            json.put("wallet_data", JSONObject(gson.toJson(walletDataModel)))
        json.put("payment_mode", 6)
        json.put("wallet_amount_taken", walletAmountTaken)
        Log.i("response", "" + json.toString())
        val createOrderID = postPayOnlyUsingWalletAmount(json)
        disposable.add(createOrderID.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Constant.hideProgressDialog()
                if (paymentShow == ONLY_WALLET) {
                    paymentAlertDialog(
                        title = "Payment",
                        statusMsg = getString(R.string.payment_success_message),
                        isPayment = true
                    )
                }
            }) { error: Throwable ->
                Log.e("response", "error${error.cause!!.message}" + error.cause!!.localizedMessage)
                Constant.hideProgressDialog()
                paymentAlertDialog(
                    title = "Payment",
                    statusMsg = getString(R.string.payment_failed_message),
                    isPayment = true
                )
            })
    }

    /**
     * StringRequest sends form parameters by default, so getBody and getBodyContentType are
     * overridden to send jsonData as UTF-8 application/json. The caller does not read the response
     * text.
     */
    private fun postPayOnlyUsingWalletAmount(jsonData: JSONObject): Observable<String> {
        val token = PreferenceManager.getDefaultSharedPreferences(
            activity
        ).getString("token", "")
        val future = RequestFuture.newFuture<String>()
        val myReq: StringRequest = object : StringRequest(
            Method.POST, "https://portal.example/qbox/finance/createmakepaymentaccountant/", future, future
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] = "Bearer $token"
                return params
            }

            override fun getBody(): ByteArray {
                return try {
                    jsonData.toString().toByteArray(charset("utf-8"))
                } catch (e: UnsupportedEncodingException) {
                    super.getBody()
                }
            }

            override fun getBodyContentType(): String {
                return "application/json"
            }
        }

        myReq.retryPolicy = retryPolicy

        Volley.newRequestQueue(activity).add(
            myReq
        )
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * Uses the nullable binding, so calls made after onDestroyView do nothing.
     */
    internal fun showLoading(isShow: Boolean) {
        binding?.pbPaymentLoad?.isVisible = isShow
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops delivery from every subscription added to this view's CompositeDisposable before
        // the binding is released.
        disposable.dispose()
        if (binding != null) {
            binding = null
        }
    }

    companion object {

        /**
         * Static, so every MakePaymentFragment shares the LiveData assigned by the latest
         * newInstance call; onViewCreated throws if it was never assigned.
         */
        lateinit var stringmutableLiveData: MutableLiveData<String>
        /**
         * Marker passed to payOnlyUsingWallet to turn on its success dialog.
         */
        var ONLY_WALLET = "only wallet"
        var PAYMENT_WITH_BOTH = "wallet and juspay"

        /**
         * Only the title goes into the Bundle under "param1". The LiveData is assigned to the
         * companion field as a side effect inside the apply block.
         */
        @JvmStatic
        fun newInstance(
            param1: String,
            mutableLiveData: MutableLiveData<String>,
        ) =
            MakePaymentFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    stringmutableLiveData = mutableLiveData
                }
            }
    }


}
