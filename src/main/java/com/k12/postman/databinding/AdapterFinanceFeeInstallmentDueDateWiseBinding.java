/*
 * Binds the adapter_finance_fee_installment_due_date_wise row to typed fields. It is a
 * LinearLayout with five text views: fee amount and fee name, plus installment amount, due date
 * and name. It uses the same three installment ids as the installment-only row and adds the two
 * fee ids. inflate yields a detached root, attaches it on request and calls bind, which checks the
 * five views in order and fails on the first one missing.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterFinanceFeeInstallmentDueDateWiseBinding implements ViewBinding {
  /**
   * Row root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvInstallmentAmount;

  @NonNull
  public final TextView tvInstallmentDueDate;

  @NonNull
  public final TextView tvInstallmentName;

  private AdapterFinanceFeeInstallmentDueDateWiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeeAmount, @NonNull TextView tvFeeName,
      @NonNull TextView tvInstallmentAmount, @NonNull TextView tvInstallmentDueDate,
      @NonNull TextView tvInstallmentName) {
    this.rootView = rootView;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFeeName = tvFeeName;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvInstallmentDueDate = tvInstallmentDueDate;
    this.tvInstallmentName = tvInstallmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFinanceFeeInstallmentDueDateWiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the row gets no layout params from a container; the three-argument form
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFinanceFeeInstallmentDueDateWiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when the caller wants attachment, so the inflated row,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.adapter_finance_fee_installment_due_date_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFinanceFeeInstallmentDueDateWiseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Fee views are checked before installment views, so a layout missing both tv_fee_name and
      // tv_installment_amount reports tv_fee_name.
      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = rootView.findViewById(id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_name;
      TextView tvFeeName = rootView.findViewById(id);
      if (tvFeeName == null) {
        break missingId;
      }

      id = R.id.tv_installment_amount;
      TextView tvInstallmentAmount = rootView.findViewById(id);
      if (tvInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_installment_due_date;
      TextView tvInstallmentDueDate = rootView.findViewById(id);
      if (tvInstallmentDueDate == null) {
        break missingId;
      }

      id = R.id.tv_installment_name;
      TextView tvInstallmentName = rootView.findViewById(id);
      if (tvInstallmentName == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout for the cast to pass.
      return new AdapterFinanceFeeInstallmentDueDateWiseBinding((LinearLayout) rootView,
          tvFeeAmount, tvFeeName, tvInstallmentAmount, tvInstallmentDueDate, tvInstallmentName);
    }
    // getResourceName gives the package:type/entry form of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
