/*
 * Declares the injection entry point that SoundDetailFragmentBase calls on its component.
 */
package app.sound;

import tiktok.video.app.ui.sound.SoundDetailFragment;

public interface SoundDetailFragmentInjector {
    void injectSoundDetailFragment(SoundDetailFragment fragment);
}
