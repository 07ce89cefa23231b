/*
 * Binds the activity_parent_dashboard layout, whose root is a CoordinatorLayout, to an object
 * holding final references to six children: an app bar, an image, a RecyclerView, a progress bar,
 * a circular image and a toolbar. inflate always finishes in bind, and bind checks each child in
 * turn and throws a NullPointerException naming the first ID it cannot find.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityParentDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout feeAppbar;

  @NonNull
  public final ImageView imageLayout;

  @NonNull
  public final RecyclerView parentRecycler;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * CircleImageView comes from the hdodenhof library, so the layout must use that exact class for
   * this lookup to return a matching object.
   */
  @NonNull
  public final CircleImageView searchToolbarIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so callers cannot build a binding with missing views; bind is the
   * only path.
   */
  private ActivityParentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout feeAppbar, @NonNull ImageView imageLayout,
      @NonNull RecyclerView parentRecycler, @NonNull ProgressBar progressbar,
      @NonNull CircleImageView searchToolbarIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.feeAppbar = feeAppbar;
    this.imageLayout = imageLayout;
    this.parentRecycler = parentRecycler;
    this.progressbar = progressbar;
    this.searchToolbarIcon = searchToolbarIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; if attachToParent is set, the root is
    // added afterwards, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_parent_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early skips the constructor; id holds whichever lookup was
    // attempted last.
    missingId: {
      id = R.id.fee_appbar;
      AppBarLayout feeAppbar = rootView.findViewById(id);
      if (feeAppbar == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ImageView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.parent_recycler;
      RecyclerView parentRecycler = rootView.findViewById(id);
      if (parentRecycler == null) {
        break missingId;
      }

      // The ID is progressbar in lower case, matching the field name, not progress_bar.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.search_toolbar_icon;
      CircleImageView searchToolbarIcon = rootView.findViewById(id);
      if (searchToolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting after the lookups means a missing child is reported first, and a non-Coordinator
      // root then fails with ClassCastException.
      return new ActivityParentDashboardBinding((CoordinatorLayout) rootView, feeAppbar, imageLayout,
          parentRecycler, progressbar, searchToolbarIcon, toolbar);
    }
    // For example, if search_toolbar_icon is absent, the lookups for fee_appbar through
    // progressbar succeed, id is left at R.id.search_toolbar_icon, and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
