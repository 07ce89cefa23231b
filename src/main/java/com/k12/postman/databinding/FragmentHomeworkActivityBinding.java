/*
 * Holds typed references to eighteen child views of the fragment_homework_activity layout plus its
 * ConstraintLayout root. Either inflate overload creates the tree and passes its root to bind.
 * bind looks up the eighteen ids in a fixed order, and the first absent one ends the call with an
 * exception naming that id, so a returned binding has every field filled. The fields are final, so
 * a binding keeps the views found at bind time. Calling bind again on the same root yields a new
 * object that points at the same views.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentHomeworkActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and filled only through the private constructor from bind, so none can be
   * reassigned or be null after bind returns.
   */
  @NonNull
  public final LinearLayout dateHomework;

  @NonNull
  public final TextView homeworkNoDataText;

  @NonNull
  public final RecyclerView homeworkRecycler;

  @NonNull
  public final AppCompatImageView ivFirstIndexHomework;

  @NonNull
  public final AppCompatImageView ivLastIndexHomework;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivNextIndexHomework;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivPreviousIndexHomework;

  /**
   * Guideline is a View subclass, so the guidelines are found and null-checked like the visible
   * widgets; if one is removed from the layout, bind fails.
   */
  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final LinearLayout nextHomework;

  @NonNull
  public final LinearLayout paginationHomework;

  @NonNull
  public final LinearLayout previousHomework;

  @NonNull
  public final ProgressBar progressBarHomework;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final AppCompatTextView tvDateHomework;

  @NonNull
  public final AppCompatTextView tvPageHomework;

  /**
   * Parameter order must match the argument order at the end of bind. Several parameters share the
   * type AppCompatImageView, LinearLayout or Guideline, so swapping two of them would still
   * compile but attach the wrong views to the fields.
   */
  private FragmentHomeworkActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateHomework, @NonNull TextView homeworkNoDataText,
      @NonNull RecyclerView homeworkRecycler, @NonNull AppCompatImageView ivFirstIndexHomework,
      @NonNull AppCompatImageView ivLastIndexHomework, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivNextIndexHomework, @NonNull AppCompatImageView ivPrevious,
      @NonNull AppCompatImageView ivPreviousIndexHomework, @NonNull Guideline leftGuideLine,
      @NonNull LinearLayout nextHomework, @NonNull LinearLayout paginationHomework,
      @NonNull LinearLayout previousHomework, @NonNull ProgressBar progressBarHomework,
      @NonNull Guideline rightGuideLine, @NonNull Guideline topGuideLine,
      @NonNull AppCompatTextView tvDateHomework, @NonNull AppCompatTextView tvPageHomework) {
    this.rootView = rootView;
    this.dateHomework = dateHomework;
    this.homeworkNoDataText = homeworkNoDataText;
    this.homeworkRecycler = homeworkRecycler;
    this.ivFirstIndexHomework = ivFirstIndexHomework;
    this.ivLastIndexHomework = ivLastIndexHomework;
    this.ivNext = ivNext;
    this.ivNextIndexHomework = ivNextIndexHomework;
    this.ivPrevious = ivPrevious;
    this.ivPreviousIndexHomework = ivPreviousIndexHomework;
    this.leftGuideLine = leftGuideLine;
    this.nextHomework = nextHomework;
    this.paginationHomework = paginationHomework;
    this.previousHomework = previousHomework;
    this.progressBarHomework = progressBarHomework;
    this.rightGuideLine = rightGuideLine;
    this.topGuideLine = topGuideLine;
    this.tvDateHomework = tvDateHomework;
    this.tvPageHomework = tvPageHomework;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the returned root is the layout's own view.
    // The parent, if present, only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_homework_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id tracks the lookup in progress. For example, if iv_next is absent, the five lookups before
    // it succeed and id still holds R.id.iv_next at the break, so the message names it;
    // iv_next_index_homework and every id after it are not checked in that call.
    missingId: {
      id = R.id.date_homework;
      // findViewById searches the root and its whole subtree, so each id only has to exist
      // somewhere below rootView.
      LinearLayout dateHomework = rootView.findViewById(id);
      if (dateHomework == null) {
        break missingId;
      }

      id = R.id.homework_no_data_text;
      TextView homeworkNoDataText = rootView.findViewById(id);
      if (homeworkNoDataText == null) {
        break missingId;
      }

      id = R.id.homework_recycler;
      RecyclerView homeworkRecycler = rootView.findViewById(id);
      if (homeworkRecycler == null) {
        break missingId;
      }

      id = R.id.iv_first_index_homework;
      AppCompatImageView ivFirstIndexHomework = rootView.findViewById(id);
      if (ivFirstIndexHomework == null) {
        break missingId;
      }

      id = R.id.iv_last_index_homework;
      AppCompatImageView ivLastIndexHomework = rootView.findViewById(id);
      if (ivLastIndexHomework == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_next_index_homework;
      AppCompatImageView ivNextIndexHomework = rootView.findViewById(id);
      if (ivNextIndexHomework == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      AppCompatImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_previous_index_homework;
      AppCompatImageView ivPreviousIndexHomework = rootView.findViewById(id);
      if (ivPreviousIndexHomework == null) {
        break missingId;
      }

      id = R.id.left_guide_line;
      Guideline leftGuideLine = rootView.findViewById(id);
      if (leftGuideLine == null) {
        break missingId;
      }

      id = R.id.next_homework;
      LinearLayout nextHomework = rootView.findViewById(id);
      if (nextHomework == null) {
        break missingId;
      }

      id = R.id.pagination_homework;
      LinearLayout paginationHomework = rootView.findViewById(id);
      if (paginationHomework == null) {
        break missingId;
      }

      id = R.id.previous_homework;
      LinearLayout previousHomework = rootView.findViewById(id);
      if (previousHomework == null) {
        break missingId;
      }

      id = R.id.progress_bar_homework;
      ProgressBar progressBarHomework = rootView.findViewById(id);
      if (progressBarHomework == null) {
        break missingId;
      }

      id = R.id.right_guide_line;
      Guideline rightGuideLine = rootView.findViewById(id);
      if (rightGuideLine == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = rootView.findViewById(id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_date_homework;
      AppCompatTextView tvDateHomework = rootView.findViewById(id);
      if (tvDateHomework == null) {
        break missingId;
      }

      id = R.id.tv_page_homework;
      AppCompatTextView tvPageHomework = rootView.findViewById(id);
      if (tvPageHomework == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only once all eighteen lookups have passed.
      return new FragmentHomeworkActivityBinding((ConstraintLayout) rootView, dateHomework,
          homeworkNoDataText, homeworkRecycler, ivFirstIndexHomework, ivLastIndexHomework, ivNext,
          ivNextIndexHomework, ivPrevious, ivPreviousIndexHomework, leftGuideLine, nextHomework,
          paginationHomework, previousHomework, progressBarHomework, rightGuideLine, topGuideLine,
          tvDateHomework, tvPageHomework);
    }
    // The failing id is turned into its full resource name and thrown as a NullPointerException,
    // not as a resource or state exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
