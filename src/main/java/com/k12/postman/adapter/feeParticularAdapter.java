/*
 * Shows one fee particular per row of a receipt list: the fee type, its amount and the balance due
 * as rupee text, with a bottom divider revealed only under the last row.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.model.feeDetailsReceipt;

import java.util.List;

public class feeParticularAdapter extends RecyclerView.Adapter<feeParticularAdapter.ViewHolder> {

    private List<feeDetailsReceipt> listitems;
    private Context context;

    public feeParticularAdapter(List<feeDetailsReceipt> listitems, Context context) {
        this.listitems = listitems;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_feeparticulars,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final feeDetailsReceipt listitem=listitems.get(position);
        holder.name.setText(listitem.getFee_type());
        // Amount and balance are appended as returned, e.g. 500 gives "Amount : Rs. 500".
        String amount = "Amount : Rs. "+listitem.getFee_type_amount();
        holder.amount.setText(amount);
        String due = "Due : Rs. "+listitem.getBalance();
        holder.due.setText(due);

        // Only the final position reveals the divider, e.g. with three items only position 2;
        // other rows keep the layout's own visibility.
        if (position == getItemCount() - 1){
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listitems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView amount;
        TextView due;
        View view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.receipt_name);
            amount = itemView.findViewById(R.id.receipt_amount);
            due = itemView.findViewById(R.id.receipt_due);
            view = itemView.findViewById(R.id.view_bottom);
        }
    }
}
