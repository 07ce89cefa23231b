/*
 * Binds a screen with an app bar, a toolbar, a title text and a WebView under a RelativeLayout
 * root. inflate builds the tree and passes its root to bind, which looks up four ids in order and
 * throws, naming the first one absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.k12.postman.R;

public final class ActivityNewLmsVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only a reference to the WebView. Binding loads nothing and changes no settings, so page
   * content and WebView options are left to the caller.
   */
  @NonNull
  public final WebView webViewOnlineClass;

  private ActivityNewLmsVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView webViewOnlineClass) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webViewOnlineClass = webViewOnlineClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLmsVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLmsVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the new root as the returned view. Attaching happens explicitly in
    // the next step.
    View root = inflater.inflate(R.layout.activity_new_lms_video_play, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLmsVideoPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      // toolbar is found from the root, not from appBar, so bind does not check that it sits
      // inside the app bar.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view_online_class;
      WebView webViewOnlineClass = rootView.findViewById(R.id.web_view_online_class);
      if (webViewOnlineClass == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of another class throws
      // ClassCastException here.
      return new ActivityNewLmsVideoPlayBinding((RelativeLayout) rootView, appBar, toolbar, tvTitle,
          webViewOnlineClass);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, so a missing
    // title view is reported as its tvTitle entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
