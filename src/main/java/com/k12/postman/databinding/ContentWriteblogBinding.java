/*
 * Wraps the content_writeblog layout so callers reach its twenty views through typed final fields
 * instead of repeated lookups. Both inflate overloads inflate that layout and end in bind, which
 * is the only caller of the private constructor. A view tree is accepted only when all twenty ids
 * resolve and its root is a RelativeLayout. The first missing id aborts with a
 * NullPointerException that names that resource. The instance holds references only, so its fields
 * stay tied to the exact tree that was passed to bind.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, and is final so the
 * set of views it checks cannot be changed by subclassing.
 */
public final class ContentWriteblogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout BlogLl;

  @NonNull
  public final TextView blogDetails;

  @NonNull
  public final FrameLayout blogFrameLayout;

  @NonNull
  public final TextInputEditText blogTitle;

  @NonNull
  public final Button btnDraft;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btnUpdatedPreview;

  @NonNull
  public final TextInputEditText btnUploadImage;

  @NonNull
  public final ConstraintLayout constraintUpdate;

  @NonNull
  public final CircleImageView cvSmallprofileimage;

  @NonNull
  public final TextInputEditText genreTitle;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView removeImg;

  @NonNull
  public final Spinner spinnerBlogGenreList;

  @NonNull
  public final Spinner spinnerSubjectList;

  @NonNull
  public final LinearLayout writeBlogLinear;

  /**
   * Only stores references, in the order bind passes them. Several parameters share a type (five
   * Buttons and three TextInputEditTexts), so a swapped position would still compile but bind the
   * wrong view.
   */
  private ContentWriteblogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout BlogLl,
      @NonNull TextView blogDetails, @NonNull FrameLayout blogFrameLayout,
      @NonNull TextInputEditText blogTitle, @NonNull Button btnDraft, @NonNull Button btnPreview,
      @NonNull Button btnSubmit, @NonNull Button btnUpdate, @NonNull Button btnUpdatedPreview,
      @NonNull TextInputEditText btnUploadImage, @NonNull ConstraintLayout constraintUpdate,
      @NonNull CircleImageView cvSmallprofileimage, @NonNull TextInputEditText genreTitle,
      @NonNull ImageView imgDisplay, @NonNull LinearLayout linearBtn,
      @NonNull ProgressBar progressBar, @NonNull ImageView removeImg,
      @NonNull Spinner spinnerBlogGenreList, @NonNull Spinner spinnerSubjectList,
      @NonNull LinearLayout writeBlogLinear) {
    this.rootView = rootView;
    this.BlogLl = BlogLl;
    this.blogDetails = blogDetails;
    this.blogFrameLayout = blogFrameLayout;
    this.blogTitle = blogTitle;
    this.btnDraft = btnDraft;
    this.btnPreview = btnPreview;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.btnUpdatedPreview = btnUpdatedPreview;
    this.btnUploadImage = btnUploadImage;
    this.constraintUpdate = constraintUpdate;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.genreTitle = genreTitle;
    this.imgDisplay = imgDisplay;
    this.linearBtn = linearBtn;
    this.progressBar = progressBar;
    this.removeImg = removeImg;
    this.spinnerBlogGenreList = spinnerBlogGenreList;
    this.spinnerSubjectList = spinnerSubjectList;
    this.writeBlogLinear = writeBlogLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_ attributes are not resolved against
   * any container. The caller must attach the view and supply layout params.
   */
  @NonNull
  public static ContentWriteblogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so the root gets layout params from it. Attachment
   * is always deferred with false, so the View returned is the layout root and not the parent,
   * which bind requires.
   */
  @NonNull
  public static ContentWriteblogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_writeblog, parent, false);
    // parent is @Nullable, but attachToParent true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Resolves ids in a fixed order with findViewById, which searches rootView and its descendants.
   * Each result is cast to the declared variable type, so a view of the wrong class throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ContentWriteblogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null result leaves this block through break, which skips the return and falls through to
    // the throw. Ids after that point are never checked, so only the first missing id in this
    // order is reported. For example, if both blog_details and progressBar are absent, the message
    // names blog_details.
    missingId: {
      id = R.id.Blog_ll;
      LinearLayout BlogLl = rootView.findViewById(id);
      if (BlogLl == null) {
        break missingId;
      }

      id = R.id.blog_details;
      TextView blogDetails = rootView.findViewById(id);
      if (blogDetails == null) {
        break missingId;
      }

      id = R.id.blog_frame_layout;
      FrameLayout blogFrameLayout = rootView.findViewById(id);
      if (blogFrameLayout == null) {
        break missingId;
      }

      id = R.id.blog_Title;
      TextInputEditText blogTitle = rootView.findViewById(id);
      if (blogTitle == null) {
        break missingId;
      }

      id = R.id.btn_Draft;
      Button btnDraft = rootView.findViewById(id);
      if (btnDraft == null) {
        break missingId;
      }

      id = R.id.btn_Preview;
      Button btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_Submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_updated_preview;
      Button btnUpdatedPreview = rootView.findViewById(id);
      if (btnUpdatedPreview == null) {
        break missingId;
      }

      // Stored as a TextInputEditText, so the layout must hold a view of that class or a subclass
      // under this id, or the cast in this lookup fails.
      id = R.id.btn_uploadImage;
      TextInputEditText btnUploadImage = rootView.findViewById(id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.constraint_update;
      ConstraintLayout constraintUpdate = rootView.findViewById(id);
      if (constraintUpdate == null) {
        break missingId;
      }

      id = R.id.cv_smallprofileimage;
      CircleImageView cvSmallprofileimage = rootView.findViewById(id);
      if (cvSmallprofileimage == null) {
        break missingId;
      }

      id = R.id.genre_Title;
      TextInputEditText genreTitle = rootView.findViewById(id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.img_display;
      ImageView imgDisplay = rootView.findViewById(id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.linearBtn;
      LinearLayout linearBtn = rootView.findViewById(id);
      if (linearBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_img;
      ImageView removeImg = rootView.findViewById(id);
      if (removeImg == null) {
        break missingId;
      }

      id = R.id.spinner_blogGenreList;
      Spinner spinnerBlogGenreList = rootView.findViewById(id);
      if (spinnerBlogGenreList == null) {
        break missingId;
      }

      id = R.id.spinner_subjectList;
      Spinner spinnerSubjectList = rootView.findViewById(id);
      if (spinnerSubjectList == null) {
        break missingId;
      }

      id = R.id.writeBlogLinear;
      LinearLayout writeBlogLinear = rootView.findViewById(id);
      if (writeBlogLinear == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root's type, and it runs after all
      // twenty lookups. A root of any other class throws ClassCastException here rather than the
      // missing-view NullPointerException.
      return new ContentWriteblogBinding((RelativeLayout) rootView, BlogLl, blogDetails,
          blogFrameLayout, blogTitle, btnDraft, btnPreview, btnSubmit, btnUpdate, btnUpdatedPreview,
          btnUploadImage, constraintUpdate, cvSmallprofileimage, genreTitle, imgDisplay, linearBtn,
          progressBar, removeImg, spinnerBlogGenreList, spinnerSubjectList, writeBlogLinear);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
