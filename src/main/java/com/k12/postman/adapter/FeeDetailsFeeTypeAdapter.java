/*
 * Binds one row per fee type, showing its title and three money lines for balance, paid and amount
 * to be paid, each labelled and prefixed with "Rs.". Rows hold no state of their own, and every
 * bind rewrites all four text views from the item at that position.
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
import com.k12.postman.model.FeeDetailsFeeTypeListitem;

import java.util.List;

public class FeeDetailsFeeTypeAdapter extends RecyclerView.Adapter<FeeDetailsFeeTypeAdapter.ViewHolder> {
    private List<FeeDetailsFeeTypeListitem> list;
    private Context mcontext;

    public FeeDetailsFeeTypeAdapter(List<FeeDetailsFeeTypeListitem> list,Context mcontext) {
        this.list = list;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedetails_feetype_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeeDetailsFeeTypeListitem listitem = list.get(position);

        holder.title.setText(listitem.getTitle());
        // Amounts are appended to the labels as returned, with no number or currency formatting,
        // so the model's getters decide how they look.
        holder.balance.setText("Balance: Rs. "+listitem.getBalance());
        holder.paid.setText("Paid: Rs. "+listitem.getPaid());
        holder.amount.setText("Amount to be paid: Rs. "+listitem.getAmount());
    }

    @Override
    public int getItemCount() {
        // The size of the list passed in; the list is kept by reference, so items added to it
        // later appear only after the caller notifies the adapter.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, balance, paid, amount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.feetype_title);
            paid = itemView.findViewById(R.id.feetype_paid);
            balance = itemView.findViewById(R.id.feetype_balance);
            amount = itemView.findViewById(R.id.feetype_amt);

        }
    }
}
