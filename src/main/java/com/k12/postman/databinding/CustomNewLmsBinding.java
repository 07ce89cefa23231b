/*
 * Binds the custom_new_lms layout to typed fields: a card root with two image views, a linear
 * layout, a frame layout and five text views. Both inflate overloads finish in bind. bind treats
 * the root itself as the card view, then looks up the nine child IDs in order, and throws with the
 * resource name of the first ID whose lookup returns null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomNewLmsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Always the same object as rootView, since bind assigns the root to both and does no separate
   * lookup for the card.
   */
  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final AppCompatImageView ivLmsVideo;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLmsDescription;

  @NonNull
  public final AppCompatTextView tvLmsName;

  @NonNull
  public final AppCompatTextView tvLmsteacherName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CustomNewLmsBinding(@NonNull CardView rootView, @NonNull CardView cvCardView,
      @NonNull AppCompatImageView ivLmsVideo, @NonNull AppCompatImageView ivPlay,
      @NonNull LinearLayout llBottom, @NonNull FrameLayout secondFrameLayout,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvLmsDescription,
      @NonNull AppCompatTextView tvLmsName, @NonNull AppCompatTextView tvLmsteacherName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.ivLmsVideo = ivLmsVideo;
    this.ivPlay = ivPlay;
    this.llBottom = llBottom;
    this.secondFrameLayout = secondFrameLayout;
    this.tvDate = tvDate;
    this.tvLmsDescription = tvLmsDescription;
    this.tvLmsName = tvLmsName;
    this.tvLmsteacherName = tvLmsteacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNewLmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNewLmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the explicit addView below is the only attach step;
    // the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.custom_new_lms, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNewLmsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up; a root that is not a CardView throws
      // ClassCastException here before any child lookup, and never reaches the missing-ID message.
      CardView cvCardView = (CardView) rootView;

      id = R.id.iv_lms_video;
      AppCompatImageView ivLmsVideo = rootView.findViewById(id);
      if (ivLmsVideo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // For example, if second_frame_layout is absent, the fourth lookup breaks with id set to
      // this ID, and the message names second_frame_layout.
      id = R.id.second_frame_layout;
      FrameLayout secondFrameLayout = rootView.findViewById(id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_lms_description;
      AppCompatTextView tvLmsDescription = rootView.findViewById(id);
      if (tvLmsDescription == null) {
        break missingId;
      }

      id = R.id.tv_lms_name;
      AppCompatTextView tvLmsName = rootView.findViewById(id);
      if (tvLmsName == null) {
        break missingId;
      }

      id = R.id.tv_lmsteacher_name;
      AppCompatTextView tvLmsteacherName = rootView.findViewById(id);
      if (tvLmsteacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cvCardView, so getRoot and
      // cvCardView give the same card.
      return new CustomNewLmsBinding((CardView) rootView, cvCardView, ivLmsVideo, ivPlay, llBottom,
          secondFrameLayout, tvDate, tvLmsDescription, tvLmsName, tvLmsteacherName, tvTitle);
    }
    // Reached only through a break, so id is a valid resource ID that getResourceName can turn
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
