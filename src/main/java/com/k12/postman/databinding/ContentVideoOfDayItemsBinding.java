/*
 * Binds the content_video_of_day_items layout, rooted at a LinearLayout, to fields for a CardView,
 * an ImageView and two TextViews. The inflate overloads inflate the layout and then call bind.
 * bind looks up the four IDs in a fixed order and throws on the first missing one, so an instance
 * always holds all four views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentVideoOfDayItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemVideo;

  @NonNull
  public final ImageView ivItemThumbnail;

  @NonNull
  public final TextView tvVideoItemDescription;

  @NonNull
  public final TextView tvVideoItemTitle;

  private ContentVideoOfDayItemsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvItemVideo, @NonNull ImageView ivItemThumbnail,
      @NonNull TextView tvVideoItemDescription, @NonNull TextView tvVideoItemTitle) {
    this.rootView = rootView;
    this.cvItemVideo = cvItemVideo;
    this.ivItemThumbnail = ivItemThumbnail;
    this.tvVideoItemDescription = tvVideoItemDescription;
    this.tvVideoItemTitle = tvVideoItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoOfDayItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are ignored; use the three-argument overload
    // with a parent and attachToParent false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVideoOfDayItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_video_of_day_items, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVideoOfDayItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run card, thumbnail, description, title; when several views are missing, only the
      // first in this order is reported.
      id = R.id.cv_item_video;
      CardView cvItemVideo = rootView.findViewById(id);
      if (cvItemVideo == null) {
        break missingId;
      }

      id = R.id.iv_item_thumbnail;
      ImageView ivItemThumbnail = rootView.findViewById(id);
      if (ivItemThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_video_item_description;
      TextView tvVideoItemDescription = rootView.findViewById(id);
      if (tvVideoItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_item_title;
      TextView tvVideoItemTitle = rootView.findViewById(id);
      if (tvVideoItemTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ContentVideoOfDayItemsBinding((LinearLayout) rootView, cvItemVideo, ivItemThumbnail,
          tvVideoItemDescription, tvVideoItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
