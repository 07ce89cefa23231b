/*
 * Binds R.layout.fragment_completed_online_class, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerView and a text view. bind finds the two children by ID and throws a
 * NullPointerException naming the first one missing. The root itself is stored twice: as rootView
 * and as swipeRefreshLayout.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentCompletedOnlineClassBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvCompletedonline;

  /**
   * This is the same object that getRoot returns; it is not looked up by ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoDataText;

  private FragmentCompletedOnlineClassBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvCompletedonline, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvNoDataText) {
    this.rootView = rootView;
    this.rvCompletedonline = rvCompletedonline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView. Passing attachToParent as true with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_completed_online_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedOnlineClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_completedonline;
      RecyclerView rvCompletedonline = rootView.findViewById(id);
      if (rvCompletedonline == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findViewById, so id is not updated here. A root
      // of the wrong type fails with ClassCastException, not the missing-ID error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // If this lookup fails, id already holds tv_no_data_text, so the message names that view.
      id = R.id.tv_no_data_text;
      AppCompatTextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      return new FragmentCompletedOnlineClassBinding((SwipeRefreshLayout) rootView,
          rvCompletedonline, swipeRefreshLayout, tvNoDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
