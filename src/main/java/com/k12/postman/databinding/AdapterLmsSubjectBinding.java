/*
 * Binds the adapter_lms_subject layout, a ConstraintLayout holding a card, an image and a text
 * view, to typed fields. inflate creates the layout and hands its root to bind. bind looks up the
 * three views by id and either builds the binding or throws a NullPointerException naming the
 * first missing view.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterLmsSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView baseCardLms;

  @NonNull
  public final AppCompatImageView subjectImage;

  @NonNull
  public final AppCompatTextView textLmsCard;

  private AdapterLmsSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView baseCardLms, @NonNull AppCompatImageView subjectImage,
      @NonNull AppCompatTextView textLmsCard) {
    this.rootView = rootView;
    this.baseCardLms = baseCardLms;
    this.subjectImage = subjectImage;
    this.textLmsCard = textLmsCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLmsSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLmsSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked, while a given parent still
    // supplies layout params. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_lms_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLmsSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If subject_image is absent, for example, the block breaks with id equal to
    // R.id.subject_image, and text_lms_card is never searched.
    missingId: {
      id = R.id.base_card_lms;
      CardView baseCardLms = rootView.findViewById(id);
      if (baseCardLms == null) {
        break missingId;
      }

      id = R.id.subject_image;
      AppCompatImageView subjectImage = rootView.findViewById(id);
      if (subjectImage == null) {
        break missingId;
      }

      id = R.id.text_lms_card;
      AppCompatTextView textLmsCard = rootView.findViewById(id);
      if (textLmsCard == null) {
        break missingId;
      }

      return new AdapterLmsSubjectBinding((ConstraintLayout) rootView, baseCardLms,
          subjectImage, textLmsCard);
    }
    // Resource name of the failing id, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
