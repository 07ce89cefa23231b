/*
 * Binds the login screen's inflated view tree to typed fields, so callers reach each widget
 * without their own lookups. Callers get an instance from an inflate overload, which builds the
 * tree and passes its root to bind, or they call bind directly on a tree they already hold. bind
 * looks up seventeen ids in a fixed order and throws on the first one that is absent. The root
 * view fills both rootView and nestedView. Every field is final and is set once in the private
 * constructor.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

/**
 * Instances exist only through bind, since the constructor is private. Each field holds a
 * reference to a live view in the tree, so changes made through a field show on screen.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the same object as nestedView. getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAcademicVideo;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout buttonsLogin;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final Button forgotPassword;

  @NonNull
  public final TextView guestLoginText;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageLayout;

  @NonNull
  public final ProgressBar loginProgressBar;

  /**
   * Not looked up by id: bind sets it to the root view, so it and rootView refer to one object.
   */
  @NonNull
  public final ConstraintLayout nestedView;

  @NonNull
  public final Button registerButtonGuest;

  @NonNull
  public final AppCompatCheckBox rememberMe;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root and every bound view in field order. bind is the only caller and has already
   * checked each argument for null. Swapping two arguments of the same type, such as the three
   * Buttons, would compile but bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAcademicVideo,
      @NonNull Button btnLogin, @NonNull ConstraintLayout buttonsLogin,
      @NonNull TextInputEditText etPwd, @NonNull Button forgotPassword,
      @NonNull TextView guestLoginText, @NonNull Guideline guideline7, @NonNull ImageView imageLayout,
      @NonNull ProgressBar loginProgressBar, @NonNull ConstraintLayout nestedView,
      @NonNull Button registerButtonGuest, @NonNull AppCompatCheckBox rememberMe,
      @NonNull ScrollView scrollView, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilUsername,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAcademicVideo = btnAcademicVideo;
    this.btnLogin = btnLogin;
    this.buttonsLogin = buttonsLogin;
    this.etPwd = etPwd;
    this.forgotPassword = forgotPassword;
    this.guestLoginText = guestLoginText;
    this.guideline7 = guideline7;
    this.imageLayout = imageLayout;
    this.loginProgressBar = loginProgressBar;
    this.nestedView = nestedView;
    this.registerButtonGuest = registerButtonGuest;
    this.rememberMe = rememberMe;
    this.scrollView = scrollView;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.toolbar = toolbar;
  }

  /**
   * A covariant override of ViewBinding.getRoot, so callers get a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the root's layout params from the layout are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make inflate return
    // the parent instead of the new root. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an absent id throws only after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids, since findViewById also matches the root itself.
   * Each result is cast to its declared type on assignment. An id on a view of another class
   * therefore throws ClassCastException instead of reaching the exception below.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one id is ever reported.
    // For example, if both btn_login and toolbar are absent, the message names btn_login.
    missingId: {
      id = R.id.btn_academic_video;
      Button btnAcademicVideo = rootView.findViewById(R.id.btn_academic_video);
      if (btnAcademicVideo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.buttons_login;
      ConstraintLayout buttonsLogin = rootView.findViewById(R.id.buttons_login);
      if (buttonsLogin == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      TextInputEditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      Button forgotPassword = rootView.findViewById(R.id.forgot_password);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.guest_login_text;
      TextView guestLoginText = rootView.findViewById(R.id.guest_login_text);
      if (guestLoginText == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(R.id.guideline7);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ImageView imageLayout = rootView.findViewById(R.id.image_layout);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.login_progress_bar;
      ProgressBar loginProgressBar = rootView.findViewById(R.id.login_progress_bar);
      if (loginProgressBar == null) {
        break missingId;
      }

      // No null check here: the root is cast directly, so a root that is not a ConstraintLayout
      // throws ClassCastException. id keeps its previous value, which does no harm because nothing
      // breaks out before the next assignment.
      ConstraintLayout nestedView = (ConstraintLayout) rootView;

      id = R.id.register_button_guest;
      Button registerButtonGuest = rootView.findViewById(R.id.register_button_guest);
      if (registerButtonGuest == null) {
        break missingId;
      }

      id = R.id.remember_me;
      AppCompatCheckBox rememberMe = rootView.findViewById(R.id.remember_me);
      if (rememberMe == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = rootView.findViewById(R.id.tilPassword);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilUsername;
      TextInputLayout tilUsername = rootView.findViewById(R.id.tilUsername);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView. By this point the cast for nestedView has already
      // succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnAcademicVideo, btnLogin,
          buttonsLogin, etPwd, forgotPassword, guestLoginText, guideline7, imageLayout,
          loginProgressBar, nestedView, registerButtonGuest, rememberMe, scrollView, textView3,
          textView5, tilPassword, tilUsername, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller catching a narrower type will
    // not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
