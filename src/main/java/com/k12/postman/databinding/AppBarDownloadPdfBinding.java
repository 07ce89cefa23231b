/*
 * Binds the app_bar_download_pdf layout, a LinearLayout whose single required child is the toolbar
 * found by toolbar_download_pdf. inflate builds the tree and passes it to bind. bind either
 * returns a binding holding both views or throws if the toolbar id is not found.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AppBarDownloadPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarDownloadPdf;

  private AppBarDownloadPdfBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbarDownloadPdf) {
    this.rootView = rootView;
    this.toolbarDownloadPdf = toolbarDownloadPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDownloadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDownloadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It only controls the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_download_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDownloadPdfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.toolbar_download_pdf;
      Toolbar toolbarDownloadPdf = rootView.findViewById(id);
      if (toolbarDownloadPdf == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppBarDownloadPdfBinding((LinearLayout) rootView, toolbarDownloadPdf);
    }
    // The only lookup is toolbar_download_pdf, so any exception thrown here names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
