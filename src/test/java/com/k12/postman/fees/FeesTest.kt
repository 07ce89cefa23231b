package com.k12.postman.fees

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.k12.postman.FeeDetailsOverview
import com.k12.postman.FeeOverview_PayNow
import com.k12.postman.MealActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.PDFViewActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.academic.Academic
import com.k12.postman.databinding.CustomAlltrancations1Binding
import com.k12.postman.databinding.CustomMakepayment1Binding
import com.k12.postman.finance.AllTrancationFragment
import com.k12.postman.finance.AllTranctionFeetypeBottomFragment
import com.k12.postman.finance.FinanceTermsAndConditionFragment
import com.k12.postman.finance.MakePaymentFragment
import com.k12.postman.finance.PaymentStatusDialogFragment
import com.k12.postman.finance.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.io.File
import java.time.Duration

/** Fees and payments (J47-J51) on src/test/resources/erp/fees; the gateway's order status there is "Pending" (not paid). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h3000dp")
class FeesTest {
    @After fun stop() = ErpServer.stop()

    private fun home(): NewSideMenuActivity {
        org.robolectric.shadows.ShadowLog.stream = System.out
        Session.erp("fees")
        return Session.login("1234567890", "secret") as NewSideMenuActivity
    }

    /** The page of type [T] of the pager that the drawer item put in the content frame. */
    private inline fun <reified T : Fragment> page(home: NewSideMenuActivity): T = Screens.waitFor {
        home.supportFragmentManager.findFragmentById(R.id.fragment_content)?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()
    }

    /** The [count] rows of the list [id] under [root], once laid out. */
    private fun rows(root: () -> View?, id: Int, count: Int): List<View> = Screens.waitFor {
        root()?.findViewById<RecyclerView>(id)?.takeIf { it.adapter?.itemCount == count && it.childCount == count }
    }.let { list -> (0 until count).map { list.getChildAt(it) } }

    private fun shown(root: View?): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().trim())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    private fun payments(home: NewSideMenuActivity): Pair<MakePaymentFragment, List<CustomMakepayment1Binding>> {
        Academic.drawer(home, "Fees / Finance", "Manage payments")
        val pay = page<MakePaymentFragment>(home)
        return pay to rows({ pay.view }, R.id.rv_makepaymentlist, 2).map { CustomMakepayment1Binding.bind(it) }
    }

    private fun amountToPay(pay: MakePaymentFragment) = pay.binding!!.tvAmountToBePaid.text.toString()

    private fun acceptTerms(pay: MakePaymentFragment) {
        pay.binding!!.tvTermsAndCondition.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val terms = pay.parentFragmentManager.fragments.filterIsInstance<FinanceTermsAndConditionFragment>().single()
        terms.requireView().findViewById<View>(R.id.btn_close).performClick()
    }

    /** J47: drawer "Fee Structure" lists each fee row of the session year, with the wallet refund on its instalment. */
    @Test
    fun feeStructureShowsFeesWithRefunds() {
        val home = home()
        Academic.drawer(home, "Fees / Finance", "Fee Structure")
        val fees = page<com.k12.postman.finance.FeeDetailsFragment>(home)
        val rows = rows({ fees.view }, R.id.rv_feelist, 3).map { shown(it) }
        assertTrue(rows[1].containsAll(listOf("Fee type : Tuition", "Discount", ": ₹ 100", "Refund", ": ₹ 300", "Balance", ": ₹ 1400")))
        assertTrue(rows[0].contains(": ₹ 0") && rows[2].contains("Fee type : Transport"))
        assertEquals(View.GONE, fees.binding!!.btnTerms.visibility)
    }

    /** J48: select both dues, accept the terms, pay: the gateway order, its page and return URL, then the order status (not paid). */
    @Test
    fun payFeesThroughGatewayEndsWithUnpaidStatus() {
        val home = home()
        val (pay, rows) = payments(home)
        assertEquals(listOf("Fee typeTuition", "Fee typeTransport"), rows.map { it.tvFeeTitle.text.toString() })
        rows.forEach { it.cbPaySelect.performClick() }
        assertEquals("Amount to be paid: 2400.0", amountToPay(pay))
        acceptTerms(pay)
        pay.binding!!.btnPayment.performClick()

        val order = Screens.waitFor { shadowOf(home).nextStartedActivityForResult }
        val sent = ErpServer.received("POST", "/qbox/pg/android/fee_payment/").single().asJsonObject
        assertEquals(2400.0, sent["total_paid_amount"].asDouble, 0.0)
        assertEquals(1400, sent["normal_fee_amount"].asJsonArray[0].asJsonObject["amount"].asInt)
        assertEquals(21, sent["other_fee_amount"].asJsonArray[0].asJsonObject["other_fee_installments"].asInt)
        assertEquals("2024-25", sent["session_year"].asString)
        assertEquals("https://erp.portal.example/qbox/pg/pay/ORD1", order.intent.getStringExtra("payment_web_link"))

        val gateway = Robolectric.buildActivity(WebViewActivity::class.java, order.intent).setup().get()
        val web = gateway.findViewById<WebView>(R.id.web_view)
        assertEquals("https://erp.portal.example/qbox/pg/pay/ORD1", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, "https://erp.portal.example/qbox/razorpay/razorpay_payment_response/")
        assertTrue(gateway.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).resultCode)
        shadowOf(home).receiveResult(order.intent, Activity.RESULT_OK, shadowOf(gateway).resultIntent)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val status = Screens.waitFor { pay.childFragmentManager.fragments.filterIsInstance<PaymentStatusDialogFragment>().firstOrNull()?.view }
        assertTrue(shown(status).containsAll(listOf("Pending", "Payment failed", ": ORD1", ": 2400")))
    }

    /** J48's rules: no order until the terms are read; a partial amount above the balance is refused; the wallet pays its share. */
    @Test
    fun paymentRulesTermsPartialAmountAndWallet() {
        val home = home()
        val (pay, rows) = payments(home)
        rows.forEach { it.cbPaySelect.performClick() }
        pay.binding!!.btnPayment.performClick()
        assertEquals("Check Terms and condition to process payment !", shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message)
        assertTrue(ErpServer.received("POST", "/qbox/pg/android/fee_payment/").isEmpty())

        rows[0].tvPartialPaymentValue.setText(" : 2000")
        assertEquals("Amount can't greter then balance", ShadowToast.getTextOfLatestToast())
        assertEquals("Amount to be paid: 2400.0", amountToPay(pay))
        rows[0].tvPartialPaymentValue.setText(" : 400")
        assertEquals("Amount to be paid: 1400.0", amountToPay(pay))

        pay.binding!!.switchWallet.performClick()
        assertEquals("Amount to be paid: 900.0", amountToPay(pay))
        assertEquals("Wallet balance: 0.0", pay.binding!!.switchWallet.text.toString())
        acceptTerms(pay)
        pay.binding!!.btnPayment.performClick()
        val sent = Screens.waitFor { ErpServer.received("POST", "/qbox/pg/android/fee_payment/").firstOrNull() }.asJsonObject
        assertEquals(900.0, sent["total_paid_amount"].asDouble, 0.0)
        assertEquals(500.0, sent["wallet_amount_taken"].asDouble, 0.0)
        assertEquals(400, sent["normal_fee_amount"].asJsonArray[0].asJsonObject["amount"].asInt)
    }

    /** J49: the transactions page lists payments, shows a payment's fee types, and downloads its receipt PDF for a viewer. */
    @Test
    fun transactionsShowFeeTypesAndHandOffReceipt() {
        val home = home()
        Academic.drawer(home, "Fees / Finance", "Manage payments")
        home.findViewById<TabLayout>(R.id.tab_layout_new_manage_payment).getTabAt(1)!!.select()
        val list = page<AllTrancationFragment>(home)
        val rows = rows({ list.view }, R.id.rv_alltranctionlist, 2).map { CustomAlltrancations1Binding.bind(it) }
        println("== " + shown(rows[1].root) + shown(rows[0].root))
        assertTrue(shown(rows[1].root).containsAll(listOf("Transaction Id : T2", ": Tuition Term 2", ": ₹ 700")))
        assertEquals(View.GONE, rows[1].btnView.visibility)

        rows[0].btnView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = list.childFragmentManager.fragments.filterIsInstance<AllTranctionFeetypeBottomFragment>().single()
        assertTrue(shown(sheet.view).containsAll(listOf("Tuition Term 1", "Transport")))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        rows[0].btnPrint.performClick()
        val viewer = Screens.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        val pdf = File(Environment.getExternalStorageDirectory(), "Parent Portal/Payment_Invoice_T1.pdf")
        assertEquals("%PDF-1.4 receipt T1 %%EOF", pdf.readText())
    }

    /** J50: the old fee overview totals the dues of the last session, pays now by instalments, and shows details three ways. */
    @Test
    fun oldFeeOverviewPayNowAndDetails() {
        val home = home()
        val overview = Robolectric.buildActivity(FeeDetailsOverview::class.java, Intent(home, FeeDetailsOverview::class.java)).setup().get()
        val account = rows({ overview.window.decorView }, R.id.feeoverview_recycler, 1)[0]
        assertTrue(shown(account).containsAll(listOf("School Fees", "Rs. 2400")))
        assertEquals("Rs. 2400", overview.findViewById<TextView>(R.id.fee_total_bal).text.toString())
        assertEquals("2024-25", overview.findViewById<Spinner>(R.id.feeyr_spinner).selectedItem)

        account.findViewById<View>(R.id.fee_paynow).performClick()
        val payNow = Academic.next<FeeOverview_PayNow>(overview)
        rows({ payNow.window.decorView }, R.id.feedue_recycler, 2).forEach { it.findViewById<View>(R.id.due_checkbox).performClick() }
        assertTrue(Screens.texts(payNow).contains("Rs. 2400"))
        payNow.findViewById<View>(R.id.due_proceed).performClick()
        assertEquals(2400, shadowOf(payNow).resultIntent.getIntExtra("amount", 0))

        overview.findViewById<View>(R.id.view_feeDetails).performClick()
        val details = Academic.next<Activity>(overview)
        val totals = listOf("Total: \nRs. 4000", "Paid: \nRs. 1500", "Balance: \nRs. 2400")
        Academic.shows(details, "Balance: \nRs. 2400")
        assertTrue(Screens.texts(details).containsAll(totals + listOf("Term 1", "Term 2", "Annual")))
        val spinner = details.findViewById<Spinner>(R.id.fee_spinner)
        spinner.setSelection(1)
        Screens.waitFor { Screens.texts(details).takeIf { it.contains("Transport") && it.containsAll(totals) } }
        spinner.setSelection(2)
        val byDate = Academic.shows(details, "2024-04-01")
        assertTrue(byDate.indexOf("2024-04-01") < byDate.indexOf("2025-01-10"))
    }

    /** J50: the old transactions list opens a receipt, written as a PDF (watermarked when cancelled) and opened in the PDF viewer. */
    @Test
    fun oldTransactionsReceiptPdf() {
        val home = home()
        val overview = Robolectric.buildActivity(FeeDetailsOverview::class.java, Intent(home, FeeDetailsOverview::class.java)).setup().get()
        rows({ overview.window.decorView }, R.id.feeoverview_recycler, 1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        overview.findViewById<View>(R.id.btn_view_transaction).performClick()
        val transactions = Academic.next<Activity>(overview)
        val first = rows({ transactions.window.decorView }, R.id.fee_recycler, 2)[0]
        assertTrue(shown(first).containsAll(listOf("Transaction No: T1", "Paid: Rs. 1500")))

        first.findViewById<View>(R.id.btn_receipt).performClick()
        val receipt = Academic.next<Activity>(transactions)
        Academic.shows(receipt, "Receipt Number : R-101")
        val pdf = Screens.waitFor { File(Environment.getExternalStorageDirectory(), "schoolapp").listFiles()?.firstOrNull() }
        val text = PdfTextExtractor.getTextFromPage(PdfReader(pdf.path), 1)
        assertTrue(text, listOf("Receipt No: R-101", "Tuition Term 1", "Total", "1500", "CANCELLED").all { it in text })
        receipt.findViewById<View>(R.id.pdfheading).performClick()
        val viewer = shadowOf(receipt).nextStartedActivity
        assertEquals(PDFViewActivity::class.java.name to pdf.path, viewer.component!!.className to viewer.getStringExtra("path"))
    }

    /** J51: school meals show the terms; accepting them gets the order page's link, which opens in the browser. */
    @Test
    fun mealTermsAcceptedOpenOrderPage() {
        val home = home()
        val meal = Robolectric.buildActivity(MealActivity::class.java, Intent(home, MealActivity::class.java)).setup().get()
        Academic.shows(meal, "Meals are billed monthly.")
        val accept = meal.findViewById<View>(R.id.accept_button)
        assertFalse(accept.isEnabled)
        meal.findViewById<View>(R.id.check_box).performClick()
        accept.performClick()
        val browser = Screens.waitFor { shadowOf(meal).nextStartedActivity }
        println("== $browser " + browser.dataString)
        assertEquals(9, ErpServer.received("POST", "/qbox/finance/scoolmeal/generate-url/").single().asJsonObject["agreement"].asInt)
        assertEquals(Intent.ACTION_VIEW to "https://erp.school-portal.example/qbox/meal/order/9", browser.action to browser.dataString)
        assertEquals(View.VISIBLE, meal.findViewById<View>(R.id.comeBackUi).visibility)
    }
}
