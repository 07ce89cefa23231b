/*
 * Binds the expand_header layout: a user avatar (CircleImageView from the de.hdodenhof library),
 * home and navigation images, a user row, a student RecyclerView and a user name text, under a
 * LinearLayout root. inflate inflates the layout and bind resolves six children by id. The seventh
 * reference, rrHeader, is the root itself. Callers get these views through public final fields
 * that never change after construction.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ExpandHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView icUser;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivNavigation;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Holds the same LinearLayout instance as rootView, not a separate child; see bind.
   */
  @NonNull
  public final LinearLayout rrHeader;

  @NonNull
  public final RecyclerView rvListStudent;

  @NonNull
  public final AppCompatTextView tvUser;

  private ExpandHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView icUser,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivNavigation,
      @NonNull LinearLayout llUser, @NonNull LinearLayout rrHeader,
      @NonNull RecyclerView rvListStudent, @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.icUser = icUser;
    this.ivHome = ivHome;
    this.ivNavigation = ivNavigation;
    this.llUser = llUser;
    this.rrHeader = rrHeader;
    this.rvListStudent = rvListStudent;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the choice to the caller. Passing a parent while
    // attachToParent is false still lets the root receive that parent's layout params.
    View root = inflater.inflate(R.layout.expand_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id in "id".
    int id;
    missingId: {
      // Children are resolved in the order ic_user, iv_home, iv_navigation, ll_user,
      // rv_list_student, tv_user, and the first null ends the search.
      id = R.id.ic_user;
      CircleImageView icUser = rootView.findViewById(id);
      if (icUser == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      AppCompatImageView ivNavigation = rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      // rrHeader is the root view itself rather than a looked-up child, so it needs no null check
      // and always equals getRoot. The cast runs here, before rv_list_student is searched, so a
      // root that is not a LinearLayout throws ClassCastException even when later views are also
      // missing.
      LinearLayout rrHeader = (LinearLayout) rootView;

      id = R.id.rv_list_student;
      RecyclerView rvListStudent = rootView.findViewById(id);
      if (rvListStudent == null) {
        break missingId;
      }

      id = R.id.tv_user;
      AppCompatTextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // By this point all six looked-up views are non-null, and both rootView and rrHeader refer
      // to the same object.
      return new ExpandHeaderBinding((LinearLayout) rootView, icUser, ivHome, ivNavigation, llUser,
          rrHeader, rvListStudent, tvUser);
    }
    // Runs only after a break; id then holds whichever lookup returned null. For example, it holds
    // R.id.tv_user when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
