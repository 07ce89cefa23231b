/*
 * Typed holder for the fragment_oes_home_work_view_pager layout: a LinearLayout root containing a
 * SwipeRefreshLayout, a TabLayout and a ViewPager. inflate creates the tree and passes it to bind.
 * bind resolves the three ids and returns a holder only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class FragmentOesHomeWorkViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tlOeshomework;

  @NonNull
  public final ViewPager vpOeshomework;

  /**
   * Private; reached only from bind after all three lookups succeeded.
   */
  private FragmentOesHomeWorkViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tlOeshomework,
      @NonNull ViewPager vpOeshomework) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlOeshomework = tlOeshomework;
    this.vpOeshomework = vpOeshomework;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOesHomeWorkViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOesHomeWorkViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_oes_home_work_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOesHomeWorkViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The swipe layout must exist in the layout, or bind throws here.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tl_oeshomework;
      TabLayout tlOeshomework = rootView.findViewById(R.id.tl_oeshomework);
      if (tlOeshomework == null) {
        break missingId;
      }

      id = R.id.vp_oeshomework;
      ViewPager vpOeshomework = rootView.findViewById(R.id.vp_oeshomework);
      if (vpOeshomework == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is another type.
      return new FragmentOesHomeWorkViewPagerBinding((LinearLayout) rootView, swipeRefreshLayout,
          tlOeshomework, vpOeshomework);
    }
    // getResourceName gives the failed id's full name for the message, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
