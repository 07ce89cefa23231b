/*
 * Binds the two-button layout, holding a next button and a previous button in a ConstraintLayout
 * root. The father detail binding nests it by calling bind on an included view, so its lookups and
 * cast also apply to that embedded copy. inflate inflates without attaching, optionally adds the
 * root to the parent, and then binds.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  private LayoutButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrev) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; the parent, when given, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonsBinding bind(@NonNull View rootView) {
    int id;
    // btn_next is checked before btn_prev, so when both are absent the message names btn_next.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = rootView.findViewById(id);
      if (btnPrev == null) {
        break missingId;
      }

      // When this is called from the father detail binding, the included root must also be a
      // ConstraintLayout, or this cast throws there.
      return new LayoutButtonsBinding((ConstraintLayout) rootView, btnNext, btnPrev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
