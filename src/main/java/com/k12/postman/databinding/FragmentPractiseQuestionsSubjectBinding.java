/*
 * Exposes the twelve child views of fragment_practise_questions_subject through one object whose
 * root is a ConstraintLayout. These include a progress bar, a RecyclerView and two count text
 * views. inflate produces the view tree and passes it to bind. bind finds each child by ID in a
 * fixed order and aborts on the first that is absent, so a constructed instance always has every
 * field filled. This layout carries one child more than the chapter and level screens: the
 * tv_total_number_of_test text view.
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
 * ViewBinding for fragment_practise_questions_subject.xml.
 * Root: ConstraintLayout.
 */
public final class FragmentPractiseQuestionsSubjectBinding implements ViewBinding {

    /**
     * The tree bind was called on, cast to ConstraintLayout. getRoot returns it so the caller can
     * add it to the screen.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatButton     btnBack;
    @NonNull public final LinearLayout        headerLayout;
    @NonNull public final AppCompatImageView  ivSelect;
    @NonNull public final LinearLayout        layoutTestHeader;
    @NonNull public final AppCompatTextView   noSubjectItems;
    @NonNull public final ProgressBar         progressBarTest;
    @NonNull public final RecyclerView        rvSubjects;
    @NonNull public final AppCompatTextView   tvSelectSubject;
    @NonNull public final AppCompatTextView   tvSubTitleName;
    @NonNull public final AppCompatTextView   tvTitleName;
    @NonNull public final AppCompatTextView   tvTotalNumberOfSubjects;
    @NonNull public final AppCompatTextView   tvTotalNumberOfTest;

    /**
     * Private, so bind is the only way to create an instance. bind passes twelve child views that
     * have each already been checked against null.
     */
    private FragmentPractiseQuestionsSubjectBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnBack,
            @NonNull LinearLayout headerLayout,
            @NonNull AppCompatImageView ivSelect,
            @NonNull LinearLayout layoutTestHeader,
            @NonNull AppCompatTextView noSubjectItems,
            @NonNull ProgressBar progressBarTest,
            @NonNull RecyclerView rvSubjects,
            @NonNull AppCompatTextView tvSelectSubject,
            @NonNull AppCompatTextView tvSubTitleName,
            @NonNull AppCompatTextView tvTitleName,
            @NonNull AppCompatTextView tvTotalNumberOfSubjects,
            @NonNull AppCompatTextView tvTotalNumberOfTest) {
        this.rootView              = rootView;
        this.btnBack               = btnBack;
        this.headerLayout          = headerLayout;
        this.ivSelect              = ivSelect;
        this.layoutTestHeader      = layoutTestHeader;
        this.noSubjectItems        = noSubjectItems;
        this.progressBarTest       = progressBarTest;
        this.rvSubjects            = rvSubjects;
        this.tvSelectSubject       = tvSelectSubject;
        this.tvSubTitleName        = tvSubTitleName;
        this.tvTitleName           = tvTitleName;
        this.tvTotalNumberOfSubjects = tvTotalNumberOfSubjects;
        this.tvTotalNumberOfTest   = tvTotalNumberOfTest;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container. No parent LayoutParams are created and nothing is attached.
     */
    @NonNull
    public static FragmentPractiseQuestionsSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPractiseQuestionsSubjectBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false in this call, and a true attachToParent is handled by addView
        // afterwards. Because of this, bind always runs on the layout's own root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(
                R.layout.fragment_practise_questions_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPractiseQuestionsSubjectBinding bind(@NonNull View rootView) {
        // One variable shared by all twelve lookups, so the exception built after a failed search
        // names exactly that ID.
        int id;

        // Each lookup is followed immediately by its null check, so bind stops at the first absent
        // view. For example, if both progress_bar_test and tv_total_number_of_test are missing,
        // the message names progress_bar_test.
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

        id = R.id.progress_bar_test;
        ProgressBar progressBarTest = rootView.findViewById(id);
        if (progressBarTest == null) throw missingId(rootView, id);

        // The ID constants must match the android:id values in the layout exactly. Some are
        // camelCase, as here, and others are snake_case. A mismatch yields null and ends bind with
        // a NullPointerException.
        id = R.id.rvSubjects;
        RecyclerView rvSubjects = rootView.findViewById(id);
        if (rvSubjects == null) throw missingId(rootView, id);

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

        // Last lookup in the sequence. A missing tv_total_number_of_test is reported only if every
        // earlier view was found.
        id = R.id.tv_total_number_of_test;
        AppCompatTextView tvTotalNumberOfTest = rootView.findViewById(id);
        if (tvTotalNumberOfTest == null) throw missingId(rootView, id);

        // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
        // the inflated root is not a ConstraintLayout.
        return new FragmentPractiseQuestionsSubjectBinding(
                (ConstraintLayout) rootView,
                btnBack, headerLayout, ivSelect, layoutTestHeader,
                noSubjectItems, progressBarTest, rvSubjects,
                tvSelectSubject, tvSubTitleName, tvTitleName,
                tvTotalNumberOfSubjects, tvTotalNumberOfTest);
    }

    /**
     * Creates the exception for bind to throw instead of throwing it itself, so each call site is
     * visibly a throw. getResourceName puts the readable package:type/name of the ID into the
     * message.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }
}
