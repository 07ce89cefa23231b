/*
 * Binds the views of a row layout holding a circular user image and a user label, with the root
 * linear layout also exposed as llMain. inflate builds the layout and passes its root to bind,
 * which finds the two children by id in a fixed order and throws if either is absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomParentchildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView icUser;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final AppCompatTextView tvUser;

  private CustomParentchildBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView icUser, @NonNull LinearLayout llMain,
      @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.icUser = icUser;
    this.llMain = llMain;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomParentchildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomParentchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; it is attached below, and with attachToParent
    // true a null parent fails in addView.
    View root = inflater.inflate(R.layout.custom_parentchild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomParentchildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_user;
      CircleImageView icUser = (CircleImageView) rootView.findViewById(id);
      if (icUser == null) {
        break missingId;
      }

      // llMain is the root cast, not a lookup, so it is the same object getRoot returns.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_user;
      AppCompatTextView tvUser = (AppCompatTextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new CustomParentchildBinding((LinearLayout) rootView, icUser, llMain, tvUser);
    }
    // Reports ic_user before tv_user when both are missing, since the break happens at the first
    // null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
