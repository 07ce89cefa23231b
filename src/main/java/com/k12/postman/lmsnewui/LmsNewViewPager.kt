/*
 * Hosts a scrollable two-tab pager for LMS content, one tab for all videos and one for recorded
 * lectures. onCreateView inflates the layout; onViewCreated then builds the adapter, links the
 * tabs and installs a page listener that sets the host activity's app bar title. The listener uses
 * the binding and the activity, so onCreateView must run before onViewCreated, and the host must
 * be a NewSideMenuActivity. onResume re-runs the title logic for the current page.
 */
package com.k12.postman.lmsnewui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.google.android.material.tabs.TabLayout
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.FragmentEbookNewViewPagerBinding
import com.k12.postman.utils.Constant

/**
 * Bundle key under which newInstance stores its string argument.
 */
private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [LmsNewViewPager.newInstance] factory method to
 * create an instance of this fragment.
 */
class LmsNewViewPager : Fragment() {

    private lateinit var binding: FragmentEbookNewViewPagerBinding

    /**
     * Assigned in onViewCreated; the runnable posted in onResume reads it, so it relies on
     * onViewCreated having run first.
     */
    private lateinit var pageChangeListener: OnPageChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentEbookNewViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment LmsNewViewPager.
         */
        @JvmStatic
        fun newInstance(param1: String): LmsNewViewPager {
            return LmsNewViewPager().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        initViewPager()

        pageChangeListener = object : OnPageChangeListener {
            override fun onPageScrolled(
                arg0: Int,
                arg1: Float,
                arg2: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Both branches write LMS, so every page gets the same title.
                if (position != 0) {
                    (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle.text = "LMS"

                } else {
                    (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle.text = "LMS"

                }
            }

            override fun onPageScrollStateChanged(arg0: Int) {
            }
        }

        binding.viewPagerNewEbookClass.addOnPageChangeListener(pageChangeListener)
        // Adding the listener does not report the page already on screen, so this call sets the
        // title once, after the pager has laid out and currentItem is settled.
        binding.viewPagerNewEbookClass.post(object : Runnable {
            override fun run() {
                pageChangeListener.onPageSelected(binding.viewPagerNewEbookClass.currentItem)
            }
        })
    }

    private fun initViewPager() {
        binding.tabLayoutNewEbookClass.tabMode = TabLayout.MODE_SCROLLABLE
        val viewpager = MyViewpager(childFragmentManager)
        // Insertion order is tab order: page 0 is All Videos, page 1 is Recorded lectures.
        viewpager.addFragment(NewLMSAllVideosFragment.newInstance("Hi"), "All Videos")
        viewpager.addFragment(NewLmsLectureRecordFragment.newInstance("Hi"), "Recorded lectures")
        binding.viewPagerNewEbookClass.adapter = viewpager
        // Tabs are built from the adapter's page titles, so the adapter must be set first and tab
        // widths adjusted only afterwards.
        binding.tabLayoutNewEbookClass.setupWithViewPager(binding.viewPagerNewEbookClass)
        Constant.allotEachTabWithEqualWidth(binding.tabLayoutNewEbookClass)

        // With only two pages, a limit of 2 keeps both alive, so switching tabs never recreates
        // them.
        binding.viewPagerNewEbookClass.offscreenPageLimit = 2
    }

    override fun onResume() {
        super.onResume()
        binding.viewPagerNewEbookClass.post(object : Runnable {
            override fun run() {
                pageChangeListener.onPageSelected(binding.viewPagerNewEbookClass.currentItem)
            }
        })
    }
}
