/*
 * Binds the views of the content_teacher_meeting layout to typed, non-null fields so callers skip
 * repeated lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * searches that root for twelve IDs in a fixed order and either builds an instance holding every
 * view or throws on the first ID it cannot find. Callers may also call bind directly on a root
 * they inflated themselves. Once built, an instance never changes: all fields are final and set
 * only by the private constructor.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentTeacherMeetingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ProgressBar dataLoader;

  @NonNull
  public final MaterialButton downloadZoom;

  @NonNull
  public final TextView gradeNameTeacherMeeting;

  @NonNull
  public final TextView gradeTeacherMeeting;

  @NonNull
  public final MaterialButton openMeetingButton;

  @NonNull
  public final TextView sectionNameTeacherMeeting;

  @NonNull
  public final TextView sectionTeacherMeeting;

  @NonNull
  public final TextView teacherMeetingScheduled;

  @NonNull
  public final TextView teacherMeetingScheduledTime;

  @NonNull
  public final TextView teacherMeetingUserName;

  @NonNull
  public final TextView zoomNotInstalled;

  /**
   * Private, so bind is the only way to create an instance and every field holds a view already
   * found under rootView.
   */
  private ContentTeacherMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull ProgressBar dataLoader,
      @NonNull MaterialButton downloadZoom, @NonNull TextView gradeNameTeacherMeeting,
      @NonNull TextView gradeTeacherMeeting, @NonNull MaterialButton openMeetingButton,
      @NonNull TextView sectionNameTeacherMeeting, @NonNull TextView sectionTeacherMeeting,
      @NonNull TextView teacherMeetingScheduled, @NonNull TextView teacherMeetingScheduledTime,
      @NonNull TextView teacherMeetingUserName, @NonNull TextView zoomNotInstalled) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.dataLoader = dataLoader;
    this.downloadZoom = downloadZoom;
    this.gradeNameTeacherMeeting = gradeNameTeacherMeeting;
    this.gradeTeacherMeeting = gradeTeacherMeeting;
    this.openMeetingButton = openMeetingButton;
    this.sectionNameTeacherMeeting = sectionNameTeacherMeeting;
    this.sectionTeacherMeeting = sectionTeacherMeeting;
    this.teacherMeetingScheduled = teacherMeetingScheduled;
    this.teacherMeetingScheduledTime = teacherMeetingScheduledTime;
    this.teacherMeetingUserName = teacherMeetingUserName;
    this.zoomNotInstalled = zoomNotInstalled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, so every view reached through the public fields
    // sits in this tree.
    return rootView;
  }

  @NonNull
  public static ContentTeacherMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so layout_width,
    // layout_height and other layout_ attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTeacherMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the root itself. The parent is still passed so
    // the root gets layout params that match it.
    View root = inflater.inflate(R.layout.content_teacher_meeting, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTeacherMeetingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each break leaves this block at the first missing view and skips the return; control reaches
    // the constructor only when all twelve lookups succeed.
    missingId: {
      id = R.id.avatar_view;
      // findViewById checks the root itself and then its descendants; if two views share an ID,
      // the first one found is bound.
      CircleImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.data_loader;
      ProgressBar dataLoader = rootView.findViewById(id);
      if (dataLoader == null) {
        break missingId;
      }

      id = R.id.download_zoom;
      MaterialButton downloadZoom = rootView.findViewById(id);
      if (downloadZoom == null) {
        break missingId;
      }

      id = R.id.grade_name_teacher_meeting;
      TextView gradeNameTeacherMeeting = rootView.findViewById(id);
      if (gradeNameTeacherMeeting == null) {
        break missingId;
      }

      id = R.id.grade_teacher_meeting;
      TextView gradeTeacherMeeting = rootView.findViewById(id);
      if (gradeTeacherMeeting == null) {
        break missingId;
      }

      id = R.id.open_meeting_button;
      MaterialButton openMeetingButton = rootView.findViewById(id);
      if (openMeetingButton == null) {
        break missingId;
      }

      id = R.id.section_name_teacher_meeting;
      TextView sectionNameTeacherMeeting = rootView.findViewById(id);
      if (sectionNameTeacherMeeting == null) {
        break missingId;
      }

      id = R.id.section_teacher_meeting;
      TextView sectionTeacherMeeting = rootView.findViewById(id);
      if (sectionTeacherMeeting == null) {
        break missingId;
      }

      id = R.id.teacher_meeting_scheduled;
      TextView teacherMeetingScheduled = rootView.findViewById(id);
      if (teacherMeetingScheduled == null) {
        break missingId;
      }

      id = R.id.teacher_meeting_scheduled_time;
      TextView teacherMeetingScheduledTime = rootView.findViewById(id);
      if (teacherMeetingScheduledTime == null) {
        break missingId;
      }

      id = R.id.teacher_meeting_user_name;
      TextView teacherMeetingUserName = rootView.findViewById(id);
      if (teacherMeetingUserName == null) {
        break missingId;
      }

      id = R.id.zoom_not_installed;
      TextView zoomNotInstalled = rootView.findViewById(id);
      if (zoomNotInstalled == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all IDs were found.
      return new ContentTeacherMeetingBinding((ConstraintLayout) rootView, avatarView, dataLoader,
          downloadZoom, gradeNameTeacherMeeting, gradeTeacherMeeting, openMeetingButton,
          sectionNameTeacherMeeting, sectionTeacherMeeting, teacherMeetingScheduled,
          teacherMeetingScheduledTime, teacherMeetingUserName, zoomNotInstalled);
    }
    // Example: if avatar_view is present but data_loader is not, id still holds R.id.data_loader
    // and the message ends with a name of the form package:id/data_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
