/*
 * Binds the feedetails_duedate_listitem layout: a CardView plus seven fee TextViews (amount,
 * balance, description, paid, title, total, type) under a LinearLayout root. inflate builds the
 * tree from the layout and passes the root to bind. bind looks up each of the eight children by id
 * and constructs the binding only when all are found. Otherwise it throws NullPointerException
 * naming the first missing id.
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

public final class FeedetailsDuedateListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feeAmt;

  @NonNull
  public final TextView feeBalance;

  /**
   * The CardView is a child found by id, not the root; the root remains the outer LinearLayout.
   */
  @NonNull
  public final CardView feeCardview;

  @NonNull
  public final TextView feeDescription;

  @NonNull
  public final TextView feePaid;

  @NonNull
  public final TextView feeTitle;

  @NonNull
  public final TextView feeTotal;

  @NonNull
  public final TextView feeType;

  private FeedetailsDuedateListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feeAmt, @NonNull TextView feeBalance, @NonNull CardView feeCardview,
      @NonNull TextView feeDescription, @NonNull TextView feePaid, @NonNull TextView feeTitle,
      @NonNull TextView feeTotal, @NonNull TextView feeType) {
    this.rootView = rootView;
    this.feeAmt = feeAmt;
    this.feeBalance = feeBalance;
    this.feeCardview = feeCardview;
    this.feeDescription = feeDescription;
    this.feePaid = feePaid;
    this.feeTitle = feeTitle;
    this.feeTotal = feeTotal;
    this.feeType = feeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedetailsDuedateListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedetailsDuedateListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When a parent is given, it only shapes the root's layout
    // params; attachment happens on the next lines and then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.feedetails_duedate_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedetailsDuedateListitemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id in "id".
    int id;
    // Lookups follow field order: fee_amt, fee_balance, fee_cardview, fee_description, fee_paid,
    // fee_title, fee_total, fee_type. The first null breaks out, so later ids are never searched.
    missingId: {
      id = R.id.fee_amt;
      TextView feeAmt = rootView.findViewById(id);
      if (feeAmt == null) {
        break missingId;
      }

      id = R.id.fee_balance;
      TextView feeBalance = rootView.findViewById(id);
      if (feeBalance == null) {
        break missingId;
      }

      id = R.id.fee_cardview;
      // The fee_cardview id must belong to a CardView or subclass; any other class throws
      // ClassCastException on assignment.
      CardView feeCardview = rootView.findViewById(id);
      if (feeCardview == null) {
        break missingId;
      }

      id = R.id.fee_description;
      TextView feeDescription = rootView.findViewById(id);
      if (feeDescription == null) {
        break missingId;
      }

      id = R.id.fee_paid;
      TextView feePaid = rootView.findViewById(id);
      if (feePaid == null) {
        break missingId;
      }

      id = R.id.fee_title;
      TextView feeTitle = rootView.findViewById(id);
      if (feeTitle == null) {
        break missingId;
      }

      id = R.id.fee_total;
      TextView feeTotal = rootView.findViewById(id);
      if (feeTotal == null) {
        break missingId;
      }

      id = R.id.fee_type;
      TextView feeType = rootView.findViewById(id);
      if (feeType == null) {
        break missingId;
      }

      // All eight views are non-null here; the cast requires the layout's root to be a
      // LinearLayout.
      return new FeedetailsDuedateListitemBinding((LinearLayout) rootView, feeAmt, feeBalance,
          feeCardview, feeDescription, feePaid, feeTitle, feeTotal, feeType);
    }
    // For example, if fee_title is missing, fee_amt through fee_paid were already found, and id
    // holds R.id.fee_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
