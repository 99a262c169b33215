package app.fragment.injection;

import tiktok.video.app.ui.video.SoundVideoListContainerFragment;

/**
 * Component hook for injecting a SoundVideoListContainerFragment.
 */
public interface SoundVideoListInjector {
    void injectSoundVideoList(SoundVideoListContainerFragment fragment);
}
