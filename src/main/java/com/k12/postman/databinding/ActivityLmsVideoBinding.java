/*
 * Binds the video list layout, a constraint layout root with a progress bar, a toolbar and a
 * recycler view for video data, to an object with direct references to each. inflate builds the
 * tree from activity_lms_video and hands its root to bind. bind finds the three views in turn and
 * builds the object only if all are present. getRoot returns the root unchanged.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityLmsVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar lmsVideoProgressBar;

  @NonNull
  public final Toolbar lmsVideoToolbar;

  @NonNull
  public final RecyclerView videoDataLms;

  private ActivityLmsVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar lmsVideoProgressBar, @NonNull Toolbar lmsVideoToolbar,
      @NonNull RecyclerView videoDataLms) {
    this.rootView = rootView;
    this.lmsVideoProgressBar = lmsVideoProgressBar;
    this.lmsVideoToolbar = lmsVideoToolbar;
    this.videoDataLms = videoDataLms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLmsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLmsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the layout's own root, not the parent. The addView below
    // does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lms_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLmsVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id left at the id it tried, and that value feeds the message
    // after the block.
    missingId: {
      id = R.id.lms_video_progress_bar;
      ProgressBar lmsVideoProgressBar = rootView.findViewById(id);
      if (lmsVideoProgressBar == null) {
        break missingId;
      }

      id = R.id.lms_video_toolbar;
      Toolbar lmsVideoToolbar = rootView.findViewById(id);
      if (lmsVideoToolbar == null) {
        break missingId;
      }

      id = R.id.video_data_lms;
      RecyclerView videoDataLms = rootView.findViewById(id);
      if (videoDataLms == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a wrong root type is reported as
      // ClassCastException rather than as a missing view.
      return new ActivityLmsVideoBinding((ConstraintLayout) rootView, lmsVideoProgressBar,
          lmsVideoToolbar, videoDataLms);
    }
    // For example, if video_data_lms is absent, the progress bar and toolbar lookups pass, id
    // stays at R.id.video_data_lms, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
