/*
 * Shows the replies to one query as rows of date, time and message, with date and time both cut
 * from the reply's uploaded_time by Constant helpers. Each holder, when created, also puts a user
 * icon on the left of its replied-user label. QuerriesAdapter builds one of these per query row,
 * and only for a non-null list.
 */
package com.k12.postman.FeedbackQuerriesNewUI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.FeedbackQuerriesNewUI.Models.replies;
import com.k12.postman.R;
import com.k12.postman.utils.Constant;

import java.util.List;

public class RepliesAdapter extends RecyclerView.Adapter<RepliesAdapter.ViewHolder> {

    Context context;
    private List<replies> repliesList;

    public RepliesAdapter(Context context, List<replies> repliesList) {
        this.context = context;
        this.repliesList = repliesList;
    }

    @Override
    public RepliesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View mInflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.replies_view_list, parent, false);
        RepliesAdapter.ViewHolder viewHolder = new RepliesAdapter.ViewHolder(mInflater);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RepliesAdapter.ViewHolder holder, int position) {
        // The local named replies hides the type name, so replies.getMessage() and the other calls
        // below read this row's item.
        final replies replies = repliesList.get(position);

        holder.tv_replyDate.setText(Constant.getDateFromDateTime(replies.getUploaded_time()));
        holder.tv_replyTime.setText(Constant.getTimeFromDate(replies.getUploaded_time()));
        holder.tv_replyDesc.setText(replies.getMessage());
    }

    @Override
    public int getItemCount() {
        return repliesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_replyDate, tv_replyTime, tv_replyDesc;
        TextView tv_RepliedUser;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_replyDate = itemView.findViewById(R.id.tv_replyDate);
            tv_replyTime = itemView.findViewById(R.id.tv_replyTime);
            tv_replyDesc = itemView.findViewById(R.id.tv_replyDesc);

            tv_RepliedUser = itemView.findViewById(R.id.tv_RepliedUser);
            // Done once per holder because the icon is the same for every row; it draws on the
            // left at its own size and loads through the adapter's context field, not the parent
            // view's.
            tv_RepliedUser.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_user), null, null, null);
        }
    }
}
