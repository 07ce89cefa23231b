/*
 * Builds its single tab in onViewCreated and only afterwards fills the academic-session LiveData
 * from preferences. The title comes from the newInstance argument and is pushed to the host's app
 * bar on each resume.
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
import com.k12.postman.databinding.FragmentFinanceFeesViewPagerBinding

private const val ARG_PARAM1 = "param1"

/**
 * Drawer "Fee Structure": pages FeeDetailsFragment for the student's academic session, which is
 * handed to the page through the shared academic-year LiveData.
 */
class FeeStructureViewPager : Fragment() {
    private var binding: FragmentFinanceFeesViewPagerBinding? = null
    /**
     * Created here and handed to the page. Its value is set only in onViewCreated, after the
     * adapter is attached.
     */
    private val academicYear = MutableLiveData<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFinanceFeesViewPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewpager = MyViewpager(childFragmentManager)
        viewpager.addFragment(FeeDetailsFragment.newInstance("Fee Details", academicYear), "Fee Details")
        binding!!.viewPagerNewEbookClass.adapter = viewpager
        binding!!.tabLayoutNewEbookClass.setupWithViewPager(binding!!.viewPagerNewEbookClass)
        // A missing AcademicSession preference yields an empty string, which is still delivered to
        // the page.
        academicYear.value = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("AcademicSession", "")
    }

    /**
     * Runs on every resume, so the title is restored when the user returns to this screen. The
     * cast requires the host to be a NewSideMenuActivity; a null activity skips the update.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity?)?.appBarBinding?.tvTitle?.text = arguments?.getString(ARG_PARAM1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding while the fragment itself may live on; any binding!! access after
        // this point throws.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) = FeeStructureViewPager().apply {
            arguments = Bundle().apply { putString(ARG_PARAM1, param1) }
        }
    }
}
