/*
 * Gives typed access to every child view of the profile layout, so callers never look views up by
 * id themselves. An instance comes from one of the static methods: the inflate overloads build the
 * view tree from R.layout.fragment_profile and pass it to bind, while bind on its own accepts a
 * tree the caller already has. bind finds each child by id and stops at the first one that is
 * absent. Only when all are found does it call the private constructor, so every field of a built
 * binding is non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top view of the tree. The same object is also exposed as rrMain, so the two references always
   * point to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvLargeprofileimage;

  @NonNull
  public final AppCompatImageView ivBottomimage;

  @NonNull
  public final AppCompatImageView ivCenterimage;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llViewdetails;

  /**
   * bind does not look this up by id. It is the root view cast to RelativeLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rrMain;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final AppCompatTextView tvBadges;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvRank;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvLargeprofileimage, @NonNull AppCompatImageView ivBottomimage,
      @NonNull AppCompatImageView ivCenterimage, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llViewdetails, @NonNull RelativeLayout rrMain,
      @NonNull FrameLayout secondFrameLayout, @NonNull FrameLayout thirdFrameLayout,
      @NonNull AppCompatTextView tvBadges, @NonNull AppCompatTextView tvGrade,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPoints,
      @NonNull AppCompatTextView tvRank) {
    this.rootView = rootView;
    this.cvLargeprofileimage = cvLargeprofileimage;
    this.ivBottomimage = ivBottomimage;
    this.ivCenterimage = ivCenterimage;
    this.llEdit = llEdit;
    this.llViewdetails = llViewdetails;
    this.rrMain = rrMain;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.tvBadges = tvBadges;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The root view therefore gets no layout parameters from
    // a container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. The parent is still
    // passed so layout parameters are created for the root. If LayoutInflater attached the view
    // itself, it would return the parent, and bind needs the inflated view.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching is done by hand here. A true flag therefore needs a non-null parent, since addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The twelve lookups run in this fixed order, so the reported id is the earliest missing one.
    // For example, if both tv_grade and tv_name are absent, the message names tv_grade and tv_name
    // is never queried.
    missingId: {
      id = R.id.cv_largeprofileimage;
      CircleImageView cvLargeprofileimage = (CircleImageView) rootView.findViewById(id);
      if (cvLargeprofileimage == null) {
        break missingId;
      }

      id = R.id.iv_bottomimage;
      AppCompatImageView ivBottomimage = (AppCompatImageView) rootView.findViewById(id);
      if (ivBottomimage == null) {
        break missingId;
      }

      id = R.id.iv_centerimage;
      AppCompatImageView ivCenterimage = (AppCompatImageView) rootView.findViewById(id);
      if (ivCenterimage == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_viewdetails;
      LinearLayout llViewdetails = (LinearLayout) rootView.findViewById(id);
      if (llViewdetails == null) {
        break missingId;
      }

      // The root takes the place of a lookup here. If the given view is not a RelativeLayout, this
      // cast throws ClassCastException instead of the NullPointerException used for missing
      // children.
      RelativeLayout rrMain = (RelativeLayout) rootView;

      id = R.id.second_frame_layout;
      FrameLayout secondFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.third_frame_layout;
      FrameLayout thirdFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (thirdFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_badges;
      AppCompatTextView tvBadges = (AppCompatTextView) rootView.findViewById(id);
      if (tvBadges == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      AppCompatTextView tvGrade = (AppCompatTextView) rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = (AppCompatTextView) rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = (AppCompatTextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new FragmentProfileBinding((RelativeLayout) rootView, cvLargeprofileimage,
          ivBottomimage, ivCenterimage, llEdit, llViewdetails, rrMain, secondFrameLayout,
          thirdFrameLayout, tvBadges, tvGrade, tvName, tvPoints, tvRank);
    }
    // Reached only through a break, so id holds the missing view's resource id. getResourceName
    // turns it into a readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
