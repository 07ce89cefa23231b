/*
 * Binds the custom_bitmap_list layout, a LinearLayout root holding a PhotoEditorView and a
 * RecyclerView, to typed fields. inflate hands the inflated root to bind. bind looks up
 * photoEditorView and then rvConstraintTools, and throws a NullPointerException naming whichever
 * is missing first.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class CustomBitmapListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RecyclerView rvConstraintTools;

  private CustomBitmapListBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoEditorView photoEditorView, @NonNull RecyclerView rvConstraintTools) {
    this.rootView = rootView;
    this.photoEditorView = photoEditorView;
    this.rvConstraintTools = rvConstraintTools;
  }

  /**
   * The return type is narrowed to LinearLayout so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBitmapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. When attachToParent is true, it must
   * be non-null for addView.
   */
  @NonNull
  public static CustomBitmapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bitmap_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBitmapListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If photoEditorView is absent, the block exits before rvConstraintTools is searched, so only
    // photoEditorView is reported.
    missingId: {
      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = rootView.findViewById(id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.rvConstraintTools;
      RecyclerView rvConstraintTools = rootView.findViewById(id);
      if (rvConstraintTools == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is any other class, even
      // when both lookups succeeded.
      return new CustomBitmapListBinding((LinearLayout) rootView, photoEditorView,
          rvConstraintTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
