/*
 * Gives callers typed references to a ratings preview inside a ScrollView. It holds a cancel
 * label, an overall RatingBar, a RecyclerView of ratings and a remark text. inflate creates the
 * layout and passes its root to bind. bind checks the four children by ID and either returns a
 * complete binding or throws with the first missing ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ViewPreviewRatingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cancelRatingView;

  @NonNull
  public final RatingBar overallRating;

  /**
   * Only the view reference is held here; any adapter or layout manager it uses is set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvRatingBars;

  @NonNull
  public final TextView tvOverallRemark;

  private ViewPreviewRatingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView cancelRatingView, @NonNull RatingBar overallRating,
      @NonNull RecyclerView rvRatingBars, @NonNull TextView tvOverallRemark) {
    this.rootView = rootView;
    this.cancelRatingView = cancelRatingView;
    this.overallRating = overallRating;
    this.rvRatingBars = rvRatingBars;
    this.tvOverallRemark = tvOverallRemark;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps attachment a separate, optional step. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_preview_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewRatingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The children are checked in field order. If overallRating and tv_overallRemark are both
    // absent, only overallRating is reported.
    missingId: {
      id = R.id.cancel_RatingView;
      TextView cancelRatingView = rootView.findViewById(id);
      if (cancelRatingView == null) {
        break missingId;
      }

      id = R.id.overallRating;
      RatingBar overallRating = rootView.findViewById(id);
      if (overallRating == null) {
        break missingId;
      }

      id = R.id.rv_ratingBars;
      RecyclerView rvRatingBars = rootView.findViewById(id);
      if (rvRatingBars == null) {
        break missingId;
      }

      id = R.id.tv_overallRemark;
      TextView tvOverallRemark = rootView.findViewById(id);
      if (tvOverallRemark == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after every child lookup
      // has succeeded.
      return new ViewPreviewRatingsBinding((ScrollView) rootView, cancelRatingView, overallRating,
          rvRatingBars, tvOverallRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
