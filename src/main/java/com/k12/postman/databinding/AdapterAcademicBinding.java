/*
 * Binds a card layout whose root MaterialCardView holds one title text view. inflate creates the
 * card and passes it to bind. bind casts the root, finds tvTitle anywhere beneath it, and either
 * returns the holder or throws a NullPointerException naming the missing id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class AdapterAcademicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the root card itself and not a nested card, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final MaterialCardView cvAdministration;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterAcademicBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvAdministration, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvAdministration = cvAdministration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAcademicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card gets no layout params from any parent when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent set to false lets the card take layout params from that
    // parent while staying detached. Passing true adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.adapter_academic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAcademicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before tvTitle is
      // searched for.
      MaterialCardView cvAdministration = (MaterialCardView) rootView;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterAcademicBinding((MaterialCardView) rootView, cvAdministration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
