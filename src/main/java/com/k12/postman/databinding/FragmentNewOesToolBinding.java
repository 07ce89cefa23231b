/*
 * Binds the fragment_new_oes_tool layout, whose root LinearLayout is exposed both through getRoot
 * and as llMain, together with a ViewPager2 found by the id rv_bitmap_list. inflate builds the
 * layout and calls bind, and bind throws a NullPointerException naming rv_bitmap_list if that view
 * is absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.k12.postman.R;

public final class FragmentNewOesToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ViewPager2 rvBitmapList;

  private FragmentNewOesToolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull ViewPager2 rvBitmapList) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rvBitmapList = rvBitmapList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOesToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOesToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_new_oes_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOesToolBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // llMain is the root itself, cast rather than looked up, so a root of another type throws
      // ClassCastException before the pager lookup.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rv_bitmap_list;
      ViewPager2 rvBitmapList = rootView.findViewById(id);
      if (rvBitmapList == null) {
        break missingId;
      }

      return new FragmentNewOesToolBinding((LinearLayout) rootView, llMain, rvBitmapList);
    }
    // Reached only when the pager is missing, so id then holds R.id.rv_bitmap_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
