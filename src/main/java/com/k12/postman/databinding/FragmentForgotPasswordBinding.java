/*
 * Binds the fragment_forgot_password layout: a LinearLayout root holding two Buttons and a
 * TextInputLayout. Either inflate overload inflates the layout and calls bind, which looks the
 * three views up in field order and hands them to the private constructor.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseForgotPassword;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final TextInputLayout tilGuestEmailForgotPassword;

  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseForgotPassword, @NonNull Button btnForgotPassword,
      @NonNull TextInputLayout tilGuestEmailForgotPassword) {
    this.rootView = rootView;
    this.btnCloseForgotPassword = btnCloseForgotPassword;
    this.btnForgotPassword = btnForgotPassword;
    this.tilGuestEmailForgotPassword = tilGuestEmailForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout itself; attaching happens
    // on the next line instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_close_forgot_password;
      Button btnCloseForgotPassword = rootView.findViewById(R.id.btn_close_forgot_password);
      if (btnCloseForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      Button btnForgotPassword = rootView.findViewById(R.id.btn_forgot_password);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.til_guest_email_forgot_password;
      // The field is typed as the TextInputLayout container, not an edit text inside it; a view
      // with this id of another type makes the assignment throw ClassCastException.
      TextInputLayout tilGuestEmailForgotPassword = rootView.findViewById(R.id.til_guest_email_forgot_password);
      if (tilGuestEmailForgotPassword == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, btnCloseForgotPassword,
          btnForgotPassword, tilGuestEmailForgotPassword);
    }
    // For example, without btn_forgot_password the first lookup succeeds, the second breaks, and
    // the message names btn_forgot_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
