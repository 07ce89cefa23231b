/*
 * Binds the feedback list item card layout, rooted in a MaterialCardView, to nine typed children:
 * an image view, two LinearLayoutCompat containers, a RecyclerView and five AppCompatTextViews.
 * Callers inflate it, optionally into a parent, or call bind on an existing root. bind resolves
 * the ids in field order and creates the instance only when all nine are found. At the first miss
 * it throws a NullPointerException with that id's resource name. The layout's ids mix camelCase
 * and snake_case, while all fields are camelCase.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

/**
 * The constructor is private, so instances come only from bind, and no field is ever null on a
 * held instance.
 */
public final class HolderFeedbackListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivDeleteFeedback;

  @NonNull
  public final LinearLayoutCompat llFeedbackDescription;

  @NonNull
  public final LinearLayoutCompat llTopView;

  /**
   * Only the reference is held here. No adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final AppCompatTextView tvFeedbackDesc;

  @NonNull
  public final AppCompatTextView tvFeedbackTitle;

  @NonNull
  public final AppCompatTextView tvQueDate;

  @NonNull
  public final AppCompatTextView tvQueTime;

  @NonNull
  public final AppCompatTextView tvViewReplies;

  private HolderFeedbackListBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivDeleteFeedback,
      @NonNull LinearLayoutCompat llFeedbackDescription, @NonNull LinearLayoutCompat llTopView,
      @NonNull RecyclerView rvReplies, @NonNull AppCompatTextView tvFeedbackDesc,
      @NonNull AppCompatTextView tvFeedbackTitle, @NonNull AppCompatTextView tvQueDate,
      @NonNull AppCompatTextView tvQueTime, @NonNull AppCompatTextView tvViewReplies) {
    this.rootView = rootView;
    this.ivDeleteFeedback = ivDeleteFeedback;
    this.llFeedbackDescription = llFeedbackDescription;
    this.llTopView = llTopView;
    this.rvReplies = rvReplies;
    this.tvFeedbackDesc = tvFeedbackDesc;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvQueDate = tvQueDate;
    this.tvQueTime = tvQueTime;
    this.tvViewReplies = tvViewReplies;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that parent only shapes LayoutParams. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.holder_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeedbackListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block before the return, so the statements
    // after it handle only the missing-view case.
    missingId: {
      id = R.id.ivDeleteFeedback;
      AppCompatImageView ivDeleteFeedback = rootView.findViewById(id);
      if (ivDeleteFeedback == null) {
        break missingId;
      }

      id = R.id.llFeedbackDescription;
      LinearLayoutCompat llFeedbackDescription = rootView.findViewById(id);
      if (llFeedbackDescription == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayoutCompat llTopView = rootView.findViewById(id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.rvReplies;
      RecyclerView rvReplies = rootView.findViewById(id);
      if (rvReplies == null) {
        break missingId;
      }

      id = R.id.tvFeedbackDesc;
      AppCompatTextView tvFeedbackDesc = rootView.findViewById(id);
      if (tvFeedbackDesc == null) {
        break missingId;
      }

      // The id here is snake_case while the field is camelCase. Renaming the id in the layout
      // means changing this lookup too, or bind throws on every call.
      id = R.id.tv_feedback_title;
      AppCompatTextView tvFeedbackTitle = rootView.findViewById(id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_queDate;
      AppCompatTextView tvQueDate = rootView.findViewById(id);
      if (tvQueDate == null) {
        break missingId;
      }

      id = R.id.tv_queTime;
      AppCompatTextView tvQueTime = rootView.findViewById(id);
      if (tvQueTime == null) {
        break missingId;
      }

      id = R.id.tv_view_replies;
      AppCompatTextView tvViewReplies = rootView.findViewById(id);
      if (tvViewReplies == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView. The nine children
      // follow the constructor's parameter order.
      return new HolderFeedbackListBinding((MaterialCardView) rootView, ivDeleteFeedback,
          llFeedbackDescription, llTopView, rvReplies, tvFeedbackDesc, tvFeedbackTitle, tvQueDate,
          tvQueTime, tvViewReplies);
    }
    // Reached only after a break. If tv_queDate is the first missing view, the message ends in
    // "id/tv_queDate", even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
