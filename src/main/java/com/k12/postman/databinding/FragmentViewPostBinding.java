/*
 * Binds the fragment_view_post layout: a ConstraintLayout root with a reply button, a progress
 * bar, a scroll view, an AREditText, a text view, a web view and an editor block. Unlike the other
 * children, the editor block is found as a plain View and then wrapped in its own
 * RichEditorElementBinding, so this binding nests another one. inflate builds the tree and hands
 * it to bind, which checks every ID in order before the private constructor runs.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chinalwb.are.AREditText;
import com.k12.postman.R;

public final class FragmentViewPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReply;

  /**
   * This is a nested binding over the editor view, not a View itself; the editor's children are
   * reached through its fields.
   */
  @NonNull
  public final RichEditorElementBinding editor;

  @NonNull
  public final ProgressBar progressViewPost;

  @NonNull
  public final ScrollView scrollViewPost;

  @NonNull
  public final AREditText tvContent;

  @NonNull
  public final AppCompatTextView tvQuestionedBy;

  @NonNull
  public final WebView webViewDescription;

  private FragmentViewPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReply, @NonNull RichEditorElementBinding editor,
      @NonNull ProgressBar progressViewPost, @NonNull ScrollView scrollViewPost,
      @NonNull AREditText tvContent, @NonNull AppCompatTextView tvQuestionedBy,
      @NonNull WebView webViewDescription) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.editor = editor;
    this.progressViewPost = progressViewPost;
    this.scrollViewPost = scrollViewPost;
    this.tvContent = tvContent;
    this.tvQuestionedBy = tvQuestionedBy;
    this.webViewDescription = webViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below so the root is
    // still what gets bound.
    View root = inflater.inflate(R.layout.fragment_view_post, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPostBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each break jumps past the return with id holding the ID just tried; the constructor runs
    // only when all seven lookups and the nested bind succeed.
    missingId: {
      id = R.id.btn_reply;
      AppCompatButton btnReply = rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.editor;
      View editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }
      // If RichEditorElementBinding.bind fails, it does so before progress_view_post and the later
      // IDs are looked up, and this method's own missing-ID path is not reached.
      RichEditorElementBinding binding_editor = RichEditorElementBinding.bind(editor);

      id = R.id.progress_view_post;
      ProgressBar progressViewPost = rootView.findViewById(id);
      if (progressViewPost == null) {
        break missingId;
      }

      id = R.id.scroll_view_post;
      ScrollView scrollViewPost = rootView.findViewById(id);
      if (scrollViewPost == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AREditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_questioned_by;
      AppCompatTextView tvQuestionedBy = rootView.findViewById(id);
      if (tvQuestionedBy == null) {
        break missingId;
      }

      id = R.id.web_view_description;
      WebView webViewDescription = rootView.findViewById(id);
      if (webViewDescription == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top view that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentViewPostBinding((ConstraintLayout) rootView, btnReply, binding_editor,
          progressViewPost, scrollViewPost, tvContent, tvQuestionedBy, webViewDescription);
    }
    // For instance, with btn_reply and editor present but progress_view_post absent, id holds
    // R.id.progress_view_post when the block is left, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
