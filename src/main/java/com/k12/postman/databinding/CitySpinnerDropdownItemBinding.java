/*
 * Wraps layout city_spinner_dropdown_item, whose root is an AppCompatTextView with no child views,
 * so the binding exposes only getRoot(). inflate produces the view, and bind wraps it after a null
 * check and a cast.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CitySpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private CitySpinnerDropdownItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static CitySpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ids are looked up. The only checks are the explicit null test, which throws a
   * NullPointerException with the message rootView, and the cast, which throws ClassCastException
   * if the root is not an AppCompatTextView.
   */
  @NonNull
  public static CitySpinnerDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CitySpinnerDropdownItemBinding((AppCompatTextView) rootView);
  }
}
