/*
 * Gives typed access to the views of the fragment_new_student_landing layout under a
 * CoordinatorLayout root: two ConstraintLayouts, two guidelines, six text views, a ProgressBar and
 * a WebView. inflate creates the layout and passes its root to bind. bind looks up the 12 ids in a
 * fixed order and throws a NullPointerException naming the first one that is missing. The root is
 * cast to CoordinatorLayout only when the binding is built.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Only bind creates instances, after every lookup has succeeded, so each public field is non-null
 * and final.
 */
public final class FragmentNewStudentLandingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clMainStudentLanding;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Typed as a text view even though the name starts with iv, so the view with id iv_academic in
   * the layout must be an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView ivAcademic;

  @NonNull
  public final AppCompatTextView ivAdministration;

  /**
   * Held as a ConstraintLayout; bind requires the view with id nsvBottomSheet to be of that type.
   */
  @NonNull
  public final ConstraintLayout nsvBottomSheet;

  @NonNull
  public final ProgressBar pbHomeLandingScreen;

  @NonNull
  public final AppCompatTextView tvGreeting;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSwipeMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webViewFacebook;

  /**
   * Private, so bindings exist only through bind; the parameters follow the field order.
   */
  private FragmentNewStudentLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clMainStudentLanding, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatTextView ivAcademic,
      @NonNull AppCompatTextView ivAdministration, @NonNull ConstraintLayout nsvBottomSheet,
      @NonNull ProgressBar pbHomeLandingScreen, @NonNull AppCompatTextView tvGreeting,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSwipeMore,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView webViewFacebook) {
    this.rootView = rootView;
    this.clMainStudentLanding = clMainStudentLanding;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivAcademic = ivAcademic;
    this.ivAdministration = ivAdministration;
    this.nsvBottomSheet = nsvBottomSheet;
    this.pbHomeLandingScreen = pbHomeLandingScreen;
    this.tvGreeting = tvGreeting;
    this.tvName = tvName;
    this.tvSwipeMore = tvSwipeMore;
    this.tvTitle = tvTitle;
    this.webViewFacebook = webViewFacebook;
  }

  /**
   * Returns the CoordinatorLayout at the top of the inflated layout, already typed so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStudentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStudentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind always receives the inflated root; the parent serves
    // only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_student_landing, parent, false);
    // A null parent together with a true attachToParent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStudentLandingBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so a failed check that breaks out of this block
    // leaves id naming the missing view. When every check passes, the method returns from inside
    // the block.
    missingId: {
      // The ids here mix forms such as clMainStudentLanding and guideline_left, while the field
      // names always use camel case, so renaming an id in the layout means changing the matching
      // lookup here.
      id = R.id.clMainStudentLanding;
      ConstraintLayout clMainStudentLanding = rootView.findViewById(id);
      if (clMainStudentLanding == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_academic;
      // findViewById's generic result is cast to AppCompatTextView, so a view with this id that is
      // not a text view throws ClassCastException here.
      AppCompatTextView ivAcademic = rootView.findViewById(id);
      if (ivAcademic == null) {
        break missingId;
      }

      id = R.id.iv_administration;
      AppCompatTextView ivAdministration = rootView.findViewById(id);
      if (ivAdministration == null) {
        break missingId;
      }

      id = R.id.nsvBottomSheet;
      ConstraintLayout nsvBottomSheet = rootView.findViewById(id);
      if (nsvBottomSheet == null) {
        break missingId;
      }

      id = R.id.pbHomeLandingScreen;
      ProgressBar pbHomeLandingScreen = rootView.findViewById(id);
      if (pbHomeLandingScreen == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      AppCompatTextView tvGreeting = rootView.findViewById(id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSwipeMore;
      AppCompatTextView tvSwipeMore = rootView.findViewById(id);
      if (tvSwipeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewFacebook;
      WebView webViewFacebook = rootView.findViewById(id);
      if (webViewFacebook == null) {
        break missingId;
      }

      // Reached only when all 12 lookups succeed; a root that is not a CoordinatorLayout throws
      // ClassCastException at this cast.
      return new FragmentNewStudentLandingBinding((CoordinatorLayout) rootView,
          clMainStudentLanding, guidelineLeft, guidelineRight, ivAcademic, ivAdministration,
          nsvBottomSheet, pbHomeLandingScreen, tvGreeting, tvName, tvSwipeMore, tvTitle,
          webViewFacebook);
    }
    // getResourceName turns the stored number into a name of the form package:id/entry, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
