/*
 * Holds a typed reference to recycler_view_homework_files, the one child view it binds from the
 * fragment_homework_display layout, together with the ConstraintLayout root. The inflate overloads
 * create the tree and call bind. bind either returns the binding or throws a NullPointerException
 * naming the id when the RecyclerView is not found.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentHomeworkDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHomeworkFiles;

  private FragmentHomeworkDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewHomeworkFiles) {
    this.rootView = rootView;
    this.recyclerViewHomeworkFiles = recyclerViewHomeworkFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A given parent only supplies layout parameters, and
    // addView below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_homework_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkDisplayBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so the RecyclerView may sit at any
      // depth.
      id = R.id.recycler_view_homework_files;
      RecyclerView recyclerViewHomeworkFiles = rootView.findViewById(id);
      if (recyclerViewHomeworkFiles == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentHomeworkDisplayBinding((ConstraintLayout) rootView,
          recyclerViewHomeworkFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
