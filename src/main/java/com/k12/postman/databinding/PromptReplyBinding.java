/*
 * Holds the views of the prompt_reply layout, a LinearLayout root with one TextInputEditText for
 * the reply. inflate builds the tree and bind looks up that field, throwing if it is absent, so
 * callers can read replyMessage without null checks.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.k12.postman.R;

public final class PromptReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextInputEditText replyMessage;

  private PromptReplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull TextInputEditText replyMessage) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.replyMessage = replyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prompt_reply, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView; the
    // one-argument inflate avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // layoutRoot and rootView are the same object; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.reply_message;
      TextInputEditText replyMessage = rootView.findViewById(id);
      if (replyMessage == null) {
        break missingId;
      }

      return new PromptReplyBinding((LinearLayout) rootView, layoutRoot, replyMessage);
    }
    // Only reached through break; id still holds the id whose lookup returned null, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
