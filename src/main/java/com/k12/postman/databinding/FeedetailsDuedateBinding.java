/*
 * Binds the feedetails_duedate layout, which holds a RadioGroup with two RadioButtons, a
 * RecyclerView, three total TextViews, a no-data LinearLayout and a ProgressBar under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves nine children by id in a
 * fixed order and builds the binding only if every one is found. Otherwise it throws with the
 * resource name of the first missing one. Callers use the public final fields and getRoot
 * afterwards.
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

public final class FeedetailsDuedateBinding implements ViewBinding {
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

  /**
   * normalFeeToggle and otherFeeToggle are found by searching the whole root, not the RadioGroup,
   * so bind does not check that they sit inside feeRadio.
   */
  @NonNull
  public final RadioButton normalFeeToggle;

  @NonNull
  public final RadioButton otherFeeToggle;

  @NonNull
  public final ProgressBar progressBar;

  private FeedetailsDuedateBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup feeRadio,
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
  public static FeedetailsDuedateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedetailsDuedateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a supplied parent only determines the root's layout params.
    View root = inflater.inflate(R.layout.feedetails_duedate, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedetailsDuedateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id in "id".
    int id;
    // Nine lookups run in this order: fee_radio, fee_recycler, the three totals (amt, bal, paid),
    // nodata_layout, the two toggles and progressBar. Each reassigns id before searching, so id
    // always names the view currently being checked.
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
      // nodataLayout is a child LinearLayout found by id; it is a different view from the
      // LinearLayout root.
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
      // progressBar is the last check. If it alone is missing, every earlier view is found first,
      // and the error then names R.id.progressBar.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all nine views are non-null; the cast needs the layout's root to be a
      // LinearLayout.
      return new FeedetailsDuedateBinding((LinearLayout) rootView, feeRadio, feeRecycler,
          feeTotalAmt, feeTotalBal, feeTotalPaid, nodataLayout, normalFeeToggle, otherFeeToggle,
          progressBar);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
