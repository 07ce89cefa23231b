/*
 * Binds the load_media_test layout, a ConstraintLayout root holding a PlayerControlView from the
 * ExoPlayer UI library. The inflate overloads build the view tree and pass it to bind, which
 * locates the control view and wraps it together with the root.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.k12.postman.R;

public final class LoadMediaTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControlView videoView;

  private LoadMediaTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMediaTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMediaTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_media_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMediaTestBinding bind(@NonNull View rootView) {
    @SuppressWarnings({"UnusedResources", "ConstantConditions"})
    PlayerControlView videoView = rootView.findViewById(R.id.video_view);
    if (videoView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.video_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens only after the child lookup succeeds, so a root that contains
    // video_view but is not a ConstraintLayout fails here with ClassCastException.
    return new LoadMediaTestBinding((ConstraintLayout) rootView, videoView);
  }
}
