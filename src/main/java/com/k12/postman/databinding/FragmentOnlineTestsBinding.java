/*
 * Holds typed references to the views of the fragment_online_tests layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated view to bind. Both paths end in bind, which finds every
 * required child by ID and hands them to the private constructor. If a child is missing, bind
 * stops at the first missing one and throws a NullPointerException naming that ID, so a binding is
 * never built with a null field. The layout's ScrollView root is exposed through getRoot.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class FragmentOnlineTestsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the passed view, so the layout's
   * top-level element must be a ScrollView or the cast throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and set once in the constructor. Because bind rejects any
   * missing view, each holds a non-null view for the life of the binding.
   */
  @NonNull
  public final MaterialCardView cardViewTestDetails;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutSelectDetails;

  @NonNull
  public final AppCompatTextView noSubjectItems;

  @NonNull
  public final ProgressBar progressBarTest;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final AppCompatSpinner spinnerSelectChapter;

  @NonNull
  public final AppCompatSpinner spinnerSelectLevel;

  @NonNull
  public final AppCompatSpinner spinnerSelectSubject;

  @NonNull
  public final AppCompatTextView tvRecentBody;

  @NonNull
  public final AppCompatTextView tvRecentMarks;

  @NonNull
  public final AppCompatTextView tvRecentMarksTitle;

  @NonNull
  public final AppCompatTextView tvRecentTime;

  @NonNull
  public final AppCompatTextView tvRecentTitle;

  @NonNull
  public final AppCompatTextView tvSelectItem;

  @NonNull
  public final AppCompatTextView tvTotalSubjectsBody;

  @NonNull
  public final AppCompatTextView tvTotalSubjectsTitle;

  @NonNull
  public final AppCompatTextView tvTotalTestBody;

  @NonNull
  public final AppCompatTextView tvTotalTestTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private FragmentOnlineTestsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardViewTestDetails, @NonNull EditText etSearch,
      @NonNull AppCompatImageView ivSelect, @NonNull ConstraintLayout layoutSelectDetails,
      @NonNull AppCompatTextView noSubjectItems, @NonNull ProgressBar progressBarTest,
      @NonNull RecyclerView rvSubjects, @NonNull AppCompatSpinner spinnerSelectChapter,
      @NonNull AppCompatSpinner spinnerSelectLevel, @NonNull AppCompatSpinner spinnerSelectSubject,
      @NonNull AppCompatTextView tvRecentBody, @NonNull AppCompatTextView tvRecentMarks,
      @NonNull AppCompatTextView tvRecentMarksTitle, @NonNull AppCompatTextView tvRecentTime,
      @NonNull AppCompatTextView tvRecentTitle, @NonNull AppCompatTextView tvSelectItem,
      @NonNull AppCompatTextView tvTotalSubjectsBody,
      @NonNull AppCompatTextView tvTotalSubjectsTitle, @NonNull AppCompatTextView tvTotalTestBody,
      @NonNull AppCompatTextView tvTotalTestTitle) {
    this.rootView = rootView;
    this.cardViewTestDetails = cardViewTestDetails;
    this.etSearch = etSearch;
    this.ivSelect = ivSelect;
    this.layoutSelectDetails = layoutSelectDetails;
    this.noSubjectItems = noSubjectItems;
    this.progressBarTest = progressBarTest;
    this.rvSubjects = rvSubjects;
    this.spinnerSelectChapter = spinnerSelectChapter;
    this.spinnerSelectLevel = spinnerSelectLevel;
    this.spinnerSelectSubject = spinnerSelectSubject;
    this.tvRecentBody = tvRecentBody;
    this.tvRecentMarks = tvRecentMarks;
    this.tvRecentMarksTitle = tvRecentMarksTitle;
    this.tvRecentTime = tvRecentTime;
    this.tvRecentTitle = tvRecentTitle;
    this.tvSelectItem = tvSelectItem;
    this.tvTotalSubjectsBody = tvTotalSubjectsBody;
    this.tvTotalSubjectsTitle = tvTotalSubjectsTitle;
    this.tvTotalTestBody = tvTotalTestBody;
    this.tvTotalTestTitle = tvTotalTestTitle;
  }

  /**
   * Returns the same ScrollView on each call; this is the view a fragment hands back when its view
   * is created, or that is added to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root are not resolved against
   * any container, and the root is left detached for the caller to place.
   */
  @NonNull
  public static FragmentOnlineTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the view is then
   * added to it directly.
   */
  @NonNull
  public static FragmentOnlineTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. Inflating with attach enabled would return the parent rather
    // than the new root, and bind would then search the wrong view. parent is still passed so the
    // root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.fragment_online_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs. Lookups run in the order written, so
   * if several views are missing, the earliest one in that order is reported.
   */
  @NonNull
  public static FragmentOnlineTestsBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the ID that failed.
    missingId: {
      id = R.id.card_view_test_details;
      // findViewById searches rootView and its descendants. Because the result is assigned to a
      // typed local, a view of another type under this ID causes a ClassCastException here rather
      // than a null.
      MaterialCardView cardViewTestDetails = rootView.findViewById(id);
      if (cardViewTestDetails == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_select_details;
      ConstraintLayout layoutSelectDetails = rootView.findViewById(id);
      if (layoutSelectDetails == null) {
        break missingId;
      }

      id = R.id.no_subject_items;
      AppCompatTextView noSubjectItems = rootView.findViewById(id);
      if (noSubjectItems == null) {
        break missingId;
      }

      id = R.id.progress_bar_test;
      ProgressBar progressBarTest = rootView.findViewById(id);
      if (progressBarTest == null) {
        break missingId;
      }

      id = R.id.rv_subjects;
      RecyclerView rvSubjects = rootView.findViewById(id);
      if (rvSubjects == null) {
        break missingId;
      }

      id = R.id.spinner_select_chapter;
      AppCompatSpinner spinnerSelectChapter = rootView.findViewById(id);
      if (spinnerSelectChapter == null) {
        break missingId;
      }

      id = R.id.spinner_select_level;
      AppCompatSpinner spinnerSelectLevel = rootView.findViewById(id);
      if (spinnerSelectLevel == null) {
        break missingId;
      }

      id = R.id.spinner_select_subject;
      AppCompatSpinner spinnerSelectSubject = rootView.findViewById(id);
      if (spinnerSelectSubject == null) {
        break missingId;
      }

      id = R.id.tv_recent_body;
      AppCompatTextView tvRecentBody = rootView.findViewById(id);
      if (tvRecentBody == null) {
        break missingId;
      }

      id = R.id.tv_recent_marks;
      AppCompatTextView tvRecentMarks = rootView.findViewById(id);
      if (tvRecentMarks == null) {
        break missingId;
      }

      id = R.id.tv_recent_marks_title;
      AppCompatTextView tvRecentMarksTitle = rootView.findViewById(id);
      if (tvRecentMarksTitle == null) {
        break missingId;
      }

      id = R.id.tv_recent_time;
      AppCompatTextView tvRecentTime = rootView.findViewById(id);
      if (tvRecentTime == null) {
        break missingId;
      }

      id = R.id.tv_recent_title;
      AppCompatTextView tvRecentTitle = rootView.findViewById(id);
      if (tvRecentTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_item;
      AppCompatTextView tvSelectItem = rootView.findViewById(id);
      if (tvSelectItem == null) {
        break missingId;
      }

      id = R.id.tv_total_subjects_body;
      AppCompatTextView tvTotalSubjectsBody = rootView.findViewById(id);
      if (tvTotalSubjectsBody == null) {
        break missingId;
      }

      id = R.id.tv_total_subjects_title;
      AppCompatTextView tvTotalSubjectsTitle = rootView.findViewById(id);
      if (tvTotalSubjectsTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_test_body;
      AppCompatTextView tvTotalTestBody = rootView.findViewById(id);
      if (tvTotalTestBody == null) {
        break missingId;
      }

      id = R.id.tv_total_test_title;
      AppCompatTextView tvTotalTestTitle = rootView.findViewById(id);
      if (tvTotalTestTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the ScrollView cast is made only at this
      // point, after the child checks.
      return new FragmentOnlineTestsBinding((ScrollView) rootView, cardViewTestDetails, etSearch,
          ivSelect, layoutSelectDetails, noSubjectItems, progressBarTest, rvSubjects,
          spinnerSelectChapter, spinnerSelectLevel, spinnerSelectSubject, tvRecentBody, tvRecentMarks,
          tvRecentMarksTitle, tvRecentTime, tvRecentTitle, tvSelectItem, tvTotalSubjectsBody,
          tvTotalSubjectsTitle, tvTotalTestBody, tvTotalTestTitle);
    }
    // getResourceName turns the numeric ID into its full name, for example one ending in
    // id/et_search, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
