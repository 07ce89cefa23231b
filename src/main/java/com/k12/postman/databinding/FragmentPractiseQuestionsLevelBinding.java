/*
 * Binds the eleven child views of fragment_practise_questions_level to final fields of one object
 * rooted at a ConstraintLayout. A caller either inflates the layout, which then goes through bind,
 * or calls bind on a view tree it already has. bind searches for each ID in turn and refuses to
 * build the object when any child is missing, throwing the NullPointerException produced by
 * missingId for the first gap found.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * ViewBinding for fragment_practise_questions_level.xml.
 * Root: ConstraintLayout.
 */
public final class FragmentPractiseQuestionsLevelBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned unchanged by getRoot. It is the same view every child field
     * was found under.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatButton     btnBack;
    @NonNull public final LinearLayout        headerLayout;
    @NonNull public final AppCompatImageView  ivSelect;
    @NonNull public final LinearLayout        layoutTestHeader;
    @NonNull public final AppCompatTextView   noSubjectItems;
    @NonNull public final ProgressBar         progressBarLevel;
    @NonNull public final RecyclerView        rvLevels;
    @NonNull public final AppCompatTextView   tvSelectSubject;
    @NonNull public final AppCompatTextView   tvSubTitleName;
    @NonNull public final AppCompatTextView   tvTitleName;
    @NonNull public final AppCompatTextView   tvTotalNumberOfSubjects;

    /**
     * Private, so instances come only from bind. There, every argument has already passed a null
     * check.
     */
    private FragmentPractiseQuestionsLevelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnBack,
            @NonNull LinearLayout headerLayout,
            @NonNull AppCompatImageView ivSelect,
            @NonNull LinearLayout layoutTestHeader,
            @NonNull AppCompatTextView noSubjectItems,
            @NonNull ProgressBar progressBarLevel,
            @NonNull RecyclerView rvLevels,
            @NonNull AppCompatTextView tvSelectSubject,
            @NonNull AppCompatTextView tvSubTitleName,
            @NonNull AppCompatTextView tvTitleName,
            @NonNull AppCompatTextView tvTotalNumberOfSubjects) {
        this.rootView               = rootView;
        this.btnBack                = btnBack;
        this.headerLayout           = headerLayout;
        this.ivSelect               = ivSelect;
        this.layoutTestHeader       = layoutTestHeader;
        this.noSubjectItems         = noSubjectItems;
        this.progressBarLevel       = progressBarLevel;
        this.rvLevels               = rvLevels;
        this.tvSelectSubject        = tvSelectSubject;
        this.tvSubTitleName         = tvSubTitleName;
        this.tvTitleName            = tvTitleName;
        this.tvTotalNumberOfSubjects = tvTotalNumberOfSubjects;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). The root is neither measured against nor added
     * to any parent.
     */
    @NonNull
    public static FragmentPractiseQuestionsLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPractiseQuestionsLevelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach the view, but it still receives parent so it can
        // create matching LayoutParams. Attaching is done explicitly below, and it fails with a
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(
                R.layout.fragment_practise_questions_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPractiseQuestionsLevelBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so a failure reports the ID of the view that was just
        // searched for.
        int id;

        // Order matters only for error reporting: when several views are absent, the first one in
        // this sequence is the one named. For example, a missing btnBack hides a missing rvLevels.
        id = R.id.btnBack;
        AppCompatButton btnBack = rootView.findViewById(id);
        if (btnBack == null) throw missingId(rootView, id);

        id = R.id.header_layout;
        LinearLayout headerLayout = rootView.findViewById(id);
        if (headerLayout == null) throw missingId(rootView, id);

        id = R.id.iv_select;
        AppCompatImageView ivSelect = rootView.findViewById(id);
        if (ivSelect == null) throw missingId(rootView, id);

        id = R.id.layout_test_header;
        LinearLayout layoutTestHeader = rootView.findViewById(id);
        if (layoutTestHeader == null) throw missingId(rootView, id);

        id = R.id.no_subject_items;
        AppCompatTextView noSubjectItems = rootView.findViewById(id);
        if (noSubjectItems == null) throw missingId(rootView, id);

        id = R.id.progress_bar_level;
        ProgressBar progressBarLevel = rootView.findViewById(id);
        if (progressBarLevel == null) throw missingId(rootView, id);

        // Constant names follow the layout's android:id values as written, camelCase here and
        // snake_case elsewhere. Renaming an id in the layout without updating the constant makes
        // this lookup return null.
        id = R.id.rvLevels;
        RecyclerView rvLevels = rootView.findViewById(id);
        if (rvLevels == null) throw missingId(rootView, id);

        id = R.id.tv_select_subject;
        AppCompatTextView tvSelectSubject = rootView.findViewById(id);
        if (tvSelectSubject == null) throw missingId(rootView, id);

        id = R.id.tv_sub_title_name;
        AppCompatTextView tvSubTitleName = rootView.findViewById(id);
        if (tvSubTitleName == null) throw missingId(rootView, id);

        id = R.id.tvTitleName;
        AppCompatTextView tvTitleName = rootView.findViewById(id);
        if (tvTitleName == null) throw missingId(rootView, id);

        id = R.id.tv_total_number_of_subjects;
        AppCompatTextView tvTotalNumberOfSubjects = rootView.findViewById(id);
        if (tvTotalNumberOfSubjects == null) throw missingId(rootView, id);

        // Only reached after every lookup returned a view. The cast throws ClassCastException for
        // a root of any other class.
        return new FragmentPractiseQuestionsLevelBinding(
                (ConstraintLayout) rootView,
                btnBack, headerLayout, ivSelect, layoutTestHeader,
                noSubjectItems, progressBarLevel, rvLevels,
                tvSelectSubject, tvSubTitleName, tvTitleName,
                tvTotalNumberOfSubjects);
    }

    /**
     * Builds the exception for bind to throw, which lets each null check stay on one line. The
     * message contains the full resource name of the ID, in package:type/name form, not the bare
     * integer.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }
}
