/*
 * Binds the adapter_homework_list layout, whose root is a CardView, to typed fields for an image
 * named corrected and four text views. inflate creates the layout and hands the root to bind. bind
 * casts the root and looks up the rest by id, throwing on the first one absent. bind can also be
 * used alone on an already-inflated root.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterHomeworkListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root CardView itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final AppCompatImageView corrected;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final TextView hwSubject;

  @NonNull
  public final TextView hwTitle;

  @NonNull
  public final TextView uploadedTime;

  private AdapterHomeworkListBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull AppCompatImageView corrected, @NonNull TextView fileCount,
      @NonNull TextView hwSubject, @NonNull TextView hwTitle, @NonNull TextView uploadedTime) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.corrected = corrected;
    this.fileCount = fileCount;
    this.hwSubject = hwSubject;
    this.hwTitle = hwTitle;
    this.uploadedTime = uploadedTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked; a given parent still supplies
    // layout params. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeworkListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast before any id is set. A root that is not a CardView throws
      // ClassCastException here, not the missing-view exception, since no lookup has yet failed.
      CardView cardLayout = (CardView) rootView;

      // From here each lookup sets id first, so a null result for hw_title, for example, leaves
      // R.id.hw_title in id for the message below.
      id = R.id.corrected;
      AppCompatImageView corrected = rootView.findViewById(id);
      if (corrected == null) {
        break missingId;
      }

      id = R.id.file_count;
      TextView fileCount = rootView.findViewById(id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.hw_subject;
      TextView hwSubject = rootView.findViewById(id);
      if (hwSubject == null) {
        break missingId;
      }

      id = R.id.hw_title;
      TextView hwTitle = rootView.findViewById(id);
      if (hwTitle == null) {
        break missingId;
      }

      id = R.id.uploaded_time;
      TextView uploadedTime = rootView.findViewById(id);
      if (uploadedTime == null) {
        break missingId;
      }

      return new AdapterHomeworkListBinding((CardView) rootView, cardLayout, corrected, fileCount,
          hwSubject, hwTitle, uploadedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
