/*
 * Gives typed access to the views of the fragment_upcoming_online_class layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id
 * and builds the binding, or throws a NullPointerException naming the first id it could not find.
 * The SwipeRefreshLayout root is stored twice: as the private root behind getRoot and as the
 * public swipeRefreshLayout field, so both refer to one view.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentUpcomingOnlineClassBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvUpcmoningOnlineClass;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoDataText;

  private FragmentUpcomingOnlineClassBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvUpcmoningOnlineClass,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoDataText) {
    this.rootView = rootView;
    this.rvUpcmoningOnlineClass = rvUpcmoningOnlineClass;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. The inflater then returns the inflated root rather than
    // the parent, while still sizing it against that parent, and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_upcoming_online_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingOnlineClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_upcmoning_online_class;
      RecyclerView rvUpcmoningOnlineClass = rootView.findViewById(id);
      if (rvUpcmoningOnlineClass == null) {
        break missingId;
      }

      // No lookup is needed here because the root serves as this field. The cast throws
      // ClassCastException if the layout's root is another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_data_text;
      TextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      return new FragmentUpcomingOnlineClassBinding((SwipeRefreshLayout) rootView,
          rvUpcmoningOnlineClass, swipeRefreshLayout, tvNoDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
