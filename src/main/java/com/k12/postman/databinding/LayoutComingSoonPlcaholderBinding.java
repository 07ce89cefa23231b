/*
 * Binds a placeholder layout whose root is a LinearLayoutCompat, exposed both as the root and as
 * llEmptyNotification. inflate inflates without attaching and then calls bind, which does no ID
 * lookups.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutComingSoonPlcaholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same instance as rootView; nothing is searched for, so this binding has no missing-ID failure.
   */
  @NonNull
  public final LinearLayoutCompat llEmptyNotification;

  private LayoutComingSoonPlcaholderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llEmptyNotification) {
    this.rootView = rootView;
    this.llEmptyNotification = llEmptyNotification;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComingSoonPlcaholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComingSoonPlcaholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coming_soon_plcaholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComingSoonPlcaholderBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView, ahead of the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
    LinearLayoutCompat llEmptyNotification = (LinearLayoutCompat) rootView;

    return new LayoutComingSoonPlcaholderBinding((LinearLayoutCompat) rootView,
        llEmptyNotification);
  }
}
