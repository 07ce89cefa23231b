/*
 * Binds the level-selector dialog layout, exposing its ConstraintLayout root, four MaterialButtons
 * and a TextView. The inflate overloads go through bind, which looks the five views up in a fixed
 * order. On the first missing view it throws, naming that view's resource.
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

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class LevelSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five child fields are final and are set once by the private constructor, so they cannot be
   * reassigned after binding.
   */
  @NonNull
  public final MaterialButton easyButton;

  @NonNull
  public final MaterialButton hardButton;

  @NonNull
  public final MaterialButton mediumButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TextView textViewChooseLevel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LevelSelectorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton easyButton, @NonNull MaterialButton hardButton,
      @NonNull MaterialButton mediumButton, @NonNull MaterialButton skipButton,
      @NonNull TextView textViewChooseLevel) {
    this.rootView = rootView;
    this.easyButton = easyButton;
    this.hardButton = hardButton;
    this.mediumButton = mediumButton;
    this.skipButton = skipButton;
    this.textViewChooseLevel = textViewChooseLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout parameters; attaching is done by addView.
    View root = inflater.inflate(R.layout.level_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelSelectorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order easy, hard, medium, skip, text, and a missing id is reported in
      // that order. So a layout missing both hardButton and skipButton reports hardButton.
      id = R.id.easyButton;
      MaterialButton easyButton = rootView.findViewById(id);
      if (easyButton == null) {
        break missingId;
      }

      id = R.id.hardButton;
      MaterialButton hardButton = rootView.findViewById(id);
      if (hardButton == null) {
        break missingId;
      }

      id = R.id.mediumButton;
      MaterialButton mediumButton = rootView.findViewById(id);
      if (mediumButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.text_view_choose_level;
      TextView textViewChooseLevel = rootView.findViewById(id);
      if (textViewChooseLevel == null) {
        break missingId;
      }

      return new LevelSelectorDialogBinding((ConstraintLayout) rootView, easyButton, hardButton,
          mediumButton, skipButton, textViewChooseLevel);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
