/*
 * Binds the app_bar_lms_guest layout, a CoordinatorLayout root whose only required child is the
 * toolbar found by toolbar_lms_guest. Both inflate overloads end in bind. bind checks that one id
 * and either wraps the root and toolbar or throws with the id's resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AppBarLmsGuestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbarLmsGuest;

  private AppBarLmsGuestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbarLmsGuest) {
    this.rootView = rootView;
    this.toolbarLmsGuest = toolbarLmsGuest;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLmsGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLmsGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below does it, and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.app_bar_lms_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLmsGuestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.toolbar_lms_guest;
      Toolbar toolbarLmsGuest = rootView.findViewById(id);
      if (toolbarLmsGuest == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; a different root type throws
      // ClassCastException.
      return new AppBarLmsGuestBinding((CoordinatorLayout) rootView, toolbarLmsGuest);
    }
    // Only toolbar_lms_guest is looked up, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
