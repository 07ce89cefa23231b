/*
 * Binds SMSViewList rows to cards that show the message text and its time, with tap-to-expand
 * text. The adapter keeps the list it was given rather than a copy, so changes made to that list
 * appear after the caller notifies the adapter. Tapping the text or the card expands the message
 * and shows a "less" control; tapping that control collapses the message to two lines and hides
 * the control.
 */
package com.k12.postman.SMSNewUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;

import java.util.ArrayList;
import java.util.List;

public class SMSViewAdapter extends RecyclerView.Adapter<SMSViewAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    private List<SMSViewList> smsList;

    public SMSViewAdapter(Context context, ArrayList<SMSViewList> smsList) {
        this.context = context;
        this.smsList = smsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // get LayoutInflater object
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.sms_view_list, parent, false);

        // pass the view to View Holder
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        SMSViewList smsViewClass = smsList.get(position);

        holder.tv_SmsContent.setText(smsViewClass.getSms_content());
        holder.tv_SmsTime.setText(smsViewClass.getCreated_at());
        // The listeners are set again on every bind, so each one acts on the holder currently
        // showing this position. The text and the card share the same expand behaviour.
        holder.tv_SmsContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.tv_SmsContent.setMaxLines(100);
                holder.tv_less.setVisibility(View.VISIBLE);
            }
        });
        holder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses the text back to two lines and hides the control, reversing the expand
                // listeners.
                holder.tv_SmsContent.setMaxLines(2);
                holder.tv_less.setVisibility(View.GONE);
            }
        });
        holder.smsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.tv_SmsContent.setMaxLines(100);
                holder.tv_less.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return smsList.size();
    }

    /**
     * Looks up the row's views once for each inflated row, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_SmsContent, tv_SmsTime, tv_less;
        CardView smsCard;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_SmsContent = itemView.findViewById(R.id.tv_SmsContent);
            tv_SmsTime = itemView.findViewById(R.id.tv_SmsTime);
            tv_less = itemView.findViewById(R.id.tv_less);
            smsCard = itemView.findViewById(R.id.smsCard);
        }
    }
}
