/*
 * Wraps a layout that consists of a single AppCompatImageView with no children. Binding therefore
 * needs no id lookups, and getRoot() is the whole view.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityWelcomeSplashBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ActivityWelcomeSplashBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the image view itself. It is added to parent only
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_welcome_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeSplashBinding bind(@NonNull View rootView) {
    // There are no child lookups, so there is no id to report. A null root is instead rejected at
    // once, with a message that is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not an AppCompatImageView.
    return new ActivityWelcomeSplashBinding((AppCompatImageView) rootView);
  }
}
