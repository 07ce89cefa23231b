/*
 * Wraps the card_view_circular_media layout, whose root is a CardView, and holds a ProgressBar,
 * two Buttons and a TextView. inflate creates the views and passes the root to bind. bind resolves
 * each child by ID in order and returns the holder only when all four are found; otherwise it
 * throws and names the first missing ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CardViewCircularMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar circularDownloadProgress;

  @NonNull
  public final Button circularMediaDownload;

  @NonNull
  public final TextView circularMediaFileName;

  @NonNull
  public final Button circularMediaOpen;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private CardViewCircularMediaBinding(@NonNull CardView rootView,
      @NonNull ProgressBar circularDownloadProgress, @NonNull Button circularMediaDownload,
      @NonNull TextView circularMediaFileName, @NonNull Button circularMediaOpen) {
    this.rootView = rootView;
    this.circularDownloadProgress = circularDownloadProgress;
    this.circularMediaDownload = circularMediaDownload;
    this.circularMediaFileName = circularMediaFileName;
    this.circularMediaOpen = circularMediaOpen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewCircularMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card; the caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewCircularMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the CardView as the returned view. Passing parent
    // still lets inflation build layout params from it.
    View root = inflater.inflate(R.layout.card_view_circular_media, parent, false);
    // parent.addView needs parent to be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewCircularMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // This ID uses snake_case, circular_download_progress, while the other IDs in this layout
      // are camelCase. Renaming must match each ID exactly as written.
      id = R.id.circular_download_progress;
      ProgressBar circularDownloadProgress = rootView.findViewById(id);
      if (circularDownloadProgress == null) {
        break missingId;
      }

      // If the view under this ID is not a Button, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      id = R.id.circularMediaDownload;
      Button circularMediaDownload = rootView.findViewById(id);
      if (circularMediaDownload == null) {
        break missingId;
      }

      id = R.id.circularMediaFileName;
      TextView circularMediaFileName = rootView.findViewById(id);
      if (circularMediaFileName == null) {
        break missingId;
      }

      id = R.id.circularMediaOpen;
      Button circularMediaOpen = rootView.findViewById(id);
      if (circularMediaOpen == null) {
        break missingId;
      }

      // Reached only when all four views are present. The cast requires a CardView root.
      return new CardViewCircularMediaBinding((CardView) rootView, circularDownloadProgress,
          circularMediaDownload, circularMediaFileName, circularMediaOpen);
    }
    // Example: a layout without circularMediaOpen leaves id at R.id.circularMediaOpen, and the
    // message ends with id/circularMediaOpen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
