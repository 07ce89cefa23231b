/*
 * Holds direct references to the views of the account info layout: a ConstraintLayout root, two
 * text views and one circular image view. Both inflate overloads end in bind, and bind can also
 * take a view that was inflated elsewhere. bind looks up each child by ID once, so later reads of
 * the public fields do not search the tree again. If any child is absent, no instance is built and
 * an exception names the ID that failed.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountErp;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final CircleImageView accountThumbnail;

  /**
   * Private, so instances only come from bind, after each child lookup has returned non-null.
   */
  private LayoutAccountInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountErp,
      @NonNull TextView accountName, @NonNull CircleImageView accountThumbnail) {
    this.rootView = rootView;
    this.accountErp = accountErp;
    this.accountName = accountName;
    this.accountThumbnail = accountThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; parent
    // only supplies layout parameters, and attaching happens by hand just below.
    View root = inflater.inflate(R.layout.layout_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried; if
    // account_name is absent, for example, id equals R.id.account_name and the message below names
    // that entry.
    missingId: {
      id = R.id.account_erp;
      TextView accountErp = rootView.findViewById(id);
      if (accountErp == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_thumbnail;
      CircleImageView accountThumbnail = rootView.findViewById(id);
      if (accountThumbnail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAccountInfoBinding((ConstraintLayout) rootView, accountErp, accountName,
          accountThumbnail);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
