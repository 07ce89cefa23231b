/*
 * Binds the layout's progress bar, list and empty-data text to typed final fields. Both inflate
 * overloads build the view tree and hand its root to bind. bind checks the three ids in order and
 * either constructs the holder or throws, naming the first missing one.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentDefaultViewWiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFinanceFee;

  @NonNull
  public final AppCompatTextView tvNoData;

  private FragmentDefaultViewWiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvFinanceFee,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvFinanceFee = rvFinanceFee;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultViewWiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultViewWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams matching parent while keeping the
    // returned view as the layout root. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_default_view_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultViewWiseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_finance_fee;
      RecyclerView rvFinanceFee = rootView.findViewById(id);
      if (rvFinanceFee == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentDefaultViewWiseBinding((ConstraintLayout) rootView, progressBar,
          rvFinanceFee, tvNoData);
    }
    // Only a break reaches here, leaving id at the first failed lookup. If rv_finance_fee is
    // absent, tv_no_data is never checked and the message ends with package:id/rv_finance_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
