/*
 * Binds the dialog_subject layout to typed references: a done button, a RecyclerView for the
 * subject list and a no-data TextView, all under a LinearLayout root. Either inflate overload
 * builds the view tree and hands its root to bind. bind resolves every child by id and fails on
 * the first one that is absent. Callers then reach the views through the public final fields and
 * getRoot.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class DialogSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvSubjectList;

  @NonNull
  public final TextView tvNoDataText;

  private DialogSubjectBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull RecyclerView rvSubjectList, @NonNull TextView tvNoDataText) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvSubjectList = rvSubjectList;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the next step. With attachToParent true the parent must
    // therefore be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.dialog_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id in "id".
    int id;
    // Lookups run in field order, so only the first missing view is reported. For example, if
    // btn_done exists but rv_subject_list does not, id still holds R.id.rv_subject_list at the
    // break, and the message ends with that resource's name.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rv_subject_list;
      RecyclerView rvSubjectList = rootView.findViewById(id);
      if (rvSubjectList == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      TextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      // The layout's root must itself be a LinearLayout, or this cast throws ClassCastException
      // rather than the missing-view error.
      return new DialogSubjectBinding((LinearLayout) rootView, btnDone, rvSubjectList,
          tvNoDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
