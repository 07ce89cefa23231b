/*
 * Inflates or wraps the holder_previous_grade layout and exposes its required children as typed,
 * non-null fields. Both inflate overloads end in bind, which looks up each child by id under the
 * root. bind also serves a root that was inflated elsewhere. The root must be a MaterialCardView
 * and also serves as cvGradeBook. A missing child aborts with an exception that names the absent
 * id, and no partly filled binding is returned.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class HolderPreviousGradeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView btnViewPDF;

  /**
   * Bound to the root view itself rather than found by id, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final MaterialCardView cvGradeBook;

  @NonNull
  public final AppCompatImageView ivPreviousGradeBook;

  @NonNull
  public final ProgressBar pbPreviousGradeBook;

  @NonNull
  public final AppCompatTextView tvPreviousGradeName;

  @NonNull
  public final View viewPreviousGradeBook;

  private HolderPreviousGradeBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView btnViewPDF, @NonNull MaterialCardView cvGradeBook,
      @NonNull AppCompatImageView ivPreviousGradeBook, @NonNull ProgressBar pbPreviousGradeBook,
      @NonNull AppCompatTextView tvPreviousGradeName, @NonNull View viewPreviousGradeBook) {
    this.rootView = rootView;
    this.btnViewPDF = btnViewPDF;
    this.cvGradeBook = cvGradeBook;
    this.ivPreviousGradeBook = ivPreviousGradeBook;
    this.pbPreviousGradeBook = pbPreviousGradeBook;
    this.tvPreviousGradeName = tvPreviousGradeName;
    this.viewPreviousGradeBook = viewPreviousGradeBook;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static HolderPreviousGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPreviousGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root. With true the inflater
    // would return the parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.holder_previous_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPreviousGradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnViewPDF;
      AppCompatTextView btnViewPDF = rootView.findViewById(id);
      if (btnViewPDF == null) {
        break missingId;
      }

      // The cast runs only after btnViewPDF is found. A root of the wrong type that has that child
      // fails here with ClassCastException rather than with the missing-view error.
      MaterialCardView cvGradeBook = (MaterialCardView) rootView;

      id = R.id.ivPreviousGradeBook;
      AppCompatImageView ivPreviousGradeBook = rootView.findViewById(id);
      if (ivPreviousGradeBook == null) {
        break missingId;
      }

      id = R.id.pbPreviousGradeBook;
      ProgressBar pbPreviousGradeBook = rootView.findViewById(id);
      if (pbPreviousGradeBook == null) {
        break missingId;
      }

      id = R.id.tvPreviousGradeName;
      AppCompatTextView tvPreviousGradeName = rootView.findViewById(id);
      if (tvPreviousGradeName == null) {
        break missingId;
      }

      id = R.id.viewPreviousGradeBook;
      View viewPreviousGradeBook = rootView.findViewById(id);
      if (viewPreviousGradeBook == null) {
        break missingId;
      }

      return new HolderPreviousGradeBinding((MaterialCardView) rootView, btnViewPDF, cvGradeBook,
          ivPreviousGradeBook, pbPreviousGradeBook, tvPreviousGradeName, viewPreviousGradeBook);
    }
    // Reached only through a break, so id names the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
