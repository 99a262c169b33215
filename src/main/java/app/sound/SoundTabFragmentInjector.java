/*
 * Declares the injection entry point that SoundTabFragmentBase calls with a SoundListFragment.
 */
package app.sound;

public interface SoundTabFragmentInjector {
    void injectSoundTabFragment(SoundListFragment fragment);
}
