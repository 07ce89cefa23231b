/*
 * Lists queries as rows of title, date, time and message, each with its own nested list of
 * replies. Date and time are both cut from the same uploaded_time string by Constant helpers. When
 * a query's replies list is non-null, a new RepliesAdapter over it is set on the row's inner
 * RecyclerView and a Reply label is shown; tapping that label opens or closes the replies panel.
 */
package com.k12.postman.FeedbackQuerriesNewUI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.FeedbackQuerriesNewUI.Models.QuerriesDetails;
import com.k12.postman.FeedbackQuerriesNewUI.Models.replies;
import com.k12.postman.R;
import com.k12.postman.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class QuerriesAdapter extends RecyclerView.Adapter<QuerriesAdapter.ViewHolder> {

    Context context;
    private List<QuerriesDetails> querriesDetails;
    RepliesAdapter repliesAdapter;
    private List<replies> repliesList;

    public QuerriesAdapter(Context context, ArrayList<QuerriesDetails> querriesDetails) {
        this.context = context;
        this.querriesDetails = querriesDetails;
    }

    @Override
    public QuerriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Enabled before inflating so vector drawables named in the row layout can load through
        // AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View mInflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.querries_view_list, parent, false);
        QuerriesAdapter.ViewHolder viewHolder = new QuerriesAdapter.ViewHolder(mInflater);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final QuerriesAdapter.ViewHolder holder, int position) {
        final QuerriesDetails details = querriesDetails.get(position);

        holder.tv_actName.setText(details.getTitle());
        holder.tv_queDate.setText(Constant.getDateFromDateTime(details.getUploaded_time()));
        holder.tv_queTime.setText(Constant.getTimeFromDate(details.getUploaded_time()));
        holder.tv_queDesc.setText(details.getMessage());

        // Both reset to hidden on every bind because holders are reused; without this, a row with
        // no replies could keep the label or open panel of an earlier row.
        holder.reply.setVisibility(View.GONE);
        holder.replyView_ll.setVisibility(View.GONE);

        // The empty list is replaced at once by the assignment in the condition; a null replies
        // list keeps the label hidden, but an empty non-null list still shows it over an empty
        // panel.
        repliesList = new ArrayList<>();
        if ((repliesList = details.getRepliesArrayList()) != null) {
            holder.reply.setVisibility(View.VISIBLE);

            LinearLayoutManager createLinearlayout = new LinearLayoutManager(context);
            holder.reply_rv.setLayoutManager(createLinearlayout);

            // A fresh adapter per bind, so each inner list shows only its own query's replies; the
            // repliesAdapter and repliesList fields end up holding whichever row was bound last.
            repliesAdapter = new RepliesAdapter(context, repliesList);
            holder.reply_rv.setAdapter(repliesAdapter);
            repliesAdapter.notifyDataSetChanged();
        }

        holder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the panel's current visibility instead of a stored flag, so the toggle
                // starts from whatever state the bind just set.
                if (holder.replyView_ll.getVisibility() == View.GONE) {
                    holder.replyView_ll.setVisibility(View.VISIBLE);
                } else {
                    holder.replyView_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return querriesDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_actName, tv_queDesc, tv_queDate, tv_queTime, reply;
        RecyclerView reply_rv;
        LinearLayout que_ll, replyView_ll;
        TextView tv_RepliedUser, tv_replyDate, tv_replyTime, tv_replyDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_actName = itemView.findViewById(R.id.tv_actName);
            tv_queDate = itemView.findViewById(R.id.tv_queDate);
            tv_queTime = itemView.findViewById(R.id.tv_queTime);
            tv_queDesc = itemView.findViewById(R.id.tv_queDesc);
            reply = itemView.findViewById(R.id.reply);
            reply_rv = itemView.findViewById(R.id.reply_rv);
            que_ll = itemView.findViewById(R.id.que_ll);
            replyView_ll = itemView.findViewById(R.id.replyView_ll);
        }
    }
}
