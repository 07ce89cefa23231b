/*
 * Holds the two buttons, cancelBlogDelete and deleteBlog, of a dialog layout under a linear-layout
 * root. Either inflate overload builds the layout and forwards the root to bind, which finds both
 * buttons by id and stops at the first one missing.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class DeleteBlogCustomdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBlogDelete;

  @NonNull
  public final Button deleteBlog;

  private DeleteBlogCustomdialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBlogDelete, @NonNull Button deleteBlog) {
    this.rootView = rootView;
    this.cancelBlogDelete = cancelBlogDelete;
    this.deleteBlog = deleteBlog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteBlogCustomdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBlogCustomdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is done below when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_blog_customdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteBlogCustomdialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cancel_blogDelete is looked up first, so if both buttons are missing the exception names
      // it rather than delete_blog.
      id = R.id.cancel_blogDelete;
      Button cancelBlogDelete = (Button) rootView.findViewById(id);
      if (cancelBlogDelete == null) {
        break missingId;
      }

      id = R.id.delete_blog;
      Button deleteBlog = (Button) rootView.findViewById(id);
      if (deleteBlog == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed.
      return new DeleteBlogCustomdialogBinding((LinearLayout) rootView, cancelBlogDelete,
          deleteBlog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
