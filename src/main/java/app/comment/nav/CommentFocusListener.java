/*
 * Reacts to focus on the comment input: it tells the view model and shows the comments list only
 * when the adapter holds at least one item.
 */
package app.comment.nav;

import android.view.View;

import app.databinding.CommentsBinding;

import tiktok.video.app.ui.comment.CommentsFragment;

public final class CommentFocusListener implements View.OnFocusChangeListener {
  public final CommentsFragment fragment;

  public CommentFocusListener(CommentsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    // Acts only when this fixed view id gains focus; losing focus changes nothing.
    if (v.getId() == 2131362299 && hasFocus) {
      fragment.getViewModel().onInputFocused();
      CommentsBinding binding = fragment.getBinding();
      // The binding can be null once the view is gone, so the list view lookup is guarded.
      View commentsView = binding != null ? binding.commentsView : null;
      if (commentsView != null) {
        // Only shown while there are comments in the list
        commentsView.setVisibility(
            fragment.getCommentsAdapter().getItemCount() > 0 ? View.VISIBLE : View.GONE);
      }
    }
  }
}
