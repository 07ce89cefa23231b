/*
 * Shows picked image URIs as a horizontal strip of thumbnails, each with a remove button. Removal
 * deletes from FeedbackQuerriesFragment.uri directly, while the count and images come from the
 * list given to the constructor. Both must be the same list object for a removed image to leave
 * the strip.
 */
package com.k12.postman.FeedbackQuerriesNewUI.Adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.FeedbackQuerriesNewUI.FeedbackQuerriesFragment;
import com.k12.postman.R;

import java.util.ArrayList;

public class HorizontalRecyclerView extends RecyclerView.Adapter<HorizontalRecyclerView.HorizontalViewHolder> {

    private ArrayList<Uri> uri;

    public HorizontalRecyclerView(ArrayList<Uri> uri) {
        this.uri = uri;
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mInflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false);
        HorizontalViewHolder viewHolder = new HorizontalViewHolder(mInflater);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HorizontalViewHolder holder, int position) {

        holder.mImageRecyclerView.setImageURI(uri.get(position));

        holder.removeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time stays right because every removal refreshes
                // the whole list and rebinds each row.
                removeImage(position);
            }
        });
    }

    private void removeImage(int position) {
        FeedbackQuerriesFragment.uri.remove(position);
        // A full refresh makes every row rebind and recapture its position; for example, after
        // removing item 0 of three, the old item 1 rebinds as position 0.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return uri.size();
    }

    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView mImageRecyclerView, removeImg;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            mImageRecyclerView = itemView.findViewById(R.id.img_upload);
            removeImg = itemView.findViewById(R.id.removeImg);
        }
    }
}
