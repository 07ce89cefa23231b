/*
 * Gives typed access to a checkbox and a text view inside one grievance sub-type layout. Both
 * inflate methods end in bind, which can also be applied to an existing view. bind fetches the
 * checkbox first and the text view second. It throws a NullPointerException naming the first ID it
 * cannot find, so a returned instance always holds both views.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutGrievanceSubTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxSubType;

  @NonNull
  public final AppCompatTextView textViewSubType;

  private LayoutGrievanceSubTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxSubType, @NonNull AppCompatTextView textViewSubType) {
    this.rootView = rootView;
    this.checkboxSubType = checkboxSubType;
    this.textViewSubType = textViewSubType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrievanceSubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrievanceSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand rather than by the inflater. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_grievance_sub_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrievanceSubTypeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the message below reports the one that failed.
    int id;
    // A failed lookup jumps past the return to the error path. Because the checkbox is checked
    // first, it is the one reported when both views are absent.
    missingId: {
      id = R.id.checkbox_sub_type;
      AppCompatCheckBox checkboxSubType = rootView.findViewById(id);
      if (checkboxSubType == null) {
        break missingId;
      }

      id = R.id.text_view_sub_type;
      AppCompatTextView textViewSubType = rootView.findViewById(id);
      if (textViewSubType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutGrievanceSubTypeBinding((ConstraintLayout) rootView, checkboxSubType,
          textViewSubType);
    }
    // Example: if only text_view_sub_type is missing, id holds R.id.text_view_sub_type and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
