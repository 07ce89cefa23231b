/*
 * Shows the landing screen for new students. onViewCreated reads the token, role, name and branch
 * from default shared preferences, wires the two section images to the host activity and sizes the
 * bottom sheet. It then starts loadSocialPage, which sends a Volley request into a RequestFuture.
 * RxJava waits on that future off the main thread, then showSocialPage parses the reply and loads
 * the first page link into the web view. The binding lives from onCreateView to onDestroyView,
 * where the pending wait is dropped and the binding cleared, so late callbacks reach it only
 * through safe calls.
 */
package com.k12.postman.newstudent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentNewStudentLandingBinding
import com.k12.postman.newstudent.model.SocialModel
import com.k12.postman.newstudent.ui.academic.AcademicFragment
import com.k12.postman.newstudent.ui.administration.AdministrationFragment
import com.k12.postman.utils.Constant
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Home of guest and future students in NewSideMenuActivity: a greeting, the Academic and
 * Administration sections, and the branch's Facebook page (SOCIAL_HOME_API) in a bottom sheet
 * that FacebookDialogBottomSheetCallback resizes between bottomSheetDisplayHeight and height.
 */
class NewStudentLandingFragment : Fragment() {
    internal var binding: FragmentNewStudentLandingBinding? = null
    internal var token: String? = null
    internal var height = 0
    internal var bottomSheetDisplayHeight = 0
    private val disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewStudentLandingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        token = prefs.getString("token", "")
        // Only the exact role text "GuestStudent" counts as guest. A missing role reads as "" and
        // takes the non-guest path.
        val isGuest = prefs.getString("role", "") == "GuestStudent"
        val host = activity as NewSideMenuActivity
        binding!!.tvGreeting.text = host.getGreetingMessage()
        // Guests are greeted by the "first_name" preference and others by "Name"; a missing key
        // passes "" on.
        binding!!.tvName.text = Constant.toCapitalizeCase(prefs.getString(if (isGuest) "first_name" else "Name", ""))
        binding!!.ivAcademic.setOnClickListener { host.showfragment(AcademicFragment.newInstance()) }
        binding!!.ivAdministration.setOnClickListener { host.showfragment(AdministrationFragment.newInstance()) }

        // Collapsed, the sheet takes a quarter of the screen; expanded, all of it.
        height = resources.displayMetrics.heightPixels
        // Integer division. For example, a 2001-pixel screen gives 500 pixels for both the peek
        // height and the sheet's max height.
        bottomSheetDisplayHeight = height / 4
        val behavior = BottomSheetBehavior.from(binding!!.nsvBottomSheet)
        behavior.peekHeight = bottomSheetDisplayHeight
        behavior.addBottomSheetCallback(FacebookDialogBottomSheetCallback(this))
        binding!!.nsvBottomSheet.setMaxHeight(bottomSheetDisplayHeight)
        binding!!.tvSwipeMore.text = resources.getString(R.string.swipe_up_for_more_label)
        loadSocialPage(isGuest, prefs.getString("branchId", ""))
    }

    private fun loadSocialPage(isGuest: Boolean, branchId: String?) {
        binding!!.pbHomeLandingScreen.visibility = View.VISIBLE
        // RequestFuture serves as both the success and the error listener, so the request's
        // outcome ends up in the future either way.
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        Volley.newRequestQueue(requireContext()).add(
            SocialPageRequest(this, isGuest, future, String.format(Constant.SOCIAL_HOME_API, branchId), null, future, future))
        // fromFuture blocks an io thread for up to 60 seconds. A timeout or request error goes to
        // SocialPageErrorLogger. doFinally hides the spinner on every outcome, through a safe call
        // because the view may already be gone.
        disposable.add(Observable.fromFuture(future, 60, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding?.pbHomeLandingScreen?.visibility = View.GONE }
            .subscribe({ showSocialPage(it) }, SocialPageErrorLogger))
    }

    /**
     * Loads the first page link of the response into the sheet's web view.
     */
    private fun showSocialPage(response: JSONObject) {
        // A missing data array or first entry yields null, so the method returns and the web view
        // stays empty.
        val url = Gson().fromJson(response.toString(), SocialModel::class.java).data?.firstOrNull()?.facebook_page_url
        if (url.isNullOrEmpty()) return
        binding?.webViewFacebook?.apply {
            settings.javaScriptEnabled = true
            // With a WebViewClient set, links that the page opens load inside this view instead of
            // leaving the app.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity?)?.appBarBinding?.tvTitle?.text = "Home"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the pending wait so its callbacks no longer run against a destroyed
        // view. The fragment can still start a new wait when its view is recreated.
        disposable.clear()
        binding = null
    }

    companion object {
        const val TAG = "NewStudentLandingFragment"

        @JvmStatic
        fun newInstance(param1: String) = NewStudentLandingFragment().apply {
            arguments = Bundle().apply { putString("param1", param1) }
        }
    }
}
