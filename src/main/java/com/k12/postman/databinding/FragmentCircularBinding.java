/*
 * Binds the circular list layout, R.layout.fragment_circular, whose RelativeLayout root holds a
 * progress bar, a RecyclerView and a no-record text view. inflate creates the view tree and then
 * hands its root to bind. bind looks up the three children in a fixed order and fails with a
 * NullPointerException naming the first missing ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentCircularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarCirculars;

  @NonNull
  public final RecyclerView rvCircular;

  @NonNull
  public final AppCompatTextView tvCircularNoRecord;

  private FragmentCircularBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarCirculars, @NonNull RecyclerView rvCircular,
      @NonNull AppCompatTextView tvCircularNoRecord) {
    this.rootView = rootView;
    this.progressBarCirculars = progressBarCirculars;
    this.rvCircular = rvCircular;
    this.tvCircularNoRecord = tvCircularNoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the layout's own root rather than
    // the parent. Attaching is then done explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircularBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the error path, with
    // id left at the ID that failed.
    missingId: {
      id = R.id.progress_bar_circulars;
      ProgressBar progressBarCirculars = rootView.findViewById(id);
      if (progressBarCirculars == null) {
        break missingId;
      }

      id = R.id.rvCircular;
      RecyclerView rvCircular = rootView.findViewById(id);
      if (rvCircular == null) {
        break missingId;
      }

      id = R.id.tvCircularNoRecord;
      AppCompatTextView tvCircularNoRecord = rootView.findViewById(id);
      if (tvCircularNoRecord == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast throws ClassCastException
      // if bind is given a root that is not a RelativeLayout.
      return new FragmentCircularBinding((RelativeLayout) rootView, progressBarCirculars, rvCircular,
          tvCircularNoRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
