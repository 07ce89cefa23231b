package com.k12.postman.ui.video_of_the_day;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.WebViewActivity;
import com.k12.postman.databinding.ContentVideoOfDayItemsBinding;

import java.util.List;

/**
 * Lists the videos of the day by title and description; the three lists are index-aligned. A tap
 * plays the video in WebViewActivity, which fetches it by its id (the stored value without its
 * enclosing brackets) and is told by "where" which list the host shows.
 */
public class VideoOfDayAdapter extends RecyclerView.Adapter<VideoOfDayAdapter.ViewHolder> {
    private final Context context;
    private final List<String> videoIds;
    private final List<String> titles;
    private final List<String> descriptions;
    private final String where;

    public VideoOfDayAdapter(Context context, List<String> videoIds, List<String> titles, List<String> descriptions, String where) {
        this.context = context;
        this.videoIds = videoIds;
        this.titles = titles;
        this.descriptions = descriptions;
        this.where = where;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ContentVideoOfDayItemsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvVideoItemTitle.setText(titles.get(position));
        holder.binding.tvVideoItemDescription.setText(descriptions.get(position));
        String video = videoIds.get(position);
        holder.binding.cvItemVideo.setOnClickListener(v -> context.startActivity(
                new Intent(context, WebViewActivity.class)
                        .putExtra("video_id", video.substring(1, video.length() - 1))
                        .putExtra("where", where)
                        .putExtra("loggedIn", "Yes")));
    }

    @Override
    public int getItemCount() {
        return videoIds.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ContentVideoOfDayItemsBinding binding;

        ViewHolder(ContentVideoOfDayItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
