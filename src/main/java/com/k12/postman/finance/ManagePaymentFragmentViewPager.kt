/*
 * Shows two tab pages for one academic year, both fed by the same LiveData. onViewCreated collects
 * the year choices from preferences, builds the pager and tabs, and wires the year field to open
 * the bottom sheet. The sheet reports a choice through onChooseReason, which updates both the
 * field text and the LiveData. The binding is valid only between onCreateView and onDestroyView.
 */
package com.k12.postman.finance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.FragmentManagePaymentViewpagerBinding

/**
 * Drawer "Manage payments": pages MakePaymentFragment and AllTrancationFragment for one academic
 * year. The year field opens AcademicYearBottomFragment; the chosen year goes to both pages
 * through the shared LiveData. It starts at the student's academic session.
 */
class ManagePaymentFragmentViewPager : Fragment(), AcademicYearBottomFragment.OnChooseReasonListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. The !! uses therefore hold only while the
     * view exists, and onChooseReason uses ?. instead.
     */
    private var binding: FragmentManagePaymentViewpagerBinding? = null
    /**
     * Passed to both pages at creation, so one value set here reaches both of them.
     */
    private val academicYear = MutableLiveData<String>()
    /**
     * The choices offered in the sheet, rebuilt on every onViewCreated.
     */
    private val years = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentManagePaymentViewpagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Cleared first, so a recreated view does not add the same years again.
        years.clear()
        // Reads both keys with "" as the default. Empty values are skipped and a repeat is
        // dropped, so equal sessions give one entry and one empty session gives a list holding
        // only the other.
        for (key in arrayOf("AcademicSession", "CurrentAcademicSession")) {
            val year = prefs.getString(key, "")!!
            if (year.isNotEmpty() && !years.contains(year)) years.add(year)
        }
        val viewpager = MyViewpager(childFragmentManager)
        viewpager.addFragment(MakePaymentFragment.newInstance("Make Payment", academicYear), "Make Payment")
        viewpager.addFragment(AllTrancationFragment.newInstance("All Transactions", academicYear), "All Transactions")
        binding!!.viewPagerNewManagePayment.adapter = viewpager
        binding!!.tabLayoutNewManagePayment.setupWithViewPager(binding!!.viewPagerNewManagePayment)
        // Not focusable, so a tap runs the click listener below instead of focusing the field.
        binding!!.classFilter.isFocusable = false
        binding!!.classFilter.setOnClickListener {
            val sheet = AcademicYearBottomFragment()
            // The sheet gets the year list and the current choice under "arraylist" and
            // "selected".
            sheet.arguments = Bundle().apply {
                putStringArrayList("arraylist", years)
                putString("selected", academicYear.value)
            }
            sheet.show(childFragmentManager, sheet.tag)
        }
        // Sets the starting year after the pages and the listener exist. Both the field text and
        // the LiveData start from the stored AcademicSession, which may be empty.
        onChooseReason(prefs.getString("AcademicSession", "")!!)
    }

    /**
     * Called by the sheet and once from onViewCreated. binding?. skips the text update when there
     * is no view, but the LiveData is still set.
     */
    override fun onChooseReason(gradeModel: String) {
        binding?.classFilter?.setText(gradeModel)
        academicYear.value = gradeModel
    }

    /**
     * Sets the host toolbar title from param1 each time the page resumes. The activity is cast to
     * NewSideMenuActivity, so this fragment must be hosted there.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity?)?.appBarBinding?.tvTitle?.text = arguments?.getString("param1")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not hold the destroyed view while it lives on in the
        // back stack.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) = ManagePaymentFragmentViewPager().apply {
            arguments = Bundle().apply { putString("param1", param1) }
        }
    }
}
