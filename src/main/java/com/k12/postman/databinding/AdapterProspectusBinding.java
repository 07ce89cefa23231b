/*
 * Gives typed, non-null references to the seven child views of the adapter_prospectus layout,
 * rooted at a ConstraintLayout. The inflate methods build the view and delegate to bind; bind
 * checks each ID in order and either constructs the binding or throws naming the first one
 * missing. The fields are final and public, so callers read the views directly after binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class AdapterProspectusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final MaterialCardView cvProspectus;

  @NonNull
  public final AppCompatImageView ivProspectus;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * R.id.tvTitle is the same constant used by AdapterNotificationItemBinding; lookups stay within
   * rootView, so the two layouts do not interfere.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterProspectusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnShare,
      @NonNull MaterialButton btnView, @NonNull MaterialCardView cvProspectus,
      @NonNull AppCompatImageView ivProspectus, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.btnView = btnView;
    this.cvProspectus = cvProspectus;
    this.ivProspectus = ivProspectus;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: LayoutInflater ignores the root element's layout parameters in this
   * form.
   */
  @NonNull
  public static AdapterProspectusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProspectusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root; the attach, if any, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.adapter_prospectus, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProspectusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // Lookups run in the listed order, e.g. with btn_share and iv_prospectus both absent, only
    // btn_share is named in the exception.
    missingId: {
      id = R.id.btn_download;
      // findViewById is generic, so the cast to MaterialButton happens here; a different class
      // under this ID throws ClassCastException, not the missing-view error.
      MaterialButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_view;
      MaterialButton btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cv_prospectus;
      MaterialCardView cvProspectus = rootView.findViewById(id);
      if (cvProspectus == null) {
        break missingId;
      }

      id = R.id.iv_prospectus;
      AppCompatImageView ivProspectus = rootView.findViewById(id);
      if (ivProspectus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the root must still be a ConstraintLayout for
      // this cast.
      return new AdapterProspectusBinding((ConstraintLayout) rootView, btnDownload, btnShare,
          btnView, cvProspectus, ivProspectus, progressBar, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
