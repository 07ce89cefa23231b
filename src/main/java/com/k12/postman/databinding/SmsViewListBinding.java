/*
 * Binds the sms_view_list layout, a CardView holding a LinearLayout and three TextViews, to typed
 * fields. inflate builds the tree and passes its root to bind. bind requires the root to be a
 * CardView and the linear layout and three text views to be found by id; otherwise it throws
 * NullPointerException naming the first id it could not find. The smsCard field and getRoot both
 * refer to that same root card.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class SmsViewListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView smsCard;

  @NonNull
  public final LinearLayout smsLl;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final TextView tvSmsContent;

  @NonNull
  public final TextView tvSmsTime;

  private SmsViewListBinding(@NonNull CardView rootView, @NonNull CardView smsCard,
      @NonNull LinearLayout smsLl, @NonNull TextView tvLess, @NonNull TextView tvSmsContent,
      @NonNull TextView tvSmsTime) {
    this.rootView = rootView;
    this.smsCard = smsCard;
    this.smsLl = smsLl;
    this.tvLess = tvLess;
    this.tvSmsContent = tvSmsContent;
    this.tvSmsTime = tvSmsTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so that the inflater returns the card itself, which
    // bind needs.
    View root = inflater.inflate(R.layout.sms_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsViewListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, and the message below reports that id.
    missingId: {
      // smsCard is the root itself, cast rather than looked up, so it needs no id check; a root of
      // another type throws ClassCastException here, before any lookup runs.
      CardView smsCard = (CardView) rootView;

      id = R.id.sms_ll;
      LinearLayout smsLl = rootView.findViewById(id);
      if (smsLl == null) {
        break missingId;
      }

      id = R.id.tv_less;
      TextView tvLess = rootView.findViewById(id);
      if (tvLess == null) {
        break missingId;
      }

      id = R.id.tv_SmsContent;
      TextView tvSmsContent = rootView.findViewById(id);
      if (tvSmsContent == null) {
        break missingId;
      }

      id = R.id.tv_SmsTime;
      TextView tvSmsTime = rootView.findViewById(id);
      if (tvSmsTime == null) {
        break missingId;
      }

      return new SmsViewListBinding((CardView) rootView, smsCard, smsLl, tvLess, tvSmsContent,
          tvSmsTime);
    }
    // getResourceName turns the int id into its package-qualified resource name, so the message
    // reads, for example, as ending in id/tv_less rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
