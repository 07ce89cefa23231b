/*
 * Binds the magazine_view_list layout, whose CardView root contains a LinearLayout, a thumbnail
 * ImageView and three AppCompatTextViews found under download_magazine, magEdition and magTitle.
 * bind resolves the five children in a fixed order and throws on the first missing one, so either
 * every field is set or no binding is created. The inflate overloads are thin wrappers that build
 * the view tree first and then call bind.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class MagazineViewListBinding implements ViewBinding {
  /**
   * Unlike the child views, the root is private and reached only through getRoot(), which returns
   * it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView downloadMagazine;

  @NonNull
  public final LinearLayout magCardLl;

  @NonNull
  public final AppCompatTextView magEdition;

  @NonNull
  public final ImageView magThumbnail;

  @NonNull
  public final AppCompatTextView magTitle;

  private MagazineViewListBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView downloadMagazine, @NonNull LinearLayout magCardLl,
      @NonNull AppCompatTextView magEdition, @NonNull ImageView magThumbnail,
      @NonNull AppCompatTextView magTitle) {
    this.rootView = rootView;
    this.downloadMagazine = downloadMagazine;
    this.magCardLl = magCardLl;
    this.magEdition = magEdition;
    this.magThumbnail = magThumbnail;
    this.magTitle = magTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent, when present, supply layout parameters
    // for the CardView while leaving attachment to the addView call below.
    View root = inflater.inflate(R.layout.magazine_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineViewListBinding bind(@NonNull View rootView) {
    @SuppressWarnings({"UnusedResources", "ConstantConditions"})
    AppCompatTextView downloadMagazine = rootView.findViewById(R.id.download_magazine);
    if (downloadMagazine == null) {
      String missingId = rootView.getResources().getResourceName(R.id.download_magazine);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout magCardLl = rootView.findViewById(R.id.mag_card_ll);
    if (magCardLl == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mag_card_ll);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatTextView magEdition = rootView.findViewById(R.id.magEdition);
    if (magEdition == null) {
      String missingId = rootView.getResources().getResourceName(R.id.magEdition);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView magThumbnail = rootView.findViewById(R.id.magThumbnail);
    if (magThumbnail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.magThumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatTextView magTitle = rootView.findViewById(R.id.magTitle);
    if (magTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.magTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to CardView only after all five lookups pass, so a wrong root type surfaces
    // as ClassCastException rather than a missing-view error.
    return new MagazineViewListBinding((CardView) rootView, downloadMagazine, magCardLl, magEdition,
        magThumbnail, magTitle);
  }
}
