/*
 * Binds an app-bar layout whose LinearLayout root holds a toolbar with a title and a round profile
 * image, plus two FrameLayouts. inflate turns the layout into a view tree and hands it to bind.
 * bind finds the five children by id in declaration order and throws naming the first one absent.
 * Only then does it construct the binding, whose fields are then all non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppBarCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CircleImageView from the circleimageview library, so the view with this id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView cvSmallprofileimage;

  @NonNull
  public final FrameLayout firstFrameLayout;

  /**
   * Only the reference is held; nothing here puts content into the container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppBarCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvSmallprofileimage, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.firstFrameLayout = firstFrameLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root LayoutParams that match the parent,
    // while the root is still what bind receives.
    View root = inflater.inflate(R.layout.app_bar_calendar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarCalendarBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.cv_smallprofileimage;
      CircleImageView cvSmallprofileimage = rootView.findViewById(id);
      if (cvSmallprofileimage == null) {
        break missingId;
      }

      id = R.id.first_frame_layout;
      FrameLayout firstFrameLayout = rootView.findViewById(id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The toolbar and title are separate lookups, so the title is found by id wherever it sits
      // below the root, inside the toolbar or not.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root element throws ClassCastException
      // after all five lookups pass.
      return new AppBarCalendarBinding((LinearLayout) rootView, cvSmallprofileimage,
          firstFrameLayout, fragmentContainer, toolbar, tvTitle);
    }
    // Reads the readable name of the id held in id, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
