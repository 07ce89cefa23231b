package com.k12.postman.timetable

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.k12.postman.R
import com.k12.postman.adapter.TimeTableViewPager
import com.k12.postman.databinding.ActivityTimetableBinding

class TimeTableActivity : AppCompatActivity() {
    private lateinit var timeTableViewPager: TimeTableViewPager
    private lateinit var binding: ActivityTimetableBinding
    private val timetable_viewpager get() = binding.timetableViewpager
    private val timetable_tab_layout get() = binding.timetableTabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimetableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        timeTableViewPager = TimeTableViewPager(supportFragmentManager)
        // Pages are built in the order these weekday titles are added.
        timeTableViewPager.addTitle("Mon")
        timeTableViewPager.addTitle("Tue")
        timeTableViewPager.addTitle("Wed")
        timeTableViewPager.addTitle("Thu")
        timeTableViewPager.addTitle("Fri")
        timetable_viewpager.adapter = timeTableViewPager
        // Swiping the pager moves the tab indicator.
        timetable_viewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                timetable_tab_layout
            )
        )
        // Tapping a tab moves the pager. Both listeners are needed so the two views stay in step
        // whichever one the user drives.
        timetable_tab_layout.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(
                timetable_viewpager
            )
        )
    }
}
