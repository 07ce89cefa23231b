/*
 * Binds the custom_fees layout, a CardView root with a card view, a fee title and single text
 * views for balance, discount, installment, paid and refund amounts, to typed fields. The inflate
 * overloads inflate the layout and then delegate to bind, which looks up all seven children by id
 * and builds the instance through the private constructor. Field references are fixed at bind
 * time.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomFeesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final AppCompatTextView tvBalanceAmount;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvFeeTitle;

  @NonNull
  public final AppCompatTextView tvInstallmentAmount;

  @NonNull
  public final AppCompatTextView tvPaidAmount;

  @NonNull
  public final AppCompatTextView tvRefundAmount;

  /**
   * Reachable only from bind, so every argument has passed a null check.
   */
  private CustomFeesBinding(@NonNull CardView rootView, @NonNull CardView cvCardView,
      @NonNull AppCompatTextView tvBalanceAmount, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvFeeTitle, @NonNull AppCompatTextView tvInstallmentAmount,
      @NonNull AppCompatTextView tvPaidAmount, @NonNull AppCompatTextView tvRefundAmount) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvDiscount = tvDiscount;
    this.tvFeeTitle = tvFeeTitle;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvPaidAmount = tvPaidAmount;
    this.tvRefundAmount = tvRefundAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent defaults to false here because addView below, not the inflater, does the
    // attaching; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFeesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if tv_fee_title is missing, the three lookups before it succeed, id holds
    // R.id.tv_fee_title at the break, and the exception names tv_fee_title even if later views are
    // missing too.
    missingId: {
      id = R.id.cv_cardView;
      CardView cvCardView = rootView.findViewById(id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      AppCompatTextView tvBalanceAmount = rootView.findViewById(id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_fee_title;
      AppCompatTextView tvFeeTitle = rootView.findViewById(id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_installment_amount;
      AppCompatTextView tvInstallmentAmount = rootView.findViewById(id);
      if (tvInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount;
      AppCompatTextView tvPaidAmount = rootView.findViewById(id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      AppCompatTextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      // The cast of the root to CardView runs only once every lookup has succeeded; another root
      // type fails with ClassCastException.
      return new CustomFeesBinding((CardView) rootView, cvCardView, tvBalanceAmount, tvDiscount,
          tvFeeTitle, tvInstallmentAmount, tvPaidAmount, tvRefundAmount);
    }
    // The id left by the last lookup becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
