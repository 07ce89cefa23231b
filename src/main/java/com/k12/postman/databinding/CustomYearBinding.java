/*
 * Binds a layout whose root is itself a single button, so the binding holds that button twice, as
 * the root and as academicYear. inflate creates it and passes the root to bind, which does no
 * child lookups.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomYearBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton academicYear;

  private CustomYearBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton academicYear) {
    this.rootView = rootView;
    this.academicYear = academicYear;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomYearBinding bind(@NonNull View rootView) {
    // bind's only check; since no child is searched, nothing can be reported missing, and a root
    // that is not an AppCompatButton throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatButton academicYear = (AppCompatButton) rootView;

    return new CustomYearBinding((AppCompatButton) rootView, academicYear);
  }
}
