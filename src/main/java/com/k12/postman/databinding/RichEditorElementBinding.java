/*
 * Holds the views of the rich_editor_element layout: a RelativeLayout root with an AREditText, its
 * ARE_ToolbarDefault, an arrow ImageView and a bottombar LinearLayout. inflate builds the tree and
 * bind finds the four children by id, failing fast if any is absent, so the fields can be used
 * without null checks.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;
import com.k12.postman.R;

public final class RichEditorElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AREditText arEditText;

  @NonNull
  public final ARE_ToolbarDefault areToolbar;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout bottombar;

  private RichEditorElementBinding(@NonNull RelativeLayout rootView,
      @NonNull AREditText arEditText, @NonNull ARE_ToolbarDefault areToolbar,
      @NonNull ImageView arrow, @NonNull LinearLayout bottombar) {
    this.rootView = rootView;
    this.arEditText = arEditText;
    this.areToolbar = areToolbar;
    this.arrow = arrow;
    this.bottombar = bottombar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichEditorElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichEditorElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rich_editor_element, parent, false);
    // The view is added to parent only on request; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichEditorElementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id first; a missing arEditText, for example, breaks out with id still
      // R.id.arEditText, and the later three lookups never run.
      id = R.id.arEditText;
      AREditText arEditText = rootView.findViewById(id);
      if (arEditText == null) {
        break missingId;
      }

      id = R.id.areToolbar;
      // The found view is cast to ARE_ToolbarDefault on assignment, so a view of another class
      // under this id throws ClassCastException, not the missing-view error.
      ARE_ToolbarDefault areToolbar = rootView.findViewById(id);
      if (areToolbar == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottombar;
      LinearLayout bottombar = rootView.findViewById(id);
      if (bottombar == null) {
        break missingId;
      }

      return new RichEditorElementBinding((RelativeLayout) rootView, arEditText, areToolbar, arrow,
          bottombar);
    }
    // The message joins a fixed prefix with the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
