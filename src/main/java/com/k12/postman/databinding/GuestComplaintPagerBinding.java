/*
 * Binds the guest complaint pager layout, rooted in a ScrollView, to typed fields for its eight
 * children: two MaterialEditText inputs, a Button, two RecyclerViews, two ConstraintLayouts and a
 * TextView. inflate creates the tree from R.layout.guest_complaint_pager, optionally adds it to a
 * parent and hands the root to bind. bind finds the children by id in field declaration order and
 * builds the instance only when all are present. At the first absent one it throws a
 * NullPointerException carrying that id's resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The private constructor means instances come only from bind, so all eight public fields are
 * non-null whenever a caller holds one.
 */
public final class GuestComplaintPagerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * MaterialEditText comes from an external library. If the layout places a different class at
   * this id, the assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final MaterialEditText messageTextViewGuest;

  @NonNull
  public final ConstraintLayout sendViewComplaintGuest;

  @NonNull
  public final RecyclerView showView;

  @NonNull
  public final Button submitButtonComplaintGuest;

  @NonNull
  public final TextView textViewChooseLms;

  @NonNull
  public final MaterialEditText titleTextViewGuest;

  @NonNull
  public final RecyclerView viewCategoryComplaintLms;

  @NonNull
  public final ConstraintLayout viewComplaintGuest;

  private GuestComplaintPagerBinding(@NonNull ScrollView rootView,
      @NonNull MaterialEditText messageTextViewGuest,
      @NonNull ConstraintLayout sendViewComplaintGuest, @NonNull RecyclerView showView,
      @NonNull Button submitButtonComplaintGuest, @NonNull TextView textViewChooseLms,
      @NonNull MaterialEditText titleTextViewGuest,
      @NonNull RecyclerView viewCategoryComplaintLms,
      @NonNull ConstraintLayout viewComplaintGuest) {
    this.rootView = rootView;
    this.messageTextViewGuest = messageTextViewGuest;
    this.sendViewComplaintGuest = sendViewComplaintGuest;
    this.showView = showView;
    this.submitButtonComplaintGuest = submitButtonComplaintGuest;
    this.textViewChooseLms = textViewChooseLms;
    this.titleTextViewGuest = titleTextViewGuest;
    this.viewCategoryComplaintLms = viewCategoryComplaintLms;
    this.viewComplaintGuest = viewComplaintGuest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestComplaintPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root is left detached, with no LayoutParams taken from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestComplaintPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. parent is used only for LayoutParams, and the add
    // below is done by hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.guest_complaint_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestComplaintPagerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    // A break leaves this labeled block before the return, so reaching the lines after it means
    // some lookup came back null.
    missingId: {
      id = R.id.message_text_view_guest;
      MaterialEditText messageTextViewGuest = rootView.findViewById(id);
      if (messageTextViewGuest == null) {
        break missingId;
      }

      id = R.id.send_view_complaint_guest;
      ConstraintLayout sendViewComplaintGuest = rootView.findViewById(id);
      if (sendViewComplaintGuest == null) {
        break missingId;
      }

      id = R.id.show_view;
      RecyclerView showView = rootView.findViewById(id);
      if (showView == null) {
        break missingId;
      }

      id = R.id.submitButtonComplaintGuest;
      Button submitButtonComplaintGuest = rootView.findViewById(id);
      if (submitButtonComplaintGuest == null) {
        break missingId;
      }

      id = R.id.textViewChooseLms;
      TextView textViewChooseLms = rootView.findViewById(id);
      if (textViewChooseLms == null) {
        break missingId;
      }

      id = R.id.title_text_view_guest;
      MaterialEditText titleTextViewGuest = rootView.findViewById(id);
      if (titleTextViewGuest == null) {
        break missingId;
      }

      id = R.id.view_category_complaint_lms;
      RecyclerView viewCategoryComplaintLms = rootView.findViewById(id);
      if (viewCategoryComplaintLms == null) {
        break missingId;
      }

      id = R.id.view_complaint_guest;
      ConstraintLayout viewComplaintGuest = rootView.findViewById(id);
      if (viewComplaintGuest == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView. The arguments follow the
      // constructor's parameter order exactly.
      return new GuestComplaintPagerBinding((ScrollView) rootView, messageTextViewGuest,
          sendViewComplaintGuest, showView, submitButtonComplaintGuest, textViewChooseLms,
          titleTextViewGuest, viewCategoryComplaintLms, viewComplaintGuest);
    }
    // The resource name is read only on failure. For example, when R.id.show_view is the first one
    // missing, the message ends in "id/show_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
