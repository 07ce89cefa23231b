/*
 * Wraps the are_image_select_from_internet layout: a ConstraintLayout root holding an insert text
 * view and an editable field for an image URL. inflate builds the view tree and hands it to bind,
 * which resolves both children by id. bind then either returns a binding holding them or throws,
 * naming the first id it could not find.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AreImageSelectFromInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areImageSelectInsert;

  @NonNull
  public final AppCompatEditText areImageSelectInternetImageUrl;

  private AreImageSelectFromInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areImageSelectInsert,
      @NonNull AppCompatEditText areImageSelectInternetImageUrl) {
    this.rootView = rootView;
    this.areImageSelectInsert = areImageSelectInsert;
    this.areImageSelectInternetImageUrl = areImageSelectInternetImageUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreImageSelectFromInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreImageSelectFromInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root while still sizing it from parent's
    // layout params. The manual addView that follows is the only attach step.
    View root = inflater.inflate(R.layout.are_image_select_from_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreImageSelectFromInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the exception names
      // are_image_select_insert, not the URL field.
      id = R.id.are_image_select_insert;
      TextView areImageSelectInsert = rootView.findViewById(id);
      if (areImageSelectInsert == null) {
        break missingId;
      }

      id = R.id.are_image_select_internet_image_url;
      AppCompatEditText areImageSelectInternetImageUrl = rootView.findViewById(id);
      if (areImageSelectInternetImageUrl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AreImageSelectFromInternetBinding((ConstraintLayout) rootView, areImageSelectInsert,
          areImageSelectInternetImageUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
