/*
 * Wraps the guest login layout in one object whose final fields point at its three buttons, a
 * frame container, a linear layout and two text input layouts. Callers either call inflate, which
 * builds the tree from activity_guest_login and hands its root to bind, or call bind on a root
 * they already hold. Both paths end in the private constructor, so a finished object always has
 * every field set. getRoot gives back the same root view that bind received.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class ActivityGuestLoginBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; the cast in bind means it is always the
   * ConstraintLayout at the top of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGuestForgotPassword;

  @NonNull
  public final Button btnGuestRegistration;

  @NonNull
  public final Button buttonGuestLogin;

  @NonNull
  public final FrameLayout containerGuestLogin;

  @NonNull
  public final LinearLayout llGuestLogin;

  @NonNull
  public final TextInputLayout tilGuestPassword;

  @NonNull
  public final TextInputLayout tilGuestUsername;

  /**
   * Private, so instances come only from bind, after each of the seven lookups has returned a
   * view.
   */
  private ActivityGuestLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGuestForgotPassword, @NonNull Button btnGuestRegistration,
      @NonNull Button buttonGuestLogin, @NonNull FrameLayout containerGuestLogin,
      @NonNull LinearLayout llGuestLogin, @NonNull TextInputLayout tilGuestPassword,
      @NonNull TextInputLayout tilGuestUsername) {
    this.rootView = rootView;
    this.btnGuestForgotPassword = btnGuestForgotPassword;
    this.btnGuestRegistration = btnGuestRegistration;
    this.buttonGuestLogin = buttonGuestLogin;
    this.containerGuestLogin = containerGuestLogin;
    this.llGuestLogin = llGuestLogin;
    this.tilGuestPassword = tilGuestPassword;
    this.tilGuestUsername = tilGuestUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for. The parent then only
    // supplies layout params. The addView below does the attaching, so bind gets the layout's own
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_guest_login, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, so the code after the
    // block knows which one failed. Reaching the return means all seven views were found.
    missingId: {
      id = R.id.btn_guest_forgot_password;
      // findViewById returns a generic type, so a view with this id that is not a Button fails
      // here with ClassCastException rather than with the missing-view error.
      Button btnGuestForgotPassword = rootView.findViewById(id);
      if (btnGuestForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_guest_registration;
      Button btnGuestRegistration = rootView.findViewById(id);
      if (btnGuestRegistration == null) {
        break missingId;
      }

      id = R.id.button_guest_login;
      Button buttonGuestLogin = rootView.findViewById(id);
      if (buttonGuestLogin == null) {
        break missingId;
      }

      id = R.id.container_guest_login;
      FrameLayout containerGuestLogin = rootView.findViewById(id);
      if (containerGuestLogin == null) {
        break missingId;
      }

      id = R.id.ll_guest_login;
      LinearLayout llGuestLogin = rootView.findViewById(id);
      if (llGuestLogin == null) {
        break missingId;
      }

      id = R.id.til_guest_password;
      TextInputLayout tilGuestPassword = rootView.findViewById(id);
      if (tilGuestPassword == null) {
        break missingId;
      }

      id = R.id.til_guest_username;
      TextInputLayout tilGuestUsername = rootView.findViewById(id);
      if (tilGuestUsername == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new ActivityGuestLoginBinding((ConstraintLayout) rootView, btnGuestForgotPassword,
          btnGuestRegistration, buttonGuestLogin, containerGuestLogin, llGuestLogin,
          tilGuestPassword, tilGuestUsername);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if
    // til_guest_password is absent, the five earlier lookups pass, id is left at
    // R.id.til_guest_password, and the message ends in id/til_guest_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
