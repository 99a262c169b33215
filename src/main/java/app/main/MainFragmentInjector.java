package app.main;

import videoplayer.VideoItemPlayerFragment;

/**
 * Lets the generated fragment component inject the video item player.
 */
public interface MainFragmentInjector {
    void injectVideoItemPlayerFragment(VideoItemPlayerFragment fragment);
}
