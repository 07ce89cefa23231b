/*
 * Wraps the inflated discussion-row layout in an object whose public final fields point straight
 * at its seventeen child views, so callers look each view up once instead of calling findViewById
 * again and again. Both inflate methods build the view tree from the layout resource and hand it
 * to bind. bind resolves every child by id, stops at the first one that is absent, and only when
 * all are found runs the private constructor. bind can also be called on a tree that was inflated
 * elsewhere. The fields are references into that tree, so changing a view through a field changes
 * what the row shows.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chinalwb.are.AREditText;
import com.k12.postman.R;

/**
 * Implements ViewBinding so that code written against the interface can reach the row's root
 * through getRoot without knowing the concrete class.
 */
public final class AdapterViewDiscussionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAnswer;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSubHeader;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final AppCompatTextView tvNumberOfAnswer;

  @NonNull
  public final AppCompatTextView tvNumberOfAward;

  @NonNull
  public final AppCompatTextView tvPostDate;

  /**
   * Declared as AREditText rather than a plain text view, so the layout must give this id that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AREditText tvPostDescription;

  @NonNull
  public final AppCompatTextView tvPostTitle;

  @NonNull
  public final AppCompatTextView tvSubCategoryTitle;

  @NonNull
  public final AppCompatTextView tvSubSubCategoryTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvViewPost;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so bind is the only way to build an instance and every instance has already passed
   * all seventeen null checks.
   */
  private AdapterViewDiscussionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAnswer, @NonNull AppCompatImageView ivLike,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutSubHeader,
      @NonNull AppCompatTextView tvCategoryTitle, @NonNull AppCompatTextView tvLikeCount,
      @NonNull AppCompatTextView tvNumberOfAnswer, @NonNull AppCompatTextView tvNumberOfAward,
      @NonNull AppCompatTextView tvPostDate, @NonNull AREditText tvPostDescription,
      @NonNull AppCompatTextView tvPostTitle, @NonNull AppCompatTextView tvSubCategoryTitle,
      @NonNull AppCompatTextView tvSubSubCategoryTitle, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvViewPost, @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivLike = ivLike;
    this.layoutHeader = layoutHeader;
    this.layoutSubHeader = layoutSubHeader;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvLikeCount = tvLikeCount;
    this.tvNumberOfAnswer = tvNumberOfAnswer;
    this.tvNumberOfAward = tvNumberOfAward;
    this.tvPostDate = tvPostDate;
    this.tvPostDescription = tvPostDescription;
    this.tvPostTitle = tvPostTitle;
    this.tvSubCategoryTitle = tvSubCategoryTitle;
    this.tvSubSubCategoryTitle = tvSubSubCategoryTitle;
    this.tvUserName = tvUserName;
    this.tvViewPost = tvViewPost;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterViewDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so layout_width,
    // layout_height and other layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the inflater build LayoutParams that match the
    // parent's type from the root's layout attributes. It also keeps the returned view as the row
    // root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_view_discussion, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, since addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewDiscussionBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.iv_answer;
      // findViewById searches rootView and all its descendants and returns the first match in tree
      // order, so views nested inside layoutHeader or layoutSubHeader are found as well.
      AppCompatImageView ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_sub_header;
      LinearLayout layoutSubHeader = rootView.findViewById(id);
      if (layoutSubHeader == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      AppCompatTextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      AppCompatTextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_number_of_answer;
      AppCompatTextView tvNumberOfAnswer = rootView.findViewById(id);
      if (tvNumberOfAnswer == null) {
        break missingId;
      }

      id = R.id.tv_number_of_award;
      AppCompatTextView tvNumberOfAward = rootView.findViewById(id);
      if (tvNumberOfAward == null) {
        break missingId;
      }

      id = R.id.tv_post_date;
      AppCompatTextView tvPostDate = rootView.findViewById(id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tv_post_description;
      AREditText tvPostDescription = rootView.findViewById(id);
      if (tvPostDescription == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      AppCompatTextView tvPostTitle = rootView.findViewById(id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_category_title;
      AppCompatTextView tvSubCategoryTitle = rootView.findViewById(id);
      if (tvSubCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_sub_category_title;
      AppCompatTextView tvSubSubCategoryTitle = rootView.findViewById(id);
      if (tvSubSubCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_view_post;
      AppCompatTextView tvViewPost = rootView.findViewById(id);
      if (tvViewPost == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Binding any other root
      // throws ClassCastException here, after every lookup has already succeeded.
      return new AdapterViewDiscussionBinding((ConstraintLayout) rootView, ivAnswer, ivLike,
          layoutHeader, layoutSubHeader, tvCategoryTitle, tvLikeCount, tvNumberOfAnswer,
          tvNumberOfAward, tvPostDate, tvPostDescription, tvPostTitle, tvSubCategoryTitle,
          tvSubSubCategoryTitle, tvUserName, tvViewPost, viewOne, viewTwo);
    }
    // getResourceName returns the full package:type/entry name, so the message shows the id as it
    // is spelled in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than building a binding with a null field, means a layout missing a
    // view fails at bind time instead of at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
