/*
 * Gives typed access to layout content_edit_profile, whose root is a ScrollView. The views are
 * three Buttons, a FrameLayout container, a ProgressBar and a ConstraintLayout. inflate creates
 * the tree and passes it to bind, which can also wrap a tree inflated elsewhere. bind resolves six
 * IDs in a fixed order and creates the object only when all are found. The fields are final, so
 * one binding always refers to one set of views.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFather;

  @NonNull
  public final Button btnGuardian;

  @NonNull
  public final Button btnMother;

  @NonNull
  public final FrameLayout editProfileContainer;

  @NonNull
  public final ProgressBar progressEditProfile;

  @NonNull
  public final ConstraintLayout topNavigationEditProfile;

  private ContentEditProfileBinding(@NonNull ScrollView rootView, @NonNull Button btnFather,
      @NonNull Button btnGuardian, @NonNull Button btnMother,
      @NonNull FrameLayout editProfileContainer, @NonNull ProgressBar progressEditProfile,
      @NonNull ConstraintLayout topNavigationEditProfile) {
    this.rootView = rootView;
    this.btnFather = btnFather;
    this.btnGuardian = btnGuardian;
    this.btnMother = btnMother;
    this.editProfileContainer = editProfileContainer;
    this.progressEditProfile = progressEditProfile;
    this.topNavigationEditProfile = topNavigationEditProfile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is detached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params at this point; attaching happens next and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.content_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and skip the rest. If btn_guardian is absent, id is left as
    // R.id.btn_guardian and only that name appears in the error.
    missingId: {
      id = R.id.btn_father;
      Button btnFather = rootView.findViewById(id);
      if (btnFather == null) {
        break missingId;
      }

      id = R.id.btn_guardian;
      Button btnGuardian = rootView.findViewById(id);
      if (btnGuardian == null) {
        break missingId;
      }

      id = R.id.btn_mother;
      Button btnMother = rootView.findViewById(id);
      if (btnMother == null) {
        break missingId;
      }

      id = R.id.edit_profile_container;
      FrameLayout editProfileContainer = rootView.findViewById(id);
      if (editProfileContainer == null) {
        break missingId;
      }

      id = R.id.progress_edit_profile;
      ProgressBar progressEditProfile = rootView.findViewById(id);
      if (progressEditProfile == null) {
        break missingId;
      }

      id = R.id.top_navigation_edit_profile;
      ConstraintLayout topNavigationEditProfile = rootView.findViewById(id);
      if (topNavigationEditProfile == null) {
        break missingId;
      }

      // The cast requires the given root to be a ScrollView; any other type throws
      // ClassCastException.
      return new ContentEditProfileBinding((ScrollView) rootView, btnFather, btnGuardian, btnMother,
          editProfileContainer, progressEditProfile, topNavigationEditProfile);
    }
    // Reached only by a break, so id is the ID whose lookup returned null; the error is raised as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
