/*
 * Binds the cardview_attendence layout into public final fields. These are four TextView pairs (a
 * plain and a Num variant for absent, percentage, present and total), a month TextView, three
 * LinearLayouts and the card itself. inflate creates the layout and passes the root to bind. bind
 * looks up twelve children by id and reuses the root itself for attCard. It returns a binding only
 * when all twelve are present, and otherwise throws naming the first missing id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CardviewAttendenceBinding implements ViewBinding {
  /**
   * Refers to the same object as attCard, since bind fills both from the one root view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView absentNumTxt;

  @NonNull
  public final TextView absentTxt;

  /**
   * Not looked up by id: bind assigns the root view here, so getRoot() and attCard always return
   * the same CardView.
   */
  @NonNull
  public final CardView attCard;

  @NonNull
  public final LinearLayout monthLyt;

  @NonNull
  public final TextView monthTxt;

  @NonNull
  public final TextView percentageNumTxt;

  @NonNull
  public final TextView percentageTxt;

  @NonNull
  public final TextView presentNumTxt;

  @NonNull
  public final TextView presentTxt;

  @NonNull
  public final TextView totalNumTxt;

  @NonNull
  public final TextView totalTxt;

  @NonNull
  public final LinearLayout txtWholeLyt;

  @NonNull
  public final LinearLayout txtWholenumLyt;

  /**
   * Argument order matches the field order; most arguments share the TextView type, so a swap
   * between them would not be caught by the compiler.
   */
  private CardviewAttendenceBinding(@NonNull CardView rootView, @NonNull TextView absentNumTxt,
      @NonNull TextView absentTxt, @NonNull CardView attCard, @NonNull LinearLayout monthLyt,
      @NonNull TextView monthTxt, @NonNull TextView percentageNumTxt,
      @NonNull TextView percentageTxt, @NonNull TextView presentNumTxt,
      @NonNull TextView presentTxt, @NonNull TextView totalNumTxt, @NonNull TextView totalTxt,
      @NonNull LinearLayout txtWholeLyt, @NonNull LinearLayout txtWholenumLyt) {
    this.rootView = rootView;
    this.absentNumTxt = absentNumTxt;
    this.absentTxt = absentTxt;
    this.attCard = attCard;
    this.monthLyt = monthLyt;
    this.monthTxt = monthTxt;
    this.percentageNumTxt = percentageNumTxt;
    this.percentageTxt = percentageTxt;
    this.presentNumTxt = presentNumTxt;
    this.presentTxt = presentTxt;
    this.totalNumTxt = totalNumTxt;
    this.totalTxt = totalTxt;
    this.txtWholeLyt = txtWholeLyt;
    this.txtWholenumLyt = txtWholenumLyt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only shapes the root's layout params; if attachToParent is true
    // the addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cardview_attendence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAttendenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.absent_num_txt;
      TextView absentNumTxt = rootView.findViewById(id);
      if (absentNumTxt == null) {
        break missingId;
      }

      id = R.id.absent_txt;
      TextView absentTxt = rootView.findViewById(id);
      if (absentTxt == null) {
        break missingId;
      }

      // rootView has already been dereferenced by the lookups above, so no null check is needed; a
      // root that is not a CardView throws ClassCastException here, before the remaining ids are
      // checked.
      CardView attCard = (CardView) rootView;

      id = R.id.month_lyt;
      LinearLayout monthLyt = rootView.findViewById(id);
      if (monthLyt == null) {
        break missingId;
      }

      id = R.id.month_txt;
      TextView monthTxt = rootView.findViewById(id);
      if (monthTxt == null) {
        break missingId;
      }

      id = R.id.percentage_num_txt;
      TextView percentageNumTxt = rootView.findViewById(id);
      if (percentageNumTxt == null) {
        break missingId;
      }

      id = R.id.percentage_txt;
      TextView percentageTxt = rootView.findViewById(id);
      if (percentageTxt == null) {
        break missingId;
      }

      id = R.id.present_num_txt;
      TextView presentNumTxt = rootView.findViewById(id);
      if (presentNumTxt == null) {
        break missingId;
      }

      id = R.id.present_txt;
      TextView presentTxt = rootView.findViewById(id);
      if (presentTxt == null) {
        break missingId;
      }

      id = R.id.total_num_txt;
      TextView totalNumTxt = rootView.findViewById(id);
      if (totalNumTxt == null) {
        break missingId;
      }

      id = R.id.total_txt;
      TextView totalTxt = rootView.findViewById(id);
      if (totalTxt == null) {
        break missingId;
      }

      id = R.id.txt_whole_lyt;
      LinearLayout txtWholeLyt = rootView.findViewById(id);
      if (txtWholeLyt == null) {
        break missingId;
      }

      id = R.id.txt_wholenum_lyt;
      LinearLayout txtWholenumLyt = rootView.findViewById(id);
      if (txtWholenumLyt == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts apply to the same object, so attCard and
      // getRoot() are identical.
      return new CardviewAttendenceBinding((CardView) rootView, absentNumTxt, absentTxt, attCard,
          monthLyt, monthTxt, percentageNumTxt, percentageTxt, presentNumTxt, presentTxt,
          totalNumTxt, totalTxt, txtWholeLyt, txtWholenumLyt);
    }
    // For example, if absent_txt and total_txt are both missing, the break at absent_txt comes
    // before the attCard cast, so the message names absent_txt and the root's type is never
    // tested.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
