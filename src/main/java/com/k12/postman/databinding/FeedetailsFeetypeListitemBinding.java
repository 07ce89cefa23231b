/*
 * Wraps the layout for one fee-type list row (R.layout.feedetails_feetype_listitem) and exposes
 * its card and four text views as typed fields. inflate creates the row view and passes it to
 * bind. bind looks up all five children before building the instance, so a missing id fails
 * immediately instead of yielding a half-filled binding.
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

public final class FeedetailsFeetypeListitemBinding implements ViewBinding {
  /**
   * The row's top element. bind casts it to LinearLayout only after all five lookups succeed, so a
   * missing child is reported before a wrong root type would throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView feeCardview;

  @NonNull
  public final TextView feetypeAmt;

  @NonNull
  public final TextView feetypeBalance;

  @NonNull
  public final TextView feetypePaid;

  @NonNull
  public final TextView feetypeTitle;

  private FeedetailsFeetypeListitemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView feeCardview, @NonNull TextView feetypeAmt, @NonNull TextView feetypeBalance,
      @NonNull TextView feetypePaid, @NonNull TextView feetypeTitle) {
    this.rootView = rootView;
    this.feeCardview = feeCardview;
    this.feetypeAmt = feetypeAmt;
    this.feetypeBalance = feetypeBalance;
    this.feetypePaid = feetypePaid;
    this.feetypeTitle = feetypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedetailsFeetypeListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedetailsFeetypeListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Attachment happens only through
    // the explicit addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feedetails_feetype_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedetailsFeetypeListitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order card, amount, balance, paid, title. findViewById searches the root
    // and all its descendants, so these ids may sit at any depth of the row layout.
    missingId: {
      id = R.id.fee_cardview;
      CardView feeCardview = rootView.findViewById(id);
      if (feeCardview == null) {
        break missingId;
      }

      id = R.id.feetype_amt;
      TextView feetypeAmt = rootView.findViewById(id);
      if (feetypeAmt == null) {
        break missingId;
      }

      id = R.id.feetype_balance;
      TextView feetypeBalance = rootView.findViewById(id);
      if (feetypeBalance == null) {
        break missingId;
      }

      id = R.id.feetype_paid;
      TextView feetypePaid = rootView.findViewById(id);
      if (feetypePaid == null) {
        break missingId;
      }

      id = R.id.feetype_title;
      TextView feetypeTitle = rootView.findViewById(id);
      if (feetypeTitle == null) {
        break missingId;
      }

      return new FeedetailsFeetypeListitemBinding((LinearLayout) rootView, feeCardview, feetypeAmt,
          feetypeBalance, feetypePaid, feetypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
