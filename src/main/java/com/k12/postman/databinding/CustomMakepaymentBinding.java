/*
 * Binds the views of the custom_makepayment layout to final fields: a card root with a button, a
 * check box, a card and nine text views. The inflate overloads inflate the layout and hand the
 * root to bind, which can also be called on an existing tree. bind resolves the twelve child IDs
 * in order and either returns a filled binding or throws, naming the first ID it could not find.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Holds direct references into one inflated tree; the fields never change after construction.
 */
public final class CustomMakepaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnMore;

  @NonNull
  public final CheckBox cbPaySelect;

  /**
   * Found by ID, not taken from the root; findViewById also matches the root itself, so this may
   * be the same object as rootView.
   */
  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBalanceAmount;

  @NonNull
  public final AppCompatTextView tvConcessions;

  @NonNull
  public final AppCompatTextView tvDueDate;

  @NonNull
  public final AppCompatTextView tvFeeTitle;

  @NonNull
  public final AppCompatTextView tvFineAmount;

  @NonNull
  public final AppCompatTextView tvInstallmentAmount;

  @NonNull
  public final AppCompatTextView tvPaidAmount;

  @NonNull
  public final AppCompatTextView tvPartialPayment;

  private CustomMakepaymentBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnMore,
      @NonNull CheckBox cbPaySelect, @NonNull CardView cvCardView,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvBalanceAmount,
      @NonNull AppCompatTextView tvConcessions, @NonNull AppCompatTextView tvDueDate,
      @NonNull AppCompatTextView tvFeeTitle, @NonNull AppCompatTextView tvFineAmount,
      @NonNull AppCompatTextView tvInstallmentAmount, @NonNull AppCompatTextView tvPaidAmount,
      @NonNull AppCompatTextView tvPartialPayment) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.cbPaySelect = cbPaySelect;
    this.cvCardView = cvCardView;
    this.tvAmount = tvAmount;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvConcessions = tvConcessions;
    this.tvDueDate = tvDueDate;
    this.tvFeeTitle = tvFeeTitle;
    this.tvFineAmount = tvFineAmount;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPartialPayment = tvPartialPayment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMakepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMakepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // addView below; passing parent still lets the inflater build layout parameters for it.
    View root = inflater.inflate(R.layout.custom_makepayment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, because parent is not
    // checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMakepaymentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw below; the return
    // inside is reached only when all twelve lookups succeed.
    missingId: {
      id = R.id.btn_more;
      AppCompatButton btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cb_pay_select;
      CheckBox cbPaySelect = rootView.findViewById(id);
      if (cbPaySelect == null) {
        break missingId;
      }

      id = R.id.cv_cardView;
      CardView cvCardView = rootView.findViewById(id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      AppCompatTextView tvBalanceAmount = rootView.findViewById(id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_concessions;
      AppCompatTextView tvConcessions = rootView.findViewById(id);
      if (tvConcessions == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      AppCompatTextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_fee_title;
      AppCompatTextView tvFeeTitle = rootView.findViewById(id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fine_amount;
      AppCompatTextView tvFineAmount = rootView.findViewById(id);
      if (tvFineAmount == null) {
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

      id = R.id.tv_partial_payment;
      AppCompatTextView tvPartialPayment = rootView.findViewById(id);
      if (tvPartialPayment == null) {
        break missingId;
      }

      // Casts the root to CardView; a root of another type throws ClassCastException here, after
      // all child lookups have passed.
      return new CustomMakepaymentBinding((CardView) rootView, btnMore, cbPaySelect, cvCardView,
          tvAmount, tvBalanceAmount, tvConcessions, tvDueDate, tvFeeTitle, tvFineAmount,
          tvInstallmentAmount, tvPaidAmount, tvPartialPayment);
    }
    // For example, if tv_fee_title is absent, the eighth lookup breaks with id set to
    // R.id.tv_fee_title, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
