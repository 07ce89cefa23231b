/*
 * Binds the adapter_upload_document_type layout, whose top element is a MaterialCardView, exposing
 * that card and two text views. inflate creates the layout and passes its root to bind, which
 * checks the two children by ID and builds the instance.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class AdapterUploadDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root to both fields, so this
   * reference needs no lookup and can never trigger the missing-view path.
   */
  @NonNull
  public final MaterialCardView cvAdministration;

  @NonNull
  public final AppCompatTextView ivDocCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterUploadDocumentTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvAdministration, @NonNull AppCompatTextView ivDocCount,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvAdministration = cvAdministration;
    this.ivDocCount = ivDocCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUploadDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUploadDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_upload_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUploadDocumentTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException and no ID is checked.
      MaterialCardView cvAdministration = (MaterialCardView) rootView;

      // The view under this ID is stored as an AppCompatTextView, so it must be one.
      id = R.id.iv_doc_count;
      AppCompatTextView ivDocCount = rootView.findViewById(R.id.iv_doc_count);
      if (ivDocCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterUploadDocumentTypeBinding((MaterialCardView) rootView, cvAdministration,
          ivDocCount, tvTitle);
    }
    // Reached only through a break, with id naming whichever of the two children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
