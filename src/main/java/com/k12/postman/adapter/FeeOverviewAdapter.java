/*
 * Lists fee accounts with their name and balance; tapping either the pay-now label or the whole
 * card opens FeeOverview_PayNow for that account. Both click paths build the same intent. It
 * carries the account's installment list under "PayNowList" and its id under "accountId", and it
 * is started for a result with request code 1 from the hosting activity.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.FeeDetailsOverview;
import com.k12.postman.FeeOverview_PayNow;
import com.k12.postman.R;
import com.k12.postman.model.FeeDue_PayNow_Listitem;
import com.k12.postman.model.FeeOverview_Listitems;

import java.util.ArrayList;
import java.util.List;

public class FeeOverviewAdapter extends RecyclerView.Adapter<FeeOverviewAdapter.ViewHolder> {
    List<FeeOverview_Listitems> list;
    String branch;
    Context mcontext;
    String TAG = "ViewTransactionActivity";
    private ArrayList<FeeDue_PayNow_Listitem> installmentList;

    public FeeOverviewAdapter(List<FeeOverview_Listitems> list, String branch, Context mcontext) {
        this.list = list;

        this.branch = branch;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feeoverview_listitems, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FeeOverview_Listitems listitems = list.get(position);
        Log.d(TAG, "onBindViewHolder: " + list.get(position));
        Log.d(TAG, "onBindViewHolder: " + listitems);
        holder.accName.setText(listitems.getAccName());
        holder.balance.setText("Rs. " + listitems.getBalance());

        // Both click targets are re-enabled on every bind, so a reused row is always clickable.
        holder.cardView.setEnabled(true);
        holder.paynow.setEnabled(true);

        // listitems is captured per bind, so the intent carries the item that row showed when it
        // was last bound.
        holder.paynow.setOnClickListener(v -> {
            Intent intent = new Intent(mcontext, FeeOverview_PayNow.class);
            Log.d(TAG, "onClick: LISTITEM IN ADAPTER - " + listitems.getPayNow_listitems());
            Log.d(TAG, "onClick: " + list.get(0));
            intent.putExtra("PayNowList", listitems.getPayNow_listitems());
            // The context must be a FeeDetailsOverview activity, because the cast that follows
            // throws ClassCastException for any other context; request code 1 lets that activity
            // tell this result apart in onActivityResult.
            intent.putExtra("accountId",listitems.getAccountId());

            ((FeeDetailsOverview) mcontext).startActivityForResult(intent, 1);
        });

        // Builds the same intent as the pay-now click, so a tap anywhere on the card behaves
        // identically.
        holder.cardView.setOnClickListener(v -> {
            Intent intent = new Intent(mcontext, FeeOverview_PayNow.class);
            Log.d(TAG, "onClick: LISTITEM IN ADAPTER - " + listitems.getPayNow_listitems());
            Log.d(TAG, "onClick: " + list.get(0));
            intent.putExtra("PayNowList", listitems.getPayNow_listitems());
            intent.putExtra("accountId",listitems.getAccountId());
            ((FeeDetailsOverview) mcontext).startActivityForResult(intent, 1);
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView accName, balance, paynow;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            accName = itemView.findViewById(R.id.fee_accName);
            balance = itemView.findViewById(R.id.fee_tot_bal);
            paynow = itemView.findViewById(R.id.fee_paynow);
            cardView = itemView.findViewById(R.id.fee_card_layout);
        }
    }
}
