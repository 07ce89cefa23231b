/*
 * Gives callers typed references to a fee row in a LinearLayout that holds an amount and a name.
 * inflate creates the layout and hands it to bind. bind finds the two text views by ID and reuses
 * the root itself as the row view.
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

public final class ViewtransactionFeeListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewTransFeeAmount;

  @NonNull
  public final TextView viewTransFeeName;

  /**
   * The same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout viewTransFeeView;

  private ViewtransactionFeeListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewTransFeeAmount, @NonNull TextView viewTransFeeName,
      @NonNull LinearLayout viewTransFeeView) {
    this.rootView = rootView;
    this.viewTransFeeAmount = viewTransFeeAmount;
    this.viewTransFeeName = viewTransFeeName;
    this.viewTransFeeView = viewTransFeeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtransactionFeeListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtransactionFeeListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtransaction_fee_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtransactionFeeListitemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Only the amount and name are looked up. If both are missing, the error names
    // viewTrans_feeAmount, because it is checked first.
    missingId: {
      id = R.id.viewTrans_feeAmount;
      TextView viewTransFeeAmount = rootView.findViewById(id);
      if (viewTransFeeAmount == null) {
        break missingId;
      }

      id = R.id.viewTrans_feeName;
      TextView viewTransFeeName = rootView.findViewById(id);
      if (viewTransFeeName == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout throws ClassCastException, after both
      // text views were found.
      LinearLayout viewTransFeeView = (LinearLayout) rootView;

      return new ViewtransactionFeeListitemBinding((LinearLayout) rootView, viewTransFeeAmount,
          viewTransFeeName, viewTransFeeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
