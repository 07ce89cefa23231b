/*
 * Holds typed references to the views of the activity_view_badge layout: a badge image, a back
 * icon, a progress bar and a title. inflate builds the view tree and passes it to bind. bind
 * checks the four children in order and returns a binding only if all are present; otherwise it
 * throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityViewBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivBtnBack;

  @NonNull
  public final ProgressBar progressBarBadge;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityViewBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBadge, @NonNull AppCompatImageView ivBtnBack,
      @NonNull ProgressBar progressBarBadge, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBtnBack = ivBtnBack;
    this.progressBarBadge = progressBarBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. This keeps the
    // returned view as this layout's root, and the parent gets it only through the addView below.
    View root = inflater.inflate(R.layout.activity_view_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup exits with id still set to that child. For example, if iv_badge and
    // iv_btn_back resolve but progress_bar_badge does not, the message names progress_bar_badge
    // and tv_title is never checked.
    missingId: {
      id = R.id.iv_badge;
      AppCompatImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.progress_bar_badge;
      ProgressBar progressBarBadge = rootView.findViewById(id);
      if (progressBarBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to ConstraintLayout only at
      // this point, so a root of another type throws ClassCastException.
      return new ActivityViewBadgeBinding((ConstraintLayout) rootView, ivBadge, ivBtnBack,
          progressBarBadge, tvTitle);
    }
    // Turns the failed ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
