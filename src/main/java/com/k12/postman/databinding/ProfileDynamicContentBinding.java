/*
 * Wraps one inflated profile_dynamic_content layout: a LinearLayout root holding key and value
 * TextViews, exposed as final fields. The inflate overloads inflate the layout and hand the root
 * to bind, which looks up each child by id and builds the holder, so every public field is
 * non-null once an instance exists.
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

public final class ProfileDynamicContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView value;

  private ProfileDynamicContentBinding(@NonNull LinearLayout rootView, @NonNull TextView key,
      @NonNull LinearLayout profileLayout, @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.profileLayout = profileLayout;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDynamicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDynamicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching it; attaching is done by
    // hand below, so a null parent with attachToParent false works.
    View root = inflater.inflate(R.layout.profile_dynamic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDynamicContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.key;
      TextView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }

      // profileLayout is the root itself, not a looked-up child, so a root that is not a
      // LinearLayout throws ClassCastException here, after key was found.
      LinearLayout profileLayout = (LinearLayout) rootView;

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new ProfileDynamicContentBinding((LinearLayout) rootView, key, profileLayout, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
