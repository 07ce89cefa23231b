/*
 * Shows each RemarkRating in a list row as a read-only star bar next to its rating type label. The
 * rows are bound straight from the list passed in, one row per entry.
 */
package com.k12.postman.BlogsNewUI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.BlogsNewUI.Models.RemarkRating;
import com.k12.postman.R;

import java.util.List;

public class RatingBarsAdapter extends RecyclerView.Adapter<RatingBarsAdapter.ViewHolder> {


    private String overall_rating = "";
    private List<RemarkRating> remarkRatingList;
    Context context;

    public RatingBarsAdapter(Context context, List<RemarkRating> list) {
        this.context = context;
        this.remarkRatingList = list;

    }

    @Override
    public RatingBarsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratingbars_view_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RatingBarsAdapter.ViewHolder holder, final int position) {

        // The position always indexes the list given to the constructor, whose size getItemCount
        // reports.
        final RemarkRating remarkRating = remarkRatingList.get(position);

            // The rating passes through its string form before becoming a float, so it must print
            // as a number; for example, 4 becomes "4" and then 4.0f.
            holder.ratingBars.setRating(Float.parseFloat(String.valueOf(remarkRating.getRating())));
            holder.tv_ratingType.setText(remarkRating.getRatingType());


    }

    @Override
    public int getItemCount() {

        return remarkRatingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RatingBar ratingBars;
        private TextView tv_ratingType;

        public ViewHolder(View itemView) {
            super(itemView);

            ratingBars = itemView.findViewById(R.id.ratingBars);
            tv_ratingType = itemView.findViewById(R.id.tv_ratingType);


        }
    }

}
