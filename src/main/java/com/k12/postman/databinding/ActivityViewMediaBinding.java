/*
 * Wraps a media-viewing layout so callers get typed references to its back button, progress bar
 * and web view instead of looking each one up by id. Both inflate methods build the view tree and
 * hand it to bind. bind finds every required child, casts the root and returns one holder whose
 * fields are fixed from then on. If a child is absent, no holder is built and a
 * NullPointerException names that id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityViewMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBtnBack;

  @NonNull
  public final ProgressBar progressBarMedia;

  /**
   * This is not a separate child: bind fills it with the root itself, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout quizWebView;

  @NonNull
  public final WebView webViewMedia;

  private ActivityViewMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBtnBack, @NonNull ProgressBar progressBarMedia,
      @NonNull ConstraintLayout quizWebView, @NonNull WebView webViewMedia) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.progressBarMedia = progressBarMedia;
    this.quizWebView = quizWebView;
    this.webViewMedia = webViewMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false and attaches by hand afterwards. This way
    // inflate returns the layout's own root rather than parent, while parent can still supply
    // layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_view_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivBtnBack;
      AppCompatImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.progressBar_media;
      ProgressBar progressBarMedia = rootView.findViewById(id);
      if (progressBarMedia == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout quizWebView = (ConstraintLayout) rootView;

      id = R.id.webView_media;
      WebView webViewMedia = rootView.findViewById(id);
      if (webViewMedia == null) {
        break missingId;
      }

      return new ActivityViewMediaBinding((ConstraintLayout) rootView, ivBtnBack, progressBarMedia,
          quizWebView, webViewMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
