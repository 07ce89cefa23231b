/*
 * Holds typed references to the views of a card layout with an image, a name label and three
 * buttons, so callers reach them without repeated lookups. Either inflate overload creates the
 * layout and hands its root to bind, which looks up each child by id and builds the instance. bind
 * can also be called on a root view inflated elsewhere. All references are fixed at construction,
 * and the root card doubles as cvCardView.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomOrchidoRadioAdapterBinding implements ViewBinding {
  /**
   * The outermost view of the layout; getRoot returns it, and cvCardView refers to the same
   * object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnLikes;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final AppCompatButton btnViews;

  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvName;

  private CustomOrchidoRadioAdapterBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnLikes, @NonNull AppCompatButton btnPlay,
      @NonNull AppCompatButton btnViews, @NonNull CardView cvCardView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnLikes = btnLikes;
    this.btnPlay = btnPlay;
    this.btnViews = btnViews;
    this.cvCardView = cvCardView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOrchidoRadioAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOrchidoRadioAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params without adding it; attaching is done separately, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_orchido_radio_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOrchidoRadioAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_likes;
      AppCompatButton btnLikes = (AppCompatButton) rootView.findViewById(id);
      if (btnLikes == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatButton btnPlay = (AppCompatButton) rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_views;
      AppCompatButton btnViews = (AppCompatButton) rootView.findViewById(id);
      if (btnViews == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the card; a root that is not a CardView throws
      // ClassCastException, but only after the three buttons were found.
      CardView cvCardView = (CardView) rootView;

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new CustomOrchidoRadioAdapterBinding((CardView) rootView, btnLikes, btnPlay, btnViews,
          cvCardView, ivImage, tvName);
    }
    // Resolves the id left by the break to its full package:id/entry name, e.g. btn_play when
    // btn_likes exists but btn_play does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
