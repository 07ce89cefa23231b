/*
 * Wraps the views of the show_interest_alert_dialog layout in typed fields, so callers reach the
 * two buttons, the edit text and the text view without repeating lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each child by id in a fixed order
 * and either returns a filled instance or throws naming the first id it could not find. getRoot
 * returns the ConstraintLayout root, the view to show as the dialog's content.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class ShowInterestAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatEditText editTextInterest;

  @NonNull
  public final MaterialButton showInterestButton;

  @NonNull
  public final AppCompatTextView textViewInterest;

  private ShowInterestAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull AppCompatEditText editTextInterest,
      @NonNull MaterialButton showInterestButton, @NonNull AppCompatTextView textViewInterest) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editTextInterest = editTextInterest;
    this.showInterestButton = showInterestButton;
    this.textViewInterest = textViewInterest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowInterestAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowInterestAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it returns the parent instead
    // of the new view, and bind needs the new view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.show_interest_alert_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowInterestAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // throw below names that one; for example, if cancel_button is found but edit_text_interest is
    // not, the message names edit_text_interest and the two later ids are never searched.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_text_interest;
      AppCompatEditText editTextInterest = rootView.findViewById(id);
      if (editTextInterest == null) {
        break missingId;
      }

      id = R.id.show_interest_button;
      MaterialButton showInterestButton = rootView.findViewById(id);
      if (showInterestButton == null) {
        break missingId;
      }

      id = R.id.text_view_interest;
      AppCompatTextView textViewInterest = rootView.findViewById(id);
      if (textViewInterest == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException rather than the missing-id error.
      return new ShowInterestAlertDialogBinding((ConstraintLayout) rootView, cancelButton,
          editTextInterest, showInterestButton, textViewInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
