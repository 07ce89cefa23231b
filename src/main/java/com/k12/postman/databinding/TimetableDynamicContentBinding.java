/*
 * Binds timetable_dynamic_content, a CardView holding a LinearLayout and two TextViews used for a
 * title and a description. inflate builds the card and passes it to bind. bind casts the root to
 * CardView for timetableDCard, then looks up timetableD_description, timetableD_linear and
 * timetableD_title in that order. It returns a binding only if all three are found; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Base class for layout is CardView.
 **/
public final class TimetableDynamicContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView timetableDCard;

  @NonNull
  public final TextView timetableDDescription;

  @NonNull
  public final LinearLayout timetableDLinear;

  @NonNull
  public final TextView timetableDTitle;

  private TimetableDynamicContentBinding(@NonNull CardView rootView,
      @NonNull CardView timetableDCard, @NonNull TextView timetableDDescription,
      @NonNull LinearLayout timetableDLinear, @NonNull TextView timetableDTitle) {
    this.rootView = rootView;
    this.timetableDCard = timetableDCard;
    this.timetableDDescription = timetableDDescription;
    this.timetableDLinear = timetableDLinear;
    this.timetableDTitle = timetableDTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetableDynamicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetableDynamicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the card itself, which bind needs; with
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.timetable_dynamic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetableDynamicContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // timetableDCard is the root, cast rather than looked up, so a non-CardView root fails here
      // before any child is searched.
      CardView timetableDCard = (CardView) rootView;

      // The description is searched before the title, so if both are absent, only
      // timetableD_description appears in the error.
      id = R.id.timetableD_description;
      TextView timetableDDescription = rootView.findViewById(id);
      if (timetableDDescription == null) {
        break missingId;
      }

      id = R.id.timetableD_linear;
      LinearLayout timetableDLinear = rootView.findViewById(id);
      if (timetableDLinear == null) {
        break missingId;
      }

      id = R.id.timetableD_title;
      TextView timetableDTitle = rootView.findViewById(id);
      if (timetableDTitle == null) {
        break missingId;
      }

      // The root is passed as both rootView and timetableDCard, so the field and getRoot return
      // the same card.
      return new TimetableDynamicContentBinding((CardView) rootView, timetableDCard,
          timetableDDescription, timetableDLinear, timetableDTitle);
    }
    // The exception message names the first of the three child ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
