/*
 * Supplies a fragment whose whole view is the attendance_calendar layout, inflated without
 * attaching it to the container.
 */
package com.k12.postman.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.k12.postman.R;

public class AttendanceCalendar extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        View view= inflater.inflate(R.layout.attendance_calendar,container,false);
        return view;
    }
}
