/*
 * Wraps the loadvideofromurl layout, a RelativeLayout root with one platform VideoView, in a
 * binding whose fields are resolved once in bind. The inflate overloads create the tree and
 * delegate to bind, so callers can also bind a view tree that was inflated elsewhere.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LoadvideofromurlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView videoview;

  private LoadvideofromurlBinding(@NonNull RelativeLayout rootView, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadvideofromurlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view stays detached and the caller is
    // responsible for placing getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadvideofromurlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loadvideofromurl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadvideofromurlBinding bind(@NonNull View rootView) {
    @SuppressWarnings({"UnusedResources", "ConstantConditions"})
    VideoView videoview = rootView.findViewById(R.id.videoview);
    if (videoview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.videoview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LoadvideofromurlBinding((RelativeLayout) rootView, videoview);
  }
}
