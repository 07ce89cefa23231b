/*
 * Holds typed references to the certificate item's child views (four images, a RelativeLayout, a
 * progress bar, two text views and a plain View) plus the root card. Both inflate overloads end in
 * bind. bind resolves each child by ID in a fixed order and passes the full set to the private
 * constructor, so no field is null on a built instance. The first missing child stops the chain,
 * and bind throws a NullPointerException naming it.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterCertificateBinding implements ViewBinding {

    /**
     * Refers to the same CardView as layoutQuizItem; bind assigns both from the view it was given.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivCardLeft;
    @NonNull
    public final AppCompatImageView ivCardRight;
    @NonNull
    public final AppCompatImageView ivCertificate;
    @NonNull
    public final AppCompatImageView ivPreview;
    @NonNull
    public final RelativeLayout layoutQuizDetail;
    @NonNull
    public final CardView layoutQuizItem;
    @NonNull
    public final ProgressBar progressBarFileItem;
    @NonNull
    public final AppCompatTextView tvQuizDate;
    @NonNull
    public final AppCompatTextView tvQuizSubjectName;
    /**
     * Typed only as View, so callers get no widget-specific methods on it, and whatever view type
     * the layout declares under view_quiz is accepted.
     */
    @NonNull
    public final View viewQuiz;

    private AdapterCertificateBinding(@NonNull CardView rootView,
                                      @NonNull AppCompatImageView ivCardLeft,
                                      @NonNull AppCompatImageView ivCardRight,
                                      @NonNull AppCompatImageView ivCertificate,
                                      @NonNull AppCompatImageView ivPreview,
                                      @NonNull RelativeLayout layoutQuizDetail,
                                      @NonNull CardView layoutQuizItem,
                                      @NonNull ProgressBar progressBarFileItem,
                                      @NonNull AppCompatTextView tvQuizDate,
                                      @NonNull AppCompatTextView tvQuizSubjectName,
                                      @NonNull View viewQuiz) {
        this.rootView = rootView;
        this.ivCardLeft = ivCardLeft;
        this.ivCardRight = ivCardRight;
        this.ivCertificate = ivCertificate;
        this.ivPreview = ivPreview;
        this.layoutQuizDetail = layoutQuizDetail;
        this.layoutQuizItem = layoutQuizItem;
        this.progressBarFileItem = progressBarFileItem;
        this.tvQuizDate = tvQuizDate;
        this.tvQuizSubjectName = tvQuizSubjectName;
        this.viewQuiz = viewQuiz;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCertificateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // With attachToRoot false the inflater returns the card itself, which bind casts. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.adapter_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCertificateBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and each assigns id first, so on failure id names the first
        // missing child. For example, if iv_preview is absent, the three images before it were
        // found, the rest are never looked up, and the message names iv_preview.
        int id = R.id.iv_card_left;
        AppCompatImageView ivCardLeft = rootView.findViewById(id);
        if (ivCardLeft != null) {
            id = R.id.iv_card_right;
            AppCompatImageView ivCardRight = rootView.findViewById(id);
            if (ivCardRight != null) {
                id = R.id.iv_certificate;
                AppCompatImageView ivCertificate = rootView.findViewById(id);
                if (ivCertificate != null) {
                    id = R.id.iv_preview;
                    AppCompatImageView ivPreview = rootView.findViewById(id);
                    if (ivPreview != null) {
                        id = R.id.layout_quiz_detail;
                        RelativeLayout layoutQuizDetail = rootView.findViewById(id);
                        if (layoutQuizDetail != null) {
                            // The root is reused as the quiz item rather than looked up. A root
                            // that is not a CardView throws ClassCastException at this point,
                            // after five successful lookups.
                            CardView layoutQuizItem = (CardView) rootView;
                            id = R.id.progress_bar_file_item;
                            ProgressBar progressBarFileItem = rootView.findViewById(id);
                            if (progressBarFileItem != null) {
                                id = R.id.tv_quiz_date;
                                AppCompatTextView tvQuizDate = rootView.findViewById(id);
                                if (tvQuizDate != null) {
                                    id = R.id.tv_quiz_subject_name;
                                    AppCompatTextView tvQuizSubjectName = rootView.findViewById(id);
                                    if (tvQuizSubjectName != null) {
                                        id = R.id.view_quiz;
                                        View viewQuiz = rootView.findViewById(id);
                                        if (viewQuiz != null) {
                                            // The root is cast again for the rootView field; this
                                            // is the same object as layoutQuizItem.
                                            return new AdapterCertificateBinding((CardView) rootView,
                                                    ivCardLeft, ivCardRight, ivCertificate, ivPreview,
                                                    layoutQuizDetail, layoutQuizItem, progressBarFileItem,
                                                    tvQuizDate, tvQuizSubjectName, viewQuiz);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup. getResourceName converts the integer in id to its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
