/*
 * Binds the adapter_grievance_replies layout, a RelativeLayout holding five text views, to typed
 * fields: feedback admin description, date, name, time and view. Both inflate methods end in bind,
 * which searches the five text views by id and throws naming the first one missing. llAdminView is
 * not looked up; it is the root itself, so it and rootView always refer to the same object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterGrievanceRepliesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind sets it from the cast root rather than finding it by id.
   */
  @NonNull
  public final RelativeLayout llAdminView;

  @NonNull
  public final AppCompatTextView tvFeedbackAdminDesc;

  @NonNull
  public final AppCompatTextView tvFeedbackDate;

  @NonNull
  public final AppCompatTextView tvFeedbackName;

  @NonNull
  public final AppCompatTextView tvFeedbackTime;

  @NonNull
  public final AppCompatTextView tvFeedbackView;

  private AdapterGrievanceRepliesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llAdminView, @NonNull AppCompatTextView tvFeedbackAdminDesc,
      @NonNull AppCompatTextView tvFeedbackDate, @NonNull AppCompatTextView tvFeedbackName,
      @NonNull AppCompatTextView tvFeedbackTime, @NonNull AppCompatTextView tvFeedbackView) {
    this.rootView = rootView;
    this.llAdminView = llAdminView;
    this.tvFeedbackAdminDesc = tvFeedbackAdminDesc;
    this.tvFeedbackDate = tvFeedbackDate;
    this.tvFeedbackName = tvFeedbackName;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvFeedbackView = tvFeedbackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGrievanceRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGrievanceRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the RelativeLayout root as the return value; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_grievance_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGrievanceRepliesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as llAdminView, so this needs no id check; a root of another type throws
      // ClassCastException before any lookup runs.
      RelativeLayout llAdminView = (RelativeLayout) rootView;

      // Text views are checked in the order admin description, date, name, time, view; the first
      // null sets the reported id.
      id = R.id.tvFeedbackAdminDesc;
      AppCompatTextView tvFeedbackAdminDesc = rootView.findViewById(id);
      if (tvFeedbackAdminDesc == null) {
        break missingId;
      }

      id = R.id.tvFeedbackDate;
      AppCompatTextView tvFeedbackDate = rootView.findViewById(id);
      if (tvFeedbackDate == null) {
        break missingId;
      }

      id = R.id.tvFeedbackName;
      AppCompatTextView tvFeedbackName = rootView.findViewById(id);
      if (tvFeedbackName == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTime;
      AppCompatTextView tvFeedbackTime = rootView.findViewById(id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tvFeedbackView;
      AppCompatTextView tvFeedbackView = rootView.findViewById(id);
      if (tvFeedbackView == null) {
        break missingId;
      }

      // Reached only when all five text views were found; the same root is passed twice, as
      // rootView and as llAdminView.
      return new AdapterGrievanceRepliesBinding((RelativeLayout) rootView, llAdminView,
          tvFeedbackAdminDesc, tvFeedbackDate, tvFeedbackName, tvFeedbackTime, tvFeedbackView);
    }
    // Example: a layout missing tvFeedbackTime reports tvFeedbackTime, because the three earlier
    // checks passed and id was set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
