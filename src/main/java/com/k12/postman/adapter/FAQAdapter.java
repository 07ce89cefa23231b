/*
 * Shows a list of FAQ entries, each with question and answer text and, when the entry is flagged
 * as having a video, an inline ExoPlayer view that starts playing the entry's URL as soon as it is
 * bound. startVideo builds one player for each bound video row and attaches it to that row's
 * PlayerView. releasePlayer frees whatever player a row holds; it runs at the start of every bind
 * and again when RecyclerView recycles the row, so a row never keeps the player of its previous
 * item. The exoPlayer field points only at the most recently built player and is cleared when that
 * player is released.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.k12.postman.R;
import com.k12.postman.model.FAQListitem;

import java.util.ArrayList;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.ViewHolder> {
    private ArrayList<FAQListitem> list;
    /**
     * Most recently created player; startVideo overwrites it on every call, so with several video
     * rows on screen it refers only to the last one, and each earlier player is reachable only
     * through its own PlayerView.
     */
    private SimpleExoPlayer exoPlayer;
    private String TAG = "FAQAdapter";
    private Context context;

    public FAQAdapter(ArrayList<FAQListitem> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FAQListitem faqListitem = list.get(position);

        // A holder can be bound again without first passing through onViewRecycled, for example
        // after a data change, so the player it already carries is released here before a new one
        // may be made.
        releasePlayer(holder);
        // Hidden by default so that a row reused from a video item shows no player when the new
        // item has no video.
        holder.video.setVisibility(View.GONE);

        holder.question.setText("Question: "+faqListitem.getQuestion());
        holder.answer.setText("Answer: "+faqListitem.getAnswer());

        if(faqListitem.getHasvideo()){
            holder.video.setVisibility(View.VISIBLE);
            // Builds and starts a fresh player for this row, using the value of getVideo as a URI
            // string.
            startVideo(holder,faqListitem.getVideo());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        releasePlayer(holder);
    }

    private void releasePlayer(ViewHolder holder) {
        // The PlayerView is the only record of which player belongs to a given row, so the player
        // is read back from the view rather than from the shared field.
        Player old = holder.video.getPlayer();
        if (old != null) {
            // Detached from the view before release, so the view never holds a released player.
            holder.video.setPlayer(null);
            old.release();
            // Clears the shared field only when it refers to this same player, so releasing an
            // older row does not drop the reference to the newest one.
            if (old == exoPlayer) {
                exoPlayer = null;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView question, answer;
        PlayerView video;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            question = itemView.findViewById(R.id.faq_question);
            answer = itemView.findViewById(R.id.faq_answer);
            video = itemView.findViewById(R.id.faq_player_view);

        }
    }

    private void startVideo(ViewHolder holder, String url) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

        // A new player on every call; the row's previous player must already be released, which
        // onBindViewHolder does through releasePlayer before calling this.
        exoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

        //video url
        String PATH_ADAPTER = url;
        Log.d(TAG, "startVideo: PATH ADAPTER--" + PATH_ADAPTER);
        holder.video.setPlayer(exoPlayer);

        exoPlayer.setPlayWhenReady(true);

        // Reads the URI with a user agent built from the app context and the name "VideoPlayer".
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "VideoPlayer"));

        // ProgressiveMediaSource handles single progressive media files reached by URL, such as a
        // plain MP4, not adaptive streams.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(PATH_ADAPTER)));
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);

        // Every callback in this listener has an empty body, so the adapter takes no action on
        // playback errors or state changes.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onTracksChanged(Tracks tracks) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(PlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
    }
}
