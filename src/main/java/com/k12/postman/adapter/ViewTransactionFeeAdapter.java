/*
 * Shows the fees of one transaction, each row holding an underlined fee name and its amount after
 * "Rs. ". ViewTransactionAdapter creates one of these for each transaction row and fills it with
 * string amounts.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.model.ViewTransactionFeeListItem;

import java.util.List;

public class ViewTransactionFeeAdapter extends RecyclerView.Adapter<ViewTransactionFeeAdapter.ViewHolder> {

  private List<ViewTransactionFeeListItem> feeList;
  private Context context;

  public ViewTransactionFeeAdapter(List<ViewTransactionFeeListItem> list, Context context) {
    this.feeList = list;
    this.context = context;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtransaction_fee_listitem, parent,false);
    ViewHolder holder = new ViewHolder(view);
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    ViewTransactionFeeListItem listitem = feeList.get(position);

    // Wrapping the name in <u> and parsing it as HTML underlines it. Any markup or entities in the
    // name are parsed too, so "A &amp; B" shows as "A & B".
    holder.feeName.setText(Html.fromHtml(""+"<u>"+listitem.getFeeName()+"</u>"));
    // The amount is shown exactly as stored, so "250" shows "Rs. 250" and "100.50" keeps its
    // decimals.
    holder.feeAmount.setText("Rs. "+listitem.getFeeAmount());

  }

  @Override
  public int getItemCount() {
    return feeList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder{

    TextView feeName, feeAmount;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      feeName = (TextView) itemView.findViewById(R.id.viewTrans_feeName);
      feeAmount = (TextView) itemView.findViewById(R.id.viewTrans_feeAmount);

    }
  }

}
