/*
 * Supplies the complaint screen's pages to a ViewPager, the send form at position 0 and the
 * complaint list at position 1. The page count is the number of titles added, so callers must add
 * titles before the pager asks for its count.
 */
package com.k12.postman.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.k12.postman.Fragments.SendComplaint;
import com.k12.postman.Fragments.ViewComplaint;

import java.util.ArrayList;
import java.util.List;

public class ComplaintViewPager extends FragmentPagerAdapter {

    private final List<String> titles = new ArrayList<>();
    private String TAG = "Complaint view pager";

    public ComplaintViewPager(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 gets an empty Fragment.
        Fragment fragment = new Fragment();
        switch (position) {
            case 0:
                fragment = SendComplaint.newInstance();
                break;
            case 1:
                fragment = ViewComplaint.newInstance();
                break;
        }
        return fragment;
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

    public void addTitle(String title){
        titles.add(title);
    }

}
