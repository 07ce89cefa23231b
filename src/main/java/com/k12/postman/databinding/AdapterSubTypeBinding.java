/*
 * Wraps the adapter_sub_type layout so callers reach its single text view through a typed field
 * instead of repeated lookups. Either inflate overload creates the view tree and hands it to bind,
 * which finds the child, checks that it exists and builds the holder around the root.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterSubTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSubtype;

  private AdapterSubTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSubtype) {
    this.rootView = rootView;
    this.tvSubtype = tvSubtype;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout parameters from
    // the parent without adding the view; the view is added below only when asked, and the binding
    // always wraps the inflated root, never the parent.
    View root = inflater.inflate(R.layout.adapter_sub_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns a failed lookup into a jump to the throw below, with id still
    // holding the identifier that was not found; e.g. an absent tv_subtype yields a message ending
    // in that id's resource name.
    missingId: {
      id = R.id.tv_subtype;
      AppCompatTextView tvSubtype = rootView.findViewById(id);
      if (tvSubtype == null) {
        break missingId;
      }

      return new AdapterSubTypeBinding((ConstraintLayout) rootView, tvSubtype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
