/*
 * Wraps the expand_child layout as typed fields: a RelativeLayout root holding a check image and a
 * list-item text. inflate builds the view tree from the layout and passes its root to bind. bind
 * resolves both children by id before constructing the object, so every returned binding holds
 * non-null views.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ExpandChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImagecheck;

  @NonNull
  public final AppCompatTextView lblListItem;

  private ExpandChildBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImagecheck, @NonNull AppCompatTextView lblListItem) {
    this.rootView = rootView;
    this.ivImagecheck = ivImagecheck;
    this.lblListItem = lblListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, which gives a detached root. A
    // non-null parent only shapes the root's layout params, because attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.expand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id in "id".
    int id;
    missingId: {
      // The image is looked up before the text, so if both are missing only iv_imagecheck is named
      // in the error.
      id = R.id.iv_imagecheck;
      AppCompatImageView ivImagecheck = rootView.findViewById(id);
      if (ivImagecheck == null) {
        break missingId;
      }

      id = R.id.lblListItem;
      AppCompatTextView lblListItem = rootView.findViewById(id);
      if (lblListItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type ends in
      // ClassCastException.
      return new ExpandChildBinding((RelativeLayout) rootView, ivImagecheck, lblListItem);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, it gives the
    // name for R.id.lblListItem when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
