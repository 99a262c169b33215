/*
 * Declares the injection entry point that SoundsFragmentBase calls on its component.
 */
package app.sound;

import tiktok.video.app.ui.sound.SoundsFragment;

public interface SoundsFragmentInjector {
    void injectSoundsFragment(SoundsFragment fragment);
}
