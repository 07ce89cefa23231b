/*
 * Shows a five-day timetable as swipeable pages under tabs. initViews runs once from onCreate,
 * after the layout is set. It fills a TimeTableViewPager with the titles Mon to Fri and gives it
 * to the ViewPager. It then links the pager and the tab bar both ways, so a swipe selects the
 * matching tab and a tab tap moves the pager.
 */
package com.k12.postman.timetable

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.k12.postman.R
import com.k12.postman.adapter.TimeTableViewPager

class TimeTableActivity : AppCompatActivity() {
    private lateinit var timeTableViewPager: TimeTableViewPager
    // TabLayout turns its TabItems into tabs and keeps no view of them, which ActivityTimetableBinding.bind
    // requires: the two views used are looked up by id, as the synthetic views did.
    private val timetable_viewpager get() = findViewById<ViewPager>(R.id.timetable_viewpager)
    /**
     * Being a getter, each use runs the lookup again, so it works only after setContentView has
     * run.
     */
    private val timetable_tab_layout get() = findViewById<TabLayout>(R.id.timetable_tab_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timetable)
        initViews()
    }

    private fun initViews() {
        timeTableViewPager = TimeTableViewPager(supportFragmentManager)
        timeTableViewPager.addTitle("Mon")
        timeTableViewPager.addTitle("Tue")
        timeTableViewPager.addTitle("Wed")
        timeTableViewPager.addTitle("Thu")
        timeTableViewPager.addTitle("Fri")
        timetable_viewpager.adapter = timeTableViewPager
        timetable_viewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                timetable_tab_layout
            )
        )
        timetable_tab_layout.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(
                timetable_viewpager
            )
        )
    }
}
