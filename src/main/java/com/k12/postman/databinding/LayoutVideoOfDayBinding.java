/*
 * Gives typed access to the root LinearLayout of the video-of-day layout and to its single
 * toolbar. Callers use either inflate overload or call bind on a ready view. The one-argument
 * inflate uses no parent and never attaches.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutVideoOfDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarVideoOfDay;

  private LayoutVideoOfDayBinding(@NonNull LinearLayout rootView,
      @NonNull androidx.appcompat.widget.Toolbar toolbarVideoOfDay) {
    this.rootView = rootView;
    this.toolbarVideoOfDay = toolbarVideoOfDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. When attachToParent is true, the root is added to parent
   * afterwards, and only then is it bound.
   */
  @NonNull
  public static LayoutVideoOfDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_of_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoOfDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so that, if the toolbar is missing, the code after the
      // block can name it.
      id = R.id.toolbar_video_of_day;
      androidx.appcompat.widget.Toolbar toolbarVideoOfDay = rootView.findViewById(id);
      if (toolbarVideoOfDay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new LayoutVideoOfDayBinding((LinearLayout) rootView, toolbarVideoOfDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
