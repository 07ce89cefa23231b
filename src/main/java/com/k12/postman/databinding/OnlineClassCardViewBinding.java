/*
 * Inflates or wraps the online_class_card_view layout and gives typed access to its CardView root
 * and thirteen children: three MaterialButtons and ten TextViews. inflate builds the hierarchy and
 * passes it to bind. bind searches each id in alphabetical field order and returns an instance
 * only if all thirteen are found; otherwise it throws, naming the first missing id. Fields are
 * final references to live views, so text or visibility changes are made on the views themselves.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

/**
 * Final class with final fields; an instance is obtained only through inflate or bind.
 */
public final class OnlineClassCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton acceptClassButton;

  @NonNull
  public final TextView classCancelledText;

  @NonNull
  public final TextView classDeclinedText;

  @NonNull
  public final MaterialButton declineClassButton;

  @NonNull
  public final TextView endTimeData;

  @NonNull
  public final TextView endTimeName;

  @NonNull
  public final MaterialButton joinClassButton;

  @NonNull
  public final TextView startTimeData;

  @NonNull
  public final TextView startTimeName;

  @NonNull
  public final TextView subjectHeader;

  @NonNull
  public final TextView subjectNameOnlineClass;

  @NonNull
  public final TextView titleData;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind after every lookup succeeded, so no field is ever null.
   */
  private OnlineClassCardViewBinding(@NonNull CardView rootView,
      @NonNull MaterialButton acceptClassButton, @NonNull TextView classCancelledText,
      @NonNull TextView classDeclinedText, @NonNull MaterialButton declineClassButton,
      @NonNull TextView endTimeData, @NonNull TextView endTimeName,
      @NonNull MaterialButton joinClassButton, @NonNull TextView startTimeData,
      @NonNull TextView startTimeName, @NonNull TextView subjectHeader,
      @NonNull TextView subjectNameOnlineClass, @NonNull TextView titleData,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptClassButton = acceptClassButton;
    this.classCancelledText = classCancelledText;
    this.classDeclinedText = classDeclinedText;
    this.declineClassButton = declineClassButton;
    this.endTimeData = endTimeData;
    this.endTimeName = endTimeName;
    this.joinClassButton = joinClassButton;
    this.startTimeData = startTimeData;
    this.startTimeName = startTimeName;
    this.subjectHeader = subjectHeader;
    this.subjectNameOnlineClass = subjectNameOnlineClass;
    this.titleData = titleData;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineClassCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the card detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineClassCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned root is the inflated card itself; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.online_class_card_view, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView, so
    // callers passing true must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineClassCardViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Thirteen lookups follow. id is overwritten before each, so at the break it names the view
    // whose lookup returned null.
    missingId: {
      id = R.id.accept_class_button;
      // Assigning findViewById's result to MaterialButton casts it. A view of another class under
      // this id throws ClassCastException here rather than breaking to the missing-view path.
      MaterialButton acceptClassButton = rootView.findViewById(id);
      if (acceptClassButton == null) {
        break missingId;
      }

      id = R.id.class_cancelled_text;
      TextView classCancelledText = rootView.findViewById(id);
      if (classCancelledText == null) {
        break missingId;
      }

      id = R.id.class_declined_text;
      TextView classDeclinedText = rootView.findViewById(id);
      if (classDeclinedText == null) {
        break missingId;
      }

      id = R.id.decline_class_button;
      MaterialButton declineClassButton = rootView.findViewById(id);
      if (declineClassButton == null) {
        break missingId;
      }

      id = R.id.end_time_data;
      TextView endTimeData = rootView.findViewById(id);
      if (endTimeData == null) {
        break missingId;
      }

      id = R.id.end_time_name;
      TextView endTimeName = rootView.findViewById(id);
      if (endTimeName == null) {
        break missingId;
      }

      id = R.id.join_class_button;
      MaterialButton joinClassButton = rootView.findViewById(id);
      if (joinClassButton == null) {
        break missingId;
      }

      id = R.id.start_time_data;
      TextView startTimeData = rootView.findViewById(id);
      if (startTimeData == null) {
        break missingId;
      }

      id = R.id.start_time_name;
      TextView startTimeName = rootView.findViewById(id);
      if (startTimeName == null) {
        break missingId;
      }

      id = R.id.subject_header;
      TextView subjectHeader = rootView.findViewById(id);
      if (subjectHeader == null) {
        break missingId;
      }

      id = R.id.subject_name_online_class;
      TextView subjectNameOnlineClass = rootView.findViewById(id);
      if (subjectNameOnlineClass == null) {
        break missingId;
      }

      id = R.id.title_data;
      TextView titleData = rootView.findViewById(id);
      if (titleData == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many adjacent parameters
      // share the TextView type, so a swap would still compile.
      return new OnlineClassCardViewBinding((CardView) rootView, acceptClassButton, classCancelledText, classDeclinedText, declineClassButton, endTimeData, endTimeName, joinClassButton, startTimeData, startTimeName, subjectHeader, subjectNameOnlineClass, titleData, titleText);
    }
    // For example, if start_time_name and title_text are both absent, lookups stop at
    // start_time_name and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
