/*
 * Binds the content_cirriculum_page layout on a RelativeLayout root and exposes nine children as
 * typed final fields: a CardView, a LinearLayout, a ProgressBar, a RecyclerView, an
 * AppCompatSpinner and four text views. All entry points end in bind, which resolves the nine IDs
 * in a fixed order. A single absent ID aborts the whole binding with a NullPointerException naming
 * it, so callers get either every view or none.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentCirriculumPageBinding implements ViewBinding {
  /**
   * Unlike the other roots in this package, which are ConstraintLayout or CardView, this one is a
   * RelativeLayout; getRoot returns this exact type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewSpinner;

  @NonNull
  public final LinearLayout curriculumLinear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as AppCompatSpinner, so a view at this ID that is not an AppCompatSpinner makes the
   * typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView tvChooseSubject;

  /**
   * tvNoBooks is an AppCompatTextView while the other three text fields are plain TextViews; the
   * lookup accepts only that type for this ID.
   */
  @NonNull
  public final AppCompatTextView tvNoBooks;

  @NonNull
  public final TextView tvNoCurriculum;

  @NonNull
  public final TextView tvPaymentNotDone;

  private ContentCirriculumPageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewSpinner, @NonNull LinearLayout curriculumLinear,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatSpinner spinner, @NonNull TextView tvChooseSubject,
      @NonNull AppCompatTextView tvNoBooks, @NonNull TextView tvNoCurriculum,
      @NonNull TextView tvPaymentNotDone) {
    this.rootView = rootView;
    this.cardViewSpinner = cardViewSpinner;
    this.curriculumLinear = curriculumLinear;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.spinner = spinner;
    this.tvChooseSubject = tvChooseSubject;
    this.tvNoBooks = tvNoBooks;
    this.tvNoCurriculum = tvNoCurriculum;
    this.tvPaymentNotDone = tvPaymentNotDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCirriculumPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCirriculumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is done separately, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_cirriculum_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCirriculumPageBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first missing view; e.g. with card_view_spinner and curriculumLinear
    // present but progressBar absent, id is R.id.progressBar and the remaining six IDs are never
    // searched.
    missingId: {
      id = R.id.card_view_spinner;
      CardView cardViewSpinner = rootView.findViewById(id);
      if (cardViewSpinner == null) {
        break missingId;
      }

      id = R.id.curriculumLinear;
      LinearLayout curriculumLinear = rootView.findViewById(id);
      if (curriculumLinear == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_choose_subject;
      TextView tvChooseSubject = rootView.findViewById(id);
      if (tvChooseSubject == null) {
        break missingId;
      }

      id = R.id.tv_no_books;
      AppCompatTextView tvNoBooks = rootView.findViewById(id);
      if (tvNoBooks == null) {
        break missingId;
      }

      id = R.id.tv_noCurriculum;
      TextView tvNoCurriculum = rootView.findViewById(id);
      if (tvNoCurriculum == null) {
        break missingId;
      }

      id = R.id.tv_payment_not_done;
      TextView tvPaymentNotDone = rootView.findViewById(id);
      if (tvPaymentNotDone == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ContentCirriculumPageBinding((RelativeLayout) rootView, cardViewSpinner,
          curriculumLinear, progressBar, recyclerview, spinner, tvChooseSubject, tvNoBooks,
          tvNoCurriculum, tvPaymentNotDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
