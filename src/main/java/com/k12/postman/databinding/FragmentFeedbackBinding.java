/*
 * Binds the feedback list layout, a SwipeRefreshLayout root wrapping an add-feedback card, two
 * guidelines, a pagination progress bar, a main progress bar, the feedback list and an empty-state
 * text. bind walks the six looked-up children in order, takes the refresh field from the root
 * itself, then checks the empty-state text last. A holder is returned only when all are present;
 * otherwise a NullPointerException names the first ID that was absent. The inflate overloads just
 * produce the root view and pass it to bind.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; getRoot and that field both expose the layout's root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Typed as MaterialCardView, so whatever carries btnAddFeedback must be a card view or subclass
   * for the field to be usable.
   */
  @NonNull
  public final MaterialCardView btnAddFeedback;

  /**
   * Guidelines are ConstraintLayout helpers; they are still required views, so removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * pbFeedbackPagination and progressBar are two separate ProgressBar views; they are told apart
   * only by their IDs.
   */
  @NonNull
  public final ProgressBar pbFeedbackPagination;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoFeedback;

  private FragmentFeedbackBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialCardView btnAddFeedback, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ProgressBar pbFeedbackPagination,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvFeedback,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvNoFeedback) {
    this.rootView = rootView;
    this.btnAddFeedback = btnAddFeedback;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.pbFeedbackPagination = pbFeedbackPagination;
    this.progressBar = progressBar;
    this.rvFeedback = rvFeedback;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoFeedback = tvNoFeedback;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root gets the parent's layout parameters without being
    // added yet; addView then attaches it, and a null parent is valid only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // findViewById searches all descendants of the root, so the guidelines can sit inside a nested
    // ConstraintLayout and still be found.
    missingId: {
      id = R.id.btnAddFeedback;
      MaterialCardView btnAddFeedback = rootView.findViewById(id);
      if (btnAddFeedback == null) {
        break missingId;
      }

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

      // Looked up before progressBar, so when both progress bars are missing the message names
      // pbFeedbackPagination.
      id = R.id.pbFeedbackPagination;
      ProgressBar pbFeedbackPagination = rootView.findViewById(id);
      if (pbFeedbackPagination == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvFeedback;
      RecyclerView rvFeedback = rootView.findViewById(id);
      if (rvFeedback == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID, so it never reaches the missing-view path; a root
      // of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // tv_no_feedback is checked after the refresh view is taken, so it is the last of the seven
      // lookups that can fail.
      id = R.id.tv_no_feedback;
      AppCompatTextView tvNoFeedback = rootView.findViewById(id);
      if (tvNoFeedback == null) {
        break missingId;
      }

      // Nine arguments in constructor order; the root appears twice, as rootView and as
      // swipeRefreshLayout.
      return new FragmentFeedbackBinding((SwipeRefreshLayout) rootView, btnAddFeedback,
          guidelineLeft, guidelineRight, pbFeedbackPagination, progressBar, rvFeedback,
          swipeRefreshLayout, tvNoFeedback);
    }
    // The resource name resolves the integer in id back to its package:type/entry form, making the
    // error name the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
