/*
 * Binds the content_active_class layout, which holds a RecyclerView, a ProgressBar and two
 * TextViews, and exposes each as a typed final field. Both inflate overloads build the root
 * without letting the inflater attach it, optionally add it to the parent afterwards, then pass it
 * to bind. bind resolves the four IDs in order and throws a NullPointerException naming the first
 * one absent, so a partially filled binding is never returned.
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

public final class ContentActiveClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * errorDataText and tvNoDataText are bound from different IDs and are separate views.
   */
  @NonNull
  public final TextView errorDataText;

  @NonNull
  public final ProgressBar progressListRecyclerView;

  @NonNull
  public final RecyclerView recyclerViewOnlineClassList;

  @NonNull
  public final TextView tvNoDataText;

  private ContentActiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorDataText, @NonNull ProgressBar progressListRecyclerView,
      @NonNull RecyclerView recyclerViewOnlineClassList, @NonNull TextView tvNoDataText) {
    this.rootView = rootView;
    this.errorDataText = errorDataText;
    this.progressListRecyclerView = progressListRecyclerView;
    this.recyclerViewOnlineClassList = recyclerViewOnlineClassList;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null; passing null with true reaches
    // parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.content_active_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActiveClassBinding bind(@NonNull View rootView) {
    int id;
    // If, say, progress_listRecyclerView is missing, the checks stop there with id set to its ID,
    // and recycler_view_online_class_list and tv_no_data_text are never looked up.
    missingId: {
      id = R.id.error_data_text;
      TextView errorDataText = rootView.findViewById(id);
      if (errorDataText == null) {
        break missingId;
      }

      id = R.id.progress_listRecyclerView;
      ProgressBar progressListRecyclerView = rootView.findViewById(id);
      if (progressListRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_online_class_list;
      RecyclerView recyclerViewOnlineClassList = rootView.findViewById(id);
      if (recyclerViewOnlineClassList == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      TextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type fails
      // here with ClassCastException after all lookups succeed.
      return new ContentActiveClassBinding((ConstraintLayout) rootView, errorDataText,
          progressListRecyclerView, recyclerViewOnlineClassList, tvNoDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
