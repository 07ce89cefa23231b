/*
 * Gives typed, direct access to the views of the feeoverview_listitems layout, whose root is a
 * CardView. The inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by id and returns a binding, or throws NullPointerException naming the first id
 * it could not find. Callers then read the public final fields, and no later lookups happen.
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

public final class FeeoverviewListitemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView feeAccName;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView feeCardLayout;

  @NonNull
  public final TextView feePaynow;

  @NonNull
  public final TextView feeTotBal;

  @NonNull
  public final LinearLayout installmentLayout;

  private FeeoverviewListitemsBinding(@NonNull CardView rootView, @NonNull TextView feeAccName,
      @NonNull CardView feeCardLayout, @NonNull TextView feePaynow, @NonNull TextView feeTotBal,
      @NonNull LinearLayout installmentLayout) {
    this.rootView = rootView;
    this.feeAccName = feeAccName;
    this.feeCardLayout = feeCardLayout;
    this.feePaynow = feePaynow;
    this.feeTotBal = feeTotBal;
    this.installmentLayout = installmentLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeoverviewListitemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from its layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeoverviewListitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new card rather than parent. parent still
    // supplies layout params, and attaching is done by hand next, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.feeoverview_listitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeoverviewListitemsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.fee_accName;
      TextView feeAccName = rootView.findViewById(id);
      if (feeAccName == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root that is not a CardView throws
      // ClassCastException here rather than the missing-view error.
      CardView feeCardLayout = (CardView) rootView;

      id = R.id.fee_paynow;
      TextView feePaynow = rootView.findViewById(id);
      if (feePaynow == null) {
        break missingId;
      }

      id = R.id.fee_tot_bal;
      TextView feeTotBal = rootView.findViewById(id);
      if (feeTotBal == null) {
        break missingId;
      }

      id = R.id.installmentLayout;
      LinearLayout installmentLayout = rootView.findViewById(id);
      if (installmentLayout == null) {
        break missingId;
      }

      return new FeeoverviewListitemsBinding((CardView) rootView, feeAccName, feeCardLayout,
          feePaynow, feeTotBal, installmentLayout);
    }
    // Example: if fee_paynow is absent, id still holds R.id.fee_paynow, and the message ends with
    // its full name in package:id/fee_paynow form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
