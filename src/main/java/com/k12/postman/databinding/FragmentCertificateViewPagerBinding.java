/*
 * Binds a layout whose RelativeLayout root holds a certificate tab strip and view pager. inflate
 * builds the tree, and bind finds both children by id, throwing a NullPointerException with the
 * resource name of whichever is missing first.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class FragmentCertificateViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayoutCertificate;

  @NonNull
  public final ViewPager viewPagerCertificate;

  private FragmentCertificateViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayoutCertificate, @NonNull ViewPager viewPagerCertificate) {
    this.rootView = rootView;
    this.tabLayoutCertificate = tabLayoutCertificate;
    this.viewPagerCertificate = viewPagerCertificate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no container layout params; the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certificate_view_pager, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateViewPagerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    // The tab layout is checked first, so when both children are absent the message names
    // tab_layout_certificate, not the pager.
    missingId: {
      id = R.id.tab_layout_certificate;
      TabLayout tabLayoutCertificate = rootView.findViewById(id);
      if (tabLayoutCertificate == null) {
        break missingId;
      }

      id = R.id.view_pager_certificate;
      ViewPager viewPagerCertificate = rootView.findViewById(id);
      if (viewPagerCertificate == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout root has that type; any other root throws
      // ClassCastException once both children are found.
      return new FragmentCertificateViewPagerBinding((RelativeLayout) rootView, tabLayoutCertificate,
          viewPagerCertificate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
