/*
 * Holds typed references to the views of the fragment_guest_student_info layout, with a
 * ConstraintLayout as root. Both inflate methods lead to bind, which looks up each required view
 * by id and builds the binding only when all exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot.
 */
public final class FragmentGuestStudentInfoBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout; the root's own views are exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar guestProgressBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ConstraintLayout layoutGuestStudent;

    /**
     * Typed as NestedScrollView, so the view with id nsv_content must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final TextView tvGuestEmailId;

    @NonNull
    public final TextView tvGuestEmailIdTitle;

    @NonNull
    public final TextView tvGuestFirstName;

    @NonNull
    public final TextView tvGuestGrade;

    @NonNull
    public final TextView tvGuestGradeTitle;

    @NonNull
    public final TextView tvGuestNameTitle;

    @NonNull
    public final TextView tvGuestSecondName;

    @NonNull
    public final TextView tvGuestSecondNameTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so only bind creates instances, and it passes a non-null view for every argument.
     */
    private FragmentGuestStudentInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar guestProgressBar, @NonNull AppCompatImageView ivBack,
            @NonNull ConstraintLayout layoutGuestStudent, @NonNull NestedScrollView nsvContent,
            @NonNull TextView tvGuestEmailId, @NonNull TextView tvGuestEmailIdTitle,
            @NonNull TextView tvGuestFirstName, @NonNull TextView tvGuestGrade,
            @NonNull TextView tvGuestGradeTitle, @NonNull TextView tvGuestNameTitle,
            @NonNull TextView tvGuestSecondName, @NonNull TextView tvGuestSecondNameTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.guestProgressBar = guestProgressBar;
        this.ivBack = ivBack;
        this.layoutGuestStudent = layoutGuestStudent;
        this.nsvContent = nsvContent;
        this.tvGuestEmailId = tvGuestEmailId;
        this.tvGuestEmailIdTitle = tvGuestEmailIdTitle;
        this.tvGuestFirstName = tvGuestFirstName;
        this.tvGuestGrade = tvGuestGrade;
        this.tvGuestGradeTitle = tvGuestGradeTitle;
        this.tvGuestNameTitle = tvGuestNameTitle;
        this.tvGuestSecondName = tvGuestSecondName;
        this.tvGuestSecondNameTitle = tvGuestSecondNameTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuestStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are ignored until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuestStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the return value as the inflated root, while a non-null parent still
        // supplies layout parameters. Attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_guest_student_info, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuestStudentInfoBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the id of the failed lookup survives the break.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first view that is absent. Setting id
            // first makes the error message name that view.
            id = R.id.guest_progress_bar;
            ProgressBar guestProgressBar = rootView.findViewById(id);
            if (guestProgressBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_guest_student;
            ConstraintLayout layoutGuestStudent = rootView.findViewById(id);
            if (layoutGuestStudent == null) {
                break missingId;
            }

            id = R.id.nsv_content;
            NestedScrollView nsvContent = rootView.findViewById(id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.tv_guest_email_id;
            TextView tvGuestEmailId = rootView.findViewById(id);
            if (tvGuestEmailId == null) {
                break missingId;
            }

            id = R.id.tv_guest_email_id_title;
            TextView tvGuestEmailIdTitle = rootView.findViewById(id);
            if (tvGuestEmailIdTitle == null) {
                break missingId;
            }

            id = R.id.tv_guest_first_name;
            TextView tvGuestFirstName = rootView.findViewById(id);
            if (tvGuestFirstName == null) {
                break missingId;
            }

            id = R.id.tv_guest_grade;
            TextView tvGuestGrade = rootView.findViewById(id);
            if (tvGuestGrade == null) {
                break missingId;
            }

            id = R.id.tv_guest_grade_title;
            TextView tvGuestGradeTitle = rootView.findViewById(id);
            if (tvGuestGradeTitle == null) {
                break missingId;
            }

            id = R.id.tv_guest_name_title;
            TextView tvGuestNameTitle = rootView.findViewById(id);
            if (tvGuestNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_guest_second_name;
            TextView tvGuestSecondName = rootView.findViewById(id);
            if (tvGuestSecondName == null) {
                break missingId;
            }

            id = R.id.tv_guest_second_name_title;
            TextView tvGuestSecondNameTitle = rootView.findViewById(id);
            if (tvGuestSecondNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new FragmentGuestStudentInfoBinding((ConstraintLayout) rootView, guestProgressBar,
                    ivBack, layoutGuestStudent, nsvContent, tvGuestEmailId, tvGuestEmailIdTitle,
                    tvGuestFirstName, tvGuestGrade, tvGuestGradeTitle, tvGuestNameTitle,
                    tvGuestSecondName, tvGuestSecondNameTitle, tvTitle);
        }
        // Example: if tv_guest_grade is the first id not found, the message ends with that
        // resource's name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
