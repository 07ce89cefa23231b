/*
 * Maps the custom_fees1 layout onto typed fields: a CardView root holding a card view, a fee title
 * and five label/value pairs of text views for balance, discount, installment, paid and refund
 * amounts. Callers either inflate the layout through an inflate overload or hand an existing view
 * to bind, and every path ends in bind. bind resolves each child by id and passes the results to
 * the private constructor. The object holds only final references, so it keeps the views found at
 * bind time and never looks them up again.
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

public final class CustomFees1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id inside bind rather than taken from the root, and findViewById also matches the
   * view it is called on, so this may be the root card or a nested card.
   */
  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final AppCompatTextView tvBalanceAmount;

  @NonNull
  public final AppCompatTextView tvBalanceAmountValue;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvDiscountValue;

  @NonNull
  public final AppCompatTextView tvFeeTitle;

  @NonNull
  public final AppCompatTextView tvInstallmentAmount;

  @NonNull
  public final AppCompatTextView tvInstallmentAmountValue;

  @NonNull
  public final AppCompatTextView tvPaidAmount;

  @NonNull
  public final AppCompatTextView tvPaidAmountValue;

  @NonNull
  public final AppCompatTextView tvRefundAmount;

  @NonNull
  public final AppCompatTextView tvRefundAmountValue;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private CustomFees1Binding(@NonNull CardView rootView, @NonNull CardView cvCardView,
      @NonNull AppCompatTextView tvBalanceAmount, @NonNull AppCompatTextView tvBalanceAmountValue,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvDiscountValue,
      @NonNull AppCompatTextView tvFeeTitle, @NonNull AppCompatTextView tvInstallmentAmount,
      @NonNull AppCompatTextView tvInstallmentAmountValue,
      @NonNull AppCompatTextView tvPaidAmount, @NonNull AppCompatTextView tvPaidAmountValue,
      @NonNull AppCompatTextView tvRefundAmount,
      @NonNull AppCompatTextView tvRefundAmountValue) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBalanceAmountValue = tvBalanceAmountValue;
    this.tvDiscount = tvDiscount;
    this.tvDiscountValue = tvDiscountValue;
    this.tvFeeTitle = tvFeeTitle;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvInstallmentAmountValue = tvInstallmentAmountValue;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPaidAmountValue = tvPaidAmountValue;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountValue = tvRefundAmountValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFees1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFees1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, and attaching
    // happens separately below; attachToParent true therefore needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_fees1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFees1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the return and lands at the throw with id still set to the failed lookup.
    // Lookups run in the order written, so if several views are missing only the first is named.
    // For example, if tv_discount is absent, the card and both balance lookups succeed, id is
    // R.id.tv_discount when the break fires, and the message names that entry.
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

      id = R.id.tv_balance_amount_value;
      AppCompatTextView tvBalanceAmountValue = rootView.findViewById(id);
      if (tvBalanceAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      AppCompatTextView tvDiscountValue = rootView.findViewById(id);
      if (tvDiscountValue == null) {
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

      id = R.id.tv_installment_amount_value;
      AppCompatTextView tvInstallmentAmountValue = rootView.findViewById(id);
      if (tvInstallmentAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount;
      AppCompatTextView tvPaidAmount = rootView.findViewById(id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount_value;
      AppCompatTextView tvPaidAmountValue = rootView.findViewById(id);
      if (tvPaidAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      AppCompatTextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_value;
      AppCompatTextView tvRefundAmountValue = rootView.findViewById(id);
      if (tvRefundAmountValue == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass, so a root that is not a CardView
      // throws ClassCastException here rather than the missing-view error.
      return new CustomFees1Binding((CardView) rootView, cvCardView, tvBalanceAmount,
          tvBalanceAmountValue, tvDiscount, tvDiscountValue, tvFeeTitle, tvInstallmentAmount,
          tvInstallmentAmountValue, tvPaidAmount, tvPaidAmountValue, tvRefundAmount,
          tvRefundAmountValue);
    }
    // Converts the int id into its full package:id/entry name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
