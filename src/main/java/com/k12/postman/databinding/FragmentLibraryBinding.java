/*
 * Gives typed access to the fragment_library layout: an image view, two text views, a list and two
 * progress bars, all under a RelativeLayout root. Both inflate overloads end in bind, which
 * searches the tree for each ID in turn and throws a NullPointerException naming the first one
 * absent. The private constructor keeps the views bind found, so callers hold non-null references
 * once a binding exists.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbGradeBook;

  @NonNull
  public final ProgressBar pbGradePagination;

  @NonNull
  public final RecyclerView rvGradeBook;

  @NonNull
  public final AppCompatTextView tvGradeNoRecord;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbGradeBook,
      @NonNull ProgressBar pbGradePagination, @NonNull RecyclerView rvGradeBook,
      @NonNull AppCompatTextView tvGradeNoRecord, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbGradeBook = pbGradeBook;
    this.pbGradePagination = pbGradePagination;
    this.rvGradeBook = rvGradeBook;
    this.tvGradeNoRecord = tvGradeNoRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root is neither parented nor given
   * LayoutParams from its XML.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    // When this is true, parent must be non-null; the root is added after inflation so the method
    // still returns the layout root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind re-checks every required view, so a layout lacking one fails here rather than later,
    // when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup leave through one shared error path below, with
    // id recording which lookup failed.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbGradeBook;
      ProgressBar pbGradeBook = rootView.findViewById(id);
      if (pbGradeBook == null) {
        break missingId;
      }

      id = R.id.pbGradePagination;
      ProgressBar pbGradePagination = rootView.findViewById(id);
      if (pbGradePagination == null) {
        break missingId;
      }

      id = R.id.rvGradeBook;
      RecyclerView rvGradeBook = rootView.findViewById(id);
      if (rvGradeBook == null) {
        break missingId;
      }

      id = R.id.tvGradeNoRecord;
      AppCompatTextView tvGradeNoRecord = rootView.findViewById(id);
      if (tvGradeNoRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentLibraryBinding((RelativeLayout) rootView, ivBack, pbGradeBook,
          pbGradePagination, rvGradeBook, tvGradeNoRecord, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
