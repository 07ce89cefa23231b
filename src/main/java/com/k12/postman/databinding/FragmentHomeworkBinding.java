/*
 * Holds typed references to the views of the fragment_homework_layout family's fragment_homework
 * layout: seventeen children found by id, plus parentLayout, which is the ConstraintLayout root
 * itself. The inflate overloads create the tree and pass its root to bind. bind looks up each id
 * in order and throws, naming the first one not found; otherwise it returns a binding built
 * through the private constructor. getRoot and parentLayout give back the same object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by looking up the id constraintLayout, unlike parentLayout, which takes the root
   * directly without a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout dateFrame;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout frameLastDate;

  @NonNull
  public final FrameLayout frameNextDate;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar hwProgressBar;

  @NonNull
  public final AppCompatImageView ivFirstindex;

  @NonNull
  public final AppCompatImageView ivLastindex;

  @NonNull
  public final AppCompatImageView ivNextindex;

  @NonNull
  public final AppCompatImageView ivPreviousindex;

  @NonNull
  public final LinearLayout llPagination;

  @NonNull
  public final AppCompatTextView noDataDiaryText;

  /**
   * Holds the same object as rootView, so changes made through parentLayout and through getRoot
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvHomeworkList;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Arguments are matched by position. Many parameters share a type, such as FrameLayout,
   * Guideline or AppCompatImageView, so a reordering here or in bind would compile and bind the
   * wrong views.
   */
  private FragmentHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout dateFrame,
      @NonNull TextView dateText, @NonNull FrameLayout frameLastDate,
      @NonNull FrameLayout frameNextDate, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ProgressBar hwProgressBar,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageView ivLastindex,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull LinearLayout llPagination, @NonNull AppCompatTextView noDataDiaryText,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView rvHomeworkList,
      @NonNull AppCompatTextView tvPage, @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dateFrame = dateFrame;
    this.dateText = dateText;
    this.frameLastDate = frameLastDate;
    this.frameNextDate = frameNextDate;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.hwProgressBar = hwProgressBar;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llPagination = llPagination;
    this.noDataDiaryText = noDataDiaryText;
    this.parentLayout = parentLayout;
    this.rvHomeworkList = rvHomeworkList;
    this.tvPage = tvPage;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; the parent, if any,
    // only shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_homework, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Because id is reassigned before every lookup, a break leaves it on the failing view. For
    // example, if hw_progress_bar is absent, the seven lookups before it succeed, id equals
    // R.id.hw_progress_bar, and later ids are never checked.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date_frame;
      FrameLayout dateFrame = rootView.findViewById(id);
      if (dateFrame == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.frame_last_date;
      FrameLayout frameLastDate = rootView.findViewById(id);
      if (frameLastDate == null) {
        break missingId;
      }

      id = R.id.frame_next_date;
      FrameLayout frameNextDate = rootView.findViewById(id);
      if (frameNextDate == null) {
        break missingId;
      }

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

      id = R.id.hw_progress_bar;
      ProgressBar hwProgressBar = rootView.findViewById(id);
      if (hwProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_firstindex;
      AppCompatImageView ivFirstindex = rootView.findViewById(id);
      if (ivFirstindex == null) {
        break missingId;
      }

      id = R.id.iv_lastindex;
      AppCompatImageView ivLastindex = rootView.findViewById(id);
      if (ivLastindex == null) {
        break missingId;
      }

      id = R.id.iv_nextindex;
      AppCompatImageView ivNextindex = rootView.findViewById(id);
      if (ivNextindex == null) {
        break missingId;
      }

      id = R.id.iv_previousindex;
      AppCompatImageView ivPreviousindex = rootView.findViewById(id);
      if (ivPreviousindex == null) {
        break missingId;
      }

      id = R.id.ll_pagination;
      LinearLayout llPagination = rootView.findViewById(id);
      if (llPagination == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      AppCompatTextView noDataDiaryText = rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is used, so there is no null check and id
      // keeps R.id.noDataDiaryText. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the last three lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_homework_list;
      RecyclerView rvHomeworkList = rootView.findViewById(id);
      if (rvHomeworkList == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // This cast repeats the one made for parentLayout, so it cannot fail at this point.
      return new FragmentHomeworkBinding((ConstraintLayout) rootView, constraintLayout, dateFrame,
          dateText, frameLastDate, frameNextDate, guidelineEnd, guidelineStart, hwProgressBar,
          ivFirstindex, ivLastindex, ivNextindex, ivPreviousindex, llPagination, noDataDiaryText,
          parentLayout, rvHomeworkList, tvPage, tvSelectDate);
    }
    // Reports the failing id by its full resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
