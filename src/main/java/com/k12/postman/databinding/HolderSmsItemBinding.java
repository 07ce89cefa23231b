/*
 * Inflates or wraps the holder_sms_item layout and holds every required child as a typed, non-null
 * field, with the MaterialCardView root kept private behind getRoot. Both inflate overloads defer
 * to bind, which checks the children in a fixed order and builds the binding only when all are
 * present. A missing child ends the process with an exception naming the first id that was not
 * found.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderSmsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Looked up by image_item but typed as AppCompatTextView, so the view under that id must be a
   * text view, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView imageItem;

  @NonNull
  public final AppCompatImageView ivSMSAward;

  @NonNull
  public final CircleImageView ivSMSProfile;

  @NonNull
  public final LinearLayoutCompat llSMSCount;

  @NonNull
  public final AppCompatTextView tvSMSContent;

  @NonNull
  public final AppCompatTextView tvSMSCount;

  @NonNull
  public final AppCompatTextView tvSMSFromName;

  @NonNull
  public final AppCompatTextView tvSMSTime;

  @NonNull
  public final View viewSMS;

  /**
   * Private; bind is the only caller, so every argument has passed a null check first.
   */
  private HolderSmsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView imageItem, @NonNull AppCompatImageView ivSMSAward,
      @NonNull CircleImageView ivSMSProfile, @NonNull LinearLayoutCompat llSMSCount,
      @NonNull AppCompatTextView tvSMSContent, @NonNull AppCompatTextView tvSMSCount,
      @NonNull AppCompatTextView tvSMSFromName, @NonNull AppCompatTextView tvSMSTime,
      @NonNull View viewSMS) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.ivSMSAward = ivSMSAward;
    this.ivSMSProfile = ivSMSProfile;
    this.llSMSCount = llSMSCount;
    this.tvSMSContent = tvSMSContent;
    this.tvSMSCount = tvSMSCount;
    this.tvSMSFromName = tvSMSFromName;
    this.tvSMSTime = tvSMSTime;
    this.viewSMS = viewSMS;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout params against, so
   * the root comes back without them.
   */
  @NonNull
  public static HolderSmsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSmsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated card rather than the parent. Adding it
    // to parent afterwards gives the same attached result.
    View root = inflater.inflate(R.layout.holder_sms_item, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSmsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first null stops the rest. If ivSMSProfile is missing,
    // image_item and ivSMSAward have already been found, and id holds R.id.ivSMSProfile for the
    // message.
    missingId: {
      id = R.id.image_item;
      AppCompatTextView imageItem = rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.ivSMSAward;
      AppCompatImageView ivSMSAward = rootView.findViewById(id);
      if (ivSMSAward == null) {
        break missingId;
      }

      id = R.id.ivSMSProfile;
      CircleImageView ivSMSProfile = rootView.findViewById(id);
      if (ivSMSProfile == null) {
        break missingId;
      }

      id = R.id.llSMSCount;
      LinearLayoutCompat llSMSCount = rootView.findViewById(id);
      if (llSMSCount == null) {
        break missingId;
      }

      id = R.id.tvSMSContent;
      AppCompatTextView tvSMSContent = rootView.findViewById(id);
      if (tvSMSContent == null) {
        break missingId;
      }

      id = R.id.tvSMSCount;
      AppCompatTextView tvSMSCount = rootView.findViewById(id);
      if (tvSMSCount == null) {
        break missingId;
      }

      id = R.id.tvSMSFromName;
      AppCompatTextView tvSMSFromName = rootView.findViewById(id);
      if (tvSMSFromName == null) {
        break missingId;
      }

      id = R.id.tvSMSTime;
      AppCompatTextView tvSMSTime = rootView.findViewById(id);
      if (tvSMSTime == null) {
        break missingId;
      }

      id = R.id.viewSMS;
      View viewSMS = rootView.findViewById(id);
      if (viewSMS == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView. Any other root type throws
      // ClassCastException here, after all child checks have passed.
      return new HolderSmsItemBinding((MaterialCardView) rootView, imageItem, ivSMSAward,
          ivSMSProfile, llSMSCount, tvSMSContent, tvSMSCount, tvSMSFromName, tvSMSTime, viewSMS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
