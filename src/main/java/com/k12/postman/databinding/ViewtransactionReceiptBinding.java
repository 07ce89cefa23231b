/*
 * Holds direct, typed references to the views of the transaction receipt layout, so callers avoid
 * repeated id lookups. Both inflate overloads inflate that layout and then pass its root to bind.
 * bind looks up each required view under the root and builds the object only if every lookup
 * succeeds. Otherwise it throws an exception naming the first view it could not find. All fields
 * are final and set once through the private constructor, so bind is the only way to create an
 * instance.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewtransactionReceiptBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView academicYear;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabAction;

  @NonNull
  public final AppBarLayout feeAppbar;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ProgressBar imageLoader;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView paymentStatus;

  @NonNull
  public final LinearLayout pdfheading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView receiptRecycler;

  @NonNull
  public final CircleImageView searchToolbarIcon;

  @NonNull
  public final TextView stuClass;

  @NonNull
  public final TextView stuDate;

  @NonNull
  public final TextView stuErp;

  @NonNull
  public final TextView stuMode;

  @NonNull
  public final TextView stuName;

  @NonNull
  public final TextView stuParent;

  @NonNull
  public final TextView stuReceipt;

  @NonNull
  public final TextView subfooter;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null.
   */
  private ViewtransactionReceiptBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView academicYear, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton fabAction, @NonNull AppBarLayout feeAppbar,
      @NonNull TextView footer, @NonNull ProgressBar imageLoader, @NonNull LinearLayout layout,
      @NonNull NavigationView navView, @NonNull ImageView paymentStatus,
      @NonNull LinearLayout pdfheading, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView receiptRecycler, @NonNull CircleImageView searchToolbarIcon,
      @NonNull TextView stuClass, @NonNull TextView stuDate, @NonNull TextView stuErp,
      @NonNull TextView stuMode, @NonNull TextView stuName, @NonNull TextView stuParent,
      @NonNull TextView stuReceipt, @NonNull TextView subfooter, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.academicYear = academicYear;
    this.drawerLayout = drawerLayout;
    this.fabAction = fabAction;
    this.feeAppbar = feeAppbar;
    this.footer = footer;
    this.imageLoader = imageLoader;
    this.layout = layout;
    this.navView = navView;
    this.paymentStatus = paymentStatus;
    this.pdfheading = pdfheading;
    this.progressBar = progressBar;
    this.receiptRecycler = receiptRecycler;
    this.searchToolbarIcon = searchToolbarIcon;
    this.stuClass = stuClass;
    this.stuDate = stuDate;
    this.stuErp = stuErp;
    this.stuMode = stuMode;
    this.stuName = stuName;
    this.stuParent = stuParent;
    this.stuReceipt = stuReceipt;
    this.subfooter = subfooter;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout at the top of the inflated layout, which callers pass to
    // setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ViewtransactionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout params from a container,
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtransactionReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. That root is what bind needs. The parent, if given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.viewtransaction_receipt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtransactionReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block early, skipping the return and reaching the throw below.
    // At that point id still holds the last id recorded. For example, if academic_year is found
    // but fab_action is not, id equals R.id.fab_action when the block exits. Lookups stop at the
    // first missing view, so only that one is reported.
    missingId: {
      id = R.id.academic_year;
      // findViewById searches the root and all its descendants, so the view may sit at any depth
      // in the layout.
      TextView academicYear = rootView.findViewById(R.id.academic_year);
      if (academicYear == null) {
        break missingId;
      }

      // No lookup is needed because the root is the drawer itself. If the root is not a
      // DrawerLayout, this throws ClassCastException rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab_action;
      FloatingActionButton fabAction = rootView.findViewById(R.id.fab_action);
      if (fabAction == null) {
        break missingId;
      }

      id = R.id.fee_appbar;
      AppBarLayout feeAppbar = rootView.findViewById(R.id.fee_appbar);
      if (feeAppbar == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = R.id.image_loader;
      ProgressBar imageLoader = rootView.findViewById(R.id.image_loader);
      if (imageLoader == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      id = R.id.payment_status;
      ImageView paymentStatus = rootView.findViewById(R.id.payment_status);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.pdfheading;
      LinearLayout pdfheading = rootView.findViewById(R.id.pdfheading);
      if (pdfheading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receipt_recycler;
      RecyclerView receiptRecycler = rootView.findViewById(R.id.receipt_recycler);
      if (receiptRecycler == null) {
        break missingId;
      }

      id = R.id.search_toolbar_icon;
      CircleImageView searchToolbarIcon = rootView.findViewById(R.id.search_toolbar_icon);
      if (searchToolbarIcon == null) {
        break missingId;
      }

      id = R.id.stu_class;
      TextView stuClass = rootView.findViewById(R.id.stu_class);
      if (stuClass == null) {
        break missingId;
      }

      id = R.id.stu_date;
      TextView stuDate = rootView.findViewById(R.id.stu_date);
      if (stuDate == null) {
        break missingId;
      }

      id = R.id.stu_erp;
      TextView stuErp = rootView.findViewById(R.id.stu_erp);
      if (stuErp == null) {
        break missingId;
      }

      id = R.id.stu_mode;
      TextView stuMode = rootView.findViewById(R.id.stu_mode);
      if (stuMode == null) {
        break missingId;
      }

      id = R.id.stu_name;
      TextView stuName = rootView.findViewById(R.id.stu_name);
      if (stuName == null) {
        break missingId;
      }

      id = R.id.stu_parent;
      TextView stuParent = rootView.findViewById(R.id.stu_parent);
      if (stuParent == null) {
        break missingId;
      }

      id = R.id.stu_receipt;
      TextView stuReceipt = rootView.findViewById(R.id.stu_receipt);
      if (stuReceipt == null) {
        break missingId;
      }

      id = R.id.subfooter;
      TextView subfooter = rootView.findViewById(R.id.subfooter);
      if (subfooter == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this line means all 23 lookups returned non-null views.
      return new ViewtransactionReceiptBinding((DrawerLayout) rootView, academicYear, drawerLayout,
          fabAction, feeAppbar, footer, imageLoader, layout, navView, paymentStatus, pdfheading,
          progressBar, receiptRecycler, searchToolbarIcon, stuClass, stuDate, stuErp, stuMode, stuName,
          stuParent, stuReceipt, subfooter, subtitle, title, toolbar);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
