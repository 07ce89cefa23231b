/*
 * Binds the adapter_finance_due_date_wise_fee card layout, whose only required child is an
 * installment RecyclerView, to a typed field. inflate detaches, optionally attaches, then calls
 * bind. With a single view, bind checks it directly instead of using a labeled block.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterFinanceDueDateWiseFeeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvFinanceFeeInstallment;

  private AdapterFinanceDueDateWiseFeeBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvFinanceFeeInstallment) {
    this.rootView = rootView;
    this.rvFinanceFeeInstallment = rvFinanceFeeInstallment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFinanceDueDateWiseFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFinanceDueDateWiseFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind receives the card itself; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_finance_due_date_wise_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFinanceDueDateWiseFeeBinding bind(@NonNull View rootView) {
    int id = R.id.rv_finance_fee_installment;
    // There is only one lookup, so the missing-id path throws inline rather than breaking out of a
    // block.
    RecyclerView rvFinanceFeeInstallment = rootView.findViewById(id);
    if (rvFinanceFeeInstallment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView; any other type throws ClassCastException here.
    return new AdapterFinanceDueDateWiseFeeBinding((CardView) rootView, rvFinanceFeeInstallment);
  }
}
