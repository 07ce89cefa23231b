/*
 * Binds the views of app_bar_newui. inflate builds the layout and hands it to bind, which finds
 * seven required views by id in a fixed order: the photo, the content container, log-out,
 * switch-user, the toolbar, the greeting text and the title. The first one missing ends the search
 * with an exception naming it. The root is cast to CoordinatorLayout, so the layout must have one
 * at its top.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for app_bar_newui: the toolbar with its title, greeting, log-out, switch-user and photo
 * views, and the fragment_content container the drawer screens are shown in.
 */
public final class AppBarNewuiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView cvSmallprofileimage;

  /**
   * Container that other code fills with fragments. It is required, so bind throws if the layout
   * lacks fragment_content.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final AppCompatImageView ivLogOut;

  @NonNull
  public final AppCompatImageView switchUser;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAppStudentName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so a binding exists only after bind has found all seven views.
   */
  private AppBarNewuiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView cvSmallprofileimage, @NonNull FrameLayout fragmentContent,
      @NonNull AppCompatImageView ivLogOut, @NonNull AppCompatImageView switchUser,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAppStudentName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.fragmentContent = fragmentContent;
    this.ivLogOut = ivLogOut;
    this.switchUser = switchUser;
    this.toolbar = toolbar;
    this.tvAppStudentName = tvAppStudentName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarNewuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind can run on it, then added to parent by hand.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.app_bar_newui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNewuiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break therefore leaves id naming the view that is
    // missing, for example tv_title when only the title is absent.
    missingId: {
      id = R.id.cv_smallprofileimage;
      // The result is cast to CircleImageView. A view of another type under this id throws
      // ClassCastException here instead of failing the null check.
      CircleImageView cvSmallprofileimage = rootView.findViewById(id);
      if (cvSmallprofileimage == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.iv_log_out;
      AppCompatImageView ivLogOut = rootView.findViewById(id);
      if (ivLogOut == null) {
        break missingId;
      }

      id = R.id.switch_user;
      AppCompatImageView switchUser = rootView.findViewById(id);
      if (switchUser == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_student_name;
      AppCompatTextView tvAppStudentName = rootView.findViewById(id);
      if (tvAppStudentName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout's root to be a
      // CoordinatorLayout.
      return new AppBarNewuiBinding((CoordinatorLayout) rootView, cvSmallprofileimage,
          fragmentContent, ivLogOut, switchUser, toolbar, tvAppStudentName, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. An id unknown
    // to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
