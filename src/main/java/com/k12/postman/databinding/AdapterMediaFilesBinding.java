/*
 * Binds the adapter_media_files layout, whose root is a CardView, to a MaterialButton and a text
 * view. inflate creates the layout and passes its root to bind. bind looks up both views by id and
 * throws a NullPointerException naming the first one missing.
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

public final class AdapterMediaFilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton textViewMedia;

  @NonNull
  public final AppCompatTextView textViewMediaName;

  private AdapterMediaFilesBinding(@NonNull CardView rootView,
      @NonNull MaterialButton textViewMedia, @NonNull AppCompatTextView textViewMediaName) {
    this.rootView = rootView;
    this.textViewMedia = textViewMedia;
    this.textViewMediaName = textViewMediaName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMediaFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMediaFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked; a given parent still supplies
    // layout params. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_media_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMediaFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The two lookups run in order, so a missing text_view_media is the one reported even if
    // text_view_media_name is also absent.
    missingId: {
      id = R.id.text_view_media;
      MaterialButton textViewMedia = rootView.findViewById(id);
      if (textViewMedia == null) {
        break missingId;
      }

      id = R.id.text_view_media_name;
      AppCompatTextView textViewMediaName = rootView.findViewById(id);
      if (textViewMediaName == null) {
        break missingId;
      }

      // The cast to CardView fails with ClassCastException if the layout's root is a different
      // type.
      return new AdapterMediaFilesBinding((CardView) rootView, textViewMedia, textViewMediaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
