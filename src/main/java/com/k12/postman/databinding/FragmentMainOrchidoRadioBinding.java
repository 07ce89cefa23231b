/*
 * Binds the fragment_main_orchido_radio layout, a LinearLayout root with two AppCompatButton
 * fields. Both inflate overloads inflate the layout and defer to bind, which finds each button by
 * ID and throws a NullPointerException naming the first one absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentMainOrchidoRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnArchivedprograms;

  @NonNull
  public final AppCompatButton btnTodayprograms;

  /**
   * Private so that only bind, after confirming both buttons exist, can create an instance.
   */
  private FragmentMainOrchidoRadioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnArchivedprograms, @NonNull AppCompatButton btnTodayprograms) {
    this.rootView = rootView;
    this.btnArchivedprograms = btnArchivedprograms;
    this.btnTodayprograms = btnTodayprograms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOrchidoRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to build the root's LayoutParams unless attachToParent is true; in that case
   * parent must be non-null and receives the root through addView.
   */
  @NonNull
  public static FragmentMainOrchidoRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_orchido_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOrchidoRadioBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // btn_archivedprograms is checked first, so it is the one reported when both buttons are
      // missing.
      id = R.id.btn_archivedprograms;
      AppCompatButton btnArchivedprograms = rootView.findViewById(id);
      if (btnArchivedprograms == null) {
        break missingId;
      }

      id = R.id.btn_todayprograms;
      AppCompatButton btnTodayprograms = rootView.findViewById(id);
      if (btnTodayprograms == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the two buttons are passed in declaration
      // order.
      return new FragmentMainOrchidoRadioBinding((LinearLayout) rootView, btnArchivedprograms,
          btnTodayprograms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
