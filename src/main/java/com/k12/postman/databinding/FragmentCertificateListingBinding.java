/*
 * Binds the certificate listing layout. It holds an error text, a progress bar, the certificate
 * list, and a pagination row with first, previous, next and last icons and a page label. Callers
 * inflate it, optionally attaching it to a parent, or bind an existing tree; both routes end in
 * bind, which finds nine children in a fixed order. bind returns a binding only when each child is
 * found and otherwise throws a NullPointerException naming the first missing id.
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

public final class FragmentCertificateListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView certificateErrorText;

  @NonNull
  public final AppCompatImageView ivFirstindex;

  @NonNull
  public final AppCompatImageView ivLastindex;

  @NonNull
  public final AppCompatImageView ivNextindex;

  @NonNull
  public final AppCompatImageView ivPreviousindex;

  /**
   * llPagination and its icons are bound separately; findViewById searches the whole tree, so the
   * icons resolve whether or not they sit inside this row.
   */
  @NonNull
  public final LinearLayout llPagination;

  @NonNull
  public final ProgressBar progressBarCertificates;

  @NonNull
  public final RecyclerView rvCertificates;

  @NonNull
  public final AppCompatTextView tvPage;

  private FragmentCertificateListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView certificateErrorText, @NonNull AppCompatImageView ivFirstindex,
      @NonNull AppCompatImageView ivLastindex, @NonNull AppCompatImageView ivNextindex,
      @NonNull AppCompatImageView ivPreviousindex, @NonNull LinearLayout llPagination,
      @NonNull ProgressBar progressBarCertificates, @NonNull RecyclerView rvCertificates,
      @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.certificateErrorText = certificateErrorText;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llPagination = llPagination;
    this.progressBarCertificates = progressBarCertificates;
    this.rvCertificates = rvCertificates;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false gives a detached root without container layout params, which the
    // caller must add to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certificate_listing, parent, false);
    // attachToParent true with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateListingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    // id is reassigned before each lookup, so its value after a break always matches the view that
    // was null; for example, a layout lacking rv_certificates passes the first seven checks,
    // breaks with id = R.id.rv_certificates and never checks tvPage.
    missingId: {
      id = R.id.certificate_error_text;
      AppCompatTextView certificateErrorText = rootView.findViewById(id);
      if (certificateErrorText == null) {
        break missingId;
      }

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

      id = R.id.progress_bar_certificates;
      ProgressBar progressBarCertificates = rootView.findViewById(id);
      if (progressBarCertificates == null) {
        break missingId;
      }

      id = R.id.rv_certificates;
      RecyclerView rvCertificates = rootView.findViewById(id);
      if (rvCertificates == null) {
        break missingId;
      }

      id = R.id.tvPage;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all nine lookups, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new FragmentCertificateListingBinding((ConstraintLayout) rootView, certificateErrorText,
          ivFirstindex, ivLastindex, ivNextindex, ivPreviousindex, llPagination,
          progressBarCertificates, rvCertificates, tvPage);
    }
    // Reached only by a break, never by falling off the block's end, because the block always
    // returns when every view is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
