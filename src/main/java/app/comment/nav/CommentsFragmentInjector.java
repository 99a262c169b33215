/*
 * Injection entry point that the comments sheet casts its component to.
 */
package app.comment.nav;

import tiktok.video.app.ui.comment.CommentsFragment;

public interface CommentsFragmentInjector {
  void inject(CommentsFragment commentsFragment);
}
