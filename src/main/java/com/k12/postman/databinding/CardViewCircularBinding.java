/*
 * Wraps the card_view_circular layout, whose root is a CardView, and holds its four TextViews and
 * one RecyclerView. The inflate overloads create the layout and pass its root to bind. bind finds
 * each child by ID and builds the holder only when all five exist; otherwise it throws and names
 * the first ID that is missing.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CardViewCircularBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView circularDate;

  /**
   * bind only finds this RecyclerView. A RecyclerView shows no items until a layout manager and an
   * adapter are set, so the caller must set both.
   */
  @NonNull
  public final RecyclerView pdfCircularMediaRecycler;

  @NonNull
  public final TextView textViewCircularDescription;

  @NonNull
  public final TextView textViewCircularTitle;

  @NonNull
  public final TextView textViewUpdated;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument for null
   * first.
   */
  private CardViewCircularBinding(@NonNull CardView rootView, @NonNull TextView circularDate,
      @NonNull RecyclerView pdfCircularMediaRecycler,
      @NonNull TextView textViewCircularDescription, @NonNull TextView textViewCircularTitle,
      @NonNull TextView textViewUpdated) {
    this.rootView = rootView;
    this.circularDate = circularDate;
    this.pdfCircularMediaRecycler = pdfCircularMediaRecycler;
    this.textViewCircularDescription = textViewCircularDescription;
    this.textViewCircularTitle = textViewCircularTitle;
    this.textViewUpdated = textViewUpdated;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewCircularBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a card that is not attached to anything and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView itself is returned, which bind requires. The parent is
    // still used to resolve layout params.
    View root = inflater.inflate(R.layout.card_view_circular, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewCircularBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // These resource IDs are camelCase, so a failure reports names such as id/circularDate,
      // matching the field names exactly.
      id = R.id.circularDate;
      TextView circularDate = rootView.findViewById(id);
      if (circularDate == null) {
        break missingId;
      }

      id = R.id.pdfCircularMediaRecycler;
      RecyclerView pdfCircularMediaRecycler = rootView.findViewById(id);
      if (pdfCircularMediaRecycler == null) {
        break missingId;
      }

      id = R.id.textViewCircularDescription;
      TextView textViewCircularDescription = rootView.findViewById(id);
      if (textViewCircularDescription == null) {
        break missingId;
      }

      id = R.id.textViewCircularTitle;
      TextView textViewCircularTitle = rootView.findViewById(id);
      if (textViewCircularTitle == null) {
        break missingId;
      }

      id = R.id.textViewUpdated;
      TextView textViewUpdated = rootView.findViewById(id);
      if (textViewUpdated == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. A root that is not a CardView fails this cast
      // with ClassCastException.
      return new CardViewCircularBinding((CardView) rootView, circularDate, pdfCircularMediaRecycler,
          textViewCircularDescription, textViewCircularTitle, textViewUpdated);
    }
    // id still holds the ID of the lookup that broke out of the block, so the first missing view
    // is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
