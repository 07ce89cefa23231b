/*
 * Gives typed access to the activity_new_online_class layout, whose DrawerLayout root holds a
 * FrameLayout and a NavigationView. Both inflate overloads end in bind. bind checks the two
 * children in order and throws a NullPointerException naming the first missing id. The root is
 * stored twice, as the private rootView returned by getRoot and as the public drawerLayout field,
 * and both refer to the same object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.k12.postman.R;

public final class ActivityNewOnlineClassBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final NavigationView navViewNewOnlineClass;

  private ActivityNewOnlineClassBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContent,
      @NonNull NavigationView navViewNewOnlineClass) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentContent = fragmentContent;
    this.navViewNewOnlineClass = navViewNewOnlineClass;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root rather than the parent; addView then
    // attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_online_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOnlineClassBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The drawer is taken by casting the root rather than by an id lookup. A root of another
      // type fails here with a ClassCastException, before any child is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // fragment_content is checked first, so if both children are missing, the error names
      // fragment_content.
      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.nav_view_new_online_class;
      NavigationView navViewNewOnlineClass = rootView.findViewById(id);
      if (navViewNewOnlineClass == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded, so no field of the binding is null.
      return new ActivityNewOnlineClassBinding((DrawerLayout) rootView, drawerLayout, fragmentContent, navViewNewOnlineClass);
    }
    // id holds whichever lookup failed last, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
