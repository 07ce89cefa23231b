/*
 * Gives callers typed references to an attachment card laid out in a CardView. It holds a name
 * label, an image, a download button, a file row, an open button and a progress bar. inflate
 * creates the layout and hands the root to bind. bind resolves all six children by ID before
 * building the binding, so a caller never receives a partly filled binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class VerticalMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView customserverdownlodedimg;

  @NonNull
  public final ImageButton downloadFile;

  @NonNull
  public final LinearLayout linearFileView;

  @NonNull
  public final MaterialButton openFile;

  @NonNull
  public final ProgressBar progressBarDailyDiary;

  private VerticalMenuBinding(@NonNull CardView rootView, @NonNull TextView attachmentName,
      @NonNull ImageView customserverdownlodedimg, @NonNull ImageButton downloadFile,
      @NonNull LinearLayout linearFileView, @NonNull MaterialButton openFile,
      @NonNull ProgressBar progressBarDailyDiary) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.customserverdownlodedimg = customserverdownlodedimg;
    this.downloadFile = downloadFile;
    this.linearFileView = linearFileView;
    this.openFile = openFile;
    this.progressBarDailyDiary = progressBarDailyDiary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the generated layout params here; the root is added to it in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.vertical_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each child is looked up, in declaration order, from attachmentName to progressBarDailyDiary.
    // If several are missing, the exception names only the first one reached.
    missingId: {
      id = R.id.attachment_name;
      TextView attachmentName = rootView.findViewById(id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.customserverdownlodedimg;
      ImageView customserverdownlodedimg = rootView.findViewById(id);
      if (customserverdownlodedimg == null) {
        break missingId;
      }

      id = R.id.download_file;
      ImageButton downloadFile = rootView.findViewById(id);
      if (downloadFile == null) {
        break missingId;
      }

      id = R.id.linearFileView;
      LinearLayout linearFileView = rootView.findViewById(id);
      if (linearFileView == null) {
        break missingId;
      }

      id = R.id.open_file;
      MaterialButton openFile = rootView.findViewById(id);
      if (openFile == null) {
        break missingId;
      }

      id = R.id.progress_bar_daily_diary;
      ProgressBar progressBarDailyDiary = rootView.findViewById(id);
      if (progressBarDailyDiary == null) {
        break missingId;
      }

      // The CardView cast happens only after all six lookups pass. A root of another type
      // therefore throws ClassCastException here, not the NullPointerException below.
      return new VerticalMenuBinding((CardView) rootView, attachmentName, customserverdownlodedimg,
          downloadFile, linearFileView, openFile, progressBarDailyDiary);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null, and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
