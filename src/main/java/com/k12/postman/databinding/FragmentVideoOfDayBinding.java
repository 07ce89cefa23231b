/*
 * Gives typed access to the three children of the fragment_video_of_day layout (a RecyclerView, a
 * progress bar and a text view) under a ConstraintLayout root. Either inflate overload hands the
 * inflated root to bind. bind finds the children by id in order and either builds the binding or
 * throws a NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentVideoOfDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerViewVideoOfDay;

  @NonNull
  public final ProgressBar progressBarVideoOfDay;

  @NonNull
  public final TextView tvNoDataTextFragmentVideoOfDay;

  private FragmentVideoOfDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRecyclerViewVideoOfDay,
      @NonNull ProgressBar progressBarVideoOfDay, @NonNull TextView tvNoDataTextFragmentVideoOfDay) {
    this.rootView = rootView;
    this.itemRecyclerViewVideoOfDay = itemRecyclerViewVideoOfDay;
    this.progressBarVideoOfDay = progressBarVideoOfDay;
    this.tvNoDataTextFragmentVideoOfDay = tvNoDataTextFragmentVideoOfDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoOfDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Passing false keeps the inflated root, not the
    // parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_video_of_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoOfDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_recycler_view_video_of_day;
      RecyclerView itemRecyclerViewVideoOfDay = rootView.findViewById(id);
      if (itemRecyclerViewVideoOfDay == null) {
        break missingId;
      }

      id = R.id.progress_bar_video_of_day;
      ProgressBar progressBarVideoOfDay = rootView.findViewById(id);
      if (progressBarVideoOfDay == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text_fragment_video_of_day;
      TextView tvNoDataTextFragmentVideoOfDay = rootView.findViewById(id);
      if (tvNoDataTextFragmentVideoOfDay == null) {
        break missingId;
      }

      // The cast of the root comes last, so a root of the wrong type surfaces as
      // ClassCastException only once all three children exist.
      return new FragmentVideoOfDayBinding((ConstraintLayout) rootView, itemRecyclerViewVideoOfDay,
          progressBarVideoOfDay, tvNoDataTextFragmentVideoOfDay);
    }
    // id is left at the failing lookup, e.g. R.id.progress_bar_video_of_day when the list exists
    // but the progress bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
