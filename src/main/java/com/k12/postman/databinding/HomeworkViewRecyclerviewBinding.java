/*
 * Inflates or wraps homework_view_recyclerview, whose root is a ScrollView, and exposes a text
 * view and a RecyclerView as non-null fields. Both inflate overloads defer to bind, which finds
 * the children by id in order and throws an exception naming the first missing one. The
 * RecyclerView is only referenced here: no adapter or layout manager is set.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class HomeworkViewRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RecyclerView rvHomeworkView;

  private HomeworkViewRecyclerviewBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnClose, @NonNull RecyclerView rvHomeworkView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvHomeworkView = rvHomeworkView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the ScrollView root that bind expects. addView
    // then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.homework_view_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkViewRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // btn_close is checked first, so when both are absent the message names btn_close.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_homeworkView;
      RecyclerView rvHomeworkView = rootView.findViewById(id);
      if (rvHomeworkView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ScrollView.
      return new HomeworkViewRecyclerviewBinding((ScrollView) rootView, btnClose, rvHomeworkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
