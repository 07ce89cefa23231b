/*
 * Binds the ratingbars_view_list layout, a LinearLayout root holding a RatingBar and a TextView
 * for the rating type. The inflate overloads build the tree and pass the root to bind, which finds
 * both children by id and throws NullPointerException naming the first one absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class RatingbarsViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBars;

  @NonNull
  public final TextView tvRatingType;

  private RatingbarsViewListBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBars, @NonNull TextView tvRatingType) {
    this.rootView = rootView;
    this.ratingBars = ratingBars;
    this.tvRatingType = tvRatingType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingbarsViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingbarsViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and false as the last argument, LayoutInflater uses parent only to make
    // layout params for the root.
    View root = inflater.inflate(R.layout.ratingbars_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingbarsViewListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ratingBars;
      RatingBar ratingBars = rootView.findViewById(id);
      if (ratingBars == null) {
        break missingId;
      }

      id = R.id.tv_ratingType;
      TextView tvRatingType = rootView.findViewById(id);
      if (tvRatingType == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails here with
      // ClassCastException after both children were found.
      return new RatingbarsViewListBinding((LinearLayout) rootView, ratingBars, tvRatingType);
    }
    // id holds whichever lookup broke out: ratingBars if both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
