/*
 * Gives typed references to the three child views of the adapter_resource_links layout, whose root
 * must be a CardView. Both inflate methods end in bind, which checks the IDs in order and builds
 * the binding or throws naming the first missing ID.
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

public final class AdapterResourceLinksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnOpenLink;

  @NonNull
  public final AppCompatTextView textViewResourceLink;

  @NonNull
  public final AppCompatTextView textViewResourceName;

  private AdapterResourceLinksBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnOpenLink, @NonNull AppCompatTextView textViewResourceLink,
      @NonNull AppCompatTextView textViewResourceName) {
    this.rootView = rootView;
    this.btnOpenLink = btnOpenLink;
    this.textViewResourceLink = textViewResourceLink;
    this.textViewResourceName = textViewResourceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent, so LayoutInflater ignores the layout parameters on the root element.
   */
  @NonNull
  public static AdapterResourceLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterResourceLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root; with true it would return parent, and bind
    // would then search and cast parent instead.
    View root = inflater.inflate(R.layout.adapter_resource_links, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterResourceLinksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // e.g. with btn_open_link and text_view_resource_name both absent, the exception names
    // btn_open_link because it is checked first.
    missingId: {
      id = R.id.btn_open_link;
      MaterialButton btnOpenLink = rootView.findViewById(id);
      if (btnOpenLink == null) {
        break missingId;
      }

      id = R.id.text_view_resource_link;
      AppCompatTextView textViewResourceLink = rootView.findViewById(id);
      if (textViewResourceLink == null) {
        break missingId;
      }

      id = R.id.text_view_resource_name;
      AppCompatTextView textViewResourceName = rootView.findViewById(id);
      if (textViewResourceName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a CardView for this cast.
      return new AdapterResourceLinksBinding((CardView) rootView, btnOpenLink,
          textViewResourceLink, textViewResourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
