/*
 * Collects the views of the my-diary layout under a ConstraintLayout root: date navigation frames,
 * a date label, a loading indicator, the list, two empty-state texts, a Group and two Guidelines.
 * inflate produces the view tree and bind fills the holder. bind checks every child in a fixed
 * order and reports the first absent ID with a NullPointerException. The holder's fields are final
 * and are set once by the private constructor.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentMyDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final FrameLayout dateFrame;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ContentLoadingProgressBar diaryProgressBar;

  @NonNull
  public final FrameLayout frameLastDate;

  @NonNull
  public final FrameLayout frameNextDate;

  /**
   * Group and the two Guidelines are ConstraintLayout helper objects rather than visible content,
   * yet bind still requires them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Private; only bind calls it, after all twelve child lookups have returned views.
   */
  private FragmentMyDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull FrameLayout dateFrame,
      @NonNull TextView dateText, @NonNull ContentLoadingProgressBar diaryProgressBar,
      @NonNull FrameLayout frameLastDate, @NonNull FrameLayout frameNextDate, @NonNull Group group,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoData,
      @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.dateFrame = dateFrame;
    this.dateText = dateText;
    this.diaryProgressBar = diaryProgressBar;
    this.frameLastDate = frameLastDate;
    this.frameNextDate = frameNextDate;
    this.group = group;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. Attaching is done separately below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDiaryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it on the failing view. With
    // date_text missing, for example, constraintLayout1 and date_frame are found, the break
    // happens at date_text, and that name ends up in the message.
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

      // Typed as ContentLoadingProgressBar; a plain ProgressBar under this ID would pass the null
      // check but fail the implicit cast with ClassCastException.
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

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Casting the root comes last, so a root of the wrong type shows up as ClassCastException
      // only after every child was found.
      return new FragmentMyDiaryBinding((ConstraintLayout) rootView, constraintLayout1, dateFrame,
          dateText, diaryProgressBar, frameLastDate, frameNextDate, group, guidelineEnd,
          guidelineStart, recyclerView, tvNoData, tvSelectDate);
    }
    // Only reachable by a break, so getResourceName always gets an ID that names a real resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
