/*
 * Binds the due-date layout, whose ConstraintLayout root holds a progress bar, a fee list and an
 * empty-state text, into one object with a field per view. The inflate overloads only inflate the
 * layout and delegate to bind, which checks the three children in a fixed order and stops at the
 * first one it cannot find. Once built, the holder's references do not change.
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

public final class FragmentDueDateWiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFinanceFee;

  @NonNull
  public final AppCompatTextView tvNoData;

  private FragmentDueDateWiseBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDueDateWiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDueDateWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout parameters; attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_due_date_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDueDateWiseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order progressBar, rv_finance_fee, tv_no_data, so if both the list and
    // the text are absent the error names rv_finance_fee, because tv_no_data is never checked.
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

      // All three lookups have returned non-null views here, which is what lets the constructor's
      // parameters carry @NonNull.
      return new FragmentDueDateWiseBinding((ConstraintLayout) rootView, progressBar, rvFinanceFee,
          tvNoData);
    }
    // The message comes from the resource table, so it names the layout ID of the missing view
    // rather than its field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
