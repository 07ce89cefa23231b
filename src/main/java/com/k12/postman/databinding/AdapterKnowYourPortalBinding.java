/*
 * Binds the adapter_know_your_portal layout to typed fields for a card, an image, a progress bar
 * and a title text view under a ConstraintLayout root. inflate creates the layout and passes its
 * root to bind. bind finds the four views by id in order, stops at the first missing one and
 * throws with its name. Otherwise it builds the binding through the private constructor.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class AdapterKnowYourPortalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvKnowYourPortal;

  @NonNull
  public final AppCompatImageView ivKnowYourPortal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  private AdapterKnowYourPortalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvKnowYourPortal,
      @NonNull AppCompatImageView ivKnowYourPortal, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvTopicTitle) {
    this.rootView = rootView;
    this.cvKnowYourPortal = cvKnowYourPortal;
    this.ivKnowYourPortal = ivKnowYourPortal;
    this.progressBar = progressBar;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKnowYourPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKnowYourPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked, letting a given parent supply
    // layout params. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_know_your_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKnowYourPortalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw with id already set.
    // When all four lookups succeed, the return exits first and the throw is never reached.
    missingId: {
      id = R.id.cv_know_your_portal;
      MaterialCardView cvKnowYourPortal = rootView.findViewById(id);
      if (cvKnowYourPortal == null) {
        break missingId;
      }

      id = R.id.iv_know_your_portal;
      AppCompatImageView ivKnowYourPortal = rootView.findViewById(id);
      if (ivKnowYourPortal == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      AppCompatTextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException here.
      return new AdapterKnowYourPortalBinding((ConstraintLayout) rootView, cvKnowYourPortal,
          ivKnowYourPortal, progressBar, tvTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
