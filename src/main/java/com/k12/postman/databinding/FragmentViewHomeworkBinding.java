/*
 * Binds the fragment_view_homework layout, whose ConstraintLayout root holds a homework list, a
 * progress bar and a text view. inflate creates the tree and passes it to bind, which resolves the
 * three children by ID before building the binding, so no field is ever null.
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

public final class FragmentViewHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar hwProgressBar;

  @NonNull
  public final RecyclerView rvHomeworkList;

  @NonNull
  public final TextView tvNoDataText;

  private FragmentViewHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar hwProgressBar, @NonNull RecyclerView rvHomeworkList,
      @NonNull TextView tvNoDataText) {
    this.rootView = rootView;
    this.hwProgressBar = hwProgressBar;
    this.rvHomeworkList = rvHomeworkList;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if asked for, is done through addView so the
    // root is still returned and bound.
    View root = inflater.inflate(R.layout.fragment_view_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewHomeworkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // For instance, if hw_progress_bar exists but rv_homework_list does not, the break leaves id
    // at R.id.rv_homework_list and tv_no_data_text is never searched.
    missingId: {
      id = R.id.hw_progress_bar;
      ProgressBar hwProgressBar = rootView.findViewById(id);
      if (hwProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_homework_list;
      RecyclerView rvHomeworkList = rootView.findViewById(id);
      if (rvHomeworkList == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      TextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a top view of any other class throws
      // ClassCastException here.
      return new FragmentViewHomeworkBinding((ConstraintLayout) rootView, hwProgressBar,
          rvHomeworkList, tvNoDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
