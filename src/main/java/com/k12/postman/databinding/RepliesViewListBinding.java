/*
 * Holds the four TextViews of a replies_view_list row, for replying user, date, description and
 * time, under a LinearLayout root. inflate creates the view tree and bind resolves each child by
 * id, so a returned instance never has a null field; a missing view ends in NullPointerException
 * naming its resource.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class RepliesViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRepliedUser;

  @NonNull
  public final TextView tvReplyDate;

  @NonNull
  public final TextView tvReplyDesc;

  @NonNull
  public final TextView tvReplyTime;

  private RepliesViewListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRepliedUser, @NonNull TextView tvReplyDate,
      @NonNull TextView tvReplyDesc, @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.tvRepliedUser = tvRepliedUser;
    this.tvReplyDate = tvReplyDate;
    this.tvReplyDesc = tvReplyDesc;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepliesViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepliesViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; any attaching happens on the next lines, only when
    // asked.
    View root = inflater.inflate(R.layout.replies_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepliesViewListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in the order user, date, description, time; if several are missing the
      // error names the earliest, for example tv_RepliedUser when all four are absent.
      id = R.id.tv_RepliedUser;
      TextView tvRepliedUser = rootView.findViewById(id);
      if (tvRepliedUser == null) {
        break missingId;
      }

      id = R.id.tv_replyDate;
      TextView tvReplyDate = rootView.findViewById(id);
      if (tvReplyDate == null) {
        break missingId;
      }

      id = R.id.tv_replyDesc;
      TextView tvReplyDesc = rootView.findViewById(id);
      if (tvReplyDesc == null) {
        break missingId;
      }

      id = R.id.tv_replyTime;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four lookups succeed.
      return new RepliesViewListBinding((LinearLayout) rootView, tvRepliedUser, tvReplyDate,
          tvReplyDesc, tvReplyTime);
    }
    // id cannot be unset here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
