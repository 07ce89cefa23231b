/*
 * Lists payment transactions, one row per item. A row shows the payment date, receipt number,
 * transaction number and payment mode, plus a paid total summed from the item's fees. A nested
 * list of those fees is shown through ViewTransactionFeeAdapter, and a button opens
 * ViewTransactionReceipt for the row's transaction id.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.ViewTransactionReceipt;
import com.k12.postman.model.ViewTransactionFeeListItem;
import com.k12.postman.model.ViewTransaction_Listitem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ViewTransactionAdapter extends RecyclerView.Adapter<ViewTransactionAdapter.ViewHolder> {

  List<ViewTransaction_Listitem> list;
  Context mcontext;

  private int amount;

  String TAG="ViewTransactionActivity";

  public ViewTransactionAdapter(List<ViewTransaction_Listitem> list, Context mcontext) {
    this.list = list;
    this.mcontext = mcontext;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtransaction_listitem, parent,false);
    ViewHolder holder = new ViewHolder(view);
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    amount=0;

    // Each bind builds a fresh fee list, copying every fee's name and its amount turned into a
    // string, for the nested adapter.
    ArrayList<ViewTransactionFeeListItem> new_list = new ArrayList<>();

    ViewTransaction_Listitem listitem = list.get(position);
    holder.date.setText(listitem.getDateOfPayment()+"");
    holder.receipt.setText("Receipt No: "+listitem.getReceiptNumber());
    holder.transaction.setText("Transaction No: "+listitem.getTransactionId());
    holder.transactionType.setText(listitem.getPaymentMode());

    // The fee list must not be null, since its size is read before the loop.
    List<ViewTransactionFeeListItem> old_list = listitem.getFeeType();
    BigDecimal total = BigDecimal.ZERO;
    for (int i=0;i<old_list.size();i++){
      new_list.add( new ViewTransactionFeeListItem(old_list.get(i).getFeeName(),old_list.get(i).getFeeAmount()+""));
      // Fee amounts may have a decimal part, such as "100.50". Fees "500" and
      // "250" show "Paid: Rs. 750", and an empty list shows "Paid: Rs. 0".
      total = total.add(new BigDecimal(old_list.get(i).getFeeAmount()));
    }
    // toPlainString keeps the total out of exponent form, so a total held as 1E+3 shows as 1000.
    holder.amount.setText("Paid: Rs. "+total.toPlainString());


    // A new nested adapter is set on every bind, replacing the one left from the row's previous
    // item.
    ViewTransactionFeeAdapter adapter = new ViewTransactionFeeAdapter(new_list, mcontext);
    holder.recyclerView.setAdapter(adapter);

    holder.btn_receipt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The click uses the item captured at bind, so it opens the receipt for the transaction
        // shown in the row when clicked.
        Intent i = new Intent(mcontext, ViewTransactionReceipt.class);
        i.putExtra("transactionId",listitem.getTransactionId());
        mcontext.startActivity(i);
      }
    });

  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /**
   * The holder is an inner class so it can read mcontext to build the nested list's layout
   * manager.
   */
  public class ViewHolder extends RecyclerView.ViewHolder{

    TextView date, receipt, transaction, amount, transactionType;
    Button btn_receipt;
    RecyclerView recyclerView;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      date = (TextView) itemView.findViewById(R.id.viewTrans_date);
      amount = (TextView) itemView.findViewById(R.id.viewTrans_amount);
      receipt = (TextView) itemView.findViewById(R.id.viewTrans_receipt);
      transaction = (TextView) itemView.findViewById(R.id.viewTrans_TransNo);
      transactionType = (TextView) itemView.findViewById(R.id.viewTrans_transType);
      btn_receipt = (Button) itemView.findViewById(R.id.btn_receipt);
      recyclerView = (RecyclerView) itemView.findViewById(R.id.viewtrans_recycler);
      // The vertical layout manager is set once when the holder is created and stays with the row
      // when it is recycled.
      recyclerView.setLayoutManager(new LinearLayoutManager(mcontext, LinearLayoutManager.VERTICAL, false));
    }
  }

}
