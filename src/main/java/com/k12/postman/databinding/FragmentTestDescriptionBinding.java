/*
 * Binds a layout rooted in a FrameLayout that holds a ProgressBar, two buttons and seven
 * TextViews, all required. inflate inflates the layout and passes its root to bind, which checks
 * each view by id in a fixed order and throws an exception naming the first one missing. frame is
 * never looked up: it is the root itself, so the frame field and getRoot return the same object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class FragmentTestDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root view itself, cast once in bind, not a child found by id; it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button testCancel;

  @NonNull
  public final TextView testDescription;

  @NonNull
  public final TextView testDuration;

  @NonNull
  public final TextView testInstructions;

  @NonNull
  public final TextView testInstructionsHead;

  @NonNull
  public final TextView testMarks;

  @NonNull
  public final TextView testName;

  /**
   * Typed as MaterialButton, so the view at test_start must be a MaterialButton or subclass, while
   * test_cancel only needs to be a Button.
   */
  @NonNull
  public final MaterialButton testStart;

  @NonNull
  public final TextView testSubject;

  private FragmentTestDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame, @NonNull ProgressBar progressBar, @NonNull Button testCancel,
      @NonNull TextView testDescription, @NonNull TextView testDuration,
      @NonNull TextView testInstructions, @NonNull TextView testInstructionsHead,
      @NonNull TextView testMarks, @NonNull TextView testName, @NonNull MaterialButton testStart,
      @NonNull TextView testSubject) {
    this.rootView = rootView;
    this.frame = frame;
    this.progressBar = progressBar;
    this.testCancel = testCancel;
    this.testDescription = testDescription;
    this.testDuration = testDuration;
    this.testInstructions = testInstructions;
    this.testInstructionsHead = testInstructionsHead;
    this.testMarks = testMarks;
    this.testName = testName;
    this.testStart = testStart;
    this.testSubject = testSubject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same pattern as the other bindings: attachToRoot false keeps root as the inflated
    // FrameLayout that bind casts, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root needs no lookup or null check, because rootView is already non-null. This cast
      // runs before any id is assigned, so a root that is not a FrameLayout throws
      // ClassCastException here and never reaches the missing-id path.
      FrameLayout frame = (FrameLayout) rootView;

      // This is the first assignment of id, and every break that follows comes after id is set,
      // which the message lookup after the block relies on.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.test_cancel;
      Button testCancel = rootView.findViewById(id);
      if (testCancel == null) {
        break missingId;
      }

      id = R.id.test_description;
      TextView testDescription = rootView.findViewById(id);
      if (testDescription == null) {
        break missingId;
      }

      id = R.id.test_duration;
      TextView testDuration = rootView.findViewById(id);
      if (testDuration == null) {
        break missingId;
      }

      id = R.id.test_instructions;
      TextView testInstructions = rootView.findViewById(id);
      if (testInstructions == null) {
        break missingId;
      }

      id = R.id.test_instructions_head;
      TextView testInstructionsHead = rootView.findViewById(id);
      if (testInstructionsHead == null) {
        break missingId;
      }

      id = R.id.test_marks;
      TextView testMarks = rootView.findViewById(id);
      if (testMarks == null) {
        break missingId;
      }

      id = R.id.test_name;
      TextView testName = rootView.findViewById(id);
      if (testName == null) {
        break missingId;
      }

      id = R.id.test_start;
      MaterialButton testStart = rootView.findViewById(id);
      if (testStart == null) {
        break missingId;
      }

      id = R.id.test_subject;
      TextView testSubject = rootView.findViewById(id);
      if (testSubject == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; both casts yield the same
      // object as frame.
      return new FragmentTestDescriptionBinding((FrameLayout) rootView, frame, progressBar,
          testCancel, testDescription, testDuration, testInstructions, testInstructionsHead,
          testMarks, testName, testStart, testSubject);
    }
    // For example, if test_cancel is the first missing view, id still holds R.id.test_cancel, the
    // message ends in ":id/test_cancel", and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
