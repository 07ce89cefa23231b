/*
 * Gives typed access to the views of the fragment_my_diary_subject_details layout, whose root must
 * be a ConstraintLayout. Inflation through either inflate overload ends in bind, which can also be
 * used on an existing tree. bind checks seventeen child IDs one after another and stops at the
 * first that finds nothing, naming it in a NullPointerException. A successful bind stores the root
 * and all seventeen children in final fields, which are never reassigned afterwards.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class FragmentMyDiarySubjectDetailsBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnUploadHomework;

    @NonNull
    public final Button btnViewHomework;

    @NonNull
    public final MaterialCardView cardSubjectDateUploadwork;

    @NonNull
    public final ConstraintLayout constraintSubjectDateUploadWork;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    /**
     * Declared and checked as a RecyclerView, so the layout must put a RecyclerView or a subclass
     * under layout_verify_server_image.
     */
    @NonNull
    public final RecyclerView layoutVerifyServerImage;

    @NonNull
    public final TextView tvClassworkTitle;

    @NonNull
    public final TextView tvClassworkVal;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHomeworkTitle;

    @NonNull
    public final TextView tvHomeworkVal;

    @NonNull
    public final TextView tvMediaTitle;

    @NonNull
    public final TextView tvSubject;

    /**
     * Typed only as View, so just the base View API is available through this field; the same
     * holds for viewHomework and viewMedia.
     */
    @NonNull
    public final View viewClasswork;

    @NonNull
    public final View viewHomework;

    @NonNull
    public final View viewMedia;

    /**
     * Private; it is called only from bind after every argument has been found non-null, so each
     * public field is set exactly once to a non-null view.
     */
    private FragmentMyDiarySubjectDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnUploadHomework, @NonNull Button btnViewHomework,
            @NonNull MaterialCardView cardSubjectDateUploadwork,
            @NonNull ConstraintLayout constraintSubjectDateUploadWork,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull RecyclerView layoutVerifyServerImage, @NonNull TextView tvClassworkTitle,
            @NonNull TextView tvClassworkVal, @NonNull TextView tvDate,
            @NonNull TextView tvHomeworkTitle, @NonNull TextView tvHomeworkVal,
            @NonNull TextView tvMediaTitle, @NonNull TextView tvSubject, @NonNull View viewClasswork,
            @NonNull View viewHomework, @NonNull View viewMedia) {
        this.rootView = rootView;
        this.btnUploadHomework = btnUploadHomework;
        this.btnViewHomework = btnViewHomework;
        this.cardSubjectDateUploadwork = cardSubjectDateUploadwork;
        this.constraintSubjectDateUploadWork = constraintSubjectDateUploadWork;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.layoutVerifyServerImage = layoutVerifyServerImage;
        this.tvClassworkTitle = tvClassworkTitle;
        this.tvClassworkVal = tvClassworkVal;
        this.tvDate = tvDate;
        this.tvHomeworkTitle = tvHomeworkTitle;
        this.tvHomeworkVal = tvHomeworkVal;
        this.tvMediaTitle = tvMediaTitle;
        this.tvSubject = tvSubject;
        this.viewClasswork = viewClasswork;
        this.viewHomework = viewHomework;
        this.viewMedia = viewMedia;
    }

    /**
     * The top of the inflated tree; every public field is this view or one of its descendants,
     * since bind searches only from here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent and no attaching, so the root's layout_
     * attributes are not turned into LayoutParams.
     */
    @NonNull
    public static FragmentMyDiarySubjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDiarySubjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the inflater build LayoutParams
        // from the root's layout_ attributes and still return the layout's own root. Attaching, if
        // asked for, is done separately below.
        View root = inflater.inflate(R.layout.fragment_my_diary_subject_details, parent, false);
        // With attachToParent true the parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyDiarySubjectDetailsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        // The lookups follow the order of the fields, and id is set just before each one, so a
        // break leaves it on the first missing view. For example, with tv_date absent the first
        // nine lookups pass and id holds R.id.tv_date.
        missingId: {
            id = R.id.btn_upload_homework;
            Button btnUploadHomework = rootView.findViewById(id);
            if (btnUploadHomework == null) {
                break missingId;
            }

            id = R.id.btn_view_homework;
            Button btnViewHomework = rootView.findViewById(id);
            if (btnViewHomework == null) {
                break missingId;
            }

            id = R.id.card_subject_date_uploadwork;
            MaterialCardView cardSubjectDateUploadwork = rootView.findViewById(id);
            if (cardSubjectDateUploadwork == null) {
                break missingId;
            }

            id = R.id.constraint_subject_date_uploadWork;
            ConstraintLayout constraintSubjectDateUploadWork = rootView.findViewById(id);
            if (constraintSubjectDateUploadWork == null) {
                break missingId;
            }

            // R.id.guidelineEnd is the same constant the homework binding looks up, but
            // findViewById only searches this root's tree, so the shared ID does not cross between
            // layouts.
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = rootView.findViewById(id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = rootView.findViewById(id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.layout_verify_server_image;
            RecyclerView layoutVerifyServerImage = rootView.findViewById(id);
            if (layoutVerifyServerImage == null) {
                break missingId;
            }

            id = R.id.tv_classwork_title;
            TextView tvClassworkTitle = rootView.findViewById(id);
            if (tvClassworkTitle == null) {
                break missingId;
            }

            id = R.id.tv_classwork_val;
            TextView tvClassworkVal = rootView.findViewById(id);
            if (tvClassworkVal == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_homework_title;
            TextView tvHomeworkTitle = rootView.findViewById(id);
            if (tvHomeworkTitle == null) {
                break missingId;
            }

            id = R.id.tv_homework_val;
            TextView tvHomeworkVal = rootView.findViewById(id);
            if (tvHomeworkVal == null) {
                break missingId;
            }

            id = R.id.tv_media_title;
            TextView tvMediaTitle = rootView.findViewById(id);
            if (tvMediaTitle == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = rootView.findViewById(id);
            if (tvSubject == null) {
                break missingId;
            }

            id = R.id.view_classwork;
            View viewClasswork = rootView.findViewById(id);
            if (viewClasswork == null) {
                break missingId;
            }

            id = R.id.view_homework;
            View viewHomework = rootView.findViewById(id);
            if (viewHomework == null) {
                break missingId;
            }

            id = R.id.view_media;
            View viewMedia = rootView.findViewById(id);
            if (viewMedia == null) {
                break missingId;
            }

            // Reached only after all seventeen views were found; the root cast throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new FragmentMyDiarySubjectDetailsBinding((ConstraintLayout) rootView,
                    btnUploadHomework, btnViewHomework, cardSubjectDateUploadwork,
                    constraintSubjectDateUploadWork, guidelineEnd, guidelineStart,
                    layoutVerifyServerImage, tvClassworkTitle, tvClassworkVal, tvDate,
                    tvHomeworkTitle, tvHomeworkVal, tvMediaTitle, tvSubject, viewClasswork,
                    viewHomework, viewMedia);
        }
        // The ID left in id is turned into its full resource name, such as package:id/view_media,
        // so the exception message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
