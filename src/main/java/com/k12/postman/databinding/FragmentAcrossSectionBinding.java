/*
 * Wraps the fragment_across_section layout, whose root is a FrameLayout, in typed final fields for
 * its content layout, text view, progress bar and recycler view. inflate builds the view tree and
 * passes its root to bind. bind resolves each child by ID and throws if one is absent, so a
 * returned object has all four set.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentAcrossSectionBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the passed view to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout linearLayoutContent;

    @NonNull
    public final TextView noDataDiaryText;

    @NonNull
    public final ProgressBar sectionPb;

    @NonNull
    public final RecyclerView sectionRecycleView;

    private FragmentAcrossSectionBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout linearLayoutContent, @NonNull TextView noDataDiaryText,
            @NonNull ProgressBar sectionPb, @NonNull RecyclerView sectionRecycleView) {
        this.rootView = rootView;
        this.linearLayoutContent = linearLayoutContent;
        this.noDataDiaryText = noDataDiaryText;
        this.sectionPb = sectionPb;
        this.sectionRecycleView = sectionRecycleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAcrossSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAcrossSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching waits until after inflation so the view
        // handed to bind is the layout root. A true attachToParent requires a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.fragment_across_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAcrossSectionBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID currently being searched, which is what the code after the block
        // reports.
        missingId: {
            id = R.id.linearLayoutContent;
            RelativeLayout linearLayoutContent = rootView.findViewById(id);
            if (linearLayoutContent == null) {
                break missingId;
            }

            id = R.id.noDataDiaryText;
            TextView noDataDiaryText = rootView.findViewById(id);
            if (noDataDiaryText == null) {
                break missingId;
            }

            id = R.id.section_Pb;
            ProgressBar sectionPb = rootView.findViewById(id);
            if (sectionPb == null) {
                break missingId;
            }

            id = R.id.section_recycleView;
            RecyclerView sectionRecycleView = rootView.findViewById(id);
            if (sectionRecycleView == null) {
                break missingId;
            }

            // A root view that is not a FrameLayout fails this cast with ClassCastException.
            return new FragmentAcrossSectionBinding((FrameLayout) rootView, linearLayoutContent,
                    noDataDiaryText, sectionPb, sectionRecycleView);
        }
        // getResourceName gives the name in package:type/entry form, for example ending in
        // id/section_Pb, and it is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
