/*
 * Inflates or wraps the holder_notification_item layout and exposes each required child as a
 * typed, non-null field, so callers use the views without repeated lookups or casts. Both inflate
 * overloads end in bind, which looks up every child by id under the root and passes the results to
 * the private constructor. bind is also the entry point when the root view already exists. The
 * root must be a MaterialCardView, and any missing child stops construction with an exception that
 * names that id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderNotificationItemBinding implements ViewBinding {
  /**
   * Holds the same object as cardView and is what getRoot returns.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not found by id: bind assigns the root itself here, so cardView and getRoot() refer to one
   * view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CircleImageView ivCircularProfile;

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

  @NonNull
  public final View viewCircular;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HolderNotificationItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull CircleImageView ivCircularProfile,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleFirstChar,
      @NonNull AppCompatTextView tvView, @NonNull View viewCircular) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCircularProfile = ivCircularProfile;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleFirstChar = tvTitleFirstChar;
    this.tvView = tvView;
    this.viewCircular = viewCircular;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the inflater returns the layout
   * root that bind needs rather than the parent. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static HolderNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNotificationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still holding the lookup that failed. For example, a missing tv_time leaves id =
    // R.id.tv_time, and the message ends in "<package>:id/tv_time".
    missingId: {
      id = R.id.ivCircularProfile;
      CircleImageView ivCircularProfile = rootView.findViewById(id);
      if (ivCircularProfile == null) {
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

      id = R.id.tv_title;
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

      id = R.id.viewCircular;
      View viewCircular = rootView.findViewById(id);
      if (viewCircular == null) {
        break missingId;
      }

      return new HolderNotificationItemBinding((MaterialCardView) rootView, cardView,
          ivCircularProfile, tvMessage, tvTime, tvTitle, tvTitleFirstChar, tvView, viewCircular);
    }
    // getResourceName turns the int id into its full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
