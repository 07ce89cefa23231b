/*
 * Wraps the feeoverview_viewtransaction layout, whose root is a DrawerLayout, with one final field
 * per required view: a RecyclerView, a text view, a progress bar, a CircleImageView, an
 * AppBarLayout and a Toolbar. inflate creates the tree and hands the root to bind. bind casts the
 * root, looks up six children by id in a fixed order, and returns the binding or throws
 * NullPointerException with the first missing id's resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FeeoverviewViewtransactionBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same DrawerLayout as rootView; bind takes it from the root cast, not from an id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView feeRecycler;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircleImageView searchToolbarIcon;

  @NonNull
  public final AppBarLayout timetableAppbar;

  @NonNull
  public final Toolbar toolbar;

  private FeeoverviewViewtransactionBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView feeRecycler,
      @NonNull TextView noDataTv, @NonNull ProgressBar progressBar,
      @NonNull CircleImageView searchToolbarIcon, @NonNull AppBarLayout timetableAppbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.feeRecycler = feeRecycler;
    this.noDataTv = noDataTv;
    this.progressBar = progressBar;
    this.searchToolbarIcon = searchToolbarIcon;
    this.timetableAppbar = timetableAppbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeoverviewViewtransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeoverviewViewtransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new DrawerLayout itself because attachToRoot is false. Attaching is
    // done afterwards with addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.feeoverview_viewtransaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeoverviewViewtransactionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type ends bind with ClassCastException before
      // any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fee_recycler;
      RecyclerView feeRecycler = rootView.findViewById(id);
      if (feeRecycler == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = rootView.findViewById(id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_toolbar_icon;
      // The assignment casts the found view to the de.hdodenhof.circleimageview type, so a
      // different view type under this id throws ClassCastException.
      CircleImageView searchToolbarIcon = rootView.findViewById(id);
      if (searchToolbarIcon == null) {
        break missingId;
      }

      id = R.id.timetable_appbar;
      AppBarLayout timetableAppbar = rootView.findViewById(id);
      if (timetableAppbar == null) {
        break missingId;
      }

      // This is the last required view; getting past this check means all six ids resolved.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FeeoverviewViewtransactionBinding((DrawerLayout) rootView, drawerLayout,
          feeRecycler, noDataTv, progressBar, searchToolbarIcon, timetableAppbar, toolbar);
    }
    // Example: without no_data_tv in the layout, id is R.id.no_data_tv and the message reads
    // Missing required view with ID: followed by package:id/no_data_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
