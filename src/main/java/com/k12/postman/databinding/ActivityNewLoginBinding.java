/*
 * Gives typed access to the views of the activity_new_login layout, so callers get each view once
 * instead of calling findViewById repeatedly. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up twelve child views in a fixed order and builds the binding only
 * when every one is found. If a view is missing, it throws a NullPointerException naming the first
 * missing id. Every reference is final and set once in the private constructor, so a binding
 * always reflects the single view tree it was built from.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class ActivityNewLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final AppCompatCheckBox checkboxRememberMe;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvNotAMember;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvRememberMe;

  @NonNull
  public final AppCompatTextView tvTapForYoutubeChannel;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found in the tree.
   */
  private ActivityNewLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSignIn, @NonNull AppCompatCheckBox checkboxRememberMe,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUsername,
      @NonNull ProgressBar progressBarLogin, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilUsername, @NonNull AppCompatTextView tvForgotPassword,
      @NonNull AppCompatTextView tvNotAMember, @NonNull AppCompatTextView tvRegister,
      @NonNull AppCompatTextView tvRememberMe, @NonNull AppCompatTextView tvTapForYoutubeChannel) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.checkboxRememberMe = checkboxRememberMe;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.progressBarLogin = progressBarLogin;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNotAMember = tvNotAMember;
    this.tvRegister = tvRegister;
    this.tvRememberMe = tvRememberMe;
    this.tvTapForYoutubeChannel = tvTapForYoutubeChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; this suits
    // handing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the root take layout params that suit that parent. attachToRoot false
   * makes inflate return the root itself rather than the parent, and the attachment is then done
   * explicitly. attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // shared throw below. Java keeps labels and local variables in separate namespaces, so the
    // label and the later string can both be named missingId.
    missingId: {
      // findViewById searches rootView and its descendants. Views are checked in this order, so if
      // btnSignIn and etPassword are both absent, the error names btnSignIn.
      id = R.id.btnSignIn;
      AppCompatButton btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.checkbox_remember_me;
      AppCompatCheckBox checkboxRememberMe = rootView.findViewById(id);
      if (checkboxRememberMe == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.progress_bar_login;
      ProgressBar progressBarLogin = rootView.findViewById(id);
      if (progressBarLogin == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilUsername;
      TextInputLayout tilUsername = rootView.findViewById(id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      AppCompatTextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_not_a_member;
      AppCompatTextView tvNotAMember = rootView.findViewById(id);
      if (tvNotAMember == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      AppCompatTextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_remember_me;
      AppCompatTextView tvRememberMe = rootView.findViewById(id);
      if (tvRememberMe == null) {
        break missingId;
      }

      id = R.id.tv_tap_for_youtube_channel;
      AppCompatTextView tvTapForYoutubeChannel = rootView.findViewById(id);
      if (tvTapForYoutubeChannel == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed. The cast assumes the layout
      // root is a ConstraintLayout; a root of another type fails here with a ClassCastException
      // rather than the missing-id error.
      return new ActivityNewLoginBinding((ConstraintLayout) rootView, btnSignIn,
          checkboxRememberMe, etPassword, etUsername, progressBarLogin, tilPassword, tilUsername,
          tvForgotPassword, tvNotAMember, tvRegister, tvRememberMe, tvTapForYoutubeChannel);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into a package:type/name string, so a missing password field is reported by a name ending in
    // id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
