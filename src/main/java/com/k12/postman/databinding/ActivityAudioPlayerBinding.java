/*
 * Binds the activity_audio_player layout: a ConstraintLayout root plus ten child views (an image,
 * four media buttons, a seek bar, three text views and a toolbar), each exposed as a public final
 * field. inflate creates the hierarchy and passes it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all ten are found. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once bind returns, because bind throws before the constructor
   * runs if any view is absent.
   */
  @NonNull
  public final AppCompatImageView ivMusic;

  @NonNull
  public final AppCompatImageButton mediaForward;

  @NonNull
  public final AppCompatImageButton mediaPause;

  @NonNull
  public final AppCompatImageButton mediaPlay;

  @NonNull
  public final AppCompatImageButton mediaRewind;

  @NonNull
  public final SeekBar mediaSeekBar;

  @NonNull
  public final AppCompatTextView mediaStartDuration;

  @NonNull
  public final AppCompatTextView mediaTotalDuration;

  @NonNull
  public final Toolbar toolbarAudioPlayer;

  @NonNull
  public final AppCompatTextView tvFileName;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private ActivityAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMusic, @NonNull AppCompatImageButton mediaForward,
      @NonNull AppCompatImageButton mediaPause, @NonNull AppCompatImageButton mediaPlay,
      @NonNull AppCompatImageButton mediaRewind, @NonNull SeekBar mediaSeekBar,
      @NonNull AppCompatTextView mediaStartDuration, @NonNull AppCompatTextView mediaTotalDuration,
      @NonNull Toolbar toolbarAudioPlayer, @NonNull AppCompatTextView tvFileName) {
    this.rootView = rootView;
    this.ivMusic = ivMusic;
    this.mediaForward = mediaForward;
    this.mediaPause = mediaPause;
    this.mediaPlay = mediaPlay;
    this.mediaRewind = mediaRewind;
    this.mediaSeekBar = mediaSeekBar;
    this.mediaStartDuration = mediaStartDuration;
    this.mediaTotalDuration = mediaTotalDuration;
    this.toolbarAudioPlayer = toolbarAudioPlayer;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the view is sized without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, then adds the root by
    // hand. parent must be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; the return inside
    // runs only when all ten views were found.
    missingId: {
      id = R.id.iv_music;
      AppCompatImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.media_forward;
      AppCompatImageButton mediaForward = rootView.findViewById(id);
      if (mediaForward == null) {
        break missingId;
      }

      id = R.id.media_pause;
      AppCompatImageButton mediaPause = rootView.findViewById(id);
      if (mediaPause == null) {
        break missingId;
      }

      id = R.id.media_play;
      AppCompatImageButton mediaPlay = rootView.findViewById(id);
      if (mediaPlay == null) {
        break missingId;
      }

      id = R.id.media_rewind;
      AppCompatImageButton mediaRewind = rootView.findViewById(id);
      if (mediaRewind == null) {
        break missingId;
      }

      id = R.id.media_seek_bar;
      SeekBar mediaSeekBar = rootView.findViewById(id);
      if (mediaSeekBar == null) {
        break missingId;
      }

      id = R.id.media_start_duration;
      AppCompatTextView mediaStartDuration = rootView.findViewById(id);
      if (mediaStartDuration == null) {
        break missingId;
      }

      id = R.id.media_total_duration;
      AppCompatTextView mediaTotalDuration = rootView.findViewById(id);
      if (mediaTotalDuration == null) {
        break missingId;
      }

      id = R.id.toolbar_audioPlayer;
      Toolbar toolbarAudioPlayer = rootView.findViewById(id);
      if (toolbarAudioPlayer == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found; a root of
      // another type throws ClassCastException.
      return new ActivityAudioPlayerBinding((ConstraintLayout) rootView, ivMusic, mediaForward,
          mediaPause, mediaPlay, mediaRewind, mediaSeekBar, mediaStartDuration,
          mediaTotalDuration, toolbarAudioPlayer, tvFileName);
    }
    // id still holds the first id that was not found, and later views are never checked. For
    // example, if media_play is absent, id is R.id.media_play and the message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
