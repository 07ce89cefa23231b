/*
 * Gives typed access to the views of layout content_daily_diary under a ConstraintLayout root. The
 * views are two RecyclerViews, a ContentLoadingProgressBar, date-related frames and a text, a
 * NestedScrollView, nested layouts and a no-data text. inflate creates the tree and passes it to
 * bind. bind looks up eleven IDs in sequence and builds the binding only if all are present.
 * Because every field is final and checked before construction, a maintainer who adds a view to
 * the layout needs a matching field, constructor argument and lookup step here.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentDailyDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final FrameLayout dateFrame;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView diaryListView;

  @NonNull
  public final ContentLoadingProgressBar diaryProgressBar;

  @NonNull
  public final FrameLayout frameLastDate;

  @NonNull
  public final FrameLayout frameNextDate;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final RecyclerView messagingListView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView noDataDiaryText;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ContentDailyDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull FrameLayout dateFrame,
      @NonNull TextView dateText, @NonNull RecyclerView diaryListView,
      @NonNull ContentLoadingProgressBar diaryProgressBar, @NonNull FrameLayout frameLastDate,
      @NonNull FrameLayout frameNextDate, @NonNull LinearLayout linearLayoutContent,
      @NonNull RecyclerView messagingListView, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView noDataDiaryText) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.dateFrame = dateFrame;
    this.dateText = dateText;
    this.diaryListView = diaryListView;
    this.diaryProgressBar = diaryProgressBar;
    this.frameLastDate = frameLastDate;
    this.frameNextDate = frameNextDate;
    this.linearLayoutContent = linearLayoutContent;
    this.messagingListView = messagingListView;
    this.nestedScroll = nestedScroll;
    this.noDataDiaryText = noDataDiaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDailyDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDailyDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent, when given, only supplies
    // layout params. attachToParent true requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.content_daily_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDailyDiaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break carries the ID of the failed view to the error
    // path. The first absent view in this order is the one reported; for example, with date_text
    // and noDataDiaryText both missing, only date_text is named.
    missingId: {
      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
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

      id = R.id.diary_list_view;
      RecyclerView diaryListView = rootView.findViewById(id);
      if (diaryListView == null) {
        break missingId;
      }

      // findViewById infers its type from this assignment. A view with this ID of another class
      // throws ClassCastException here instead of returning null.
      id = R.id.diaryProgressBar;
      ContentLoadingProgressBar diaryProgressBar = rootView.findViewById(id);
      if (diaryProgressBar == null) {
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

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = rootView.findViewById(id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.messaging_list_view;
      RecyclerView messagingListView = rootView.findViewById(id);
      if (messagingListView == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      TextView noDataDiaryText = rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      // The root cast needs the passed view to be a ConstraintLayout; constraintLayout1 is a
      // separate child found by ID, not the root.
      return new ContentDailyDiaryBinding((ConstraintLayout) rootView, constraintLayout1, dateFrame,
          dateText, diaryListView, diaryProgressBar, frameLastDate, frameNextDate,
          linearLayoutContent, messagingListView, nestedScroll, noDataDiaryText);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
