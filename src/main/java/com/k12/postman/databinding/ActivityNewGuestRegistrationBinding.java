/*
 * Binds the guest registration screen, with a FrameLayout container, a logo image and a progress
 * bar under a ConstraintLayout root. inflate builds the tree and hands its root to bind, which
 * checks three ids in order and throws on the first one absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityNewGuestRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout. bind only requires it to exist, and nothing later placed inside it is
   * bound here.
   */
  @NonNull
  public final FrameLayout fragmentGuestContainer;

  @NonNull
  public final AppCompatImageView ivLogoRegister;

  @NonNull
  public final ProgressBar progressBarGuest;

  private ActivityNewGuestRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentGuestContainer, @NonNull AppCompatImageView ivLogoRegister,
      @NonNull ProgressBar progressBarGuest) {
    this.rootView = rootView;
    this.fragmentGuestContainer = fragmentGuestContainer;
    this.ivLogoRegister = ivLogoRegister;
    this.progressBarGuest = progressBarGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGuestRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGuestRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the new root. It is then attached
    // by addView only when asked.
    View root = inflater.inflate(R.layout.activity_new_guest_registration, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGuestRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookup order decides which id is reported. With both fragment_guest_container and
    // progress_bar_guest absent, fragment_guest_container is named.
    missingId: {
      id = R.id.fragment_guest_container;
      FrameLayout fragmentGuestContainer = rootView.findViewById(R.id.fragment_guest_container);
      if (fragmentGuestContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo_register;
      AppCompatImageView ivLogoRegister = rootView.findViewById(R.id.iv_logo_register);
      if (ivLogoRegister == null) {
        break missingId;
      }

      id = R.id.progress_bar_guest;
      ProgressBar progressBarGuest = rootView.findViewById(R.id.progress_bar_guest);
      if (progressBarGuest == null) {
        break missingId;
      }

      // The root is cast only here, after the three lookups. A root of another class therefore
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityNewGuestRegistrationBinding((ConstraintLayout) rootView,
          fragmentGuestContainer, ivLogoRegister, progressBarGuest);
    }
    // Reached only by a break. The message carries the package:type/entry name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
