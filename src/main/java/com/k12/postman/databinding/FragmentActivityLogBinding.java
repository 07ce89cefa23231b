/*
 * Provides typed handles to the eleven views of the fragment_activity_log layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each child by ID in declaration order and either builds the holder with all of them or
 * throws for the first one that is absent. The class only stores references and sets no listeners
 * or text, so any behaviour for these views lives in code that uses the fields.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentActivityLogBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the incoming view to ConstraintLayout to fill it, and getRoot
     * returns it with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivActivityLog;

    @NonNull
    public final AppCompatImageView ivFirstindex;

    @NonNull
    public final AppCompatImageView ivLastindex;

    @NonNull
    public final AppCompatImageView ivNextindex;

    @NonNull
    public final AppCompatImageView ivPreviousindex;

    @NonNull
    public final LinearLayout llPagination;

    @NonNull
    public final AppCompatTextView noDataTextPosts;

    @NonNull
    public final ProgressBar progressBarPosts;

    @NonNull
    public final RecyclerView rvPosts;

    @NonNull
    public final AppCompatTextView tvActivityLog;

    @NonNull
    public final AppCompatTextView tvPage;

    /**
     * Takes all eleven views already resolved by bind. Because it is private, no caller can build
     * a holder with null views.
     */
    private FragmentActivityLogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivActivityLog, @NonNull AppCompatImageView ivFirstindex,
            @NonNull AppCompatImageView ivLastindex, @NonNull AppCompatImageView ivNextindex,
            @NonNull AppCompatImageView ivPreviousindex, @NonNull LinearLayout llPagination,
            @NonNull AppCompatTextView noDataTextPosts, @NonNull ProgressBar progressBarPosts,
            @NonNull RecyclerView rvPosts, @NonNull AppCompatTextView tvActivityLog,
            @NonNull AppCompatTextView tvPage) {
        this.rootView = rootView;
        this.ivActivityLog = ivActivityLog;
        this.ivFirstindex = ivFirstindex;
        this.ivLastindex = ivLastindex;
        this.ivNextindex = ivNextindex;
        this.ivPreviousindex = ivPreviousindex;
        this.llPagination = llPagination;
        this.noDataTextPosts = noDataTextPosts;
        this.progressBarPosts = progressBarPosts;
        this.rvPosts = rvPosts;
        this.tvActivityLog = tvActivityLog;
        this.tvPage = tvPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivityLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the ConstraintLayout root itself; with true
        // it would return parent, and bind would look up and cast the wrong view. Attaching
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_activity_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityLogBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the ID, then searches the root and its descendants. Assigning the
        // result to a typed local casts it, so a view of the wrong class fails with
        // ClassCastException rather than reaching the null check.
        missingId: {
            id = R.id.iv_activity_log;
            AppCompatImageView ivActivityLog = rootView.findViewById(id);
            if (ivActivityLog == null) {
                break missingId;
            }

            id = R.id.iv_firstindex;
            AppCompatImageView ivFirstindex = rootView.findViewById(id);
            if (ivFirstindex == null) {
                break missingId;
            }

            id = R.id.iv_lastindex;
            AppCompatImageView ivLastindex = rootView.findViewById(id);
            if (ivLastindex == null) {
                break missingId;
            }

            id = R.id.iv_nextindex;
            AppCompatImageView ivNextindex = rootView.findViewById(id);
            if (ivNextindex == null) {
                break missingId;
            }

            id = R.id.iv_previousindex;
            AppCompatImageView ivPreviousindex = rootView.findViewById(id);
            if (ivPreviousindex == null) {
                break missingId;
            }

            id = R.id.ll_pagination;
            LinearLayout llPagination = rootView.findViewById(id);
            if (llPagination == null) {
                break missingId;
            }

            id = R.id.no_data_text_posts;
            AppCompatTextView noDataTextPosts = rootView.findViewById(id);
            if (noDataTextPosts == null) {
                break missingId;
            }

            id = R.id.progress_bar_posts;
            ProgressBar progressBarPosts = rootView.findViewById(id);
            if (progressBarPosts == null) {
                break missingId;
            }

            id = R.id.rv_posts;
            RecyclerView rvPosts = rootView.findViewById(id);
            if (rvPosts == null) {
                break missingId;
            }

            id = R.id.tv_activity_log;
            AppCompatTextView tvActivityLog = rootView.findViewById(id);
            if (tvActivityLog == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means all eleven IDs resolved.
            id = R.id.tv_page;
            AppCompatTextView tvPage = rootView.findViewById(id);
            if (tvPage == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Several arguments share
            // the AppCompatImageView type, so a swap would still compile.
            return new FragmentActivityLogBinding((ConstraintLayout) rootView, ivActivityLog,
                    ivFirstindex, ivLastindex, ivNextindex, ivPreviousindex, llPagination,
                    noDataTextPosts, progressBarPosts, rvPosts, tvActivityLog, tvPage);
        }
        // Example: a layout lacking rv_posts and tv_page passes the first eight lookups and breaks
        // at rv_posts, so the message names only rv_posts.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
