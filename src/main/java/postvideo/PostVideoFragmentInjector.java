/*
 * Member-injection entry point that generatedComponent's result is cast to.
 */
package postvideo;

import tiktok.video.app.ui.video.post.PostVideoFragment;

public interface PostVideoFragmentInjector {
    void inject(PostVideoFragment fragment);
}
