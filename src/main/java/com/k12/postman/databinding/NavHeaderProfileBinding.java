/*
 * Inflates or wraps the nav_header_profile layout and gives typed access to twelve of its views: a
 * ConstraintLayout, a LinearLayout, an ImageView, a FrameLayout, five TextViews and three
 * CircleImageViews. bind resolves each by id in a fixed sequence and aborts on the first one
 * missing, so an instance exists only when all twelve are present. The LinearLayout root is
 * exposed through getRoot.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final LinearLayout accountList;

  @NonNull
  public final ImageView dropDownList;

  @NonNull
  public final TextView erp;

  @NonNull
  public final TextView gradeTextView;

  /**
   * Declared as CircleImageView, so the view under R.id.imageView in this layout must be that
   * class. findViewById's generic result is cast at the assignment in bind, and a mismatch fails
   * there with ClassCastException.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout navHeaderExtraFrame;

  @NonNull
  public final TextView navHeaderExtraText;

  @NonNull
  public final TextView schoolTextView;

  @NonNull
  public final CircleImageView secondaryFirstImageView;

  @NonNull
  public final CircleImageView secondarySecondImageView;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * parameter order mirrors both the field order and the lookup order.
   */
  private NavHeaderProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull LinearLayout accountList,
      @NonNull ImageView dropDownList, @NonNull TextView erp, @NonNull TextView gradeTextView,
      @NonNull CircleImageView imageView, @NonNull TextView name,
      @NonNull FrameLayout navHeaderExtraFrame, @NonNull TextView navHeaderExtraText,
      @NonNull TextView schoolTextView, @NonNull CircleImageView secondaryFirstImageView,
      @NonNull CircleImageView secondarySecondImageView) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountList = accountList;
    this.dropDownList = dropDownList;
    this.erp = erp;
    this.gradeTextView = gradeTextView;
    this.imageView = imageView;
    this.name = name;
    this.navHeaderExtraFrame = navHeaderExtraFrame;
    this.navHeaderExtraText = navHeaderExtraText;
    this.schoolTextView = schoolTextView;
    this.secondaryFirstImageView = secondaryFirstImageView;
    this.secondarySecondImageView = secondarySecondImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterward gives the root layout params
    // from the parent while letting callers choose whether to attach. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.nav_header_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderProfileBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Twelve lookups follow, one per field. Each writes its id before searching, so a break from
    // any of them leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.account_layout;
      ConstraintLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_list;
      LinearLayout accountList = rootView.findViewById(id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.drop_down_list;
      ImageView dropDownList = rootView.findViewById(id);
      if (dropDownList == null) {
        break missingId;
      }

      id = R.id.erp;
      TextView erp = rootView.findViewById(id);
      if (erp == null) {
        break missingId;
      }

      id = R.id.gradeTextView;
      TextView gradeTextView = rootView.findViewById(id);
      if (gradeTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nav_header_extra_frame;
      FrameLayout navHeaderExtraFrame = rootView.findViewById(id);
      if (navHeaderExtraFrame == null) {
        break missingId;
      }

      id = R.id.nav_header_extra_text;
      TextView navHeaderExtraText = rootView.findViewById(id);
      if (navHeaderExtraText == null) {
        break missingId;
      }

      id = R.id.schoolTextView;
      TextView schoolTextView = rootView.findViewById(id);
      if (schoolTextView == null) {
        break missingId;
      }

      id = R.id.secondary_first_imageView;
      CircleImageView secondaryFirstImageView = rootView.findViewById(id);
      if (secondaryFirstImageView == null) {
        break missingId;
      }

      id = R.id.secondary_second_imageView;
      CircleImageView secondarySecondImageView = rootView.findViewById(id);
      if (secondarySecondImageView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the unchecked cast means the root must be
      // a LinearLayout.
      return new NavHeaderProfileBinding((LinearLayout) rootView, accountLayout, accountList,
          dropDownList, erp, gradeTextView, imageView, name, navHeaderExtraFrame,
          navHeaderExtraText, schoolTextView, secondaryFirstImageView, secondarySecondImageView);
    }
    // For example, if erp is the first absent view, the message ends with its resource name, as in
    // "Missing required view with ID: <package>:id/erp". Views later in the sequence are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
