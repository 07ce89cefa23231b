/*
 * Binds a layout rooted in a CardView that holds a Button and a RecyclerView, both required.
 * inflate inflates the layout, adds it to a parent only on request, and then calls bind. bind
 * finds both views by id in a fixed order and either returns the binding or throws an exception
 * naming the first missing id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentSwitchStudentDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvStudent;

  private FragmentSwitchStudentDialogBinding(@NonNull CardView rootView, @NonNull Button btnDone,
      @NonNull RecyclerView rvStudent) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvStudent = rvStudent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchStudentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent by hand only when attachToParent is
   * true, so parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentSwitchStudentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_switch_student_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchStudentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // btn_done is checked before rvStudent, so when both are missing only btn_done appears in the
    // message.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rvStudent;
      RecyclerView rvStudent = rootView.findViewById(id);
      if (rvStudent == null) {
        break missingId;
      }

      // Casts rootView to CardView; a root of another type throws ClassCastException once both
      // lookups have passed.
      return new FragmentSwitchStudentDialogBinding((CardView) rootView, btnDone, rvStudent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
