/*
 * Binds the certificate view layout. Its scrolling root holds the certificate image with its
 * progress bar, download, exit, previous and next icons, and a quiz detail block with subject
 * name, date and a plain view. inflate produces the tree and bind resolves ten children in order
 * into final fields. Construction is private, so every instance comes from bind with all fields
 * non-null; a missing child aborts with a NullPointerException naming its id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentCertificateViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivCertificate;

  /**
   * ivCertificate is an AppCompatImageView while the other icons are plain ImageView; findViewById
   * infers each target type, so the layout must declare compatible classes or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivExitPreview;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ConstraintLayout layoutQuizDetail;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final TextView tvQuizDate;

  @NonNull
  public final TextView tvQuizSubjectName;

  /**
   * Typed as plain View, so any view class under R.id.view_quiz is accepted.
   */
  @NonNull
  public final View viewQuiz;

  private FragmentCertificateViewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivCertificate, @NonNull ImageView ivDownload,
      @NonNull ImageView ivExitPreview, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull ConstraintLayout layoutQuizDetail, @NonNull ProgressBar progressBarImage,
      @NonNull TextView tvQuizDate, @NonNull TextView tvQuizSubjectName, @NonNull View viewQuiz) {
    this.rootView = rootView;
    this.ivCertificate = ivCertificate;
    this.ivDownload = ivDownload;
    this.ivExitPreview = ivExitPreview;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutQuizDetail = layoutQuizDetail;
    this.progressBarImage = progressBarImage;
    this.tvQuizDate = tvQuizDate;
    this.tvQuizSubjectName = tvQuizSubjectName;
    this.viewQuiz = viewQuiz;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; with false here the inflater only reads layout params from it, and
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_certificate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    // A break leaves id at the failed lookup; for example, with iv_next absent, id is
    // R.id.iv_next, and iv_previous through view_quiz are never looked up.
    missingId: {
      id = R.id.iv_certificate;
      AppCompatImageView ivCertificate = rootView.findViewById(id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_exit_preview;
      ImageView ivExitPreview = rootView.findViewById(id);
      if (ivExitPreview == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.layout_quiz_detail;
      ConstraintLayout layoutQuizDetail = rootView.findViewById(id);
      if (layoutQuizDetail == null) {
        break missingId;
      }

      id = R.id.progress_bar_image;
      ProgressBar progressBarImage = rootView.findViewById(id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.tv_quiz_date;
      TextView tvQuizDate = rootView.findViewById(id);
      if (tvQuizDate == null) {
        break missingId;
      }

      id = R.id.tv_quiz_subject_name;
      TextView tvQuizSubjectName = rootView.findViewById(id);
      if (tvQuizSubjectName == null) {
        break missingId;
      }

      id = R.id.view_quiz;
      View viewQuiz = rootView.findViewById(id);
      if (viewQuiz == null) {
        break missingId;
      }

      // The root must be a ScrollView; the cast throws ClassCastException only after all ten
      // children have been found.
      return new FragmentCertificateViewBinding((ScrollView) rootView, ivCertificate, ivDownload,
          ivExitPreview, ivNext, ivPrevious, layoutQuizDetail, progressBarImage, tvQuizDate,
          tvQuizSubjectName, viewQuiz);
    }
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
