/*
 * Wraps a layout whose root is a single TextView (R.layout.feedetails_spinneritem). Because there
 * are no child views, bind only checks and casts the passed view, and getRoot returns that same
 * TextView.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FeedetailsSpinneritemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FeedetailsSpinneritemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedetailsSpinneritemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedetailsSpinneritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedetails_spinneritem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedetailsSpinneritemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named rootView before the cast is attempted.
    // A non-null view that is not a TextView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FeedetailsSpinneritemBinding((TextView) rootView);
  }
}
