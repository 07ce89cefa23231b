/*
 * Drives the fee, payment, transaction, receipt and meal screens under Robolectric against
 * ErpServer loaded with the "fees" data, by clicking real views and feeding activity results by
 * hand. Each test checks two things: the text the screens show, and the requests that ErpServer
 * recorded. home() must run first in each test, because Session.erp picks the data set before
 * Session.login starts the app. The helpers page, rows, started and order hand Screens.waitFor
 * lambdas that stay null until a fragment, a fully loaded list or a queued start exists. After
 * every test ErpServer is stopped, so the next one starts from a new server.
 */
package com.k12.postman.fees

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.android.volley.NetworkDispatcher
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.k12.postman.FeeDetailsActivity
import com.k12.postman.FeeDetailsOverview
import com.k12.postman.FeeTransactionsActivity
import com.k12.postman.ViewTransactionReceipt
import com.k12.postman.Fragments.FeeDetailsDueDate
import com.k12.postman.Fragments.FeeDetailsFeeType
import com.k12.postman.Fragments.FeeDetailsInstallment
import com.k12.postman.MealActivity
import com.k12.postman.NewDailyDiaryActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.PDFViewActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.academic.Academic
import com.k12.postman.databinding.CustomAlltrancations1Binding
import com.k12.postman.databinding.CustomMakepayment1Binding
import com.k12.postman.databinding.CustomYearBinding
import com.k12.postman.finance.AcademicYearBottomFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.io.File
import java.time.Duration

/** Fees and payments on src/test/resources/erp/fees; the gateway's order status there is "Pending" (not paid). */
@RunWith(RobolectricTestRunner::class)
class FeesTest {
    /**
     * Stopping the server after each test means the next test's Session.erp starts from the fee
     * data again, with nothing recorded from earlier requests.
     */
    @After fun stop() = ErpServer.stop()

    private fun home(): NewSideMenuActivity {
        // Session.erp has to run before the log-in, because it chooses the data set that the
        // log-in and every later screen read.
        Session.erp("fees")
        // If the log-in ends on any other activity than NewSideMenuActivity, the cast throws
        // ClassCastException.
        return Session.login("1234567890", "secret") as NewSideMenuActivity
    }

    /** The page of type [T] of the pager that the drawer item put in the content frame. */
    private inline fun <reified T : Fragment> page(home: NewSideMenuActivity): T = Screens.waitFor {
        // The content frame holds a pager host, so the page is looked for among that host's child
        // fragments. The lambda stays null until a child of type T exists.
        home.supportFragmentManager.findFragmentById(R.id.fragment_content)?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()
    }

    /** The [count] rows of the list [id] under [root], each scrolled into view and read there by [read]. */
    private fun <T> rows(root: () -> View?, id: Int, count: Int, read: (View) -> T): List<T> {
        // takeIf stays null until the adapter holds exactly count rows. A list that is still
        // loading, or that has more rows, is never read. For example, count 3 waits past an
        // adapter of 0 rows.
        val list = Screens.waitFor { root()?.findViewById<RecyclerView>(id)?.takeIf { it.adapter?.itemCount == count } }
        // Positions 0 to count-1 are read in order, and each row view comes from Screens.row.
        return (0 until count).map { read(Screens.row(list, it)) }
    }

    /** The screen that the old drawer's [item] opens (the daily diary as the old screens start it). */
    private fun oldDrawer(item: Int, screen: Class<*>): Activity {
        // The activity is started with an intent built from home(), so calling oldDrawer also logs
        // in with the fee data.
        val diary = Robolectric.buildActivity(NewDailyDiaryActivity::class.java, Intent(home(), NewDailyDiaryActivity::class.java)).setup().get()
        // performIdentifierAction fires the menu item as a tap on the drawer entry would.
        diary.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return open(diary, screen)
    }

    /** The last start of [from] that [match]es (the log-in's starts are still queued). */
    private fun started(from: Activity, match: (Intent) -> Boolean): Intent = Screens.waitFor {
        // generateSequence pops started intents until the queue returns null. lastOrNull then
        // keeps the newest match, and all the popped intents are gone afterwards, including the
        // ones that did not match.
        generateSequence { shadowOf(from).nextStartedActivity }.lastOrNull(match)
    }

    /**
     * The start is matched by the class name of the component, and then Session.open builds that
     * screen from the matched intent.
     */
    private fun open(from: Activity, screen: Class<*>): Activity = Session.open(started(from) { it.component?.className == screen.name })

    /** The gateway page that the payments page started for its result. */
    private fun order(home: Activity) = Screens.waitFor {
        // Only starts-for-result that carry the "orderId" extra count, and the newest of them is
        // kept.
        generateSequence { shadowOf(home).nextStartedActivityForResult }.lastOrNull { it.intent.hasExtra("orderId") }
    }

    /**
     * Collects the trimmed, non-blank texts of every TextView under root, depth first in child
     * order. A null root gives an empty list.
     */
    private fun shown(root: View?): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // isShown is false when the view or any ancestor is hidden, so a hidden subtree is
            // skipped as a whole.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().trim())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    private fun payments(home: NewSideMenuActivity): Pair<MakePaymentFragment, List<CustomMakepayment1Binding>> {
        // Opens the payments page from the new drawer and expects its due list to reach exactly
        // three rows.
        Academic.drawer(home, "Fees / Finance", "Manage payments")
        val pay = page<MakePaymentFragment>(home)
        return pay to rows({ pay.view }, R.id.rv_makepaymentlist, 3) { CustomMakepayment1Binding.bind(it) }
    }

    /**
     * The !! throws if the fragment's view, and so its binding, is gone.
     */
    private fun amountToPay(pay: MakePaymentFragment) = pay.binding!!.tvAmountToBePaid.text.toString()

    private fun acceptTerms(pay: MakePaymentFragment) {
        pay.binding!!.tvTermsAndCondition.performClick()
        // Idling the main looper lets the click's fragment transaction commit before the terms
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the terms fragment is absent or present more than once.
        val terms = pay.parentFragmentManager.fragments.filterIsInstance<FinanceTermsAndConditionFragment>().single()
        terms.requireView().findViewById<View>(R.id.btn_close).performClick()
    }

    /** Drawer "Fee Structure" lists each fee row of the session year, with the wallet refund on its instalment; refreshes reuse one queue. */
    @Test
    fun feeStructureShowsFeesWithRefunds() {
        val home = home()
        Academic.drawer(home, "Fees / Finance", "Fee Structure")
        val fees = page<com.k12.postman.finance.FeeDetailsFragment>(home)
        // Row 1 is the tuition row, showing discount 100, refund 300 and balance 1400. Row 0 shows
        // a zero amount, and row 2 is transport.
        val rows = rows({ fees.view }, R.id.rv_feelist, 3) { shown(it) }
        assertTrue(rows[1].containsAll(listOf("Fee type : Tuition", "Discount", ": ₹ 100", "Refund", ": ₹ 300", "Balance", ": ₹ 1400")))
        assertTrue(rows[0].contains(": ₹ 0") && rows[2].contains("Fee type : Transport"))
        Screens.showsAll(home, "Fee Structure", "Fee type : Transport", "Balance")
        // The terms button stays hidden on the fee structure page.
        assertEquals(View.GONE, fees.binding!!.btnTerms.visibility)
        // refreshes reuse the view's request queue instead of starting new worker threads each time
        val workers = { Thread.getAllStackTraces().keys.count { it is NetworkDispatcher } }
        val before = workers()
        // Counts the fee-display GETs received so far, so a refresh can be seen to reach the
        // server.
        val loads = { ErpServer.received("GET", "/qbox/finance/feedisplay/").size }
        // Each of the two refreshes waits until the GET count rises past its value from before the
        // refresh.
        for (i in 1..2) { val n = loads(); fees.onRefresh(); Screens.waitFor { loads().takeIf { it > n } } }
        // Volley starts four NetworkDispatcher threads for each new request queue, so two
        // refreshes that each built a queue would add 8. The check only passes when fewer than 8
        // were added.
        assertTrue("${workers()} worker threads, $before before", workers() < before + 8)
    }

    /** Select both dues, accept the terms, pay: the gateway order, its page and return URL, then the order status (not paid). */
    @Test
    fun payFeesThroughGatewayEndsWithUnpaidStatus() {
        val home = home()
        val (pay, rows) = payments(home)
        // Each title is the label and the value joined with no space between them.
        assertEquals(listOf("Fee typeTuition", "Fee typeTuition", "Fee typeTransport"), rows.map { it.tvFeeTitle.text.toString() })
        // Ticks the first tuition due and the transport due, and leaves the middle row unticked.
        listOf(rows[0], rows[2]).forEach { it.cbPaySelect.performClick() }
        // 2400 is the 1400 tuition balance plus 1000 for the transport row, which the POST check
        // below confirms.
        Screens.showsAll(home, "Manage payments", "Amount to be paid: 2400.0", "Read the terms and conditions", "Pay")
        acceptTerms(pay)
        // Pressing pay after the terms are accepted is what sends the fee_payment POST.
        pay.binding!!.btnPayment.performClick()

        val order = order(home)
        // single() also proves that exactly one order request was sent.
        val sent = ErpServer.received("POST", "/qbox/pg/android/fee_payment/").single().asJsonObject
        assertEquals(2400.0, sent["total_paid_amount"].asDouble, 0.0)
        assertEquals(1400, sent["normal_fee_amount"].asJsonArray[0].asJsonObject["amount"].asInt)
        assertEquals(21, sent["other_fee_amount"].asJsonArray[0].asJsonObject["other_fee_installments"].asInt)
        assertEquals("2024-25", sent["session_year"].asString)
        assertEquals("https://erp.portal.example/qbox/pg/pay/ORD1", order.intent.getStringExtra("payment_web_link"))

        // The gateway activity is built from the same intent the payments page started for its
        // result.
        val gateway = Robolectric.buildActivity(WebViewActivity::class.java, order.intent).setup().get()
        val web = gateway.findViewById<WebView>(R.id.web_view)
        assertEquals("https://erp.portal.example/qbox/pg/pay/ORD1", shadowOf(web).lastLoadedUrl)
        // The UPI link has to be taken over (true) and handed to another app as a VIEW intent, not
        // loaded in the web view.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "upi://pay?pa=school@bank")) // a payment app's link
        assertEquals("upi://pay?pa=school@bank", shadowOf(gateway).nextStartedActivity.dataString)
        // Finishing on the payment-response URL closes the gateway with RESULT_OK.
        shadowOf(web).webViewClient.onPageFinished(web, "https://erp.portal.example/qbox/razorpay/razorpay_payment_response/")
        assertTrue(gateway.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).resultCode)
        // The result is delivered to home by hand, because Robolectric does not route it between
        // activities built separately.
        shadowOf(home).receiveResult(order.intent, Activity.RESULT_OK, shadowOf(gateway).resultIntent)

        // Moves the main looper's clock on by two seconds, so delayed posts such as the status
        // check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val status = Screens.waitFor { pay.childFragmentManager.fragments.filterIsInstance<PaymentStatusDialogFragment>().firstOrNull()?.view }
        // The status dialog shows the gateway's "Pending" with the failure text, the order ID and
        // the total.
        assertTrue(shown(status).containsAll(listOf("Pending", "Payment failed", ": ORD1", ": 2400")))
    }

    /** The payment's rules: no order until the terms are read; a partial amount above the balance is refused; the wallet pays its share;
     *  an HTML gateway page; leaving it asks first; choosing the year reloads the dues. */
    @Test
    fun paymentRulesTermsPartialAmountAndWallet() {
        val home = home()
        val (pay, rows) = payments(home)
        listOf(rows[0], rows[2]).forEach { it.cbPaySelect.performClick() }
        // Paying before the terms are read only shows a dialog.
        pay.binding!!.btnPayment.performClick()
        assertEquals("Check Terms and condition to process payment !", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        // No order POST may be sent yet.
        assertTrue(ErpServer.received("POST", "/qbox/pg/android/fee_payment/").isEmpty())

        // The value keeps the field's " : " prefix. 2000 is above the tuition balance of 1400, so
        // it is refused.
        rows[0].tvPartialPaymentValue.setText(" : 2000")
        assertEquals("Amount can't greter then balance", ShadowToast.getTextOfLatestToast())
        // A refused amount leaves the total at 1400 + 1000 = 2400.
        assertEquals("Amount to be paid: 2400.0", amountToPay(pay))
        rows[0].tvPartialPaymentValue.setText(" : 400")
        // A partial 400 in place of 1400 gives 400 + 1000 = 1400.
        assertEquals("Amount to be paid: 1400.0", amountToPay(pay))

        pay.binding!!.switchWallet.performClick()
        // The wallet covers 500 of the 1400, leaving 900, and its balance drops to 0.0.
        assertEquals("Amount to be paid: 900.0", amountToPay(pay))
        assertEquals("Wallet balance: 0.0", pay.binding!!.switchWallet.text.toString())
        acceptTerms(pay)
        pay.binding!!.btnPayment.performClick()
        val order = order(home)
        val sent = ErpServer.received("POST", "/qbox/pg/android/fee_payment/").single().asJsonObject
        assertEquals(900.0, sent["total_paid_amount"].asDouble, 0.0)
        assertEquals(500.0, sent["wallet_amount_taken"].asDouble, 0.0)
        // The normal fee sent is the partial 400, not the full balance.
        assertEquals(400, sent["normal_fee_amount"].asJsonArray[0].asJsonObject["amount"].asInt)

        val gateway = Robolectric.buildActivity(WebViewActivity::class.java, order.intent).setup().get()
        // This time the gateway page arrives as HTML data loaded into the web view, not as a URL.
        assertTrue(shadowOf(gateway.findViewById<WebView>(R.id.web_view)).lastLoadData.data.contains("pg/pay/ORD2"))
        gateway.onBackPressed()
        assertEquals("Do you want to leave the payment?", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        // Back only asks for confirmation, so the gateway keeps running.
        assertFalse(gateway.isFinishing)

        // Keeps the current adapter, so a reload can be detected as a different instance.
        val list = pay.binding!!.rvMakepaymentlist.adapter
        // The year filter sits in the home toolbar, and its bottom sheet is added to the payments
        // page's parent fragment.
        home.findViewById<View>(R.id.class_filter).performClick()
        val years = Screens.waitFor { pay.parentFragment!!.childFragmentManager.fragments.filterIsInstance<AcademicYearBottomFragment>().firstOrNull() }
        // The sheet lists a single year, and tapping it selects that year.
        CustomYearBinding.bind(rows({ years.view }, R.id.rv_year_list, 1) { it }[0]).academicYear.performClick()
        assertEquals("2024-25", home.findViewById<TextView>(R.id.class_filter).text.toString())
        // Waits until the list has a new adapter, that is, until the dues were reloaded.
        Screens.waitFor { pay.binding!!.rvMakepaymentlist.adapter.takeIf { it !== list } }
        // After the reload nothing is selected, so the amount line is hidden.
        assertEquals(View.GONE, pay.binding!!.tvAmountToBePaid.visibility)
    }

    /** The transactions page lists payments, shows a payment's fee types, and downloads its receipt PDF for a viewer. */
    @Test
    fun transactionsShowFeeTypesAndHandOffReceipt() {
        val home = home()
        Academic.drawer(home, "Fees / Finance", "Manage payments")
        // Tab 1 of the manage-payments pager is the transactions page.
        home.findViewById<TabLayout>(R.id.tab_layout_new_manage_payment).getTabAt(1)!!.select()
        val list = page<AllTrancationFragment>(home)
        val rows = rows({ list.view }, R.id.rv_alltranctionlist, 2) { CustomAlltrancations1Binding.bind(it) }
        assertTrue(shown(rows[1].root).containsAll(listOf("Transaction Id : T2", ": Tuition Term 2", ": ₹ 700")))
        // The second transaction has no fee-type button.
        assertEquals(View.GONE, rows[1].btnView.visibility)
        Screens.showsAll(home, "All Transactions", "Transaction Id : T2", "Download receipt")

        rows[0].btnView.performClick()
        // The fee-type sheet is a child of the transactions fragment.
        val sheet = Screens.waitFor { list.childFragmentManager.fragments.filterIsInstance<AllTranctionFeetypeBottomFragment>().firstOrNull() }
        // Waits until the sheet's list holds its two fee types.
        rows({ sheet.view }, R.id.rv_feetype_list, 2) { it }
        assertTrue(shown(sheet.view).containsAll(listOf("Fee Type : Tuition Term 1", "Amount Paid : ₹ 1000", "Fee Type : Transport")))

        // The storage permissions are granted before the receipt is printed, because the PDF is
        // written to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        rows[0].btnPrint.performClick()
        val viewer = started(home) { it.action == Intent.ACTION_VIEW }
        assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        // The receipt's file name carries its transaction ID.
        val pdf = File(Environment.getExternalStorageDirectory(), "Parent Portal/Payment_Invoice_T1.pdf")
        assertEquals("%PDF-1.4 receipt T1 %%EOF", pdf.readText())
    }

    /** The old drawer's fee overview totals the dues of the last session; the details show three ways, and drop a reply that comes after they are left. */
    @Test
    fun oldFeeOverviewAndDetails() {
        val overview = oldDrawer(R.id.nav_feeDetails, FeeDetailsOverview::class.java)
        // The overview's single account row is read from the window's decor view.
        val account = rows({ overview.window.decorView }, R.id.feeoverview_recycler, 1) { shown(it) }[0]
        assertTrue(account.containsAll(listOf("School Fees", "Rs. 3900")))
        Screens.showsAll(overview, "Fee Overview", "2024-25", "Rs. 3900")
        assertEquals("Rs. 3900", overview.findViewById<TextView>(R.id.fee_total_bal).text.toString())
        assertEquals("2024-25", overview.findViewById<Spinner>(R.id.feeyr_spinner).selectedItem)

        overview.findViewById<View>(R.id.view_feeDetails).performClick()
        // The details screen opens through a normal start, matched by its class.
        val details = open(overview, FeeDetailsActivity::class.java)
        val totals = listOf("Total: \nRs. 4000", "Paid: \nRs. 1500", "Balance: \nRs. 2400")
        val spinner = details.findViewById<Spinner>(R.id.fee_spinner)
        // Chooses a spinner position and waits for the fragment of class screen in fee_frame. It
        // then returns the texts of its count rows followed by every text on the page, so the
        // totals shown outside the list are included.
        fun tab(position: Int, screen: Class<*>, count: Int): List<String> {
            spinner.setSelection(position, false)
            val page = Screens.waitFor { details.fragmentManager.findFragmentById(R.id.fee_frame)?.takeIf { screen.isInstance(it) }?.view }
            return rows({ page }, R.id.fee_recycler, count) { shown(it) }.flatten() + shown(page)
        }
        val byInstalment = tab(0, FeeDetailsInstallment::class.java, 3)
        // Instalment view: the three terms plus the page's total, paid and balance lines.
        assertTrue(byInstalment.toString(), byInstalment.containsAll(totals + listOf("Term 1", "Term 2", "Annual")))
        val byType = tab(1, FeeDetailsFeeType::class.java, 2)
        assertTrue(byType.toString(), byType.containsAll(totals + listOf("Tuition", "Transport")))
        val byDate = tab(2, FeeDetailsDueDate::class.java, 3)
        // indexOf gives -1 when a date is missing, which makes the range empty, so this checks
        // that both dates appear and 2024-04-01 comes first.
        assertTrue(byDate.toString(), byDate.indexOf("2024-04-01") in 0 until byDate.indexOf("2025-01-10"))
        val page = details.fragmentManager.findFragmentById(R.id.fee_frame).view
        // Asks for the other fees, then switches straight back before their reply arrives.
        page.findViewById<RadioButton>(R.id.other_fee_toggle).isChecked = true
        page.findViewById<RadioButton>(R.id.normal_fee_toggle).isChecked = true // back before the other fees come
        // Waits until the other-fee request has reached the server.
        Screens.waitFor { ErpServer.received("GET", "/qbox/finance/OtherFeeConcession/").firstOrNull() }
        // About one second of sleeping and idling lets the late reply arrive and be handled.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // The list still holds the three normal rows, so the late other-fee reply did not replace
        // them.
        assertEquals(3, page.findViewById<RecyclerView>(R.id.fee_recycler).adapter!!.itemCount)
        page.findViewById<RadioButton>(R.id.other_fee_toggle).isChecked = true
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(details) // left before the other fees come
        // Waits for the second other-fee request, sent just before the activity was destroyed.
        Screens.waitFor { ErpServer.received("GET", "/qbox/finance/OtherFeeConcession/").getOrNull(1) }
        // Lets that reply reach the destroyed screen. The test only fails here if handling it
        // throws.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The old pay now: ticking a later instalment takes the earlier ones of its fee type; Proceed hands the selection back to the
     *  overview, which creates the payment table for that account, amount and instalments. */
    @Test
    fun oldFeePayNowCreatesPaymentTable() {
        val overview = oldDrawer(R.id.nav_feeDetails, FeeDetailsOverview::class.java)
        rows({ overview.window.decorView }, R.id.feeoverview_recycler, 1) { it }[0].findViewById<View>(R.id.fee_paynow).performClick()
        // Read without waiting, since the tap starts the pay-now screen for its result right away.
        val request = shadowOf(overview).nextStartedActivityForResult
        val payNow = Session.open(request.intent)
        // Ticks the second of the three dues.
        rows({ payNow.window.decorView }, R.id.feedue_recycler, 3) { it }[1].findViewById<View>(R.id.due_checkbox).performClick()
        Screens.showsAll(payNow, "Amount to pay", "Term 2", "Term 3", "Annual", "Rs. 2900", "Proceed")
        val first = rows({ payNow.window.decorView }, R.id.feedue_recycler, 3) { it.findViewById<CheckBox>(R.id.due_checkbox) }[0]
        // The earlier due of the same fee type is ticked as well, and locked.
        assertTrue(first.isChecked && !first.isEnabled)

        payNow.findViewById<View>(R.id.due_proceed).performClick()
        assertTrue(payNow.isFinishing)
        // The pay-now result is handed to the overview by hand, as with the gateway above.
        shadowOf(overview).receiveResult(request.intent, shadowOf(payNow).resultCode, shadowOf(payNow).resultIntent)
        // The overview only reports creating the payment table through its log, under the tag
        // "FeeDetailsOverview".
        val created = Screens.waitFor { ShadowLog.getLogsForTag("FeeDetailsOverview").lastOrNull { it.msg.contains("finance table created") } }
        assertEquals("onResponse: finance table created -- Payment table created", created.msg)
    }

    /** The old transactions list opens a receipt, written as a PDF (watermarked when cancelled) and opened in the PDF viewer. */
    @Test
    fun oldTransactionsReceiptPdf() {
        val overview = oldDrawer(R.id.nav_feeDetails, FeeDetailsOverview::class.java)
        // Waits for the overview's row, that is, for its data, before the transactions button is
        // tapped.
        rows({ overview.window.decorView }, R.id.feeoverview_recycler, 1) { it }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        overview.findViewById<View>(R.id.btn_view_transaction).performClick()
        val transactions = open(overview, FeeTransactionsActivity::class.java)
        // The first of the two transactions is the paid one, T1.
        val first = rows({ transactions.window.decorView }, R.id.fee_recycler, 2) { it }[0]
        assertTrue(shown(first).containsAll(listOf("Transaction No: T1", "Paid: Rs. 1500")))

        first.findViewById<View>(R.id.btn_receipt).performClick()
        val receipt = open(transactions, ViewTransactionReceipt::class.java)
        Screens.showsAll(receipt, "Receipt", "Receipt Number : R-101", "Tuition Term 1")
        // The PDF is written in the background, so the test waits until a file exists in the
        // schoolapp directory.
        val pdf = Screens.waitFor { File(Environment.getExternalStorageDirectory(), "schoolapp").listFiles()?.firstOrNull() }
        val text = PdfTextExtractor.getTextFromPage(PdfReader(pdf.path), 1)
        // iText extracts the text of page 1. The "CANCELLED" watermark appears in it along with
        // the receipt number, the fee, the total and the amount.
        assertTrue(text, listOf("Receipt No: R-101", "Tuition Term 1", "Total", "1500", "CANCELLED").all { it in text })
        receipt.findViewById<View>(R.id.pdfheading).performClick()
        val viewer = started(receipt) { it.component?.className == PDFViewActivity::class.java.name }
        // The viewer receives the written file's path in the "path" extra.
        assertEquals(PDFViewActivity::class.java.name to pdf.path, viewer.component!!.className to viewer.getStringExtra("path"))
    }

    /** School meals show the terms; accepting them gets the order page's link, which opens in the browser. */
    @Test
    fun mealTermsAcceptedOpenOrderPage() {
        val meal = oldDrawer(R.id.nav_meal, MealActivity::class.java)
        Screens.showsAll(meal, "sCool Meal", "Meals are billed monthly.", "I agree to the terms and conditions")
        val accept = meal.findViewById<View>(R.id.accept_button)
        // Accept stays disabled until the agreement box is ticked.
        assertFalse(accept.isEnabled)
        meal.findViewById<View>(R.id.check_box).performClick()
        accept.performClick()
        val browser = started(meal) { it.action == Intent.ACTION_VIEW }
        // The generate-url POST sends agreement 9, and the returned order link ends in the same 9.
        assertEquals(9, ErpServer.received("POST", "/qbox/finance/scoolmeal/generate-url/").single().asJsonObject["agreement"].asInt)
        assertEquals(Intent.ACTION_VIEW to "https://erp.school-portal.example/qbox/meal/order/9", browser.action to browser.dataString)
        // After opening the browser, the meal screen switches to its come-back view.
        assertEquals(View.VISIBLE, meal.findViewById<View>(R.id.comeBackUi).visibility)
    }
}
