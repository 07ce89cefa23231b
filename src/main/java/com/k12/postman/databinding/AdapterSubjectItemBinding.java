/*
 * Holds typed references into the adapter_subject_item layout, whose card root is also published
 * as the item container field. The inflate overloads build the tree and pass it to bind, which
 * looks up the three text views in a fixed order and stops at the first one it cannot find. The
 * resulting object keeps no other state, and each field points into the same view tree that
 * getRoot returns.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterSubjectItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final CardView layoutSubjectItem;

  @NonNull
  public final AppCompatTextView tvSubjectname;

  @NonNull
  public final AppCompatTextView tvTotalQuestions;

  @NonNull
  public final AppCompatTextView tvTotalQuestionsTitle;

  private AdapterSubjectItemBinding(@NonNull CardView rootView,
      @NonNull CardView layoutSubjectItem, @NonNull AppCompatTextView tvSubjectname,
      @NonNull AppCompatTextView tvTotalQuestions,
      @NonNull AppCompatTextView tvTotalQuestionsTitle) {
    this.rootView = rootView;
    this.layoutSubjectItem = layoutSubjectItem;
    this.tvSubjectname = tvSubjectname;
    this.tvTotalQuestions = tvTotalQuestions;
    this.tvTotalQuestionsTitle = tvTotalQuestionsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubjectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view message.
      CardView layoutSubjectItem = (CardView) rootView;

      id = R.id.tv_subjectname;
      AppCompatTextView tvSubjectname = rootView.findViewById(id);
      if (tvSubjectname == null) {
        break missingId;
      }

      id = R.id.tv_total_questions;
      AppCompatTextView tvTotalQuestions = rootView.findViewById(id);
      if (tvTotalQuestions == null) {
        break missingId;
      }

      id = R.id.tv_total_questions_title;
      AppCompatTextView tvTotalQuestionsTitle = rootView.findViewById(id);
      if (tvTotalQuestionsTitle == null) {
        break missingId;
      }

      return new AdapterSubjectItemBinding((CardView) rootView, layoutSubjectItem, tvSubjectname,
          tvTotalQuestions, tvTotalQuestionsTitle);
    }
    // id is the last identifier assigned before the break, so the message names the first absent
    // view; if both count views are missing, only tv_total_questions is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
