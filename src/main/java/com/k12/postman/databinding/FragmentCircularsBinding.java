/*
 * Binds R.layout.fragment_circulars, a ConstraintLayout root with two Guideline views, a progress
 * bar, a RecyclerView and an AppCompatTextView. inflate builds the tree and passes its root to
 * bind. bind requires all five children, resolving them in a fixed order. If one is missing, it
 * throws a NullPointerException naming the first missing ID instead of returning a partial
 * binding. getRoot returns the same ConstraintLayout that bind received.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentCircularsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are resolved and required like every other view, so removing either one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ProgressBar progressBarCirculars;

  @NonNull
  public final RecyclerView rvCirculars;

  @NonNull
  public final AppCompatTextView tvNoCirculars;

  private FragmentCircularsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull ProgressBar progressBarCirculars,
      @NonNull RecyclerView rvCirculars, @NonNull AppCompatTextView tvNoCirculars) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.progressBarCirculars = progressBarCirculars;
    this.rvCirculars = rvCirculars;
    this.tvNoCirculars = tvNoCirculars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the inflater can create layout parameters for the root.
    // Attachment is left to addView, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_circulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircularsBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which ID is reported when several are missing. For
    // example, a layout lacking both guideline1 and rv_circulars reports guideline1, since that
    // lookup runs first.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.progress_bar_circulars;
      ProgressBar progressBarCirculars = rootView.findViewById(id);
      if (progressBarCirculars == null) {
        break missingId;
      }

      id = R.id.rv_circulars;
      RecyclerView rvCirculars = rootView.findViewById(id);
      if (rvCirculars == null) {
        break missingId;
      }

      id = R.id.tv_no_circulars;
      AppCompatTextView tvNoCirculars = rootView.findViewById(id);
      if (tvNoCirculars == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the bound root to
      // be a ConstraintLayout.
      return new FragmentCircularsBinding((ConstraintLayout) rootView, guideline, guideline1,
          progressBarCirculars, rvCirculars, tvNoCirculars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
