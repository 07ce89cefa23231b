/*
 * Exposes the views of the lms_video_card layout: the CardView root plus title and description
 * TextViews. bind is the single point where views are resolved; both inflate overloads create the
 * view tree and then call it, so every binding instance holds non-null references to all three
 * views.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LmsVideoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardBaseVideo;

  @NonNull
  public final TextView videoDescriptionName;

  @NonNull
  public final TextView videoTitleName;

  private LmsVideoCardBinding(@NonNull CardView rootView, @NonNull CardView cardBaseVideo,
      @NonNull TextView videoDescriptionName, @NonNull TextView videoTitleName) {
    this.rootView = rootView;
    this.cardBaseVideo = cardBaseVideo;
    this.videoDescriptionName = videoDescriptionName;
    this.videoTitleName = videoTitleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true; the view is attached by the
    // explicit addView below, so a null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.lms_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsVideoCardBinding bind(@NonNull View rootView) {
    @SuppressWarnings({"UnusedResources", "ConstantConditions"})
    CardView cardBaseVideo = (CardView) rootView;

    // findViewById searches the root and its descendants; the description is checked before the
    // title, so if both IDs are missing the error names the description.
    TextView videoDescriptionName = rootView.findViewById(R.id.video_description_name);
    if (videoDescriptionName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.video_description_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView videoTitleName = rootView.findViewById(R.id.video_title_name);
    if (videoTitleName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.video_title_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LmsVideoCardBinding((CardView) rootView, cardBaseVideo, videoDescriptionName, videoTitleName);
  }
}
