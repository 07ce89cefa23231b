/*
 * Wraps the card_view_homework_inner layout, whose root is a ConstraintLayout and not a card, and
 * holds one MaterialButton. inflate creates the layout and passes its root to bind. bind returns a
 * holder only if the button's ID is found, and otherwise throws with that ID's resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class CardViewHomeworkInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so the view at homework_recycler must be a MaterialButton or a
   * subclass of it. Any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton homeworkRecycler;

  private CardViewHomeworkInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton homeworkRecycler) {
    this.rootView = rootView;
    this.homeworkRecycler = homeworkRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewHomeworkInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewHomeworkInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ConstraintLayout as the returned view, and parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.card_view_homework_inner, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewHomeworkInnerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.homework_recycler;
      MaterialButton homeworkRecycler = rootView.findViewById(id);
      if (homeworkRecycler == null) {
        break missingId;
      }

      // The root cast is to ConstraintLayout here, so a root of any other type fails.
      return new CardViewHomeworkInnerBinding((ConstraintLayout) rootView, homeworkRecycler);
    }
    // With a single lookup, any failure always names homework_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
