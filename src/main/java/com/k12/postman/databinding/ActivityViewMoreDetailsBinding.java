/*
 * Holds typed references to a details screen's views: a RecyclerView, three TextViews and a
 * Toolbar, all under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * checks each child in a fixed order and either returns the holder or throws a
 * NullPointerException naming the first absent id. The fields are final and set once, so the
 * holder always points at the tree it was bound to.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityViewMoreDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ViewMoreDetailsRv;

  @NonNull
  public final TextView textCorrectedAt;

  @NonNull
  public final TextView textOverAllReview;

  @NonNull
  public final TextView textSubmittedAt;

  @NonNull
  public final Toolbar toolbar;

  private ActivityViewMoreDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ViewMoreDetailsRv, @NonNull TextView textCorrectedAt,
      @NonNull TextView textOverAllReview, @NonNull TextView textSubmittedAt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ViewMoreDetailsRv = ViewMoreDetailsRv;
    this.textCorrectedAt = textCorrectedAt;
    this.textOverAllReview = textOverAllReview;
    this.textSubmittedAt = textSubmittedAt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, which gives a detached root with no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root and not
    // parent. The view is added afterwards only on request, and addView then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_view_more_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMoreDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so each of these views may sit
      // at any depth.
      id = R.id.ViewMoreDetails_rv;
      RecyclerView ViewMoreDetailsRv = rootView.findViewById(id);
      if (ViewMoreDetailsRv == null) {
        break missingId;
      }

      id = R.id.text_correctedAt;
      TextView textCorrectedAt = rootView.findViewById(id);
      if (textCorrectedAt == null) {
        break missingId;
      }

      id = R.id.text_overAllReview;
      TextView textOverAllReview = rootView.findViewById(id);
      if (textOverAllReview == null) {
        break missingId;
      }

      id = R.id.text_submittedAt;
      TextView textSubmittedAt = rootView.findViewById(id);
      if (textSubmittedAt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // throws ClassCastException here.
      return new ActivityViewMoreDetailsBinding((LinearLayout) rootView, ViewMoreDetailsRv,
          textCorrectedAt, textOverAllReview, textSubmittedAt, toolbar);
    }
    // For example, if text_overAllReview is absent, the two earlier lookups succeed and id holds
    // text_overAllReview's id, so the message names it. The ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
