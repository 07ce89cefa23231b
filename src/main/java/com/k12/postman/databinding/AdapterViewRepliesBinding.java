/*
 * Gives typed, non-null access to the four views of the reply-row layout: a card, the comment
 * text, its time and the user name. inflate builds the tree and passes it to bind. bind finds each
 * child by id in order and throws at the first one missing. Only after all four are found does it
 * construct the instance, so its fields are never null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterViewRepliesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewComment;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentedTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private AdapterViewRepliesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewComment, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvCommentedTime, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.cardViewComment = cardViewComment;
    this.tvComment = tvComment;
    this.tvCommentedTime = tvCommentedTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterViewRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the root's layout attributes become proper LayoutParams.
    // Attaching is done separately, and only when asked.
    View root = inflater.inflate(R.layout.adapter_view_replies, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewRepliesBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is reassigned before every lookup, so when the block is left early it names the view that
    // failed, for example tv_commented_time if only that one is absent.
    missingId: {
      id = R.id.card_view_comment;
      CardView cardViewComment = rootView.findViewById(id);
      if (cardViewComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_commented_time;
      AppCompatTextView tvCommentedTime = rootView.findViewById(id);
      if (tvCommentedTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new AdapterViewRepliesBinding((ConstraintLayout) rootView, cardViewComment, tvComment,
          tvCommentedTime, tvUserName);
    }
    // The full resource name, in package:type/entry form, goes into the exception message so the
    // missing id can be read without looking up a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
