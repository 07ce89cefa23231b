/*
 * Binds the eight child views of fragment_previous_grade_book, under a RelativeLayout root, to
 * final fields of one object. Among them are a RecyclerView, two separate progress bars and
 * several text views. inflate builds the tree and passes it to bind. bind looks up each ID in
 * order and throws the NullPointerException made by missingId at the first absent one, so an
 * instance exists only when all eight children were found.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * ViewBinding for fragment_previous_grade_book.xml.
 * Root: RelativeLayout.
 */
public final class FragmentPreviousGradeBookBinding implements ViewBinding {

    /**
     * Root of the bound tree, typed as RelativeLayout because bind casts to that class. getRoot
     * returns it.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final AppCompatImageView ivBack;
    /**
     * Declared and looked up as AppCompatTextView, so the view with ID iv_filter in the layout
     * must be of that type.
     */
    @NonNull public final AppCompatTextView  ivFilter;
    @NonNull public final ImageView          ivFilterApply;
    @NonNull public final ProgressBar        pbGradeBook;
    @NonNull public final ProgressBar        pbGradePagination;
    @NonNull public final RecyclerView       rvGradeBook;
    @NonNull public final AppCompatTextView  tvGradeNoRecord;
    @NonNull public final AppCompatTextView  tvTitle;

    /**
     * Private, so instances come only from bind, after each argument has passed its null check.
     */
    private FragmentPreviousGradeBookBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView ivFilter,
            @NonNull ImageView ivFilterApply,
            @NonNull ProgressBar pbGradeBook,
            @NonNull ProgressBar pbGradePagination,
            @NonNull RecyclerView rvGradeBook,
            @NonNull AppCompatTextView tvGradeNoRecord,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView         = rootView;
        this.ivBack           = ivBack;
        this.ivFilter         = ivFilter;
        this.ivFilterApply    = ivFilterApply;
        this.pbGradeBook      = pbGradeBook;
        this.pbGradePagination = pbGradePagination;
        this.rvGradeBook      = rvGradeBook;
        this.tvGradeNoRecord  = tvGradeNoRecord;
        this.tvTitle          = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to calling the three-argument overload with a null parent and false, so the root
     * is left unattached and gets no parent LayoutParams.
     */
    @NonNull
    public static FragmentPreviousGradeBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviousGradeBookBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can produce LayoutParams, and attaching is left to
        // addView below. That call requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_previous_grade_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviousGradeBookBinding bind(@NonNull View rootView) {
        // Updated before each search, so missingId always reports the ID whose lookup just failed.
        int id;

        // Views are resolved in a fixed sequence, and the first null stops bind. If ivBack and
        // tvTitle were both absent, only ivBack would be named.
        id = R.id.ivBack;
        AppCompatImageView ivBack = rootView.findViewById(id);
        if (ivBack == null) throw missingId(rootView, id);

        id = R.id.iv_filter;
        AppCompatTextView ivFilter = rootView.findViewById(id);
        if (ivFilter == null) throw missingId(rootView, id);

        id = R.id.ivFilterApply;
        ImageView ivFilterApply = rootView.findViewById(id);
        if (ivFilterApply == null) throw missingId(rootView, id);

        id = R.id.pbGradeBook;
        ProgressBar pbGradeBook = rootView.findViewById(id);
        if (pbGradeBook == null) throw missingId(rootView, id);

        id = R.id.pbGradePagination;
        ProgressBar pbGradePagination = rootView.findViewById(id);
        if (pbGradePagination == null) throw missingId(rootView, id);

        id = R.id.rvGradeBook;
        RecyclerView rvGradeBook = rootView.findViewById(id);
        if (rvGradeBook == null) throw missingId(rootView, id);

        id = R.id.tvGradeNoRecord;
        AppCompatTextView tvGradeNoRecord = rootView.findViewById(id);
        if (tvGradeNoRecord == null) throw missingId(rootView, id);

        id = R.id.tvTitle;
        AppCompatTextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) throw missingId(rootView, id);

        // Runs only after all eight views were found. The cast throws ClassCastException if the
        // root is not a RelativeLayout.
        return new FragmentPreviousGradeBookBinding(
                (RelativeLayout) rootView,
                ivBack, ivFilter, ivFilterApply,
                pbGradeBook, pbGradePagination, rvGradeBook,
                tvGradeNoRecord, tvTitle);
    }

    /**
     * Returns the exception for bind to throw, keeping every null check to one line.
     * getResourceName supplies the readable package:type/name of the ID for the message.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }
}
