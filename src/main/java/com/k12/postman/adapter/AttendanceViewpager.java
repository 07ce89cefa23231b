/*
 * Fragment pager with exactly one page, an AttendancePie fragment titled "Pie View".
 */
package com.k12.postman.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.k12.postman.Fragments.AttendancePie;

public class AttendanceViewpager extends FragmentPagerAdapter {
    public AttendanceViewpager(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0){
            return new AttendancePie();
        }
        // getCount reports 1, so the pager only asks for position 0; any other position gets null.
        return null;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Pie View";
        }
        // Positions without a case get no title.
        return null;
    }
}
