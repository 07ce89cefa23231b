/*
 * Holds references to each view of the homework display layout. These are an app bar, a toolbar
 * and title text, a small profile image, the homework title, a file list with its progress bar, a
 * frame and several linear and constraint layouts, a no-data panel and the upload layouts. inflate
 * builds the tree from activity_homework_display and passes its root to bind. bind looks up
 * fourteen views by id in a fixed order and builds the object only when all are present. The root
 * is a LinearLayout, and getRoot returns it unchanged.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityHomeworkDisplayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind's cast requires the layout's top view to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView cvSmallprofileimage;

  @NonNull
  public final TextView homeworkTitle;

  @NonNull
  public final ProgressBar hwFileProgressBar;

  @NonNull
  public final FrameLayout hwFrameLayout;

  @NonNull
  public final LinearLayout hwLl;

  @NonNull
  public final ConstraintLayout layoutHw;

  @NonNull
  public final LinearLayout noDataDiaryText;

  @NonNull
  public final RecyclerView rvHomeworkFileList;

  @NonNull
  public final ConstraintLayout rvLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout upload;

  @NonNull
  public final LinearLayout uploadLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen lookups have
   * succeeded.
   */
  private ActivityHomeworkDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircleImageView cvSmallprofileimage,
      @NonNull TextView homeworkTitle, @NonNull ProgressBar hwFileProgressBar,
      @NonNull FrameLayout hwFrameLayout, @NonNull LinearLayout hwLl,
      @NonNull ConstraintLayout layoutHw, @NonNull LinearLayout noDataDiaryText,
      @NonNull RecyclerView rvHomeworkFileList, @NonNull ConstraintLayout rvLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle, @NonNull LinearLayout upload,
      @NonNull LinearLayout uploadLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.homeworkTitle = homeworkTitle;
    this.hwFileProgressBar = hwFileProgressBar;
    this.hwFrameLayout = hwFrameLayout;
    this.hwLl = hwLl;
    this.layoutHw = layoutHw;
    this.noDataDiaryText = noDataDiaryText;
    this.rvHomeworkFileList = rvHomeworkFileList;
    this.rvLayout = rvLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.upload = upload;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching is asked for. The parent only provides layout params,
    // and bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_homework_display, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkDisplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this block with id left at the id it tried. The code after the
    // block uses that value, so each assignment to id must come before its lookup.
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup is assigned to a typed local. A view with the right id but the wrong class
      // throws ClassCastException here, not the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cv_smallprofileimage;
      CircleImageView cvSmallprofileimage = rootView.findViewById(id);
      if (cvSmallprofileimage == null) {
        break missingId;
      }

      id = R.id.homework_title;
      TextView homeworkTitle = rootView.findViewById(id);
      if (homeworkTitle == null) {
        break missingId;
      }

      id = R.id.hw_file_progress_bar;
      ProgressBar hwFileProgressBar = rootView.findViewById(id);
      if (hwFileProgressBar == null) {
        break missingId;
      }

      id = R.id.hw_frame_layout;
      FrameLayout hwFrameLayout = rootView.findViewById(id);
      if (hwFrameLayout == null) {
        break missingId;
      }

      id = R.id.hw_ll;
      LinearLayout hwLl = rootView.findViewById(id);
      if (hwLl == null) {
        break missingId;
      }

      id = R.id.layout_hw;
      ConstraintLayout layoutHw = rootView.findViewById(id);
      if (layoutHw == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      LinearLayout noDataDiaryText = rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      id = R.id.rv_homework_file_list;
      RecyclerView rvHomeworkFileList = rootView.findViewById(id);
      if (rvHomeworkFileList == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      ConstraintLayout rvLayout = rootView.findViewById(id);
      if (rvLayout == null) {
        break missingId;
      }

      // findViewById searches only this root's subtree, so a toolbar or tv_title id in another
      // layout does not interfere. If this layout held two views with one id, only one of them
      // would be returned.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upload;
      LinearLayout upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a wrong root type shows up only once every child
      // view has been found.
      return new ActivityHomeworkDisplayBinding((LinearLayout) rootView, appBarLayout,
          cvSmallprofileimage, homeworkTitle, hwFileProgressBar, hwFrameLayout, hwLl, layoutHw,
          noDataDiaryText, rvHomeworkFileList, rvLayout, toolbar, tvTitle, upload, uploadLayout);
    }
    // For example, if upload_layout alone is missing, the thirteen earlier lookups pass, id stays
    // at R.id.upload_layout, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
