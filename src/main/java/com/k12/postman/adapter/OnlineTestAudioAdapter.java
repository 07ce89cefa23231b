/*
 * Shows a list of audio URLs as rows, each row driven by its own ExoPlayer that is attached to
 * both a PlayerView and a PlayerControlView. A player is built and prepared each time a row is
 * bound. It is released when the holder is bound again or recycled, so one holder keeps at most
 * one live player. releasePlayer is the shared teardown that both of those paths call.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.k12.postman.R;

import java.util.List;

public class OnlineTestAudioAdapter extends RecyclerView.Adapter<OnlineTestAudioAdapter.ViewHolder> {

    private Context context;
    List<String> AudioFiles;

    public OnlineTestAudioAdapter(Context context, List<String> audioFiles)
    {
        this.context = context;
        AudioFiles = audioFiles;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audio_file_list_element, parent, false);
        return new OnlineTestAudioAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position)
    {
        // Releases any player left on a reused holder before building the new one, so the previous
        // stream stops and its resources are freed.
        releasePlayer(holder);
        SimpleExoPlayer audioFileexoPlayer = new SimpleExoPlayer.Builder(context).build();
        holder.playerViewAudioFiles.setPlayer(audioFileexoPlayer);
        // ExoPlayer's Util builds the user agent from the given application name and the library
        // version.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "com.postman.com"));
        // The list entry is parsed as a URI. ProgressiveMediaSource handles single-file media such
        // as an MP3 rather than adaptive streams.
        MediaSource audioFileMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(AudioFiles.get(position)));
        holder.playerControlView.setPlayer(audioFileexoPlayer);
        // prepare begins loading the media, but playback waits for the user because playWhenReady
        // is not set here and defaults to false.
        audioFileexoPlayer.prepare(audioFileMediaSource);

    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder)
    {
        super.onViewRecycled(holder);
        releasePlayer(holder);
    }

    private void releasePlayer(ViewHolder holder)
    {
        // Only the PlayerView's player is released. The control view holds the same instance, so
        // the next lines just detach it from both views.
        if (holder.playerViewAudioFiles.getPlayer() != null) {
            holder.playerViewAudioFiles.getPlayer().release();
        }
        holder.playerViewAudioFiles.setPlayer(null);
        holder.playerControlView.setPlayer(null);
    }

    @Override
    public int getItemCount()
    {
        return AudioFiles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private PlayerView playerViewAudioFiles;
        private PlayerControlView playerControlView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            playerViewAudioFiles = (com.google.android.exoplayer2.ui.PlayerView) itemView.findViewById(R.id.audio_files_exoplayer);
            playerControlView = (PlayerControlView) itemView.findViewById(R.id.audio_files_exoplayer_control);
        }
    }
}
