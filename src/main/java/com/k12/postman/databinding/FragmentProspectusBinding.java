/*
 * Collects the views of the prospectus layout into typed fields. bind fills them once, either from
 * a tree that inflate creates from R.layout.fragment_prospectus or from one the caller supplies.
 * bind looks up each child by id and fails on the first missing one, so the private constructor
 * only ever receives non-null views.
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

public final class FragmentProspectusBinding implements ViewBinding {
  /**
   * Top of the tree. Unlike the child fields it is not looked up; bind casts the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two guidelines are required like the visible views, so a layout without them fails in bind
   * even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivBackProspectus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProspectus;

  @NonNull
  public final AppCompatTextView tvNoProspectus;

  private FragmentProspectusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivBackProspectus, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvProspectus, @NonNull AppCompatTextView tvNoProspectus) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBackProspectus = ivBackProspectus;
    this.progressBar = progressBar;
    this.rvProspectus = rvProspectus;
    this.tvNoProspectus = tvNoProspectus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProspectusBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProspectusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that the inflater returns the new view and not the parent.
    // Attaching happens on the next lines, and needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_prospectus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProspectusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Six lookups in fixed order, and the first null ends the block with id set to that view. For
    // example, if iv_back_prospectus is missing, progressBar and the later views are never
    // queried.
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_back_prospectus;
      AppCompatImageView ivBackProspectus = (AppCompatImageView) rootView.findViewById(id);
      if (ivBackProspectus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_prospectus;
      RecyclerView rvProspectus = (RecyclerView) rootView.findViewById(id);
      if (rvProspectus == null) {
        break missingId;
      }

      id = R.id.tvNoProspectus;
      AppCompatTextView tvNoProspectus = (AppCompatTextView) rootView.findViewById(id);
      if (tvNoProspectus == null) {
        break missingId;
      }

      // All six children are found before this cast runs. If the given view is not a
      // ConstraintLayout, the cast then throws ClassCastException.
      return new FragmentProspectusBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, ivBackProspectus, progressBar, rvProspectus, tvNoProspectus);
    }
    // Turns the stored id into its resource name, so the message names the missing view instead of
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
