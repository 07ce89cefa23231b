/*
 * Binds the welcome-note item layout, which holds one image view and one progress bar under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and passes it to bind.
 * bind looks up both children, throws naming the first absent one, and otherwise returns a binding
 * whose fields are both non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterWelcomeNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWelcomeNote;

  /**
   * Typed as the framework ProgressBar, so the view with this id must be a ProgressBar or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  private AdapterWelcomeNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWelcomeNote, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivWelcomeNote = ivWelcomeNote;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWelcomeNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes from the XML are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWelcomeNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method can still return the item root, and then added by
    // hand only when the caller asks.
    View root = inflater.inflate(R.layout.adapter_welcome_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWelcomeNotesBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // The image is looked up first, so if both views are missing the error names
      // iv_welcome_note.
      id = R.id.iv_welcome_note;
      AppCompatImageView ivWelcomeNote = rootView.findViewById(id);
      if (ivWelcomeNote == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with a different root element fails here.
      return new AdapterWelcomeNotesBinding((ConstraintLayout) rootView, ivWelcomeNote,
          progressBar);
    }
    // Turns the failing id into its readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
