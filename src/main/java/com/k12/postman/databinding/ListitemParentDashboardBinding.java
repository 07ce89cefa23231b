/*
 * Binds the parent dashboard list item: a CardView root with four TextViews and a CircleImageView.
 * The root is exposed twice, as rootView through getRoot and as the public field layout, because
 * bind uses the root view itself for layout instead of looking it up. The other five views are
 * found by id in a fixed order. The first missing one ends binding with a NullPointerException
 * that names it.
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

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListitemParentDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as getRoot(): the root view itself cast to CardView, not a separate
   * child.
   */
  @NonNull
  public final CardView layout;

  @NonNull
  public final TextView parentBranch;

  @NonNull
  public final TextView parentErp;

  @NonNull
  public final TextView parentGrade;

  @NonNull
  public final TextView parentName;

  @NonNull
  public final CircleImageView profilePic;

  private ListitemParentDashboardBinding(@NonNull CardView rootView, @NonNull CardView layout,
      @NonNull TextView parentBranch, @NonNull TextView parentErp, @NonNull TextView parentGrade,
      @NonNull TextView parentName, @NonNull CircleImageView profilePic) {
    this.rootView = rootView;
    this.layout = layout;
    this.parentBranch = parentBranch;
    this.parentErp = parentErp;
    this.parentGrade = parentGrade;
    this.parentName = parentName;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemParentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemParentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_parent_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemParentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast without lookup: the root itself stands for the layout view. A root that is not a
      // CardView fails here with ClassCastException before any id is checked.
      CardView layout = (CardView) rootView;

      id = R.id.parent_branch;
      TextView parentBranch = rootView.findViewById(id);
      if (parentBranch == null) {
        break missingId;
      }

      id = R.id.parent_erp;
      TextView parentErp = rootView.findViewById(id);
      if (parentErp == null) {
        break missingId;
      }

      id = R.id.parent_grade;
      TextView parentGrade = rootView.findViewById(id);
      if (parentGrade == null) {
        break missingId;
      }

      id = R.id.parent_name;
      TextView parentName = rootView.findViewById(id);
      if (parentName == null) {
        break missingId;
      }

      // findViewById has a generic return type, so the result is assigned to CircleImageView
      // without an explicit cast.
      id = R.id.profile_pic;
      CircleImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      // rootView is cast again to CardView for the root field; both casts act on the same object.
      return new ListitemParentDashboardBinding((CardView) rootView, layout, parentBranch,
          parentErp, parentGrade, parentName, profilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
