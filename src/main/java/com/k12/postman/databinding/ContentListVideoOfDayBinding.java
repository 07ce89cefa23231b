/*
 * Binds the card layout content_list_video_of_day, a CardView root holding a play icon, a
 * thumbnail and a title text. inflate builds the tree and calls bind. bind treats the root itself
 * as one of the bound views and then looks up the other three by id, throwing with the name of the
 * first missing one.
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

public final class ContentListVideoOfDayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root itself and does
   * not look it up by id.
   */
  @NonNull
  public final CardView cvVideoLayout;

  @NonNull
  public final ImageView ivPlayVideoOfDay;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final TextView tvTitleVideoOfDay;

  private ContentListVideoOfDayBinding(@NonNull CardView rootView,
      @NonNull CardView cvVideoLayout, @NonNull ImageView ivPlayVideoOfDay,
      @NonNull ImageView ivVideoThumbnail, @NonNull TextView tvTitleVideoOfDay) {
    this.rootView = rootView;
    this.cvVideoLayout = cvVideoLayout;
    this.ivPlayVideoOfDay = ivPlayVideoOfDay;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.tvTitleVideoOfDay = tvTitleVideoOfDay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListVideoOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListVideoOfDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only shapes layout params; true with a
    // null parent is not supported.
    View root = inflater.inflate(R.layout.content_list_video_of_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListVideoOfDayBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a CardView fails here with ClassCastException,
    // before any missing-view check runs.
    CardView cvVideoLayout = (CardView) rootView;

    int id;
    // Only three ids are checked here, because the card view is taken from the root and cannot be
    // missing.
    missingId: {
      id = R.id.iv_play_video_of_day;
      ImageView ivPlayVideoOfDay = rootView.findViewById(id);
      if (ivPlayVideoOfDay == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail;
      ImageView ivVideoThumbnail = rootView.findViewById(id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_title_video_of_day;
      TextView tvTitleVideoOfDay = rootView.findViewById(id);
      if (tvTitleVideoOfDay == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cvVideoLayout, so both fields hold the
      // same card.
      return new ContentListVideoOfDayBinding((CardView) rootView, cvVideoLayout, ivPlayVideoOfDay,
          ivVideoThumbnail, tvTitleVideoOfDay);
    }
    // The failing id is whichever of the three lookups returned null first; later ids are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
