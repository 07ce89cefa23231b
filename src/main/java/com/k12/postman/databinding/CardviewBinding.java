/*
 * Binds the layout R.layout.cardview to typed references for fourteen views found by id, with the
 * CardView root returned by getRoot. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each id in a fixed order and throws on the first one that is absent. A
 * binding only stores the references it was given and never changes them after construction.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CardviewBinding implements ViewBinding {
  /**
   * The layout root: the same view that was passed to bind, cast there to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView diaryHeader;

  @NonNull
  public final LinearLayout diaryLytHeader;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final ImageView iconImageSubject;

  /**
   * Only the reference is held here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView layoutVerifyServerImage;

  @NonNull
  public final TextView txtClassWork;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDescExpand;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHomeWork;

  @NonNull
  public final TextView txtHomeworkDescription;

  @NonNull
  public final AppCompatButton uploadHomeworkButton;

  @NonNull
  public final View verticalSeparator;

  @NonNull
  public final AppCompatButton viewHomeworkButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored unchanged.
   */
  private CardviewBinding(@NonNull CardView rootView, @NonNull TextView diaryHeader,
      @NonNull LinearLayout diaryLytHeader, @NonNull View horizontalSeparator,
      @NonNull ImageView iconImageSubject, @NonNull RecyclerView layoutVerifyServerImage,
      @NonNull TextView txtClassWork, @NonNull TextView txtDesc, @NonNull TextView txtDescExpand,
      @NonNull TextView txtDescription, @NonNull TextView txtHomeWork,
      @NonNull TextView txtHomeworkDescription, @NonNull AppCompatButton uploadHomeworkButton,
      @NonNull View verticalSeparator, @NonNull AppCompatButton viewHomeworkButton) {
    this.rootView = rootView;
    this.diaryHeader = diaryHeader;
    this.diaryLytHeader = diaryLytHeader;
    this.horizontalSeparator = horizontalSeparator;
    this.iconImageSubject = iconImageSubject;
    this.layoutVerifyServerImage = layoutVerifyServerImage;
    this.txtClassWork = txtClassWork;
    this.txtDesc = txtDesc;
    this.txtDescExpand = txtDescExpand;
    this.txtDescription = txtDescription;
    this.txtHomeWork = txtHomeWork;
    this.txtHomeworkDescription = txtHomeworkDescription;
    this.uploadHomeworkButton = uploadHomeworkButton;
    this.verticalSeparator = verticalSeparator;
    this.viewHomeworkButton = viewHomeworkButton;
  }

  /**
   * Returns the view given to bind, typed as CardView rather than the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent from which to build
   * LayoutParams.
   */
  @NonNull
  public static CardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build LayoutParams for that
    // parent type, while the flag below decides whether addView runs. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root still goes through bind, so a layout missing any id fails here rather than
    // on first use.
    return bind(root);
  }

  @NonNull
  public static CardviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the return inside the block runs only when all fourteen views are found. If several
    // views are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.diary_header;
      // findViewById searches this view and its descendants. If the match is not a TextView, the
      // generic cast on assignment throws ClassCastException instead of reaching the null check.
      TextView diaryHeader = rootView.findViewById(id);
      if (diaryHeader == null) {
        break missingId;
      }

      id = R.id.diary_lyt_header;
      LinearLayout diaryLytHeader = rootView.findViewById(id);
      if (diaryLytHeader == null) {
        break missingId;
      }

      id = R.id.horizontal_separator;
      View horizontalSeparator = rootView.findViewById(id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.icon_image_subject;
      ImageView iconImageSubject = rootView.findViewById(id);
      if (iconImageSubject == null) {
        break missingId;
      }

      id = R.id.layout_verifyServerImage;
      RecyclerView layoutVerifyServerImage = rootView.findViewById(id);
      if (layoutVerifyServerImage == null) {
        break missingId;
      }

      id = R.id.txt_class_work;
      TextView txtClassWork = rootView.findViewById(id);
      if (txtClassWork == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_desc_expand;
      TextView txtDescExpand = rootView.findViewById(id);
      if (txtDescExpand == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_home_work;
      TextView txtHomeWork = rootView.findViewById(id);
      if (txtHomeWork == null) {
        break missingId;
      }

      id = R.id.txt_homework_description;
      TextView txtHomeworkDescription = rootView.findViewById(id);
      if (txtHomeworkDescription == null) {
        break missingId;
      }

      id = R.id.uploadHomeworkButton;
      AppCompatButton uploadHomeworkButton = rootView.findViewById(id);
      if (uploadHomeworkButton == null) {
        break missingId;
      }

      id = R.id.vertical_separator;
      View verticalSeparator = rootView.findViewById(id);
      if (verticalSeparator == null) {
        break missingId;
      }

      id = R.id.viewHomeworkButton;
      AppCompatButton viewHomeworkButton = rootView.findViewById(id);
      if (viewHomeworkButton == null) {
        break missingId;
      }

      // Reached only after every lookup passes; the cast throws ClassCastException if the layout
      // root is not a CardView.
      return new CardviewBinding((CardView) rootView, diaryHeader, diaryLytHeader,
          horizontalSeparator, iconImageSubject, layoutVerifyServerImage, txtClassWork, txtDesc,
          txtDescExpand, txtDescription, txtHomeWork, txtHomeworkDescription, uploadHomeworkButton,
          verticalSeparator, viewHomeworkButton);
    }
    // Example: if diary_header is found but diary_lyt_header is not, id equals
    // R.id.diary_lyt_header. getResourceName then returns a name of the form
    // package:id/diary_lyt_header, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
