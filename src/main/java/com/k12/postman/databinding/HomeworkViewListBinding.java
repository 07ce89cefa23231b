/*
 * Inflates or wraps homework_view_list, a layout whose root is a LinearLayout with one required
 * text view, and exposes that view as tvView. Either inflate overload ends in bind, which looks up
 * the child by id and, when it is absent, throws an exception naming tv_view.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class HomeworkViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvView;

  private HomeworkViewListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than the parent. A true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.homework_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkViewListBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here can only leave id = R.id.tv_view.
    missingId: {
      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      return new HomeworkViewListBinding((LinearLayout) rootView, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
