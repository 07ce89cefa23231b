/*
 * Binds the test layout: an AppBarLayout, a CircleImageView, a FrameLayout and a toolbar under a
 * CoordinatorLayout root. inflate builds R.layout.activity_test and passes the root to bind. bind
 * finds all four children by ID before the private constructor runs, so every field of a returned
 * binding is non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircleImageView searchToolbarIcon;

  @NonNull
  public final FrameLayout testFrame;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTestBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CircleImageView searchToolbarIcon, @NonNull FrameLayout testFrame,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.searchToolbarIcon = searchToolbarIcon;
    this.testFrame = testFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; when attachToParent is true,
    // addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so with several views absent the exception names only the
      // first, starting with appbar.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.search_toolbar_icon;
      CircleImageView searchToolbarIcon = rootView.findViewById(id);
      if (searchToolbarIcon == null) {
        break missingId;
      }

      id = R.id.test_frame;
      FrameLayout testFrame = rootView.findViewById(id);
      if (testFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityTestBinding((CoordinatorLayout) rootView, appbar, searchToolbarIcon,
          testFrame, toolbar);
    }
    // id still holds the ID that returned null; getResourceName expands it to its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
