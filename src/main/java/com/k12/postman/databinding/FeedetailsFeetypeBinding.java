/*
 * Wraps the fee-type screen layout (R.layout.feedetails_feetype) and exposes its nine child views
 * as typed final fields, so callers don't need repeated findViewById calls. A caller gets an
 * instance in one of two ways: through inflate, which inflates the layout and hands the root to
 * bind, or by passing an already-inflated view straight to bind. bind resolves every view before
 * the constructor runs, so a built binding never holds a null field. A layout that lacks one of
 * the ids fails at bind time rather than at first use.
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

public final class FeedetailsFeetypeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a layout whose top element
   * is another type fails with ClassCastException.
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

  private FeedetailsFeetypeBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup feeRadio,
      @NonNull RecyclerView feeRecycler, @NonNull TextView feeTotalAmt,
      @NonNull TextView feeTotalBal, @NonNull TextView feeTotalPaid,
      @NonNull LinearLayout nodataLayout, @NonNull RadioButton normalFeeToggle,
      @NonNull RadioButton otherFeeToggle, @NonNull ProgressBar progressBar) {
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
  public static FeedetailsFeetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedetailsFeetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the view is added by hand below. parent is still passed so
    // the root's layout attributes become LayoutParams for that parent type. When attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.feedetails_feetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedetailsFeetypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup writes its id to id before searching, so after a break id names the view that
    // was not found. For example, if fee_radio and fee_recycler resolve but fee_total_amt does
    // not, the exception names fee_total_amt and the remaining six lookups are skipped.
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

      return new FeedetailsFeetypeBinding((LinearLayout) rootView, feeRadio, feeRecycler, feeTotalAmt,
          feeTotalBal, feeTotalPaid, nodataLayout, normalFeeToggle, otherFeeToggle, progressBar);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
