/*
 * Binds the content_viewblog layout to typed fields under a LinearLayout root. The fields cover
 * three buttons, two EditTexts, a Switch, a ProgressBar, a TextView and a RecyclerView. The
 * inflate overloads create the view tree and pass its root to bind, which checks nine IDs in a
 * fixed order and throws on the first one that is absent. Fields are final, so binding a different
 * root means calling bind again for a new instance.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentViewblogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout IDs with underscores removed and the next letter capitalized;
   * for example, ViewBlog_Pb becomes ViewBlogPb and drafted_Switch becomes draftedSwitch.
   */
  @NonNull
  public final Button MyBlogs;

  @NonNull
  public final ProgressBar ViewBlogPb;

  @NonNull
  public final EditText blogDate;

  @NonNull
  public final Button deletedBlogs;

  /**
   * Typed as android.widget.Switch, so the view under drafted_Switch must be a Switch or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch draftedSwitch;

  @NonNull
  public final TextView noDataDiaryText;

  @NonNull
  public final Button publishedBlogs;

  @NonNull
  public final EditText searchBlog;

  @NonNull
  public final RecyclerView viewBlogRecycleView;

  private ContentViewblogBinding(@NonNull LinearLayout rootView, @NonNull Button MyBlogs,
      @NonNull ProgressBar ViewBlogPb, @NonNull EditText blogDate, @NonNull Button deletedBlogs,
      @NonNull Switch draftedSwitch, @NonNull TextView noDataDiaryText,
      @NonNull Button publishedBlogs, @NonNull EditText searchBlog,
      @NonNull RecyclerView viewBlogRecycleView) {
    this.rootView = rootView;
    this.MyBlogs = MyBlogs;
    this.ViewBlogPb = ViewBlogPb;
    this.blogDate = blogDate;
    this.deletedBlogs = deletedBlogs;
    this.draftedSwitch = draftedSwitch;
    this.noDataDiaryText = noDataDiaryText;
    this.publishedBlogs = publishedBlogs;
    this.searchBlog = searchBlog;
    this.viewBlogRecycleView = viewBlogRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewblogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewblogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent; addView below attaches the root only
    // when asked.
    View root = inflater.inflate(R.layout.content_viewblog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewblogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: MyBlogs, ViewBlog_Pb, blog_date, deletedBlogs, drafted_Switch,
      // noDataDiaryText, publishedBlogs, search_blog, viewBlog_recycleView. A layout missing both
      // blog_date and search_blog therefore reports blog_date.
      id = R.id.MyBlogs;
      Button MyBlogs = rootView.findViewById(id);
      if (MyBlogs == null) {
        break missingId;
      }

      id = R.id.ViewBlog_Pb;
      ProgressBar ViewBlogPb = rootView.findViewById(id);
      if (ViewBlogPb == null) {
        break missingId;
      }

      id = R.id.blog_date;
      EditText blogDate = rootView.findViewById(id);
      if (blogDate == null) {
        break missingId;
      }

      id = R.id.deletedBlogs;
      Button deletedBlogs = rootView.findViewById(id);
      if (deletedBlogs == null) {
        break missingId;
      }

      id = R.id.drafted_Switch;
      Switch draftedSwitch = rootView.findViewById(id);
      if (draftedSwitch == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      TextView noDataDiaryText = rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      id = R.id.publishedBlogs;
      Button publishedBlogs = rootView.findViewById(id);
      if (publishedBlogs == null) {
        break missingId;
      }

      id = R.id.search_blog;
      EditText searchBlog = rootView.findViewById(id);
      if (searchBlog == null) {
        break missingId;
      }

      id = R.id.viewBlog_recycleView;
      RecyclerView viewBlogRecycleView = rootView.findViewById(id);
      if (viewBlogRecycleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise ClassCastException is thrown even after all
      // nine lookups succeed.
      return new ContentViewblogBinding((LinearLayout) rootView, MyBlogs, ViewBlogPb, blogDate,
          deletedBlogs, draftedSwitch, noDataDiaryText, publishedBlogs, searchBlog,
          viewBlogRecycleView);
    }
    // getResourceName turns the numeric ID back into its package:id/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
