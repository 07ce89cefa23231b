/*
 * Binds the monthly_attendence screen layout: a LinearLayout root containing an AppBarLayout, a
 * Toolbar, an AppCompatTextView title, a CardView, two RecyclerViews and four heading TextViews.
 * bind performs ten lookups in a fixed order and throws on the first missing ID, so a returned
 * binding always has every field set. Both inflate overloads only create the view tree and hand it
 * to bind; the binding keeps references and does not configure the lists or the toolbar itself.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.k12.postman.R;

public final class MonthlyAttendenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two RecyclerViews are distinct fields with no adapter or layout manager set by this class;
   * callers must attach both before any items can show.
   */
  @NonNull
  public final RecyclerView MonAbsentRecyclerview;

  @NonNull
  public final CardView MonCardview;

  @NonNull
  public final RecyclerView MonPresentRecyclerview;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Four heading TextViews are bound: tvHeadingAbsentDays, tvHeadingNoAbsentDays,
   * tvHeadingNoPresentDays and tvHeadingPresntDays; nothing here sets their text or visibility.
   */
  @NonNull
  public final TextView tvHeadingAbsentDays;

  @NonNull
  public final TextView tvHeadingNoAbsentDays;

  @NonNull
  public final TextView tvHeadingNoPresentDays;

  @NonNull
  public final TextView tvHeadingPresntDays;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, which ensures every argument is a found,
   * non-null view.
   */
  private MonthlyAttendenceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView MonAbsentRecyclerview, @NonNull CardView MonCardview,
      @NonNull RecyclerView MonPresentRecyclerview, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvHeadingAbsentDays,
      @NonNull TextView tvHeadingNoAbsentDays, @NonNull TextView tvHeadingNoPresentDays,
      @NonNull TextView tvHeadingPresntDays, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.MonAbsentRecyclerview = MonAbsentRecyclerview;
    this.MonCardview = MonCardview;
    this.MonPresentRecyclerview = MonPresentRecyclerview;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.tvHeadingAbsentDays = tvHeadingAbsentDays;
    this.tvHeadingNoAbsentDays = tvHeadingNoAbsentDays;
    this.tvHeadingNoPresentDays = tvHeadingNoPresentDays;
    this.tvHeadingPresntDays = tvHeadingPresntDays;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add getRoot() to a container or pass it to an
    // activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of attachToParent, so the tree is never added
    // twice; the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.monthly_attendence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyAttendenceBinding bind(@NonNull View rootView) {
    @SuppressWarnings({"UnusedResources", "ConstantConditions"})
    RecyclerView MonAbsentRecyclerview = rootView.findViewById(R.id.Mon_absent_recyclerview);
    if (MonAbsentRecyclerview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.Mon_absent_recyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    CardView MonCardview = rootView.findViewById(R.id.Mon_cardview);
    if (MonCardview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.Mon_cardview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RecyclerView MonPresentRecyclerview = rootView.findViewById(R.id.Mon_present_recyclerview);
    if (MonPresentRecyclerview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.Mon_present_recyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
    if (appBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.app_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // R.id.toolbar is resolved from the whole tree, so the Toolbar may sit inside the AppBarLayout
    // or anywhere else under the root.
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvHeadingAbsentDays = rootView.findViewById(R.id.tv_heading_absent_days);
    if (tvHeadingAbsentDays == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_heading_absent_days);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvHeadingNoAbsentDays = rootView.findViewById(R.id.tv_heading_no_absent_days);
    if (tvHeadingNoAbsentDays == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_heading_no_absent_days);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvHeadingNoPresentDays = rootView.findViewById(R.id.tv_heading_no_present_days);
    if (tvHeadingNoPresentDays == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_heading_no_present_days);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvHeadingPresntDays = rootView.findViewById(R.id.tv_heading_presnt_days);
    // The field and the tv_heading_presnt_days ID must stay in step with the layout; if the ID is
    // removed from it, binding throws here.
    if (tvHeadingPresntDays == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_heading_presnt_days);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast to LinearLayout runs last, after all ten views were found, and throws
    // ClassCastException for any other root type.
    return new MonthlyAttendenceBinding((LinearLayout) rootView, MonAbsentRecyclerview, MonCardview,
        MonPresentRecyclerview, appBar, toolbar, tvHeadingAbsentDays, tvHeadingNoAbsentDays,
        tvHeadingNoPresentDays, tvHeadingPresntDays, tvTitle);
  }
}
