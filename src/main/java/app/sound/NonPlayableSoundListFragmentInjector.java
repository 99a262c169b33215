/*
 * Declares the injection entry point that NonPlayableSoundListFragmentBase calls on its component.
 */
package app.sound;

import tiktok.video.app.ui.sound.NonPlayableSoundListFragment;

public interface NonPlayableSoundListFragmentInjector {
    void injectNonPlayableSoundListFragment(NonPlayableSoundListFragment fragment);
}
