/*
 * Binds the fee overview layout (R.layout.feedetails_overview): a DrawerLayout root holding a
 * navigation view, app bar, toolbar, year spinner, recycler, progress bar, a transaction button
 * and three text views. inflate turns the layout into views and passes the root to bind. bind
 * resolves the ten children and reuses the root as drawerLayout, producing an instance whose
 * fields are all non-null. A layout missing any of the ids, or with a root other than
 * DrawerLayout, fails inside bind rather than returning a partial binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.k12.postman.R;

public final class FeedetailsOverviewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the same object as the public drawerLayout
   * field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnViewTransaction;

  /**
   * Filled from the root view rather than from a findViewById lookup, so no id is checked for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarLayout feeAppbar;

  @NonNull
  public final TextView feeNofeedues;

  @NonNull
  public final TextView feeTotalBal;

  @NonNull
  public final RecyclerView feeoverviewRecycler;

  @NonNull
  public final Spinner feeyrSpinner;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewFeeDetails;

  private FeedetailsOverviewBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnViewTransaction, @NonNull DrawerLayout drawerLayout,
      @NonNull AppBarLayout feeAppbar, @NonNull TextView feeNofeedues,
      @NonNull TextView feeTotalBal, @NonNull RecyclerView feeoverviewRecycler,
      @NonNull Spinner feeyrSpinner, @NonNull NavigationView navView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView viewFeeDetails) {
    this.rootView = rootView;
    this.btnViewTransaction = btnViewTransaction;
    this.drawerLayout = drawerLayout;
    this.feeAppbar = feeAppbar;
    this.feeNofeedues = feeNofeedues;
    this.feeTotalBal = feeTotalBal;
    this.feeoverviewRecycler = feeoverviewRecycler;
    this.feeyrSpinner = feeyrSpinner;
    this.navView = navView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.viewFeeDetails = viewFeeDetails;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedetailsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedetailsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, the parent passed in must be non-null
    // for the addView call, and the view is added only after inflation has finished.
    View root = inflater.inflate(R.layout.feedetails_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedetailsOverviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_view_transaction;
      Button btnViewTransaction = rootView.findViewById(id);
      if (btnViewTransaction == null) {
        break missingId;
      }

      // The cast sits after the button lookup. A missing btn_view_transaction is therefore
      // reported before a wrong root type is detected. For every later id, the cast has already
      // run, and a non-DrawerLayout root throws ClassCastException first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fee_appbar;
      AppBarLayout feeAppbar = rootView.findViewById(id);
      if (feeAppbar == null) {
        break missingId;
      }

      id = R.id.fee_nofeedues;
      TextView feeNofeedues = rootView.findViewById(id);
      if (feeNofeedues == null) {
        break missingId;
      }

      id = R.id.fee_total_bal;
      TextView feeTotalBal = rootView.findViewById(id);
      if (feeTotalBal == null) {
        break missingId;
      }

      id = R.id.feeoverview_recycler;
      RecyclerView feeoverviewRecycler = rootView.findViewById(id);
      if (feeoverviewRecycler == null) {
        break missingId;
      }

      id = R.id.feeyr_spinner;
      Spinner feeyrSpinner = rootView.findViewById(id);
      if (feeyrSpinner == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The id view_feeDetails keeps the mixed case of the XML id, and the R.id field mirrors it
      // exactly, so the two must be renamed together.
      id = R.id.view_feeDetails;
      TextView viewFeeDetails = rootView.findViewById(id);
      if (viewFeeDetails == null) {
        break missingId;
      }

      return new FeedetailsOverviewBinding((DrawerLayout) rootView, btnViewTransaction, drawerLayout,
          feeAppbar, feeNofeedues, feeTotalBal, feeoverviewRecycler, feeyrSpinner, navView,
          progressBar, toolbar, viewFeeDetails);
    }
    // id holds whichever lookup failed. For example, if nav_view is missing, the six lookups
    // before it succeeded, and the message names nav_view while progressBar, toolbar and
    // view_feeDetails stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
