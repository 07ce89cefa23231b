/*
 * Exposes the views of the app_bar_guest_complaint layout under a CoordinatorLayout root: an
 * AppBarLayout, two text views and a toolbar found by toolbar_circular. inflate produces the tree
 * and calls bind. bind searches for the four ids in order and builds the object only if all of
 * them exist. Otherwise it throws with the resource name of the first missing id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.k12.postman.R;

public final class AppBarGuestComplaintBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView replies;

  @NonNull
  public final TextView titleCom;

  @NonNull
  public final Toolbar toolbarCircular;

  private AppBarGuestComplaintBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView replies, @NonNull TextView titleCom,
      @NonNull Toolbar toolbarCircular) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.replies = replies;
    this.titleCom = titleCom;
    this.toolbarCircular = toolbarCircular;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarGuestComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarGuestComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false. The root reaches parent only through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_guest_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarGuestComplaintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is appBarLayout, replies, title_com, then toolbar_circular.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.replies;
      TextView replies = rootView.findViewById(id);
      if (replies == null) {
        break missingId;
      }

      id = R.id.title_com;
      TextView titleCom = rootView.findViewById(id);
      if (titleCom == null) {
        break missingId;
      }

      id = R.id.toolbar_circular;
      Toolbar toolbarCircular = rootView.findViewById(id);
      if (toolbarCircular == null) {
        break missingId;
      }

      // All four children were found. The root must be a CoordinatorLayout or this cast throws.
      return new AppBarGuestComplaintBinding((CoordinatorLayout) rootView, appBarLayout, replies,
          titleCom, toolbarCircular);
    }
    // For example, if replies is absent, id is R.id.replies, title_com and toolbar_circular are
    // not searched for, and the message names replies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
