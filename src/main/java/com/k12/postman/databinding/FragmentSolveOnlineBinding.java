/*
 * Inflates or binds the fragment_solve_online layout, which exposes only its FrameLayout root and
 * no child views. bind requires no child ids, so it only rejects a null root and casts.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentSolveOnlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSolveOnlineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolveOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolveOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_solve_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolveOnlineBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root gets its own
    // NullPointerException with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new FragmentSolveOnlineBinding((FrameLayout) rootView);
  }
}
