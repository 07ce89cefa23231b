/*
 * Wraps the fragment_know_your_portal layout, exposing its two guidelines, back button, two
 * progress bars, list and text view as final fields. Either inflate overload inflates the layout
 * and delegates to bind, which resolves every view by ID beneath the given root and fails fast if
 * any is missing. The private constructor only stores what bind found, so each field is non-null
 * for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentKnowYourPortalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbGradePagination;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvKnowYourPortal;

  @NonNull
  public final AppCompatTextView tvNoDataText;

  /**
   * Stores the looked-up views unchanged; it is private so a binding can only be built after bind
   * has verified that every view exists.
   */
  private FragmentKnowYourPortalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbGradePagination,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvKnowYourPortal,
      @NonNull AppCompatTextView tvNoDataText) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBack = ivBack;
    this.pbGradePagination = pbGradePagination;
    this.progressBar = progressBar;
    this.rvKnowYourPortal = rvKnowYourPortal;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from XML are not turned into
   * LayoutParams; the caller must attach the root and supply params itself.
   */
  @NonNull
  public static FragmentKnowYourPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowYourPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching, addView does it afterwards so the
    // returned view is the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_know_your_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowYourPortalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Checks run in field order, so if both guideline_left and iv_back were absent, the error
    // would name guideline_left, the first one tried.
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbGradePagination;
      ProgressBar pbGradePagination = rootView.findViewById(id);
      if (pbGradePagination == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so the RecyclerView may sit at any
      // depth in the layout.
      id = R.id.rv_know_your_portal;
      RecyclerView rvKnowYourPortal = rootView.findViewById(id);
      if (rvKnowYourPortal == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      AppCompatTextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      return new FragmentKnowYourPortalBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, ivBack, pbGradePagination, progressBar, rvKnowYourPortal, tvNoDataText);
    }
    // Reached only through a break; the thrown NullPointerException carries the full resource name
    // of the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
