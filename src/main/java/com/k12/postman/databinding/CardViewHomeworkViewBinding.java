/*
 * Wraps the card_view_homework_view layout, whose root is a MaterialCardView, and holds a single
 * TextView. inflate creates the layout and hands the root to bind. bind returns the holder when
 * text_show_homework is found and otherwise throws with that ID's resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class CardViewHomeworkViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textShowHomework;

  private CardViewHomeworkViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textShowHomework) {
    this.rootView = rootView;
    this.textShowHomework = textShowHomework;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewHomeworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The card comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewHomeworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the MaterialCardView and not the parent, and that
    // card is what bind casts.
    View root = inflater.inflate(R.layout.card_view_homework_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewHomeworkViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_show_homework;
      TextView textShowHomework = rootView.findViewById(id);
      if (textShowHomework == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView. A plain CardView root would fail this cast.
      return new CardViewHomeworkViewBinding((MaterialCardView) rootView, textShowHomework);
    }
    // The only possible missing ID is text_show_homework, so the message always ends with
    // id/text_show_homework.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
