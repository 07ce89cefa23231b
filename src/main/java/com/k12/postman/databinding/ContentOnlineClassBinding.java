/*
 * Holds typed references to the views of the content_online_class layout so callers can reach them
 * without repeated ID lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up twelve required child views by ID and passes them, with the root, to the
 * private constructor. If any lookup fails, bind throws before an instance exists, so every field
 * of a returned binding refers to a view in that tree. Each call to bind returns a new binding,
 * and instances share no state.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentOnlineClassBinding implements ViewBinding {
  /**
   * The layout's top-level view; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are assigned once in the constructor, and callers read them directly;
   * later changes to the view tree do not update them.
   */
  @NonNull
  public final Button btnAcceptReqItemEnterClass;

  @NonNull
  public final Button btnDeclineReqItemEnterClass;

  @NonNull
  public final Button btnEnterOnlineClass;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView tvApplyStatusItemOnlineClass;

  @NonNull
  public final TextView tvAttendeeLimitItemOnlineClass;

  @NonNull
  public final TextView tvDateItemOnlineClass;

  @NonNull
  public final TextView tvDurationItemOnlineClass;

  @NonNull
  public final TextView tvPresenterItemOnlineClass;

  @NonNull
  public final TextView tvSubjectItemOnlineClass;

  @NonNull
  public final TextView tvTimeItemOnlineClass;

  @NonNull
  public final TextView tvTitleItemOnlineClass;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * passed its null check.
   */
  private ContentOnlineClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAcceptReqItemEnterClass, @NonNull Button btnDeclineReqItemEnterClass,
      @NonNull Button btnEnterOnlineClass, @NonNull LinearLayout btnLayout,
      @NonNull TextView tvApplyStatusItemOnlineClass,
      @NonNull TextView tvAttendeeLimitItemOnlineClass, @NonNull TextView tvDateItemOnlineClass,
      @NonNull TextView tvDurationItemOnlineClass, @NonNull TextView tvPresenterItemOnlineClass,
      @NonNull TextView tvSubjectItemOnlineClass, @NonNull TextView tvTimeItemOnlineClass,
      @NonNull TextView tvTitleItemOnlineClass) {
    this.rootView = rootView;
    this.btnAcceptReqItemEnterClass = btnAcceptReqItemEnterClass;
    this.btnDeclineReqItemEnterClass = btnDeclineReqItemEnterClass;
    this.btnEnterOnlineClass = btnEnterOnlineClass;
    this.btnLayout = btnLayout;
    this.tvApplyStatusItemOnlineClass = tvApplyStatusItemOnlineClass;
    this.tvAttendeeLimitItemOnlineClass = tvAttendeeLimitItemOnlineClass;
    this.tvDateItemOnlineClass = tvDateItemOnlineClass;
    this.tvDurationItemOnlineClass = tvDurationItemOnlineClass;
    this.tvPresenterItemOnlineClass = tvPresenterItemOnlineClass;
    this.tvSubjectItemOnlineClass = tvSubjectItemOnlineClass;
    this.tvTimeItemOnlineClass = tvTimeItemOnlineClass;
    this.tvTitleItemOnlineClass = tvTitleItemOnlineClass;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until some
   * container adds the view; the caller must attach it itself.
   */
  @NonNull
  public static ContentOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ContentOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to that
    // parent without adding the view; attaching is then done explicitly below, before binding.
    View root = inflater.inflate(R.layout.content_online_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first null.
   * findViewById searches rootView and its descendants. Throws NullPointerException naming the
   * first missing ID, or ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ContentOnlineClassBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    // Any failed lookup leaves this labeled block with break, skipping the return and falling
    // through to the throw below; only a full run of successful lookups reaches the constructor
    // call.
    missingId: {
      // Each id is stored before its lookup so that, on break, id still names the view that was
      // not found; moving an assignment after its check would make the message name the previous
      // view.
      id = R.id.btn_accept_req_item_enter_class;
      Button btnAcceptReqItemEnterClass = rootView.findViewById(id);
      if (btnAcceptReqItemEnterClass == null) {
        break missingId;
      }

      id = R.id.btn_decline_req_item_enter_class;
      Button btnDeclineReqItemEnterClass = rootView.findViewById(id);
      if (btnDeclineReqItemEnterClass == null) {
        break missingId;
      }

      id = R.id.btn_enter_online_class;
      Button btnEnterOnlineClass = rootView.findViewById(id);
      if (btnEnterOnlineClass == null) {
        break missingId;
      }

      // Example: if btn_layout is absent, the three button lookups succeed, id holds
      // R.id.btn_layout at the break, and the message ends with its package:id/btn_layout resource
      // name.
      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply_status_item_online_class;
      TextView tvApplyStatusItemOnlineClass = rootView.findViewById(id);
      if (tvApplyStatusItemOnlineClass == null) {
        break missingId;
      }

      id = R.id.tv_attendee_limit_item_online_class;
      TextView tvAttendeeLimitItemOnlineClass = rootView.findViewById(id);
      if (tvAttendeeLimitItemOnlineClass == null) {
        break missingId;
      }

      id = R.id.tv_date_item_online_class;
      TextView tvDateItemOnlineClass = rootView.findViewById(id);
      if (tvDateItemOnlineClass == null) {
        break missingId;
      }

      id = R.id.tv_duration_item_online_class;
      TextView tvDurationItemOnlineClass = rootView.findViewById(id);
      if (tvDurationItemOnlineClass == null) {
        break missingId;
      }

      id = R.id.tv_presenter_item_online_class;
      TextView tvPresenterItemOnlineClass = rootView.findViewById(id);
      if (tvPresenterItemOnlineClass == null) {
        break missingId;
      }

      id = R.id.tv_subject_item_online_class;
      TextView tvSubjectItemOnlineClass = rootView.findViewById(id);
      if (tvSubjectItemOnlineClass == null) {
        break missingId;
      }

      id = R.id.tv_time_item_online_class;
      TextView tvTimeItemOnlineClass = rootView.findViewById(id);
      if (tvTimeItemOnlineClass == null) {
        break missingId;
      }

      id = R.id.tv_title_item_online_class;
      TextView tvTitleItemOnlineClass = rootView.findViewById(id);
      if (tvTitleItemOnlineClass == null) {
        break missingId;
      }

      // The cast happens only here, after all children are found, so a wrong root type surfaces as
      // ClassCastException rather than a missing-ID message.
      return new ContentOnlineClassBinding((ConstraintLayout) rootView, btnAcceptReqItemEnterClass,
          btnDeclineReqItemEnterClass, btnEnterOnlineClass, btnLayout,
          tvApplyStatusItemOnlineClass, tvAttendeeLimitItemOnlineClass, tvDateItemOnlineClass,
          tvDurationItemOnlineClass, tvPresenterItemOnlineClass, tvSubjectItemOnlineClass,
          tvTimeItemOnlineClass, tvTitleItemOnlineClass);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns normally on this path; the concatenated text is the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
