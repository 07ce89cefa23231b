/*
 * Inflates or binds the fragment_sms layout, whose root is a RelativeLayout, and exposes its
 * single RecyclerView with id rvSMS. bind throws a NullPointerException naming rvSMS when that
 * view is absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSMS;

  private FragmentSmsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvSMS) {
    this.rootView = rootView;
    this.rvSMS = rvSMS;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSMS;
      RecyclerView rvSMS = rootView.findViewById(id);
      if (rvSMS == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A view bound from a layout with another root type
      // fails here even if rvSMS was found.
      return new FragmentSmsBinding((RelativeLayout) rootView, rvSMS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
