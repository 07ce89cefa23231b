/*
 * Binds the querries_view_list layout: a LinearLayout root that is also queLl, holding question
 * date, time, description and actor TextViews plus a reply area with a reply TextView, a
 * RecyclerView and a nested LinearLayout. inflate builds the view tree and passes it to bind,
 * which resolves the seven child ids in a fixed order and stops at the first one not found. The
 * holder is only built when all lookups succeed, so every field is non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class QuerriesViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout queLl;

  @NonNull
  public final TextView reply;

  @NonNull
  public final RecyclerView replyRv;

  @NonNull
  public final LinearLayout replyViewLl;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvQueDate;

  @NonNull
  public final TextView tvQueDesc;

  @NonNull
  public final TextView tvQueTime;

  private QuerriesViewListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout queLl,
      @NonNull TextView reply, @NonNull RecyclerView replyRv, @NonNull LinearLayout replyViewLl,
      @NonNull TextView tvActName, @NonNull TextView tvQueDate, @NonNull TextView tvQueDesc,
      @NonNull TextView tvQueTime) {
    this.rootView = rootView;
    this.queLl = queLl;
    this.reply = reply;
    this.replyRv = replyRv;
    this.replyViewLl = replyViewLl;
    this.tvActName = tvActName;
    this.tvQueDate = tvQueDate;
    this.tvQueDesc = tvQueDesc;
    this.tvQueTime = tvQueTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuerriesViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuerriesViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached afterward
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.querries_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuerriesViewListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // queLl is the root view, not a child; no lookup can fail for it, but a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout queLl = (LinearLayout) rootView;

      // Each step sets id before its lookup so the error below names the view that failed; if
      // reply and replyRv were both missing, only reply is reported.
      id = R.id.reply;
      TextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_rv;
      RecyclerView replyRv = rootView.findViewById(id);
      if (replyRv == null) {
        break missingId;
      }

      id = R.id.replyView_ll;
      LinearLayout replyViewLl = rootView.findViewById(id);
      if (replyViewLl == null) {
        break missingId;
      }

      id = R.id.tv_actName;
      TextView tvActName = rootView.findViewById(id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_queDate;
      TextView tvQueDate = rootView.findViewById(id);
      if (tvQueDate == null) {
        break missingId;
      }

      id = R.id.tv_queDesc;
      TextView tvQueDesc = rootView.findViewById(id);
      if (tvQueDesc == null) {
        break missingId;
      }

      id = R.id.tv_queTime;
      TextView tvQueTime = rootView.findViewById(id);
      if (tvQueTime == null) {
        break missingId;
      }

      // rootView and queLl are passed as the same object.
      return new QuerriesViewListBinding((LinearLayout) rootView, queLl, reply, replyRv,
          replyViewLl, tvActName, tvQueDate, tvQueDesc, tvQueTime);
    }
    // getResourceName maps the int id back to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
