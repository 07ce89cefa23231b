/*
 * Backs a tab pager whose page count is the number of titles added, each page being a new
 * OnlineExam fragment whatever its position.
 */
package com.k12.postman.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.k12.postman.Fragments.OnlineExam;

import java.util.ArrayList;
import java.util.List;

public class OnlineExamViewPager extends FragmentPagerAdapter {

    /**
     * One entry per page; addTitle appends and getPageTitle reads by position.
     */
    private final List<String> titles = new ArrayList<>();

    public OnlineExamViewPager(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every page gets a fresh OnlineExam with no arguments, so pages differ only in title.
        return new OnlineExam();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addTitle(String Title){
        titles.add(Title);
    }

    // Forces pages to be rebuilt whenever the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
