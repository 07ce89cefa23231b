/*
 * Binds the adapter_grievance card layout to typed fields: two LinearLayoutCompat containers, two
 * RecyclerViews, and seven text views. The text views cover feedback title, type and description,
 * a media file, question date and time, and view replies. inflate returns a detached
 * MaterialCardView root, attaches it only when asked, and passes it to bind. bind resolves the
 * eleven children by id in a fixed order and keeps the current id so the first missing view can be
 * named. It builds the binding only after all eleven are found.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class AdapterGrievanceBinding implements ViewBinding {
  /**
   * MaterialCardView root; bind casts the passed view to this type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat llFeedbackDescription;

  @NonNull
  public final LinearLayoutCompat llTopView;

  /**
   * Two separate lists live in one card, rvMultipleType and rvReplies; the binding sets an adapter
   * on neither.
   */
  @NonNull
  public final RecyclerView rvMultipleType;

  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final AppCompatTextView tvFeedbackDesc;

  @NonNull
  public final AppCompatTextView tvFeedbackTitle;

  @NonNull
  public final AppCompatTextView tvFeedbackType;

  @NonNull
  public final AppCompatTextView tvMediaFile;

  @NonNull
  public final AppCompatTextView tvQueDate;

  @NonNull
  public final AppCompatTextView tvQueTime;

  @NonNull
  public final AppCompatTextView tvViewReplies;

  private AdapterGrievanceBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat llFeedbackDescription,
      @NonNull LinearLayoutCompat llTopView, @NonNull RecyclerView rvMultipleType,
      @NonNull RecyclerView rvReplies, @NonNull AppCompatTextView tvFeedbackDesc,
      @NonNull AppCompatTextView tvFeedbackTitle, @NonNull AppCompatTextView tvFeedbackType,
      @NonNull AppCompatTextView tvMediaFile, @NonNull AppCompatTextView tvQueDate,
      @NonNull AppCompatTextView tvQueTime, @NonNull AppCompatTextView tvViewReplies) {
    this.rootView = rootView;
    this.llFeedbackDescription = llFeedbackDescription;
    this.llTopView = llTopView;
    this.rvMultipleType = rvMultipleType;
    this.rvReplies = rvReplies;
    this.tvFeedbackDesc = tvFeedbackDesc;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvFeedbackType = tvFeedbackType;
    this.tvMediaFile = tvMediaFile;
    this.tvQueDate = tvQueDate;
    this.tvQueTime = tvQueTime;
    this.tvViewReplies = tvViewReplies;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the card itself is returned and bound; the parent only lends layout
    // params unless the card is attached below.
    View root = inflater.inflate(R.layout.adapter_grievance, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGrievanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids mix camel case and snake case, as in llFeedbackDescription and tv_feedback_type; each
      // must match the layout's id exactly or the lookup returns null.
      id = R.id.llFeedbackDescription;
      LinearLayoutCompat llFeedbackDescription = rootView.findViewById(id);
      if (llFeedbackDescription == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayoutCompat llTopView = rootView.findViewById(id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.rv_multiple_type;
      RecyclerView rvMultipleType = rootView.findViewById(id);
      if (rvMultipleType == null) {
        break missingId;
      }

      // rvReplies is checked after rv_multiple_type, so if both lists are absent the message names
      // rv_multiple_type.
      id = R.id.rvReplies;
      RecyclerView rvReplies = rootView.findViewById(id);
      if (rvReplies == null) {
        break missingId;
      }

      id = R.id.tvFeedbackDesc;
      AppCompatTextView tvFeedbackDesc = rootView.findViewById(id);
      if (tvFeedbackDesc == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      AppCompatTextView tvFeedbackTitle = rootView.findViewById(id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      AppCompatTextView tvFeedbackType = rootView.findViewById(id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tv_media_file;
      AppCompatTextView tvMediaFile = rootView.findViewById(id);
      if (tvMediaFile == null) {
        break missingId;
      }

      // Date and time are separate views, tv_queDate then tv_queTime, each with its own check.
      id = R.id.tv_queDate;
      AppCompatTextView tvQueDate = rootView.findViewById(id);
      if (tvQueDate == null) {
        break missingId;
      }

      id = R.id.tv_queTime;
      AppCompatTextView tvQueTime = rootView.findViewById(id);
      if (tvQueTime == null) {
        break missingId;
      }

      id = R.id.tv_view_replies;
      AppCompatTextView tvViewReplies = rootView.findViewById(id);
      if (tvViewReplies == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; a root that is not a
      // MaterialCardView throws ClassCastException here.
      return new AdapterGrievanceBinding((MaterialCardView) rootView, llFeedbackDescription,
          llTopView, rvMultipleType, rvReplies, tvFeedbackDesc, tvFeedbackTitle, tvFeedbackType,
          tvMediaFile, tvQueDate, tvQueTime, tvViewReplies);
    }
    // Example: a layout lacking only tv_view_replies passes ten checks and breaks on the last, so
    // the message names tv_view_replies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
