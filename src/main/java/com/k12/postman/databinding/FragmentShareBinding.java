/*
 * Inflates or binds the fragment_share layout, keeping its ConstraintLayout root and the TextView
 * with id text_share. It has the same structure as FragmentSendBinding and differs only in layout
 * and id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from the lookup in bind, so it refers to the view found at bind
   * time even if the tree changes later.
   */
  @NonNull
  public final TextView textShare;

  private FragmentShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textShare) {
    this.rootView = rootView;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only informs the root's layout params; the view is attached by the
    // addView just below when requested.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_share;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      return new FragmentShareBinding((ConstraintLayout) rootView, textShare);
    }
    // This line is reached only through the break, when text_share is absent, so id still equals
    // R.id.text_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
