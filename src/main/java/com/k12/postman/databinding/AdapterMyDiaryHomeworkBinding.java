/*
 * Gives typed, non-null references to the views of the adapter_my_diary_homework layout, whose
 * root must be a ConstraintLayout. Both inflate methods inflate the layout and then call bind,
 * which can also wrap a view inflated elsewhere. bind finds seventeen child views by ID and passes
 * them with the root to the private constructor, or throws naming the first ID it could not find.
 * Every field is final, so a binding keeps the same views for its whole life.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterMyDiaryHomeworkBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that type; outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUploadHomework;

  @NonNull
  public final FrameLayout flSubject;

  /**
   * Both Guideline fields are required like the visible views, so removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView layoutVerifyServerImage;

  @NonNull
  public final AppCompatTextView tvClassworkTitle;

  @NonNull
  public final AppCompatTextView tvClassworkVal;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvHomeworkTitle;

  @NonNull
  public final AppCompatTextView tvHomeworkVal;

  @NonNull
  public final AppCompatTextView tvMediaCountTitle;

  @NonNull
  public final AppCompatTextView tvMediaCountVal;

  @NonNull
  public final AppCompatTextView tvMediaTitle;

  @NonNull
  public final AppCompatTextView tvSubject;

  @NonNull
  public final View viewClasswork;

  @NonNull
  public final View viewHomework;

  @NonNull
  public final View viewMedia;

  private AdapterMyDiaryHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUploadHomework, @NonNull FrameLayout flSubject,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull RecyclerView layoutVerifyServerImage, @NonNull AppCompatTextView tvClassworkTitle,
      @NonNull AppCompatTextView tvClassworkVal, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvHomeworkTitle, @NonNull AppCompatTextView tvHomeworkVal,
      @NonNull AppCompatTextView tvMediaCountTitle, @NonNull AppCompatTextView tvMediaCountVal,
      @NonNull AppCompatTextView tvMediaTitle, @NonNull AppCompatTextView tvSubject,
      @NonNull View viewClasswork, @NonNull View viewHomework, @NonNull View viewMedia) {
    this.rootView = rootView;
    this.btnUploadHomework = btnUploadHomework;
    this.flSubject = flSubject;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutVerifyServerImage = layoutVerifyServerImage;
    this.tvClassworkTitle = tvClassworkTitle;
    this.tvClassworkVal = tvClassworkVal;
    this.tvDateTime = tvDateTime;
    this.tvHomeworkTitle = tvHomeworkTitle;
    this.tvHomeworkVal = tvHomeworkVal;
    this.tvMediaCountTitle = tvMediaCountTitle;
    this.tvMediaCountVal = tvMediaCountVal;
    this.tvMediaTitle = tvMediaTitle;
    this.tvSubject = tvSubject;
    this.viewClasswork = viewClasswork;
    this.viewHomework = viewHomework;
    this.viewMedia = viewMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout parameters on the layout's root element; the
   * three-argument form avoids this when the parent is known.
   */
  @NonNull
  public static AdapterMyDiaryHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyDiaryHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout's own root; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.adapter_my_diary_homework, parent, false);
    // Attaching is done here instead, which requires a non-null parent: true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so freshly inflated and pre-existing views get the same ID
    // checks.
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order and stops at the first that is absent, so with several missing
   * only one is reported, e.g. if flSubject and tvDateTime were both absent the message names
   * flSubject.
   */
  @NonNull
  public static AdapterMyDiaryHomeworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    missingId: {
      id = R.id.btnUploadHomework;
      // findViewById is generic, so the cast to the field's type happens at each assignment; a
      // view of another class under this ID throws ClassCastException instead of breaking out.
      AppCompatButton btnUploadHomework = rootView.findViewById(id);
      if (btnUploadHomework == null) {
        break missingId;
      }

      id = R.id.flSubject;
      FrameLayout flSubject = rootView.findViewById(id);
      if (flSubject == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.layoutVerifyServerImage;
      RecyclerView layoutVerifyServerImage = rootView.findViewById(id);
      if (layoutVerifyServerImage == null) {
        break missingId;
      }

      // IDs mix snake_case and camelCase while the fields are all camelCase, e.g.
      // tv_classwork_title is held in tvClassworkTitle.
      id = R.id.tv_classwork_title;
      AppCompatTextView tvClassworkTitle = rootView.findViewById(id);
      if (tvClassworkTitle == null) {
        break missingId;
      }

      id = R.id.tvClassworkVal;
      AppCompatTextView tvClassworkVal = rootView.findViewById(id);
      if (tvClassworkVal == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_homework_title;
      AppCompatTextView tvHomeworkTitle = rootView.findViewById(id);
      if (tvHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeworkVal;
      AppCompatTextView tvHomeworkVal = rootView.findViewById(id);
      if (tvHomeworkVal == null) {
        break missingId;
      }

      id = R.id.tv_media_count_title;
      AppCompatTextView tvMediaCountTitle = rootView.findViewById(id);
      if (tvMediaCountTitle == null) {
        break missingId;
      }

      id = R.id.tvMediaCountVal;
      AppCompatTextView tvMediaCountVal = rootView.findViewById(id);
      if (tvMediaCountVal == null) {
        break missingId;
      }

      id = R.id.tvMediaTitle;
      AppCompatTextView tvMediaTitle = rootView.findViewById(id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      AppCompatTextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.view_classwork;
      View viewClasswork = rootView.findViewById(id);
      if (viewClasswork == null) {
        break missingId;
      }

      id = R.id.view_homework;
      View viewHomework = rootView.findViewById(id);
      if (viewHomework == null) {
        break missingId;
      }

      id = R.id.viewMedia;
      View viewMedia = rootView.findViewById(id);
      if (viewMedia == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root itself must still be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new AdapterMyDiaryHomeworkBinding((ConstraintLayout) rootView, btnUploadHomework,
          flSubject, guidelineEnd, guidelineStart, layoutVerifyServerImage, tvClassworkTitle,
          tvClassworkVal, tvDateTime, tvHomeworkTitle, tvHomeworkVal, tvMediaCountTitle,
          tvMediaCountVal, tvMediaTitle, tvSubject, viewClasswork, viewHomework, viewMedia);
    }
    // getResourceName yields the full package:type/entry name for the failing ID, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
