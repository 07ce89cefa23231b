/*
 * Binds the adapter_finance_default_view_wise_fee card layout to typed fields: a RecyclerView for
 * fee installments and two text views for the fee amount and fee type name. inflate always
 * produces a detached root, attaches it only on request, and hands it to bind. bind resolves each
 * view by id in order and fails on the first one missing.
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

public final class AdapterFinanceDefaultViewWiseFeeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested list inside the card; this binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvFinanceFeeInstallment;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvFeeTypeName;

  private AdapterFinanceDefaultViewWiseFeeBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvFinanceFeeInstallment, @NonNull TextView tvFeeAmount,
      @NonNull TextView tvFeeTypeName) {
    this.rootView = rootView;
    this.rvFinanceFeeInstallment = rvFinanceFeeInstallment;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFeeTypeName = tvFeeTypeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFinanceDefaultViewWiseFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFinanceDefaultViewWiseFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the parent supply layout params while keeping
    // the inflated card as the returned view.
    View root = inflater.inflate(R.layout.adapter_finance_default_view_wise_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFinanceDefaultViewWiseFeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is reporting order: the list is checked first, then the amount, then the type
      // name.
      id = R.id.rv_finance_fee_installment;
      RecyclerView rvFinanceFeeInstallment = rootView.findViewById(id);
      if (rvFinanceFeeInstallment == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = rootView.findViewById(id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_type_name;
      TextView tvFeeTypeName = rootView.findViewById(id);
      if (tvFeeTypeName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a CardView or the cast
      // throws.
      return new AdapterFinanceDefaultViewWiseFeeBinding((CardView) rootView,
          rvFinanceFeeInstallment, tvFeeAmount, tvFeeTypeName);
    }
    // For a layout lacking only tv_fee_amount, id holds that resource and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
