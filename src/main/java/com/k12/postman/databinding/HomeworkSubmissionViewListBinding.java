/*
 * Inflates or wraps homework_submission_view_list, a layout whose root is a LinearLayout, and
 * exposes an image view and a text view as non-null fields. Both inflate overloads finish in bind,
 * which finds the two children by id and throws an exception naming whichever is missing first.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class HomeworkSubmissionViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView correctedImg;

  @NonNull
  public final TextView viewTitle;

  /**
   * Private; only bind creates instances.
   */
  private HomeworkSubmissionViewListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView correctedImg, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.correctedImg = correctedImg;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkSubmissionViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkSubmissionViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. The optional addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.homework_submission_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkSubmissionViewListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // corrected_img is checked before view_title, so when both are absent the message names
    // corrected_img.
    missingId: {
      id = R.id.corrected_img;
      ImageView correctedImg = rootView.findViewById(id);
      if (correctedImg == null) {
        break missingId;
      }

      id = R.id.view_title;
      TextView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new HomeworkSubmissionViewListBinding((LinearLayout) rootView, correctedImg, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
