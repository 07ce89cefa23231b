/*
 * Holds typed references to the views of the activity_view_file_actvity layout: an app bar, a
 * toolbar, a title and a WebView under a RelativeLayout root. inflate builds the tree and passes
 * it to bind. bind resolves the four children in order and returns a binding only if all exist;
 * otherwise it throws with the resource name of the first missing child.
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

public final class ActivityViewFileActvityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type matches the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webViewOnlineClass;

  private ActivityViewFileActvityBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityViewFileActvityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFileActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root and uses any parent only
    // for layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_view_file_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewFileActvityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed check exits with id still set to that lookup. For example, if app_bar and toolbar
    // resolve but tv_title does not, the message names tv_title and web_view_online_class is never
    // looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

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

      id = R.id.web_view_online_class;
      WebView webViewOnlineClass = rootView.findViewById(id);
      if (webViewOnlineClass == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found, so a root of
      // another type throws ClassCastException here.
      return new ActivityViewFileActvityBinding((RelativeLayout) rootView, appBar, toolbar, tvTitle,
          webViewOnlineClass);
    }
    // Converts the failed ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
