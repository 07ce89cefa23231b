/*
 * Gives typed, non-null access to ten views of the content_homework layout, whose root is a
 * ConstraintLayout, including a RecyclerView, two date frames, a NestedScrollView, a no-data text
 * and a progress bar. inflate creates the tree from the layout and delegates to bind. bind finds
 * each view by id in a fixed sequence and either builds the binding or throws naming the first
 * absent id. Fields are final and assigned once in the private constructor, so the references stay
 * fixed for the binding's life.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final FrameLayout dateFrame;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout frameLastDate;

  @NonNull
  public final FrameLayout frameNextDate;

  @NonNull
  public final RecyclerView homeWorkRecycleView;

  @NonNull
  public final RelativeLayout linearLayoutContent;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView noDataDiaryText;

  @NonNull
  public final ProgressBar simpleProgressBar;

  /**
   * Only bind calls this, passing views it has already checked for null, in the same order as the
   * fields.
   */
  private ContentHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull FrameLayout dateFrame,
      @NonNull TextView dateText, @NonNull FrameLayout frameLastDate,
      @NonNull FrameLayout frameNextDate, @NonNull RecyclerView homeWorkRecycleView,
      @NonNull RelativeLayout linearLayoutContent, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView noDataDiaryText, @NonNull ProgressBar simpleProgressBar) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.dateFrame = dateFrame;
    this.dateText = dateText;
    this.frameLastDate = frameLastDate;
    this.frameNextDate = frameNextDate;
    this.homeWorkRecycleView = homeWorkRecycleView;
    this.linearLayoutContent = linearLayoutContent;
    this.nestedScroll = nestedScroll;
    this.noDataDiaryText = noDataDiaryText;
    this.simpleProgressBar = simpleProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the attachToParent flag is applied afterwards through
    // addView, and setting it to true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeworkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code below,
    // while id keeps the value of the last id that was tried.
    missingId: {
      // findViewById also matches rootView itself, so this lookup succeeds either on a descendant
      // or on the root if the root carries this id.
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

      id = R.id.homeWork_recycleView;
      RecyclerView homeWorkRecycleView = rootView.findViewById(id);
      if (homeWorkRecycleView == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      RelativeLayout linearLayoutContent = rootView.findViewById(id);
      if (linearLayoutContent == null) {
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

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = rootView.findViewById(id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ContentHomeworkBinding((ConstraintLayout) rootView, constraintLayout1, dateFrame,
          dateText, frameLastDate, frameNextDate, homeWorkRecycleView, linearLayoutContent,
          nestedScroll, noDataDiaryText, simpleProgressBar);
    }
    // For example, if the first nine views are found and simpleProgressBar is not, id is
    // R.id.simpleProgressBar, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
