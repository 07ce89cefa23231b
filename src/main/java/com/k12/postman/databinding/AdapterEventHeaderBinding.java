/*
 * Binds the views of the adapter_event_header layout to typed fields, so callers can reach the
 * close button, the event layout and the four text views without their own lookups. Callers either
 * go through one of the two inflate methods, which both end in bind, or pass an already inflated
 * root straight to bind. bind looks up every child by id and builds the immutable binding only
 * when all are found. The first missing id aborts with an exception that names it.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * view tree it was built from.
 */
public final class AdapterEventHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton buttonClose;

  @NonNull
  public final ConstraintLayout eventLayout;

  @NonNull
  public final AppCompatTextView eventNumber;

  @NonNull
  public final AppCompatTextView eventNumberSuperScript;

  @NonNull
  public final AppCompatTextView eventTime;

  @NonNull
  public final AppCompatTextView eventTitle;

  private AdapterEventHeaderBinding(@NonNull CardView rootView, @NonNull AppCompatButton buttonClose,
      @NonNull ConstraintLayout eventLayout, @NonNull AppCompatTextView eventNumber,
      @NonNull AppCompatTextView eventNumberSuperScript, @NonNull AppCompatTextView eventTime,
      @NonNull AppCompatTextView eventTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.eventLayout = eventLayout;
    this.eventNumber = eventNumber;
    this.eventNumberSuperScript = eventNumberSuperScript;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with the attach flag false and attaches by hand afterwards. This keeps the
    // returned view as the inflated card rather than the parent, which is what bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_event_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEventHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_close;
      // findViewById also matches the root itself, and a view of the wrong widget type fails with
      // ClassCastException at this assignment rather than returning null.
      AppCompatButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.event_layout;
      ConstraintLayout eventLayout = rootView.findViewById(id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.event_number;
      AppCompatTextView eventNumber = rootView.findViewById(id);
      if (eventNumber == null) {
        break missingId;
      }

      id = R.id.event_number_super_script;
      AppCompatTextView eventNumberSuperScript = rootView.findViewById(id);
      if (eventNumberSuperScript == null) {
        break missingId;
      }

      id = R.id.event_time;
      AppCompatTextView eventTime = rootView.findViewById(id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.event_title;
      AppCompatTextView eventTitle = rootView.findViewById(id);
      if (eventTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new AdapterEventHeaderBinding((CardView) rootView, buttonClose, eventLayout,
          eventNumber, eventNumberSuperScript, eventTime, eventTitle);
    }
    // Turns the numeric id of the failing lookup into its resource name, in package:id/entry form.
    // If both event_number and event_time are absent, event_number is reported because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
