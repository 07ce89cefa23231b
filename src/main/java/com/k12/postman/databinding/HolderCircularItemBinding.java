/*
 * Binds the circular item card layout, rooted in a MaterialCardView, to ten typed child views: six
 * AppCompatTextViews, an AppCompatImageView, a CircleImageView, a LinearLayoutCompat and a plain
 * View. Both inflate overloads produce the tree from R.layout.holder_circular_item and pass its
 * root to bind. bind resolves the children one id at a time and returns a filled instance only if
 * none is null. At the first gap it throws a NullPointerException naming that id.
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

/**
 * Constructed only inside bind, so every public view reference is non-null for as long as the
 * instance exists.
 */
public final class HolderCircularItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as AppCompatTextView. The layout must use that class or a subclass at this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView imageItem;

  @NonNull
  public final AppCompatImageView ivCircularAward;

  /**
   * CircleImageView comes from an external library, and the layout must declare that class at this
   * id for the typed lookup to succeed.
   */
  @NonNull
  public final CircleImageView ivCircularProfile;

  @NonNull
  public final LinearLayoutCompat llCircularCount;

  @NonNull
  public final AppCompatTextView tvCircularContent;

  @NonNull
  public final AppCompatTextView tvCircularCount;

  @NonNull
  public final AppCompatTextView tvCircularFromName;

  @NonNull
  public final AppCompatTextView tvCircularTestName;

  @NonNull
  public final AppCompatTextView tvCircularTime;

  /**
   * Typed as plain View, so any view class at this id passes the lookup.
   */
  @NonNull
  public final View viewCircular;

  private HolderCircularItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView imageItem, @NonNull AppCompatImageView ivCircularAward,
      @NonNull CircleImageView ivCircularProfile, @NonNull LinearLayoutCompat llCircularCount,
      @NonNull AppCompatTextView tvCircularContent, @NonNull AppCompatTextView tvCircularCount,
      @NonNull AppCompatTextView tvCircularFromName,
      @NonNull AppCompatTextView tvCircularTestName, @NonNull AppCompatTextView tvCircularTime,
      @NonNull View viewCircular) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.ivCircularAward = ivCircularAward;
    this.ivCircularProfile = ivCircularProfile;
    this.llCircularCount = llCircularCount;
    this.tvCircularContent = tvCircularContent;
    this.tvCircularCount = tvCircularCount;
    this.tvCircularFromName = tvCircularFromName;
    this.tvCircularTestName = tvCircularTestName;
    this.tvCircularTime = tvCircularTime;
    this.viewCircular = viewCircular;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCircularItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false keep the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCircularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes LayoutParams only, and attachment happens separately below. Passing
    // attachToParent true together with a null parent throws at addView.
    View root = inflater.inflate(R.layout.holder_circular_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCircularItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    // Any null lookup breaks out here, skipping the return, so only a missing view reaches the
    // code after the block.
    missingId: {
      id = R.id.imageItem;
      AppCompatTextView imageItem = rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.ivCircularAward;
      AppCompatImageView ivCircularAward = rootView.findViewById(id);
      if (ivCircularAward == null) {
        break missingId;
      }

      id = R.id.ivCircularProfile;
      CircleImageView ivCircularProfile = rootView.findViewById(id);
      if (ivCircularProfile == null) {
        break missingId;
      }

      id = R.id.llCircularCount;
      LinearLayoutCompat llCircularCount = rootView.findViewById(id);
      if (llCircularCount == null) {
        break missingId;
      }

      id = R.id.tvCircularContent;
      AppCompatTextView tvCircularContent = rootView.findViewById(id);
      if (tvCircularContent == null) {
        break missingId;
      }

      id = R.id.tvCircularCount;
      AppCompatTextView tvCircularCount = rootView.findViewById(id);
      if (tvCircularCount == null) {
        break missingId;
      }

      id = R.id.tvCircularFromName;
      AppCompatTextView tvCircularFromName = rootView.findViewById(id);
      if (tvCircularFromName == null) {
        break missingId;
      }

      id = R.id.tvCircularTestName;
      AppCompatTextView tvCircularTestName = rootView.findViewById(id);
      if (tvCircularTestName == null) {
        break missingId;
      }

      id = R.id.tvCircularTime;
      AppCompatTextView tvCircularTime = rootView.findViewById(id);
      if (tvCircularTime == null) {
        break missingId;
      }

      id = R.id.viewCircular;
      View viewCircular = rootView.findViewById(id);
      if (viewCircular == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView. The ten children
      // are passed in constructor order.
      return new HolderCircularItemBinding((MaterialCardView) rootView, imageItem, ivCircularAward,
          ivCircularProfile, llCircularCount, tvCircularContent, tvCircularCount, tvCircularFromName,
          tvCircularTestName, tvCircularTime, viewCircular);
    }
    // id holds the lookup that failed. If only tvCircularTime is missing, the message ends in
    // "id/tvCircularTime", since the nine ids before it resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
