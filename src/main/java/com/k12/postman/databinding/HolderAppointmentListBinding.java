/*
 * Binds the appointment list item layout, rooted in a RelativeLayout, to four AppCompatTextView
 * fields and two separator views. Callers inflate it with either inflate overload, or hand an
 * existing root to bind. bind checks each of the six ids in turn and constructs the holder only if
 * all resolve. Otherwise it reports the first missing id's resource name through a
 * NullPointerException.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Only bind can create instances, so a holder never exists with any field unset.
 */
public final class HolderAppointmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvAppointmentDateAndTime;

  @NonNull
  public final AppCompatTextView tvAppointmentNote;

  @NonNull
  public final AppCompatTextView tvAppointmentStatus;

  @NonNull
  public final AppCompatTextView tvAppointmentTitle;

  /**
   * Typed as plain View, so only View-level methods are available. The lookup accepts whatever
   * view class the layout puts at this id.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorHorizontal;

  private HolderAppointmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvAppointmentDateAndTime,
      @NonNull AppCompatTextView tvAppointmentNote,
      @NonNull AppCompatTextView tvAppointmentStatus,
      @NonNull AppCompatTextView tvAppointmentTitle, @NonNull View viewSeparator,
      @NonNull View viewSeparatorHorizontal) {
    this.rootView = rootView;
    this.tvAppointmentDateAndTime = tvAppointmentDateAndTime;
    this.tvAppointmentNote = tvAppointmentNote;
    this.tvAppointmentStatus = tvAppointmentStatus;
    this.tvAppointmentTitle = tvAppointmentTitle;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorHorizontal = viewSeparatorHorizontal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent LayoutParams, for callers that add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that parent only shapes the LayoutParams. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.holder_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAppointmentListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    // Lookups run in the constructor's argument order. When several views are missing, the one
    // reported is whichever comes first here, for example tvAppointmentDateAndTime before
    // tvAppointmentNote.
    missingId: {
      id = R.id.tvAppointmentDateAndTime;
      AppCompatTextView tvAppointmentDateAndTime = rootView.findViewById(id);
      if (tvAppointmentDateAndTime == null) {
        break missingId;
      }

      id = R.id.tvAppointmentNote;
      AppCompatTextView tvAppointmentNote = rootView.findViewById(id);
      if (tvAppointmentNote == null) {
        break missingId;
      }

      id = R.id.tvAppointmentStatus;
      AppCompatTextView tvAppointmentStatus = rootView.findViewById(id);
      if (tvAppointmentStatus == null) {
        break missingId;
      }

      id = R.id.tvAppointmentTitle;
      AppCompatTextView tvAppointmentTitle = rootView.findViewById(id);
      if (tvAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewSeparatorHorizontal;
      View viewSeparatorHorizontal = rootView.findViewById(id);
      if (viewSeparatorHorizontal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new HolderAppointmentListBinding((RelativeLayout) rootView, tvAppointmentDateAndTime,
          tvAppointmentNote, tvAppointmentStatus, tvAppointmentTitle, viewSeparator,
          viewSeparatorHorizontal);
    }
    // Reached only through a break, with id still holding the failed lookup. If viewSeparator is
    // absent, the message ends in "id/viewSeparator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
