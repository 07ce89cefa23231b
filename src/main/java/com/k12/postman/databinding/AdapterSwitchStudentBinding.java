/*
 * Binds the adapter_switch_student layout, a relative-layout row with a circular profile image and
 * a name text view, to typed fields. Both inflate overloads end in bind, which checks for the
 * image first and then the text view, throws on the first one absent, and casts the root only once
 * both are found.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterSwitchStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivProfile;

  /**
   * Declared as a plain TextView, so any TextView subclass placed under rb_name in the layout
   * binds here.
   */
  @NonNull
  public final TextView rbName;

  private AdapterSwitchStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivProfile, @NonNull TextView rbName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.rbName = rbName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSwitchStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwitchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_switch_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwitchStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivProfile;
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.rb_name;
      TextView rbName = rootView.findViewById(id);
      if (rbName == null) {
        break missingId;
      }

      return new AdapterSwitchStudentBinding((RelativeLayout) rootView, ivProfile, rbName);
    }
    // id still holds the last identifier tried; e.g. if ivProfile is present but rb_name is not,
    // the message names rb_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
