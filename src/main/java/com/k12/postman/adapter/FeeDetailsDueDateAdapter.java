/*
 * Binds fee installment rows, each showing a title, description, fee type and four money lines:
 * total, balance, paid and amount to be paid. Each money line is labelled and prefixed with "Rs.".
 * A mode string given at construction decides whether the title is first read as a date; in any
 * other mode the title is shown as given.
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
import com.k12.postman.model.FeeDetailsDueDateListitem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FeeDetailsDueDateAdapter extends RecyclerView.Adapter<FeeDetailsDueDateAdapter.ViewHolder> {
    private List<FeeDetailsDueDateListitem> list;
    private Context mcontext;
    /**
     * Compared with the literal "duedate" on every bind, so a null value would throw
     * NullPointerException there.
     */
    private String mode;

    public FeeDetailsDueDateAdapter(List<FeeDetailsDueDateListitem> list, String mode, Context mcontext) {
        this.list = list;

        this.mode = mode;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedetails_duedate_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeeDetailsDueDateListitem listitem = list.get(position);

        // No Locale is passed, so month names are read in the device's default locale.
        SimpleDateFormat spf = new SimpleDateFormat("dd MMM yyyy ");

        if (mode.equals("duedate")) {
            try {
                // A parse failure raises ParseException, which is caught below; only its stack
                // trace is printed, and this branch leaves the title view untouched.
                Date newDate = spf.parse(listitem.getTitle());

                // Concatenating with an empty string shows the Date in its default toString form,
                // with weekday, time and time zone, not in the pattern above.
                holder.title.setText("" + newDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.title.setText(listitem.getTitle());
        }
        holder.title.setText(listitem.getTitle());
        holder.description.setText(listitem.getDescription());
        holder.type.setText(listitem.getType());
        // Values are concatenated exactly as the getters return them, with no number formatting.
        holder.total.setText("Total: Rs. " + listitem.getTotal());
        holder.balance.setText("Balance: Rs. " + listitem.getBalance());
        holder.paid.setText("Paid: Rs. " + listitem.getPaid());
        holder.amount.setText("Amount to be paid: Rs. " + listitem.getAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, description, type, total, balance, paid, amount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.fee_title);
            description = itemView.findViewById(R.id.fee_description);
            type = itemView.findViewById(R.id.fee_type);
            balance = itemView.findViewById(R.id.fee_balance);
            paid = itemView.findViewById(R.id.fee_paid);
            total = itemView.findViewById(R.id.fee_total);
            amount = itemView.findViewById(R.id.fee_amt);
        }
    }
}
