/*
 * Binds the save-online layout: a DrawerLayout root holding a CircleImageView, two FrameLayouts,
 * an ExpandableListView, a toolbar and an AppCompatTextView. inflate builds
 * R.layout.activity_save_online and hands the root to bind. bind looks up six children by ID and
 * takes the seventh field, drawerLayout, from the root itself. The private constructor runs only
 * after every lookup succeeds, so all public fields are non-null and drawerLayout is the same
 * object as getRoot().
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySaveOnlineBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CircleImageView cvSmallprofileimage;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout fragmentSaveOnline;

  @NonNull
  public final ExpandableListView navList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySaveOnlineBinding(@NonNull DrawerLayout rootView,
      @NonNull CircleImageView cvSmallprofileimage, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout firstFrameLayout, @NonNull FrameLayout fragmentSaveOnline,
      @NonNull ExpandableListView navList, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.drawerLayout = drawerLayout;
    this.firstFrameLayout = firstFrameLayout;
    this.fragmentSaveOnline = fragmentSaveOnline;
    this.navList = navList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; when attachToParent is true, addView
    // attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.activity_save_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveOnlineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first check, so a missing profile image is reported even if later views are also
      // absent.
      id = R.id.cv_smallprofileimage;
      CircleImageView cvSmallprofileimage = rootView.findViewById(id);
      if (cvSmallprofileimage == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is the drawer. The cast throws
      // ClassCastException for any other root type, before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.first_frame_layout;
      FrameLayout firstFrameLayout = rootView.findViewById(id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      // This ID mixes underscore and camel case, and the binding follows the resource name
      // exactly; renaming the ID in the layout changes the R.id constant used here.
      id = R.id.fragment_saveOnline;
      FrameLayout fragmentSaveOnline = rootView.findViewById(id);
      if (fragmentSaveOnline == null) {
        break missingId;
      }

      id = R.id.navList;
      ExpandableListView navList = rootView.findViewById(id);
      if (navList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the constructor. It is the same object already held in
      // drawerLayout.
      return new ActivitySaveOnlineBinding((DrawerLayout) rootView, cvSmallprofileimage, drawerLayout,
          firstFrameLayout, fragmentSaveOnline, navList, toolbar, tvTitle);
    }
    // id holds the ID of the lookup that broke out, for example R.id.navList when only the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
