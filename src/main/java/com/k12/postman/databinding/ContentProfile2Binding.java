/*
 * Binds the content_profile2 layout, whose root is a ScrollView, and exposes eighteen required
 * views: fourteen TextViews, two ImageViews, a CardView and a Guideline. Each inflate overload
 * builds the tree and calls bind. bind resolves every child under the root in a fixed order and
 * either constructs the binding or throws, naming the first ID it could not find. The constructor
 * is private and is called only after all checks, so every field of a returned instance is
 * non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentProfile2Binding implements ViewBinding {
  /**
   * The top-level view; bind requires it to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView erpNumber;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and is not drawn; bind still
   * looks it up, so it must exist.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvErp;

  @NonNull
  public final TextView tvFatherName;

  @NonNull
  public final TextView tvFatherPhoneno;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeText;

  @NonNull
  public final TextView tvMotherName;

  @NonNull
  public final TextView tvMotherPhoneno;

  @NonNull
  public final TextView tvParentText;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvStudentDetails;

  @NonNull
  public final ImageView userImage;

  /**
   * Private; bind is the only caller, and it runs only after all eighteen lookups succeed.
   */
  private ContentProfile2Binding(@NonNull ScrollView rootView, @NonNull CardView cardView,
      @NonNull ImageView editImage, @NonNull TextView emailTxt, @NonNull TextView erpNumber,
      @NonNull Guideline guideline8, @NonNull TextView studentName, @NonNull TextView tvEmailId,
      @NonNull TextView tvErp, @NonNull TextView tvFatherName, @NonNull TextView tvFatherPhoneno,
      @NonNull TextView tvGrade, @NonNull TextView tvGradeText, @NonNull TextView tvMotherName,
      @NonNull TextView tvMotherPhoneno, @NonNull TextView tvParentText,
      @NonNull TextView tvSection, @NonNull TextView tvStudentDetails,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editImage = editImage;
    this.emailTxt = emailTxt;
    this.erpNumber = erpNumber;
    this.guideline8 = guideline8;
    this.studentName = studentName;
    this.tvEmailId = tvEmailId;
    this.tvErp = tvErp;
    this.tvFatherName = tvFatherName;
    this.tvFatherPhoneno = tvFatherPhoneno;
    this.tvGrade = tvGrade;
    this.tvGradeText = tvGradeText;
    this.tvMotherName = tvMotherName;
    this.tvMotherPhoneno = tvMotherPhoneno;
    this.tvParentText = tvParentText;
    this.tvSection = tvSection;
    this.tvStudentDetails = tvStudentDetails;
    this.userImage = userImage;
  }

  /**
   * Returns the ScrollView itself, so callers can scroll it or add it to a container without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's LayoutParams, and attaching is a separate step below.
    View root = inflater.inflate(R.layout.content_profile2, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the eighteen IDs in declaration order; the first null stops the walk and any later gaps
   * go unreported.
   */
  @NonNull
  public static ContentProfile2Binding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    missingId: {
      // id is assigned before every lookup so the throw after the block can name the absent view.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.email_txt;
      TextView emailTxt = rootView.findViewById(id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.erp_number;
      TextView erpNumber = rootView.findViewById(id);
      if (erpNumber == null) {
        break missingId;
      }

      // Example: a layout lacking guideline8 passes the first four lookups, breaks here with id
      // equal to R.id.guideline8, and the message ends with that resource's name.
      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.tv_email_id;
      TextView tvEmailId = rootView.findViewById(id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tv_erp;
      TextView tvErp = rootView.findViewById(id);
      if (tvErp == null) {
        break missingId;
      }

      id = R.id.tv_father_name;
      TextView tvFatherName = rootView.findViewById(id);
      if (tvFatherName == null) {
        break missingId;
      }

      id = R.id.tv_father_phoneno;
      TextView tvFatherPhoneno = rootView.findViewById(id);
      if (tvFatherPhoneno == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_text;
      TextView tvGradeText = rootView.findViewById(id);
      if (tvGradeText == null) {
        break missingId;
      }

      id = R.id.tv_mother_name;
      TextView tvMotherName = rootView.findViewById(id);
      if (tvMotherName == null) {
        break missingId;
      }

      id = R.id.tv_mother_phoneno;
      TextView tvMotherPhoneno = rootView.findViewById(id);
      if (tvMotherPhoneno == null) {
        break missingId;
      }

      id = R.id.tv_parent_text;
      TextView tvParentText = rootView.findViewById(id);
      if (tvParentText == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_student_details;
      TextView tvStudentDetails = rootView.findViewById(id);
      if (tvStudentDetails == null) {
        break missingId;
      }

      // This is the last check; passing it is the only way to reach the constructor call.
      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException at this cast rather than producing the
      // missing-ID message.
      return new ContentProfile2Binding((ScrollView) rootView, cardView, editImage, emailTxt,
          erpNumber, guideline8, studentName, tvEmailId, tvErp, tvFatherName, tvFatherPhoneno,
          tvGrade, tvGradeText, tvMotherName, tvMotherPhoneno, tvParentText, tvSection,
          tvStudentDetails, userImage);
    }
    // getResourceName gives the package-qualified name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
