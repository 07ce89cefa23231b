/*
 * Binds the fragment_front_office_executive_dialog layout, whose LinearLayoutCompat root holds a
 * close image and five AppCompatTextViews. inflate creates the root, optionally attaches it, and
 * passes it to bind. bind resolves the six children in a fixed order and either builds the binding
 * through the private constructor or throws, naming the first absent view.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentFrontOfficeExecutiveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCallExecutive;

  @NonNull
  public final AppCompatTextView tvFrontOfficeInfo;

  @NonNull
  public final AppCompatTextView tvOrFrontOfficeInfo;

  @NonNull
  public final AppCompatTextView tvSendWhatsAPpExecutive;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentFrontOfficeExecutiveDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCallExecutive,
      @NonNull AppCompatTextView tvFrontOfficeInfo, @NonNull AppCompatTextView tvOrFrontOfficeInfo,
      @NonNull AppCompatTextView tvSendWhatsAPpExecutive, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCallExecutive = tvCallExecutive;
    this.tvFrontOfficeInfo = tvFrontOfficeInfo;
    this.tvOrFrontOfficeInfo = tvOrFrontOfficeInfo;
    this.tvSendWhatsAPpExecutive = tvSendWhatsAPpExecutive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrontOfficeExecutiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrontOfficeExecutiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the return value the LinearLayoutCompat root itself, because an
    // attaching inflate would return the parent, which bind could not cast; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_front_office_executive_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrontOfficeExecutiveDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ids here come from both R.id and R.id. Both go through the same id variable and
      // getResourceName, so the failure message works the same for either.
      id = R.id.iv_close;
      // Each lookup searches rootView and its descendants; a null result means the id is absent
      // from this tree, which ends the block with id still set.
      AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_call_executive;
      AppCompatTextView tvCallExecutive = rootView.findViewById(R.id.tv_call_executive);
      if (tvCallExecutive == null) {
        break missingId;
      }

      id = R.id.tv_FrontOfficeInfo;
      AppCompatTextView tvFrontOfficeInfo = rootView.findViewById(R.id.tv_FrontOfficeInfo);
      if (tvFrontOfficeInfo == null) {
        break missingId;
      }

      id = R.id.tvOrFrontOfficeInfo;
      AppCompatTextView tvOrFrontOfficeInfo = rootView.findViewById(R.id.tvOrFrontOfficeInfo);
      if (tvOrFrontOfficeInfo == null) {
        break missingId;
      }

      id = R.id.tv_send_whats_app_executive;
      AppCompatTextView tvSendWhatsAPpExecutive = rootView.findViewById(R.id.tv_send_whats_app_executive);
      if (tvSendWhatsAPpExecutive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; otherwise ClassCastException is thrown.
      return new FragmentFrontOfficeExecutiveDialogBinding((LinearLayoutCompat) rootView, ivClose,
          tvCallExecutive, tvFrontOfficeInfo, tvOrFrontOfficeInfo, tvSendWhatsAPpExecutive,
          tvTitle);
    }
    // If tvTitle is the only absent view, five lookups pass, id ends as tvTitle, and the message
    // ends in :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
