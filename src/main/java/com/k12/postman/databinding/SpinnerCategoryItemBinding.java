/*
 * The spinner_category_item layout consists of one AppCompatTextView, which is the whole binding:
 * getRoot returns it and no child fields exist. inflate creates the view, and bind only checks it
 * for null and casts it.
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

public final class SpinnerCategoryItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private SpinnerCategoryItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCategoryItemBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, since the cast alone would let null through into the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root has to be an AppCompatTextView; otherwise this cast throws
    // ClassCastException.
    return new SpinnerCategoryItemBinding((AppCompatTextView) rootView);
  }
}
