/*
 * Gives typed access to the eleven child views of fragment_practise_questions_chapter, which sit
 * under a ConstraintLayout root. inflate creates the view tree and passes it to bind. bind
 * resolves every ID in a fixed order and stops at the first absent one by throwing the exception
 * that missingId builds, so no instance ever holds a missing view. Callers take the tree from
 * getRoot and the children from the public fields, which never change after construction.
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
 * ViewBinding for fragment_practise_questions_chapter.xml.
 * Root: ConstraintLayout.
 */
public final class FragmentPractiseQuestionsChapterBinding implements ViewBinding {

    /**
     * The view handed to bind, kept so getRoot can return it. Typed as ConstraintLayout because
     * bind casts to that class.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatButton     btnBack;
    @NonNull public final LinearLayout        headerLayout;
    @NonNull public final AppCompatImageView  ivSelect;
    @NonNull public final LinearLayout        layoutTestHeader;
    @NonNull public final AppCompatTextView   noSubjectItems;
    @NonNull public final ProgressBar         progressBarChapter;
    @NonNull public final RecyclerView        rvChapters;
    @NonNull public final AppCompatTextView   tvSelectSubject;
    @NonNull public final AppCompatTextView   tvSubTitleName;
    @NonNull public final AppCompatTextView   tvTitleName;
    @NonNull public final AppCompatTextView   tvTotalNumberOfSubjects;

    /**
     * Private, so bind is the only way to get an instance. bind has already checked every argument
     * against null before it calls this constructor.
     */
    private FragmentPractiseQuestionsChapterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnBack,
            @NonNull LinearLayout headerLayout,
            @NonNull AppCompatImageView ivSelect,
            @NonNull LinearLayout layoutTestHeader,
            @NonNull AppCompatTextView noSubjectItems,
            @NonNull ProgressBar progressBarChapter,
            @NonNull RecyclerView rvChapters,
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
        this.progressBarChapter     = progressBarChapter;
        this.rvChapters             = rvChapters;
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
     * Calls the three-argument overload with no parent and no attaching, so the root gets no
     * LayoutParams from a container.
     */
    @NonNull
    public static FragmentPractiseQuestionsChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPractiseQuestionsChapterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false here. Attaching happens afterwards through addView,
        // so bind receives the same root whether or not it was attached. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(
                R.layout.fragment_practise_questions_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPractiseQuestionsChapterBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so that the call to missingId reports the lookup
        // that failed.
        int id;

        // Lookups run top to bottom and the first null ends bind. For example, if both
        // header_layout and rvChapters are absent from the layout, only header_layout appears in
        // the message.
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

        id = R.id.progress_bar_chapter;
        ProgressBar progressBarChapter = rootView.findViewById(id);
        if (progressBarChapter == null) throw missingId(rootView, id);

        // The ID constants mix styles such as rvChapters and tv_select_subject. Each one must
        // match the android:id in the layout exactly, or findViewById returns null here and bind
        // throws.
        id = R.id.rvChapters;
        RecyclerView rvChapters = rootView.findViewById(id);
        if (rvChapters == null) throw missingId(rootView, id);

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

        // Runs only when all eleven lookups have succeeded. The cast fails with ClassCastException
        // if the layout's root is not a ConstraintLayout.
        return new FragmentPractiseQuestionsChapterBinding(
                (ConstraintLayout) rootView,
                btnBack, headerLayout, ivSelect, layoutTestHeader,
                noSubjectItems, progressBarChapter, rvChapters,
                tvSelectSubject, tvSubTitleName, tvTitleName,
                tvTotalNumberOfSubjects);
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads throw missingId(...)
     * and the compiler treats that branch as ending. getResourceName turns the integer ID into its
     * package:type/name form for the message.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }
}
