/*
 * Binds the lms_subjects_card layout, a CardView root containing a subject ImageView and a label
 * TextView, to final fields. Either inflate overload ends in bind, which casts the root, looks up
 * both children in turn and stops at the first one absent, so a partly filled binding is never
 * returned.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LmsSubjectsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind passes the cast root twice.
   */
  @NonNull
  public final CardView baseCardLms;

  @NonNull
  public final ImageView subjectImage;

  @NonNull
  public final TextView textLmsCard;

  private LmsSubjectsCardBinding(@NonNull CardView rootView, @NonNull CardView baseCardLms,
      @NonNull ImageView subjectImage, @NonNull TextView textLmsCard) {
    this.rootView = rootView;
    this.baseCardLms = baseCardLms;
    this.subjectImage = subjectImage;
    this.textLmsCard = textLmsCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsSubjectsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters from the root's layout_*
    // attributes, so the card gets the default parameters of whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsSubjectsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lms_subjects_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsSubjectsCardBinding bind(@NonNull View rootView) {
    @SuppressWarnings({"UnusedResources", "ConstantConditions"})
    CardView baseCardLms = (CardView) rootView;

    ImageView subjectImage = rootView.findViewById(R.id.subject_image);
    if (subjectImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.subject_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView textLmsCard = rootView.findViewById(R.id.text_lms_card);
    if (textLmsCard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_lms_card);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LmsSubjectsCardBinding((CardView) rootView, baseCardLms, subjectImage, textLmsCard);
  }
}
