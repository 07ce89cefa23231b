/*
 * Gives typed access to the mon_listitem layout, a LinearLayout root containing an
 * AppCompatTextView found under monthly_date. Callers inflate through an inflate overload or pass
 * an existing tree to bind, which performs the only lookup and throws if it fails.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class MonListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView monthlyDate;

  private MonListitemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView monthlyDate) {
    this.rootView = rootView;
    this.monthlyDate = monthlyDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the returned root is free to be added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mon_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonListitemBinding bind(@NonNull View rootView) {
    @SuppressWarnings({"UnusedResources", "ConstantConditions"})
    AppCompatTextView monthlyDate = rootView.findViewById(R.id.monthly_date);
    if (monthlyDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.monthly_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MonListitemBinding((LinearLayout) rootView, monthlyDate);
  }
}
