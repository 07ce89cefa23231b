/*
 * Binds the fee details main layout (R.layout.feedetails_main), whose root is a DrawerLayout
 * holding an app bar, a frame layout, a spinner and a toolbar. bind first casts the root, then
 * looks up the four children. If any child is absent, it throws with that id's resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.k12.postman.R;

public final class FeedetailsMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not a looked-up child: bind assigns the root itself here, so this field and rootView refer to
   * the same DrawerLayout object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarLayout feeAppbar;

  @NonNull
  public final FrameLayout feeFrame;

  @NonNull
  public final Spinner feeSpinner;

  @NonNull
  public final Toolbar toolbar;

  private FeedetailsMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppBarLayout feeAppbar, @NonNull FrameLayout feeFrame, @NonNull Spinner feeSpinner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.feeAppbar = feeAppbar;
    this.feeFrame = feeFrame;
    this.feeSpinner = feeSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedetails_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedetailsMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException even when every child exists. No break can occur before id gets its
      // first value.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fee_appbar;
      AppBarLayout feeAppbar = rootView.findViewById(id);
      if (feeAppbar == null) {
        break missingId;
      }

      id = R.id.fee_frame;
      FrameLayout feeFrame = rootView.findViewById(id);
      if (feeFrame == null) {
        break missingId;
      }

      id = R.id.fee_spinner;
      Spinner feeSpinner = rootView.findViewById(id);
      if (feeSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so the first two constructor
      // arguments are the same object.
      return new FeedetailsMainBinding((DrawerLayout) rootView, drawerLayout, feeAppbar, feeFrame,
          feeSpinner, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
