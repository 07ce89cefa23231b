/*
 * Binds the week-day layout, whose root LinearLayout is itself the only exposed view. No child
 * lookup is made, so bind needs only a non-null view whose runtime type is LinearLayout.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutWeekDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets both from the one root view.
   */
  @NonNull
  public final LinearLayout weekLayout;

  private LayoutWeekDayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekDayBinding bind(@NonNull View rootView) {
    // Casting a null view would not throw, so without this check a binding holding null fields
    // could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout weekLayout = (LinearLayout) rootView;

    return new LayoutWeekDayBinding((LinearLayout) rootView, weekLayout);
  }
}
