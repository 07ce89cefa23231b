/*
 * Inflates or binds the fragment_s_m_s layout and exposes its ConstraintLayout root plus ten typed
 * view references: four image views, a LinearLayout, two text views, a progress bar, a recycler
 * view, and the root again as parentLayout. Both inflate overloads go through bind, which checks
 * nine child ids in a fixed order and throws on the first one not found, naming it by resource
 * name. FragmentSmsMainBinding binds the same id names against a RelativeLayout root, except for
 * the recycler view's id, so the two classes are not interchangeable.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentSMSBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFirstindex;

  @NonNull
  public final AppCompatImageView ivLastindex;

  @NonNull
  public final AppCompatImageView ivNextindex;

  @NonNull
  public final AppCompatImageView ivPreviousindex;

  @NonNull
  public final LinearLayout llPagination;

  @NonNull
  public final AppCompatTextView noDataDiaryText;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar smsProgressBar;

  @NonNull
  public final RecyclerView smsRecycleView;

  @NonNull
  public final AppCompatTextView tvPage;

  private FragmentSMSBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageView ivLastindex,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull LinearLayout llPagination, @NonNull AppCompatTextView noDataDiaryText,
      @NonNull ConstraintLayout parentLayout, @NonNull ProgressBar smsProgressBar,
      @NonNull RecyclerView smsRecycleView, @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llPagination = llPagination;
    this.noDataDiaryText = noDataDiaryText;
    this.parentLayout = parentLayout;
    this.smsProgressBar = smsProgressBar;
    this.smsRecycleView = smsRecycleView;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSMSBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root stays unattached and its layout
    // params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSMSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching by hand afterwards keeps the result built over the
    // inflated view rather than the parent. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_s_m_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSMSBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so whichever break fires, the error path below
    // reports the id that returned null.
    missingId: {
      id = R.id.iv_firstindex;
      AppCompatImageView ivFirstindex = rootView.findViewById(id);
      if (ivFirstindex == null) {
        break missingId;
      }

      id = R.id.iv_lastindex;
      AppCompatImageView ivLastindex = rootView.findViewById(id);
      if (ivLastindex == null) {
        break missingId;
      }

      id = R.id.iv_nextindex;
      AppCompatImageView ivNextindex = rootView.findViewById(id);
      if (ivNextindex == null) {
        break missingId;
      }

      id = R.id.iv_previousindex;
      AppCompatImageView ivPreviousindex = rootView.findViewById(id);
      if (ivPreviousindex == null) {
        break missingId;
      }

      id = R.id.ll_pagination;
      LinearLayout llPagination = rootView.findViewById(id);
      if (llPagination == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      AppCompatTextView noDataDiaryText = rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      // The root is taken as parentLayout without a lookup, so there is no id check for it. A root
      // that is not a ConstraintLayout throws ClassCastException at this cast, after the six
      // earlier lookups have succeeded.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.sms_ProgressBar;
      ProgressBar smsProgressBar = rootView.findViewById(id);
      if (smsProgressBar == null) {
        break missingId;
      }

      // The id sms_recycleView used here differs from the smsRecycleView id that
      // FragmentSmsMainBinding looks up for its field of the same name.
      id = R.id.sms_recycleView;
      RecyclerView smsRecycleView = rootView.findViewById(id);
      if (smsRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      return new FragmentSMSBinding((ConstraintLayout) rootView, ivFirstindex, ivLastindex,
          ivNextindex, ivPreviousindex, llPagination, noDataDiaryText, parentLayout,
          smsProgressBar, smsRecycleView, tvPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
