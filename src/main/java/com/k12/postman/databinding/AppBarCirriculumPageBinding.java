/*
 * Binds a curriculum-page app-bar layout whose CoordinatorLayout root contains a toolbar, the only
 * child it exposes. inflate builds the view tree and passes it to bind, which looks the toolbar up
 * by id. bind returns a binding only when the toolbar is found and throws otherwise.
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

public final class AppBarCirriculumPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by searching the whole tree below the root, so the toolbar may sit at any depth, for
   * example inside an app bar.
   */
  @NonNull
  public final Toolbar toolbar;

  private AppBarCirriculumPageBinding(@NonNull CoordinatorLayout rootView,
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
  public static AppBarCirriculumPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarCirriculumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view stays the layout root, then added to parent only on
    // request.
    View root = inflater.inflate(R.layout.app_bar_cirriculum_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarCirriculumPageBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the view is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root element to be a CoordinatorLayout, or this cast throws.
      return new AppBarCirriculumPageBinding((CoordinatorLayout) rootView, toolbar);
    }
    // The only lookup is the toolbar, so this message can name nothing else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
