/*
 * Wraps the app_bar_ebook_page layout, a LinearLayout containing an included content section and a
 * toolbar. bind finds the content view, turns it into a ContentEbookPageBinding nested in this
 * object, and then finds the toolbar. An absent id at either step ends in an exception that names
 * it.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AppBarEbookPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentEbookPageBinding contentEbookPage;

  @NonNull
  public final Toolbar toolbar;

  private AppBarEbookPageBinding(@NonNull LinearLayout rootView,
      @NonNull ContentEbookPageBinding contentEbookPage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentEbookPage = contentEbookPage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarEbookPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarEbookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The optional addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_ebook_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarEbookPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_ebook_page;
      View contentEbookPage = rootView.findViewById(id);
      if (contentEbookPage == null) {
        break missingId;
      }
      // The nested binding is built before the toolbar is searched for. Anything this call throws
      // therefore comes before the toolbar check.
      ContentEbookPageBinding binding_contentEbookPage = ContentEbookPageBinding.bind(contentEbookPage);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached once both lookups succeed. The cast expects a LinearLayout root.
      return new AppBarEbookPageBinding((LinearLayout) rootView, binding_contentEbookPage, toolbar);
    }
    // For example, if content_ebook_page is absent, id stays R.id.content_ebook_page and the
    // toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
