/*
 * Holds typed references to the two child views of the fragment_home_work_file layout. The inflate
 * overloads build the tree and pass its root to bind. bind looks up nodatatext and then
 * rv_homework and throws, naming the first one absent; otherwise it returns a binding whose
 * getRoot is the RelativeLayout it was given.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentHomeWorkFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView nodatatext;

  @NonNull
  public final RecyclerView rvHomework;

  private FragmentHomeWorkFileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView nodatatext, @NonNull RecyclerView rvHomework) {
    this.rootView = rootView;
    this.nodatatext = nodatatext;
    this.rvHomework = rvHomework;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A given parent only shapes the root's layout
    // parameters, and the addView call below attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_work_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkFileBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.nodatatext;
      AppCompatTextView nodatatext = rootView.findViewById(id);
      if (nodatatext == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView rvHomework = rootView.findViewById(id);
      if (rvHomework == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new FragmentHomeWorkFileBinding((RelativeLayout) rootView, nodatatext, rvHomework);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
