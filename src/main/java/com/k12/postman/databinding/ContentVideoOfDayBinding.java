/*
 * Binds the content_video_of_day layout, whose root is a ConstraintLayout, to an object exposing
 * its single FrameLayout container. inflate builds the view tree and passes the root to bind,
 * which either returns an instance or throws an exception naming the missing ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentVideoOfDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerVideoOfDay;

  private ContentVideoOfDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerVideoOfDay) {
    this.rootView = rootView;
    this.containerVideoOfDay = containerVideoOfDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVideoOfDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below so that the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.content_video_of_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVideoOfDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required view, so every failed bind reports container_video_of_day.
      id = R.id.container_video_of_day;
      FrameLayout containerVideoOfDay = rootView.findViewById(id);
      if (containerVideoOfDay == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ContentVideoOfDayBinding((ConstraintLayout) rootView, containerVideoOfDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
