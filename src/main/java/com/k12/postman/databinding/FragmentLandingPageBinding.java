/*
 * Binds the fragment_landing_page layout, whose root is a RelativeLayout, to typed fields for an
 * image and three text views. The inflate overloads create the view tree and hand it to bind. bind
 * resolves each child by ID and builds the binding only when all four are found.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentLandingPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvWishes;

  private FragmentLandingPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvWishes) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvWishes = tvWishes;
  }

  /**
   * Returns the RelativeLayout that bind received, the top of the view tree that holds all four
   * fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, LayoutParams from the root's XML are dropped; with a parent, they are
    // built for that parent even though attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingPageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wishes;
      AppCompatTextView tvWishes = rootView.findViewById(id);
      if (tvWishes == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root; bind called on any other view type fails with
      // ClassCastException after the lookups succeed.
      return new FragmentLandingPageBinding((RelativeLayout) rootView, ivImage, tvDescription,
          tvName, tvWishes);
    }
    // Converts the failing ID into its resource name for the message; for example, a missing
    // tv_wishes yields text ending in id/tv_wishes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
