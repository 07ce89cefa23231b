/*
 * Binds the row_spinner_subjectdetail layout, a LinearLayout root holding one TextView for the
 * subject. inflate builds the tree and bind looks that TextView up, throwing NullPointerException
 * with its resource name if it is absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class RowSpinnerSubjectdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubject;

  private RowSpinnerSubjectdetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerSubjectdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerSubjectdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, gives the root its layout params; adding it is left to attachToParent.
    View root = inflater.inflate(R.layout.row_spinner_subjectdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerSubjectdetailBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block; the lookup is checked and the error thrown in
    // place.
    int id = R.id.tvSubject;
    TextView tvSubject = rootView.findViewById(id);
    if (tvSubject == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout only after tvSubject is found, so a wrong root type throws
    // ClassCastException.
    return new RowSpinnerSubjectdetailBinding((LinearLayout) rootView, tvSubject);
  }
}
