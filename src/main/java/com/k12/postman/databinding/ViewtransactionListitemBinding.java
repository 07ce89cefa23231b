/*
 * Gives callers typed references to a transaction card. It holds a receipt button, amount, date,
 * receipt, number and type labels, and a nested RecyclerView. inflate creates the layout and
 * passes its root to bind. bind resolves each child by ID, builds the binding, and stops at the
 * first one absent.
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

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class ViewtransactionListitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnReceipt;

  /**
   * The same object as rootView, assigned by casting the root instead of looking it up.
   */
  @NonNull
  public final CardView transactionView;

  @NonNull
  public final TextView viewTransAmount;

  @NonNull
  public final TextView viewTransDate;

  @NonNull
  public final TextView viewTransReceipt;

  @NonNull
  public final TextView viewTransTransNo;

  @NonNull
  public final TextView viewTransTransType;

  /**
   * A list nested inside the card; only the view reference is held here.
   */
  @NonNull
  public final RecyclerView viewtransRecycler;

  private ViewtransactionListitemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnReceipt, @NonNull CardView transactionView,
      @NonNull TextView viewTransAmount, @NonNull TextView viewTransDate,
      @NonNull TextView viewTransReceipt, @NonNull TextView viewTransTransNo,
      @NonNull TextView viewTransTransType, @NonNull RecyclerView viewtransRecycler) {
    this.rootView = rootView;
    this.btnReceipt = btnReceipt;
    this.transactionView = transactionView;
    this.viewTransAmount = viewTransAmount;
    this.viewTransDate = viewTransDate;
    this.viewTransReceipt = viewTransReceipt;
    this.viewTransTransNo = viewTransTransNo;
    this.viewTransTransType = viewTransTransType;
    this.viewtransRecycler = viewtransRecycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtransactionListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtransactionListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView. A null parent with attachToParent true makes that
    // call throw NullPointerException.
    View root = inflater.inflate(R.layout.viewtransaction_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtransactionListitemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The order is btn_receipt, then the five text views, then viewtrans_recycler. If btn_receipt
    // and viewtrans_recycler are both absent, only btn_receipt is reported.
    missingId: {
      id = R.id.btn_receipt;
      MaterialButton btnReceipt = rootView.findViewById(id);
      if (btnReceipt == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast early, right after btnReceipt is found. A
      // root that is not a CardView therefore throws ClassCastException before the text views are
      // even looked up.
      CardView transactionView = (CardView) rootView;

      id = R.id.viewTrans_amount;
      TextView viewTransAmount = rootView.findViewById(id);
      if (viewTransAmount == null) {
        break missingId;
      }

      id = R.id.viewTrans_date;
      TextView viewTransDate = rootView.findViewById(id);
      if (viewTransDate == null) {
        break missingId;
      }

      id = R.id.viewTrans_receipt;
      TextView viewTransReceipt = rootView.findViewById(id);
      if (viewTransReceipt == null) {
        break missingId;
      }

      id = R.id.viewTrans_TransNo;
      TextView viewTransTransNo = rootView.findViewById(id);
      if (viewTransTransNo == null) {
        break missingId;
      }

      id = R.id.viewTrans_transType;
      TextView viewTransTransType = rootView.findViewById(id);
      if (viewTransTransType == null) {
        break missingId;
      }

      id = R.id.viewtrans_recycler;
      RecyclerView viewtransRecycler = rootView.findViewById(id);
      if (viewtransRecycler == null) {
        break missingId;
      }

      return new ViewtransactionListitemBinding((CardView) rootView, btnReceipt, transactionView,
          viewTransAmount, viewTransDate, viewTransReceipt, viewTransTransNo, viewTransTransType,
          viewtransRecycler);
    }
    // Only reached by a break, so id is the ID whose lookup failed. getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
