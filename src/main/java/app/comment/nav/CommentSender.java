/*
 * Posts the edit text's current text, unchanged, as a comment on the given video.
 */
package app.comment.nav;

import android.widget.EditText;

import tiktok.video.app.ui.comment.CommentsViewModel;

public final class CommentSender {
  public static void submit(EditText editText, CommentsViewModel viewModel, int videoId) {
    viewModel.postComment(videoId, editText.getText().toString());
  }
}
