/*
 * Binds the web-view layout, giving callers its root LinearLayout and four child views: a Button,
 * a Toolbar, a TextView and a WebView. bind resolves them one after another and stops at the first
 * one that is missing, so each failure reports one id. A successful bind holds non-null references
 * to all four.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWebView;

  @NonNull
  public final Toolbar toolbarWebview;

  @NonNull
  public final TextView tvUrlNotFound;

  @NonNull
  public final WebView webViewOnlineClass;

  private LayoutWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnWebView,
      @NonNull Toolbar toolbarWebview, @NonNull TextView tvUrlNotFound,
      @NonNull WebView webViewOnlineClass) {
    this.rootView = rootView;
    this.btnWebView = btnWebView;
    this.toolbarWebview = toolbarWebview;
    this.tvUrlNotFound = tvUrlNotFound;
    this.webViewOnlineClass = webViewOnlineClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so whether the root joins parent depends only on attachToParent
    // below.
    View root = inflater.inflate(R.layout.layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, and a break leaves id at the missing view's id while
    // skipping the later lookups. For example, if only the toolbar is missing, the button is
    // found, id becomes the toolbar id, and the message names that id.
    missingId: {
      id = R.id.btn_webView;
      Button btnWebView = rootView.findViewById(id);
      if (btnWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_webview;
      Toolbar toolbarWebview = rootView.findViewById(id);
      if (toolbarWebview == null) {
        break missingId;
      }

      id = R.id.tv_url_not_found;
      TextView tvUrlNotFound = rootView.findViewById(id);
      if (tvUrlNotFound == null) {
        break missingId;
      }

      id = R.id.web_view_online_class;
      WebView webViewOnlineClass = rootView.findViewById(id);
      if (webViewOnlineClass == null) {
        break missingId;
      }

      // This line runs only when all four lookups succeeded; the root is cast to LinearLayout.
      return new LayoutWebviewBinding((LinearLayout) rootView, btnWebView, toolbarWebview,
          tvUrlNotFound, webViewOnlineClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
