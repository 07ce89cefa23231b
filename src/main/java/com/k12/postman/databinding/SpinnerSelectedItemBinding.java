/*
 * Binds spinner_selected_item, a ConstraintLayout root with one AppCompatTextView under the id
 * text_grievance. inflate builds the view and bind looks up that single child. If the child is
 * absent, bind throws NullPointerException naming text_grievance, so a returned binding always has
 * a non-null textGrievance.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class SpinnerSelectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textGrievance;

  private SpinnerSelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textGrievance) {
    this.rootView = rootView;
    this.textGrievance = textGrievance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind receives the ConstraintLayout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.spinner_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSelectedItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id always holds text_grievance whenever control reaches the throw
    // below.
    missingId: {
      id = R.id.text_grievance;
      AppCompatTextView textGrievance = rootView.findViewById(id);
      if (textGrievance == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // child was already found.
      return new SpinnerSelectedItemBinding((ConstraintLayout) rootView, textGrievance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
