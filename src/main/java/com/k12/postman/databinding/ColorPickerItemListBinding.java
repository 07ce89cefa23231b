/*
 * Binds layout color_picker_item_list, whose root is a RelativeLayout, to a binding that exposes
 * the root and one child view found by id. Both inflate overloads end in bind. bind looks up that
 * child, throws a NullPointerException naming the id if it is absent, and otherwise builds the
 * binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ColorPickerItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view carrying color_picker_view satisfies the lookup, and callers
   * need a cast for subclass methods.
   */
  @NonNull
  public final View colorPickerView;

  private ColorPickerItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull View colorPickerView) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params during inflation. It must be non-null when attachToParent is true,
   * because addView is then called on it.
   */
  @NonNull
  public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_picker_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is checked. If color_picker_view is absent, execution breaks out with id still
   * holding that id and the error names it. If it is found, the root must be a RelativeLayout or
   * the cast throws ClassCastException.
   */
  @NonNull
  public static ColorPickerItemListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.color_picker_view;
      View colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      return new ColorPickerItemListBinding((RelativeLayout) rootView, colorPickerView);
    }
    // Reached only by the break above, so id is always R.id.color_picker_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
