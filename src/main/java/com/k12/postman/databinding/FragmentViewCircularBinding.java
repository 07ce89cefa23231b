/*
 * Holds typed references to the views of the fragment_view_circular layout: a ConstraintLayout
 * root with a header, a notification switch, two text views, three guidelines, a frame container
 * and a plain view. Callers get an instance in one of two ways. They can call inflate, which
 * builds the view tree and hands it to bind, or they can call bind directly on a tree they already
 * have. bind resolves every child by ID before the private constructor runs, so a returned
 * instance has all fields set, and a missing child ends in an exception rather than a partly
 * filled binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentViewCircularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentCircularContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView tvCircular;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final View view;

  private FragmentViewCircularBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentCircularContainer, @NonNull Guideline guideline,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout layoutHeader, @NonNull SwitchCompat switchNotification,
      @NonNull TextView tvCircular, @NonNull TextView tvNotification, @NonNull View view) {
    this.rootView = rootView;
    this.fragmentCircularContainer = fragmentCircularContainer;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.layoutHeader = layoutHeader;
    this.switchNotification = switchNotification;
    this.tvCircular = tvCircular;
    this.tvNotification = tvNotification;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: the root gets no layout parameters from a parent, and nothing
   * is attached.
   */
  @NonNull
  public static FragmentViewCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so the root receives layout
    // parameters suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_view_circular, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCircularBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found; reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.fragment_circular_container;
      FrameLayout fragmentCircularContainer = rootView.findViewById(id);
      if (fragmentCircularContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchCompat switchNotification = rootView.findViewById(id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tv_circular;
      TextView tvCircular = rootView.findViewById(id);
      if (tvCircular == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails here with a
      // ClassCastException even when every child was found.
      return new FragmentViewCircularBinding((ConstraintLayout) rootView,
          fragmentCircularContainer, guideline, guideline3, guideline4, layoutHeader,
          switchNotification, tvCircular, tvNotification, view);
    }
    // For example, if tv_circular is absent, the six lookups before it pass, id is left at
    // R.id.tv_circular, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
