/*
 * Binds the activity_change_password layout: a ConstraintLayout root holding a toolbar, a progress
 * bar, two text views, two edit fields and a submit button, each exposed as a public final field.
 * inflate creates the hierarchy and passes it to bind. bind looks up all seven children by id in a
 * fixed order and constructs the binding only if none is missing. The first missing one ends the
 * search, and its resource name goes into the exception.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar changePasswordToolbar;

  @NonNull
  public final ProgressBar changeProgress;

  /**
   * Held as a TextView, separate from the EditText field below it; the same pairing holds for
   * oldPassword and oldPasswordField.
   */
  @NonNull
  public final TextView newPassword;

  @NonNull
  public final EditText newPasswordField;

  @NonNull
  public final TextView oldPassword;

  @NonNull
  public final EditText oldPasswordField;

  @NonNull
  public final MaterialButton submitChangedPassword;

  /**
   * Private; every argument comes from a bind lookup that was checked for null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar changePasswordToolbar, @NonNull ProgressBar changeProgress,
      @NonNull TextView newPassword, @NonNull EditText newPasswordField,
      @NonNull TextView oldPassword, @NonNull EditText oldPasswordField,
      @NonNull MaterialButton submitChangedPassword) {
    this.rootView = rootView;
    this.changePasswordToolbar = changePasswordToolbar;
    this.changeProgress = changeProgress;
    this.newPassword = newPassword;
    this.newPasswordField = newPasswordField;
    this.oldPassword = oldPassword;
    this.oldPasswordField = oldPasswordField;
    this.submitChangedPassword = submitChangedPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, the root is added through addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id set to
    // the view that was absent.
    missingId: {
      id = R.id.change_password_toolbar;
      Toolbar changePasswordToolbar = rootView.findViewById(id);
      if (changePasswordToolbar == null) {
        break missingId;
      }

      id = R.id.change_progress;
      ProgressBar changeProgress = rootView.findViewById(id);
      if (changeProgress == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextView newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_field;
      EditText newPasswordField = rootView.findViewById(id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextView oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.old_password_field;
      EditText oldPasswordField = rootView.findViewById(id);
      if (oldPasswordField == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all seven views exist.
      id = R.id.submit_changed_password;
      MaterialButton submitChangedPassword = rootView.findViewById(id);
      if (submitChangedPassword == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found; any other
      // root type throws ClassCastException.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, changePasswordToolbar,
          changeProgress, newPassword, newPasswordField, oldPassword, oldPasswordField,
          submitChangedPassword);
    }
    // If several views are missing, only the first in lookup order is named, e.g.
    // change_password_toolbar when the toolbar and submit button are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
