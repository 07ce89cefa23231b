/*
 * Hosts a tab strip of weekdays over a ViewPager. When the view is created, it builds a
 * TimeTableViewPager on the child fragment manager with the titles "Mon" through "Fri" and sets it
 * as the pager's adapter. Listeners in both directions keep the selected tab and the visible page
 * in step. On each resume, it sets the host activity's app bar title.
 */
package com.k12.postman.timetable

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.adapter.TimeTableViewPager

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [TimetableViewPagerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TimetableViewPagerFragment : Fragment(R.layout.fragment_timtable_view_pager) {
    private var timeTableViewPager: TimeTableViewPager? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    private fun initViews() {
        // childFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // the activity's.
        timeTableViewPager = TimeTableViewPager(childFragmentManager)
        // These titles use the same short English form that resultDateFormat produces, such as
        // "Mon".
        timeTableViewPager!!.addTitle("Mon")
        timeTableViewPager!!.addTitle("Tue")
        timeTableViewPager!!.addTitle("Wed")
        timeTableViewPager!!.addTitle("Thu")
        timeTableViewPager!!.addTitle("Fri")

        requireView().findViewById<ViewPager>(R.id.timetable_viewpager).adapter = timeTableViewPager
        // Swiping a page updates the selected tab.
        requireView().findViewById<ViewPager>(R.id.timetable_viewpager)
            .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById<TabLayout>(com.k12.postman.R.id.timetable_tab_layout)))
        // Tapping a tab moves the pager to the matching page.
        requireView().findViewById<TabLayout>(com.k12.postman.R.id.timetable_tab_layout)
            .addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(requireView().findViewById<ViewPager>(R.id.timetable_viewpager)))
    }

    /**
     * Runs on every resume, so the title comes back after returning from another screen; the host
     * must be a NewSideMenuActivity, or the cast throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity).appBarBinding!!.tvTitle.setText("Timetable")
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment TimetableViewPagerFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            TimetableViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                };
            }

    }

}
