package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * This class specifies a type safe way of accessing Views
 * in a layout file and their properties from an Activity Class.
 * This is applicable for ViewBinding.
 * 
 * It gives access to the views and their properties from
 * the layout file {@code activity_payment_web.xml}.
 */
public final class ActivityPaymentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityPaymentWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is done separately
    // below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_payment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the container, so both fields hold the same FrameLayout. A root
    // of another type throws ClassCastException instead of the NullPointerException above.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityPaymentWebBinding((FrameLayout) rootView, container);
  }
}
