/*
 * Wraps the views of the radio layout in one object so callers reach them through typed final
 * fields instead of repeated lookups. Callers get an instance from inflate, which builds the tree
 * from R.layout.activity_radio and hands its root to bind, or they call bind directly on a tree
 * built elsewhere. bind resolves every child by ID before the private constructor runs, so a
 * returned binding never holds a null field. The root must be a RelativeLayout; it is returned by
 * getRoot() and is also the object in mainAudioView.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backward;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final LinearLayout controlsBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageButton forward;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout mainAudioView;

  @NonNull
  public final ImageButton mute;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  private ActivityRadioBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backward,
      @NonNull LinearLayout controls, @NonNull LinearLayout controlsBar,
      @NonNull ImageView coverImage, @NonNull TextView currentTime, @NonNull ImageButton forward,
      @NonNull RelativeLayout mainAudioView, @NonNull ImageButton mute, @NonNull ImageButton play,
      @NonNull SeekBar seekBar, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.backward = backward;
    this.controls = controls;
    this.controlsBar = controlsBar;
    this.coverImage = coverImage;
    this.currentTime = currentTime;
    this.forward = forward;
    this.mainAudioView = mainAudioView;
    this.mute = mute;
    this.play = play;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stays detached and its root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the layout's own root rather
    // than the parent, while parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backward;
      ImageButton backward = rootView.findViewById(id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = rootView.findViewById(id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.controls_bar;
      LinearLayout controlsBar = rootView.findViewById(id);
      if (controlsBar == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageButton forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root itself is this view; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainAudioView = (RelativeLayout) rootView;

      id = R.id.mute;
      ImageButton mute = rootView.findViewById(id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      return new ActivityRadioBinding((RelativeLayout) rootView, backward, controls, controlsBar,
          coverImage, currentTime, forward, mainAudioView, mute, play, seekBar, totalTime);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null. For
    // example, if only play is absent, every lookup before it succeeded and the message names the
    // play ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
