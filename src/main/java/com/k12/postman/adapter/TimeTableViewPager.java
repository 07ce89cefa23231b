/*
 * Pages a ViewPager through timetable fragments, one page per title added, passing that title to
 * TimetableFragment.newInstance and showing it as the tab label. Titles are only appended, and the
 * page count is the number of titles.
 */
package com.k12.postman.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.k12.postman.timetable.TimetableFragment;

import java.util.ArrayList;
import java.util.List;

public class TimeTableViewPager extends FragmentPagerAdapter {


    private final List<String> titles;

    public TimeTableViewPager(FragmentManager fm) {
        super(fm);
        titles = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return TimetableFragment.newInstance(titles.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Appends a page. As with any PagerAdapter, the pager sees the new count only after
     * notifyDataSetChanged.
     */
    public void addTitle(String title) {
        titles.add(title);
    }
}
