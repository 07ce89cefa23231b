/*
 * Binds R.layout.fragment_circular_s_m_s_main, a RelativeLayout root that contains a back image, a
 * TabLayout and a ViewPager. Instances come from inflate or bind. bind checks the three views in
 * declaration order and throws a NullPointerException carrying the resource name of the first one
 * missing, so it never returns a half-filled binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class FragmentCircularSMSMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCircularSMSBack;

  @NonNull
  public final TabLayout tblCircularSms;

  @NonNull
  public final ViewPager vplCircularSms;

  private FragmentCircularSMSMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCircularSMSBack, @NonNull TabLayout tblCircularSms,
      @NonNull ViewPager vplCircularSms) {
    this.rootView = rootView;
    this.ivCircularSMSBack = ivCircularSMSBack;
    this.tblCircularSms = tblCircularSms;
    this.vplCircularSms = vplCircularSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircularSMSMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater generates no parent layout
    // parameters for the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircularSMSMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that bind always receives the inflated layout root.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_circular_s_m_s_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircularSMSMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups set id before each search, so the block exits with id pointing at whichever of
    // the three views was absent.
    missingId: {
      id = R.id.ivCircularSMSBack;
      AppCompatImageView ivCircularSMSBack = rootView.findViewById(id);
      if (ivCircularSMSBack == null) {
        break missingId;
      }

      id = R.id.tblCircularSms;
      TabLayout tblCircularSms = rootView.findViewById(id);
      if (tblCircularSms == null) {
        break missingId;
      }

      id = R.id.vplCircularSms;
      ViewPager vplCircularSms = rootView.findViewById(id);
      if (vplCircularSms == null) {
        break missingId;
      }

      return new FragmentCircularSMSMainBinding((RelativeLayout) rootView, ivCircularSMSBack,
          tblCircularSms, vplCircularSms);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message
    // identifies the view. For example, if tblCircularSms is absent, the message ends with that
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
