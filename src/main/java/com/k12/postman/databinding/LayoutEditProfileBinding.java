/*
 * Binds the edit profile header layout: a Toolbar and a title text view inside a LinearLayout
 * root. inflate and bind follow the same contract as the other bindings, so callers read the views
 * through the fields after a single lookup per child. bind reports the first ID it cannot find.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarEditProfile;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbarEditProfile, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.toolbarEditProfile = toolbarEditProfile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the layout root is returned rather than the parent, and attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.layout_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // toolbar_edit_profile is checked before tv_title, so it is the one reported if both are
    // absent.
    missingId: {
      id = R.id.toolbar_edit_profile;
      Toolbar toolbarEditProfile = rootView.findViewById(id);
      if (toolbarEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other container type fails the cast.
      return new LayoutEditProfileBinding((LinearLayout) rootView, toolbarEditProfile, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
