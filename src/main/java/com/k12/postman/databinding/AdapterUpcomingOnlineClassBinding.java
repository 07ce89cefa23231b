/*
 * Gives typed access to the adapter_upcoming_online_class card: five material buttons, fourteen
 * text views, an inner constraint layout and a nested binding for the included show-interest
 * section. Either inflate overload builds the tree and hands it to bind, which resolves the
 * twenty-one children in a fixed order and stops at the first one absent. The show-interest child
 * is found as a plain view and passed to ShowInterestAlertDialogBinding.bind, so that section's
 * own views are reached through the nested binding's fields rather than here. The finished holder
 * keeps only final references into one view tree; showing, hiding or wiring the buttons is done
 * outside this class.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class AdapterUpcomingOnlineClassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every button field is required by bind; removing any of the five buttons from the layout makes
   * bind throw for the whole row.
   */
  @NonNull
  public final MaterialButton acceptClassButton;

  @NonNull
  public final TextView classCancelledText;

  @NonNull
  public final TextView classDeclinedText;

  @NonNull
  public final MaterialButton declineClassButton;

  @NonNull
  public final TextView descriptionHeader;

  @NonNull
  public final TextView descriptionOnlineClass;

  @NonNull
  public final TextView descriptionShowMore;

  @NonNull
  public final TextView endTimeData;

  @NonNull
  public final TextView endTimeName;

  @NonNull
  public final MaterialButton joinClassButton;

  @NonNull
  public final MaterialButton launchQuizButton;

  /**
   * Looked up by id under the root, so this is a child layout rather than the card itself, unless
   * the root carries layout_online_class.
   */
  @NonNull
  public final ConstraintLayout layoutOnlineClass;

  /**
   * Unlike the other fields, this is a whole binding built from the included view, so its children
   * are reached as layoutShowInterest followed by the nested binding's field names.
   */
  @NonNull
  public final ShowInterestAlertDialogBinding layoutShowInterest;

  @NonNull
  public final MaterialButton resourcesButton;

  @NonNull
  public final TextView startTimeData;

  @NonNull
  public final TextView startTimeName;

  @NonNull
  public final TextView subjectHeader;

  @NonNull
  public final TextView subjectNameOnlineClass;

  /**
   * The only text field typed as AppCompatTextView; the layout must give title_class_for_parents a
   * view of that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleClassForParents;

  @NonNull
  public final TextView titleData;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind after all twenty-one lookups and the nested bind
   * have succeeded, which keeps each field non-null.
   */
  private AdapterUpcomingOnlineClassBinding(@NonNull CardView rootView,
      @NonNull MaterialButton acceptClassButton, @NonNull TextView classCancelledText,
      @NonNull TextView classDeclinedText, @NonNull MaterialButton declineClassButton,
      @NonNull TextView descriptionHeader, @NonNull TextView descriptionOnlineClass,
      @NonNull TextView descriptionShowMore, @NonNull TextView endTimeData,
      @NonNull TextView endTimeName, @NonNull MaterialButton joinClassButton,
      @NonNull MaterialButton launchQuizButton, @NonNull ConstraintLayout layoutOnlineClass,
      @NonNull ShowInterestAlertDialogBinding layoutShowInterest,
      @NonNull MaterialButton resourcesButton, @NonNull TextView startTimeData,
      @NonNull TextView startTimeName, @NonNull TextView subjectHeader,
      @NonNull TextView subjectNameOnlineClass, @NonNull AppCompatTextView titleClassForParents,
      @NonNull TextView titleData, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptClassButton = acceptClassButton;
    this.classCancelledText = classCancelledText;
    this.classDeclinedText = classDeclinedText;
    this.declineClassButton = declineClassButton;
    this.descriptionHeader = descriptionHeader;
    this.descriptionOnlineClass = descriptionOnlineClass;
    this.descriptionShowMore = descriptionShowMore;
    this.endTimeData = endTimeData;
    this.endTimeName = endTimeName;
    this.joinClassButton = joinClassButton;
    this.launchQuizButton = launchQuizButton;
    this.layoutOnlineClass = layoutOnlineClass;
    this.layoutShowInterest = layoutShowInterest;
    this.resourcesButton = resourcesButton;
    this.startTimeData = startTimeData;
    this.startTimeName = startTimeName;
    this.subjectHeader = subjectHeader;
    this.subjectNameOnlineClass = subjectNameOnlineClass;
    this.titleClassForParents = titleClassForParents;
    this.titleData = titleData;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUpcomingOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters during inflation; it receives the view only when
   * attachToParent is true, and in both cases bind works on the inflated root.
   */
  @NonNull
  public static AdapterUpcomingOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_upcoming_online_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUpcomingOnlineClassBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id on the absent view; e.g. if
    // join_class_button is missing, nine lookups have passed and the message names
    // join_class_button.
    missingId: {
      id = R.id.accept_class_button;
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

      id = R.id.description_header;
      TextView descriptionHeader = rootView.findViewById(id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.description_online_class;
      TextView descriptionOnlineClass = rootView.findViewById(id);
      if (descriptionOnlineClass == null) {
        break missingId;
      }

      id = R.id.description_show_more;
      TextView descriptionShowMore = rootView.findViewById(id);
      if (descriptionShowMore == null) {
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

      id = R.id.launch_quiz_button;
      MaterialButton launchQuizButton = rootView.findViewById(id);
      if (launchQuizButton == null) {
        break missingId;
      }

      id = R.id.layout_online_class;
      ConstraintLayout layoutOnlineClass = rootView.findViewById(id);
      if (layoutOnlineClass == null) {
        break missingId;
      }

      id = R.id.layout_show_interest;
      // Fetched as a plain View because its typed children are resolved by the nested binding
      // rather than here.
      View layoutShowInterest = rootView.findViewById(id);
      if (layoutShowInterest == null) {
        break missingId;
      }
      // Runs mid-sequence, after the null check but before resources_button; anything the nested
      // bind throws leaves this method at once, so later lookups such as title_text are never
      // reached.
      ShowInterestAlertDialogBinding binding_layoutShowInterest = ShowInterestAlertDialogBinding.bind(layoutShowInterest);

      id = R.id.resources_button;
      MaterialButton resourcesButton = rootView.findViewById(id);
      if (resourcesButton == null) {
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

      id = R.id.title_class_for_parents;
      AppCompatTextView titleClassForParents = rootView.findViewById(id);
      if (titleClassForParents == null) {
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

      // The root is cast to CardView only here, after every lookup and the nested bind have
      // succeeded.
      return new AdapterUpcomingOnlineClassBinding((CardView) rootView, acceptClassButton,
          classCancelledText, classDeclinedText, declineClassButton, descriptionHeader,
          descriptionOnlineClass, descriptionShowMore, endTimeData, endTimeName, joinClassButton,
          launchQuizButton, layoutOnlineClass, binding_layoutShowInterest, resourcesButton,
          startTimeData, startTimeName, subjectHeader, subjectNameOnlineClass,
          titleClassForParents, titleData, titleText);
    }
    // Converts the remembered id to its full resource name, so the exception text identifies the
    // layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
