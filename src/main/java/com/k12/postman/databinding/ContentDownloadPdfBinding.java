/*
 * Gives typed access to layout content_download_pdf, which has a ConstraintLayout root and one
 * FrameLayout child. inflate creates the tree and passes it to bind, which checks that the child
 * exists before building the object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentDownloadPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentDownloadContent;

  private ContentDownloadPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentDownloadContent) {
    this.rootView = rootView;
    this.fragmentDownloadContent = fragmentDownloadContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDownloadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDownloadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_download_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDownloadPdfBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so the error path can only ever report fragment_download_content.
    missingId: {
      id = R.id.fragment_download_content;
      FrameLayout fragmentDownloadContent = rootView.findViewById(id);
      if (fragmentDownloadContent == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a ConstraintLayout.
      return new ContentDownloadPdfBinding((ConstraintLayout) rootView, fragmentDownloadContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
