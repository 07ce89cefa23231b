/*
 * Binds the content_child_detail form layout: a save button, six TextInputLayout fields and one
 * Spinner, all exposed as typed final fields on a CardView root. Either inflate overload inflates
 * the layout and passes the root to bind. bind resolves the eight children in declaration order
 * and throws a NullPointerException naming the first one it cannot find, so a partial binding is
 * never returned.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class ContentChildDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSaveContentChild;

  @NonNull
  public final TextInputLayout tilDateOfBirthContentChild;

  @NonNull
  public final TextInputLayout tilGenderContentChild;

  @NonNull
  public final TextInputLayout tilNameContentChild;

  @NonNull
  public final TextInputLayout tilPercentageContentChild;

  @NonNull
  public final TextInputLayout tilPreviousBoardContentChild;

  /**
   * Although named like the TextInputLayout fields, this is a Spinner; code reading it must use
   * Spinner methods rather than TextInputLayout ones such as getEditText.
   */
  @NonNull
  public final Spinner tilPreviousClassContentChild;

  @NonNull
  public final TextInputLayout tilReasonForLeavingContentChild;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument for null.
   */
  private ContentChildDetailBinding(@NonNull CardView rootView,
      @NonNull Button btnSaveContentChild, @NonNull TextInputLayout tilDateOfBirthContentChild,
      @NonNull TextInputLayout tilGenderContentChild, @NonNull TextInputLayout tilNameContentChild,
      @NonNull TextInputLayout tilPercentageContentChild,
      @NonNull TextInputLayout tilPreviousBoardContentChild,
      @NonNull Spinner tilPreviousClassContentChild,
      @NonNull TextInputLayout tilReasonForLeavingContentChild) {
    this.rootView = rootView;
    this.btnSaveContentChild = btnSaveContentChild;
    this.tilDateOfBirthContentChild = tilDateOfBirthContentChild;
    this.tilGenderContentChild = tilGenderContentChild;
    this.tilNameContentChild = tilNameContentChild;
    this.tilPercentageContentChild = tilPercentageContentChild;
    this.tilPreviousBoardContentChild = tilPreviousBoardContentChild;
    this.tilPreviousClassContentChild = tilPreviousClassContentChild;
    this.tilReasonForLeavingContentChild = tilReasonForLeavingContentChild;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while
    // leaving attachment to the check below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.content_child_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChildDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after any break id names exactly the view
    // that was missing; e.g. a layout lacking til_percentage_content_child fails after the button
    // and three earlier inputs were found, and reports that ID.
    missingId: {
      id = R.id.btn_save_content_child;
      Button btnSaveContentChild = rootView.findViewById(id);
      if (btnSaveContentChild == null) {
        break missingId;
      }

      id = R.id.til_date_of_birth_content_child;
      TextInputLayout tilDateOfBirthContentChild = rootView.findViewById(id);
      if (tilDateOfBirthContentChild == null) {
        break missingId;
      }

      id = R.id.til_gender_content_child;
      TextInputLayout tilGenderContentChild = rootView.findViewById(id);
      if (tilGenderContentChild == null) {
        break missingId;
      }

      id = R.id.til_name_content_child;
      TextInputLayout tilNameContentChild = rootView.findViewById(id);
      if (tilNameContentChild == null) {
        break missingId;
      }

      id = R.id.til_percentage_content_child;
      TextInputLayout tilPercentageContentChild = rootView.findViewById(id);
      if (tilPercentageContentChild == null) {
        break missingId;
      }

      id = R.id.til_previous_board_content_child;
      TextInputLayout tilPreviousBoardContentChild = rootView.findViewById(id);
      if (tilPreviousBoardContentChild == null) {
        break missingId;
      }

      id = R.id.til_previous_class_content_child;
      // The lookup is typed: if the view with this ID is not a Spinner, the assignment throws
      // ClassCastException instead of taking the missing-ID path.
      Spinner tilPreviousClassContentChild = rootView.findViewById(id);
      if (tilPreviousClassContentChild == null) {
        break missingId;
      }

      id = R.id.til_reason_for_leaving_content_child;
      TextInputLayout tilReasonForLeavingContentChild = rootView.findViewById(id);
      if (tilReasonForLeavingContentChild == null) {
        break missingId;
      }

      return new ContentChildDetailBinding((CardView) rootView, btnSaveContentChild,
          tilDateOfBirthContentChild, tilGenderContentChild, tilNameContentChild,
          tilPercentageContentChild, tilPreviousBoardContentChild, tilPreviousClassContentChild,
          tilReasonForLeavingContentChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
