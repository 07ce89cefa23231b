/*
 * Wraps a card layout that shows a subject name, giving direct access to the card and its text
 * view. inflate creates the layout and passes the root to bind, which needs only one child lookup.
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

public final class CustomSubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final AppCompatTextView tvSubjectName;

  private CustomSubjectBinding(@NonNull CardView rootView, @NonNull CardView cvCardView,
      @NonNull AppCompatTextView tvSubjectName) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubjectBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type throws ClassCastException before
    // the missing-view check runs.
    CardView cvCardView = (CardView) rootView;

    // With a single required child no labeled block is needed; the id is resolved to its name only
    // on the failure path.
    int id = R.id.tv_subject_name;
    AppCompatTextView tvSubjectName = (AppCompatTextView) rootView.findViewById(id);
    if (tvSubjectName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and cvCardView are passed the same object.
    return new CustomSubjectBinding((CardView) rootView, cvCardView, tvSubjectName);
  }
}
