/*
 * Binds the mon_absent_listitem layout: a LinearLayout root and one TextView looked up as
 * monthly_absent_date. Both inflate overloads end in bind, which resolves that TextView and builds
 * the binding only if it is present.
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

public final class MonAbsentListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthlyAbsentDate;

  private MonAbsentListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthlyAbsentDate) {
    this.rootView = rootView;
    this.monthlyAbsentDate = monthlyAbsentDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonAbsentListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonAbsentListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; if attachToParent is true the parent must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.mon_absent_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonAbsentListitemBinding bind(@NonNull View rootView) {
    @SuppressWarnings({"UnusedResources", "ConstantConditions"})
    TextView monthlyAbsentDate = rootView.findViewById(R.id.monthly_absent_date);
    if (monthlyAbsentDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.monthly_absent_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException is thrown here if the bound root is not a LinearLayout, after the child
    // lookup has already passed.
    return new MonAbsentListitemBinding((LinearLayout) rootView, monthlyAbsentDate);
  }
}
