/*
 * Binds the card layout cardview_viewblog_viewlist, whose root is a CardView, to typed fields so
 * callers reach its text, image, rating and container views without repeated lookups. Both inflate
 * overloads end in bind. bind finds each required child by id beneath the root and passes them,
 * together with the root, to the private constructor. The first lookup that returns null ends the
 * chain with a NullPointerException that names that id. The resulting object only holds these
 * references and keeps no other state.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * The class is final and holds only final fields, so a binding always points at the views found
 * when it was built. getRoot() returns the same CardView that viewBlogId refers to, because bind
 * passes the root in for both.
 */
public final class CardviewViewblogViewlistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView VBAuthor;

  @NonNull
  public final TextView VBTime;

  @NonNull
  public final TextView authorTitle;

  @NonNull
  public final AppCompatImageView blogDelete;

  @NonNull
  public final AppCompatImageView blogEdit;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView likeButton;

  @NonNull
  public final LinearLayout llRatingbar;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewStatus;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDrafted;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvPublished;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewed;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  /**
   * This field is not looked up by id. bind casts the root view into it, so viewBlogId and
   * getRoot() are a single view.
   */
  @NonNull
  public final CardView viewBlogId;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private CardviewViewblogViewlistBinding(@NonNull CardView rootView, @NonNull TextView VBAuthor,
      @NonNull TextView VBTime, @NonNull TextView authorTitle,
      @NonNull AppCompatImageView blogDelete, @NonNull AppCompatImageView blogEdit,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView likeButton,
      @NonNull LinearLayout llRatingbar, @NonNull LinearLayout llReview,
      @NonNull RatingBar ratingBar, @NonNull TextView reviewStatus, @NonNull ImageView thumbnail,
      @NonNull TextView tvDate, @NonNull TextView tvDrafted, @NonNull TextView tvGenre,
      @NonNull TextView tvLikes, @NonNull TextView tvPublished, @NonNull TextView tvRating,
      @NonNull TextView tvReviewed, @NonNull TextView tvSpace, @NonNull TextView tvTitle,
      @NonNull TextView tvViews, @NonNull CardView viewBlogId) {
    this.rootView = rootView;
    this.VBAuthor = VBAuthor;
    this.VBTime = VBTime;
    this.authorTitle = authorTitle;
    this.blogDelete = blogDelete;
    this.blogEdit = blogEdit;
    this.frameLayout = frameLayout;
    this.likeButton = likeButton;
    this.llRatingbar = llRatingbar;
    this.llReview = llReview;
    this.ratingBar = ratingBar;
    this.reviewStatus = reviewStatus;
    this.thumbnail = thumbnail;
    this.tvDate = tvDate;
    this.tvDrafted = tvDrafted;
    this.tvGenre = tvGenre;
    this.tvLikes = tvLikes;
    this.tvPublished = tvPublished;
    this.tvRating = tvRating;
    this.tvReviewed = tvReviewed;
    this.tvSpace = tvSpace;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
    this.viewBlogId = viewBlogId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to a view tree. The same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static CardviewViewblogViewlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attaching happens afterwards through
   * addView when attachToParent is true, so parent must be non-null in that case or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static CardviewViewblogViewlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root instead of parent. bind
    // needs that root to cast it to a CardView and to search beneath it.
    View root = inflater.inflate(R.layout.cardview_viewblog_viewlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first miss. For example, if tv_genre is absent,
   * every id before it has passed, id holds R.id.tv_genre at the break, and the exception names
   * that resource without checking later ids. The root must be a CardView.
   */
  @NonNull
  public static CardviewViewblogViewlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.VB_author;
      TextView VBAuthor = rootView.findViewById(id);
      if (VBAuthor == null) {
        break missingId;
      }

      id = R.id.VB_time;
      TextView VBTime = rootView.findViewById(id);
      if (VBTime == null) {
        break missingId;
      }

      id = R.id.author_title;
      TextView authorTitle = rootView.findViewById(id);
      if (authorTitle == null) {
        break missingId;
      }

      id = R.id.blog_delete;
      AppCompatImageView blogDelete = rootView.findViewById(id);
      if (blogDelete == null) {
        break missingId;
      }

      id = R.id.blog_edit;
      AppCompatImageView blogEdit = rootView.findViewById(id);
      if (blogEdit == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.like_button;
      AppCompatImageView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ll_ratingbar;
      LinearLayout llRatingbar = rootView.findViewById(id);
      if (llRatingbar == null) {
        break missingId;
      }

      id = R.id.ll_review;
      LinearLayout llReview = rootView.findViewById(id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review_status;
      TextView reviewStatus = rootView.findViewById(id);
      if (reviewStatus == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_drafted;
      TextView tvDrafted = rootView.findViewById(id);
      if (tvDrafted == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = rootView.findViewById(id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_published;
      TextView tvPublished = rootView.findViewById(id);
      if (tvPublished == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_reviewed;
      TextView tvReviewed = rootView.findViewById(id);
      if (tvReviewed == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeds. A wrong root type therefore surfaces
      // as a ClassCastException here, and only when no id is missing.
      CardView viewBlogId = (CardView) rootView;

      return new CardviewViewblogViewlistBinding((CardView) rootView, VBAuthor, VBTime, authorTitle,
          blogDelete, blogEdit, frameLayout, likeButton, llRatingbar, llReview, ratingBar,
          reviewStatus, thumbnail, tvDate, tvDrafted, tvGenre, tvLikes, tvPublished, tvRating,
          tvReviewed, tvSpace, tvTitle, tvViews, viewBlogId);
    }
    // This line is reached only through a break, so id is always the id of the first missing view.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
