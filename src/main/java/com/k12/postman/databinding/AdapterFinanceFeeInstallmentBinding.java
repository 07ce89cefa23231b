/*
 * Binds the adapter_finance_fee_installment row, a LinearLayout holding installment amount, due
 * date and name text views, to typed fields. Both inflate methods converge on bind, which searches
 * each view by id. It records the id before every lookup so the failure message can name it, and
 * builds the binding only if all three views are present.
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

public final class AdapterFinanceFeeInstallmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInstallmentAmount;

  @NonNull
  public final TextView tvInstallmentDueDate;

  @NonNull
  public final TextView tvInstallmentName;

  private AdapterFinanceFeeInstallmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInstallmentAmount, @NonNull TextView tvInstallmentDueDate,
      @NonNull TextView tvInstallmentName) {
    this.rootView = rootView;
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
  public static AdapterFinanceFeeInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFinanceFeeInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the row root as the return value; the parent, if any, only supplies
    // layout params until it is attached below.
    View root = inflater.inflate(R.layout.adapter_finance_fee_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFinanceFeeInstallmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id names exactly the view that
      // was null.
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

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new AdapterFinanceFeeInstallmentBinding((LinearLayout) rootView, tvInstallmentAmount,
          tvInstallmentDueDate, tvInstallmentName);
    }
    // Example: a row missing tv_installment_name passes the first two checks and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
