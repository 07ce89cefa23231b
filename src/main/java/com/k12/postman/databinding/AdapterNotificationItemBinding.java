/*
 * Gives typed, non-null references to the nine child views of the adapter_notification_item
 * layout, rooted at a ConstraintLayout. Either inflate method builds the view and passes it to
 * bind, which can also be used on a view inflated elsewhere. bind looks up each ID in turn,
 * handing the results to the private constructor, or throws with the name of the first ID missing.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The three guidelines are required like the text views, so removing any of them from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleFirstChar;

  @NonNull
  public final AppCompatTextView tvView;

  private AdapterNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline10, @NonNull Guideline guideline4,
      @NonNull Guideline guideline9, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleFirstChar, @NonNull AppCompatTextView tvView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline10 = guideline10;
    this.guideline4 = guideline4;
    this.guideline9 = guideline9;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleFirstChar = tvTitleFirstChar;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout parameters on the layout's root element.
   */
  @NonNull
  public static AdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root; passing attachToParent through would
    // return parent, and bind would inspect the wrong view.
    View root = inflater.inflate(R.layout.adapter_notification_item, parent, false);
    // Requires a non-null parent; true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotificationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // Lookups run in the listed order, so if both tv_message and tv_time are absent only
    // tv_message is reported.
    missingId: {
      id = R.id.card_view;
      // The generic findViewById casts at this assignment, so a view of another class under
      // card_view throws ClassCastException rather than breaking out.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleFirstChar;
      AppCompatTextView tvTitleFirstChar = rootView.findViewById(id);
      if (tvTitleFirstChar == null) {
        break missingId;
      }

      id = R.id.tv_view;
      AppCompatTextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // every child was found.
      return new AdapterNotificationItemBinding((ConstraintLayout) rootView, cardView, guideline10,
          guideline4, guideline9, tvMessage, tvTime, tvTitle, tvTitleFirstChar, tvView);
    }
    // Only reached through a break, so id is an ID that findViewById did not find under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
