/*
 * Gives typed references to the two child views of the adapter_resource_files layout, whose root
 * must be a CardView. The inflate methods delegate to bind, which checks both IDs and builds the
 * binding or throws naming the first missing one.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class AdapterResourceFilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as MaterialButton, so bind needs a MaterialButton, or a subclass, under
   * text_view_resource.
   */
  @NonNull
  public final MaterialButton textViewResource;

  @NonNull
  public final AppCompatTextView textViewResourceName;

  private AdapterResourceFilesBinding(@NonNull CardView rootView,
      @NonNull MaterialButton textViewResource,
      @NonNull AppCompatTextView textViewResourceName) {
    this.rootView = rootView;
    this.textViewResource = textViewResource;
    this.textViewResourceName = textViewResourceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterResourceFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterResourceFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root so bind receives the CardView; attaching, when asked,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_resource_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterResourceFilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    missingId: {
      id = R.id.text_view_resource;
      MaterialButton textViewResource = rootView.findViewById(id);
      if (textViewResource == null) {
        break missingId;
      }

      // R.id.text_view_resource_name is also looked up by the links and view bindings, each only
      // within its own root.
      id = R.id.text_view_resource_name;
      AppCompatTextView textViewResourceName = rootView.findViewById(id);
      if (textViewResourceName == null) {
        break missingId;
      }

      // The root cast requires a CardView; any other root type throws ClassCastException here.
      return new AdapterResourceFilesBinding((CardView) rootView, textViewResource,
          textViewResourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
