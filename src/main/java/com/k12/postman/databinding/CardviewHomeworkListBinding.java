/*
 * Binds R.layout.cardview_homework_list to typed references for three views found by id, plus a
 * field that is the CardView root itself. inflate builds the tree and hands it to bind, which
 * stops at the first id not found and throws with that id's resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CardviewHomeworkListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnViewMoreDetails;

  /**
   * Same object as rootView: bind assigns the root here instead of looking it up by id.
   */
  @NonNull
  public final CardView cardViewHomeWork;

  @NonNull
  public final TextView textCorrectedBy;

  @NonNull
  public final TextView textHomeWork;

  private CardviewHomeworkListBinding(@NonNull CardView rootView,
      @NonNull TextView btnViewMoreDetails, @NonNull CardView cardViewHomeWork,
      @NonNull TextView textCorrectedBy, @NonNull TextView textHomeWork) {
    this.rootView = rootView;
    this.btnViewMoreDetails = btnViewMoreDetails;
    this.cardViewHomeWork = cardViewHomeWork;
    this.textCorrectedBy = textCorrectedBy;
    this.textHomeWork = textHomeWork;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cardview_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewHomeworkListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_viewMoreDetails;
      TextView btnViewMoreDetails = rootView.findViewById(id);
      if (btnViewMoreDetails == null) {
        break missingId;
      }

      // This cast runs only after btn_viewMoreDetails is found, so a missing button produces the
      // missing-view exception. A root that is not a CardView throws ClassCastException here.
      CardView cardViewHomeWork = (CardView) rootView;

      id = R.id.text_correctedBy;
      TextView textCorrectedBy = rootView.findViewById(id);
      if (textCorrectedBy == null) {
        break missingId;
      }

      id = R.id.text_homeWork;
      TextView textHomeWork = rootView.findViewById(id);
      if (textHomeWork == null) {
        break missingId;
      }

      return new CardviewHomeworkListBinding((CardView) rootView, btnViewMoreDetails,
          cardViewHomeWork, textCorrectedBy, textHomeWork);
    }
    // Example: if text_correctedBy is absent, id still holds R.id.text_correctedBy, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
