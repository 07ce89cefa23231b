/*
 * Gives typed access to the six views of a media list item: two images, a frame container, a
 * progress bar and two text views. The inflate methods create the item layout and pass it to bind,
 * and bind can also be called on an existing view. bind checks each ID in declaration order. It
 * stops at the first absent one with a NullPointerException naming it, so a returned instance has
 * no null fields. Here the resource IDs use camel-case names that match the field names exactly.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutMediaListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the root view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMediaCoverImage;

  @NonNull
  public final ImageView ivVolumeControl;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserHandle;

  private LayoutMediaListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMediaCoverImage, @NonNull ImageView ivVolumeControl,
      @NonNull FrameLayout mediaContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTitle, @NonNull TextView tvUserHandle) {
    this.rootView = rootView;
    this.ivMediaCoverImage = ivMediaCoverImage;
    this.ivVolumeControl = ivVolumeControl;
    this.mediaContainer = mediaContainer;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.tvUserHandle = tvUserHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, if given, only shapes the layout parameters, and
    // addView below runs only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaListItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it identifies the missing view.
    int id;
    // Each null result breaks to the error path. The return inside is reached only when all six
    // views are found.
    missingId: {
      id = R.id.ivMediaCoverImage;
      ImageView ivMediaCoverImage = rootView.findViewById(id);
      if (ivMediaCoverImage == null) {
        break missingId;
      }

      id = R.id.ivVolumeControl;
      ImageView ivVolumeControl = rootView.findViewById(id);
      if (ivVolumeControl == null) {
        break missingId;
      }

      // Only a FrameLayout is accepted under this ID, since the lookup result is assigned to a
      // FrameLayout variable.
      id = R.id.mediaContainer;
      FrameLayout mediaContainer = rootView.findViewById(id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserHandle;
      TextView tvUserHandle = rootView.findViewById(id);
      if (tvUserHandle == null) {
        break missingId;
      }

      // If the root view is not a ConstraintLayout, the cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutMediaListItemBinding((ConstraintLayout) rootView, ivMediaCoverImage,
          ivVolumeControl, mediaContainer, progressBar, tvTitle, tvUserHandle);
    }
    // Example: a layout lacking tvUserHandle passes five lookups, id holds R.id.tvUserHandle, and
    // the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
