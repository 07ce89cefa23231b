/*
 * Holds references to the views of the adapter_view_answer layout: two buttons, an edit field and
 * a TextInputLayout, several text views, an image view, a card, two inner ConstraintLayouts and a
 * WebView. inflate creates the layout and passes its root to bind. bind looks up all fifteen
 * children by ID in a fixed order and builds the instance through the private constructor. Any
 * absent child stops binding with a NullPointerException naming its ID, so every public field of a
 * returned instance is non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class AdapterViewAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnReply;

  @NonNull
  public final CardView cardViewComment;

  /**
   * commentLayout and layoutWriteComment are both ConstraintLayout children, separate from the
   * root, and bind finds each by its own ID.
   */
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatEditText etReplyToComment;

  @NonNull
  public final AppCompatImageView ivLikeComment;

  @NonNull
  public final ConstraintLayout layoutWriteComment;

  /**
   * Bound by its own ID, independently of etReplyToComment; bind requires both to exist.
   */
  @NonNull
  public final TextInputLayout tilReplyToComment;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentedTime;

  @NonNull
  public final AppCompatTextView tvNumberOfLikes;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvViewComments;

  @NonNull
  public final AppCompatTextView tvWriteComment;

  /**
   * Required like every other child, so a layout without a view under this ID makes bind throw.
   */
  @NonNull
  public final WebView webViewComment;

  /**
   * Private, so only bind, after its null checks, can create instances. Several parameters share
   * AppCompatTextView or ConstraintLayout as their type, so the call in bind must keep this exact
   * order or fields would silently point at the wrong views.
   */
  private AdapterViewAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnReply,
      @NonNull CardView cardViewComment, @NonNull ConstraintLayout commentLayout,
      @NonNull AppCompatEditText etReplyToComment, @NonNull AppCompatImageView ivLikeComment,
      @NonNull ConstraintLayout layoutWriteComment, @NonNull TextInputLayout tilReplyToComment,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCommentedTime,
      @NonNull AppCompatTextView tvNumberOfLikes, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvViewComments, @NonNull AppCompatTextView tvWriteComment,
      @NonNull WebView webViewComment) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReply = btnReply;
    this.cardViewComment = cardViewComment;
    this.commentLayout = commentLayout;
    this.etReplyToComment = etReplyToComment;
    this.ivLikeComment = ivLikeComment;
    this.layoutWriteComment = layoutWriteComment;
    this.tilReplyToComment = tilReplyToComment;
    this.tvComment = tvComment;
    this.tvCommentedTime = tvCommentedTime;
    this.tvNumberOfLikes = tvNumberOfLikes;
    this.tvUserName = tvUserName;
    this.tvViewComments = tvViewComments;
    this.tvWriteComment = tvWriteComment;
    this.webViewComment = webViewComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterViewAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout parameters, because attachToRoot is false. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AdapterViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_view_answer, parent, false);
    // Attaching after inflation keeps root, not the parent, as the view passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception below.
    int id;
    // Every failed lookup breaks to the lines after this block. Only the return inside it avoids
    // the exception.
    missingId: {
      // If card_view_comment were absent, the first two lookups would pass, the third would set id
      // to its ID and break, and the remaining twelve would never run.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      AppCompatButton btnReply = rootView.findViewById(R.id.btn_reply);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.card_view_comment;
      CardView cardViewComment = rootView.findViewById(R.id.card_view_comment);
      if (cardViewComment == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      ConstraintLayout commentLayout = rootView.findViewById(R.id.comment_layout);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.et_reply_to_comment;
      AppCompatEditText etReplyToComment = rootView.findViewById(R.id.et_reply_to_comment);
      if (etReplyToComment == null) {
        break missingId;
      }

      id = R.id.iv_like_comment;
      AppCompatImageView ivLikeComment = rootView.findViewById(R.id.iv_like_comment);
      if (ivLikeComment == null) {
        break missingId;
      }

      id = R.id.layout_write_comment;
      ConstraintLayout layoutWriteComment = rootView.findViewById(R.id.layout_write_comment);
      if (layoutWriteComment == null) {
        break missingId;
      }

      id = R.id.til_reply_to_comment;
      TextInputLayout tilReplyToComment = rootView.findViewById(R.id.til_reply_to_comment);
      if (tilReplyToComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_commented_time;
      AppCompatTextView tvCommentedTime = rootView.findViewById(R.id.tv_commented_time);
      if (tvCommentedTime == null) {
        break missingId;
      }

      id = R.id.tv_number_of_likes;
      AppCompatTextView tvNumberOfLikes = rootView.findViewById(R.id.tv_number_of_likes);
      if (tvNumberOfLikes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_view_comments;
      AppCompatTextView tvViewComments = rootView.findViewById(R.id.tv_view_comments);
      if (tvViewComments == null) {
        break missingId;
      }

      id = R.id.tv_write_comment;
      AppCompatTextView tvWriteComment = rootView.findViewById(R.id.tv_write_comment);
      if (tvWriteComment == null) {
        break missingId;
      }

      id = R.id.web_view_comment;
      WebView webViewComment = rootView.findViewById(R.id.web_view_comment);
      if (webViewComment == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children are found, so a wrong root type surfaces
      // as ClassCastException here, not as a missing-view error.
      return new AdapterViewAnswerBinding((ConstraintLayout) rootView, btnCancel, btnReply,
          cardViewComment, commentLayout, etReplyToComment, ivLikeComment, layoutWriteComment,
          tilReplyToComment, tvComment, tvCommentedTime, tvNumberOfLikes, tvUserName,
          tvViewComments, tvWriteComment, webViewComment);
    }
    // id holds the last ID attempted, which is the one that returned null, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
