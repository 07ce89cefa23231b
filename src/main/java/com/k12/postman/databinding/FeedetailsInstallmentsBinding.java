/*
 * Binds the installments layout (R.layout.feedetails_installments) to typed fields: a radio group
 * with two toggles, a recycler view, three total text views, a no-data layout and a progress bar.
 * The ids looked up here are the same nine used by the fee-type binding, and only the inflated
 * layout differs. Both XML files therefore have to declare all nine ids for their bind calls to
 * succeed. Creation goes through inflate, which feeds the inflated root to bind, or through bind
 * directly. Once constructed, every field is non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FeedetailsInstallmentsBinding implements ViewBinding {
  /**
   * Same object that callers get from getRoot. It is the view passed to bind, cast to LinearLayout
   * after the nine lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup feeRadio;

  @NonNull
  public final RecyclerView feeRecycler;

  @NonNull
  public final TextView feeTotalAmt;

  @NonNull
  public final TextView feeTotalBal;

  @NonNull
  public final TextView feeTotalPaid;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final RadioButton normalFeeToggle;

  @NonNull
  public final RadioButton otherFeeToggle;

  @NonNull
  public final ProgressBar progressBar;

  private FeedetailsInstallmentsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup feeRadio, @NonNull RecyclerView feeRecycler,
      @NonNull TextView feeTotalAmt, @NonNull TextView feeTotalBal,
      @NonNull TextView feeTotalPaid, @NonNull LinearLayout nodataLayout,
      @NonNull RadioButton normalFeeToggle, @NonNull RadioButton otherFeeToggle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.feeRadio = feeRadio;
    this.feeRecycler = feeRecycler;
    this.feeTotalAmt = feeTotalAmt;
    this.feeTotalBal = feeTotalBal;
    this.feeTotalPaid = feeTotalPaid;
    this.nodataLayout = nodataLayout;
    this.normalFeeToggle = normalFeeToggle;
    this.otherFeeToggle = otherFeeToggle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedetailsInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root's own layout_ attributes
    // are then not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedetailsInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because with attachToRoot true it would return
    // the parent rather than the layout's root. Attaching through addView below lets bind always
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.feedetails_installments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedetailsInstallmentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block acts as a single exit. Any failed lookup breaks to the throw below with
    // id still set to the missing view, while full success returns from inside the block. For
    // example, a layout missing only progressBar passes eight checks and then reports progressBar.
    missingId: {
      id = R.id.fee_radio;
      RadioGroup feeRadio = rootView.findViewById(id);
      if (feeRadio == null) {
        break missingId;
      }

      id = R.id.fee_recycler;
      RecyclerView feeRecycler = rootView.findViewById(id);
      if (feeRecycler == null) {
        break missingId;
      }

      id = R.id.fee_total_amt;
      TextView feeTotalAmt = rootView.findViewById(id);
      if (feeTotalAmt == null) {
        break missingId;
      }

      id = R.id.fee_total_bal;
      TextView feeTotalBal = rootView.findViewById(id);
      if (feeTotalBal == null) {
        break missingId;
      }

      id = R.id.fee_total_paid;
      TextView feeTotalPaid = rootView.findViewById(id);
      if (feeTotalPaid == null) {
        break missingId;
      }

      id = R.id.nodata_layout;
      LinearLayout nodataLayout = rootView.findViewById(id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.normal_fee_toggle;
      RadioButton normalFeeToggle = rootView.findViewById(id);
      if (normalFeeToggle == null) {
        break missingId;
      }

      id = R.id.other_fee_toggle;
      RadioButton otherFeeToggle = rootView.findViewById(id);
      if (otherFeeToggle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new FeedetailsInstallmentsBinding((LinearLayout) rootView, feeRadio, feeRecycler,
          feeTotalAmt, feeTotalBal, feeTotalPaid, nodataLayout, normalFeeToggle, otherFeeToggle,
          progressBar);
    }
    // Throws NullPointerException rather than returning null, so the @NonNull contract of bind
    // holds for every caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
