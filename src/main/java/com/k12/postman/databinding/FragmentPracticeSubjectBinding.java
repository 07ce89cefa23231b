/*
 * Collects the progress bar, list and empty-state text of the fragment_practice_subject layout
 * into one object, so callers read final fields instead of searching the tree again. Both inflate
 * overloads end in bind. bind looks up each child under the given root and throws a
 * NullPointerException naming the first ID it cannot find. It builds the instance only after every
 * lookup succeeds, and it requires the root to be a ConstraintLayout.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * View Binding class for fragment_practice_subject.xml
 *
 * This replaces direct findViewById() calls with type-safe references.
 */
public final class FragmentPracticeSubjectBinding implements ViewBinding {
    /**
     * The same view object that bind received, cast to ConstraintLayout, so getRoot returns the
     * exact tree the child fields were found in.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBarLms;

    @NonNull
    public final RecyclerView rvSubjectList;

    @NonNull
    public final AppCompatTextView tvNoDataLms;

    private FragmentPracticeSubjectBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ProgressBar progressBarLms,
                                           @NonNull RecyclerView rvSubjectList,
                                           @NonNull AppCompatTextView tvNoDataLms) {
        this.rootView = rootView;
        this.progressBarLms = progressBarLms;
        this.rvSubjectList = rvSubjectList;
        this.tvNoDataLms = tvNoDataLms;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Use this overload when there is no container. With a null parent the inflater has nothing to
     * derive the root's LayoutParams from.
     */
    @NonNull
    public static FragmentPracticeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPracticeSubjectBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build LayoutParams from parent
        // but leaves attaching to the lines below. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_practice_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPracticeSubjectBinding bind(@NonNull View rootView) {
        // A single variable reused by each lookup, so every failure message resolves the ID that
        // was searched just before it.
        int id;

        // ProgressBar with ID progress_bar_lms
        id = R.id.progress_bar_lms;
        ProgressBar progressBarLms = rootView.findViewById(id);
        if (progressBarLms == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // RecyclerView with ID rv_subject_list
        id = R.id.rv_subject_list;
        RecyclerView rvSubjectList = rootView.findViewById(id);
        if (rvSubjectList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // TextView with ID tv_no_data_lms
        id = R.id.tv_no_data_lms;
        AppCompatTextView tvNoDataLms = rootView.findViewById(id);
        if (tvNoDataLms == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // Reached only when all three views were found. The cast throws ClassCastException if
        // rootView is not a ConstraintLayout.
        return new FragmentPracticeSubjectBinding((ConstraintLayout) rootView,
                progressBarLms,
                rvSubjectList,
                tvNoDataLms);
    }
}
