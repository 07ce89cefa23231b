/*
 * Binds the views of activity_exo_player_media. inflate builds the layout and hands it to bind,
 * which finds the close icon, the player and the progress bar in that order. bind stops at the
 * first view that is missing. The root is cast to RelativeLayout, so the layout's root must be
 * one.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.k12.postman.R;

/**
 * Binding for activity_exo_player_media: the player, its loading bar and the close icon under a
 * RelativeLayout root.
 */
public final class ActivityExoPlayerMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so an instance only comes from bind or inflate, after every view has been found.
   */
  private ActivityExoPlayerMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCloseView, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivCloseView = ivCloseView;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoPlayerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoPlayerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent by hand when attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_exo_player_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoPlayerMediaBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block. id keeps the id that failed, and getResourceName
    // below turns it into the name shown in the exception.
    missingId: {
      id = R.id.iv_close_view;
      AppCompatImageView ivCloseView = rootView.findViewById(id);
      if (ivCloseView == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findViewById's result is cast to the declared type. If the view under player_view is of
      // another type, this line throws ClassCastException rather than reaching the null check.
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here only after all three lookups have succeeded.
      return new ActivityExoPlayerMediaBinding((RelativeLayout) rootView, ivCloseView, playerView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
