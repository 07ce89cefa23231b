/*
 * Binds four required views of the content_newspaper_magazine layout, whose root is a
 * RelativeLayout: a circular profile image, a frame, a TabLayout and a ViewPager. inflate creates
 * the tree and delegates to bind. bind resolves each id in order and throws with the first missing
 * view's resource name, so a returned binding has all four set.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentNewspaperMagazineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CircleImageView from the hdodenhof circleimageview library, resolved by the
   * cv_smallprofileimage id.
   */
  @NonNull
  public final CircleImageView cvSmallprofileimage;

  @NonNull
  public final FrameLayout hwFrameLayout;

  @NonNull
  public final TabLayout newsMagTabLayout;

  @NonNull
  public final ViewPager newsMagViewPager;

  private ContentNewspaperMagazineBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvSmallprofileimage, @NonNull FrameLayout hwFrameLayout,
      @NonNull TabLayout newsMagTabLayout, @NonNull ViewPager newsMagViewPager) {
    this.rootView = rootView;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.hwFrameLayout = hwFrameLayout;
    this.newsMagTabLayout = newsMagTabLayout;
    this.newsMagViewPager = newsMagViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewspaperMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewspaperMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching happens separately, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_newspaper_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewspaperMagazineBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order, and id keeps the last one tried, so the error names the first
    // absent view.
    missingId: {
      id = R.id.cv_smallprofileimage;
      CircleImageView cvSmallprofileimage = rootView.findViewById(id);
      if (cvSmallprofileimage == null) {
        break missingId;
      }

      id = R.id.hw_frame_layout;
      FrameLayout hwFrameLayout = rootView.findViewById(id);
      if (hwFrameLayout == null) {
        break missingId;
      }

      id = R.id.news_mag_tabLayout;
      TabLayout newsMagTabLayout = rootView.findViewById(id);
      if (newsMagTabLayout == null) {
        break missingId;
      }

      id = R.id.news_mag_viewPager;
      ViewPager newsMagViewPager = rootView.findViewById(id);
      if (newsMagViewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ContentNewspaperMagazineBinding((RelativeLayout) rootView, cvSmallprofileimage,
          hwFrameLayout, newsMagTabLayout, newsMagViewPager);
    }
    // The message carries the resource name, for example ending in id/news_mag_viewPager, when
    // only the ViewPager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
