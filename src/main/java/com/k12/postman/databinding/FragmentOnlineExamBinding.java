/*
 * Typed holder for fragment_online_exam: a ConstraintLayout root holding an empty-data text, a
 * RecyclerView, a ProgressBar and a SwipeRefreshLayout. bind looks up four ids and throws, naming
 * the first one absent. onlineContent is not looked up by id; it is the root itself, so
 * onlineContent and getRoot() return the same object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentOnlineExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noDataText;

  /**
   * Same object as rootView; bind sets it from the cast root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout onlineContent;

  @NonNull
  public final RecyclerView onlineRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Private; bind passes rootView twice, as the root and as onlineContent.
   */
  private FragmentOnlineExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDataText, @NonNull ConstraintLayout onlineContent,
      @NonNull RecyclerView onlineRecycler, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout pullToRefresh) {
    this.rootView = rootView;
    this.noDataText = noDataText;
    this.onlineContent = onlineContent;
    this.onlineRecycler = onlineRecycler;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_online_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_data_text;
      TextView noDataText = rootView.findViewById(R.id.no_data_text);
      if (noDataText == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this step can't report a missing view; a root that
      // isn't a ConstraintLayout throws ClassCastException here, before the remaining lookups.
      ConstraintLayout onlineContent = (ConstraintLayout) rootView;

      id = R.id.online_recycler;
      RecyclerView onlineRecycler = rootView.findViewById(R.id.online_recycler);
      if (onlineRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = rootView.findViewById(R.id.pullToRefresh);
      if (pullToRefresh == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root appears twice, as rootView and
      // as onlineContent.
      return new FragmentOnlineExamBinding((ConstraintLayout) rootView, noDataText,
          onlineContent, onlineRecycler, progressBar, pullToRefresh);
    }
    // For example, a layout without pullToRefresh yields a message with the resource name of
    // R.id.pullToRefresh; an unknown id makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
