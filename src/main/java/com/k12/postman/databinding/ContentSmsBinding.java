/*
 * Binds the content_sms layout, which is rooted in a RelativeLayout, and exposes six required
 * views. These include a CircleImageView from the de.hdodenhof library, a nested RelativeLayout, a
 * FrameLayout, a ProgressBar and a RecyclerView. inflate builds the tree and hands the root to
 * bind. bind either throws, naming the first absent ID, or returns a binding with every field set.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvSmallprofileimage;

  @NonNull
  public final TextView noDataDiaryText;

  /**
   * A RelativeLayout found by ID under the root; findViewById also checks the root itself, so this
   * could be rootView only if the root carries this ID.
   */
  @NonNull
  public final RelativeLayout relativeLayoutContent;

  @NonNull
  public final FrameLayout smsFrameLayout;

  @NonNull
  public final ProgressBar smsProgressBar;

  @NonNull
  public final RecyclerView smsRecycleView;

  /**
   * Private so that only bind, after every null check, can construct an instance.
   */
  private ContentSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvSmallprofileimage, @NonNull TextView noDataDiaryText,
      @NonNull RelativeLayout relativeLayoutContent, @NonNull FrameLayout smsFrameLayout,
      @NonNull ProgressBar smsProgressBar, @NonNull RecyclerView smsRecycleView) {
    this.rootView = rootView;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.noDataDiaryText = noDataDiaryText;
    this.relativeLayoutContent = relativeLayoutContent;
    this.smsFrameLayout = smsFrameLayout;
    this.smsProgressBar = smsProgressBar;
    this.smsRecycleView = smsRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for LayoutParams; the attach happens next if requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.content_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six IDs in order, stops at the first missing one, and throws NullPointerException
   * naming it.
   */
  @NonNull
  public static ContentSmsBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    missingId: {
      // If, say, cv_smallprofileimage is absent, the first check fails with id still holding
      // R.id.cv_smallprofileimage, and no later view is checked.
      id = R.id.cv_smallprofileimage;
      CircleImageView cvSmallprofileimage = rootView.findViewById(id);
      if (cvSmallprofileimage == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      TextView noDataDiaryText = rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContent;
      RelativeLayout relativeLayoutContent = rootView.findViewById(id);
      if (relativeLayoutContent == null) {
        break missingId;
      }

      id = R.id.sms_frame_layout;
      FrameLayout smsFrameLayout = rootView.findViewById(id);
      if (smsFrameLayout == null) {
        break missingId;
      }

      id = R.id.sms_ProgressBar;
      ProgressBar smsProgressBar = rootView.findViewById(id);
      if (smsProgressBar == null) {
        break missingId;
      }

      id = R.id.sms_recycleView;
      RecyclerView smsRecycleView = rootView.findViewById(id);
      if (smsRecycleView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException at this cast, after all
      // lookups have succeeded.
      return new ContentSmsBinding((RelativeLayout) rootView, cvSmallprofileimage, noDataDiaryText,
          relativeLayoutContent, smsFrameLayout, smsProgressBar, smsRecycleView);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
