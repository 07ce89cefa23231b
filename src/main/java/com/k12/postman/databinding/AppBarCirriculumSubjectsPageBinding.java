/*
 * Binds the app-bar layout of the curriculum subjects page: a CoordinatorLayout root with one
 * exposed child, a toolbar. inflate turns the resource into a view tree and calls bind. bind finds
 * the toolbar by id and builds the binding, or throws with the missing id's name when it is
 * absent.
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

public final class AppBarCirriculumSubjectsPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so an instance never exists without a non-null toolbar.
   */
  private AppBarCirriculumSubjectsPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarCirriculumSubjectsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so nothing is attached and root layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarCirriculumSubjectsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds by hand, so the method can return the binding for
    // this layout's own root.
    View root = inflater.inflate(R.layout.app_bar_cirriculum_subjects_page, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarCirriculumSubjectsPageBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the view is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout requires that element at the layout's top level; any other
      // root throws ClassCastException.
      return new AppBarCirriculumSubjectsPageBinding((CoordinatorLayout) rootView, toolbar);
    }
    // Resolves the toolbar id to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
