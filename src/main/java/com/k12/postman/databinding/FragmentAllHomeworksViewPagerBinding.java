/*
 * Binds the fragment_all_homeworks_view_pager layout, a RelativeLayout root holding a TabLayout
 * and a ViewPager, to typed fields. Either inflate overload inflates the layout and hands the
 * result to bind. bind looks up both ids in turn and throws with the missing id's resource name if
 * either is absent. The private constructor leaves bind as the only creator of instances.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class FragmentAllHomeworksViewPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabLayoutAllHomeworks;

    @NonNull
    public final ViewPager viewPagerAllHomeworks;

    private FragmentAllHomeworksViewPagerBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout tabLayoutAllHomeworks, @NonNull ViewPager viewPagerAllHomeworks) {
        this.rootView = rootView;
        this.tabLayoutAllHomeworks = tabLayoutAllHomeworks;
        this.viewPagerAllHomeworks = viewPagerAllHomeworks;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllHomeworksViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent from which to derive layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllHomeworksViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done by hand below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_all_homeworks_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllHomeworksViewPagerBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Lookups run in declaration order, so when both views are absent the exception names
            // tab_layout_allHomeworks.
            id = R.id.tab_layout_allHomeworks;
            TabLayout tabLayoutAllHomeworks = rootView.findViewById(id);
            if (tabLayoutAllHomeworks == null) {
                break missingId;
            }

            id = R.id.view_pager_allHomeworks;
            ViewPager viewPagerAllHomeworks = rootView.findViewById(id);
            if (viewPagerAllHomeworks == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new FragmentAllHomeworksViewPagerBinding((RelativeLayout) rootView,
                    tabLayoutAllHomeworks, viewPagerAllHomeworks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
