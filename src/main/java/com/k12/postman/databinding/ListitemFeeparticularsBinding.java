/*
 * Binds the fee-particulars list item: a RelativeLayout root with three TextViews, a LinearLayout
 * and a plain View. bind resolves the five ids in a fixed order and builds the binding only when
 * all exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. The inflate overloads differ only in whether a parent is supplied and whether the
 * root is added to it.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ListitemFeeparticularsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView receiptAmount;

  @NonNull
  public final TextView receiptDue;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final TextView receiptName;

  /**
   * Typed as View, so callers get only base View operations, such as visibility, without a cast.
   */
  @NonNull
  public final View viewBottom;

  private ListitemFeeparticularsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView receiptAmount, @NonNull TextView receiptDue,
      @NonNull LinearLayout receiptLayout, @NonNull TextView receiptName,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.receiptAmount = receiptAmount;
    this.receiptDue = receiptDue;
    this.receiptLayout = receiptLayout;
    this.receiptName = receiptName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFeeparticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFeeparticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does that, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.listitem_feeparticulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFeeparticularsBinding bind(@NonNull View rootView) {
    int id;
    // The order is amount, due, layout, name, bottom view. If receipt_due and view_bottom were
    // both missing, the message would name receipt_due.
    missingId: {
      id = R.id.receipt_amount;
      TextView receiptAmount = rootView.findViewById(id);
      if (receiptAmount == null) {
        break missingId;
      }

      id = R.id.receipt_due;
      TextView receiptDue = rootView.findViewById(id);
      if (receiptDue == null) {
        break missingId;
      }

      id = R.id.receipt_layout;
      LinearLayout receiptLayout = rootView.findViewById(id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.receipt_name;
      TextView receiptName = rootView.findViewById(id);
      if (receiptName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListitemFeeparticularsBinding((RelativeLayout) rootView, receiptAmount, receiptDue,
          receiptLayout, receiptName, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
