/*
 * Binds the views of the adapter_homework_display layout to typed fields, so callers need no
 * manual lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up a card, two date text views and a show-image button, then builds the binding through
 * the private constructor. bind can also be called alone on a root that was inflated elsewhere.
 * Each instance is fixed once built, and getRoot returns the top ConstraintLayout.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class AdapterHomeworkDisplayBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewFiles;

  @NonNull
  public final AppCompatTextView correctedDateTitlle;

  @NonNull
  public final MaterialButton showImage;

  @NonNull
  public final AppCompatTextView submittedDateTitlle;

  private AdapterHomeworkDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewFiles, @NonNull AppCompatTextView correctedDateTitlle,
      @NonNull MaterialButton showImage, @NonNull AppCompatTextView submittedDateTitlle) {
    this.rootView = rootView;
    this.cardViewFiles = cardViewFiles;
    this.correctedDateTitlle = correctedDateTitlle;
    this.showImage = showImage;
    this.submittedDateTitlle = submittedDateTitlle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeworkDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeworkDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand when asked. The parent is still
    // passed so the root receives layout params generated by it. With attachToParent true the
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_homework_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeworkDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return and leaves id set to the missing
    // view. For example, if show_image is absent, id holds R.id.show_image when the throw below
    // runs, and submitted_date_titlle is never searched.
    missingId: {
      id = R.id.card_view_files;
      MaterialCardView cardViewFiles = rootView.findViewById(id);
      if (cardViewFiles == null) {
        break missingId;
      }

      id = R.id.corrected_date_titlle;
      AppCompatTextView correctedDateTitlle = rootView.findViewById(id);
      if (correctedDateTitlle == null) {
        break missingId;
      }

      id = R.id.show_image;
      MaterialButton showImage = rootView.findViewById(id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.submitted_date_titlle;
      AppCompatTextView submittedDateTitlle = rootView.findViewById(id);
      if (submittedDateTitlle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new AdapterHomeworkDisplayBinding((ConstraintLayout) rootView, cardViewFiles,
          correctedDateTitlle, showImage, submittedDateTitlle);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
