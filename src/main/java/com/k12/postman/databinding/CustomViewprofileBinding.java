/*
 * Gives typed access to the one text input layout inside a linear-layout root. inflate creates the
 * layout and passes it to bind, which looks up ti_hint and throws NullPointerException naming that
 * id if it is absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class CustomViewprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single required child; bind never stores null here.
   */
  @NonNull
  public final TextInputLayout tiHint;

  private CustomViewprofileBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tiHint) {
    this.rootView = rootView;
    this.tiHint = tiHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here; attaching happens below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_viewprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewprofileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ti_hint;
      TextInputLayout tiHint = (TextInputLayout) rootView.findViewById(id);
      if (tiHint == null) {
        break missingId;
      }

      // The root cast is done last, so a root that is not a LinearLayout throws ClassCastException
      // only once ti_hint has been found.
      return new CustomViewprofileBinding((LinearLayout) rootView, tiHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
