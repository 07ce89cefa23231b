/*
 * Holds an ExoPlayer PlayerView and a separate PlayerControlView from the audio_file_list_element
 * layout, which has a ConstraintLayout root. inflate creates the tree and passes it to bind, which
 * resolves both views by id. This class only stores the two references and attaches no player to
 * either.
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.k12.postman.R;

public final class AudioFileListElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView audioFilesExoplayer;

  @NonNull
  public final PlayerControlView audioFilesExoplayerControl;

  private AudioFileListElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView audioFilesExoplayer,
      @NonNull PlayerControlView audioFilesExoplayerControl) {
    this.rootView = rootView;
    this.audioFilesExoplayer = audioFilesExoplayer;
    this.audioFilesExoplayerControl = audioFilesExoplayerControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioFileListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioFileListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params even when attachToParent is false. addView below runs
    // only on request, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.audio_file_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioFileListElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the player view is missing, the control view is never looked up and the error names
      // audio_files_exoplayer.
      id = R.id.audio_files_exoplayer;
      PlayerView audioFilesExoplayer = rootView.findViewById(id);
      if (audioFilesExoplayer == null) {
        break missingId;
      }

      id = R.id.audio_files_exoplayer_control;
      PlayerControlView audioFilesExoplayerControl = rootView.findViewById(id);
      if (audioFilesExoplayerControl == null) {
        break missingId;
      }

      // Both references are final, so a binding keeps pointing at the views found here even if the
      // tree is later changed.
      return new AudioFileListElementBinding((ConstraintLayout) rootView, audioFilesExoplayer,
          audioFilesExoplayerControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
