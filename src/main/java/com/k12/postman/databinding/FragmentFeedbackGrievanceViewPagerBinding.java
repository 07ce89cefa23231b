/*
 * Holds typed references to the views of the fragment_feedback_grievance_view_pager layout: a
 * RelativeLayout root, an image view, a TabLayout and a ViewPager. Both inflate overloads end in
 * bind, which finds each child by id and passes them to the private constructor, so instances are
 * built only in bind.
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

public final class FragmentFeedbackGrievanceViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFeedbackGrievance;

  @NonNull
  public final TabLayout tlFeedbackGrievance;

  @NonNull
  public final ViewPager vpFeedbacGrievance;

  private FragmentFeedbackGrievanceViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFeedbackGrievance, @NonNull TabLayout tlFeedbackGrievance,
      @NonNull ViewPager vpFeedbacGrievance) {
    this.rootView = rootView;
    this.ivFeedbackGrievance = ivFeedbackGrievance;
    this.tlFeedbackGrievance = tlFeedbackGrievance;
    this.vpFeedbacGrievance = vpFeedbacGrievance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackGrievanceViewPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackGrievanceViewPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because an attaching inflate returns
    // the parent rather than the layout root, and bind needs the root; the parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_feedback_grievance_view_pager, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackGrievanceViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a null result breaks out of the block it holds the
    // first missing view's id, and the views after it are not searched.
    missingId: {
      id = R.id.ivFeedbackGrievance;
      AppCompatImageView ivFeedbackGrievance = rootView.findViewById(R.id.ivFeedbackGrievance);
      if (ivFeedbackGrievance == null) {
        break missingId;
      }

      id = R.id.tlFeedbackGrievance;
      TabLayout tlFeedbackGrievance = rootView.findViewById(R.id.tlFeedbackGrievance);
      if (tlFeedbackGrievance == null) {
        break missingId;
      }

      id = R.id.vpFeedbacGrievance;
      ViewPager vpFeedbacGrievance = rootView.findViewById(R.id.vpFeedbacGrievance);
      if (vpFeedbacGrievance == null) {
        break missingId;
      }

      return new FragmentFeedbackGrievanceViewPagerBinding((RelativeLayout) rootView,
          ivFeedbackGrievance, tlFeedbackGrievance, vpFeedbacGrievance);
    }
    // Turns the numeric id into its package:type/entry name, so a missing pager gives a message
    // ending in :id/vpFeedbacGrievance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
