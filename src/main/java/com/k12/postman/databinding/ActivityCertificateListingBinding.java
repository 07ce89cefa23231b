/*
 * Binds the activity_certificate_listing layout: a ConstraintLayout root holding a FrameLayout and
 * a Toolbar, both exposed as public fields. inflate creates the hierarchy and passes it to bind.
 * bind finds the two children in order, builds the binding only when both exist, and otherwise
 * throws with the missing id's resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityCertificateListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerCertificates;

  @NonNull
  public final Toolbar toolBarCertificates;

  /**
   * Private, so the only route to an instance is bind, which guarantees that both children are
   * non-null.
   */
  private ActivityCertificateListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainerCertificates, @NonNull Toolbar toolBarCertificates) {
    this.rootView = rootView;
    this.fragmentContainerCertificates = fragmentContainerCertificates;
    this.toolBarCertificates = toolBarCertificates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params; attaching is a separate
    // addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_certificate_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.fragment_container_certificates;
      FrameLayout fragmentContainerCertificates = rootView.findViewById(id);
      if (fragmentContainerCertificates == null) {
        break missingId;
      }

      // Checked only after the frame layout was found; if both views are missing, only
      // fragment_container_certificates is reported.
      id = R.id.tool_bar_certificates;
      Toolbar toolBarCertificates = rootView.findViewById(id);
      if (toolBarCertificates == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; another root type
      // throws ClassCastException here.
      return new ActivityCertificateListingBinding((ConstraintLayout) rootView,
          fragmentContainerCertificates, toolBarCertificates);
    }
    // getResourceName turns the saved int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
